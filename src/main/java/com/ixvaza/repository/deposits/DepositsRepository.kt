/*
 * Declares deposit operations in two styles. Counts, single lookups and paged lists of pending or
 * successful deposits report through callbacks. Deposit requests, third-party transfers and
 * third-party account lookups are suspend functions returning a result whose error side is a
 * TextTriple.
 */
package com.ixvaza.repository.deposits

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import o.Deposit
import o.Label
import o.TextTriple
import o.AccountDetails
import o.ThirdPartyOwner
import o.ValuePair

interface DepositsRepository {

    fun getTransferringDepositCount(callback: DataCallback<Int>)

    suspend fun requestDeposit(
        depositAmount: Double
    ): RepositoryResponse<TextTriple, Deposit>

    /**
     * accountId has the same pair type that requestThirdPartyAccountToTransfer yields on success.
     */
    suspend fun transferToThirdParty(
        depositAmount: Double,
        accountId: ValuePair<AccountDetails, ThirdPartyOwner>
    ): RepositoryResponse<TextTriple, Deposit>

    suspend fun requestThirdPartyAccountToTransfer(
        account: Label
    ): RepositoryResponse<TextTriple, ValuePair<AccountDetails, ThirdPartyOwner>>

    fun getDeposit(id: Int, callback: DataCallback<Deposit>)

    fun getPendingDeposits(
        pageNumber: Int,
        callback: DataCallback<PagedResponse<Deposit>>
    )

    fun getSuccessDeposits(
        pageNumber: Int,
        callback: DataCallback<PagedResponse<Deposit>>
    )
}
