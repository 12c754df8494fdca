/*
 * Wraps a no-argument function so that invoke runs it at most once through runOnce.
 */
package com.ixvaza.cps.utils.function

import com.ixvaza.cps.utils.general.versionmanager.Version

class OneTimeFunction0<T>(version: Version, private val function: () -> T) : OneTimeFunction<T>(version) {
    fun invoke(): T {
        return runOnce(function)
    }
}
