/*
 * Declares the repository-level call for the commissions URL, returning a RepositoryResponse with
 * a TextTriple error or CommissionsModel.
 */
package com.ixvaza.featureCommissionsWebview.data_access

import com.ixvaza.featureCommissionsWebview.model.CommissionsModel
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface CommissionsRepository {
    suspend fun getCommissionsURL(): RepositoryResponse<TextTriple, CommissionsModel>
}
