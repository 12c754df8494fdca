package o

import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.model.MaterialMoney

object ViewModelMappers : (TransportCardData) -> MaterialMoney {

    /** This mapper, as the transport card summary binding reads it (a static field). */
    @JvmField
    val initialAmountMapper: (TransportCardData) -> MaterialMoney = this

    /**
     * Always zero, in the currency of the card balance.
     */
    override fun invoke(data: TransportCardData): MaterialMoney {
        return MaterialMoney(0.0, data.balance.currency)
    }

}
