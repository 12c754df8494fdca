/*
 * Models attestation nonces: an empty Null nonce, a never-expiring one and one with an explicit
 * expiry time. Two nonces are equal only when their classes, strings and expiration times all
 * match.
 */
package com.ixvaza.cps.model.attestation

import java.io.Serializable

sealed class Nonce(private val nonce: String) : Serializable {

    abstract fun expirationTime(): Long

    /**
     * Uses only the nonce string, so equal nonces always share a hash code.
     */
    override fun hashCode(): Int {
        return nonce.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Nonce

        if (nonce != other.nonce) return false
        // Two nonces with the same string but different expiry values are unequal.
        if (expirationTime() != other.expirationTime()) return false

        return true
    }

    fun getNonce() = nonce

    /**
     * Empty nonce string with expiration time 0.
     */
    class Null : Nonce("") {
        override fun expirationTime() = 0L

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            // Any two Null instances are equal, regardless of identity.
            return this === other || Null::class.java == other.javaClass
        }
    }

    sealed class Unique(nonce: String) : Nonce(nonce) {
        class NonExpirable(nonce: String) : Unique(nonce) {
            /**
             * Long.MAX_VALUE marks a nonce that never expires.
             */
            override fun expirationTime() = Long.MAX_VALUE
        }

        class Expirable(nonce: String, private val expiry: Long) : Unique(nonce) {
            override fun expirationTime() = expiry
        }
    }
}
