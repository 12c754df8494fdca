package o

/**
 * A first-run screen the app may show before its own screens.
 */
enum class OnboardingFlow { None, App, Internet, PrinterInstructive }
