/*
 * Lets ApiCallback turn selected error responses into a successful T result.
 */
package com.ixvaza.cps.apiclient.core

import com.google.gson.JsonElement

interface ApiErrorRecover<T> {

    fun canRecover(httpCode: Int, apiError: JsonElement?): Boolean

    fun recover(httpCode: Int, apiError: JsonElement?): T

}
