package support

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import java.util.Date

/**
 * A deposit of the merchant's money to its bank account: when it is available, its state, and
 * the taxes, withholdings and deductions taken from it (each with its detail rows).
 */
class Deposit(
    val availableDate: Date?,
    val status: State,
    val taxes: MaterialMoney?,
    val taxDetails: List<DepositDetailItem?>?,
    val withholdingTaxes: MaterialMoney?,
    val withholdingTaxDetails: List<DepositDetailItem?>?,
    val deductions: MaterialMoney?,
) : Serializable {

    /** The states the server filters deposits by. */
    enum class Status { PENDING, REJECTED, TRANSFERRING, BLOCKED, SUCCESS }

    /** The state of one deposit, with the date it was paid or last failed. */
    class State(val status: Status, private val paidDate: Date?, private val failDate: Date?) : Serializable {
        fun isProcessing(): Boolean = status == Status.TRANSFERRING
        fun isScheduled(): Boolean = status == Status.PENDING
        fun isFailed(): Boolean = status == Status.REJECTED
        fun isBlocked(): Boolean = status == Status.BLOCKED
        fun getPaidDate(): Date? = paidDate
        fun getFailDate(): Date? = failDate
    }
}
