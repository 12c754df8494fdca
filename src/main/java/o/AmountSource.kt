package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** A tip chosen for a sale: a fixed amount or a percentage of the sale. */
abstract class AmountSource : Serializable {

    /** The tip for a sale of the given amount. */
    abstract fun amountFor(money: MaterialMoney): MaterialMoney

    fun getTipAmount(money: MaterialMoney): MaterialMoney = amountFor(money)
}
