package o

import com.ixvaza.model.Product
import com.model.ixvaza.model.MaterialMoney

/** A product of the sale (id, name, price), kept in a MappingRegistry; as a Product it is a sale cart item. */
abstract class Mapping(val cardId: Int, val providerId: String, val paymentType: MaterialMoney) : Product(ArrayList(), null) {
    constructor(other: Mapping) : this(other.cardId, other.providerId, other.paymentType)

    override fun getId(): Int = cardId
    override fun getName(): String = providerId
    override fun getPrice(): Double = paymentType.amount

    abstract fun isActive(): Boolean

    /** Where the product comes from; a labelled source shows its label's code on the product's tile. */
    @JvmField var source: Source? = null

    fun hasSourceLabel(): Boolean = source?.label?.code != null

    class Source(@JvmField var label: Label? = null) : java.io.Serializable

    class Label(@JvmField var code: String? = null) : java.io.Serializable
}
