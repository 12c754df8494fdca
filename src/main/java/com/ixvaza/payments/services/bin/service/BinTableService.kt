/*
 * Exposes the BIN table refresh, the table read and the cache check as LiveData, so callers
 * observe results instead of blocking.
 */
package com.ixvaza.payments.services.bin.service

import androidx.lifecycle.LiveData
import com.ixvaza.payments.services.bin.model.BinTable
import common.ErrorModel
import common.Result

interface BinTableService {

    fun updateBinTable(): LiveData<Result<ErrorModel, Unit>>

    fun getBinInTable(): LiveData<List<BinTable>>

    fun containsBinTableInCache(): LiveData<Boolean>
}
