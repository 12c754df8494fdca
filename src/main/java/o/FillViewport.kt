/*
 * Holds eight boolean flags and an optional animator as a mutable settings object compared by
 * value. Its equals and hashCode are written by hand over the same nine fields, so any field added
 * must go into both to keep equal objects hashing alike.
 */
package o

class FillViewport(var isEnabled: Boolean = false,
                   var isVisible: Boolean = false,
                   var isDefault: Boolean = true,
                   var isRequired: Boolean = true,
                   var isEditable: Boolean = false,
                   var isFocusable: Boolean = true,
                   var isSelected: Boolean = false,
                   var isClosable: Boolean = false,
                   var animator: ViewAnimator? = null) {
    override fun toString(): String {
        return "setFillViewport(createTranslationAppearAnimator=$isEnabled, JCERSAPublicKey=$isVisible, setIconSize=$isDefault, addByteArrays=$isRequired, " +
            "FlowableBufferPublisherBufferExactSubscriber=$isEditable, getCertificateNotAfter=$isFocusable, setMaxEms=$isSelected, " +
            "CipherOutputStream=$isClosable, isValidPerfMetric=$animator)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FillViewport) return false
        // Flags are checked in declaration order and the first mismatch returns false, with
        // animator compared last.
        if (isEnabled != other.isEnabled) return false
        if (isVisible != other.isVisible) return false
        if (isDefault != other.isDefault) return false
        if (isRequired != other.isRequired) return false
        if (isEditable != other.isEditable) return false
        if (isFocusable != other.isFocusable) return false
        if (isSelected != other.isSelected) return false
        if (isClosable != other.isClosable) return false
        // The != check calls animator's equals and treats two nulls as equal.
        if (animator != other.animator) return false
        return true

    }

    override fun hashCode(): Int {
        // Booleans map to 1231 or 1237, the values Boolean.hashCode gives; with the first two
        // flags false the result is 1237, then 31*1237+1237 = 39584.
        var result = if (isEnabled) 1231 else 1237
        result = 31 * result + if (isVisible) 1231 else 1237
        result = 31 * result + if (isDefault) 1231 else 1237
        result = 31 * result + if (isRequired) 1231 else 1237
        result = 31 * result + if (isEditable) 1231 else 1237
        result = 31 * result + if (isFocusable) 1231 else 1237
        result = 31 * result + if (isSelected) 1231 else 1237
        result = 31 * result + if (isClosable) 1231 else 1237
        // A null animator adds 0, and Int overflow simply wraps around.
        result = 31 * result + (animator?.hashCode() ?: 0)
        return result
    }
}
