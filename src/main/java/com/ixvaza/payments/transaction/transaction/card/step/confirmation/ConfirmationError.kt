/*
 * Sealed set of failures a confirmation step can report, so a when over it must handle every case.
 * Every case carries the ConfigurableReader involved, and only some cases add a message or a retry
 * factory.
 */
package com.ixvaza.payments.transaction.transaction.card.step.confirmation

import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader

sealed class ConfirmationError(val configurableReader: ConfigurableReader) {
    class Rejected(configurableReader: ConfigurableReader) : ConfirmationError(configurableReader)
    class AuthenticationError(configurableReader: ConfigurableReader, val message:String) : ConfirmationError(configurableReader)
    /**
     * Builds a fresh ConfirmationStep for an optional Version, so the caller can retry
     * confirmation after this error.
     */
    class InvalidParameter(configurableReader: ConfigurableReader, val message:String, val cloneConfirmationStep: (Version?) -> ConfirmationStep) : ConfirmationError(configurableReader)
    class ServerError(configurableReader: ConfigurableReader, val message:String) : ConfirmationError(configurableReader)
    /**
     * Same retry factory as in InvalidParameter, but this case has no message.
     */
    class Cancelled(configurableReader: ConfigurableReader, val cloneConfirmationStep: (Version?) -> ConfirmationStep) : ConfirmationError(configurableReader)
}
