/*
 * Serializable sealed text holder, with Raw as a plain-text variant.
 */
package o

import java.io.Serializable

sealed class Payload(val text: String) : Serializable {
    class Raw(text: String) : Payload(text)
}
