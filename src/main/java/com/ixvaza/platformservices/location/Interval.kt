/*
 * Wraps a non-negative millisecond count; negative values throw IllegalArgumentException on
 * construction.
 */
package com.ixvaza.platformservices.location

@JvmInline
value class Interval(val value: Long) {
    init {
        require(value >= 0)
    }
    override fun toString(): String {
        return " $value ms"
    }
}
