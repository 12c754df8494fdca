/*
 * Holds an editable email as LiveData and derives a LiveData flag for whether the current value
 * matches Android's standard email address pattern.
 */
package com.ixvaza.payments.receipt.send.viewmodel.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import o.LiveDataMapping as LiveDataTransforms
import android.util.Patterns

class SendReceiptForm (email: String = ""){
    val email: MutableLiveData<String> = MutableLiveData(email)
    private fun isValid (email:String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    val valid: LiveData<Boolean> = LiveDataTransforms.map(this.email) {
        isValid(it)
    }

}
