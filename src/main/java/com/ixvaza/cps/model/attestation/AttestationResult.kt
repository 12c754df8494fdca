/*
 * Pairs a nonce with its attestation JWS; Failed keeps the nonce and uses an empty JWS.
 */
package com.ixvaza.cps.model.attestation

sealed class AttestationResult(val nonce: Nonce, val jws: String) {
    class Success(nonce: Nonce, jws: String) : AttestationResult(nonce, jws)
    class Failed(nonce: Nonce) : AttestationResult(nonce, "")
}
