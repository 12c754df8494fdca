/*
 * Maps HTTP errors, and transport failures through getDefault, to ApiError values.
 */
package com.telvavel.ixvaza.core

import com.google.gson.JsonElement

interface ApiErrorHandler {
    fun getDefault(): ApiError
    fun handle(code: Int, element: JsonElement?): ApiError
}
