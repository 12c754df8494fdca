package com.ixvaza.cryptography.entropy.provider

/**
 * The bytes an entropy provider gathered, or why it gathered none.
 */
sealed class EntropyProviderResult {
    class Entropy(val byteArray: ByteArray) : EntropyProviderResult()

    sealed class Error : EntropyProviderResult() {
        object EntropyNotAvailable : Error()
        object SensorTimeout : Error()
        object Undefined : Error()
    }
}
