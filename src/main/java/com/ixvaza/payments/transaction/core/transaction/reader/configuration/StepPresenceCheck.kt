/*
 * Reports whether a configuration step is present. The reader argument does not affect the result,
 * so a null reader with a non-null step still gives true.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.payments.transaction.core.transaction.reader.configuration.step.ReaderConfigurationStep
import com.ixvaza.reader.reader.Reader

internal object StepPresenceCheck :
    (ReaderConfigurationStep?, Reader?) -> Boolean {
    override fun invoke(step: ReaderConfigurationStep?, reader: Reader?): Boolean {
        return step != null
    }
}
