/*
 * Exposes loading and saving of voucher types as LiveData streams driven by the deposit account
 * info. The selected type is taken from accountInfo, and each selection starts a repository load
 * whose list is marked with it. Saving runs in the given scope and, on success, writes the new
 * type back into accountInfo, the source of the list stream.
 */
package com.ixvaza.featureVoucherConfig.service

import com.ixvaza.featureVoucherConfig.repository.VoucherConfigRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import o.DepositAccountViewModel
import o.OperationResult
import o.OperationResult2
import o.TextOptions
import o.doOnSuccess
import o.flatMapSuccess
import common.liveData
import o.switchMapSuccess

class VoucherConfigService(
    internal val authService: AuthService,
    internal val depositAccountViewModel: DepositAccountViewModel,
    internal val repository: VoucherConfigRepository,
    private val scope: CoroutineScope
) {

    /**
     * Each successful account info is reduced to its current voucher type.
     */
    private val voucherTypesFromRepo: LiveData<OperationResult2<OperationResult, TextOptions>> =
        depositAccountViewModel.accountInfo.flatMapSuccess(VoucherTypeMapper)

    /**
     * Each new selected type starts a new load through VoucherTypesLoader.
     */
    val getVoucherTypes: LiveData<OperationResult2<OperationResult, List<TextOptions>>> =
        voucherTypesFromRepo.switchMapSuccess(VoucherTypesLoader(this))

    /**
     * Each call starts its own save; accountInfo is updated only if the save succeeds.
     */
    fun saveVoucherType(voucherType: TextOptions): LiveData<OperationResult2<OperationResult, Unit>> {
        return liveData(scope,
            SaveVoucherTypeAction(this, voucherType)).doOnSuccess(
            VoucherStateUpdater(this, voucherType)
        )
    }

    /**
     * Internal so that VoucherTypesLoader can start one load per selected type.
     */
    internal fun getVoucherTypesFromRepo(): LiveData<OperationResult2<OperationResult, List<TextOptions>>> {
        return liveData(scope,
            GetVoucherTypesCoroutine(this))
    }
}
