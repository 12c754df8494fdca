package support

import o.Store

/** A payment option sent to the server by its own identifier (MaterialPaymentMethodSerializer). */
interface DirectStore : Store {
    fun identifier(): Int
}
