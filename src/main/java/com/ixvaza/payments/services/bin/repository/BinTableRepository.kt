/*
 * Declares one suspending call that returns every BinTable entry, or a TextTriple error, inside a
 * RepositoryResponse.
 */
package com.ixvaza.payments.services.bin.repository

import com.ixvaza.payments.services.bin.model.BinTable
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple
import java.util.ArrayList

interface BinTableRepository {

    suspend fun getBinTable(): RepositoryResponse<TextTriple, ArrayList<BinTable>>

}
