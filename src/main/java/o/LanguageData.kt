package o

/** The texts of a language for the approve, success and complete steps of a payment status. */
data class LanguageData(
    @JvmField val approve: String,
    @JvmField val success: String,
    @JvmField val complete: String
)
