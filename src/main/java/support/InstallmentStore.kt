package support

import o.Store

/** A payment option paid in installments, sent to the server by its installment id. */
interface InstallmentStore : Store {
    val installmentId: Int
}
