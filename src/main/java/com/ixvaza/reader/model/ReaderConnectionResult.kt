/*
 * Models a reader connection outcome: plain success, or a pause until the caller supplies an
 * enablement token.
 */
package com.ixvaza.reader.model

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.operation.ReaderError

sealed class ReaderConnectionResult {
    object Success : ReaderConnectionResult()

    class RequestingEnablementToken(private val tokenHandler: (String) -> LiveData<Operation<ReaderError, Unit>>): ReaderConnectionResult() {
        /**
         * Forwards the token to the stored handler and returns its LiveData unchanged.
         */
        fun setEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> {
            return tokenHandler.invoke(token)
        }
    }
}
