/*
 * Builds the GwPaymentPlan adapter pairing, and lets GwJsonDecorator instances registered in Koin
 * stand in for the plain GwPaymentPlanJsonAdapter. Decorators are selected by the fully qualified
 * class name and are initialised with the base adapter before one of them is returned.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwJsonDecorator
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwPaymentPlanJsonAdapter
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import java.lang.reflect.Type
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GwPaymentPlanAdapterDefinition : Function2<Scope, ParametersHolder, GsonAdapterApplier> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GsonAdapterApplier {
        val adapter = GwPaymentPlanJsonAdapter()
        // Fetches every GwJsonDecorator from the Koin scope, and the order in which they come back
        // decides which match is returned.
        val decorators = scope.getAll<GwJsonDecorator>()
        val name = GwPaymentPlan::class.java.name
        val matching = decorators.filter { it.checkType(name) }
        // Every matching decorator is initialised with the base adapter; the last one is registered.
        var applied: Any = adapter
        // With no match, the base adapter is returned. With matches A then B, both are initialised
        // with the base adapter rather than with each other, and B is returned.
        for (decorator in matching) {
            applied = decorator
            decorator.init(adapter)
        }
        val type: Type = GwPaymentPlanAdapterTypeToken().type
        return GsonAdapterApplier(type, applied)
    }
}
