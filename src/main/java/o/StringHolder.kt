/*
 * Serializable holder of four required strings and one optional string.
 */
package o

import java.io.Serializable

class StringHolder(
    val primero: String,
    val segundo: String,
    val tercero: String,
    val cuarto: String,
    val cinco: String?
) : Serializable
