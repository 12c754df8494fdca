package o

import com.model.ixvaza.model.MaterialMoney

class ActiveMapping : Mapping {

    constructor(cardId: Int, providerId: String, paymentType: MaterialMoney) : super(
        cardId,
        providerId,
        paymentType
    )

    constructor(active: ActiveMapping) : super(active)

    override fun isActive(): Boolean = true
}
