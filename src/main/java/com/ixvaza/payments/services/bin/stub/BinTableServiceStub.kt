/*
 * Implements BinTableService with fixed answers, so callers observe success, the BinTableStubData
 * list and a true cache flag without any network or storage access.
 */
package com.ixvaza.payments.services.bin.stub

import androidx.lifecycle.LiveData
import com.ixvaza.payments.services.bin.model.BinTable
import com.ixvaza.payments.services.bin.service.BinTableService
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import common.BinTableStubData
import common.ErrorModel
import o.LiveDataBuilders
import common.Result

class BinTableServiceStub(private val scope: CoroutineScope) : BinTableService {

    /**
     * The builder runs in the given scope, so the Success value reaches observers only once that
     * scope is active.
     */
    override fun updateBinTable(): LiveData<Result<ErrorModel, Unit>> = LiveDataBuilders.liveData(scope) {
        // no llamamos al network client
        postValue(Result.Success(Unit))
    }

    override fun getBinInTable(): LiveData<List<BinTable>> {
        return MutableLiveData<List<BinTable>>().apply {
            // postValue hands the value to the main thread later, so observers see the list after
            // it is dispatched, not during this call.
            postValue(BinTableStubData.binTables)
        }
    }

    override fun containsBinTableInCache(): LiveData<Boolean> {
        // Always reports the table as cached, so callers that check this first take the cached
        // path.
        return MutableLiveData<Boolean>().apply { postValue(true) }
    }
}
