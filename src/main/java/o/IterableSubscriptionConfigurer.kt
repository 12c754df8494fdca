package o

import org.koin.core.module.Module
import org.koin.core.definition.Kind
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import kotlin.jvm.internal.Reflection
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import support.EmptyValues as DigestFactory3
import org.koin.core.definition.BeanDefinition
import support.RootScopeQualifier as detachAndScrapAttachedViews

/**
 * Stateless singleton used as a one-argument function: it receives the module to fill and returns
 * the unit-like Unit.INSTANCE, so callers can pass it wherever a Function1<xorPad,
 * Unit> is expected.
 */
internal object IterableSubscriptionConfigurer : getGCoreServiceId(1), Function1<Module, Unit> {
    // Registers a factory definition for each type on the given module.
    override fun invoke(xorPad: Module): Unit {
        // Reassigned once per registration below; each definition is handed off through
        // FactoryInstanceFactory before the variable is overwritten, so only the next block ever reads the
        // current value.
        var mediaBrowserMediaItem: BeanDefinition<*>
        // Holds the last eight definitions, from PaymentAdditionalDataCvvViewModel to SaleViewModel; it plays the
        // same role as mediaBrowserMediaItem and the split into two variables has no effect on the
        // result.
        var mediaBrowserMediaItem2: BeanDefinition<*>
        // Takes the result of FactoryInstanceFactory for each definition and is passed to both calls that
        // follow it, so both calls in a block always receive the same object.
        var addListener: InstanceFactory<*>
        // Every definition uses the same first argument, null fourth argument,
        // Kind.Factory kind and DigestFactory3.createTranslationAppearAnimator; only the
        // class and the factory object differ from block to block.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CompanyPaymentViewModel2::class.java), null, CompanySessionFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        // The definition is wrapped before it reaches the module; the wrapper, not the raw
        // definition, is what gets registered and passed on in the next two calls.
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        // Registration happens here; KoinDefinition below receives the same wrapper afterwards, so it
        // runs on an object already attached to the module.
        xorPad.indexPrimaryType(addListener)
        // Keep this after the registration call in every block; reversing the two would hand
        // KoinDefinition a wrapper the module does not yet hold.
        KoinDefinition(xorPad, addListener)
        // CardlessConfirmationViewModel is bound to CardlessViewModelDefinition; the class named in
        // Reflection.CipherOutputStream and the factory object must stay paired, since swapping
        // them would build the wrong type for a lookup.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CardlessConfirmationViewModel::class.java), null, CardlessViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(LoginDataViewModel2::class.java), null, PaymentDialogFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentViewModel::class.java), null, ResultFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RechargeViewModel::class.java), null, RechargeViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(BillPaymentViewModel::class.java), null, BillPaymentViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // Classes here are registered under the names they carry, including ServicePaymentViewModel; the
        // factory paired with each class is what produces it.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(ServicePaymentViewModel::class.java), null, PaymentViewModelFactoryDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(CompanyDetailViewModel::class.java), null, CompanyDetailViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // Each block ends with the same three steps in the same order: wrap, register, then
        // KoinDefinition. A new type should copy all three.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(SuccessPaymentHolder::class.java), null, CompanySuccessPaymentFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentReceiptViewModel::class.java), null, ReceiptPresenterFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // RechargeViewModel and RechargeViewModel3 are distinct classes, so these registrations do
        // not collide with the one for RechargeViewModel above.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RechargeViewModel3::class.java), null, BalanceFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(TransportCardViewModel::class.java), null, TransportCardViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(DepositsViewModel::class.java), null, DepositsViewModelDefinition,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(LoginDataViewModel3::class.java), null, LoginDataRequestFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrWalletViewModel::class.java), null, QrWalletRequestFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // RecoverPasswordSuccessFragmentViewModel and QrSubsidiarySettingsViewModel in
        // the next block are separate keys with separate factories, QrAuthFactory and
        // QrSettingsFactory.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RecoverPasswordSuccessFragmentViewModel::class.java), null, QrAuthFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrSubsidiarySettingsViewModel::class.java), null, QrSettingsFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrSuccessModel::class.java), null, QrSuccessDataFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(QrPaymentViewModel::class.java), null, QrPaymentFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(RolesViewModel::class.java), null, ChipGroupFactory, Kind.Factory,
                DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(app.ItemsViewModel::class.java), null, ListAlignmentFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // InstallmentPlansViewModel, from another package, goes
        // through the same definition shape; nothing in this method treats it differently.
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(app.InstallmentPlansViewModel::class.java), null, FlowWrapperFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentViewModel2::class.java), null, TextProposalFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(TrackingDetailsViewModel::class.java), null, KeyMaterialFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(support.DepositDetailViewModel::class.java), null, PeekFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // From here on the second variable is used; the three-step sequence is the same as in the
        // blocks above.
        mediaBrowserMediaItem2 = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentAdditionalDataCvvViewModel::class.java), null, ChipSurfaceFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem2 = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(payment.PaymentAdditionalDataDniViewModel::class.java), null, CalendarFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem2 = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PaymentAdditionalDataViewModel::class.java), null, ImageButtonFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        mediaBrowserMediaItem2 = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(PrepaidCardSrc::class.java), null, PrepaidCardSrcFactory,
                Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // SaleViewModel is the last registration; adding a type means adding another
        // block before the return.
        mediaBrowserMediaItem2 = BeanDefinition(detachAndScrapAttachedViews.isValidPerfMetric.CipherOutputStream(),
                Reflection.getOrCreateKotlinClass(SaleViewModel::class.java), null, SaleViewModelFactory, Kind.Factory, DigestFactory3.createTranslationAppearAnimator)
        addListener = FactoryInstanceFactory(mediaBrowserMediaItem2)
        xorPad.indexPrimaryType(addListener)
        KoinDefinition(xorPad, addListener)
        // All registrations have run by this point; the returned value carries no data.
        return Unit
    }
}
