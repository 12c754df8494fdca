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
    // The rows of the payment's details sheet (SuccessSummaryDetailsBottomSheetBindingImpl): the amount paid, its
    // commission as the fee, the balance the payment left, and the balance before it (that balance plus what was
    // paid and the fee); a row whose amounts are missing is empty.
    @JvmField val paymentAmount: MaterialMoney? = amount
    @JvmField val fee: MaterialMoney? = commission
    @JvmField val balanceResult: MaterialMoney? = balance
    @JvmField val initialBalance: MaterialMoney? =
        if (balance != null && amount != null && commission != null) balance + amount + commission else null

    /**
     * Labels in this text don't match the property names; any null amount prints as "null".
     */
    override fun toString(): String =
        "CompanySuccessPayment(isValidPerfMetric=$operationId, createTranslationAppearAnimator=$amount, " +
            "addByteArrays=$commission, CipherOutputStream=$tax, setIconSize=$surcharge, " +
            "JCERSAPublicKey=$balance)"
}
