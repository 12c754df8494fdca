/*
 * Holds the app's feature switches and settings as one immutable object that can only be created
 * through the nested Builder. A caller starts from the Builder's defaults, either directly or
 * through appConfiguration, reassigns the fields it needs and calls build(). build() hands the
 * Builder to a private constructor that copies the values into read-only properties. A few reader
 * and payment properties are not stored at all; they are forwarded on each read to the
 * PlatformConfiguration held inside. platformConfiguration and transactionConfiguration have no
 * defaults, so both must be set before build().
 */
package com.model.ixvaza.config

import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.reader.ReaderModel
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import com.model.ixvaza.model.reader.ReaderVersionNumber
import o.AppReviewConfig
import o.BiometricConfiguration
import o.CvmLimit
import o.DeadlinesConfiguration
import o.DisplayOptions
import o.EmvConfigDefaults
import o.EmvConfiguration
import o.PaymentFlags
import o.PaymentMethodsConfiguration
import com.ixvaza.cps.model.model.reader.config.PinEncryptionAlgorithm
import o.ReaderFlags
import o.ReaderMaps
import common.PlatformConfiguration
import o.RequestConfig
import o.SettingsConfiguration
import o.SingleFlag
import o.SuccessConfiguration
import o.SupportInfo
import o.TermsAndConditionsConfiguration
import o.ToolbarConfigurations
import o.TipConfiguration
import o.TransactionSummaryConfiguration
import o.TransportConfiguration

/**
 * Class containing the configuration for the app for specific features and capabilities.
 *
 * @see Builder class for default configuration. If in the future an additional configuration is required just assign
 * it to a value in the Builder and in the constructor that takes a [Builder] so its default value can be changed in
 * the Builder.
 *
 */
