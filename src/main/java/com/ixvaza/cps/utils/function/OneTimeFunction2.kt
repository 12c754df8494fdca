/*
 * Two-argument variant: invoke captures both arguments for runOnce, which marks the function
 * consumed before calling it, so it stays consumed even if it throws.
 */
package com.ixvaza.cps.utils.function

import com.ixvaza.cps.utils.general.versionmanager.Version

class OneTimeFunction2<In1,In2,T>(version: Version, private val function: (arg1: In1, arg2: In2) -> T) : OneTimeFunction<T>(version) {
    fun invoke(arg1: In1, arg2: In2): T {
        return runOnce{function(arg1, arg2)}
    }
}
