package com.ixvaza.cps.apiclient.core

import com.google.gson.JsonElement

interface ApiErrorHandler {

    val default: ApiError

    fun handle(httpCode: Int, apiError: JsonElement?): ApiError

}
