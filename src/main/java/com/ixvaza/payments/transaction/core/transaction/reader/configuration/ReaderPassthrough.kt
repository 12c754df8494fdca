/*
 * Returns the given reader unchanged, serving as a stateless identity mapping for readers.
 */
package com.ixvaza.payments.transaction.core.transaction.reader.configuration

import com.ixvaza.reader.reader.Reader

internal object ReaderPassthrough : (Reader) -> Reader {
    override fun invoke(p1: Reader): Reader {
        return p1
    }
}
