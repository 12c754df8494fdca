/*
 * Fetches the user data webview info by asking the ServiceGenerator for a UserDataInterface
 * service and turning its reply into a RepositoryResponse holding either an ErrorDomain or
 * UserDataWebviewInfo.
 */
package com.ixvaza.featureUserData.repository

import com.telvavel.ixvaza.core.ServiceGenerator
import com.ixvaza.featureUserData.api.UserDataInterface
import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import common.ErrorDomain

class UserDataRepositoryApi constructor(
    private val serviceGenerator: ServiceGenerator
) : UserDataRepository {

    /**
     * Asks the generator for the service on every call instead of keeping it in a field.
     */
    private fun userDataInterface() =
        serviceGenerator.createService(UserDataInterface::class.java)


    override suspend fun getUserDataWebviewUrl(): RepositoryResponse<ErrorDomain, UserDataWebviewInfo> {
        val userDataInterface = userDataInterface()

        return userDataInterface.getUserDataWebviewUrl().toRepositoryResponse()
    }
}
