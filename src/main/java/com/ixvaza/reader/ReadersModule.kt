package com.ixvaza.reader

import com.ixvaza.cps.utils.permissions.PermissionChecker
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.reader.SwipePinDecider
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothService
import com.ixvaza.reader.service.ReadersService
import support.BeanDefinition
import support.DefinitionBinding
import support.FactoryInstanceFactory
import support.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.registry.ScopeRegistry
import support.SingleInstanceFactory

object ReadersModule {

    fun module(
        decider: SwipePinDecider = SwipePinDeciderLastServiceCodeDigit()
    ): Module {
        val declaration: (Module) -> Unit = { module ->
            val deciderDefinition: (Scope, ParametersHolder) -> SwipePinDecider = { _, _ -> decider }
            val deciderEntry = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    SwipePinDecider::class,
                    null,
                    deciderDefinition,
                    Kind.Factory,
                    emptyList()
                )
            )
            module.indexPrimaryType(deciderEntry)
            DefinitionBinding(module, deciderEntry)

            // Core
            val readersServiceEntry = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    ReadersService::class,
                    null,
                    ReadersServiceFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(readersServiceEntry)
            if (module.createdAtStart) {
                module.eagerInstances.add(readersServiceEntry)
            }
            DefinitionBinding(module, readersServiceEntry)

            // Scanner
            val bluetoothServiceEntry = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BluetoothService::class,
                    null,
                    BluetoothServiceFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(bluetoothServiceEntry)
            if (module.createdAtStart) {
                module.eagerInstances.add(bluetoothServiceEntry)
            }
            DefinitionBinding(module, bluetoothServiceEntry)

            // Scanner
            val bluetoothScannerEntry = SingleInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    BluetoothScanner::class,
                    null,
                    BluetoothScannerFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(bluetoothScannerEntry)
            if (module.createdAtStart) {
                module.eagerInstances.add(bluetoothScannerEntry)
            }
            DefinitionBinding(module, bluetoothScannerEntry)

            val permissionCheckerEntry = FactoryInstanceFactory(
                BeanDefinition(
                    ScopeRegistry.rootScopeQualifier,
                    PermissionChecker::class,
                    null,
                    PermissionCheckerFactory,
                    Kind.Factory,
                    emptyList()
                )
            )
            module.indexPrimaryType(permissionCheckerEntry)
            DefinitionBinding(module, permissionCheckerEntry)
        }
        val module = Module(false)
        declaration(module)
        return module
    }
}
