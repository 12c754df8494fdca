package com.telvavel.ixvaza.model

/** What the merchant still has to provide before a capability is active. */
enum class DueId {
    IDENTITY_VERIFICATION,
    OWNER_IDENTITY_VERIFICATION,
    USER_DATA_MISSING,
    OWNER_USER_DATA_MISSING
}
