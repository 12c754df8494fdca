/*
 * Builds the Koin Module that wires the reader components. module() creates a Module and runs a
 * declaration lambda that registers four definitions in the root scope. SwipePinDecider and
 * PermissionChecker are factory definitions, while ReadersService, BluetoothService and
 * BluetoothScanner are singletons. The singleton factories resolve the others from the same scope
 * at creation time: ReadersServiceFactory needs SwipePinDecider, and BluetoothScannerFactory needs
 * BluetoothService. Since lookups happen lazily, registration order inside the lambda does not
 * have to match that dependency order.
 */
package com.ixvaza.reader

import com.ixvaza.cps.utils.permissions.PermissionChecker
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.reader.SwipePinDecider
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothScanner
import com.ixvaza.reader.scanner.bluetooth.scanner.BluetoothService
import com.ixvaza.reader.service.ReadersService
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.StringQualifier
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.instance.SingleInstanceFactory

@OptIn(KoinInternalApi::class)
object ReadersModule {
    /**
     * Every definition here is bound to this root qualifier, so all are resolved from the root
     * scope.
     */
    private val rootScopeQualifier = StringQualifier("_root_")
    /**
     * Being false, the eager-instance branches below are skipped, so each singleton is created on
     * its first lookup.
     */
    private const val createdAtStart = false

    /**
     * The decider argument defaults to SwipePinDeciderLastServiceCodeDigit; a caller can pass
     * another decider to change what ReadersService receives.
     */
    fun module(
        decider: SwipePinDecider = SwipePinDeciderLastServiceCodeDigit()
    ): Module {
        // Although registered as Kind.Factory, the decider definition returns the one decider
        // captured from module()'s argument on every lookup.
        val declaration: (Module) -> Unit = { module ->
            val deciderDefinition: (Scope, ParametersHolder) -> SwipePinDecider = { _, _ -> decider }
            val deciderEntry = FactoryInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    SwipePinDecider::class,
                    null,
                    deciderDefinition,
                    Kind.Factory,
                    emptyList()
                )
            )
            module.indexPrimaryType(deciderEntry)
            KoinDefinition(module, deciderEntry)

            // Core
            val readersServiceEntry = SingleInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    ReadersService::class,
                    null,
                    ReadersServiceFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(readersServiceEntry)
            if (createdAtStart) {
                // Marks the singleton for creation when Koin starts; this is only reached if
                // createdAtStart is true.
                module.eagerInstances.add(readersServiceEntry)
            }
            KoinDefinition(module, readersServiceEntry)

            // Scanner
            val bluetoothServiceEntry = SingleInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    BluetoothService::class,
                    null,
                    BluetoothServiceFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(bluetoothServiceEntry)
            if (createdAtStart) {
                module.eagerInstances.add(bluetoothServiceEntry)
            }
            KoinDefinition(module, bluetoothServiceEntry)

            // Scanner
            val bluetoothScannerEntry = SingleInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    BluetoothScanner::class,
                    null,
                    BluetoothScannerFactory,
                    Kind.Singleton,
                    emptyList()
                )
            )
            module.indexPrimaryType(bluetoothScannerEntry)
            if (createdAtStart) {
                module.eagerInstances.add(bluetoothScannerEntry)
            }
            KoinDefinition(module, bluetoothScannerEntry)

            val permissionCheckerEntry = FactoryInstanceFactory(
                BeanDefinition(
                    rootScopeQualifier,
                    PermissionChecker::class,
                    null,
                    PermissionCheckerFactory,
                    Kind.Factory,
                    emptyList()
                )
            )
            module.indexPrimaryType(permissionCheckerEntry)
            KoinDefinition(module, permissionCheckerEntry)
        }
        // The Module gets the same createdAtStart flag before the declaration lambda fills it.
        val module = Module(createdAtStart)
        declaration(module)
        return module
    }
}
