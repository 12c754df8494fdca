package o

import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential
import support.RootScopeQualifier as RootScope
import support.EmptyValues as EmptyTypeList
import org.koin.core.definition.BeanDefinition
import support.ClassReferences as StepKeys
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import support.register as attach
import support.eager as hasExtras
import support.eagerFactories as steps
import o.CacheUpdater as PadTypeG
import o.LoginViewModel as PadTypeDn
import o.UserSessionFactory as PadStep23
import o.DepositAccountViewModel as PadTypeDm
import o.PaymentAccountFactory as PadStep27
import o.SubsidiaryAccountLoader as PadStep1Product
import o.FacturatorHolder as PadTypeDh
import o.CompanyPaymentViewModel as PadTypeJ
import o.StaffViewModel as PadTypeN
import o.TrackingViewModel as PadTypeM
import payment.CardsLoader as PadStep10Product
import o.CredentialProvider.Companion.instance as PadStep17
import o.AccountFetcher as PadStep16Product
import o.CountriesViewModel as PadTypeDo
import o.CurrencyProvider as PadTypeB
import o.CurrencyProviderFactory as PadStep3
import o.ItemListListener as PadTypeH
import o.CurrencyProviderFactory2 as PadStep25
import o.DataProvider as PadTypeF1
import o.TransactionSummaryConfigFactory as PadStep24
import o.LoginDataHolder as PadStep22Product
import o.LoginServiceFactory as PadStep22
import o.SessionLoader as PadTypeDl
import o.LocalSettingsFactory as PadStep21
import o.DepositsManager as PadStep29Product
import o.DepositsFactory as PadStep29
import o.PaymentButtonViewModel as PadStep2Product
import o.PaymentButtonSessionFactory.Companion.instance as PadStep2
import o.FinancingCostManager as PadStep5Product
import o.FinancingCostFactory as PadStep5
import o.WalletPaymentOptions as WalletOptions
import o.CashPaymentFactory as WalletOptionsStep
import com.telvavel.ixvaza.deserializers.v2.MovementAmountDeserializer as MovementAmountReader
import o.MovementAmountDeserializerFunction as MovementAmountStep

/**
 * Implements the function type (Module) -> Unit, so this object can be passed wherever a pad
 * configuration lambda is expected. Invoking it is the same as calling populate.
 */
internal object PadPopulator : (Module) -> Unit {
    override fun invoke(pad: Module) {
        populate(pad)
    }

