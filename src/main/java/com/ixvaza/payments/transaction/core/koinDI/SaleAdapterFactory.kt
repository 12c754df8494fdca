/*
 * Builds the Koin definition for GwSale serialisation: it creates a GwSaleJsonAdapter, gathers
 * every GwJsonDecorator from the scope, and keeps those whose checkType accepts GwSale's fully
 * qualified class name. With no match, the base adapter itself is registered.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwJsonDecorator
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwSaleJsonAdapter
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.google.gson.reflect.TypeToken
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase
import support.resolveAll

object SaleAdapterFactory : LambdaBase(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    override fun invoke(bytes: Scope, resource: ParametersHolder): GsonAdapterApplier = createApplier(bytes = bytes, resource = resource)

    fun createApplier(
            bytes: Scope,
            resource: ParametersHolder,
        ): GsonAdapterApplier {
        val adapter = GwSaleJsonAdapter()
        val name = GwSale::class.java.name
        // Each element is cast to GwJsonDecorator, so anything else returned by resolveAll throws
        // ClassCastException here.
        val decorators = bytes.resolveAll(GwJsonDecorator::class).filter { (it as GwJsonDecorator).checkType(name) }
        // Every matching decorator is initialised with the base adapter; the last one is applied.
        var result: Any = adapter
        // With matching decorators A then B, both get init with the same base adapter and B is
        // registered; A is not passed to GsonAdapterApplier, so resolveAll's ordering picks the
        // winner.
        for (item in decorators) {
            val decorator = item as GwJsonDecorator
            result = decorator
            decorator.init(adapter)
        }
        return GsonAdapterApplier(object : TypeToken<GwSale>() {}.type, result)
    }
}
