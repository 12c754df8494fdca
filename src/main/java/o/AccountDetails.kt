package o

import java.io.Serializable

/**
 * A third party's bank account: its identifier, its alias if it has one, and its bank.
 */
data class AccountDetails(
    val identifier: AccountKey.Identifier,
    val alias: AccountKey.Alias?,
    val bank: BankInfo
) : Serializable
