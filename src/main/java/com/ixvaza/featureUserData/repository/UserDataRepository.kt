/*
 * Declares the suspending source of the user-data webview URL, typed on TextTriple and
 * UserDataWebviewInfo.
 */
package com.ixvaza.featureUserData.repository

import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface UserDataRepository {

    suspend fun getUserDataWebviewUrl(): RepositoryResponse<TextTriple, UserDataWebviewInfo>
}
