package support

import java.io.Serializable

/** A country that a client's address can be in, as the server lists them. */
data class Country(
    @JvmField val id: Int,
    @JvmField val value: String,
    @JvmField val name: String,
) : Serializable
