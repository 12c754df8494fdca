package o

import java.io.Serializable

/**
 * The user part of the login answer, read by Gson from the same JSON object as the rest of the
 * login data: [token] is the logged-in user's id that the history requests send as userId.
 */
data class LoginCredentials(@JvmField val token: Int? = null) : Serializable
