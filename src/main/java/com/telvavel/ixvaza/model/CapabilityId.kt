package com.telvavel.ixvaza.model

/** The capabilities of a user that the server reports. */
enum class CapabilityId {
    MAKE_TRANSACTION,
    BIOMETRIC,
    COMPLETE_USER_DATA
}
