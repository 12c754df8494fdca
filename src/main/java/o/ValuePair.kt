package o

/**
 * A pair of two values (SerializablePair extends it); Java callers read the fields first and second.
 */
open class ValuePair<F, S>(@JvmField val first: F, @JvmField val second: S) : java.io.Serializable {

    override fun equals(other: Any?): Boolean =
        other is ValuePair<*, *> && first == other.first && second == other.second

    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    /**
     * The printed labels differ from the property names; equality still uses first and second.
     */
    override fun toString(): String =
        "PBKDF1Key(CipherOutputStream=$first, addByteArrays=$second)"
}
