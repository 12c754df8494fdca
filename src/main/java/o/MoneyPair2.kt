/*
 * Holds two optional MaterialMoney values, both null by default, in a Serializable data class.
 */
package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

data class MoneyPair2(var first: MaterialMoney? = null, var second: MaterialMoney? = null) :
    Serializable {

    override fun toString(): String = "d1(createTranslationAppearAnimator=$first, JCERSAPublicKey=$second)"
}
