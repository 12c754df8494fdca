/*
 * Writes a request body into an in-memory buffer and returns it decoded as UTF-8, or null if
 * writing fails.
 */
package com.telvavel.ixvaza.core

import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer

fun RequestBody.readToString(): String? {
    return try {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) {
        null
    }
}
