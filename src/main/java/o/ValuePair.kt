package o

data class ValuePair<R> constructor(val first: PairKey, val second: PairValue<R>) {

    /**
     * The printed labels differ from the property names; equality still uses first and second.
     */
    override fun toString(): String =
        "PBKDF1Key(CipherOutputStream=$first, addByteArrays=$second)"
}
