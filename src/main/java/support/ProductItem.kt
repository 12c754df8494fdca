/*
 * A serializable, rankable product record with one copy constructor and two building constructors.
 * It adds its price times a quantity onto a running total in the same currency. It ranks products
 * by upper-cased name and compares on every field.
 */
package support

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import java.util.Locale

open class ProductItem : Serializable, Rankable {

    final override var id: Int = 0
    var symbol: String? = null
    var level: Int = 0
    var description: String? = ""
    lateinit var name: String
    var alias: String? = null
    var label: String? = null
    var extra: String? = null
    /**
     * The product's unit price. Each constructor sets it, so it is never left uninitialised.
     */
    lateinit var currency: MaterialMoney

    constructor(other: ProductItem) {
        id = other.id
        symbol = other.symbol
        level = other.level
        // A null description in the source becomes an empty string in the copy.
        description = other.description ?: ""
        name = other.name
        alias = other.alias
        label = other.label
        extra = other.extra
        currency = other.currency
    }

    /**
     * Here the description argument becomes the name, and the stored description is set empty.
     */
    constructor(id: Int, description: String, currency: MaterialMoney) {
        this.id = id
        level = 0
        this.description = ""
        name = description
        this.currency = currency
    }

    /**
     * This form leaves id at its default of 0.
     */
    constructor(name: String, currency: MaterialMoney, description: String) {
        level = 0
        this.description = description
        this.name = name
        this.currency = currency
    }

    open fun hasNoAmount(): Boolean = false

    final override fun applyQuantity(
        inMaterialMoney: MaterialMoney,
        quantity: Int
    ): MaterialMoney {
        // Zero or negative quantities are rejected, and so are totals whose currency ISO code
        // differs from this price's. Otherwise price times quantity is added, e.g. price 2.50 with
        // quantity 3 adds 7.50.
        if (quantity <= 0) {
            throw IllegalArgumentException("intentando afectar el total con una cantidad de producto negativa o nula")
        } else if (inMaterialMoney.currency.isoCode != currency.currency.isoCode) {
            throw IllegalArgumentException("intentando afectar un total de una moneda diferente a la moneda del producto")
        }
        return inMaterialMoney.add(
            currency.multiply(
                quantity
            )
        )
    }

    final override fun displayName(): String? = name

    final override fun compareWith(right: Rankable): Int {
        if (right is ProductItem) {
			// Both names are upper-cased in the default locale, so ordering can change with the
			// device locale.
			return name.uppercase(Locale.getDefault())
				.compareTo(right.name.uppercase(Locale.getDefault()))
        }
        // Anything that is not a ProductItem gets -1, so this item sorts before it.
        return -1
    }

    fun labelOrNull(): String? {
        return if (label.isNullOrEmpty()) {
            null
        } else {
            label
        }
    }

    /**
     * The hash uses only id, which equals also checks, so equal items share a hash.
     */
    override fun hashCode(): Int =
        id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ProductItem
        if (id != other.id) return false
        if (name != other.name) return false
        if (level != other.level) return false
        if (description != other.description) return false
        // A null alias and an empty alias count as the same.
        if (!alias.isNullOrEmpty()) {
            if (alias != other.alias) return false
        } else if (!other.alias.isNullOrEmpty()) return false
        if (labelOrNull() != other.labelOrNull()) return false
        if (extra != other.extra) return false
        return currency == other.currency
    }

}
