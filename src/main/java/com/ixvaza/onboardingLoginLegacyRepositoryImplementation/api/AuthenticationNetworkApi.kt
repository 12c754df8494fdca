package com.ixvaza.onboardingLoginLegacyRepositoryImplementation.api

import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.model.ixvaza.model.MaterialLoginData
import com.telvavel.ixvaza.interfaces.UsersInterface
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple as AuthenticationEvents
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The legacy login endpoints: log in with user and password, check that the session token is still
 * valid (answering the login data again) and log out. The login path and the form field names
 * follow the other `users/` endpoints.
 */
interface AuthenticationNetworkApi {

    @FormUrlEncoded
    @POST("users/login.json")
    suspend fun materialLogin(
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("deviceId") deviceId: String,
        @Field("deviceModel") deviceModel: String,
        @Field("deviceOS") osVersion: String,
        @Field("deviceBrand") deviceBrand: String,
        @Field("appVersionCode") appVersionCode: String,
        @Field("appVersion") appVersion: String,
        @Field("forceLogout") forceLogout: Boolean
    ): NetworkResponse<AuthenticationError, MaterialLoginData>

    @FormUrlEncoded
    @POST(UsersInterface.Companion.Resource.Users.IS_VALID_TOKEN)
    fun isValidToken(
        @Field("fullData") fullData: Boolean,
        @Field("deviceId") deviceId: String,
        @Field("deviceModel") deviceModel: String,
        @Field("deviceOS") osVersion: String,
        @Field("deviceBrand") deviceBrand: String,
        @Field("appVersionCode") appVersionCode: String,
        @Field("appVersion") appVersion: String,
        @Field("isDeferred") isDeferred: Boolean,
        @Field("deviceSerialNumber") deviceSerialNumber: String
    ): Call<MaterialLoginData>

    @POST(UsersInterface.Companion.Resource.Users.LOGOUT)
    suspend fun logout(): NetworkResponse<AuthenticationEvents, Unit>
}
