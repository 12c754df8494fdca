/*
 * Holds the number identifying the account to be paid, as a serializable value compared by that
 * number alone.
 */
package com.model.ixvaza.digitalWallet.servicesPay

import java.io.Serializable

/**
 * Medio de identificación de la cuenta a pagar.
 */
class AccountId : Serializable {
    var accountNumber: String? = null

    override fun toString(): String {
        return "AccountId(CipherOutputStream=null)"
    }

    /**
     * A null number hashes to 0, matching equals, where two null numbers are equal.
     */
    override fun hashCode(): Int {
        return accountNumber?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountId) return false
        return accountNumber == other.accountNumber
    }
}
