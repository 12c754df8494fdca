/*
 * Supplies the application's cache directory path from the given context.
 */
package com.ixvaza.cps.others.io

import android.content.Context

class DirectoryProvider(private val context: Context) {
    fun getCacheStorageDir(): String = context.cacheDir.path
}
