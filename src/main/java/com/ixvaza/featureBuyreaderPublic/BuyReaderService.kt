package com.ixvaza.featureBuyreaderPublic

import androidx.lifecycle.LiveData
import o.OperationResult
import o.OperationResult2

/**
 * Buy reader service interface.
 * */
interface BuyReaderService {
    /**
     * Buy reader URL.
     * */
    val buyReaderURL: LiveData<OperationResult2<OperationResult, String>>

    /**
     * Whether the buy reader service is available.
     * */
    val isAvailable: LiveData<Boolean>
}
