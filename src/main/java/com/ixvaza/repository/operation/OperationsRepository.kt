/*
 * Declares how a caller requests, by movement id, a shareable link for an SMS message.
 */
package com.ixvaza.repository.operation

import com.telvavel.ixvaza.model.ShareableLink
import com.ixvaza.repository.core.DataCallback

interface OperationsRepository {

    fun getSmsShareMessage(movementId: Int, callback: DataCallback<ShareableLink>)
}
