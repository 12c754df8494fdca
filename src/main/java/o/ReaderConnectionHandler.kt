package o

import android.os.SystemClock
import com.ixvaza.logger.context.LogContext

/**
 * The legacy QPOS reader's connection handler as its lambdas know it (o/OnErrorHandler.kt,
 * o/DelayedResetAction.kt, o/FallbackStatusBlock.kt): its log context, the reader session it
 * restarts and the count of connection retries. Its connection states, its fallback support and
 * what retrying, recovering, failing, cleaning up and resetting do have no body: a
 * run that reaches them stops there.
 */
class ReaderConnectionHandler(val logContext: LogContext, val readerSession: ReaderService) {
    var retryCount = 0

    val fallbackSupport: Any
        get() = throw lost("fallbackSupport")

    fun isConnected(): Boolean = throw lost("isConnected")

    fun canRetry(): Boolean = throw lost("canRetry")

    fun resetConnectionState(): Unit = throw lost("resetConnectionState")

    fun handleResetWhileConnected(): Unit = throw lost("handleResetWhileConnected")

    fun retryConnection(): Unit = throw lost("retryConnection")

    fun scheduleRecovery(): Unit = throw lost("scheduleRecovery")

    fun failConnection(): Unit = throw lost("failConnection")

    fun notifyConnectionError(): Unit = throw lost("notifyConnectionError")

    fun cleanUp(): Unit = throw lost("cleanUp")

    fun onErrorHandled(): Unit = throw lost("onErrorHandled")

    private fun lost(member: String) =
        IllegalStateException("ReaderConnectionHandler.$member: its body is lost in the first commit")

    companion object {
        @JvmStatic
        fun pause(millis: Long) {
            SystemClock.sleep(millis)
        }
    }
}
