/*
 * Holds the state of a discount edit form. An optional existing discount seeds the form fields, a
 * percentage-or-fixed flag pair and the repository's own discount. Save and delete outcomes come
 * back through the two nested callback classes. Each one publishes its result or error as live
 * data and clears the loading flag. A session-expiry report is sent to the lazily obtained auth
 * service instead.
 */
package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.google.android.material.textfield.TextInputEditText
import com.model.ixvaza.model.MaterialLoginData
import com.utils.ixvaza.viewModel.MutableLiveEvent
import okhttp3.ResponseBody
import repositories.DiscountRepository
import utils.getPositiveDiscountAmountAsString

class DiscountViewModel(
    val discountRepository: DiscountRepository,
    discount: Discount?,
    var loginData: MaterialLoginData
) : ViewModel() {

    /**
     * Gets the save outcome from the repository and writes it into the owning view model. The
     * result and error are posted, but isLoading is set directly, so these calls must arrive on
     * the main thread.
     */
    class SaveCallbackImpl constructor(private val viewModel: DiscountViewModel) :
        DiscountRepository.saveCallback {
        override fun onSaveSuccess(subscriber: Discount) {
            viewModel.savedDiscount.postValue(subscriber)
            viewModel.isLoading.value = false
        }

        override fun onError(message: String) {
            viewModel.isLoading.value = false
            viewModel.errorMessage.postValue(message)
        }

        override fun onSessionExpired(message: String) {
            viewModel.authServiceLazy.value.expireSession()
        }
    }

    /**
     * Same pattern as the save callback, with the raw response body of a delete as the success
     * payload.
     */
    class DeleteCallbackImpl constructor(private val viewModel: DiscountViewModel) :
        DiscountRepository.deleteCallback {
        override fun onDeleteSuccess(body: ResponseBody) {
            viewModel.deletedResponse.postValue(body)
            viewModel.isLoading.value = false
        }

        override fun onError(message: String) {
            viewModel.isLoading.value = false
            viewModel.errorMessage.postValue(message)
        }

        override fun onSessionExpired(message: String) {
            viewModel.authServiceLazy.value.expireSession()
        }
    }

    lateinit var textInput: TextInputEditText
    /**
     * It is read only through .value inside the session-expiry callbacks, so the auth service is
     * fetched only when a session actually expires.
     */
    private val authServiceLazy: Lazy<AuthService> = InstallmentsFragment.CipherOutputStream(AuthService::class.java)

    var formState = ObservableFormState()
    val discountLiveData = MutableLiveData<Discount?>()
    val isPercentage = MutableLiveData<Boolean?>()
    val isFixedAmount = MutableLiveData<Boolean?>()
    var savedDiscount = MutableLiveEvent<Discount?>()
    val isLoading = MutableLiveData<Boolean>()
    var deletedResponse = MutableLiveEvent<ResponseBody?>()
    val errorMessage = MutableLiveData<String?>()

    init {
        discountLiveData.value = discount
        // The repository gets the same discount, null included, so later save and delete calls act
        // on the discount being edited.
        discountRepository.discount = discountLiveData.value
        isPercentage.value = false
        isFixedAmount.value = false
        // When an existing discount is given, its description and positive amount fill the form. A
        // PercentageDiscount sets isPercentage, and any other type sets isFixedAmount, so exactly
        // one flag ends up true.
        discountLiveData.value?.let {
            formState.discountedItem.name = discountLiveData.value!!.description
            formState.discountedItem.discount.postValue(discountLiveData.value?.getPositiveDiscountAmountAsString())
            if (discountLiveData.value is PercentageDiscount) {
                isPercentage.value = true
            } else {
                isFixedAmount.value = true
            }
        } ?: run {
            isFixedAmount.value = true
            formState.discountedItem.name = ""
            formState.discountedItem.discount.postValue("")
        }
    }
}
