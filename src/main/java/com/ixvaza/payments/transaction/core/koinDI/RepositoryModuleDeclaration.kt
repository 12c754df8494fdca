/*
 * Registers two factory definitions in a given Koin module, both in the root scope with no
 * qualifier and no secondary types: DiskIO, built by RepositoryModuleDiskIODefinition, and
 * GatewayRepository, built by RepositoryModuleGatewayRepositoryDefinition. Each definition is
 * wrapped in a FactoryInstanceFactory, so every lookup runs it again and returns a new object. It
 * is then indexed under its primary type, which lets get<DiskIO>() or get<GatewayRepository>()
 * find it.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.repository.core.disk.DiskIO
import com.ixvaza.payments.transaction.core.repository.GatewayRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import support.RootScopeQualifier as ScopeRegistry

/**
 * The opt-in is needed because BeanDefinition, FactoryInstanceFactory and indexPrimaryType are
 * Koin internal API.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object RepositoryModuleDeclaration : (Module) -> Unit {
    override operator fun invoke(module: Module) {
        // Factory binding of DiskIO to DiskIOPhoneStore in the root scope
        val diskIOFactory = FactoryInstanceFactory(
            BeanDefinition<DiskIO>(
                ScopeRegistry.rootScopeQualifier,
                DiskIO::class,
                null,
                RepositoryModuleDiskIODefinition,
                Kind.Factory,
                emptyList()
            )
        )
        // Only DiskIO is indexed, so asking Koin for DiskIOPhoneStore directly does not match this
        // binding.
        module.indexPrimaryType(diskIOFactory)
        KoinDefinition(module, diskIOFactory)

        // Factory binding of GatewayRepository to GatewayRepositoryApi in the root scope
        val gatewayRepositoryFactory = FactoryInstanceFactory(
            BeanDefinition<GatewayRepository>(
                ScopeRegistry.rootScopeQualifier,
                GatewayRepository::class,
                null,
                RepositoryModuleGatewayRepositoryDefinition,
                Kind.Factory,
                emptyList()
            )
        )
        module.indexPrimaryType(gatewayRepositoryFactory)
        KoinDefinition(module, gatewayRepositoryFactory)
    }
}
