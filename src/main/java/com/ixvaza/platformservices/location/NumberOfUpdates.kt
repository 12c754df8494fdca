package com.ixvaza.platformservices.location

/**
 * How many location updates a request delivers before it ends.
 */
@JvmInline
value class NumberOfUpdates(val value: Int) {
    init {
        require(value > 0)
    }
}
