package com.ixvaza.featureUserData.api

import com.ixvaza.featureUserData.model.UserDataWebviewInfo
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import common.ErrorDomain
import retrofit2.http.GET

/**
 * The backend endpoint that gives the web page where the merchant completes its data. The path
 * follows the other `-url` endpoints.
 */
interface UserDataInterface {
    @GET("user-data-url")
    suspend fun getUserDataWebviewUrl(): NetworkResponse<ErrorDomain, UserDataWebviewInfo>
}
