package o

import com.ixvaza.model.Product
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

/**
 * The facturator of the TAXES type: BaseFacturator's amounts plus, for each product, the taxes the inventory's
 * tax registry holds for it, each worked out on the product's subtotal.
 */
class TaxesFacturator private constructor(private val base: Facturator, private val taxes: TaxRegistry) : Facturator by base {
    constructor(config: CurrencyConfig, taxes: TaxRegistry) : this(BaseFacturator(config), taxes)

    private fun taxOf(item: Product, subtotal: MaterialMoney): MaterialMoney =
        taxes.getTaxesFor(item).fold(subtotal * 0) { sum, tax -> sum + tax.applyFee(subtotal) }

    override fun calculateItemTotal(item: Product, quantity: Int): MaterialMoney =
        base.calculateItemSubtotal(item, quantity).let { it + taxOf(item, it) }

    override fun calculateTotal(cart: MaterialSaleCart): MaterialMoney =
        cart.items.entries.fold(base.calculateTotal(cart)) { total, entry ->
            total + taxOf(entry.key, base.calculateItemSubtotal(entry.key, entry.value))
        }

    /** The amount of each tax rule over the cart's products. */
    override fun calculateRuleAmounts(cart: MaterialSaleCart): Map<BaseRule, MaterialMoney> {
        val amounts = LinkedHashMap<BaseRule, MaterialMoney>()
        for ((item, quantity) in cart.items) {
            val subtotal = base.calculateItemSubtotal(item, quantity)
            for (tax in taxes.getTaxesFor(item)) {
                val rule = tax.rule ?: continue
                val fee = tax.applyFee(subtotal)
                amounts[rule] = amounts[rule]?.plus(fee) ?: fee
            }
        }
        return amounts
    }
}
