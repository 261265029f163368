// Stand-in for the chat SDK's identity holder: keeps the user's JWT.
package identity

object IdentityManager {
    var token: String? = null
        private set

    @JvmStatic
    fun setToken(jwt: String) {
        token = jwt
    }
}
