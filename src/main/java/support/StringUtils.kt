package support

/** Kotlin's string functions, as the callers name them. */
object StringUtils {
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)

    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    fun isEmptyText(text: CharSequence): Boolean = text.isEmpty()
}
