/*
 * Declares dependency-injection entries for attestation, cloud messaging, interceptors, service
 * generators, hosts, resources, presenters, file wrappers and logging, and adds them to a Koin
 * module handed in by the caller. The object is a one-argument function, so it can be passed
 * wherever a module declaration block is expected, and invoking it runs registerDefinitions once
 * on that module. Most entries are built by hand in the same order: a BeanDefinition, an instance
 * factory chosen by kind, registration on the module, eager queuing for singletons, and a
 * KoinDefinition wrapper. Only the attestation entry gains extra bound types, and the last four
 * entries use the module's own single and factory helpers. Definition objects are only passed
 * along here, never called; Koin calls them later, on lookup or when it creates eager instances.
 */
package o

import android.content.res.Resources

import checkout.sendReceipt.SendReceiptMVP

import com.telvavel.ixvaza.config.ConsumerInterceptors
import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.core.V4ServiceGenerator
import com.telvavel.ixvaza.responseAdapter.NetworkResponseAdapterFactory
import com.telvavel.ixvaza.core.sse.SSEInterceptor
import com.ixvaza.attestation.AttestationHandler
import com.ixvaza.attestationPublic.listeners.FailedRemoteAttestationListener
import com.ixvaza.core.security.integrityverifier.service.SecureService
import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.endpoints.EndpointValidator
import com.ixvaza.network.host.AllEditableHosts
import com.ixvaza.network.host.Environment
import com.ixvaza.payments.transaction.core.koinDI.ServiceGeneratorModuleNetworkErrorHandler
import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import com.ixvaza.network.host.EditableHostProvider
import com.ixvaza.network.host.HostFactory
import com.ixvaza.network.host.HostProvider
import com.ixvaza.cps.others.io.FileWrapperFactory
import com.ixvaza.repository.cloudMessaging.CloudMessagingIndigitallConfig
import com.services.geopagos.core.SessionExpirer


import signature.MaterialSignatureContract
import org.koin.core.module.Module
import org.koin.core.definition.Kind
import support.LambdaBase
import kotlin.Unit
import support.ClassReferences
import org.koin.core.definition.KoinDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.FactoryInstanceFactory
import support.RootScopeQualifier as ScopeCatalog
import org.koin.core.instance.SingleInstanceFactory
import support.createdAtStart
import support.DefinitionBindings
import support.registerFactory
import support.EmptyValues

/**
 * Registers singleton and factory definitions on a [Module].
 */
internal object ServiceRegistrationBlock : LambdaBase(1), Function1<Module, Unit> {

    /**
     * Receives the module being declared and returns Unit to satisfy Function1<Module, Unit>; the
     * arity of 1 passed to LambdaBase matches this single parameter.
     */
    override fun invoke(p1: Module): Unit {
        registerDefinitions(p1)
        return Unit
    }

