package support

import com.model.ixvaza.model.MaterialMoney

/** The merchant's own installment count for a card payment method; its row shows no amount. */
class MerchantInstallment(@JvmField val installment: Int) : BlankDisplay {
    override fun name(): String = ""
    override fun name(materialMoney: MaterialMoney): String = ""
    override fun count(): Int = installment
}
