package o

import java.io.Serializable

/**
 * One access of the logged-in user's profile (filled by name from the login). The checkout switches on its active
 * state with no branches, which a Boolean would not allow.
 */
class AccessEntry : Serializable {
    var active: Int = 0
}
