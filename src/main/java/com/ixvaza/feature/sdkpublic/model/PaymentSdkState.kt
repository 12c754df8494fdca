package com.ixvaza.feature.sdkpublic.model

/**
 * Where the payment SDK stands: being set up, ready, failed to start, or absent on this device.
 */
enum class PaymentSdkState {
    Initializing,
    Initialized,
    Failed,
    Unavailable
}
