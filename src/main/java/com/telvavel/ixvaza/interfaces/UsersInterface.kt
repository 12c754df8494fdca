/*
 * Declares Retrofit endpoints for user operations: reader selection, password reset, switching
 * subsidiary, PIN check, reader reporting, and reading or patching the v2 user record and its
 * capabilities. Route constants sit in a public nested Resource object. The v2 paths are built
 * with string templates from V2_USER, which still yields compile-time constants that annotations
 * accept. Form endpoints send url-encoded fields, and the two PATCH methods send a body with a
 * JSON:API content type.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.model.AccountApiUser
import com.telvavel.ixvaza.model.CapabilitiesError
import com.telvavel.ixvaza.model.Capability
import com.telvavel.ixvaza.model.IdentityVerificationTocData
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.google.gson.JsonObject
import com.model.ixvaza.model.MaterialLoginData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersInterface {

    companion object {
        object Resource {
            const val USERS = "users"
            const val V2 = "v2"

            object Users {
                const val IS_VALID_TOKEN = "users/isValidToken.json"
                const val SELECT_READER = "users/selectReader.json"
                const val RESET_PASSWORD = "users/resetPassword.json"
                const val SET_SUBSIDIARY = "users/setSubsidiary.json"
                const val CHECK_PIN = "users/checkPin.json"
                const val READERS = "users/readers.json"
                const val LOGOUT = "users/logout"
            }

            object v2 {
                const val V2_USER = "v2/users"

                object Users {
                    /**
                     * ME resolves to v2/users/me and CAPABILITIES to v2/users/me/capabilities.
                     * Because the templates only use const values, both stay constants.
                     */
                    const val ME = "$V2_USER/me"

                    object Me {
                        const val CAPABILITIES = "$ME/capabilities"
                    }
                }
            }
        }
    }


    @FormUrlEncoded
    @POST(Resource.Users.SELECT_READER)
    fun selectReader(@Field("selectedReader") selectedReader: String?): Call<ResponseBody>

    /**
     * Two resetPassword overloads post to the same path. Sending only email converts the reply to
     * a JsonObject, while sending email plus password returns the raw body. Null arguments are
     * left out of the form.
     */
    @FormUrlEncoded
    @POST(Resource.Users.RESET_PASSWORD)
    fun resetPassword(@Field("email") email: String?): Call<JsonObject>

    @FormUrlEncoded
    @POST(Resource.Users.RESET_PASSWORD)
    fun resetPassword(
        @Field("email") email: String?,
        @Field("password") password: String?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST(Resource.Users.SET_SUBSIDIARY)
    fun changeSubsidiaryTo(@Field("subsidiaryId") subsidiaryId: Int): Call<MaterialLoginData>

    @FormUrlEncoded
    @POST(Resource.Users.CHECK_PIN)
    fun checkPin(@Field("pin") pin: String): Call<ResponseBody>

    /**
     * success is a non-null Boolean, so it is always sent. A null deviceModel or deviceOS field is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST(Resource.Users.READERS)
    fun readers(@Field("deviceModel") deviceModel: String?, @Field("deviceOS") deviceOS: String?, @Field("success") success: Boolean
    ): Call<ResponseBody>

    /**
     * The response type is nullable, so a successful call may deliver a null body.
     */
    @GET(Resource.v2.Users.ME)
    fun getMe(): Call<AccountApiUser?>

    @GET(Resource.v2.Users.Me.CAPABILITIES)
    suspend fun getCapabilities(@Query("platform") platform: String): NetworkResponse<CapabilitiesError, ArrayList<Capability>>

    /**
     * The declared Content-Type header replaces the media type the body converter would set. Both
     * PATCH methods target the same v2/users/me path with different body types.
     */
    @PATCH(Resource.v2.Users.ME)
    @Headers("Content-Type: application/vnd.api+json")
    fun patchMe(@Body user: AccountApiUser): Call<AccountApiUser>

    @PATCH(Resource.v2.Users.ME)
    @Headers("Content-Type: application/vnd.api+json")
    fun pathWithTocData(@Body tocData: IdentityVerificationTocData): Call<AccountApiUser>
}
