package o

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import org.koin.core.module.Module as DependencyModule
import org.koin.core.scope.Scope as DependencyScope
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.core.definition.KoinDefinition as DefinitionHandle
import org.koin.core.definition.BeanDefinition as DependencyDefinition
import org.koin.core.instance.FactoryInstanceFactory as FactoryInstanceProvider
import org.koin.core.instance.InstanceFactory as InstanceProvider
import support.RootScopeQualifier as ScopeCatalog
import support.register

/**
 * Modulo que registra la fabrica de [CheckoutViewModel]
 */
val billLoginModule: DependencyModule = DependencyModule(false).apply {
    // Crea la instancia con los datos de login, el carrito y el facturador recibidos como parametros
    val definition: DependencyScope.(DefinitionParameters) -> CheckoutViewModel = { parameters ->
        val data: MaterialLoginData = parameters.elementAt(0, MaterialLoginData::class)
        val cart: MaterialSaleCart = parameters.elementAt(1, MaterialSaleCart::class)
        val facturator: Facturator = parameters.elementAt(2, Facturator::class)
        CheckoutViewModel.create(data, cart, facturator)
    }
    // Registers a factory in the root scope with no qualifier, so every resolution builds a new
    // screen.
    val dependencyDefinition = DependencyDefinition(
        ScopeCatalog.rootScopeQualifier(),
        CheckoutViewModel::class,
        null,
        definition,
        DefinitionKind.Factory,
        emptyList()
    )
    // The provider is registered in this module before a handle to it is created.
    val provider: InstanceProvider<CheckoutViewModel> = FactoryInstanceProvider(dependencyDefinition)
    register(provider)
    DefinitionHandle(this, provider)
}
