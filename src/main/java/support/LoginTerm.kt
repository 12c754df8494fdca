package support

import java.io.Serializable

/** A term the user accepts or leaves pending at log in, sent back by its code (TyCLoginAcceptanceDataSerializer). */
data class LoginTerm(val code: String) : Serializable
