/*
 * Builds the complete list of Koin modules from local module values and many feature providers,
 * hands it to ModuleDeclarations, drops repeated entries and loads the rest into Koin's global
 * container, then runs a few feature init hooks. Data moves one way: provider properties and
 * getModules calls are joined into one ordered list, a deserializer module is built from the
 * providers' adapter collections and placed in that list, and the list then passes through
 * declareModules, distinct and loadModules. Order matters: the init hooks run last, after the
 * container holds every definition.
 */
package o

import com.telvavel.ixvaza.deserializers.AccountInfoGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.QrSupplementaryInfoGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.SubsidiaryAccountGsonAdapterDeclarations
import com.telvavel.ixvaza.deserializers.ThirdPartyAccountGsonAdapterDeclarations
import com.telvavel.ixvaza.koin.CapabilityModuleProvider
import com.telvavel.ixvaza.koin.CloseAccountModuleProvider
import com.telvavel.ixvaza.koinDI.apiClientModule
import com.ixvaza.appReview.di.AppReviewModuleProvider
import com.ixvaza.attestation.di.AttestationModuleProvider
import com.ixvaza.attestationPublic.model.config.AttestationConfiguration
import com.ixvaza.config.appsFlyerDevKey
import com.ixvaza.config.configurationModule
import com.ixvaza.config.legacyModule
import com.ixvaza.core.analytics.wiring.AnalyticsLoggerProvider
import com.ixvaza.crashLoggerImplementation.di.CrashLoggerImplementationModuleProvider
import com.ixvaza.crm.livechat.di.ChatModuleProvider
import com.ixvaza.feature.biometric.config.Biometric
import com.ixvaza.feature.notificationManager.koin.NotificationManagerModulesProvider
import com.ixvaza.feature.pushNotificationFirebase.di.PushNotificationFirebaseModulesProvider
import com.ixvaza.featureActivationCode.koin.ActivationCodeModulesProvider
import com.ixvaza.featureAnalyticsDynamicLinksFirebase.di.AnalyticsDynamicLinksFirebaseModuleProvider
import com.ixvaza.featureAnalyticsWebviewEventsFirebase.di.AnalyticsWebViewEventsFirebaseModuleProvider
import com.ixvaza.featureBuyReader.di.FeatureBuyReaderModuleProvider
import com.ixvaza.featureCommissionsWebview.di.CommissionsWebViewModuleProvider
import com.ixvaza.featureOnboardingRegistration.di.OnboardingRegistrationModuleProvider
import com.ixvaza.featurePaymentWithId.koin.PaymentWitIdModulesProvider
import com.ixvaza.featureReaderConfig.di.ReaderConfigurationModuleProvider
import com.ixvaza.featureRechargesPaymentWebview.di.FeatureRechargesPaymentWebViewModuleProvider
import com.ixvaza.featureSocialTip.di.SocialTipModuleProvider
import com.ixvaza.featureTermsAndConditions.koin.TermsAndConditionsModulesProvider
import com.ixvaza.featureUserData.di.UserDataModuleProvider
import com.ixvaza.featureVoucherConfig.di.VoucherConfigModuleProvider
import com.ixvaza.featureWelcome.di.WelcomeModuleProvider
import com.ixvaza.features.inventory.createEditProduct.di.CreateEditProductModuleProvider
import com.ixvaza.features.inventory.selectCategory.di.SelectCategoryModuleProvider
import com.ixvaza.features.sale.cart.di.SaleCartModuleProvider
import com.ixvaza.features.sale.customAmount.di.CustomAmountModuleProvider
import com.ixvaza.features.sale.wallet.implementation.di.SaleWalletModuleProvider
import com.ixvaza.features.utils.chooseColor.di.ChooseColorModuleProvider
import com.ixvaza.features.utils.imageSettings.di.ImageSettingsModuleProvider
import com.ixvaza.features.utils.permissions.di.PermissionModuleProvider
import com.ixvaza.flipper.di.FlipperModuleProvider
import com.ixvaza.help.hub.di.HelpModuleProvider
import com.ixvaza.logger.wiring.LoggerProvider
import com.ixvaza.onboarding.appOnboarding.di.AppOnboardingModuleProvider
import com.ixvaza.onboarding.biometric.hardware.config.BiometricHardwareFeature
import com.ixvaza.onboarding.internetconnection.di.OnBoardingInternetConnectionModuleProvider
import com.ixvaza.onboarding.otp.di.OTPModuleProvider
import com.ixvaza.onboarding.recoverpassword.di.RecoverPasswordModuleProvider
import com.ixvaza.onboardingLoginDataServiceImplementation.di.OnboardingLoginDataServiceImplementationModuleProvider
import com.ixvaza.onboardingLoginLegacyRepositoryImplementation.di.OnboardingLoginLegacyRepositoryImplementationModuleProvider
import com.ixvaza.payments.additionaldata.cvvImplementation.di.CvvModuleProvider
import com.ixvaza.payments.additionaldata.installmentsImplementation.di.InstallmentsModuleProvider
import com.ixvaza.payments.additionaldata.nationalIdImplementation.di.NationalIdModuleProvider
import com.ixvaza.payments.additionaldata.signatureImplementation.di.SignatureModuleProvider
import com.ixvaza.payments.external.webview.di.PaymentExternalModuleProvider
import com.ixvaza.payments.methods.di.PaymentMethodsModuleProvider
import com.ixvaza.payments.receipt.getpdf.di.PdfReceiptModuleProvider
import com.ixvaza.payments.receipt.landing.di.ReceiptLandingModuleProvider
import com.ixvaza.payments.receipt.send.di.SendReceiptModuleProvider
import com.ixvaza.payments.receipt.share.di.ReceiptShareModuleProvider
import com.ixvaza.payments.services.bin.di.BinModuleProvider
import com.ixvaza.payments.services.configuration.di.TransactionConfigurationModuleProvider
import com.ixvaza.payments.services.confirmation.di.TransactionConfirmationModuleProvider
import com.ixvaza.payments.services.installmentsImplementation.di.InstallmentsServiceModuleProvider
import com.ixvaza.payments.services.transaction.start.di.TransactionStartModuleProvider
import com.ixvaza.payments.services.transaction.start.secure.di.SecureTransactionStartModuleProvider
import com.ixvaza.payments.termsandconditions.implementation.di.PaymentTermsAndConditionsModuleProvider
import com.ixvaza.platform.PlatformDeserializersProvider
import com.ixvaza.platformservices.printer.instructions.di.PrinterInstructionsModuleProvider
import com.ixvaza.profile.di.ProfileModuleProvider
import com.ixvaza.security.level.implementation.di.SecurityLevelModuleProvider
import com.ixvaza.selfManagment.di.SelfManagmentModuleProvider
import com.ixvaza.services.downloadReceipt.di.DownloadReceiptModuleProvider
import com.ixvaza.taponphone.koin.TapOnPhoneModulesProvider
import com.ixvaza.terms_and_conditions.di.TermsAndConditionsModuleProvider
import o.PadProvider as ChatWebViewModuleProvider
import o.ReaderDetailProvider as UsedReaderModuleProvider
import org.koin.core.context.GlobalContext

