package com.ixvaza.featureVoucherConfig.api

import com.ixvaza.featureVoucherConfig.model.SelectedVoucherType
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import o.TextOptions
import o.TextTriple
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend endpoints of the receipt (voucher) type: the types offered and the one chosen.
 */
interface VoucherConfigApiInterface {
    // an ArrayList: the type VoucherTypesGsonAdapterDeclarations registers the answer's deserializer for
    @GET("voucher-types")
    suspend fun getVoucherTypes(): NetworkResponse<TextTriple, ArrayList<TextOptions>>

    @POST("voucher-types/selected")
    suspend fun saveVoucherType(@Body selectedVoucherType: SelectedVoucherType): NetworkResponse<TextTriple, Unit>
}
