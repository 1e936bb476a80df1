/*
 * One credit entry in a response, with its coin amount, status, type and date all held as Strings.
 */
package engine.app.retrofit.model.response

data class CreditHistory(
	val claim_date: String,
	val coin: String,
	val credit_status: String,
	val credit_type: String,
	val feature: String,
	val user_id: String
)
