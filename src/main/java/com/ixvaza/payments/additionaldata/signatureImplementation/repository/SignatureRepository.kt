/*
 * Declares a suspending call that stores a signature image under an id and reports the outcome as
 * a RepositoryResponse.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.repository

import com.ixvaza.payments.additionaldata.signatureImplementation.model.SignatureImage
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

internal interface SignatureRepository {
    suspend fun saveSignature(id: String, image: SignatureImage): RepositoryResponse<TextTriple, Unit>
}
