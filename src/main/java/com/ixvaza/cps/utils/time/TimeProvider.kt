/*
 * Supplies the current time in milliseconds to code that needs it.
 */
package com.ixvaza.cps.utils.time

interface TimeProvider {
    fun currentTimeInMs(): Long
}
