package support

import com.model.ixvaza.model.MaterialMoney

/**
 * A promotion of a card payment method (o.InterestBearing without the CFT details), sent by its
 * promotion id; its row shows its name and no amount.
 */
class PromotionWithFinancingCost(
    @JvmField val installment: Int,
    @JvmField val name: String,
    @JvmField val promotionId: Int,
    @JvmField val amount: Double,
    @JvmField val acquirerCode: String
) : DirectStore, EmptyDisplay {
    override fun identifier(): Int = promotionId
    override fun name(): String = ""
    override fun name(materialMoney: MaterialMoney): String = name
    override fun count(): Int = installment
}
