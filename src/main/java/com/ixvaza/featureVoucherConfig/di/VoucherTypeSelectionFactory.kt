/*
 * Builds each VoucherTypeSelectionViewModel by resolving VoucherConfigService from the scope and
 * passing it to the view model's companion create. The parameters holder is ignored.
 */
package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VoucherTypeSelectionFactory : (Scope, ParametersHolder) -> VoucherTypeSelectionViewModel {
    fun create(scope: Scope, parameters: ParametersHolder): VoucherTypeSelectionViewModel {
        // VoucherConfigService is registered as a root-scoped singleton, so every view model built
        // here receives the same service instance.
        return VoucherTypeSelectionViewModel.Companion.create(scope.get<VoucherConfigService>(VoucherConfigService::class, null, null))
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): VoucherTypeSelectionViewModel {
        return create(scope, parameters)
    }
}
