package com.model.ixvaza.mitaVan.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

data class CompanySuccessPayment(
    val operationId: Int,
    val amount: MaterialMoney?,
    val commission: MaterialMoney?,
    val tax: MaterialMoney?,
    val surcharge: MaterialMoney?,
    val balance: MaterialMoney?
) : Serializable {
    /**
     * Labels in this text don't match the property names; any null amount prints as "null".
     */
    override fun toString(): String =
        "CompanySuccessPayment(isValidPerfMetric=$operationId, createTranslationAppearAnimator=$amount, " +
            "addByteArrays=$commission, CipherOutputStream=$tax, setIconSize=$surcharge, " +
            "JCERSAPublicKey=$balance)"
}
