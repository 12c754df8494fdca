package com.model.geopagos.checkout.facturators

import com.ixvaza.model.Payment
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

    /** The sale's tip (the payment screens set it; PaymentCartSerializer sends it as tipAmount). */
    var additionalCharges: MaterialMoney

    /** The sale's cashback, added to the total (money is never negative; sent as cashbackAmount). */
    var discounts: MaterialMoney

    fun setConfig(config: CheckoutConfig)

    fun calculateItemSubtotal(item: Product, quantity: Int): MaterialMoney

    fun calculateItemTotal(item: Product, quantity: Int): MaterialMoney

    fun calculateSubtotal(cart: MaterialSaleCart): MaterialMoney

    fun calculateTotal(cart: MaterialSaleCart): MaterialMoney

    fun calculateRuleAmounts(cart: MaterialSaleCart): Map<BaseRule, MaterialMoney>

    /**
     * The payments the cart's total is split into, each with its amount. No facturator in the tree
     * splits the total, so none: the sale request then goes with an empty payments list.
     */
    fun calculatePayments(cart: MaterialSaleCart): Map<Payment, MaterialMoney> = emptyMap()
}
