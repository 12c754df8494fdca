package com.ixvaza.onboarding.recoverpassword.api

import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextTriple
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Asks the backend to e-mail a password reset to the user, on the users endpoint that the settings
 * screen's password change also uses.
 */
interface RecoverPasswordNetworkApi {
    @FormUrlEncoded
    @POST("users/resetPassword.json")
    suspend fun recoverPassword(@Field("email") email: String): NetworkResponse<TextTriple, Unit>
}
