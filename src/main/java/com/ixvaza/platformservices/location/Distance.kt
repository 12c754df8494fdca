package com.ixvaza.platformservices.location

/**
 * A distance in metres.
 */
@JvmInline
value class Distance(val meters: Float) {
    init {
        require(meters >= 0)
    }
}
