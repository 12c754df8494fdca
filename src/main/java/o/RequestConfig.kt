package o

import java.util.TimeZone

class RequestConfig private constructor(
        @JvmField var timeZone: TimeZone?,
        @JvmField var timeoutMillis: Long,
        @JvmField var status: CardState,
        @JvmField var mode: ReadMode,
        @JvmField var enabled: Boolean,
        @JvmField var allowedVersions: Set<SelectableItem>,
        @JvmField var currency: Currency2.Decimals,
        @JvmField var strictMode: Boolean,
        @JvmField var debugMode: Boolean,
        @JvmField var verbose: Boolean
) {

    /** Whether a sale may take the card's data typed by hand (off unless the configuration sets it). */
    @JvmField var manualEntryEnabled: Boolean = false

    /**
     * The builder's offlineMode fills the strictMode field, so the two names refer to one flag.
     */
    constructor(builder: Builder) : this(
            builder.timeZone,
            builder.timeoutMillis,
            builder.status,
            builder.mode,
            builder.enabled,
            builder.allowedVersions,
            builder.currency,
            builder.offlineMode,
            builder.debugMode,
            builder.verbose
    )

    /**
     * Defaults: enabled and debugMode true, verbose and offlineMode false, timeout 60000 ms, no
     * allowed versions.
     */
    class Builder {

        /**
         * Time zone; must be set before the config is created
         */
        lateinit var timeZone: TimeZone

        /**
         * Offline mode flag (default is false)
         */
        @JvmField internal var offlineMode: Boolean = false

        /**
         * Turns on/off the verbose option (default is false)
         */
        @JvmField internal var verbose: Boolean = false

        /**
         * Enabled flag (default is true)
         */
        @JvmField internal var enabled: Boolean = true

        /**
         * Timeout in milliseconds (default is 60000 = 1min)
         */
        @JvmField internal var timeoutMillis: Long = 1000L * 60L

        /**
         * Initial card state (default is NotInserted)
         */
        @JvmField internal var status: CardState = CardState.NotInserted

        /**
         * Read mode (default is NONE)
         */
        @JvmField internal var mode: ReadMode = ReadMode.NONE

        /**
         * Allowed versions (default is empty)
         */
        @JvmField internal var allowedVersions: Set<SelectableItem> = emptySet()


        /**
         * Currency setting (default is TWO)
         */
        @JvmField var currency: Currency2.Decimals = Currency2.Decimals.TWO

        /**
         * Debug flag (default is true)
         */
        @JvmField internal var debugMode: Boolean = true

    }

    /** Whether a signature is mandatory (default false) */
    @JvmField var certificateNotAfter: Boolean = false

    /**
     * Empty companion, present so extensions can be declared on RequestConfig itself.
     */
    companion object

}
