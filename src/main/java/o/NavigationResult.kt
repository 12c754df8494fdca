package o

/**
 * What came back from a screen that the companies screen opened, or why it could not go on.
 */
sealed class NavigationResult {
    data class OnActivationResult(val activated: Boolean) : NavigationResult()
    data class OnTermsAndConditionsResult(val termsType: Int, val accepted: Boolean) : NavigationResult()
    data class NavigationFailure(val error: String?) : NavigationResult()
    object UnexpectedError : NavigationResult()
}