    /**
     * Registers every definition in this block on the given module, in source order. Each
     * definition gets a BeanDefinition holding its scope, its primary type, an optional qualifier,
     * the definition object, its kind and its secondary types. That spec is wrapped in a
     * SingleInstanceFactory or a FactoryInstanceFactory, depending on the kind. Every
     * definition here uses the root scope qualifier and starts with an empty secondary-type list.
     */
    fun registerDefinitions(module: Module) {
        // AttestationHandlerFactory is handed over as the definition object, not called. Koin runs
        // it the first time AttestationHandler is resolved, or at start when the module is eager,
        // and then keeps that one instance for every later lookup.
        val attestationDefinition = AttestationHandlerFactory
        // The root scope qualifier is fetched again for each entry rather than kept in one local.
        // Every entry lands in the root scope, so it resolves from any scope that falls back to
        // the root.
        val attestationScope = ScopeCatalog.accessor.rootScopeQualifier()
        val attestationKind = Kind.Singleton
        val attestationSecondaryTypes = EmptyValues.list
        // The primary type and the qualifier together form the lookup key, so an unnamed request
        // for AttestationHandler finds this entry.
        val attestationType = ClassReferences.kotlinClass(AttestationHandler::class.java)
        // The null third argument makes this the unnamed AttestationHandler entry. The empty
        // secondary list means that, until bindAll runs below, AttestationHandler is the only type
        // this entry answers to.
        val attestationSpec = BeanDefinition(attestationScope, attestationType, null, attestationDefinition, attestationKind, attestationSecondaryTypes)
        // A Singleton kind is paired with SingleInstanceFactory. Keeping the kind and the
        // factory class in step matters, because the eager-creation check below is written only
        // for singleton entries.
        val attestationFactory = SingleInstanceFactory(attestationSpec)
        // Registration makes the factory findable by its key; the instance itself is still not
        // created at this point.
        module.registerFactory(attestationFactory)
        // Singletons are also queued for eager creation when the module creates its instances at start.
        if (module.createdAtStart) {
            module.eagerInstances.add(attestationFactory)
        }
        // bindAll adds three more types that resolve to the same singleton. For example,
        // get<FailedRemoteAttestationListener>() returns the very object that
        // get<AttestationHandler>() returns, so callers of any of the four types share one
        // instance and its state. Without this call, lookups of those three types would find no
        // entry in this block.
        DefinitionBindings.bindAll(
            KoinDefinition(module, attestationFactory),
            arrayOf(
                ClassReferences.kotlinClass(com.ixvaza.attestationPublic.AttestationDecider::class.java),
                ClassReferences.kotlinClass(com.ixvaza.attestationPublic.listeners.FailedLocalAttestationListener::class.java),
                ClassReferences.kotlinClass(FailedRemoteAttestationListener::class.java)
            )
        )

        // The cloud messaging config is a plain singleton with no bound types, so it answers only
        // to its own type.
        val cloudMessagingDefinition = CloudMessagingConfigFactory
        val cloudMessagingScope = ScopeCatalog.accessor.rootScopeQualifier()
        val cloudMessagingKind = Kind.Singleton
        val cloudMessagingSecondaryTypes = EmptyValues.list
        val cloudMessagingType = ClassReferences.kotlinClass(CloudMessagingIndigitallConfig::class.java)
        val cloudMessagingSpec = BeanDefinition(cloudMessagingScope, cloudMessagingType, null, cloudMessagingDefinition, cloudMessagingKind, cloudMessagingSecondaryTypes)
        val cloudMessagingFactory = SingleInstanceFactory(cloudMessagingSpec)
        module.registerFactory(cloudMessagingFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(cloudMessagingFactory)
        }
        // The KoinDefinition built here is not kept. With no binds applied to it, it does not
        // change how the entry resolves.
        KoinDefinition(module, cloudMessagingFactory)

        // SecureService is created once and shared. With createdAtStart it is built when Koin
        // starts instead of on first use, so an exception from SecureServiceProvider would surface
        // at start.
        val secureServiceDefinition = SecureServiceProvider
        val secureServiceScope = ScopeCatalog.accessor.rootScopeQualifier()
        val secureServiceKind = Kind.Singleton
        val secureServiceSecondaryTypes = EmptyValues.list
        val secureServiceType = ClassReferences.kotlinClass(SecureService::class.java)
        val secureServiceSpec = BeanDefinition(secureServiceScope, secureServiceType, null, secureServiceDefinition, secureServiceKind, secureServiceSecondaryTypes)
        val secureServiceFactory = SingleInstanceFactory(secureServiceSpec)
        module.registerFactory(secureServiceFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(secureServiceFactory)
        }
        KoinDefinition(module, secureServiceFactory)

        // The SSE interceptor is a single shared object, so every component that resolves
        // SSEInterceptor holds the same instance.
        val sseDefinition = SseInterceptorFactory
        val sseScope = ScopeCatalog.accessor.rootScopeQualifier()
        val sseKind = Kind.Singleton
        val sseSecondaryTypes = EmptyValues.list
        val sseType = ClassReferences.kotlinClass(SSEInterceptor::class.java)
        val sseSpec = BeanDefinition(sseScope, sseType, null, sseDefinition, sseKind, sseSecondaryTypes)
        val sseFactory = SingleInstanceFactory(sseSpec)
        module.registerFactory(sseFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(sseFactory)
        }
        KoinDefinition(module, sseFactory)

        // This unnamed ConsumerInterceptors entry and the named one below have the same type, and
        // Koin tells them apart only by qualifier. get<ConsumerInterceptors>() yields the
        // InterceptorChainBuilder result, while
        // get<ConsumerInterceptors>(named("AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION")) yields the
        // WebClientInterceptorChainFactory result.
        val consumerInterceptorsDefinition = InterceptorChainBuilder
        val consumerInterceptorsScope = ScopeCatalog.accessor.rootScopeQualifier()
        val consumerInterceptorsKind = Kind.Singleton
        val consumerInterceptorsSecondaryTypes = EmptyValues.list
        val consumerInterceptorsType = ClassReferences.kotlinClass(ConsumerInterceptors::class.java)
        val consumerInterceptorsSpec = BeanDefinition(consumerInterceptorsScope, consumerInterceptorsType, null, consumerInterceptorsDefinition, consumerInterceptorsKind, consumerInterceptorsSecondaryTypes)
        val consumerInterceptorsFactory = SingleInstanceFactory(consumerInterceptorsSpec)
        module.registerFactory(consumerInterceptorsFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(consumerInterceptorsFactory)
        }
        KoinDefinition(module, consumerInterceptorsFactory)

        // Every lookup site must use this exact string. A request under a different name finds no
        // entry and does not fall back to the unnamed chain above.
        val unauthenticatedQualifier: Qualifier = StringQualifier("AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION")
        val unauthenticatedDefinition = WebClientInterceptorChainFactory
        val unauthenticatedScope = ScopeCatalog.accessor.rootScopeQualifier()
        val unauthenticatedKind = Kind.Singleton
        val unauthenticatedSecondaryTypes = EmptyValues.list
        // The type is the same as the unnamed entry's, so dropping the qualifier would give both
        // entries the same key.
        val unauthenticatedType = ClassReferences.kotlinClass(ConsumerInterceptors::class.java)
        // Unlike the other specs above, this one carries a qualifier in the third position.
        val unauthenticatedSpec = BeanDefinition(unauthenticatedScope, unauthenticatedType, unauthenticatedQualifier, unauthenticatedDefinition, unauthenticatedKind, unauthenticatedSecondaryTypes)
        val unauthenticatedFactory = SingleInstanceFactory(unauthenticatedSpec)
        module.registerFactory(unauthenticatedFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(unauthenticatedFactory)
        }
        KoinDefinition(module, unauthenticatedFactory)

        // The default ServiceGenerator is created once. Any per-request entry that
        // DefaultServiceGeneratorFactory resolves while building it is therefore resolved only at
        // that moment and then stays fixed inside the generator.
        val networkServicesDefinition = DefaultServiceGeneratorFactory
        val networkServicesScope = ScopeCatalog.accessor.rootScopeQualifier()
        val networkServicesKind = Kind.Singleton
        val networkServicesSecondaryTypes = EmptyValues.list
        val networkServicesType = ClassReferences.kotlinClass(ServiceGenerator::class.java)
        val networkServicesSpec = BeanDefinition(networkServicesScope, networkServicesType, null, networkServicesDefinition, networkServicesKind, networkServicesSecondaryTypes)
        val networkServicesFactory = SingleInstanceFactory(networkServicesSpec)
        module.registerFactory(networkServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(networkServicesFactory)
        }
        KoinDefinition(module, networkServicesFactory)

        // The V4 and authenticator generators are wired like the default one above, on this block's
        // hosts, interceptors and response adapter factory; nothing else registered them, and the
        // payment and login repositories ask for both without a name.
        val v4ServicesSpec = BeanDefinition(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(V4ServiceGenerator::class.java), null, V4ServiceGeneratorFactory, Kind.Singleton, EmptyValues.list)
        // V4ServiceGenerator and AuthenticatorServiceGenerator are separate types, each with its
        // own singleton entry. No generator entry here binds to another generator's type, so each
        // type returns only its own instance.
        val v4ServicesFactory = SingleInstanceFactory(v4ServicesSpec)
        module.registerFactory(v4ServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(v4ServicesFactory)
        }
        KoinDefinition(module, v4ServicesFactory)

        // Like the other singletons, this generator is built at most once per Koin instance,
        // either on first lookup or at start.
        val authServicesSpec = BeanDefinition(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(AuthenticatorServiceGenerator::class.java), null, AuthServiceGeneratorFactory, Kind.Singleton, EmptyValues.list)
        val authServicesFactory = SingleInstanceFactory(authServicesSpec)
        module.registerFactory(authServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(authServicesFactory)
        }
        KoinDefinition(module, authServicesFactory)

        // The three generators ask for their Gson adapters as a List without a name: the app's own (TypeAdapterRegistry),
        // which adds the platform's list and every adapter that a module registers.
        val adaptersSpec = BeanDefinition(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(List::class.java), null, TypeAdapterRegistry(emptyList()), Kind.Singleton, EmptyValues.list)
        // Koin keys this entry by the erased List class, so every unnamed request for a List lands
        // here, whatever the element type. Unlike the object definitions elsewhere,
        // TypeAdapterRegistry is constructed while this block runs, with an empty list argument;
        // the adapters themselves are produced only when the entry resolves.
        val adaptersFactory = SingleInstanceFactory(adaptersSpec)
        module.registerFactory(adaptersFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(adaptersFactory)
        }
        KoinDefinition(module, adaptersFactory)

        // The response adapter factory below reads its status-code key under this name.
        val statusCodeKeySpec = BeanDefinition(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(String::class.java), StringQualifier("INJECTED_STATUS_CODE_KEY"), StatusCodeFunction, Kind.Singleton, EmptyValues.list)
        // The name keeps this String apart from any other String entry, and get<String>() without
        // the qualifier does not reach it. StatusCodeFunction runs once, and its result is reused
        // by each NetworkResponseAdapterFactory built later.
        val statusCodeKeyFactory = SingleInstanceFactory(statusCodeKeySpec)
        module.registerFactory(statusCodeKeyFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(statusCodeKeyFactory)
        }
        KoinDefinition(module, statusCodeKeyFactory)

        // Each NetworkResponseAdapterFactory lookup runs NetworkResponseAdapterFunction again. A
        // singleton that takes one at creation keeps that instance for its whole life.
        val networkFactoryDefinition = NetworkResponseAdapterFunction
        val networkFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        // From here on, Factory kinds pair with FactoryInstanceFactory. These entries are never
        // added to the eager list, whatever createdAtStart says. Each resolution of the type runs
        // the definition again, so callers get a fresh instance and share no state through it.
        val networkFactoryKind = Kind.Factory
        val networkFactorySecondaryTypes = EmptyValues.list
        val networkFactoryType = ClassReferences.kotlinClass(NetworkResponseAdapterFactory::class.java)
        val networkFactorySpec = BeanDefinition(networkFactoryScope, networkFactoryType, null, networkFactoryDefinition, networkFactoryKind, networkFactorySecondaryTypes)
        // This is a per-request entry and needs no createdAtStart check. Switching the kind to
        // Singleton would also mean switching to SingleInstanceFactory and adding the
        // eager-queue step, as done for the singleton entries.
        val networkFactoryFactory = FactoryInstanceFactory(networkFactorySpec)
        module.registerFactory(networkFactoryFactory)
        KoinDefinition(module, networkFactoryFactory)

        // EndpointValidator is per request, so every component that looks one up gets its own
        // validator, and Koin caches none.
        val endpointValidatorDefinition = EndpointValidatorFactory
        val endpointValidatorScope = ScopeCatalog.accessor.rootScopeQualifier()
        val endpointValidatorKind = Kind.Factory
        val endpointValidatorSecondaryTypes = EmptyValues.list
        val endpointValidatorType = ClassReferences.kotlinClass(EndpointValidator::class.java)
        val endpointValidatorSpec = BeanDefinition(endpointValidatorScope, endpointValidatorType, null, endpointValidatorDefinition, endpointValidatorKind, endpointValidatorSecondaryTypes)
        val endpointValidatorFactory = FactoryInstanceFactory(endpointValidatorSpec)
        module.registerFactory(endpointValidatorFactory)
        KoinDefinition(module, endpointValidatorFactory)

        // HostFactory, EditableHostProvider and AllEditableHosts are rebuilt on every lookup. Only
        // code that looks them up again gets a new instance; a singleton keeps the one it received
        // when it was created.
        val hostFactoryDefinition = HostFactoryProvider
        val hostFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val hostFactoryKind = Kind.Factory
        val hostFactorySecondaryTypes = EmptyValues.list
        val hostFactoryType = ClassReferences.kotlinClass(HostFactory::class.java)
        val hostFactorySpec = BeanDefinition(hostFactoryScope, hostFactoryType, null, hostFactoryDefinition, hostFactoryKind, hostFactorySecondaryTypes)
        val hostFactoryFactory = FactoryInstanceFactory(hostFactorySpec)
        module.registerFactory(hostFactoryFactory)
        KoinDefinition(module, hostFactoryFactory)

        // get<EditableHostProvider>() runs HostProviderCreator each time and returns what it
        // builds.
        val editableHostProviderDefinition = HostProviderCreator
        val editableHostProviderScope = ScopeCatalog.accessor.rootScopeQualifier()
        val editableHostProviderKind = Kind.Factory
        val editableHostProviderSecondaryTypes = EmptyValues.list
        val editableHostProviderType = ClassReferences.kotlinClass(EditableHostProvider::class.java)
        val editableHostProviderSpec = BeanDefinition(editableHostProviderScope, editableHostProviderType, null, editableHostProviderDefinition, editableHostProviderKind, editableHostProviderSecondaryTypes)
        val editableHostProviderFactory = FactoryInstanceFactory(editableHostProviderSpec)
        module.registerFactory(editableHostProviderFactory)
        KoinDefinition(module, editableHostProviderFactory)

        // get<AllEditableHosts>() runs HostListFactory on each lookup.
        val allEditableHostsDefinition = HostListFactory
        val allEditableHostsScope = ScopeCatalog.accessor.rootScopeQualifier()
        val allEditableHostsKind = Kind.Factory
        val allEditableHostsSecondaryTypes = EmptyValues.list
        val allEditableHostsType = ClassReferences.kotlinClass(AllEditableHosts::class.java)
        val allEditableHostsSpec = BeanDefinition(allEditableHostsScope, allEditableHostsType, null, allEditableHostsDefinition, allEditableHostsKind, allEditableHostsSecondaryTypes)
        val allEditableHostsFactory = FactoryInstanceFactory(allEditableHostsSpec)
        module.registerFactory(allEditableHostsFactory)
        KoinDefinition(module, allEditableHostsFactory)

        // SessionExpirer uses the singleton pattern among the per-request entries, so one expirer
        // is shared by every caller and can be created eagerly.
        val sessionExpirerDefinition = SessionExpirerCreator
        val sessionExpirerScope = ScopeCatalog.accessor.rootScopeQualifier()
        val sessionExpirerKind = Kind.Singleton
        val sessionExpirerSecondaryTypes = EmptyValues.list
        val sessionExpirerType = ClassReferences.kotlinClass(SessionExpirer::class.java)
        val sessionExpirerSpec = BeanDefinition(sessionExpirerScope, sessionExpirerType, null, sessionExpirerDefinition, sessionExpirerKind, sessionExpirerSecondaryTypes)
        val sessionExpirerFactory = SingleInstanceFactory(sessionExpirerSpec)
        module.registerFactory(sessionExpirerFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(sessionExpirerFactory)
        }
        KoinDefinition(module, sessionExpirerFactory)

        // ResourcesProvider runs on each Resources lookup, and Koin hands back its result without
        // caching it.
        val resourcesDefinition = ResourcesProvider
        val resourcesScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourcesKind = Kind.Factory
        val resourcesSecondaryTypes = EmptyValues.list
        val resourcesType = ClassReferences.kotlinClass(Resources::class.java)
        val resourcesSpec = BeanDefinition(resourcesScope, resourcesType, null, resourcesDefinition, resourcesKind, resourcesSecondaryTypes)
        val resourcesFactory = FactoryInstanceFactory(resourcesSpec)
        module.registerFactory(resourcesFactory)
        KoinDefinition(module, resourcesFactory)

        // The entry is keyed by HostProvider, so get<HostProvider>() runs HostProviderFunction.
        val resourceLookupDefinition = HostProviderFunction
        val resourceLookupScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourceLookupKind = Kind.Factory
        val resourceLookupSecondaryTypes = EmptyValues.list
        // HostProvider and MoneyFormatter follow the same per-request pattern as Resources.
        val resourceLookupType = ClassReferences.kotlinClass(HostProvider::class.java)
        val resourceLookupSpec = BeanDefinition(resourceLookupScope, resourceLookupType, null, resourceLookupDefinition, resourceLookupKind, resourceLookupSecondaryTypes)
        val resourceLookupFactory = FactoryInstanceFactory(resourceLookupSpec)
        module.registerFactory(resourceLookupFactory)
        KoinDefinition(module, resourceLookupFactory)

        // get<MoneyFormatter>() runs MoneyConverterCreator on every call.
        val resourceFormatterDefinition = MoneyConverterCreator
        val resourceFormatterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourceFormatterKind = Kind.Factory
        val resourceFormatterSecondaryTypes = EmptyValues.list
        val resourceFormatterType = ClassReferences.kotlinClass(MoneyFormatter::class.java)
        val resourceFormatterSpec = BeanDefinition(resourceFormatterScope, resourceFormatterType, null, resourceFormatterDefinition, resourceFormatterKind, resourceFormatterSecondaryTypes)
        val resourceFormatterFactory = FactoryInstanceFactory(resourceFormatterSpec)
        module.registerFactory(resourceFormatterFactory)
        KoinDefinition(module, resourceFormatterFactory)

        // Each lookup of MaterialSignatureContract.Presenter builds a new presenter with
        // SignaturePresenterCreator, so no presenter state carries over from one holder to the
        // next.
        val signaturePresenterDefinition = SignaturePresenterCreator
        val signaturePresenterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val signaturePresenterKind = Kind.Factory
        val signaturePresenterSecondaryTypes = EmptyValues.list
        val signaturePresenterType = ClassReferences.kotlinClass(MaterialSignatureContract.Presenter::class.java)
        val signaturePresenterSpec = BeanDefinition(signaturePresenterScope, signaturePresenterType, null, signaturePresenterDefinition, signaturePresenterKind, signaturePresenterSecondaryTypes)
        val signaturePresenterFactory = FactoryInstanceFactory(signaturePresenterSpec)
        module.registerFactory(signaturePresenterFactory)
        KoinDefinition(module, signaturePresenterFactory)

        // get<MoneyConverter2>() runs ConfigFactory.
        val signatureStoreDefinition = ConfigFactory
        val signatureStoreScope = ScopeCatalog.accessor.rootScopeQualifier()
        val signatureStoreKind = Kind.Factory
        val signatureStoreSecondaryTypes = EmptyValues.list
        // MoneyConverter2 is per request. Each lookup gets a new instance.
        val signatureStoreType = ClassReferences.kotlinClass(MoneyConverter2::class.java)
        val signatureStoreSpec = BeanDefinition(signatureStoreScope, signatureStoreType, null, signatureStoreDefinition, signatureStoreKind, signatureStoreSecondaryTypes)
        val signatureStoreFactory = FactoryInstanceFactory(signatureStoreSpec)
        module.registerFactory(signatureStoreFactory)
        KoinDefinition(module, signatureStoreFactory)

        // SendReceiptMVP.Presenter works the same way: SendReceiptPresenterFactory builds a new
        // presenter on each lookup.
        val sendReceiptPresenterDefinition = SendReceiptPresenterFactory
        val sendReceiptPresenterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val sendReceiptPresenterKind = Kind.Factory
        val sendReceiptPresenterSecondaryTypes = EmptyValues.list
        val sendReceiptPresenterType = ClassReferences.kotlinClass(SendReceiptMVP.Presenter::class.java)
        val sendReceiptPresenterSpec = BeanDefinition(sendReceiptPresenterScope, sendReceiptPresenterType, null, sendReceiptPresenterDefinition, sendReceiptPresenterKind, sendReceiptPresenterSecondaryTypes)
        val sendReceiptPresenterFactory = FactoryInstanceFactory(sendReceiptPresenterSpec)
        module.registerFactory(sendReceiptPresenterFactory)
        KoinDefinition(module, sendReceiptPresenterFactory)

        // Each ResultHandler lookup runs ContextHolderCreator again.
        val receiptSenderDefinition = ContextHolderCreator
        val receiptSenderScope = ScopeCatalog.accessor.rootScopeQualifier()
        val receiptSenderKind = Kind.Factory
        val receiptSenderSecondaryTypes = EmptyValues.list
        val receiptSenderType = ClassReferences.kotlinClass(ResultHandler::class.java)
        val receiptSenderSpec = BeanDefinition(receiptSenderScope, receiptSenderType, null, receiptSenderDefinition, receiptSenderKind, receiptSenderSecondaryTypes)
        val receiptSenderFactory = FactoryInstanceFactory(receiptSenderSpec)
        module.registerFactory(receiptSenderFactory)
        KoinDefinition(module, receiptSenderFactory)

        // LogContextFactory is one shared instance. Its definition runs only when it resolves, so
        // it can depend on entries registered later in this block, such as the Logger single at
        // the end.
        val logContextFactoryDefinition = LogContextFactoryCreator
        val logContextFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val logContextFactoryKind = Kind.Singleton
        val logContextFactorySecondaryTypes = EmptyValues.list
        val logContextFactoryType = ClassReferences.kotlinClass(LogContextFactory::class.java)
        val logContextFactorySpec = BeanDefinition(logContextFactoryScope, logContextFactoryType, null, logContextFactoryDefinition, logContextFactoryKind, logContextFactorySecondaryTypes)
        val logContextFactoryFactory = SingleInstanceFactory(logContextFactorySpec)
        module.registerFactory(logContextFactoryFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(logContextFactoryFactory)
        }
        KoinDefinition(module, logContextFactoryFactory)

        // FileWrapperFactoryCreator runs on every FileWrapperFactory lookup.
        val fileWrapperFactoryDefinition = FileWrapperFactoryCreator
        val fileWrapperFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val fileWrapperFactoryKind = Kind.Factory
        val fileWrapperFactorySecondaryTypes = EmptyValues.list
        val fileWrapperFactoryType = ClassReferences.kotlinClass(FileWrapperFactory::class.java)
        val fileWrapperFactorySpec = BeanDefinition(fileWrapperFactoryScope, fileWrapperFactoryType, null, fileWrapperFactoryDefinition, fileWrapperFactoryKind, fileWrapperFactorySecondaryTypes)
        val fileWrapperFactoryFactory = FactoryInstanceFactory(fileWrapperFactorySpec)
        module.registerFactory(fileWrapperFactoryFactory)
        KoinDefinition(module, fileWrapperFactoryFactory)

        // FileWrapperProvider is a per-request definition, so its result is never cached.
        val cpsFileWrapperFactoryDefinition = FileWrapperProvider
        val cpsFileWrapperFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val cpsFileWrapperFactoryKind = Kind.Factory
        val cpsFileWrapperFactorySecondaryTypes = EmptyValues.list
        val cpsFileWrapperFactoryType = ClassReferences.kotlinClass(com.ixvaza.cps.others.io.FileWrapperFactory::class.java)
        val cpsFileWrapperFactorySpec = BeanDefinition(cpsFileWrapperFactoryScope, cpsFileWrapperFactoryType, null, cpsFileWrapperFactoryDefinition, cpsFileWrapperFactoryKind, cpsFileWrapperFactorySecondaryTypes)
        val cpsFileWrapperFactoryFactory = FactoryInstanceFactory(cpsFileWrapperFactorySpec)
        module.registerFactory(cpsFileWrapperFactoryFactory)
        KoinDefinition(module, cpsFileWrapperFactoryFactory)

        // get<EventTracker>() runs NfcAdapterFactory each time.
        val fileAccessDefinition = NfcAdapterFactory
        val fileAccessScope = ScopeCatalog.accessor.rootScopeQualifier()
        val fileAccessKind = Kind.Factory
        val fileAccessSecondaryTypes = EmptyValues.list
        val fileAccessType = ClassReferences.kotlinClass(EventTracker::class.java)
        val fileAccessSpec = BeanDefinition(fileAccessScope, fileAccessType, null, fileAccessDefinition, fileAccessKind, fileAccessSecondaryTypes)
        val fileAccessFactory = FactoryInstanceFactory(fileAccessSpec)
        module.registerFactory(fileAccessFactory)
        KoinDefinition(module, fileAccessFactory)

        // What the definitions above take from the scope and no other module gives: the server environment of this
        // release build (BuildConfig.IS_RELEASE; a debug build may store another one in the host settings) and the
        // preferences the host providers read it from, the network error handler (the definition
        // that the payments module registers too) and the log sink of the log context factory (LoggerMemoryBuffer).
        module.single<Environment> { Environment.PROD }
        // No type argument is given, so the key is the static type of
        // SharedPrefsFacade.Preferences, inferred from the lambda's result. Callers must request
        // exactly that type.
        module.single { SharedPrefsFacade.Preferences }
        // This is registered as a factory, so each NetworkErrorApiHandler lookup runs
        // ServiceGeneratorModuleNetworkErrorHandler again.
        module.factory<NetworkErrorApiHandler>(definition = ServiceGeneratorModuleNetworkErrorHandler)
        // One LoggerMemoryBuffer is created on the first Logger lookup and shared afterwards, so
        // every holder of Logger writes to that same instance.
        module.single<Logger> { LoggerMemoryBuffer() }
    }
}
