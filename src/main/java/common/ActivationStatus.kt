package common

/**
 * The recharges-and-services activation screen's state (o.PaymentViewModel): the seller has to acknowledge that a
 * legal representative is required (with the server's details), or the activation failed (with its message, if any).
 */
sealed class ActivationStatus {
    data class AcknowledgmentRequired(val details: String) : ActivationStatus()
    data class Failure(val message: String? = null) : ActivationStatus()
}
