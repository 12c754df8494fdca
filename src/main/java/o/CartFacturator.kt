/*
 * Prices a MaterialSaleCart by combining each product's quantity-applied base with per-rule
 * adjustment amounts. breakdownFor turns one product's adjustments from adjustmentProvider, plus
 * the ExpectedAmountRules of the current config, into one amount per rule, scaled by quantity.
 * sumFiltered, sumRules and rulesBreakdown then add these up per product and per cart. Enabled
 * rule amounts are subtracted from the base in computeTotal and compute, while disabled ones are
 * added in totalWithAdjustments alongside amount and commission.
 */
package o

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart

class CartFacturator(
    private var config: CurrencyConfig,
    @JvmField val adjustmentProvider: AdjustmentProvider
) : Facturator {

    /**
     * Created once from the constructor's config, so setConfig does not change the formatter of
     * this starting value.
     */
    override var amount: MaterialMoney = MaterialMoney(0.0, config.formatter)
    override var commission: MaterialMoney = MaterialMoney(0.0, config.formatter)

    override fun setConfig(config: CurrencyConfig) {
        // Only values created after this call, such as the zero starting totals and rule sets read
        // in breakdownFor, use the new config.
        this.config = config
    }

    override fun computeTotal(cart: MaterialSaleCart): MaterialMoney {
        val base = baseTotal(cart)
        // Example: a base of 100 with enabled fees of 10 and 5 gives 100 - 15 = 85; disabled rules
        // are left out here.
        val appliedFees = sumRules(cart) { it.enabled }
        return base - appliedFees
    }

    private fun baseTotal(cart: MaterialSaleCart): MaterialMoney {
        var accumulator = MaterialMoney(0.0, config.formatter)
        // Each product adds itself to the running total through applyQuantity, starting from a
        // zero in the current formatter.
        cart.items.forEach { (product, quantity) ->
            accumulator = product.applyQuantity(accumulator, quantity.toInt())
        }
        return accumulator
    }

    override fun totalWithAdjustments(cart: MaterialSaleCart): MaterialMoney {

        val baseTotal: MaterialMoney = baseTotal(cart)
        val notAppliedFees : MaterialMoney = sumRules(cart) { !it.enabled }
        // Unlike computeTotal, the amounts of disabled rules are added here, and enabled ones are
        // not subtracted.
        return baseTotal + amount + commission + notAppliedFees
    }

    fun sumRules(cart: MaterialSaleCart, filter: (BaseRule) -> Boolean): MaterialMoney {
        val totals = cart.items.map { (product, quantity) ->
            sumFiltered(product, quantity.toInt(), filter)
        }

        var accumulator = MaterialMoney(0.0, config.formatter)
        for (value in totals) {
            accumulator += value
        }
        return accumulator
    }

    private fun sumFiltered(
        product: Product,
        quantity: Int,
        filter: (BaseRule) -> Boolean,
    ) : MaterialMoney{
        val appliedFees = breakdownFor(product, quantity).entries
        val total = appliedFees.fold(MaterialMoney(0.0, config.formatter)) { acc, (rule, fee) ->
            if (filter(rule)) acc + fee else acc
        }
        return total
    }

    override fun rulesBreakdown(cart: MaterialSaleCart): Map<BaseRule, MaterialMoney> {
        val result = LinkedHashMap<BaseRule, MaterialMoney>()
        cart.items.forEach { (product, quantity) ->
            val fees = breakdownFor(product, quantity.toInt())
            fees.forEach { (rule, value) ->
                val existing = result[rule] ?: MaterialMoney(0.0, config.formatter)
                result[rule] = existing + value
            }
        }
        return result
    }

    /**
     * Amount of each rule for [product], multiplied by [quantity].
     *
     * - Money payloads apply on [Product.amount].
     * - Percentage fees of enabled rules, including the [ExpectedAmountRule]s of the config,
     * apply together with the sum of the enabled percentages.
     * - Percentage fees of disabled rules apply on the amount alone.
     */
    private fun breakdownFor(
        product: Product,
        quantity: Int
    ): Map<BaseRule, MaterialMoney> {
        val result = LinkedHashMap<BaseRule, MaterialMoney>()
        val totalAmount = product.amount
        var appliedFees  = totalAmount

        val adjustments = adjustmentProvider.getAdjustments(product)

        adjustments
            .filterIsInstance<MaterialMoneyPayload>()
            .forEach { payload ->
                val applied = payload.applyTo(totalAmount)
                // A later entry for the same rule, such as a percentage fee, replaces this value
                // in result.
                result[payload.rule] = applied
                if (payload.rule.enabled) appliedFees -= applied
            }

        val percentageFees: ArrayList<PercentageFee> =
            ArrayList(adjustmentProvider.getAdjustments(product).filterIsInstance<PercentageFee>())

        for (rule in config.ruleSet.rules.filterIsInstance<ExpectedAmountRule>()){
            // ExpectedAmountRules come from the config, not the provider, so they are added for
            // every product and follow any setConfig call.
            percentageFees += PercentageFee(rule, rule.value)
        }

        // Sum percentages only for enabled fees.
        val percentSum: Double = percentageFees
            .filter { it.rule.enabled }
            .sumOf { it.percentOf() }

        percentageFees
            .filter { it.rule.enabled }
            .forEach { fee ->
                val applied = fee.applyTo(totalAmount, percentSum)
                result[fee.rule] = applied
                appliedFees -= applied
            }
        percentageFees.filter { !it.rule.enabled }
            .forEach { fee ->
                val applied = fee.applyTo(totalAmount)
                result[fee.rule] = applied
        }

        // Scaling happens once at the end, so every rule amount, whether money or percentage, is
        // multiplied by the item quantity.
        val scaled = result.entries.associate { (rule, value) ->
            rule to value.times(quantity)
        }

        return scaled
    }

    override fun applyBase(product: Product, quantity: Int): MaterialMoney {
        val base = MaterialMoney(0.0, config.formatter)
        return product.applyQuantity(base, quantity)
    }

    override fun compute(product: Product, quantity: Int): MaterialMoney {
        val appliedFees = sumFiltered(product, quantity) { it.enabled }

        // Gives the computeTotal result for a single product and quantity.
        return applyBase(product, quantity) - appliedFees
    }
}
