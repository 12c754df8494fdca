package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** A card's mapping to a provider for one payment type; kept in a MappingRegistry. */
abstract class Mapping(val cardId: Int, val providerId: String, val paymentType: MaterialMoney) : Serializable {
    constructor(other: Mapping) : this(other.cardId, other.providerId, other.paymentType)

    abstract fun isActive(): Boolean
}
