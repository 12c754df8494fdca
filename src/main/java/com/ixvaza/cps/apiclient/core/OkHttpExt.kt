/*
 * Writes a request body into an in-memory buffer and reads it back as UTF-8 text, returning null
 * if writing throws IOException.
 */
package com.ixvaza.cps.apiclient.core

import okhttp3.RequestBody
import okio.Buffer
import java.io.IOException

fun RequestBody.readToString(): String? = try {
    val buffer = Buffer()
    writeTo(buffer)
    buffer.readUtf8()
} catch (e: IOException) {
    null
}
