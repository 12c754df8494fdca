package support

import o.Store

/** A payment option whose store row shows its total, or the no-interest text when its interest rate is zero, and the amount received (StoreDisplayExtensions). */
interface InstallmentAmount : Store {
    val interestRate: Double
    val total: Double
    val amount: Double
}
