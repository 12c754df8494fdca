/*
 * Turns an HTTP status code and an optional JSON body into an ApiError. handle picks a fallback
 * error by status, and errorFromBody tries to build a richer error from the body, returning that
 * fallback whenever the body is absent, not an object, incomplete or malformed. Both fallbacks are
 * built once per handler and reused on every call.
 */
package utils

import android.content.res.Resources
import com.telvavel.ixvaza.core.ApiError
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.getOptionalJsonObject
import com.telvavel.ixvaza.core.getOptionalString
import com.ixvaza.mpossdk.R
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

internal class LegacyApiErrorHandler(resources: Resources) : ApiErrorHandler {

    val resources = resources

    private companion object {
        object Keys {
            const val MESSAGE = "message"
            const val TITLE = "title"
            const val ERROR = "error"
            const val RESPONSE = "response"
        }

        object Error {
            const val MISSING_DOCUMENTATION = "missing_documentation"
            const val UNCONTROLLER_DOCUMENTATION = "uncontrolled_documentation"
        }
    }

    private val gson = Gson()
    private val sessionExpiredError = ApiError(ApiError.Type.SessionExpired, 401, null, "")
    private val defaultError = ApiError(
            ApiError.Type.Other,
            0,
            null,
            resources.getString(R.string.error_inesperado)
    )

    override fun handle(statusCode: Int, element: JsonElement?) =
            when (statusCode) {
                401 -> errorFromBody(statusCode, element, sessionExpiredError)
                // A 404 never reads the body and always returns the shared default error.
                404 -> getDefault()
                else -> errorFromBody(statusCode, element, getDefault())
            }

    override fun getDefault() = defaultError

    private fun errorFromBody(
            statusCode: Int,
            element: JsonElement?,
            fallback: ApiError
    ): ApiError {
        if (element != null && element.isJsonObject) {
            try {

                val body = element.asJsonObject
                // An absent or unrecognised code keeps the fallback's type, so a 401 with an
                // unknown code still yields SessionExpired, though with the body's message.
                val responseType = when (body.getOptionalString(Keys.ERROR)) {
                    Error.MISSING_DOCUMENTATION ->
                        ApiError.Type.MissingDocumentation
                    Error.UNCONTROLLER_DOCUMENTATION ->
                        ApiError.Type.UncontrolledDocumentation
                    else -> fallback.type
                }

                // Without a response object, even a recognised error code is discarded and the
                // whole fallback is returned.
                val errorObject = body.getOptionalJsonObject(Keys.RESPONSE)
                        ?: return fallback

                val message = errorObject.getOptionalString(Keys.MESSAGE)
                        ?: return fallback
                val title = errorObject.getOptionalString(Keys.TITLE)

                // Uses the real status code, not the fallback's 0.
                return ApiError(responseType, statusCode, title, message)
            }
            catch (e: JsonParseException) {
                // Malformed body: use the fallback error
            }
        }
        return fallback
    }
}
