package support

/**
 * What a screen's view model is told about its look: whether its toolbar is inverted
 * (RecoverPasswordViewModel reads it for its toolbar binding).
 */
class ScreenConfig(val toolbarInverted: Boolean)
