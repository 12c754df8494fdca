package o

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.ixvaza.repository.inventory.InventoryRepository
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import kotlinx.coroutines.MainScope
import model.DefaultCurrencyProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Inventory (job 29): the catalog that the login loads for the user and branch (products, categories, discounts) and the category deletions of the category list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventoryStateManagerTest {

    private val pesos = DefaultCurrencyProvider.getInstance().getCurrencyFor("ARS")
    private val loginData = Gson().fromJson("""{"credentials":{"cacheHit":7},"readerSettings":{"subsidiary":{"id":3}}}""", MaterialLoginData::class.java)
    private var expired = 0
    private val asked = mutableListOf<String>()

    private fun category(id: Int, parent: KeyedEntry?) =
        KeyedEntry(id, "c$id", null, "$id").apply { parent?.let { parentId = it.id; parentKey = it.key } }

    private fun product(id: Int, category: KeyedEntry) = InventoryProduct(id, "p$id", MaterialMoney(10.0, pesos), category.key, category.id)

    /** The state as the login builds it, over a repository whose three steps answer with [answers] (a value, an error type, or "session expired"). */
    private fun load(vararg answers: Any): InventoryStateManager {
        val steps = ArrayList(answers.toList())
        val repository = double<InventoryRepository> { name, args ->
            asked += "$name " + args.dropLast(1).joinToString()
            @Suppress("UNCHECKED_CAST") val callback = args.last() as DataCallback<Any>
            when (val answer = steps.removeAt(0)) {
                "session expired" -> callback.onSessionExpired("session expired")
                is RepositoryErrorType -> callback.onError(RepositoryErrorLegacy(answer, "failed", ""))
                else -> callback.onDataRetrieved(answer)
            }
        }
        val loginService = double<LoginDataService> { name, _ -> if (name == "getLoginData") MutableLiveData(Resource.success(loginData)) else null }
        val auth = double<AuthService> { name, _ -> if (name == "expireSession") expired++; if (name == "getAuthenticated") MutableLiveData<Any>() else null }
        val login = LoginViewModel(loginService, double(), double(), auth, false, double(), MainScope())
        return InventoryStateManager(login, loginService, repository, auth, true).also {
            it.state.observeForever {}
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val InventoryStateManager.registry get() = state.value!!.data

    @Test
    fun aFailedCategoryLoadStillShowsTheProductsAndDiscountsAndAnExpiredSessionEndsTheSession() {
        val drinks = category(1, null)
        val water = product(11, drinks)
        val club = PercentageDiscount(5, "Club", 10.0, MoneyConverter2.Companion.fromRounder(MoneyConverter2.Rounder.DEFAULT))
        val manager = load(IndexedMappings(hashMapOf("11" to water), hashMapOf()), RepositoryErrorType.ClientError, hashMapOf("5" to club))

        assertEquals(listOf("getProductsWithTaxes 7, 3", "getCategories 7", "getDiscounts 7"), asked)
        assertEquals(Resource.Status.Present, manager.state.value!!.status)
        assertEquals(setOf("11"), manager.registry.mappings.keys)
        assertEquals(emptySet<String>(), manager.registry.keyedMappings.keys)
        assertEquals(setOf("5"), manager.registry.subscriptions.keys)

        load("session expired")
        assertEquals(1, expired)
    }

    @Test
    fun deletingACategoryMovesItsSubcategoriesUpAndItsProductsUpOrAway() {
        val drinks = category(1, null)
        val juices = category(2, drinks)
        val citrus = category(3, juices)
        val water = product(11, drinks)
        val orange = product(12, juices)
        val lemon = product(13, citrus)
        val manager = load(
            IndexedMappings(hashMapOf("11" to water, "12" to orange, "13" to lemon), hashMapOf()),
            hashMapOf("1" to drinks, "2" to juices, "3" to citrus), hashMapOf<String, Discount>()
        )

        // juices deleted, its products kept: they and its subcategory go to drinks
        manager.updateRequest(category(2, drinks))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("1", "3"), manager.registry.keyedMappings.keys)
        assertEquals(1 to "1", citrus.parentId to citrus.parentKey)
        assertEquals("1" to 1, orange.categoryHash to orange.categoryId)
        assertEquals("3", lemon.categoryHash)

        // drinks deleted with its products: they go, citrus becomes a top category
        manager.removeRequest(category(1, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("3"), manager.registry.keyedMappings.keys)
        assertEquals(0 to null, citrus.parentId to citrus.parentKey)
        assertEquals(setOf("13"), manager.registry.mappings.keys)
    }
}
