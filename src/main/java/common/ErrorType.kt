package common

/** How serious a screen error is: a critical one closes the screen, a warning is shown and reported back. */
sealed class ErrorType {
    object Critical : ErrorType()
    object Warning : ErrorType()
}
