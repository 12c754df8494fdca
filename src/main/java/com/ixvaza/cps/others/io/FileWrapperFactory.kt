/*
 * Builds FileWrapper instances by source: external-storage paths become StorageFileWrapper, and
 * asset paths become AssetFileWrapper bound to the held Context.
 */
package com.ixvaza.cps.others.io

import android.content.Context

class FileWrapperFactory(private val context: Context) {

    fun getExternalFileWrapper(path: String): com.ixvaza.cps.others.io.FileWrapper {
        return StorageFileWrapper(path)
    }

    fun getAssetFileWrapper(path: String): com.ixvaza.cps.others.io.FileWrapper {
        return AssetFileWrapper(context, path)
    }
}
