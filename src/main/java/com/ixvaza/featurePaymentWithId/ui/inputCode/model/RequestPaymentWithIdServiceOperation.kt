package com.ixvaza.featurePaymentWithId.ui.inputCode.model

import com.model.ixvaza.model.MaterialLoginData

/**
 * A payment to request once the code the customer received is valid.
 */
class RequestPaymentWithIdServiceOperation(val code: String, val loginData: MaterialLoginData)
