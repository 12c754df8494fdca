package com.ixvaza.network.host

/** The kinds of host the app reaches; each gets its own [HostProvider]. */
enum class HostsType {
    Application,
    V4,
    Register,
    PasswordRecovery
}
