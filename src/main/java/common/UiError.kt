package common

/** An error as a screen shows it: its kind, and the title and text of its dialog (either may be missing). */
class UiError<T>(val type: T, val title: String?, val message: String?)
