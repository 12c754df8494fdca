package com.ixvaza.featureVoucherConfig.di

import com.ixvaza.featureVoucherConfig.service.VoucherConfigService
import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel

import common.DiParameters
import common.DiScope

internal object VoucherTypeSelectionFactory : (DiScope, DiParameters) -> VoucherTypeSelectionViewModel {
    fun create(scope: DiScope, parameters: DiParameters): VoucherTypeSelectionViewModel {
        return VoucherTypeSelectionViewModel.Companion.create(scope.resolve(VoucherConfigService::class, null, null) as VoucherConfigService)
    }

    override fun invoke(scope: DiScope, parameters: DiParameters): VoucherTypeSelectionViewModel {
        return create(scope, parameters)
    }
}
