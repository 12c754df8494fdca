/*
 * Serializable sealed key-with-time values. The only concrete form, Timed.Fixed, returns a stored
 * millisecond count.
 */
package o

import java.io.Serializable

sealed class StableInsets private constructor(@JvmField var key: String): Serializable {

    abstract fun millis(): Long

    override fun hashCode(): Int = key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as StableInsets

        if (key != other.key) return false
        // Equality requires the same runtime class, key and millis, while hashCode uses the key
        // alone. Equal objects therefore always hash alike.
        if (millis() != other.millis()) return false

        return true
    }

    sealed class Timed(key: String): StableInsets(key) {

        class Fixed(key: String, private val _measuringTimeMillis: Long): Timed(key) {
            override fun millis(): Long = _measuringTimeMillis
        }

    }
}
