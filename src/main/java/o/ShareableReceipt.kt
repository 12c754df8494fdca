/*
 * Closed set of outcomes: two requirement cases carrying messages, and a wrapper for any other
 * AppError.
 */
package o

sealed class ShareableReceipt{
    data class RechargesAndServicesPayActivationRequired(val message: String?) : ShareableReceipt()
    data class TermsAndConditionsRequired(val termsID: Int, val message: String) : ShareableReceipt()
    data class Other(val error: AppError) : ShareableReceipt()

}