class AppConfiguration private constructor(
    val hasPaymentOptionsOnReader: Boolean,
    val transactionErrorMaxCount: Int,
    val hasClientDNIInput: Boolean,
    val isReaderNameDetailVisible: Boolean,
    val qposReaderBuildVersion: ReaderUpdateVersions,
    val magicPosReaderBuildVersion: ReaderUpdateVersions,
    val readerSettingsEnabled: Boolean,
    val hasPaymentConfirmationWithQR: Boolean,
    val hasAnnulationWithoutCard: Boolean,
    val transportConfiguration: TransportConfiguration,
    val showNewProfileMenuLayout: Boolean,
    val enableOpenReceiptPdf: Boolean,
    val walletConfiguration: PaymentFlags,
    val supportInfo: SupportInfo,
    val defaultEmvConfigurationMap: Map<ReaderModel, EmvConfiguration>,
    val upgradeUrl: Boolean,
    val deadlinesConfiguration: DeadlinesConfiguration,
    private val platformConfiguration: PlatformConfiguration,
    val showAppLabelWhenProcessingTransaction: Boolean,
    val transactionSummaryConfiguration: TransactionSummaryConfiguration,
    val biometricConfiguration: BiometricConfiguration,
    val helpChatUrl: String = "",
    val hasVoucherConfiguration: Boolean,
    val hasTestReaderFeature: Boolean,
    val cvmLimitEmvAny: CvmLimit?,
    val cvmLimitEmvCredit: CvmLimit?,
    val cvmLimitEmvDebit: CvmLimit?,
    val cvmLimitNfcAny: CvmLimit?,
    val cvmLimitNfcCredit: CvmLimit?,
    val cvmLimitNfcDebit: CvmLimit?,
    val hasQrBrandingEnabled: Boolean,
    val cvmLimitAny: MaterialMoney?,
    val hasDepositsMenuOption: Boolean,
    val isLinkPaymentButtonAvailable: Boolean,
    val hasTaxSettingsApi: Boolean,
    val qrFileWithSubsidiaryName: Boolean,
    val paymentMethodsConfiguration: PaymentMethodsConfiguration,
    val transactionConfiguration: RequestConfig,
    val settingsConfiguration: SettingsConfiguration,
    val showMoreInfoInterestRate: Boolean,
    val hasDisclaimerOnDepositsLayout: Boolean,
    val showAmountInTitleShareLink: Boolean,
    val hasInterestCuotasDescription: Boolean,
    val appReviewConfig: AppReviewConfig,
    val hasIconsOnEditClientScreen: Boolean,
    val hasTimeDependentLoginBackground: Boolean,
    val showAddItemBtnOnSaleTransaction: Boolean,
    val showUsedReaderDetail: Boolean,
    val hasVelleLor: Boolean,
    val hideNewCategoryButtonOnMultipleChoice: Boolean,
    val termsAndConditionsConfiguration: TermsAndConditionsConfiguration,
    val toolbarConfigurations: ToolbarConfigurations,
    val historyConfiguration: SingleFlag,
    val successConfiguration: SuccessConfiguration,
    val tipConfiguration: TipConfiguration,
    val helpSettings: DisplayOptions,
    val hasToShowAsterisksBeforeCardNumber: Boolean = true,
    val shouldRedirectToWebPage: Boolean,
    val websiteToRedirect: String,
    val showSocialTipTaxDetail: Boolean,
    val hasCftDetails: Boolean,
    val addDelayBeforeBiometrics: Boolean,
    val saveTaxOptionEnable: Boolean,
    val biometric2FAConfig: ReaderFlags,
    val hasPrepaidCardOffering: Boolean = true,
) {

    // This and the getters below read the private PlatformConfiguration on every access instead of
    // copying values at construction, so they report whatever platformConfiguration returns at
    // call time.
    val configurableReaders: Set<ReaderModel>
        get() = platformConfiguration.configurableReaders

    val availableReaders: Set<ReaderModel>
        get() = platformConfiguration.availableReaders

    val transactionCapabilities: ReaderMaps
        get() = platformConfiguration.transactionCapabilities

    val pinEncryptionAlgorithm: PinEncryptionAlgorithm
        get() = platformConfiguration.pinEncryptionAlgorithm

    // Exposed as a raw String with no parsing or checking in this class, so any format rules come
    // from the PlatformConfiguration that supplies it.
    val terminalDefaultTransactionQualifiers: String
        get() = platformConfiguration.terminalDefaultTransactionQualifiers

    val hasEmailAccess: Boolean
        get() = platformConfiguration.hasEmailAccess

    val hasStaticQrCode: Boolean
        get() = platformConfiguration.hasStaticQrCode

    val pinEnforcedOnMobileWalletPayments: Boolean
        get() = platformConfiguration.pinEnforcedOnMobileWalletPayments

    // The first twenty-one arguments are positional, so their order must match the primary
    // constructor's parameter order exactly. Many neighbours are Booleans, so a swapped pair would
    // still compile and silently exchange two flags. Because the primary constructor is private
    // and only this constructor calls it, its parameter defaults take effect only for helpChatUrl,
    // the one parameter not passed here. For every other property the Builder's default decides
    // the value.
    private constructor(builder: Builder) : this(
        builder.hasPaymentOptionsOnReader,
        builder.transactionErrorMaxCount,
        builder.hasClientDNIInput,
        builder.isReaderNameDetailVisible,
        builder.qposReaderBuildVersion,
        builder.magicPosReaderBuildVersion,
        builder.readerSettingsEnabled,
        builder.hasPaymentConfirmationWithQR,
        builder.hasAnnulationWithoutCard,
        builder.transportConfiguration,
        builder.showNewProfileMenuLayout,
        builder.enableOpenReceiptPdf,
        builder.walletConfiguration,
        builder.supportInfo,
        builder.defaultEmvConfigurationMap,
        builder.upgradeUrl,
        builder.deadlinesConfiguration,
        builder.platformConfiguration,
        builder.showAppLabelWhenProcessingTransaction,
        builder.transactionSummaryConfiguration,
        builder.biometricConfiguration,
        hasVoucherConfiguration = builder.hasVoucherConfiguration,
        hasTestReaderFeature = builder.hasTestReaderFeature,
        cvmLimitEmvAny = builder.cvmLimitEmvAny,
        cvmLimitEmvCredit = builder.cvmLimitEmvCredit,
        cvmLimitEmvDebit = builder.cvmLimitEmvDebit,
        cvmLimitNfcAny = builder.cvmLimitNfcAny,
        cvmLimitNfcCredit = builder.cvmLimitNfcCredit,
        cvmLimitNfcDebit = builder.cvmLimitNfcDebit,
        hasQrBrandingEnabled = builder.hasQrBrandingEnabled,
        cvmLimitAny = builder.cvmLimitAny,
        hasDepositsMenuOption = builder.hasDepositsMenuOption,
        isLinkPaymentButtonAvailable = builder.isLinkPaymentButtonAvailable,
        hasTaxSettingsApi = builder.hasTaxSettingsApi,
        qrFileWithSubsidiaryName = builder.qrFileWithSubsidiaryName,
        paymentMethodsConfiguration = builder.paymentMethodsConfiguration,
        transactionConfiguration = builder.transactionConfiguration,
        settingsConfiguration = builder.settingsConfiguration,
        showMoreInfoInterestRate = builder.showMoreInfoInterestRate,
        hasDisclaimerOnDepositsLayout = builder.hasDisclaimerOnDepositsLayout,
        showAmountInTitleShareLink = builder.showAmountInTitleShareLink,
        hasInterestCuotasDescription = builder.hasInterestCuotasDescription,
        appReviewConfig = builder.appReviewConfig,
        hasIconsOnEditClientScreen = builder.hasIconsOnEditClientScreen,
        hasTimeDependentLoginBackground = builder.hasTimeDependentLoginBackground,
        showAddItemBtnOnSaleTransaction = builder.showAddItemBtnOnSaleTransaction,
        showUsedReaderDetail = builder.showUsedReaderDetail,
        hasVelleLor = builder.hasVelleLor,
        hideNewCategoryButtonOnMultipleChoice = builder.hideNewCategoryButtonOnMultipleChoice,
        termsAndConditionsConfiguration = builder.termsAndConditionsConfiguration,
        toolbarConfigurations = builder.toolbarConfigurations,
        historyConfiguration = builder.historyConfiguration,
        successConfiguration = builder.successConfiguration,
        tipConfiguration = builder.tipConfiguration,
        helpSettings = builder.helpSettings,
        hasToShowAsterisksBeforeCardNumber = builder.hasToShowAsterisksBeforeCardNumber,
        shouldRedirectToWebPage = builder.shouldRedirectToWebPage,
        websiteToRedirect = builder.websiteToRedirect,
        showSocialTipTaxDetail = builder.showSocialTipTaxDetail,
        hasCftDetails = builder.hasCftDetails,
        addDelayBeforeBiometrics = builder.addDelayBeforeBiometrics,
        saveTaxOptionEnable = builder.saveTaxOptionEnable,
        biometric2FAConfig = builder.biometric2FAConfig,
        hasPrepaidCardOffering = builder.hasPrepaidCardOffering,
    )

    // A mutable holder of settings and their defaults, where each var may be reassigned in any
    // order before build(). Every new Builder starts again from these defaults, so changes made on
    // one Builder never carry over to another. The built AppConfiguration keeps its own
    // references, so reassigning a var after build() does not change an object that was already
    // built.
    class Builder {
        var hasPaymentOptionsOnReader = false
        // Defaults to Int.MAX_VALUE, the largest Int (2147483647). Unless a configure block lowers
        // it, for example to 3, the maximum is as high as an Int can hold.
        var transactionErrorMaxCount = Int.MAX_VALUE
        var hasClientDNIInput = true
        var isReaderNameDetailVisible = true
        // Both the firmware and configuration versions are given through the ReaderUpdateVersions
        // constructor, so overriding this field means supplying a whole new pair rather than
        // changing one half.
        var qposReaderBuildVersion = ReaderUpdateVersions(
            firmwareVersion = ReaderVersionNumber("5.80.4.06"),
            configurationVersion = ReaderVersionNumber("2.O")
        )
        // Has the same shape as qposReaderBuildVersion, with its own firmware default and the same
        // configuration default.
        var magicPosReaderBuildVersion = ReaderUpdateVersions(
            firmwareVersion = ReaderVersionNumber("1.01.3"),
            configurationVersion = ReaderVersionNumber("2.O")
        )
        var readerSettingsEnabled = false
        var hasPaymentConfirmationWithQR = false
        var hasAnnulationWithoutCard = false
        var transportConfiguration = TransportConfiguration()
        var hasTransportCards = false
        var showNewProfileMenuLayout = false
        var enableOpenReceiptPdf = false
        // Created by PaymentFlags.defaultFlags() each time a Builder is made, and passed on to the
        // built object as walletConfiguration.
        var walletConfiguration = PaymentFlags.defaultFlags()
        var transactionCapabilties: ReaderMaps = ReaderMaps.Builder().build()
        var supportInfo = SupportInfo()
        // Typed as the read-only Map interface and keyed by ReaderModel, so the built
        // configuration exposes it without mutation methods.
        var defaultEmvConfigurationMap: Map<ReaderModel, EmvConfiguration> = EmvConfigDefaults
        var deadlinesConfiguration = DeadlinesConfiguration()
        var biometricConfiguration = BiometricConfiguration()
        var upgradeUrl: Boolean = false
        // Held privately by AppConfiguration and exposed only through the derived getters such as
        // configurableReaders and pinEncryptionAlgorithm. The platform's own configuration, which
        // AppConfigurationFactory takes from Koin; must be assigned before build().
        lateinit var platformConfiguration: PlatformConfiguration
        var showAppLabelWhenProcessingTransaction = true
        var transactionSummaryConfiguration = TransactionSummaryConfiguration()

        // Has no default; must be assigned before build().
        lateinit var transactionConfiguration: RequestConfig
        var settingsConfiguration: SettingsConfiguration = SettingsConfiguration()
        var hasVoucherConfiguration: Boolean = false
        var hasTestReaderFeature: Boolean = false
        // The six CvmLimit fields are split by EMV and NFC and by any, credit and debit. All of
        // them start as null and stay null in the built object unless a configure block assigns
        // them, so code that reads these properties must handle null.
        var cvmLimitEmvAny: CvmLimit? = null
        var cvmLimitEmvCredit: CvmLimit? = null
        var cvmLimitEmvDebit: CvmLimit? = null
        var cvmLimitNfcAny: CvmLimit? = null
        var cvmLimitNfcCredit: CvmLimit? = null
        var cvmLimitNfcDebit: CvmLimit? = null
        var hasQrBrandingEnabled: Boolean = false
        // Unlike the six limits above it, this is typed as MaterialMoney rather than CvmLimit, and
        // it is likewise null unless set.
        var cvmLimitAny: MaterialMoney? = null
        var hasDepositsMenuOption: Boolean = false
        var isLinkPaymentButtonAvailable: Boolean = false
        var hasTaxSettingsApi: Boolean = false
        var qrFileWithSubsidiaryName: Boolean = false
        // Built from PaymentMethodsConfiguration.Defaults(), so every Builder creates a fresh
        // instance.
        var paymentMethodsConfiguration: PaymentMethodsConfiguration =
            PaymentMethodsConfiguration(PaymentMethodsConfiguration.Defaults())
        var showMoreInfoInterestRate = true
        var hasDisclaimerOnDepositsLayout = false
        var showAmountInTitleShareLink = false
        var hasInterestCuotasDescription = true
        var appReviewConfig = AppReviewConfig()
        var hasIconsOnEditClientScreen: Boolean = false
        var hasTimeDependentLoginBackground: Boolean = false
        var showAddItemBtnOnSaleTransaction = true
        var showUsedReaderDetail = true
        var hasVelleLor: Boolean = false
        var hideNewCategoryButtonOnMultipleChoice = true
        var termsAndConditionsConfiguration: TermsAndConditionsConfiguration =
            TermsAndConditionsConfiguration()
        var hasCftDetails: Boolean = true
        var saveTaxOptionEnable = false
        var helpSettings: DisplayOptions = DisplayOptions()
        // The true default here, not the matching default on the constructor parameter, is what
        // reaches the built object, because the private constructor always passes this field
        // through.
        var hasToShowAsterisksBeforeCardNumber: Boolean = true
        // build() does not check that websiteToRedirect is set when this flag is true, because the
        // two values are copied independently.
        var shouldRedirectToWebPage = false
        var websiteToRedirect: String = ""
        var showSocialTipTaxDetail = true
        var toolbarConfigurations: ToolbarConfigurations = ToolbarConfigurations()
        var addDelayBeforeBiometrics = false
        var biometric2FAConfig: ReaderFlags = ReaderFlags()
        var hasPrepaidCardOffering = true
        var historyConfiguration: SingleFlag = SingleFlag()
        var successConfiguration: SuccessConfiguration = SuccessConfiguration()
        var tipConfiguration: TipConfiguration = TipConfiguration()

        // Does no validation; it only passes this Builder to the private constructor, which reads
        // the fields in one go. If platformConfiguration or transactionConfiguration was never
        // assigned, that read throws UninitializedPropertyAccessException. The same Builder can be
        // changed and built again afterwards, which gives a separate AppConfiguration.
        fun build(): AppConfiguration {
            return AppConfiguration(this)
        }
    }

    companion object {

        /**
         * A shortcut for the Builder flow: it creates a new Builder, runs the lambda with that
         * Builder as receiver, then calls build(). For example, appConfiguration {
         * platformConfiguration = p; transactionConfiguration = r; hasDepositsMenuOption = true }
         * returns a configuration whose stored values match the Builder defaults except for those
         * three. Because the function is inline, the lambda body is inlined at each call site.
         */
        inline fun appConfiguration(configure: Builder.() -> Unit): AppConfiguration {
            return Builder()
                .apply(configure)
                .build()
        }
    }
}
