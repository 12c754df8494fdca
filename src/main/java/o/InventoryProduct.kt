package o

import com.model.ixvaza.model.MaterialMoney

/**
 * A product of the merchant's inventory, as the inventory API sends it (MaterialProductDeserializer) and the
 * create/edit screen builds it. Equal products have the same fields, so an edit that changes nothing is seen.
 */
data class InventoryProduct(
    @JvmField var id: Int,
    @JvmField var name: String,
    @JvmField var price: MaterialMoney,
    /** The key of the product's category (its id as a string), or "" for none. */
    @JvmField var categoryHash: String = "",
    @JvmField var categoryId: Int = 0,
    @JvmField var description: String? = null,
    /** The background colour the product's tile shows. */
    @JvmField var color: String? = null,
    @JvmField var hash: String? = null,
    @JvmField var imageUrl: String? = null,
    @JvmField var extraInfo: String? = null
) : Mapping(id, name, price) {
    /** A new product, not yet saved (id 0). */
    constructor(name: String, price: MaterialMoney, categoryHash: String) : this(0, name, price, categoryHash)

    /** The API names the category key this way. */
    var categoryIdString: String
        get() = categoryHash
        set(value) {
            categoryHash = value
        }

    override fun isActive(): Boolean = false
    override fun getImageUrl(): String? = imageUrl
    override fun getId(): Int = id
    override fun getName(): String = name
    override fun getHash(): String? = hash
    override fun getPrice(): Double = price.amount
    override fun getDescription(): String? = description
    override fun getCategoryHash(): String = categoryHash
    override fun setCategoryHash(value: String?) { categoryHash = value ?: "" }
    override fun getCategoryId(): Int = categoryId
    override fun setCategoryId(value: Int) { categoryId = value }
    override fun getBackgroundColor(): String? = color

    /** By id only: the price's MaterialMoney has no hashCode of its own, and products stay map keys (cart, tax registry) while their category is moved. */
    override fun hashCode(): Int = id

    companion object {
        /** The product list's order: by name, ignoring case (as MaterialListItemsAdapter.setList sorts it). */
        @JvmStatic
        fun compare(first: InventoryProduct, second: InventoryProduct): Int = first.name.uppercase().compareTo(second.name.uppercase())
    }
}
