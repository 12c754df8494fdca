package o

import org.koin.core.module.Module as xorPad
import org.koin.core.definition.Kind as isInBackStack
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import kotlin.jvm.internal.Reflection
import org.koin.core.definition.KoinDefinition as PBKDF1Key
import org.koin.core.instance.FactoryInstanceFactory as getClearTotal
import org.koin.core.instance.InstanceFactory as onRequestDisplay
import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition as MediaBrowserMediaItem
import support.RootScopeQualifier as detachAndScrapAttachedViews

/**
 * Stateless singleton used as a one-argument function: it receives the module to fill and returns
 * the unit-like assertTerminated.INSTANCE, so callers can pass it wherever a Function1<xorPad,
 * assertTerminated> is expected.
 */
internal object IterableSubscriptionConfigurer : getGCoreServiceId(1), Function1<xorPad, Unit> {
    // Registers a factory definition for each type on the given module.
    override fun invoke(xorPad: xorPad): Unit {
        // Reassigned once per registration below; each definition is handed off through
        // getClearTotal before the variable is overwritten, so only the next block ever reads the
        // current value.
        var mediaBrowserMediaItem: MediaBrowserMediaItem<*>
        // Holds the last eight definitions, from PaymentAdditionalDataCvvViewModel to SaleViewModel; it plays the
        // same role as mediaBrowserMediaItem and the split into two variables has no effect on the
        // result.
        var mediaBrowserMediaItem2: MediaBrowserMediaItem<*>
        // Takes the result of getClearTotal for each definition and is passed to both calls that
        // follow it, so both calls in a block always receive the same object.
        var addListener: onRequestDisplay<*>
        // Every definition uses the same first argument, null fourth argument,
        // isInBackStack.Factory kind and DigestFactory3.createTranslationAppearAnimator; only the
        // class and the factory object differ from block to block.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CompanyPaymentViewModel2::class.java), null, CompanySessionFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        // The definition is wrapped before it reaches the module; the wrapper, not the raw
        // definition, is what gets registered and passed on in the next two calls.
        addListener = getClearTotal(mediaBrowserMediaItem)
        // Registration happens here; PBKDF1Key below receives the same wrapper afterwards, so it
        // runs on an object already attached to the module.
        xorPad.indexPrimaryType(addListener)
        // Keep this after the registration call in every block; reversing the two would hand
        // PBKDF1Key a wrapper the module does not yet hold.
        PBKDF1Key(xorPad, addListener)
        // CardlessConfirmationViewModel is bound to CardlessViewModelDefinition; the class named in
        // ClassLookup.CipherOutputStream and the factory object must stay paired, since swapping
        // them would build the wrong type for a lookup.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CardlessConfirmationViewModel::class.java), null, CardlessViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(LoginDataViewModel2::class.java), null, PaymentDialogFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentViewModel::class.java), null, ResultFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RechargeViewModel::class.java), null, RechargeViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(BillPaymentViewModel::class.java), null, BillPaymentViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // Classes here are registered under the names they carry, including ServicePaymentViewModel; the
        // factory paired with each class is what produces it.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(ServicePaymentViewModel::class.java), null, PaymentViewModelFactoryDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CompanyDetailViewModel::class.java), null, CompanyDetailViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // Each block ends with the same three steps in the same order: wrap, register, then
        // PBKDF1Key. A new type should copy all three.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(SuccessPaymentHolder::class.java), null, CompanySuccessPaymentFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentReceiptViewModel::class.java), null, ReceiptPresenterFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // RechargeViewModel and RechargeViewModel3 are distinct classes, so these registrations do
        // not collide with the one for RechargeViewModel above.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RechargeViewModel3::class.java), null, BalanceFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(TransportCardViewModel::class.java), null, TransportCardViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(DepositsViewModel::class.java), null, DepositsViewModelDefinition,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(LoginDataViewModel3::class.java), null, LoginDataRequestFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrWalletViewModel::class.java), null, QrWalletRequestFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // RecoverPasswordSuccessFragmentViewModel and QrSubsidiarySettingsViewModel in
        // the next block are separate keys with separate factories, QrAuthFactory and
        // QrSettingsFactory.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RecoverPasswordSuccessFragmentViewModel::class.java), null, QrAuthFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrSubsidiarySettingsViewModel::class.java), null, QrSettingsFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrSuccessModel::class.java), null, QrSuccessDataFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrPaymentViewModel::class.java), null, QrPaymentFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RolesViewModel::class.java), null, ChipGroupFactory, isInBackStack.Factory,
                DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(app.ItemsViewModel::class.java), null, ListAlignmentFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // InstallmentPlansViewModel, from another package, goes
        // through the same definition shape; nothing in this method treats it differently.
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(app.InstallmentPlansViewModel::class.java), null, FlowWrapperFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentViewModel2::class.java), null, TextProposalFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(TrackingDetailsViewModel::class.java), null, KeyMaterialFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(support.DepositDetailViewModel::class.java), null, PeekFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // From here on the second variable is used; the three-step sequence is the same as in the
        // blocks above.
        mediaBrowserMediaItem2 = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentAdditionalDataCvvViewModel::class.java), null, ChipSurfaceFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem2 = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(payment.PaymentAdditionalDataDniViewModel::class.java), null, CalendarFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem2 = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentAdditionalDataViewModel::class.java), null, ImageButtonFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        mediaBrowserMediaItem2 = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PrepaidCardSrc::class.java), null, PrepaidCardSrcFactory,
                isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // SaleViewModel is the last registration; adding a type means adding another
        // block before the return.
        mediaBrowserMediaItem2 = MediaBrowserMediaItem(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(SaleViewModel::class.java), null, SaleViewModelFactory, isInBackStack.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = getClearTotal(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        PBKDF1Key(xorPad, addListener)
        // All registrations have run by this point; the returned value carries no data.
        return Unit
    }
}
