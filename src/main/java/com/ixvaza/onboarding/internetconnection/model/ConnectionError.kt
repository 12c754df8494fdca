package com.ixvaza.onboarding.internetconnection.model

/**
 * Why the connection check failed.
 */
enum class ConnectionError {
    TIMEOUT,
}
