package support

import com.model.ixvaza.model.MaterialMoney
import o.Store

/**
 * A payment option paid in the number of installments the user typed: the option's id, name,
 * installment count and description.
 */
class InstallmentOption(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val count: Int,
    @JvmField val description: String
) : Store {
    override fun name(): String = name

    override fun name(materialMoney: MaterialMoney): String = name

    override fun count(): Int = count
}
