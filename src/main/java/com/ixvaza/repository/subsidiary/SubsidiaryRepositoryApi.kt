package com.ixvaza.repository.subsidiary

import android.graphics.Bitmap
import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.SubsidiaryInterface
import com.telvavel.ixvaza.model.AccountInfo
import com.telvavel.ixvaza.model.SdkResponse
import com.telvavel.ixvaza.model.SubsidiaryImage
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryErrorHandler
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import support.Subsidiary
import support.Address as SubsidiaryAddress
import o.BitmapFileWriter
import o.TaxSettings
import o.TextTriple

/**
 * The subsidiary endpoints of SubsidiaryInterface; an image is written to a file and sent as the
 * "profileImage" part, as the settings screen sends it.
 */
class SubsidiaryRepositoryApi(
    private val serviceGenerator: ServiceGenerator,
    private val errorHandler: ApiErrorHandler,
    private val repositoryErrorHandler: RepositoryErrorHandler,
    private val bitmapFileWriter: BitmapFileWriter
) : SubsidiaryRepository {

    private fun service() = serviceGenerator.createService(SubsidiaryInterface::class.java)

    override suspend fun getAccountInfo(id: Int?): RepositoryResponse<TextTriple, AccountInfo> =
        service().getMerchantDocumentationState(id).toRepositoryResponse()

    override fun getSubsidiaries(callback: DataCallback<in List<Subsidiary>>) {
        service().getSubsidiaries().enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getAddress(callback: DataCallback<in SubsidiaryAddress>) {
        service().getAddress().enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun getTaxSettings(callback: DataCallback<in TaxSettings>) {
        service().getTaxSettings().enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun uploadImageSDK(bitmap: Bitmap, callback: DataCallback<in SdkResponse>) {
        service().saveImageCommerceSDK(imagePart(bitmap)).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    override fun uploadImageApp(bitmap: Bitmap, callback: DataCallback<in SubsidiaryImage>) {
        service().saveImageCommerce(imagePart(bitmap)).enqueue(RepositoryDataApiCallback(callback, errorHandler))
    }

    private fun imagePart(bitmap: Bitmap): MultipartBody.Part {
        val file = bitmapFileWriter.toFile(bitmap)
        return MultipartBody.Part.createFormData(
            "profileImage", "profileImage", file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }
}
