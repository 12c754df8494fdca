package com.ixvaza.repository.category

import android.app.Application
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.telvavel.ixvaza.deserializers.MaterialCategoryDeserializer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import o.KeyedEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.services
import utils.JsonApiErrorHandler

/** Inventory (job 29): a new subcategory is saved under its parent, and the backend's saved category comes back with its id and parent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CategoryRepositoryApiTest {

    @Test
    fun aSubcategoryIsSavedUnderItsParent() {
        val urls = mutableListOf<String>()
        val backend = backend(200, """{"categoryId":"12","categoryName":"Cold drinks","categoryDescription":"Cans","parentCategoryId":"3"}""", urls) {
            "${it.url.encodedPath}?${it.url.query}"
        }
        // The first commit's generator gets the category adapter with the others (o.TypeAdapterRegistry, which stops at a
        // hidden qualifier).
        val generator = services(backend, listOf(GsonAdapterApplier(KeyedEntry::class.java, MaterialCategoryDeserializer())))
        // A new category (id 0, no key yet) under the category 3, as the create/edit category form builds it.
        val category = KeyedEntry(0, "Cold drinks", "Cans", "").apply { parentId = 3; parentKey = "3" }
        val outcome = CompletableFuture<Any>()

        CategoryRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources))
            .saveCategory(category, 70, object : DataCallback<KeyedEntry> {
                override fun onDataRetrieved(data: KeyedEntry) { outcome.complete(data) }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete(error) }
            })

        val saved = outcome.get(10, TimeUnit.SECONDS) as KeyedEntry
        assertEquals(listOf("/inventories/saveCategory.json?userId=70&categoryName=Cold drinks&categoryDescription=Cans" +
            "&parentCategoryId=3&parentCategoryHash=3&categoryId=0&categoryHash="), urls)
        assertEquals(listOf(12, "12", "Cold drinks", 3, "3"), listOf(saved.id, saved.key, saved.name, saved.parentId, saved.parentKey))
    }
}
