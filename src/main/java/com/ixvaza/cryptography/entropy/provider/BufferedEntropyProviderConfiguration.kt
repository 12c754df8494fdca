package com.ixvaza.cryptography.entropy.provider

/**
 * How many entropy bytes [BufferedEntropyProvider] keeps ready, the level below which it refills,
 * whether it fills at start, and the first and longest waits between retries of a failed fill.
 */
data class BufferedEntropyProviderConfiguration(
    val bufferSize: Int,
    val threshold: Int,
    val shouldFillOnInit: Boolean,
    val retriesStartDelayInMs: Long,
    val retriesMinTimeoutInMs: Long
)
