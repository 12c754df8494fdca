package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import o.MappingRegistry
import o.Resource

/** Holds the merchant's inventory (products, categories, discounts, taxes) as it loads; the sale screens edit it in place and post it again. */
interface InventoryService {
    val inventory: MutableLiveData<Resource<MappingRegistry>>
}

/** Whether the live data holds a value. */
fun LiveData<*>.hasValue(): Boolean = value != null
