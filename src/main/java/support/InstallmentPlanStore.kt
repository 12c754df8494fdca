package support

import o.Store

/** A payment option of an installment plan, sent to the server by its installment id. */
interface InstallmentPlanStore : Store {
    val installmentId: Int
}
