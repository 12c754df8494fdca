package o

/** How the payment methods screen shows an error that its view model holds: as a dialog. */
sealed class ErrorKind {
    object Dialog : ErrorKind()
}
