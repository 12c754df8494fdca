package com.ixvaza.featurePaymentWithId.ui.inputId.model

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData

/**
 * A request for the code sent to the customer, once the ID number typed is valid.
 */
class RequestOTPServiceOperation(
    val documentNumber: String,
    val facturator: Facturator,
    val loginData: MaterialLoginData
)
