package o

import com.ixvaza.repository.core.RepositoryResponse
import com.telvavel.ixvaza.model.PdfFileWrapper

interface PdfFileRepository {
    suspend fun downloadPDF(url: String): RepositoryResponse<TextTriple, PdfFileWrapper>
}
