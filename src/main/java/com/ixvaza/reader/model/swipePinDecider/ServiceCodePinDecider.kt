/*
 * Returns true only for digits 0, 5, 6 or 7; a null digit returns false.
 */
package com.ixvaza.reader.model.swipePinDecider

internal class ServiceCodePinDecider {
    fun lastServiceCodeDigitDecider(lastDigit: Char?): Boolean {
        val pinRequiredDigits = listOf('0', '5', '6', '7')
        return pinRequiredDigits.contains(lastDigit)
    }
}