    // The first four steps build a new instance on every request; the rest are shared
    // singletons that are also queued for eager creation when the pad asks for it.
    fun populate(pad: Module) {
        // Each step is keyed by a class through StepKeys.keyOf, and every key in this method is a
        // different class. Reusing a class here would give two steps the same key under the same
        // root qualifier. The third argument is null for every step, and the last is always the
        // empty type list.
        val step1 = FactoryInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeB::class.java), null, PadStep3, Kind.Factory, EmptyTypeList.INSTANCE))
        // Every step follows the same order: attach to the pad, then optionally queue it, then
        // wrap it in KoinDefinition. Keep that sequence when adding a step, so the pad already
        // holds the step before anything else sees it.
        pad.attach(step1)
        // The KoinDefinition instance is never stored. It is constructed only for the work its
        // constructor does with the pad and the step.
        KoinDefinition(pad, step1)

        val step2 = FactoryInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeG::class.java), null, PadStep15, Kind.Factory, EmptyTypeList.INSTANCE))
        pad.attach(step2)
        KoinDefinition(pad, step2)

        val step3 = FactoryInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeH::class.java), null, PadStep25, Kind.Factory, EmptyTypeList.INSTANCE))
        pad.attach(step3)
        KoinDefinition(pad, step3)

        val step4 = FactoryInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeF1::class.java), null, PadStep24, Kind.Factory, EmptyTypeList.INSTANCE))
        pad.attach(step4)
        KoinDefinition(pad, step4)

        // From here on the steps are SingleInstanceFactory with Kind.Singleton, unlike the
        // FactoryInstanceFactory and Kind.Factory pairs above. A new entry should use the same kind
        // of wrapper and the same kind value as its group.
        val step5 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeDn::class.java), null, PadStep23, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step5)
        // The step goes into pad.steps only when the pad reports hasExtras. When hasExtras is
        // false, the step is still attached and registered, just not queued.
        if (pad.hasExtras) {
            pad.steps.add(step5)
        }
        // Registration runs whether or not the step was queued, so every step here is registered
        // exactly once per populate call.
        KoinDefinition(pad, step5)

        val step6 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep22Product::class.java), null, PadStep22, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step6)
        if (pad.hasExtras) {
            pad.steps.add(step6)
        }
        KoinDefinition(pad, step6)

        val step7 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeDl::class.java), null, PadStep21, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step7)
        if (pad.hasExtras) {
            pad.steps.add(step7)
        }
        KoinDefinition(pad, step7)

        val step8 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeDm::class.java), null, PadStep27, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step8)
        if (pad.hasExtras) {
            pad.steps.add(step8)
        }
        KoinDefinition(pad, step8)

        val step9 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep29Product::class.java), null, PadStep29, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step9)
        if (pad.hasExtras) {
            pad.steps.add(step9)
        }
        KoinDefinition(pad, step9)

        val step10 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep1Product::class.java), null, PadStep1, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step10)
        if (pad.hasExtras) {
            pad.steps.add(step10)
        }
        KoinDefinition(pad, step10)

        val step11 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep2Product::class.java), null, PadStep2, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step11)
        if (pad.hasExtras) {
            pad.steps.add(step11)
        }
        KoinDefinition(pad, step11)

        val step12 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep5Product::class.java), null, PadStep5, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step12)
        if (pad.hasExtras) {
            pad.steps.add(step12)
        }
        KoinDefinition(pad, step12)

        val step13 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(WalletOptions::class.java), null, WalletOptionsStep, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step13)
        if (pad.hasExtras) {
            pad.steps.add(step13)
        }
        KoinDefinition(pad, step13)

        val step14 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(MovementAmountReader::class.java), null, MovementAmountStep, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step14)
        if (pad.hasExtras) {
            pad.steps.add(step14)
        }
        KoinDefinition(pad, step14)

        val step15 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep10Product::class.java), null, PadStep10, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step15)
        if (pad.hasExtras) {
            pad.steps.add(step15)
        }
        KoinDefinition(pad, step15)

        // Slots 16 and 17 (PadTypeK/PadStep6, PadTypeP/PadStep8) and 23 to 25 (PadTypeDk/PadStep20,
        // PadTypeL/PadStep18, PadStep19Product/PadStep19) stay empty: their keys and definitions are named
        // nowhere else, and no definition that built code asks for is left to fill them (README).

        val step18 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeDo::class.java), null, PadStep9, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step18)
        if (pad.hasExtras) {
            pad.steps.add(step18)
        }
        KoinDefinition(pad, step18)

        val step19 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeDh::class.java), null, PadStep11, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step19)
        if (pad.hasExtras) {
            pad.steps.add(step19)
        }
        KoinDefinition(pad, step19)

        val step20 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeJ::class.java), null, PadStep12, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step20)
        if (pad.hasExtras) {
            pad.steps.add(step20)
        }
        KoinDefinition(pad, step20)

        // The session store that CompanyPaymentViewModel (step 20) takes: one for the whole program.
        val sessionStep = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(SessionStore::class.java), null, { DefaultSessionStore() }, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(sessionStep)
        if (pad.hasExtras) {
            pad.steps.add(sessionStep)
        }
        KoinDefinition(pad, sessionStep)

        val step21 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeN::class.java), null, PadStep13, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step21)
        if (pad.hasExtras) {
            pad.steps.add(step21)
        }
        KoinDefinition(pad, step21)

        val step22 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadTypeM::class.java), null, PadStep14, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step22)
        if (pad.hasExtras) {
            pad.steps.add(step22)
        }
        KoinDefinition(pad, step22)

        // Slots 23 to 25 stay empty (see above).

        val step26 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(PadStep16Product::class.java), null, PadStep16, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step26)
        if (pad.hasExtras) {
            pad.steps.add(step26)
        }
        KoinDefinition(pad, step26)

        // This step is keyed by OAuthCredential from the onboarding authentication public package
        // rather than by a type in this package. It is otherwise built exactly like the other
        // singleton steps.
        val step27 = SingleInstanceFactory(BeanDefinition(RootScope.rootQualifier(), StepKeys.keyOf(OAuthCredential::class.java), null, PadStep17, Kind.Singleton, EmptyTypeList.INSTANCE))
        pad.attach(step27)
        if (pad.hasExtras) {
            pad.steps.add(step27)
        }
        // Calling populate twice on the same pad repeats every attach, queue and registration, and
        // nothing in this method checks whether a step is already present.
        KoinDefinition(pad, step27)
    }
}
