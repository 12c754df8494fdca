package com.ixvaza.network.host

/** Server environment whose hosts the app talks to; a debug build may store another one. */
enum class Environment {
    DEV,
    TEST,
    PREPROD,
    CERT,
    PROD
}
