package o

import java.io.Serializable

/**
 * How a bank account is named: by its identifier, or by its alias.
 */
sealed class AccountKey : Serializable {
    data class Identifier(val value: String) : AccountKey()

    data class Alias(val value: String) : AccountKey()
}
