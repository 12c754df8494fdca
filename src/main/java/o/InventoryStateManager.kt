/*
 * Loads inventory data through a chain of repository calls and holds the result in one live value
 * that later edits change in place. The state is built from login data: the transform marks it
 * loading, then asks for products with taxes; each callback starts the next step, going from
 * products to categories and then, when enabled, to discounts. Failed category or discount loads
 * still publish success, using empty maps, and a failed product load goes on with empty product
 * data. The edit methods need a current value; they change its data object directly and then post
 * it again.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.inventory.InventoryRepository
import androidx.lifecycle.MutableLiveData
import common.InventoryService
import common.hasValue

class InventoryStateManager(val padType: LoginViewModel, val loginDataService: LoginDataService, private val inventoryRepository: InventoryRepository, private val authService: AuthService, private val enabled: Boolean) : InventoryService {

    /**
     * The transform reads cacheHit and the subsidiary id from login data; cacheHit becomes the id
     * used by all three repository calls, while the subsidiary id goes only to the product
     * request.
     */
    val state: MutableLiveValue<Resource<MappingRegistry>> = loginDataService.loginData.transformInto { data, rb ->

        rb.setLoading()

        val cacheHit = data.credentials.cacheHit
        val loadedAt = data.readerSettings.subsidiary.id

        loadProductsWithTaxes(this, cacheHit, loadedAt)
    }

    /**
     * Exposes the same live value as the InventoryService inventory, so both names observe one
     * object.
     */
    override val inventory: MutableLiveData<Resource<MappingRegistry>> get() = state

    companion object {

        private fun loadCategories(manager: InventoryStateManager, i: Int, categories: IndexedMappings, c: ResultListener?) {

            manager.inventoryRepository.getCategories(i, manager.categoriesCallback(i, categories, c))
        }

        /**
         * Builds the category step: on success it moves to discounts when enabled, otherwise it
         * publishes with an empty discount map.
         */
        private fun InventoryStateManager.categoriesCallback(i: Int, categories: IndexedMappings, c: ResultListener?) = object : DataCallback<HashMap<String, KeyedEntry>> {

            override fun onDataRetrieved(data: HashMap<String, KeyedEntry>) {

                val map = data

                if (enabled) {
                    loadDiscounts(this@categoriesCallback, i, categories, map, c)
                    return
                }

                state.postValue(Resource.success(MappingRegistry(categories, map,
                        HashMap())))
            }

            // A category failure is treated like an empty category map, so the chain still reaches
            // discounts or publishes.
            override fun onError(legacy: RepositoryErrorLegacy) {

                if (enabled) {
                    loadDiscounts(this@categoriesCallback, i, categories, HashMap(), c)
                    return
                }

                state.postValue(Resource.success(MappingRegistry(categories, HashMap(),
                        HashMap())))
            }

            // Along the chain started by loadProductsWithTaxes the listener is always null, so
            // only expireSession takes effect.
            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                authService.expireSession()
            }
        }

        private fun loadDiscounts(manager: InventoryStateManager, i: Int, categories: IndexedMappings, map: HashMap<String, KeyedEntry>, c: ResultListener?) {

            manager.inventoryRepository.getDiscounts(i, manager.discountsCallback(categories, map, c))
        }

        private fun InventoryStateManager.discountsCallback(categories: IndexedMappings, map: HashMap<String, KeyedEntry>, c: ResultListener?) = object : DataCallback<HashMap<String, Discount>> {

            override fun onDataRetrieved(data: HashMap<String, Discount>) {

                val items = data

                state.postValue(Resource.success(MappingRegistry(categories, map,
                        items)))
            }

            // A discount failure keeps the loaded products and categories and publishes an empty
            // discount map.
            override fun onError(legacy: RepositoryErrorLegacy) {

                state.postValue(Resource.success(MappingRegistry(categories, map,
                        HashMap())))
            }

            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                authService.expireSession()
            }
        }

        /**
         * Passes a null listener into productsCallback, and that null is carried through every
         * later step of the chain.
         */
        private fun loadProductsWithTaxes(manager: InventoryStateManager, i: Int, second: Int) {

            manager.inventoryRepository.getProductsWithTaxes(i, second, manager.productsCallback(i, null))
        }

        private fun InventoryStateManager.productsCallback(i: Int, c: ResultListener?) = object : DataCallback<IndexedMappings> {

            override fun onDataRetrieved(data: IndexedMappings) {

                val categories = data
                loadCategories(this@productsCallback, i, categories, c)
            }

            override fun onError(legacy: RepositoryErrorLegacy) {

                // Falls back to loading categories with empty product data
                inventoryRepository.getCategories(i, categoriesCallback(i, IndexedMappings(HashMap()), null))
            }

            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                authService.expireSession()
            }
        }
    }

    /**
     * Inserts or replaces the category under its key, changing the current data object rather than
     * a copy.
     */
    fun addRequest(v: KeyedEntry) {

        // Each edit method returns without change when hasValue reports no current value.
        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.keyedMappings[v.key] = v

        state.postValue(Resource.success(readerState))
    }

    /**
     * Drops the category entry and moves its mappings to its parent; for example, a mapping with
     * categoryHash "c7", when v.key is "c7" and v.parentKey is "c2", gets categoryHash "c2" and
     * v.parentId.
     */
    fun updateRequest(v: KeyedEntry) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.removeEntry(v)

        readerState.mappings.values.forEach {

            if (it.categoryHash == v.key) {

                it.categoryHash = v.parentKey
                it.categoryId = v.parentId
            }
        }

        state.postValue(Resource.success(readerState))
    }

    fun removeRequest(v: KeyedEntry) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.removeEntry(v)

        // Ids are collected first and removed after the loop, so the mappings map is not changed
        // while it is being iterated.
        val list = mutableListOf<Int>()

        readerState.mappings.values.forEach {

            if (it.categoryHash == v.key) {

                list.add(it.id)
            }
        }

        readerState.removeMappings(list)

        state.postValue(Resource.success(readerState))
    }

    /**
     * Discounts are keyed by the string form of their id, such as 42 becoming "42", the same form
     * removeItems uses to delete them.
     */
    fun addItem(subscriber: Discount) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.subscriptions[subscriber.id.toString()] = subscriber

        state.postValue(Resource.success(readerState))
    }

    fun removeItems(list: ArrayList<Int>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        list.forEach {

            readerState.subscriptions.remove(it.toString())
        }

        state.postValue(Resource.success(readerState))
    }

    /**
     * Mappings are keyed by id string, so a duplicate id overwrites the earlier mapping.
     */
    fun addMappings(list: ArrayList<out Mapping>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        list.forEach {

            readerState.mappings[it.id.toString()] = it
        }

        state.postValue(Resource.success(readerState))
    }

    fun addMapping(mappings: Mapping, list: ArrayList<CurrencyBase>?) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        val allMappings = readerState.mappings
        val id = mappings.id.toString()
        allMappings[id] = mappings

        // A null list leaves any existing tax entry untouched; otherwise the taxes are keyed by
        // the mapping object itself.
        if (list != null) {

            val links = readerState.taxRegistry.productTaxes
            links[mappings] = list
        }

        state.postValue(Resource.success(readerState))
    }

    /**
     * Removes the mappings with the given ids and posts the result.
     */
    fun setList(list: List<Int>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.removeMappings(list)

        state.postValue(Resource.success(readerState))
    }
}
