package o

import java.io.Serializable

/**
 * The payment account's data, as PaymentAccountRepository.retrieveAccountData answers it: its CVU and the
 * alias it may have (the account screens show each row only when it is there).
 */
class TransactionRecord(val cvu: String?, val alias: String?) : Serializable {
    fun hasAlias(): Boolean = !alias.isNullOrEmpty()

    fun hasCbu(): Boolean = !cvu.isNullOrEmpty()
}
