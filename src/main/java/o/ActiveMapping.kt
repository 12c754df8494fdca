package o

import com.model.ixvaza.model.MaterialMoney

/** A custom amount in the sale cart: key (its id), item id and amount, with the description typed for it. */
class ActiveMapping : Mapping {

    @JvmField
    val key: Int = cardId

    @JvmField
    var amount: MaterialMoney = paymentType

    /** Given as the second constructor argument. */
    @JvmField
    var description: String? = providerId

    constructor(cardId: Int, providerId: String, paymentType: MaterialMoney) : super(
        cardId,
        providerId,
        paymentType
    )

    constructor(active: ActiveMapping) : super(active) {
        amount = active.amount
        description = active.description
    }

    override fun isActive(): Boolean = true

    /** The same custom amount when the keys match: the numpad, the cart and the tax registry hold copies of it. */
    override fun equals(other: Any?): Boolean = other is ActiveMapping && other.key == key
    override fun hashCode(): Int = key

    override fun getPrice(): Double = amount.amount
    override fun getDescription(): String? = description
    override fun setDescription(value: String?) { description = value }
}
