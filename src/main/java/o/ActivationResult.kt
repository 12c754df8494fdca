package o

/**
 * The reply of the recharges and services-payment activation: it has no body (NetworkResponseCall
 * hands Unit for an empty success).
 */
typealias ActivationResult = Unit
