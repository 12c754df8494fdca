package support

import com.model.ixvaza.model.MaterialMoney

/**
 * An installment option with its financing cost: the total paid, the rate and the amount received;
 * sent by its installment id.
 */
class InstallmentWithFinancingCost(
    override val total: Double,
    override val installmentId: Int,
    override val interestRate: Double,
    override val amount: Double,
    @JvmField val acquirerCode: String
) : InstallmentPlanStore, InstallmentAmount {
    override fun name(): String = acquirerCode
    override fun name(materialMoney: MaterialMoney): String = ""
    override fun count(): Int = installmentId
}
