package com.ixvaza.repository.company

/** An amount that was never given (NaN) is sent as 0. */
internal fun Double.orZeroIfNaN(): Double = if (isNaN()) 0.0 else this
