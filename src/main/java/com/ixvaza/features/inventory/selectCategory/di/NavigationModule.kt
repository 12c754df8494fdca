/*
 * Defines the Koin module for category selection. The navigation binding is built by hand as a
 * factory definition in the root scope, so each request for SelectCategoryNavigation yields a new
 * ToSelectCategoryNavigation. InventoryService resolves to a single shared instance, and a view
 * model definition is added alongside it.
 */
package com.ixvaza.features.inventory.selectCategory.di

import com.ixvaza.features.inventory.selectCategory.navigation.ToSelectCategoryNavigation
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation
import common.InventoryService
import o.CategoryViewModelDefinition
import o.DiscountFeatureFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import support.RootScopeQualifier as ScopeRegistry
import support.registerInstance

val navigationModule: Module = Module(false).also { module ->
    val rootQualifier: Qualifier = ScopeRegistry.rootScopeQualifier()

    // Factory definition bound to the root scope
    val definition = BeanDefinition(
        rootQualifier,
        SelectCategoryNavigation::class,
        null,
        { ToSelectCategoryNavigation() },
        Kind.Factory,
        emptyList(),
    )
    // Kind.Factory with a FactoryInstanceFactory means every resolution runs the lambda again
    // instead of reusing an instance.
    val factory = FactoryInstanceFactory(definition)
    module.registerInstance(factory)
    KoinDefinition(module, factory)

    // The inventory screens' holder of the loaded inventory (one for the app) and the category form's view model.
    module.single { DiscountFeatureFactory(this, it) } bind InventoryService::class
    // Parameters given at injection time arrive as it and are passed on, with the scope, to
    // CategoryViewModelDefinition.
    module.viewModel { CategoryViewModelDefinition(this, it) }
}
