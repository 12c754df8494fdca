/*
 * Lets a callback substitute a success value for chosen HTTP error responses.
 */
package com.telvavel.ixvaza.core

import com.google.gson.JsonElement

interface ApiErrorRecover<T> {
    fun canRecover(code: Int, element: JsonElement?): Boolean
    fun recover(code: Int, element: JsonElement?): T
}
