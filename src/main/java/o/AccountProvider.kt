package o

import androidx.lifecycle.LiveData

/**
 * Follows the digital account whose movements the screens load: account emits it each time it is
 * known, and PendingMovementsLoader loads the pending movements of each one. Koin hands it out under
 * the name SwiftPrefixProvider.
 */
interface AccountProvider {
    val account: LiveData<Account>

    /** A digital account, by the id that the movements endpoints take. */
    class Account(val id: Int)
}

typealias SwiftPrefixProvider = AccountProvider
