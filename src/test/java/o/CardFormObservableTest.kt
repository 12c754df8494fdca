package o

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * QR wallet, link a card (job 6): the link is asked for only when the card form is complete, that is 16 digits (the
 * screen's four-digit groups are stripped) and an expiry MM/YY with a month from 01 to 12.
 */
class CardFormObservableTest {

    private fun complete(number: String, expiry: String?) = CardFormObservable().run {
        setRawCardNumber(number) // as the screen's binding hands on the field's text
        if (expiry != null) expiryDate = expiry
        isCardComplete()
    }

    @Test
    fun aCardIsCompleteWithSixteenDigitsAndAValidExpiry() {
        assertEquals(true, complete("4111 1111 1111 1111", "12/27"))
        assertEquals(true, complete("4111111111111111", "01/30"))

        assertEquals(false, complete("4111 1111 1111 111", "12/27"))
        assertEquals(false, complete("4111 1111 1111 1111 1", "12/27"))
        assertEquals(false, complete("4111 1111 1111 1111", "13/27"))
        assertEquals(false, complete("4111 1111 1111 1111", "00/27"))
        assertEquals(false, complete("4111 1111 1111 1111", "12/2"))
        assertEquals(false, complete("4111 1111 1111 1111", null)) // the untouched field's hint
    }
}
