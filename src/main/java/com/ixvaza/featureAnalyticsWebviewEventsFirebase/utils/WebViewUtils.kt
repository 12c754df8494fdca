/*
 * Turns a JSON object string into an Android Bundle of flat string and number values, giving an
 * empty Bundle for empty input, a root that is not an object, or a parse failure.
 */
package com.ixvaza.featureAnalyticsWebviewEventsFirebase.utils

import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import org.json.JSONException

internal fun bundleFromJson(json: String): Bundle {
    return if (json.isNotEmpty()) {
        try {
            val jsonObj = JsonParser.parseString(json) as? JsonObject ?: return Bundle()
            val bundle = Bundle()
            for (key in jsonObj.keySet()) {
                // Arrays, objects and JSON null are skipped here; booleans pass this check but
                // match neither branch below, so they are dropped too.
                val value = jsonObj.get(key) as? JsonPrimitive ?: continue
                if (value.isString) {
                    bundle.putString(key, value.asString)
                } else if (value.isNumber) {
                    // Whole numbers that fit an Int are stored as Int: 42 becomes an Int, while
                    // 3.5, 1.0 and 5000000000 fail toIntOrNull and are stored as Double.
                    if (value.asString.toIntOrNull() != null) {
                        bundle.putInt(key, value.asInt)
                    } else {
                        bundle.putDouble(key, value.asDouble)
                    }
                }
            }
            bundle
        } catch (e: JSONException) {
            Bundle()
        } catch (e: JsonParseException) {
            Bundle()
        }
    } else {
        Bundle()
    }
}
