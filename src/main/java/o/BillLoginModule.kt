/*
 * Builds a Koin module with one factory definition for CheckoutViewModel in the root scope. Each
 * lookup reads the login data, cart and facturator from its parameters by position 0, 1 and 2. It
 * passes them to CheckoutViewModel.create, and the factory kind gives a new instance on every
 * request.
 */
package o

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import support.RootScopeQualifier as ScopeCatalog
import support.register

/**
 * Modulo que registra la fabrica de [CheckoutViewModel]
 */
val billLoginModule: Module = Module(false).apply {
    // Crea la instancia con los datos de login, el carrito y el facturador recibidos como parametros
    val definition: Scope.(ParametersHolder) -> CheckoutViewModel = { parameters ->
        val data: MaterialLoginData = parameters.elementAt(0, MaterialLoginData::class)
        val cart: MaterialSaleCart = parameters.elementAt(1, MaterialSaleCart::class)
        val facturator: Facturator = parameters.elementAt(2, Facturator::class)
        CheckoutViewModel.create(data, cart, facturator)
    }
    // The definition has no extra qualifier (null) and no secondary bound types (empty list).
    val dependencyDefinition = BeanDefinition(
        ScopeCatalog.rootScopeQualifier(),
        CheckoutViewModel::class,
        null,
        definition,
        Kind.Factory,
        emptyList()
    )
    // FactoryInstanceFactory runs the definition again on each get, so no instance is cached.
    val provider: InstanceFactory<CheckoutViewModel> = FactoryInstanceFactory(dependencyDefinition)
    register(provider)
    // The KoinDefinition value is discarded inside apply.
    KoinDefinition(this, provider)
}
