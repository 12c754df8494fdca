package o

/**
 * Both flows default to None and featureFlags to a freshly built FeatureFlags.
 */
data class TransactionOptions(
    val firstFlow: OnboardingFlow = OnboardingFlow.None,
    val secondFlow: OnboardingFlow = OnboardingFlow.None,
    val firstFlag: Boolean = false,
    val secondFlag: Boolean = false,
    val featureFlags: FeatureFlags = FeatureFlags(),
    // Whether the welcome screen comes before the login (splash, session expiry), and whether the
    // dynamic link requests are enabled.
    val showWelcome: Boolean = false,
    val enabled: Boolean = false
) {
    /**
     * The printed labels differ from the property names and order.
     */
    override fun toString(): String =
        "aX(addByteArrays=$firstFlow, JCERSAPublicKey=$secondFlow, isValidPerfMetric=$firstFlag, CipherOutputStream=$secondFlag, createTranslationAppearAnimator=$featureFlags)"
}
