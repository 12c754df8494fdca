/*
 * Serves an in-memory string as a FileWrapper, encoding it as UTF-8 into a fresh byte stream on
 * each request.
 */
package com.ixvaza.cps.utils.io

import com.ixvaza.cps.others.io.FileWrapper
import java.io.ByteArrayInputStream
import java.io.InputStream

class MemoryFileWrapper(
    override val name: String,
    private val content: String
) : FileWrapper {

    override fun readAndClose(block: (InputStream) -> Unit) {
        block(asInputStream())
    }

    override fun asInputStream(): InputStream {
        return ByteArrayInputStream(content.toByteArray(Charsets.UTF_8))
    }

}
