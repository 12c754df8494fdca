package com.ixvaza.repository.core

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import support.double
import utils.LegacyApiErrorHandler

/** The callback-style repositories (clients, staff, inventory, deposits, …): which kind of error a refusal becomes, by its status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryApiCallbackTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val unexpected = resources.getString(com.ixvaza.mpossdk.R.string.error_inesperado)

    private fun <T> outcome(answer: Response<T>, map: ((T) -> String)? = null): String {
        var seen = ""
        val screen = object : DataCallback<String> {
            override fun onDataRetrieved(data: String) { seen = "data $data" }
            override fun onSessionExpired(message: String) { seen = "expired $message" }
            override fun onError(error: RepositoryErrorLegacy) { seen = "${error.type} ${error.status} ${error.details}" }
        }
        val handler = LegacyApiErrorHandler(resources)
        @Suppress("UNCHECKED_CAST")
        val callback = if (map == null) RepositoryDataApiCallback(screen, handler) as RepositoryApiCallback<T>
            else RepositoryDataApiCallbackMap(screen, handler, map)
        callback.onResponse(double(), answer)
        return seen
    }

    private fun refused(code: Int, body: String) = outcome(Response.error<String>(code, body.toResponseBody("application/json".toMediaType())))

    private fun message(text: String, error: String = "") = """{"error":"$error","response":{"message":"$text"}}"""

    @Test
    fun eachRefusalBecomesTheKindItsStatusNames() {
        assertEquals("TermsAndConditionRequired 403 Accept the terms", refused(403, message("Accept the terms")))
        assertEquals("OperationIsConflicted 409 Already refunded", refused(409, message("Already refunded")))
        assertEquals("MissingDocumentation 420 Upload your ID", refused(420, message("Upload your ID", "missing_documentation")))
        assertEquals("UncontrolledDocumentation 420 In review", refused(420, message("In review", "uncontrolled_documentation")))
        assertEquals("ClientError 420 Limit", refused(420, message("Limit")))
        assertEquals("ClientError 400 Bad amount", refused(400, message("Bad amount")))
        assertEquals("Other 500 Failed", refused(500, message("Failed")))
        assertEquals("Other 503 Down", refused(503, message("Down")))
    }

    @Test
    fun anEmptyAnswerOrAFailedMappingIsAnErrorAndNotData() {
        assertEquals("Other 0 $unexpected", outcome(Response.success<String>(null)))
        assertEquals("data 7 items", outcome(Response.success(7)) { "$it items" })
        assertEquals("Other 0 No currency", outcome(Response.success(7)) {
            throw RepositoryDataApiCallbackMap.CallbackMapException("No currency")
        })
    }
}
