/*
 * A signed-in user's id, photo URL, email and name, each nullable.
 */
package engine.login.response

data class LoginData(
    val id: String?,
    val photUrl: String?,
    val email: String?,
    val name: String?,
)
