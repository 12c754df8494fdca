package o

import com.utils.geopagos.architecture.ActivityIntentBuilder

import model.QrPaymentNavigationRequest

/**
 * Functional interface, so a lambda can stand in wherever a factory is needed. This keeps callers
 * from depending on a concrete QR payment screen.
 */
fun interface QrPaymentIntentFactory2 {
    /**
     * Returns a builder rather than a finished intent, so the caller can still add options before
     * launching.
     */
    fun createIntent(request: QrPaymentNavigationRequest): ActivityIntentBuilder
}
