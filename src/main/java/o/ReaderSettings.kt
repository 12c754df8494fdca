package o

import com.google.gson.annotations.SerializedName
import com.ixvaza.model.Subsidiary
import com.model.ixvaza.model.reader.ReaderModel

/**
 * Only the private constructors can build this, so instances come from inside the class or its
 * companion.
 */
class ReaderSettings private constructor(
    var readers: Set<ReaderModel>,
    val readerMaps: ReaderMaps,
    var excludedReaders: Set<ReaderModel>,
    var keyScheme: KeyScheme,
    var label: String? = null,
    var enabled: Boolean,
    var readerType: ReaderType,
    var allowManual: Boolean = false,
    var allowSwipe: Boolean = false,
    var allowContactless: Boolean,
    var allowChip: Boolean = false,
    var displayName: String,
    val requiresSignature: Boolean = false,
    var autoConnect: Boolean = false,
    val useBluetooth: Boolean = false,
    val useUsb: Boolean = false,
    val debugMode: Boolean = false
) : java.io.Serializable {
    /**
     * Defaults give an enabled MPOS reader with contactless on, DUKPT keys and an empty display
     * name.
     */
    class Builder {
        var readers: Set<ReaderModel> = emptySet()
        /**
         * Builds empty reader maps from a fresh ReaderMaps.Builder's current names and configs.
         */
        var readerMaps: ReaderMaps = ReaderMaps.Builder().let { mapsBuilder ->
            ReaderMaps(
                readerNames = mapsBuilder.readerNames,
                readerConfigs = mapsBuilder.readerConfigs
            )
        }
        var excludedReaders: Set<ReaderModel> = emptySet()
        /**
         * Declared val, so the key scheme on a builder is always DUKPT.
         */
        val keyScheme: KeyScheme = KeyScheme.DUKPT
        var label: String? = null
        var enabled: Boolean = true
        var readerType: ReaderType = ReaderType.MPOS
        var allowManual: Boolean = false
        var allowSwipe: Boolean = false
        var allowContactless: Boolean = true
        var allowChip: Boolean = false
        var displayName: String = ""
        /**
         * These builder values are passed on to ReaderSettings as well.
         */
        var requiresSignature: Boolean = false
        var autoConnect: Boolean = false
        var useBluetooth: Boolean = false
        var useUsb: Boolean = false
        var debugMode: Boolean = false

        /** The settings these values give (through the private constructor that takes a builder). */
        fun build(): ReaderSettings = ReaderSettings(this)
    }

    // Every one of the builder's values is taken over.
    private constructor(builder: Builder) : this(readers = builder.readers,
        readerMaps = builder.readerMaps,
        excludedReaders = builder.excludedReaders,
        keyScheme = builder.keyScheme,
        label = builder.label,
        enabled = builder.enabled,
        readerType = builder.readerType,
        allowManual = builder.allowManual,
        allowSwipe = builder.allowSwipe,
        allowContactless = builder.allowContactless,
        allowChip = builder.allowChip,
        displayName = builder.displayName,
        requiresSignature = builder.requiresSignature,
        autoConnect = builder.autoConnect,
        useBluetooth = builder.useBluetooth,
        useUsb = builder.useUsb,
        debugMode = builder.debugMode
    )

    // Gson builds the login's settings through this no-argument form, so the defaults below hold for keys the answer lacks.
    private constructor() : this(Builder())

    // The user these settings belong to, as the login fills them in: LoginViewModel keeps the
    // ids of the notifications read per user, UserDataFiller copies the account user's data.
    var id: Int = 0
    var userId: String = ""
    var readIds: List<Int> = emptyList()
    var fiscalId: String? = null
    var documentNumber: String? = null
    var documentType: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var submerchantId: String? = null
    var name: String? = null
    lateinit var currencyOnOperationDescription: Currency2
    lateinit var encryptionKey: String
    @JvmField var languageCode: String? = null
    @JvmField var countryCode: String? = null
    @JvmField var requiresDocument: Boolean = false
    var taxMessages: List<String> = emptyList()
    @JvmField var token: String? = null
    @JvmField var selectedReader: ReaderModel? = ReaderModel.NotSet
    var readerCount: Int = 0
    @JvmField var helpUrl: String? = null
    @JvmField var fallbackHelpUrl: String? = null
    @JvmField var email: String? = null
    @JvmField var imageUrl: String? = null
    // The profile screen's second document line (empty unless the login fills it by name).
    @JvmField var dniSecondary: String? = null
    @JvmField var readOnly: Boolean = false
    @JvmField var automaticCashoutEnabled: Boolean = false
    @JvmField var feedbackEnabled: Boolean = false
    @JvmField var receiptOptions: Boolean = false
    @SerializedName("catalogSettings") private var catalogSettingsJson: CatalogSettings? = null
    var catalogSettings: CatalogSettings
        get() = catalogSettingsJson ?: CatalogSettings()
        set(value) { catalogSettingsJson = value }
    var updateCheckEnabled: Boolean = false
    // A reader update the merchant scheduled; the home offers it again on resume.
    @JvmField var scheduled: Boolean = false
    @JvmField var staffVersion: StaffConfig.Version = StaffConfig.Version.V1
    // The merchant's branches and the one this session works in (the settings' branch item).
    @JvmField var subsidiaries: ArrayList<Subsidiary> = arrayListOf()
    @JvmField var subsidiary: Subsidiary = Subsidiary()
    @JvmField var version: String? = null
    @JvmField var linkPaymentEnabled: Boolean = false
    // The card entry rules and the card number's field among them (the last-digits check's title);
    // unset unless the login fills them by name.
    @JvmField var cardRules: common.RuleSet? = null
    @JvmField var cardNumberField: String? = null
    // The web address the home opens in a browser (setChildrenDrawingCacheEnabled).
    @JvmField var FlowableBufferPublisherBufferExactSubscriber: String? = null
    // When set, the custom-amount screen hides the payment button (VoucherTypeSelectionActivity.getVisibility).
    @JvmField var setMaxEms: Boolean = false
    // Read through the getter, so a null in the login answer gives the default.
    @SerializedName("saleFeatures") private var saleFeaturesJson: SaleFeatures? = null
    val saleFeatures: SaleFeatures get() = saleFeaturesJson ?: SaleFeatures()
    @SerializedName("readerState") private var readerStateJson: BuyReaderState? = null
    val readerState: BuyReaderState get() = readerStateJson ?: BuyReaderState(false, null, null)

    /**
     * Empty companion, kept as a place for extension functions.
     */
    companion object
}
