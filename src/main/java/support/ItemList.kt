/*
 * Serializable holder that copies the given record items, empty by default, into its own
 * ArrayList.
 */
package support

import java.io.Serializable
import o.RecordItem

class ItemList(list: List<RecordItem> = emptyList()) : Serializable {
    val items: ArrayList<RecordItem>
    init {
        this.items = ArrayList<RecordItem>(list)
    }
}
