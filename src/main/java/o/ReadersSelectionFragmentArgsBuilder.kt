/*
 * Holds an id with a primary and an optional secondary MoneyPair, and toString prints them under
 * its own labels.
 */
package o

data class ReadersSelectionFragmentArgsBuilder(@JvmField val id: Int, @JvmField var primary: MoneyPair, @JvmField var secondary: MoneyPair?) {
    override fun toString(): String =
        "ReadersSelectionFragmentArgsBuilder(JCERSAPublicKey=$id, addByteArrays=$primary, CipherOutputStream=$secondary)"
}
