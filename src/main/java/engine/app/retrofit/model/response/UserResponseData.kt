/*
 * Response returning a userid and total_coin with a status and message, all as Strings.
 */
package engine.app.retrofit.model.response

data class UserResponseData(
	val message: String,
	val status: String,
	val userid: String,
	val total_coin: String
)
