/*
 * Declares a named installer that callers run with a Context when installation may be needed.
 */
package com.ixvaza.platformservices.security

import android.content.Context

abstract class ProviderInstaller {
    abstract val SERVICE_NAME : String
    abstract fun installIfNeeded(context: Context)
}
