package support

import com.model.ixvaza.model.MaterialMoney

/** A plain installment option of a card payment method, sent by its installment id; its row shows no amount. */
class Installment(
    override val installmentId: Int,
    @JvmField val acquirerCode: String,
    @JvmField val financialRate: Int = 0,
    @JvmField val description: String = ""
) : InstallmentStore, FreeDisplay {
    override fun name(): String = acquirerCode
    override fun name(materialMoney: MaterialMoney): String = description
    override fun count(): Int = installmentId
}
