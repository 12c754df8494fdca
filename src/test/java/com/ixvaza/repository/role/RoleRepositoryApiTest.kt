package com.ixvaza.repository.role

import android.app.Application
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import o.KeySettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import support.backend
import support.services
import utils.JsonApiErrorHandler

/** Staff roles: the roles a staff member can get come from the backend through the legacy callback path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoleRepositoryApiTest {

    private val paths = mutableListOf<String>()
    private val outcome = CompletableFuture<Any>()

    private fun getRoles(code: Int, body: String) {
        val backend = backend(code, body, paths)
        val generator = services(backend)
        RoleRepositoryApi(generator, JsonApiErrorHandler(RuntimeEnvironment.getApplication().resources))
            .getRoles(object : DataCallback<List<KeySettings>> {
                override fun onDataRetrieved(data: List<KeySettings>) { outcome.complete(data) }
                override fun onSessionExpired(message: String) { outcome.complete("expired") }
                override fun onError(error: RepositoryErrorLegacy) { outcome.complete(error) }
            })
    }

    @Test
    fun theRolesComeFromTheBackend() {
        getRoles(200, """[{"id":1,"name":"Cashier","description":"Takes payments"},{"id":2,"name":"Admin","description":"All"}]""")

        assertEquals(listOf(KeySettings(1, "Cashier", "Takes payments"), KeySettings(2, "Admin", "All")),
            outcome.get(10, TimeUnit.SECONDS))
        assertEquals(listOf("/roles"), paths)
    }
}
