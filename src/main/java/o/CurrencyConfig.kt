package o

import com.ixvaza.feature.pushNotification.CloudMessagingConfiguration
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.model.ixvaza.model.QrTransactionalWalletConfig
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState
import java.io.Serializable
import support.Subsidiary

/**
 * Built only through Builder; currencies, selectedItem and currency are lateinit and throw if read
 * before assignment.
 */
class CurrencyConfig private constructor() : Serializable {
    var active: Boolean = false
    var visible: Boolean = false
    var editable: Boolean = false
    var primaryCode: Int? = null
    var secondaryCode: Int? = null
    var accountId: Int? = null
    var profileSettings: ProfileSettings? = null
    var qrSettingsWalletConfig: QrSettingsWalletConfig? = null
    var label: String? = null
    lateinit var currencies: ArrayList<AmountFormatter>
    var entryGroup: EntryGroup? = null
    @JvmField var settings: Settings = Settings()
    @JvmField var accountType: AccountType2? = null
    var required: Boolean = false
    lateinit var selectedItem: ConfigItem
    lateinit var currency: AmountFormatter
    var featureFlags: FeatureFlags = FeatureFlags()
    var itemSet: ItemSet = ItemSet(emptySet())
    var indicatorSettings: IndicatorSettings = IndicatorSettings()
    var qrTransactionalWalletConfigs: List<QrTransactionalWalletConfig> = ArrayList()
    var readerConfig: ReaderConfig2 = ReaderConfig2()
    var methodSet: MethodSet = MethodSet.Builder().build()
    var defaultSelected: Boolean = false
    @JvmField var billingAccountState: BillingAccountState =
        BillingAccountState(BillingAccountState.AccountStatus.INACTIVE, false)
    var amountSources: ArrayList<AmountSourceB> = arrayListOf()
    // The sale summary's tip row: whether it shows, the rate of the subtotal that is the tip
    // dialog's largest tip, and the tip settings (unset unless the login fills them by name).
    @JvmField var tipsEnabled: Boolean = false
    @JvmField var defaultTipRate: Double = 0.0
    @JvmField var tipConfig: TipConfig? = null
    var amount: Double = 0.0
    var valueEntries: List<ValueEntry> = emptyList()
    var additionalData: AdditionalData = AdditionalData()
    var preferred: Boolean = false
    var restricted: Boolean = false
    var verified: Boolean = false
    var locked: Boolean = false
    var request: Request2 = Request2(FeatureState.ENABLED, enabled = true)
    var errorMessages: List<ErrorMessage> = emptyList()
    var taxSettings: TaxSettings? = null
    /** The branch's tax options (the sale summary with taxes offers them); empty until the login fills them by name. */
    var taxOptions: List<internal.TaxOption> = emptyList()
    /** The cashback a sale may ask for (the cashback summary); 0 to 0 until the login fills it by name. */
    var limits: Limits = Limits()
    var subsidiaryDepositAccount: Request2? = null
    var tapOnPhone: TapOnPhoneSetting = TapOnPhoneSetting(true)
    var readerWasPurchased: Boolean = false
    var materials: List<String> = emptyList()
    lateinit var defaultCurrency: Currency2
    @JvmField var mid: String? = null
    @JvmField var commissionsEnabled: Boolean = false
    var schedule: Subsidiary = Subsidiary()
    @JvmField var scheduleImpl: PrivilegeStringItemBindingImpl = PrivilegeStringItemBindingImpl()
    @JvmField var menuOptions: MenuOptions = MenuOptions()
    @JvmField var servicePaymentEnabled: Boolean = false
    // The payment link and pay-with-ID switches (the sale flow reads them off the login's config; off unless the login fills them by name).
    @JvmField var paymentButtonEnabled: Boolean = false
    @JvmField var paymentWithIdEnabled: Boolean = false
    // The profile screen's contact mail (empty unless the login fills it by name).
    @JvmField var mailData: MailData = MailData()
    // The legacy card sale's settings, under the names its flows read (unset unless the login
    // fills them by name): the card data source provider that the program loading this SDK hands
    // in, and the reader session whose per-reader routes and refund limits a reversal checks.
    @JvmField var dataSourceFactoryProvider: DataSourceFactoryProvider? = null
    @JvmField var readerSession: ReaderSession? = null

    /**
     * Repeats the declared empty default; initializers run in source order, so this runs after
     * line 146.
     */
    init {
        valueEntries = emptyList()
    }

    var refundSettings: RefundSettings = RefundSettings.Builder().build()
    var responseCodes: List<ResponseCode> = emptyList()
    var optionHolder: OptionHolder = OptionHolder(OptionState(true))
    var cloudMessagingConfiguration: CloudMessagingConfiguration = CloudMessagingConfiguration()
    var supported: Boolean = false
    var coordinates: Coordinates = Coordinates(0.0, 0.0)
    var triggered: Boolean = false

    /**
     * Runs after the coordinates declaration above, resetting it to the origin again.
     */
    init {
        coordinates = Coordinates(0.0, 0.0)
    }

    /**
     * Obtiene la configuracion para un codigo de moneda
     */
    fun findCurrency(currencyCode: String): AmountFormatter {
        return currencies.find {
            it.info.code == currencyCode
        } ?: run {
            // si no se encuentra alguna moneda
            throw IllegalStateException(
                "No hay moneda posible para el codigo de moneda: $currencyCode"
            )
        }
    }

    /**
     * Compares only nine fields; two configs that differ in any other field, such as active or
     * coordinates, are still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Matching runtime class is required, so a subclass instance never equals a base instance.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // Inside with, bare names refer to other, so this@CurrencyConfig marks the receiver side.
        with(other as CurrencyConfig) {
            // Reading selectedItem, currencies or currency throws if either side has not assigned
            // them.
            return if (this@CurrencyConfig.defaultSelected == defaultSelected &&
                this@CurrencyConfig.preferred == preferred &&
                this@CurrencyConfig.amount == amount &&
                this@CurrencyConfig.label == label &&
                this@CurrencyConfig.selectedItem == selectedItem &&
                this@CurrencyConfig.currencies == currencies &&
                this@CurrencyConfig.currency == currency &&
                this@CurrencyConfig.amountSources == amountSources &&
                this@CurrencyConfig.additionalData == additionalData
            ) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Hashes a subset of the fields equals compares, leaving out the lateinit ones and amount.
     */
    override fun hashCode(): Int {
        return listOf(defaultSelected, preferred, label, amountSources, additionalData).hashCode()
    }

    class Limits(@JvmField var min: Double = 0.0, @JvmField var max: Double = 0.0) : Serializable

    class TapOnPhoneSetting(@get:JvmName("isEnabled") var enabled: Boolean) : Serializable

    /** The drawer's optional menu items (suppliers payment, lending). */
    class MenuOptions : Serializable {
        @JvmField var suppliersPaymentEnabled: Boolean = false
        @JvmField var lendingEnabled: Boolean = false
    }

    class Builder {

        /**
         * Each Builder holds its own fresh config created through the private constructor.
         */
        var config: CurrencyConfig = CurrencyConfig()
    }

    /** The numpad's settings read as `settings.entries` (a plain field, empty unless the login fills it by name). */
    class Settings : Serializable {
        @JvmField var entries: List<Any> = emptyList()
    }
}