/**
 * Stateless singleton with no fields, so each call to init rebuilds the whole list and loads it
 * again; nothing here prevents a second call.
 */
object ModuleInitializer {
    /**
     * Makes init a static method on the JVM, so Java callers can write ModuleInitializer.init()
     * without going through INSTANCE.
     */
    @JvmStatic
    fun init() {

        // The list starts as a Sequence of the local modules, and each + appends either one module
        // or a whole collection in the written order; toMutableList then fixes that order in a
        // list. Each provider property or call is read as the expression is evaluated, left to
        // right. Features that also parse JSON appear twice: once here for their modules, and once
        // inside the PlatformDeserializersProvider.getModule list for their adapters, which
        // becomes one extra module. FeatureBuyReaderModuleProvider and
        // OnboardingLoginLegacyRepositoryImplementationModuleProvider are each appended twice.
        val modules = (listOf(
            appModule,
            coreModule,
            commonModule,
            dataModule,
            domainModule,
            presentationModule,
            /*Network client*/
            apiClientModule,
            /*Configuration*/
            configurationModule,
            storageModule,
            legacyModule,
            appsFlyerDevKey,
            utilsModule,
        ).asSequence() +
            ExternalModulesProvider.externalModule +
            TransactionStartModuleProvider.modules +
            SecureTransactionStartModuleProvider.getModules() +
            InstallmentsServiceModuleProvider.getModules() +
            PaymentWitIdModulesProvider.modules +
            /*Reader Config module*/
            ReaderConfigurationModuleProvider.modules +
            TermsAndConditionsModulesProvider.modules +
            ActivationCodeModulesProvider.modules +
            /*TapOnPhone*/
            TapOnPhoneModulesProvider.modules +
            UsedReaderModuleProvider.pads() +
            /*Self Management*/
            SelfManagmentModuleProvider.getModules() +
            FeatureModulesProvider.externalModule +
            PushNotificationFirebaseModulesProvider.modules +
            /* Flipper */
            FlipperModuleProvider.modules +
            FeatureBuyReaderModuleProvider.modules +
            /*Deserializers*/
            PlatformDeserializersProvider.getModule(
                listOf(
                    PaymentWitIdModulesProvider.deserializers,
                    ReaderConfigurationModuleProvider.deserializers,
                    TermsAndConditionsModulesProvider.deserializers,
                    ActivationCodeModulesProvider.deserializers,
                    TapOnPhoneModulesProvider.deserializers,
                    UsedReaderModuleProvider.typedValues(),
                    SubsidiaryAccountGsonAdapterDeclarations.gsonAdapterAppliers,
                    FeatureBuyReaderModuleProvider.gsonAdapterAppliers,
                    SelfManagmentModuleProvider.getDeserializers(),
                    PushNotificationFirebaseModulesProvider.deserializers,
                    Biometric.deserializers,
                    CapabilityModuleProvider.getDeserializers(),
                    ThirdPartyAccountGsonAdapterDeclarations.getGsonAdapterAppliers(),
                    UserDataModuleProvider.deserializers,
                    AccountInfoGsonAdapterDeclarations.deserializers,
                    VoucherConfigModuleProvider.deserializers,
                    ChatWebViewModuleProvider.typedValues(),
                    QrSupplementaryInfoGsonAdapterDeclarations.deserializers,
                    SocialTipModuleProvider.deserializers,
                    CloseAccountModuleProvider.getDeserializers(),
                )
            ) +
            AttestationModuleProvider.getModules("", AttestationConfiguration(3)) +
            FeatureRechargesPaymentWebViewModuleProvider.modules +
            CommissionsWebViewModuleProvider.modules +
            AppOnboardingModuleProvider.getModules() +
            RecoverPasswordModuleProvider.modules +
            PrinterInstructionsModuleProvider.modules +
            OnBoardingInternetConnectionModuleProvider.getModules() +
            OnboardingRegistrationModuleProvider.modules +
            NotificationManagerModulesProvider.modules +
            AnalyticsLoggerProvider.getModules() +
            AppReviewModuleProvider.getModules() +
            AnalyticsDynamicLinksFirebaseModuleProvider.modules +
            FeatureBuyReaderModuleProvider.modules +
            OnboardingLoginDataServiceImplementationModuleProvider.getModules() +
            WelcomeModuleProvider.modules +
            AnalyticsWebViewEventsFirebaseModuleProvider.modules +
            ReceiptShareModuleProvider.modules +
            VoucherConfigModuleProvider.modules +
            ChatWebViewModuleProvider.padList() +
            PaymentMethodsModuleProvider.modules +
            PaymentExternalModuleProvider.getModules() +
            TransactionConfirmationModuleProvider.modules +
            PdfReceiptModuleProvider.getModules() +
            OnboardingLoginLegacyRepositoryImplementationModuleProvider.getModules() +
            ReceiptLandingModuleProvider.getModules() +
            CvvModuleProvider.modules +
            SignatureModuleProvider.getModules() +
            NationalIdModuleProvider.getModules() +
            SendReceiptModuleProvider.getModules() +
            InstallmentsModuleProvider.getModules() +
            TransactionConfigurationModuleProvider.getModules() +
            SelectCategoryModuleProvider.modules +
            ImageSettingsModuleProvider.modules +
            ChooseColorModuleProvider.modules +
            PermissionModuleProvider.modules +
            CreateEditProductModuleProvider.modules +
            SaleWalletModuleProvider.modules +
            SaleCartModuleProvider.modules +
            CustomAmountModuleProvider.modules +
            UserDataModuleProvider.modules +
            OnboardingLoginLegacyRepositoryImplementationModuleProvider.getModules() +
            SecurityLevelModuleProvider.getModules() +
            HelpModuleProvider.getModules() +
            CrashLoggerImplementationModuleProvider.getModules() +
            ProfileModuleProvider.modules +
            DownloadReceiptModuleProvider.getModules() +
            PaymentTermsAndConditionsModuleProvider.getModules() +
            ChatModuleProvider.getModules("", "", "", "") +
            LoggerProvider.getModules() +
            SocialTipModuleProvider.modules +
            BinModuleProvider.modules).toMutableList()
        // ModuleDeclarations receives the full list, repeats included, before de-duplication. It
        // gets this mutable list itself, so anything it adds to or removes from the list also
        // reaches the distinct step below.
        ModuleDeclarations.declareModules(modules)

        // distinct keeps the first occurrence of each element by equals and hashCode and preserves
        // order. For example, the second FeatureBuyReaderModuleProvider.modules entries drop out
        // only if that property returns the same or equal module objects on both reads; if it
        // builds new ones each time, both copies stay and Koin is given their definitions twice.
        val uniqueModules = modules.distinct()
        // GlobalContext.get() throws unless a Koin application has already been started, so init
        // must run after Koin is started. Only the de-duplicated list is handed to Koin here, not
        // the original one.
        GlobalContext.get().loadModules(uniqueModules, false)

        // These hooks run in this fixed order, and only after loadModules returns, so any
        // definitions they look up in the global container are already present. Moving them above
        // the load would run them against a container that lacks this list.
        Biometric.init()
        // BiometricHardwareFeature appears only here, not in the module or deserializer lists,
        // while Biometric before it also supplies deserializers above.
        BiometricHardwareFeature.init()
        // OTPModuleProvider adds no module to the list; this call is its only use here.
        OTPModuleProvider.init()
        // TermsAndConditionsModuleProvider (singular Module) is a different object from
        // TermsAndConditionsModulesProvider, whose modules and deserializers are in the lists
        // above; only this init call reaches it.
        TermsAndConditionsModuleProvider.init()
    }
}
