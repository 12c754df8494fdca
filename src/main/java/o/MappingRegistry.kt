/*
 * Keeps the sale's mappings, keyed entries and subscriptions in string-keyed maps, with a history
 * of removed mappings and a tax registry. The constructors without a history chain down to the
 * primary one with a fresh MappingHistory. The product-loading constructor then fills the tax
 * registry.
 */
package o

import java.io.Serializable

class MappingRegistry(
    @JvmField var mappings: HashMap<String, Mapping>,
    @JvmField var keyedMappings: HashMap<String, KeyedEntry>,
    @JvmField var subscriptions: HashMap<String, SubscriptionEntry>,
    var history: MappingHistory
    ) : Serializable {
    @JvmField var taxRegistry = TaxRegistry()

    constructor() : this(
        mappings = hashMapOf(),
        keyedMappings = hashMapOf(),
        subscriptions = hashMapOf()
    )

    private constructor(
        mappings: HashMap<String, Mapping>,
        keyedMappings: HashMap<String, KeyedEntry>,
        subscriptions: HashMap<String, SubscriptionEntry>
    ) : this(
        mappings,
        keyedMappings,
        subscriptions,
        MappingHistory()
    )

    /** The loaded products (with their taxes), categories and discounts. */
    constructor(products: IndexedMappings, keyedMappings: HashMap<String, KeyedEntry>, subscriptions: HashMap<String, SubscriptionEntry>) :
        this(HashMap<String, Mapping>(products.byName), keyedMappings, subscriptions, MappingHistory()) {
        // Runs after taxRegistry's initializer, so it replaces the default product taxes with a
        // copy of products.byKey.
        taxRegistry.productTaxes = HashMap(products.byKey)
    }

    /**
     * Each id is looked up by its decimal string. An id with no mapping throws at the !! after the
     * earlier ids have already been moved to history.
     */
    fun removeMappings(ids: List<Int>) {
        for (i in ids.indices) {
            val observer: Int = ids[i]
            history.add(mappings[observer.toString()]!!)
            mappings.remove(observer.toString())

        }
    }

    /**
     * Children of the removed entry are moved up to its parent. Only direct children match
     * entry.id, so deeper levels keep their own parents. Editing the entries while iterating is
     * allowed here because the map's structure does not change.
     */
    fun removeEntry(entry: KeyedEntry) {
        keyedMappings.remove(entry.key)
        val keyedMappingsList: Collection<KeyedEntry> = keyedMappings.values
        for (keyedMapping in keyedMappingsList) {
            if (keyedMapping.parentId == entry.id) {

                keyedMapping.parentId = entry.parentId
                keyedMapping.parentKey = keyedMapping.parentId.toString()
                keyedMapping.parentKey = entry.parentKey

            }
        }
    }
}
