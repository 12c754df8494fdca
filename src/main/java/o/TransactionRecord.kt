package o

import java.io.Serializable

/**
 * The payment account's data, as PaymentAccountRepository.retrieveAccountData answers it: its CVU and the
 * alias it may have (the account screens show each row only when it is there).
 */
class TransactionRecord(val cvu: String?, val alias: String?) : Serializable {
    /** The amount SaleViewModel.buildTitle shows as the account's limit; null until the answer (Gson, by name) holds it. */
    val amount: Double? = null

    fun hasAlias(): Boolean = !alias.isNullOrEmpty()

    fun hasCbu(): Boolean = !cvu.isNullOrEmpty()

    companion object {
        /** The alias of the record in args[0] (AccountInfoFragment's and its binding's call); the ints are the call-site keys. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? = (args[0] as TransactionRecord).alias
    }
}
