package com.ixvaza.attestationPublic.model.config

/**
 * How attestation is set up: how many times a failed attestation is tried again.
 */
data class AttestationConfiguration(val retries: Int)
