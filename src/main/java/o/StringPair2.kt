/*
 * Serializable mutable pair of strings; both default to empty.
 */
package o

import java.io.Serializable

data class StringPair2(var first: String = "", var second: String = ""):
    Serializable {

    override fun toString(): String =
            "bp(addByteArrays=$first, isValidPerfMetric=$second)"
}
