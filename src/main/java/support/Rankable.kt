package support

import com.model.ixvaza.model.MaterialMoney

/** A catalog entry that can be sorted by name and added to a total a number of times. */
interface Rankable {
    val id: Int

    fun applyQuantity(inMaterialMoney: MaterialMoney, quantity: Int): MaterialMoney

    fun displayName(): String?

    fun compareWith(right: Rankable): Int
}
