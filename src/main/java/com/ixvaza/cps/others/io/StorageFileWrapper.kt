package com.ixvaza.cps.others.io

import java.io.FileInputStream
import java.io.InputStream

/** A file of the device's storage, known by its path. */
class StorageFileWrapper(private val path: String) : FileWrapper {

    override val name: String
        get() = path

    override fun asInputStream(): InputStream = FileInputStream(path)

    override fun readAndClose(block: (InputStream) -> Unit) {
        asInputStream().use(block)
    }
}
