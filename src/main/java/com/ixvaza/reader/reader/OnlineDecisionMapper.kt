/*
 * Checks a reader result against the server's online response. If the reader approved the card but
 * the server did not, the result becomes an error carrying the server's TLV response. Every other
 * result passes through unchanged as a success.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType

internal class OnlineDecisionMapper(private val response: ReaderResponse) :
    Function1<ReaderResult, Operation<*, *>> {
    override fun invoke(p1: ReaderResult): Operation<*, *> {
        // Only the Approved case is checked, so a reader decline stays a success even when the
        // server approved.
        if (p1 is ReaderResult.CardDecision.Approved &&
            !response.isApproved
        ) {
            return Operation.Error<ReaderError, ReaderResult>(
                ReaderError(
                    ReaderErrorType.ApprovedByReaderButDeclinedOnline,
                    response.serverTlvResponse.tlv,
                )
            )
        }
        return Operation.Success<ReaderError, ReaderResult>(p1)
    }
}
