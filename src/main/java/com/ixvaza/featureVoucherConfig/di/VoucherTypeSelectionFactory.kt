package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import org.koin.core.parameter.ParametersHolder as DiParameters
import org.koin.core.scope.Scope as DiScope

internal object VoucherTypeSelectionFactory : (DiScope, DiParameters) -> VoucherTypeSelectionViewModel {
    fun create(scope: DiScope, parameters: DiParameters): VoucherTypeSelectionViewModel {
        return VoucherTypeSelectionViewModel.Companion.create(scope.get<VoucherConfigService>(VoucherConfigService::class, null, null))
    }

    override fun invoke(scope: DiScope, parameters: DiParameters): VoucherTypeSelectionViewModel {
        return create(scope, parameters)
    }
}
