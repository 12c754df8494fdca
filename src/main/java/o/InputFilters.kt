package o

internal object InputFilters {
    @JvmStatic
    fun create(): InputFilter {
        return InputFilter(1, 9, 21)
    }
}
