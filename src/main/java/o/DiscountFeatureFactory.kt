/*
 * Koin definition that builds an InventoryStateManager from the login view model, the login data
 * service, the inventory repository and the authentication service, and does not use lookup
 * parameters.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.inventory.InventoryRepository

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the inventory holder (InventoryStateManager) from scope dependencies and a fixed flag.
 */
object DiscountFeatureFactory : Function2<Scope, ParametersHolder, InventoryStateManager> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): InventoryStateManager {
        // The final argument is read from SDKFlavorConstants when the manager is built, not
        // resolved from the scope, so the container cannot supply a different value for it.
        return InventoryStateManager(
            scope.get(LoginViewModel::class, null, null),
            scope.get(LoginDataService::class, null, null),
            scope.get(InventoryRepository::class, null, null),
            scope.get(AuthService::class, null, null),
            com.ixvaza.config.SDKFlavorConstants.HAS_DISCOUNTS_FEATURE
        )
    }
}
