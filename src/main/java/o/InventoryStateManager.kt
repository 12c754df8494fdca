package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.inventory.InventoryRepository

/**
 * Inventory state for one reader session; the load chain runs products with taxes, then
 * categories, then discounts when enabled.
 */
class InventoryStateManager(val padType: PadTypeDn, val loginDataService: LoginDataService, private val inventoryRepository: InventoryRepository, private val authService: AuthService, private val enabled: Boolean) {

    /**
     * Each login data emission marks the state loading and starts a fresh load chain; results are
     * posted asynchronously by the callbacks below.
     */
    val state = loginDataService.loginData.transform { data, rb ->

        rb.setLoading()

        val cacheHit = data.deviceInfo.cacheHit
        val loadedAt = data.terminal.schedule.offset

        // cacheHit is passed as the repository id and loadedAt as its second argument; the same id
        // is reused for the later category and discount calls.
        loadProductsWithTaxes(this, cacheHit, loadedAt)
    }

    companion object {

        private fun loadCategories(manager: InventoryStateManager, i: Int, categories: Categories, c: ResultListener?) {

            manager.inventoryRepository.getCategories(i, manager.categoriesCallback(i, categories, c))
        }

        private fun InventoryStateManager.categoriesCallback(i: Int, categories: Categories, c: ResultListener?) = object : DataCallback {

            override fun onDataRetrieved(data: Any?) {

                val map = data as HashMap<String, ReaderRequest>

                if (enabled) {
                    // With discounts enabled, the state is posted only after the discounts call
                    // finishes, so categories alone are never published.
                    loadDiscounts(this@InventoryStateManager, i, categories, map, c)
                    return
                }

                state.postValue(Resource.success(ReaderState(categories.storeId, map,
                        HashMap(), LinkIndex(HashMap(), categories.metadata))))
            }

            override fun onError(legacy: RepositoryErrorLegacy) {

                if (enabled) {
                    // A failed category load still proceeds to discounts with an empty request map
                    // rather than ending the chain.
                    loadDiscounts(this@InventoryStateManager, i, categories, HashMap(), c)
                    return
                }

                // Category failure still posts success with empty maps, so observers never see an
                // error from this step.
                state.postValue(Resource.success(ReaderState(categories.storeId, HashMap(),
                        HashMap(), LinkIndex(HashMap(), categories.metadata))))
            }

            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                // The listener is told before the session is expired; both are skipped for the
                // listener when it is null.
                authService.expireSession()
            }
        }

        private fun loadDiscounts(manager: InventoryStateManager, i: Int, categories: Categories, map: HashMap<String, ReaderRequest>, c: ResultListener?) {

            manager.inventoryRepository.getDiscounts(i, manager.discountsCallback(categories, map, c))
        }

        private fun InventoryStateManager.discountsCallback(categories: Categories, map: HashMap<String, ReaderRequest>, c: ResultListener?) = object : DataCallback {

            override fun onDataRetrieved(data: Any?) {

                val items = data as HashMap<String, CategoryItem>

                state.postValue(Resource.success(ReaderState(categories.storeId, map,
                        items, LinkIndex(HashMap(), categories.metadata))))
            }

            override fun onError(legacy: RepositoryErrorLegacy) {

                // Discount failure keeps the loaded requests and posts empty items, still as
                // success.
                state.postValue(Resource.success(ReaderState(categories.storeId, map,
                        HashMap(), LinkIndex(HashMap(), categories.metadata))))
            }

            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                authService.expireSession()
            }
        }

        private fun loadProductsWithTaxes(manager: InventoryStateManager, i: Int, second: Int) {

            // The chain starts with a null listener, so session expiry here only expires the
            // session and reports to no one.
            manager.inventoryRepository.getProductsWithTaxes(i, second, manager.productsCallback(i, null))
        }

        private fun InventoryStateManager.productsCallback(i: Int, c: ResultListener?) = object : DataCallback {

            override fun onDataRetrieved(data: Any?) {

                val categories = data as Categories
                loadCategories(this@InventoryStateManager, i, categories, c)
            }

            override fun onError(legacy: RepositoryErrorLegacy) {

                // Falls back to loading categories with empty product data
                inventoryRepository.getCategories(i, categoriesCallback(i, Categories(HashMap()), null))
            }

            override fun onSessionExpired(s: String) {

                c?.onError(ErrorInfo2(s))
                authService.expireSession()
            }
        }
    }

    fun addRequest(v: ReaderRequest) {

        // Every mutator below is a no-op until a first state has been posted, and it edits the
        // posted data in place before reposting it.
        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.requests[v.key] = v

        state.postValue(Resource.success(readerState))
    }

    fun updateRequest(v: ReaderRequest) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.prepare(v)

        // Mappings that still hold the old code are rewritten so they keep pointing at the renamed
        // request.
        readerState.mappings.values.forEach {

            if (it.code == v.oldCode) {

                it.code = v.newCode
                it.label = v.label
            }
        }

        state.postValue(Resource.success(readerState))
    }

    fun removeRequest(v: ReaderRequest) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.prepare(v)

        // Collects the ids of mappings tied to the removed request's old code; these replace the
        // state's list.
        val list = mutableListOf<Int>()

        readerState.mappings.values.forEach {

            if (it.code == v.oldCode) {

                list.add(it.id)
            }
        }

        readerState.setList(list)

        state.postValue(Resource.success(readerState))
    }

    fun addItem(subscriber: CategoryItem) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        // Items are keyed by the string form of their key, matching the string ids used in
        // removeItems.
        readerState.items[subscriber.key.toString()] = subscriber

        state.postValue(Resource.success(readerState))
    }

    fun removeItems(list: ArrayList<Int>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        list.forEach {

            readerState.items.remove(it.toString())
        }

        state.postValue(Resource.success(readerState))
    }

    fun addMappings(list: ArrayList<MappingEntry>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        list.forEach {

            readerState.mappings[it.id.toString()] = it
        }

        state.postValue(Resource.success(readerState))
    }

    fun addMapping(mappings: MappingEntry, list: ArrayList<CurrencyBase>?) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        val allMappings = readerState.mappings
        val id = mappings.id.toString()
        allMappings[id] = mappings

        if (list != null) {

            val links = readerState.linkIndex.links
            // Links are only recorded when a list is given; a null list leaves any existing links
            // for this mapping untouched.
            links[mappings] = list
        }

        state.postValue(Resource.success(readerState))
    }

    fun setList(list: List<Int>) {

        if (!state.hasValue()) return

        val readerState = state.value!!.data

        readerState.setList(list)

        state.postValue(Resource.success(readerState))
    }
}
