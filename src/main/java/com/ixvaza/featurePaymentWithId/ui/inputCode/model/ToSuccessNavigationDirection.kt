package com.ixvaza.featurePaymentWithId.ui.inputCode.model

import com.ixvaza.model.HistoryOperation
import com.model.ixvaza.model.MaterialLoginData

/**
 * Asks the code screen to open the payment success screen for the operation just made.
 */
class ToSuccessNavigationDirection(val loginData: MaterialLoginData, val operation: HistoryOperation)
