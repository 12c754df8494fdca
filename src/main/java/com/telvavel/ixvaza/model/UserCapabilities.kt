/*
 * Answers permission questions from a list of capabilities, each looked up by id through
 * findCapability, which returns the first match or null. A missing transaction capability counts
 * as allowed, while a missing biometric or user-data capability counts as not allowed. The
 * fallback checks read the transaction capability's currentlyDue list and also require the
 * matching capability to be active.
 */
package com.telvavel.ixvaza.model

class UserCapabilities(private val capabilities: List<Capability>) {

    fun canMakeTransaction(): Boolean {
        // A list with no transaction capability permits transactions.
        return findCapability(CapabilityId.MAKE_TRANSACTION)?.active ?: true
    }

    fun canMakeBiometric(): Boolean {
        return findCapability(CapabilityId.BIOMETRIC)?.active ?: false
    }

    fun canCompleteUserData(): Boolean {
        return findCapability(CapabilityId.COMPLETE_USER_DATA)?.active ?: false
    }

    // Only the first pending requirement of the transaction capability decides the fallback
    fun fallbackToBiometric(): Boolean {
        val currentlyDue = findCapability(CapabilityId.MAKE_TRANSACTION)?.currentlyDue
        // For example, currentlyDue [USER_DATA_MISSING, IDENTITY_VERIFICATION] gives false here
        // even when biometric is active.
        return !currentlyDue.isNullOrEmpty() && currentlyDue.first() == DueId.IDENTITY_VERIFICATION && canMakeBiometric()
    }

    // Only the first pending requirement of the transaction capability decides the fallback
    fun fallbackToUserData(): Boolean {
        val currentlyDue = findCapability(CapabilityId.MAKE_TRANSACTION)?.currentlyDue
        return !currentlyDue.isNullOrEmpty() && currentlyDue.first() == DueId.USER_DATA_MISSING && canCompleteUserData()
    }

    fun canFallback(): Boolean {
        return fallbackToUserData() || fallbackToBiometric()
    }

    fun transactionDisableReason(): String {
        // Returns an empty string when the capability is absent or its reason is null.
        return findCapability(CapabilityId.MAKE_TRANSACTION)?.disableReason ?: ""
    }

    private fun findCapability(id: CapabilityId): Capability? {
        return capabilities.find { it.id == id }
    }
}
