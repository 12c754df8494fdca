/*
 * Holds a sale's contents: products with counts kept in insertion order, plus discounts and
 * extras, each held at most once. add sorts an item by its type. contains, add, setQuantity and
 * remove create a shared lock on first use and then hold it, while quantityOf, totalCount and
 * allItems read without it.
 */
package com.model.ixvaza.model

import com.ixvaza.model.Product
import java.io.Serializable
import support.CartExtra
import support.CartItem
import o.PercentageDiscount

class MaterialSaleCart : Serializable {
    @JvmField
    val items = LinkedHashMap<Product, Int>()
    fun isEmpty() = items.isEmpty() && discounts.isEmpty() && extras.isEmpty()
    val discounts = arrayListOf<PercentageDiscount>()
    val extras = arrayListOf<CartExtra>()
    @JvmField
    val services = arrayListOf<CartItem>()
    fun totalCount(): Int {
        var count = 0
        // Products count by quantity, while discounts and extras count one each; for example, 2 of
        // one product, 1 of another and one discount give 4.
        for (i in items) count += i.value
        return count + extras.size + discounts.size
    }

    fun allItems(): LinkedHashMap<CartItem, Int> {
        val arr = LinkedHashMap<CartItem, Int>(items.size + discounts.size + extras.size)
        arr.putAll(items)
        // Discounts and extras follow the products with quantity 1, so products come first when
        // iterating.
        discounts.forEach { arr[it] = 1 }
        extras.forEach { arr[it] = 1 }
        return arr
    }

    /**
     * Transient, so a deserialized cart starts with null and builds a new lock on its next guarded
     * call.
     */
    @Transient
    var lock: Any? = null

    operator fun contains(key: CartItem): Boolean {
        // Creating the lock under the cart's own monitor stops two threads from each building a
        // different lock.
        synchronized(this) { if (lock == null) lock = Any() }
        synchronized(lock!!) {
            for (k in items.keys) {
                // Matches only products, and does so by id rather than by equality.
                if (k.id == key.itemId()) return true
            }
            return false
        }
    }

    fun quantityOf(key: CartItem): Int {
        if (items.containsKey(key))
            return items[key]!!
        else if (discounts.contains(key) || extras.contains(key))
            return 1
        else
            return 0
    }

    private fun addQuantity(key: Product) {
        val cant = items[key]
        items[key] = if (cant != null) cant.plus(1) else 1
    }

    /**
     * Be aware: this is synchronized
     */
    fun add(key: CartItem) {
        synchronized(this) { if (lock == null) lock = Any() }
        synchronized(lock!!) {
            when (key) {
                is Product -> addQuantity(key)
                is PercentageDiscount -> if (!(key in discounts)) discounts += key
                is CartExtra -> if (!(key in extras)) extras += key
            }
        }
    }

    /**
     * Be aware: this is synchronized
     */
    fun setQuantity(key: Product, quantity: Int) {
        synchronized(this) { if (lock == null) lock = Any() }
        synchronized(lock!!) {
            // Only products already in the cart are updated, and the quantity is stored as given.
            if (items.containsKey(key)) {
                items[key] = quantity
            }
        }
    }

    fun remove(key: CartItem) {
        synchronized(this) { if (lock == null) lock = Any() }
        synchronized(lock!!) {
            when (key) {
                is Product -> this.items.remove(key)
                is PercentageDiscount -> this.discounts -= key
                is CartExtra -> this.extras -= key
            }
        }
    }
}
