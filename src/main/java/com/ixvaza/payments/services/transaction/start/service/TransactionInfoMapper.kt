/*
 * Converts the DTO of a successful start-transaction response into TransactionInfo. The currency
 * comes from the request captured at construction, not from the DTO, so each mapper instance
 * belongs to a single startTransaction call.
 */
package com.ixvaza.payments.services.transaction.start.service

import com.ixvaza.payments.services.transaction.start.model.TransactionInfo
import com.ixvaza.payments.services.transaction.start.model.TransactionStartRequest
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.ixvaza.payments.services.transaction.start.model.extension.convertToTransactionInfo

internal class TransactionInfoMapper(private val request: TransactionStartRequest) : (TransactionInfoDto) -> TransactionInfo {
    override fun invoke(infoDto: TransactionInfoDto): TransactionInfo =
        infoDto.convertToTransactionInfo(request.currency)
}
