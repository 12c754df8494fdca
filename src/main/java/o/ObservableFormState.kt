/*
 * Bundles a discounted item and an item summary for data binding.
 */
package o

import androidx.databinding.BaseObservable

class ObservableFormState : BaseObservable() {
    val discountedItem = DiscountedItem()
    val itemSummary = ItemSummary()

}
