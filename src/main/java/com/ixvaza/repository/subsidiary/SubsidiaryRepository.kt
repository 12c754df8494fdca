/*
 * Declares subsidiary data access: account info comes from a suspend call that returns a
 * RepositoryResponse, while subsidiaries, address, tax settings and image uploads report through
 * DataCallback.
 */
package com.ixvaza.repository.subsidiary

import android.graphics.Bitmap
import com.telvavel.ixvaza.model.AccountInfo
import com.telvavel.ixvaza.model.SdkResponse
import com.telvavel.ixvaza.model.SubsidiaryImage
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import support.Subsidiary
import support.Address as SubsidiaryAddress
import o.TaxSettings
import o.TextTriple

interface SubsidiaryRepository {

    suspend fun getAccountInfo(id: Int?): RepositoryResponse<TextTriple, AccountInfo>
    fun getSubsidiaries(callback: DataCallback<in List<Subsidiary>>)
    fun getAddress(callback: DataCallback<in SubsidiaryAddress>)
    fun getTaxSettings(callback: DataCallback<in TaxSettings>)
    /**
     * Both upload methods take the same Bitmap but deliver different result types, SdkResponse
     * here and SubsidiaryImage from uploadImageApp.
     */
    fun uploadImageSDK(bitmap: Bitmap, callback: DataCallback<in SdkResponse>)
    fun uploadImageApp(
        bitmap: Bitmap,
        callback: DataCallback<in SubsidiaryImage>
    )

}
