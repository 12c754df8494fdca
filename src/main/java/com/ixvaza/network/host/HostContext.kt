package com.ixvaza.network.host

/** What a set of hosts serves. */
enum class HostContext {
    Application,
    V4,
    RegisterOnboarding
}
