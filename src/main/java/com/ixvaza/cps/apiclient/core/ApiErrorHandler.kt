/*
 * Turns an HTTP error code and optional JSON body into an ApiError.
 */
package com.ixvaza.cps.apiclient.core

import com.telvavel.ixvaza.core.ApiError
import com.google.gson.JsonElement

interface ApiErrorHandler {

    val default: ApiError

    fun handle(httpCode: Int, apiError: JsonElement?): ApiError

}
