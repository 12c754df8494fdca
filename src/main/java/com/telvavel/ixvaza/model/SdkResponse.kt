/*
 * Wraps a private Gson JsonObject; toString returns its JSON text.
 */
package com.telvavel.ixvaza.model

import com.google.gson.JsonObject

data class SdkResponse(private val json: JsonObject) {

    override fun toString(): String = json.toString()
}
