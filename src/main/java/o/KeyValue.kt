/*
 * Immutable, serializable string pair that EntryGroup holds as its entries.
 */
package o

import java.io.Serializable

data class KeyValue(val key: String, val value: String): Serializable {
    override fun toString(): String = "dV(isValidPerfMetric=$key, addByteArrays=$value)"
}
