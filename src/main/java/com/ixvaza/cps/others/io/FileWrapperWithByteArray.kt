package com.ixvaza.cps.others.io

import java.io.ByteArrayInputStream
import java.io.InputStream

/** A file whose bytes are read once and kept, so that it can be read again (verified first, then used). */
class FileWrapperWithByteArray(private val file: FileWrapper) : FileWrapper {

    private val bytes: ByteArray by lazy { file.asByteArray() }

    override val name: String get() = file.name

    override fun asInputStream(): InputStream = ByteArrayInputStream(bytes)

    override fun readAndClose(block: (InputStream) -> Unit) {
        asInputStream().use(block)
    }

    override fun asByteArray(): ByteArray = bytes
}
