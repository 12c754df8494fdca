package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

sealed class Outcome : Serializable {

    /**
     * Pairs a numeric code with a money value; money stays reassignable after creation.
     */
    data class Converted(
        val code: Int,
        var money: MaterialMoney,
    ) : Outcome()

    /**
     * A charge option of a service payment: the id the payment sends back (amountId) and its amount,
     * as ChargeOptionDeserializer reads them.
     */
    data class ChargeOption(
        val amountId: Int,
        val money: MaterialMoney,
    ) : Serializable

    /**
     * An item of an outcome, as OutcomeItemTypeToken and OutcomeItemListTypeToken hand its type to Gson.
     */
    class Item : Serializable
}
