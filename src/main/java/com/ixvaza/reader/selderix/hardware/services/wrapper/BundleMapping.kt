package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.os.Bundle

/** The map as the Bundle the smart-POS device service reads. */
fun Map<String, Any>.toBundle(): Bundle = Bundle().also { bundle ->
    forEach { (key, value) ->
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is Array<*> -> bundle.putStringArray(key, value.map { it.toString() }.toTypedArray())
            is Bundle -> bundle.putBundle(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}

/** The values of a Bundle from the smart-POS device service, by key. */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any> = keySet().mapNotNull { key -> get(key)?.let { key to it } }.toMap()
