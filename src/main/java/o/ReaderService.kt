package o

/**
 * The legacy QPOS reader's service, which the reader's controllers restart after a wait
 * (o/ReconnectAction.kt, o/ReconnectHandler.kt, o/DelayedResetAction.kt). A restart has no body:
 * a run that reaches it stops there.
 */
class ReaderService {

    fun restart() {
        throw IllegalStateException("ReaderService.restart: its body is lost in the first commit")
    }

    companion object {
        @JvmStatic
        fun restart(service: ReaderService?) {
            throw IllegalStateException("ReaderService.restart: its body is lost in the first commit")
        }
    }
}
