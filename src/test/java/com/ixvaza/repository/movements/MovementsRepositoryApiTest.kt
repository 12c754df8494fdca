package com.ixvaza.repository.movements

import android.app.Application
import com.ixvaza.config.AppRepositoryErrorHandler
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.core.RepositoryErrorType
import com.telvavel.ixvaza.core.paging.PagedResponse
import java.util.Collections
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import o.MovementFilter
import o.TransactionRecord3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.services
import utils.JsonApiErrorHandler
import utils.LegacyApiErrorHandler

/** Account movements (history of the digital account): the next page is asked only while the total is not reached, and a refused session expires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MovementsRepositoryApiTest {

    @Test
    fun theNextPageIsAskedUntilTheTotalIsReached() {
        val urls = mutableListOf<String>()
        val backend = backend(401, "", urls) { "${it.url.encodedPath}?${it.url.encodedQuery}" }
        val generator = services(backend)
        val resources = RuntimeEnvironment.getApplication().resources
        // Built as MovementsRepositoryFactory builds it, with ErrorHandlerFactory's and RepositoryErrorHandlerFactory's handlers.
        val repository = MovementsRepositoryApi(generator, JsonApiErrorHandler(resources, LegacyApiErrorHandler(resources)),
            AppRepositoryErrorHandler())
        // Pages as AccountMovementPageDeserializer builds them: the API's pages start at 1. 25 movements, 10 a page.
        // Only the count of a page's movements counts here.
        @Suppress("UNCHECKED_CAST")
        fun page(number: Int, size: Int) = PagedResponse(PagedResponse.Metadata(25, 10, number) { it - 1 },
            Collections.nCopies(size, null) as List<TransactionRecord3>)
        fun next(previous: PagedResponse<TransactionRecord3>): Any {
            val outcome = CompletableFuture<Any>()
            repository.getNextAccountMovementsPage(7, previous, MovementFilter(emptySet()), object : DataCallback<PagedResponse<TransactionRecord3>> {
                override fun onDataRetrieved(data: PagedResponse<TransactionRecord3>) { outcome.complete(data) }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete(error.type) }
            })
            return outcome.get(10, TimeUnit.SECONDS)
        }

        assertEquals("expired", next(page(2, 10)))
        assertEquals(listOf("/v2/digital-accounts/7/movements?page=3&entryType="), urls)
        assertEquals(RepositoryErrorType.PagedListEndReached, next(page(3, 5)))
        assertEquals(1, urls.size)
    }
}
