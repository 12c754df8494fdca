/*
 * Common contract for reader configuration steps, each reporting whether it may be aborted.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration.step

interface ReaderConfigurationStep {
    fun canAbort(): Boolean
}
