package com.ixvaza.core.security.integrityverifier.model

/**
 * Why the device integrity could not be established.
 */
sealed class SecureServiceError {
    object Unknown : SecureServiceError()
}
