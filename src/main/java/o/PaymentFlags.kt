package o

data class PaymentFlags(
    var isValid: Boolean = false,
    var isActive: Boolean = false,
    var isVisible: Boolean = true,
    var isEnabled: Boolean = false,
    val isSelected: Boolean = true,
    var isLocked: Boolean = false,
    var filterState: FilterState = FilterState(),
    var isReady: Boolean = false,
    var isClosed: Boolean = false,
    val isHidden: Boolean = false,
    val isRequired: Boolean = true,
    val isFlagged: Boolean = false,
    val isExpanded: Boolean = false,
) {
    /**
     * Starts true for every constructor-built instance; only create() can turn it off, since the
     * setter is private.
     */
    var isIconSizeDefault:Boolean = true
        private set

    companion object{
        /** The flags with their constructor defaults. */
        fun defaultFlags(): PaymentFlags = PaymentFlags()

        /**
         * Factory for flags with a non-default icon size; other fields keep their constructor
         * defaults.
         */
        fun create(): PaymentFlags =
            PaymentFlags().apply {
                isIconSizeDefault = false
            }
    }
}
