/*
 * Downloads a PDF from a URL the caller supplies and returns its byte stream, wrapped as a
 * successful repository response.
 */
package checkout.qrWallet.repository

import com.telvavel.ixvaza.core.AuthenticatorServiceGenerator
import com.telvavel.ixvaza.interfaces.FileDownloadNetworkAPI
import com.telvavel.ixvaza.model.PdfFileWrapper
import com.ixvaza.repository.core.RepositoryResponse
import o.PdfFileRepository
import o.TextTriple
import retrofit2.http.Url

class PdfFileRepositoryAPI(
    private val serviceGenerator: AuthenticatorServiceGenerator
) : PdfFileRepository {


    override suspend fun downloadPDF(@Url url: String): RepositoryResponse<TextTriple, PdfFileWrapper> {
        // A service is created from the generator on each call and is not kept.
        val service = serviceGenerator
            .createService(FileDownloadNetworkAPI::class.java)
        // The stream is not closed here, and any exception from the request reaches the caller
        // uncaught.
        val file =
            service.downloadFileWithDynamicUrl(url).byteStream()
        return RepositoryResponse.Success(PdfFileWrapper(file))

    }

}
