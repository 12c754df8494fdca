/*
 * Builds the JSON body for a PIN change, always writing newPin and adding currentPin only when
 * oldPin is not null.
 */
package com.telvavel.ixvaza.serializers

import com.telvavel.ixvaza.model.CardPinChange
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class CardPinChangeSerializer : JsonSerializer<CardPinChange> {
    override fun serialize(src: CardPinChange, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonObject()
        result.addProperty("newPin", src.newPin)
        // Copying oldPin to a local lets the null check smart-cast it.
        val oldPin = src.oldPin
        if(oldPin != null){
            result.addProperty("currentPin", oldPin)
        }
        return result
    }
}
