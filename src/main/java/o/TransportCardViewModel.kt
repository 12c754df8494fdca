/*
 * Validates a transport card form of two codes: the form is valid only when the first code has
 * exactly eight digits and the second exactly nine, and any non-digit characters are ignored.
 * Validity is recomputed whenever either code changes. TransportCardCallback carries a repository
 * reply back into this ViewModel, posting the card data, an error event or a session expiry.
 */
package o

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.utils.ixvaza.viewModel.MutableLiveEvent

internal class TransportCardViewModel(
    @JvmField internal val companiesRepository: CompaniesRepository,
    private val authService: AuthService,
    @JvmField internal val company: Company,
    @JvmField internal val transportCardData: TransportCardData
) : ViewModel() {

    val firstCode = MutableLiveData<String>()
    val secondCode = MutableLiveData<String>()

    val isFormValid = MediatorLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveEvent<String>()

    val transportCardEvent = MutableLiveEvent<TransportCardData>()

    init {
        // Each source's mapped value is ignored; both codes are re-checked from their current
        // values, so a change in either recomputes the whole result. isFormValid stays unset until
        // one of the codes is set.
        isFormValid.addSource(firstCode.map { isEightDigits(it) }) {
            val isSecondCodeValid = isNineDigits(secondCode.value)
            val isFirstCodeValid = isEightDigits(firstCode.value)
            isFormValid.postValue(isSecondCodeValid && isFirstCodeValid)
        }
        isFormValid.addSource(secondCode.map { isNineDigits(it) }) {
            val isSecondCodeValid = isNineDigits(secondCode.value)
            val isFirstCodeValid = isEightDigits(firstCode.value)
            isFormValid.postValue(isSecondCodeValid && isFirstCodeValid)
        }
    }

    companion object {
        /**
         * Example: "1234-5678" strips to "12345678", eight digits, so true; "123456789" gives
         * false, and null gives false.
         */
        fun isEightDigits(code: String?): Boolean {
            if (code != null) {
                // Matches every character that is not a digit
                val digitsPattern = "[^0-9]"
                return code.replace(Regex(digitsPattern), "").length == 8
            }
            return false
        }

        /**
         * Example: "12 345 678 9" strips to nine digits, so true.
         */
        fun isNineDigits(code: String?): Boolean {
            if (code != null) {
                // Matches every character that is not a digit
                val digitsPattern = "[^0-9]"
                return code.replace(Regex(digitsPattern), "").length == 9
            }
            return false
        }
    }

    /**
     * Inner so it can post to this ViewModel's LiveData; an instance is passed as the callback of
     * a repository request.
     */
    inner class TransportCardCallback : DataCallback<TransportCardData> {
        override fun onDataRetrieved(data: TransportCardData) {
            transportCardEvent.postValue(data)
        }

        /**
         * The error's details, not its message, become the error event.
         */
        override fun onError(error: RepositoryErrorLegacy) {
            isLoading.postValue(false)
            errorMessage.postValue(error.details)
        }

        override fun onSessionExpired(error: String) {
            authService.expireSession()
            isLoading.postValue(false)
        }
    }
}
