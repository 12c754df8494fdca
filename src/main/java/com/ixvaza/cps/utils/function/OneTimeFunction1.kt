/*
 * Wraps a one-argument function; invoke passes the argument through runOnce, so a repeat call or
 * invalid version throws.
 */
package com.ixvaza.cps.utils.function

import com.ixvaza.cps.utils.general.versionmanager.Version

class OneTimeFunction1<In1,T>(version: Version, private val function: (arg1: In1) -> T) : OneTimeFunction<T>(version) {
    fun invoke(arg1: In1): T {
        return runOnce{function(arg1)}
    }
}
