/*
 * Holds a serializable record of five strings and three count-and-text items. Both levels replace
 * the data-class toString with fixed labels.
 */
package o

import java.io.Serializable

data class DepositTaxMessageBindingImpl(
        val title: String,
        val code: String,
        val kind: String,
        val ref: String,
        val note: String,
        val item1: Item,
        val item2: Item,
        val item3: Item
) : Serializable {

    /**
     * The labels printed here differ from the property names, so logged output does not show
     * title, code, kind, ref or note by name.
     */
    override fun toString(): String =
            "DepositTaxMessageBindingImpl(setIconSize=" + title + ", CipherOutputStream=" + code +
                    ", isValidPerfMetric=" + kind + ", addByteArrays=" + ref + ", getCertificateNotAfter=" + note +
                    ", createTranslationAppearAnimator=" + item1 + ", PaymentMethodManager=" + item2 +
                    ", JCERSAPublicKey=" + item3 + ")"

    /**
     * Item is Serializable too, so the whole record, including all three items, can be serialized
     * together.
     */
    data class Item(val count: Int, val text: String) : Serializable {
        override fun toString(): String =
                "CipherOutputStream(createTranslationAppearAnimator=" + count + ", CipherOutputStream=" + text + ")"
    }
}
