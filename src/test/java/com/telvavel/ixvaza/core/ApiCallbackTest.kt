package com.telvavel.ixvaza.core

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

/** Session expiry (gatekeeper 2): a legacy call answered 401 ends the session; other refusals reach the screen as errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallbackTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /** What the callback reports for an answer [code] with [body], as the legacy repositories build it. */
    private fun answer(code: Int, body: String): String {
        var outcome = ""
        object : ApiCallback<String>(LegacyApiErrorHandler(resources)) {
            override fun onSuccess(body: String) { outcome = "success $body" }
            override fun onError(error: ApiError) { outcome = "error ${error.type} ${error.details}" }
            override fun onExpiredSession(details: String) { outcome = "expired $details" }
        }.onResponse(double(), Response.error<String>(code, body.toResponseBody("application/json".toMediaType())))
        return outcome
    }

    @Test
    fun aRefusedSessionExpiresWithTheServersMessageOrNone() {
        assertEquals("expired Session closed", answer(401, """{"response":{"message":"Session closed"}}"""))
        assertEquals("expired ", answer(401, "{}"))
    }

    @Test
    fun otherRefusalsAreErrorsThatKeepTheirDocumentationKind() {
        val unexpected = resources.getString(com.ixvaza.mpossdk.R.string.error_inesperado)
        assertEquals("error MissingDocumentation Upload your ID",
            answer(422, """{"error":"missing_documentation","response":{"message":"Upload your ID"}}"""))
        assertEquals("error Other $unexpected", answer(404, """{"response":{"message":"Not here"}}"""))
        assertEquals("error Other $unexpected", answer(500, "not json"))
    }
}
