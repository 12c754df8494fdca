package o

import java.io.Serializable

/**
 * When to ask for an in-app review: whether it is on, and after how many receipts sent.
 */
class AppReviewConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val launchThreshold: Int = 0
) : Serializable
