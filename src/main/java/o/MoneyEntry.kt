/*
 * Immutable pair of a string code and a MaterialMoney amount, compared by both.
 */
package o

import com.model.ixvaza.model.MaterialMoney

data class MoneyEntry(
        @JvmField val code: String,
        @JvmField val money: MaterialMoney
) {
    override fun toString(): String = "b0(createTranslationAppearAnimator=$code, JCERSAPublicKey=$money)"
}
