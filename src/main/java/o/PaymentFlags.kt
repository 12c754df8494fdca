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

    /** Whether the wallet sale requires a bank account (read by the wallet sale's view model module). */
    var saleSetting: Boolean = false

    /** Whether the account type's icon is tinted (settings' account type screen). */
    var tintIcon: Boolean = false

    /** Whether the services repository uses its alternate endpoint. */
    var useAlternateEndpoint: Boolean = false

    /** Whether the deposits repository uses its deposit endpoint. */
    var depositEndpointEnabled: Boolean = false

    /** Whether the settings screen lists the sign-out item. */
    @JvmField var logoutEnabled: Boolean = false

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
