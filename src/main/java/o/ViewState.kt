/*
 * Models a view's state as none, optional text, a name with a flag, or an index with a name and an
 * enabled flag.
 */
package o

sealed class ViewState {
    object None : ViewState()

    data class Named(val text: String? = null) : ViewState() {
        override fun toString(): String = "addByteArrays(createTranslationAppearAnimator=$text)"
    }

    /**
     * name is a var, and the data-class equals and hashCode include it. Changing it changes how
     * the instance compares and hashes.
     */
    data class Flagged(var name: String? = null, val flag: Boolean = false) : ViewState() {
        override fun toString(): String = "CipherOutputStream(addByteArrays=$name, isValidPerfMetric=$flag)"
    }

    data class Indexed(val index: Int, var name: String? = null, val enabled: Boolean = false) : ViewState() {
        override fun toString(): String =
            "createTranslationAppearAnimator(CipherOutputStream=$index, isValidPerfMetric=$name, createTranslationAppearAnimator=$enabled)"
    }
}
