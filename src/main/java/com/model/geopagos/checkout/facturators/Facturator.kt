package com.model.geopagos.checkout.facturators

import com.ixvaza.model.Product
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import o.BaseRule
import o.CheckoutConfig
import java.io.Serializable

/**
 * Works out the amounts of a sale cart: each item's amount, the subtotal (items and the cart's
 * adjustments), the total (subtotal plus additional charges and discounts) and the amount of each
 * rule. Its [Type] tells which kind the merchant's configuration asks for.
 */
interface Facturator : Serializable {

    enum class Type {
        BASE,
        TAXES
    }

    var additionalCharges: MaterialMoney

    var discounts: MaterialMoney

    fun setConfig(config: CheckoutConfig)

    fun calculateItemSubtotal(item: Product, quantity: Int): MaterialMoney

    fun calculateItemTotal(item: Product, quantity: Int): MaterialMoney

    fun calculateSubtotal(cart: MaterialSaleCart): MaterialMoney

    fun calculateTotal(cart: MaterialSaleCart): MaterialMoney

    fun calculateRuleAmounts(cart: MaterialSaleCart): Map<BaseRule, MaterialMoney>
}
