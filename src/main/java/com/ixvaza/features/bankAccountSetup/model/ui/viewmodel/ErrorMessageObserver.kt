/*
 * Publishes a request's text label as the error message once loading ends.
 */
package com.ixvaza.features.bankAccountSetup.model.ui.viewmodel

import o.Label
import o.Request2
import androidx.lifecycle.MutableLiveData

internal class ErrorMessageObserver(
    private val errorMessage: MutableLiveData<String>
) : (Request2, Boolean) -> Unit {
    /**
     * Null results, null labels and non-text labels leave errorMessage unchanged, as does any call
     * while loading is true.
     */
    override fun invoke(request: Request2, loading: Boolean) {
        if (!loading) {
            request.result
                ?.label
                ?.takeIf { it is Label.Text }
                ?.let {
                    errorMessage.value = (it as Label.Text).text
                }
        }
    }
}
