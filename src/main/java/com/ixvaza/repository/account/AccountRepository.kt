/*
 * Account data access offering a callback fetch of one account by id and a suspending fetch of
 * closure options.
 */
package com.ixvaza.repository.account

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import o.AccountDetails as DigitalAccount
import o.KeyBundle
import o.TextTriple

interface AccountRepository {

    fun getDigitalAccount(accountId: Int, callback: DataCallback<DigitalAccount>)
    suspend fun getAccountClosureOptions(): RepositoryResponse<TextTriple, KeyBundle>
}
