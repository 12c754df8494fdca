/*
 * Maps a category JSON object onto a KeyedEntry. categoryName, categoryId and categoryDescription
 * are required, and categoryId must be numeric. The parent category is optional.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import o.KeyedEntry

class MaterialCategoryDeserializer : JsonDeserializer<KeyedEntry> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): KeyedEntry {
        val jsonObject = json.asJsonObject

        // A missing required member returns null from get and throws, and that aborts this
        // deserialization.
        val categoryName = jsonObject.get("categoryName").asString
        val categoryId = jsonObject.get("categoryId").asString.toInt()
        val categoryDescription = jsonObject.get("categoryDescription").asString
        val categoryIdText = jsonObject.get("categoryId").asString
        val categoryEntity = KeyedEntry(
            categoryId,
            categoryName!!,
            categoryDescription,
            categoryIdText!!
        )
        try {
            // Integer.getInteger looks up a system property named by this text and does not parse
            // it. The result is discarded and any failure is ignored.
            Integer.getInteger(jsonObject.get("productsQuantity").asString)!!
        } catch (e: Exception) {
        }
        try {
            // If the parent id is missing or not numeric, neither parent field is set. Otherwise
            // parentKey ends up as the raw text from JSON.
            categoryEntity.parentId = jsonObject.get("parentCategoryId").asString.toInt()
            categoryEntity.parentKey = categoryEntity.parentId.toString()
            categoryEntity.parentKey = jsonObject.get("parentCategoryId").asString
        } catch (e: Exception) {
        }
        return categoryEntity
    }

    private companion object
}
