package o

/** The terms and conditions screen: whether it shows its explanation. */
class TermsAndConditionsConfiguration(@JvmField val showExplanation: Boolean = false)
