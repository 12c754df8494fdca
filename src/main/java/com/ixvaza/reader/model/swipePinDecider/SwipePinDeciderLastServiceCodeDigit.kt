/*
 * Decides whether a magnetic card needs a PIN from its service code's last character, answering
 * synchronously through the callback.
 */
package com.ixvaza.reader.model.swipePinDecider

import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.reader.SwipePinDecider

internal class SwipePinDeciderLastServiceCodeDigit : SwipePinDecider {
    override fun decide(card: TransactionCard.Magnetic, callback: (Boolean) -> Unit) {
        val serviceCodeDecider = ServiceCodePinDecider()
        // A null service code gives null here, so the answer is false.
        val lastServiceCodeDigit = card.serviceCode?.last()
        return callback(serviceCodeDecider.lastServiceCodeDigitDecider(lastServiceCodeDigit))
    }
}
