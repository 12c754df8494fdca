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
import org.koin.core.module.Module as DependencyModule
import org.koin.core.definition.Kind as DefinitionKind
import support.LambdaBase
import kotlin.Unit
import support.ClassReferences
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.qualifier.Qualifier as DefinitionQualifier
import org.koin.core.definition.BeanDefinition as DefinitionSpec
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.instance.FactoryInstanceFactory as PerRequestInstanceFactory
import support.RootScopeQualifier as ScopeCatalog
import org.koin.core.instance.SingleInstanceFactory as SingletonInstanceFactory
import support.createdAtStart
import support.DefinitionBindings
import support.registerFactory
import support.EmptyValues

/**
 * Registers singleton and factory definitions on a [DependencyModule].
 */
internal object ServiceRegistrationBlock : LambdaBase(1), Function1<DependencyModule, Unit> {

    /**
     * Lets the object be passed wherever a one-argument module-building lambda is expected. All
     * the work happens in registerDefinitions, and the constant result only satisfies the
     * Function1 return type.
     */
    override fun invoke(p1: DependencyModule): Unit {
        registerDefinitions(p1)
        return Unit
    }

    /**
     * Registers every definition in this block on the given module, in source order. Each
     * definition gets a DefinitionSpec holding its scope, its primary type, an optional qualifier,
     * the definition object, its kind and its secondary types. That spec is wrapped in a
     * SingletonInstanceFactory or a PerRequestInstanceFactory, depending on the kind. Every
     * definition here uses the root scope qualifier and starts with an empty secondary-type list.
     */
    fun registerDefinitions(module: DependencyModule) {
        val attestationDefinition = AttestationHandlerFactory
        // The root scope qualifier places this definition in the module's root scope. It resolves
        // there and not inside any narrower scope.
        val attestationScope = ScopeCatalog.accessor.rootScopeQualifier()
        val attestationKind = DefinitionKind.Singleton
        val attestationSecondaryTypes = EmptyValues.list
        val attestationType = ClassReferences.kotlinClass(AttestationHandler::class.java)
        // The qualifier is null, so this definition is looked up by its primary type alone.
        val attestationSpec = DefinitionSpec(attestationScope, attestationType, null, attestationDefinition, attestationKind, attestationSecondaryTypes)
        // A Singleton kind is paired with SingletonInstanceFactory. Keeping the kind and the
        // factory class in step matters, because the eager-creation check below is written only
        // for singleton entries.
        val attestationFactory = SingletonInstanceFactory(attestationSpec)
        // The factory must be registered before it is queued for eager creation. That way the
        // eager list only holds factories the module already knows.
        module.registerFactory(attestationFactory)
        // Singletons are also queued for eager creation when the module creates its instances at start.
        if (module.createdAtStart) {
            module.eagerInstances.add(attestationFactory)
        }
        // This adds three more lookup types to the attestation singleton. A request for
        // AttestationDecider, FailedLocalAttestationListener or FailedRemoteAttestationListener
        // goes through the same factory as AttestationHandler, so all four share one instance. If
        // a type is dropped from this array, lookups for that interface no longer reach this
        // definition.
        DefinitionBindings.bindAll(
            DefinitionHandle(module, attestationFactory),
            arrayOf(
                ClassReferences.kotlinClass(com.ixvaza.attestationPublic.AttestationDecider::class.java),
                ClassReferences.kotlinClass(com.ixvaza.attestationPublic.listeners.FailedLocalAttestationListener::class.java),
                ClassReferences.kotlinClass(FailedRemoteAttestationListener::class.java)
            )
        )

        val cloudMessagingDefinition = CloudMessagingConfigFactory
        val cloudMessagingScope = ScopeCatalog.accessor.rootScopeQualifier()
        val cloudMessagingKind = DefinitionKind.Singleton
        val cloudMessagingSecondaryTypes = EmptyValues.list
        val cloudMessagingType = ClassReferences.kotlinClass(CloudMessagingIndigitallConfig::class.java)
        val cloudMessagingSpec = DefinitionSpec(cloudMessagingScope, cloudMessagingType, null, cloudMessagingDefinition, cloudMessagingKind, cloudMessagingSecondaryTypes)
        val cloudMessagingFactory = SingletonInstanceFactory(cloudMessagingSpec)
        module.registerFactory(cloudMessagingFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(cloudMessagingFactory)
        }
        // Singleton with no extra bound types, so it resolves only as
        // CloudMessagingIndigitallConfig.
        DefinitionHandle(module, cloudMessagingFactory)

        val secureServiceDefinition = SecureServiceProvider
        val secureServiceScope = ScopeCatalog.accessor.rootScopeQualifier()
        val secureServiceKind = DefinitionKind.Singleton
        val secureServiceSecondaryTypes = EmptyValues.list
        val secureServiceType = ClassReferences.kotlinClass(SecureService::class.java)
        val secureServiceSpec = DefinitionSpec(secureServiceScope, secureServiceType, null, secureServiceDefinition, secureServiceKind, secureServiceSecondaryTypes)
        val secureServiceFactory = SingletonInstanceFactory(secureServiceSpec)
        module.registerFactory(secureServiceFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(secureServiceFactory)
        }
        DefinitionHandle(module, secureServiceFactory)

        val sseDefinition = SseInterceptorFactory
        val sseScope = ScopeCatalog.accessor.rootScopeQualifier()
        val sseKind = DefinitionKind.Singleton
        val sseSecondaryTypes = EmptyValues.list
        val sseType = ClassReferences.kotlinClass(SSEInterceptor::class.java)
        val sseSpec = DefinitionSpec(sseScope, sseType, null, sseDefinition, sseKind, sseSecondaryTypes)
        val sseFactory = SingletonInstanceFactory(sseSpec)
        module.registerFactory(sseFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(sseFactory)
        }
        DefinitionHandle(module, sseFactory)

        val consumerInterceptorsDefinition = InterceptorChainBuilder
        val consumerInterceptorsScope = ScopeCatalog.accessor.rootScopeQualifier()
        val consumerInterceptorsKind = DefinitionKind.Singleton
        val consumerInterceptorsSecondaryTypes = EmptyValues.list
        val consumerInterceptorsType = ClassReferences.kotlinClass(ConsumerInterceptors::class.java)
        // This unqualified ConsumerInterceptors definition is the one returned when the type is
        // requested without a name.
        val consumerInterceptorsSpec = DefinitionSpec(consumerInterceptorsScope, consumerInterceptorsType, null, consumerInterceptorsDefinition, consumerInterceptorsKind, consumerInterceptorsSecondaryTypes)
        val consumerInterceptorsFactory = SingletonInstanceFactory(consumerInterceptorsSpec)
        module.registerFactory(consumerInterceptorsFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(consumerInterceptorsFactory)
        }
        DefinitionHandle(module, consumerInterceptorsFactory)

        // A second ConsumerInterceptors singleton is registered under this name. The name is the
        // only thing that tells it apart from the unqualified definition above, since the type,
        // scope and kind are identical. A caller must pass this exact string to get this instance.
        // Renaming it here means every lookup that uses the old string must be changed to match.
        val unauthenticatedQualifier: DefinitionQualifier = NamedQualifier("AUTH_INTERCEPTORS_WITHOUT_AUTHENTICATION")
        val unauthenticatedDefinition = WebClientInterceptorChainFactory
        val unauthenticatedScope = ScopeCatalog.accessor.rootScopeQualifier()
        val unauthenticatedKind = DefinitionKind.Singleton
        val unauthenticatedSecondaryTypes = EmptyValues.list
        val unauthenticatedType = ClassReferences.kotlinClass(ConsumerInterceptors::class.java)
        // Unlike the other specs above, this one carries a qualifier in the third position.
        val unauthenticatedSpec = DefinitionSpec(unauthenticatedScope, unauthenticatedType, unauthenticatedQualifier, unauthenticatedDefinition, unauthenticatedKind, unauthenticatedSecondaryTypes)
        val unauthenticatedFactory = SingletonInstanceFactory(unauthenticatedSpec)
        module.registerFactory(unauthenticatedFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(unauthenticatedFactory)
        }
        DefinitionHandle(module, unauthenticatedFactory)

        val networkServicesDefinition = DefaultServiceGeneratorFactory
        val networkServicesScope = ScopeCatalog.accessor.rootScopeQualifier()
        val networkServicesKind = DefinitionKind.Singleton
        val networkServicesSecondaryTypes = EmptyValues.list
        val networkServicesType = ClassReferences.kotlinClass(ServiceGenerator::class.java)
        val networkServicesSpec = DefinitionSpec(networkServicesScope, networkServicesType, null, networkServicesDefinition, networkServicesKind, networkServicesSecondaryTypes)
        val networkServicesFactory = SingletonInstanceFactory(networkServicesSpec)
        module.registerFactory(networkServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(networkServicesFactory)
        }
        DefinitionHandle(module, networkServicesFactory)

        // The V4 and authenticator generators are wired like the default one above, on this block's
        // hosts, interceptors and response adapter factory; nothing else registered them, and the
        // payment and login repositories ask for both without a name.
        val v4ServicesSpec = DefinitionSpec(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(V4ServiceGenerator::class.java), null, V4ServiceGeneratorFactory, DefinitionKind.Singleton, EmptyValues.list)
        val v4ServicesFactory = SingletonInstanceFactory(v4ServicesSpec)
        module.registerFactory(v4ServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(v4ServicesFactory)
        }
        DefinitionHandle(module, v4ServicesFactory)

        val authServicesSpec = DefinitionSpec(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(AuthenticatorServiceGenerator::class.java), null, AuthServiceGeneratorFactory, DefinitionKind.Singleton, EmptyValues.list)
        val authServicesFactory = SingletonInstanceFactory(authServicesSpec)
        module.registerFactory(authServicesFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(authServicesFactory)
        }
        DefinitionHandle(module, authServicesFactory)

        // The three generators ask for their Gson adapters as a List without a name: the app's own (TypeAdapterRegistry),
        // which adds the platform's list and every adapter that a module registers.
        val adaptersSpec = DefinitionSpec(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(List::class.java), null, TypeAdapterRegistry(emptyList()), DefinitionKind.Singleton, EmptyValues.list)
        val adaptersFactory = SingletonInstanceFactory(adaptersSpec)
        module.registerFactory(adaptersFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(adaptersFactory)
        }
        DefinitionHandle(module, adaptersFactory)

        // The response adapter factory below reads its status-code key under this name.
        val statusCodeKeySpec = DefinitionSpec(ScopeCatalog.accessor.rootScopeQualifier(), ClassReferences.kotlinClass(String::class.java), NamedQualifier("INJECTED_STATUS_CODE_KEY"), StatusCodeFunction, DefinitionKind.Singleton, EmptyValues.list)
        val statusCodeKeyFactory = SingletonInstanceFactory(statusCodeKeySpec)
        module.registerFactory(statusCodeKeyFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(statusCodeKeyFactory)
        }
        DefinitionHandle(module, statusCodeKeyFactory)

        val networkFactoryDefinition = NetworkResponseAdapterFunction
        val networkFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        // From here on, Factory kinds pair with PerRequestInstanceFactory. These entries are never
        // added to the eager list, whatever createdAtStart says. Each resolution of the type runs
        // the definition again, so callers get a fresh instance and share no state through it.
        val networkFactoryKind = DefinitionKind.Factory
        val networkFactorySecondaryTypes = EmptyValues.list
        val networkFactoryType = ClassReferences.kotlinClass(NetworkResponseAdapterFactory::class.java)
        val networkFactorySpec = DefinitionSpec(networkFactoryScope, networkFactoryType, null, networkFactoryDefinition, networkFactoryKind, networkFactorySecondaryTypes)
        // This is a per-request entry and needs no createdAtStart check. Switching the kind to
        // Singleton would also mean switching to SingletonInstanceFactory and adding the
        // eager-queue step, as done for the singleton entries.
        val networkFactoryFactory = PerRequestInstanceFactory(networkFactorySpec)
        module.registerFactory(networkFactoryFactory)
        DefinitionHandle(module, networkFactoryFactory)

        val endpointValidatorDefinition = EndpointValidatorFactory
        val endpointValidatorScope = ScopeCatalog.accessor.rootScopeQualifier()
        val endpointValidatorKind = DefinitionKind.Factory
        val endpointValidatorSecondaryTypes = EmptyValues.list
        val endpointValidatorType = ClassReferences.kotlinClass(EndpointValidator::class.java)
        val endpointValidatorSpec = DefinitionSpec(endpointValidatorScope, endpointValidatorType, null, endpointValidatorDefinition, endpointValidatorKind, endpointValidatorSecondaryTypes)
        val endpointValidatorFactory = PerRequestInstanceFactory(endpointValidatorSpec)
        module.registerFactory(endpointValidatorFactory)
        DefinitionHandle(module, endpointValidatorFactory)

        // HostFactory, EditableHostProvider and AllEditableHosts are all per-request. Any state
        // they build is rebuilt on each lookup and is not kept between callers.
        val hostFactoryDefinition = HostFactoryProvider
        val hostFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val hostFactoryKind = DefinitionKind.Factory
        val hostFactorySecondaryTypes = EmptyValues.list
        val hostFactoryType = ClassReferences.kotlinClass(HostFactory::class.java)
        val hostFactorySpec = DefinitionSpec(hostFactoryScope, hostFactoryType, null, hostFactoryDefinition, hostFactoryKind, hostFactorySecondaryTypes)
        val hostFactoryFactory = PerRequestInstanceFactory(hostFactorySpec)
        module.registerFactory(hostFactoryFactory)
        DefinitionHandle(module, hostFactoryFactory)

        val editableHostProviderDefinition = HostProviderCreator
        val editableHostProviderScope = ScopeCatalog.accessor.rootScopeQualifier()
        val editableHostProviderKind = DefinitionKind.Factory
        val editableHostProviderSecondaryTypes = EmptyValues.list
        val editableHostProviderType = ClassReferences.kotlinClass(EditableHostProvider::class.java)
        val editableHostProviderSpec = DefinitionSpec(editableHostProviderScope, editableHostProviderType, null, editableHostProviderDefinition, editableHostProviderKind, editableHostProviderSecondaryTypes)
        val editableHostProviderFactory = PerRequestInstanceFactory(editableHostProviderSpec)
        module.registerFactory(editableHostProviderFactory)
        DefinitionHandle(module, editableHostProviderFactory)

        val allEditableHostsDefinition = HostListFactory
        val allEditableHostsScope = ScopeCatalog.accessor.rootScopeQualifier()
        val allEditableHostsKind = DefinitionKind.Factory
        val allEditableHostsSecondaryTypes = EmptyValues.list
        val allEditableHostsType = ClassReferences.kotlinClass(AllEditableHosts::class.java)
        val allEditableHostsSpec = DefinitionSpec(allEditableHostsScope, allEditableHostsType, null, allEditableHostsDefinition, allEditableHostsKind, allEditableHostsSecondaryTypes)
        val allEditableHostsFactory = PerRequestInstanceFactory(allEditableHostsSpec)
        module.registerFactory(allEditableHostsFactory)
        DefinitionHandle(module, allEditableHostsFactory)

        val sessionExpirerDefinition = SessionExpirerCreator
        val sessionExpirerScope = ScopeCatalog.accessor.rootScopeQualifier()
        // SessionExpirer is a singleton, so every consumer in the root scope sees the same
        // instance.
        val sessionExpirerKind = DefinitionKind.Singleton
        val sessionExpirerSecondaryTypes = EmptyValues.list
        val sessionExpirerType = ClassReferences.kotlinClass(SessionExpirer::class.java)
        val sessionExpirerSpec = DefinitionSpec(sessionExpirerScope, sessionExpirerType, null, sessionExpirerDefinition, sessionExpirerKind, sessionExpirerSecondaryTypes)
        val sessionExpirerFactory = SingletonInstanceFactory(sessionExpirerSpec)
        module.registerFactory(sessionExpirerFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(sessionExpirerFactory)
        }
        DefinitionHandle(module, sessionExpirerFactory)

        val resourcesDefinition = ResourcesProvider
        val resourcesScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourcesKind = DefinitionKind.Factory
        val resourcesSecondaryTypes = EmptyValues.list
        // Resources is the Android framework type. It is provided per request by
        // ResourcesDefinition, so each lookup runs that definition again.
        val resourcesType = ClassReferences.kotlinClass(Resources::class.java)
        val resourcesSpec = DefinitionSpec(resourcesScope, resourcesType, null, resourcesDefinition, resourcesKind, resourcesSecondaryTypes)
        val resourcesFactory = PerRequestInstanceFactory(resourcesSpec)
        module.registerFactory(resourcesFactory)
        DefinitionHandle(module, resourcesFactory)

        val resourceLookupDefinition = HostProviderFunction
        val resourceLookupScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourceLookupKind = DefinitionKind.Factory
        val resourceLookupSecondaryTypes = EmptyValues.list
        // HostProvider and MoneyFormatter follow the same per-request pattern as Resources.
        val resourceLookupType = ClassReferences.kotlinClass(HostProvider::class.java)
        val resourceLookupSpec = DefinitionSpec(resourceLookupScope, resourceLookupType, null, resourceLookupDefinition, resourceLookupKind, resourceLookupSecondaryTypes)
        val resourceLookupFactory = PerRequestInstanceFactory(resourceLookupSpec)
        module.registerFactory(resourceLookupFactory)
        DefinitionHandle(module, resourceLookupFactory)

        val resourceFormatterDefinition = MoneyConverterCreator
        val resourceFormatterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val resourceFormatterKind = DefinitionKind.Factory
        val resourceFormatterSecondaryTypes = EmptyValues.list
        val resourceFormatterType = ClassReferences.kotlinClass(MoneyFormatter::class.java)
        val resourceFormatterSpec = DefinitionSpec(resourceFormatterScope, resourceFormatterType, null, resourceFormatterDefinition, resourceFormatterKind, resourceFormatterSecondaryTypes)
        val resourceFormatterFactory = PerRequestInstanceFactory(resourceFormatterSpec)
        module.registerFactory(resourceFormatterFactory)
        DefinitionHandle(module, resourceFormatterFactory)

        val signaturePresenterDefinition = SignaturePresenterCreator
        val signaturePresenterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val signaturePresenterKind = DefinitionKind.Factory
        val signaturePresenterSecondaryTypes = EmptyValues.list
        // Presenters are registered against their contract interfaces
        // (MaterialSignatureContract.Presenter here and SendReceiptMVP.Presenter below). They are
        // per request, so each screen that resolves one gets its own presenter.
        val signaturePresenterType = ClassReferences.kotlinClass(MaterialSignatureContract.Presenter::class.java)
        val signaturePresenterSpec = DefinitionSpec(signaturePresenterScope, signaturePresenterType, null, signaturePresenterDefinition, signaturePresenterKind, signaturePresenterSecondaryTypes)
        val signaturePresenterFactory = PerRequestInstanceFactory(signaturePresenterSpec)
        module.registerFactory(signaturePresenterFactory)
        DefinitionHandle(module, signaturePresenterFactory)

        val signatureStoreDefinition = ConfigFactory
        val signatureStoreScope = ScopeCatalog.accessor.rootScopeQualifier()
        val signatureStoreKind = DefinitionKind.Factory
        val signatureStoreSecondaryTypes = EmptyValues.list
        // MoneyConverter2 is per request. Each lookup gets a new instance.
        val signatureStoreType = ClassReferences.kotlinClass(MoneyConverter2::class.java)
        val signatureStoreSpec = DefinitionSpec(signatureStoreScope, signatureStoreType, null, signatureStoreDefinition, signatureStoreKind, signatureStoreSecondaryTypes)
        val signatureStoreFactory = PerRequestInstanceFactory(signatureStoreSpec)
        module.registerFactory(signatureStoreFactory)
        DefinitionHandle(module, signatureStoreFactory)

        val sendReceiptPresenterDefinition = SendReceiptPresenterFactory
        val sendReceiptPresenterScope = ScopeCatalog.accessor.rootScopeQualifier()
        val sendReceiptPresenterKind = DefinitionKind.Factory
        val sendReceiptPresenterSecondaryTypes = EmptyValues.list
        val sendReceiptPresenterType = ClassReferences.kotlinClass(SendReceiptMVP.Presenter::class.java)
        val sendReceiptPresenterSpec = DefinitionSpec(sendReceiptPresenterScope, sendReceiptPresenterType, null, sendReceiptPresenterDefinition, sendReceiptPresenterKind, sendReceiptPresenterSecondaryTypes)
        val sendReceiptPresenterFactory = PerRequestInstanceFactory(sendReceiptPresenterSpec)
        module.registerFactory(sendReceiptPresenterFactory)
        DefinitionHandle(module, sendReceiptPresenterFactory)

        val receiptSenderDefinition = ContextHolderCreator
        val receiptSenderScope = ScopeCatalog.accessor.rootScopeQualifier()
        val receiptSenderKind = DefinitionKind.Factory
        val receiptSenderSecondaryTypes = EmptyValues.list
        val receiptSenderType = ClassReferences.kotlinClass(ResultHandler::class.java)
        val receiptSenderSpec = DefinitionSpec(receiptSenderScope, receiptSenderType, null, receiptSenderDefinition, receiptSenderKind, receiptSenderSecondaryTypes)
        val receiptSenderFactory = PerRequestInstanceFactory(receiptSenderSpec)
        module.registerFactory(receiptSenderFactory)
        DefinitionHandle(module, receiptSenderFactory)

        val logContextFactoryDefinition = LogContextFactoryCreator
        val logContextFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        // LogContextFactory is a singleton. It is queued for eager creation when the module
        // creates its instances at start.
        val logContextFactoryKind = DefinitionKind.Singleton
        val logContextFactorySecondaryTypes = EmptyValues.list
        val logContextFactoryType = ClassReferences.kotlinClass(LogContextFactory::class.java)
        val logContextFactorySpec = DefinitionSpec(logContextFactoryScope, logContextFactoryType, null, logContextFactoryDefinition, logContextFactoryKind, logContextFactorySecondaryTypes)
        val logContextFactoryFactory = SingletonInstanceFactory(logContextFactorySpec)
        module.registerFactory(logContextFactoryFactory)
        if (module.createdAtStart) {
            module.eagerInstances.add(logContextFactoryFactory)
        }
        DefinitionHandle(module, logContextFactoryFactory)

        val fileWrapperFactoryDefinition = FileWrapperFactoryCreator
        val fileWrapperFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val fileWrapperFactoryKind = DefinitionKind.Factory
        val fileWrapperFactorySecondaryTypes = EmptyValues.list
        // This is the FileWrapperFactory imported at the top of the file.
        val fileWrapperFactoryType = ClassReferences.kotlinClass(FileWrapperFactory::class.java)
        val fileWrapperFactorySpec = DefinitionSpec(fileWrapperFactoryScope, fileWrapperFactoryType, null, fileWrapperFactoryDefinition, fileWrapperFactoryKind, fileWrapperFactorySecondaryTypes)
        val fileWrapperFactoryFactory = PerRequestInstanceFactory(fileWrapperFactorySpec)
        module.registerFactory(fileWrapperFactoryFactory)
        DefinitionHandle(module, fileWrapperFactoryFactory)

        val cpsFileWrapperFactoryDefinition = FileWrapperProvider
        val cpsFileWrapperFactoryScope = ScopeCatalog.accessor.rootScopeQualifier()
        val cpsFileWrapperFactoryKind = DefinitionKind.Factory
        val cpsFileWrapperFactorySecondaryTypes = EmptyValues.list
        // This is a different type from the imported FileWrapperFactory that shares its simple
        // name, so it is written out in full. Both types are registered, one each, and neither
        // replaces the other. Importing this one by its short name would clash with the existing
        // import.
        val cpsFileWrapperFactoryType = ClassReferences.kotlinClass(com.ixvaza.cps.others.io.FileWrapperFactory::class.java)
        val cpsFileWrapperFactorySpec = DefinitionSpec(cpsFileWrapperFactoryScope, cpsFileWrapperFactoryType, null, cpsFileWrapperFactoryDefinition, cpsFileWrapperFactoryKind, cpsFileWrapperFactorySecondaryTypes)
        val cpsFileWrapperFactoryFactory = PerRequestInstanceFactory(cpsFileWrapperFactorySpec)
        module.registerFactory(cpsFileWrapperFactoryFactory)
        DefinitionHandle(module, cpsFileWrapperFactoryFactory)

        val fileAccessDefinition = NfcAdapterFactory
        val fileAccessScope = ScopeCatalog.accessor.rootScopeQualifier()
        val fileAccessKind = DefinitionKind.Factory
        val fileAccessSecondaryTypes = EmptyValues.list
        // This is the last registration in the block. A new definition can be added anywhere in
        // the method, but its kind and factory class must match, and only singleton entries take
        // the createdAtStart check.
        val fileAccessType = ClassReferences.kotlinClass(EventTracker::class.java)
        val fileAccessSpec = DefinitionSpec(fileAccessScope, fileAccessType, null, fileAccessDefinition, fileAccessKind, fileAccessSecondaryTypes)
        val fileAccessFactory = PerRequestInstanceFactory(fileAccessSpec)
        module.registerFactory(fileAccessFactory)
        DefinitionHandle(module, fileAccessFactory)

        // What the definitions above take from the scope and no other module gives: the server environment of this
        // release build (BuildConfig.IS_RELEASE; a debug build may store another one in the host settings) and the
        // preferences the host providers read it from, the network error handler (the definition
        // that the payments module registers too) and the log sink of the log context factory (LoggerMemoryBuffer).
        module.single<Environment> { Environment.PROD }
        module.single { SharedPrefsFacade.Preferences }
        module.factory<NetworkErrorApiHandler>(definition = ServiceGeneratorModuleNetworkErrorHandler)
        module.single<Logger> { LoggerMemoryBuffer() }
    }
}
