/*
 * Builds a suspend block that downloads a PDF through the repository and posts the outcome to its
 * ResultLiveData receiver, turning errors into an ErrorModel and passing a callback that expires
 * the auth session.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.telvavel.ixvaza.model.PdfFileWrapper
import common.ErrorModel
import common.toErrorModel
import kotlinx.coroutines.CoroutineScope

class PdfDownloader(
    private val installment: PdfRepository,
    private val authService: AuthService,
    val scope: CoroutineScope
) {

    /**
     * Nothing is downloaded here; the download happens only when the returned block is invoked.
     */
    fun loadPdf(licensePlateId: String): suspend ResultLiveData<OperationResult2<ErrorModel, PdfFileWrapper>>.() -> Unit = {
        val repository = installment.downloadPDF(licensePlateId)
        postValue(repository.fold({ it.toErrorModel { authService.expireSession() } }))
    }
}
