/*
 * Checks a reader's card decision against the online response given at construction and wraps it
 * in an operation result; any other outcome passes through as success.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType

internal class ReaderResultMapper(
    private val response: ReaderResponse
) : Function1<ReaderResult, Operation<ReaderError, ReaderResult>> {

    override fun invoke(result: ReaderResult): Operation<ReaderError, ReaderResult> {
        return when {
            // Only a reader approval paired with an online decline fails, and the error carries
            // the server's TLV data.
            result is ReaderResult.CardDecision.Approved && !response.isApproved -> Operation.Error(
                ReaderError(
                    ReaderErrorType.ApprovedByReaderButDeclinedOnline,
                    response.serverTlvResponse.tlv
                )
            )

            else -> Operation.Success(result)
        }
    }
}
