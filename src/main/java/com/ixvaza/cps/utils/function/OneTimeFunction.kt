package com.ixvaza.cps.utils.function

import com.ixvaza.cps.utils.general.versionmanager.Version

abstract class OneTimeFunction<T>(private val version: Version) {
    private var consumed = false

    fun discardFunction() {
        consumed = true
    }

    // Runs the function at most once, and only while its version is still valid.
    protected fun runOnce(function: () -> T): T {
        if (!version.isValid() || consumed) {
            throw FunctionWasConsumedException()
        }
        consumed = true
        return function.invoke()
    }
}
