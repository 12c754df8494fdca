package o

import kotlin.KotlinVersion as InputFilter

internal object InputFilters {
    @JvmStatic
    fun create(): InputFilter {
        return InputFilter(1, 9, 21)
    }
}
