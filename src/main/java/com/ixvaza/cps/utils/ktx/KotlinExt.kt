/*
 * Safe-casts any receiver to the reified type, giving null on mismatch.
 */
package com.ixvaza.cps.utils.ktx

inline fun <reified T> Any.getAsTypeOrNull(): T? {
    return this as? T
}
