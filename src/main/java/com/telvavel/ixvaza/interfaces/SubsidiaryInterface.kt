/*
 * Declares Retrofit endpoints for subsidiary-related data: image upload and removal, the account
 * address, the subsidiary list, documentation state, courier package tracking and tax settings.
 * Route strings live in a private nested Resource object, so the annotations can use them as
 * compile-time constants; a few methods use literal paths instead. Every path is relative, so
 * Retrofit resolves it against the base URL of the instance that creates this interface. Most
 * methods return a Call that the caller must execute or enqueue, while
 * getMerchantDocumentationState is suspend and returns a NetworkResponse directly.
 */
package com.telvavel.ixvaza.interfaces

import com.telvavel.ixvaza.model.AccountInfo
import com.telvavel.ixvaza.model.SdkResponse
import com.telvavel.ixvaza.model.SubsidiaryImage
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.google.gson.JsonObject
import support.Address as AccountSummary
import o.FormSection
import common.SubsidiaryRecord
import o.TaxSettings
import o.TextTriple
import o.ConsumerNode as TrackingPackageEntry
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface SubsidiaryInterface {

    companion object {
        private object Resource {
            object Subsidiary {
                const val UPLOAD_IMAGE_JSON = "subsidiaries/uploadImage.json"
                const val DELETE_IMAGE_JSON = "subsidiaries/uploadImage.json"
                const val TRACKING_PACKAGES = "subsidiary/{id}/courier-package-tracking"

                object TrackingPackage {
                    const val _PATCH_ = "subsidiary/{id}/courier-package-tracking/{tracking_code}"
                }
            }

            object v2 {
                const val V2_ACCOUNTS = "v2/accounts"

                object Account {
                    const val _ID_ = "v2/accounts/{id}"
                }
            }
        }
    }

    /**
     * Both upload methods post the same multipart part to one path. They differ only in the type
     * the response body is converted into.
     */
    @Multipart
    @POST(Resource.Subsidiary.UPLOAD_IMAGE_JSON)
    fun saveImageCommerce(@Part signatureImage: MultipartBody.Part): Call<SubsidiaryImage>

    @Multipart
    @POST(Resource.Subsidiary.UPLOAD_IMAGE_JSON)
    fun saveImageCommerceSDK(@Part signatureImage: MultipartBody.Part): Call<SdkResponse>

    /**
     * deleteProfileImage is sent as a form field, and a null value makes Retrofit omit the field.
     * The two timeout headers are added to this request only.
     */
    @FormUrlEncoded
    @POST(Resource.Subsidiary.DELETE_IMAGE_JSON)
    @Headers("CONNECT_TIMEOUT:30000", "READ_TIMEOUT:30000")
    fun deleteImageCommerce(@Field("deleteProfileImage") deleteProfileImage: Boolean?): Call<JsonObject>

    @GET("account")
    fun getAddress(): Call<AccountSummary>

    @GET("subsidiaries")
    fun getSubsidiaries(): Call<ArrayList<SubsidiaryRecord>>

    /**
     * Retrofit throws IllegalArgumentException while building the request if accountId is null,
     * since path parameters may not be null. For 42 the path becomes v2/accounts/42.
     */
    @GET(Resource.v2.Account._ID_)
    suspend fun getMerchantDocumentationState(@Path("id") accountId: Int?): NetworkResponse<TextTriple, AccountInfo>

    /**
     * Both path values are URL-encoded before substitution, so a tracking code that contains a
     * slash stays one path segment.
     */
    @GET("subsidiary/{id}/courier-package-tracking/{tracking_code}")
    fun getTrackingPackage(
        @Path("id") id: String,
        @Path("tracking_code") trackingCode: String
    ): Call<FormSection>

    @GET(Resource.Subsidiary.TRACKING_PACKAGES)
    fun getTrackingPackages(@Path("id") id: String): Call<List<TrackingPackageEntry>>

    @GET("taxes")
    fun getTaxSettings(): Call<TaxSettings>
}
