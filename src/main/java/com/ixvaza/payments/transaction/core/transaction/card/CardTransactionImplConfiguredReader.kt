/*
 * Maps a ConfigurableReader to the Reader it holds, as a stateless function object usable wherever
 * a Function1 is expected.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.reader.Reader

internal object CardTransactionImplConfiguredReader : Function1<ConfigurableReader, Reader> {
    override operator fun invoke(configurableReader: ConfigurableReader) =
        configurableReader.reader
}
