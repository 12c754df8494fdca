package o

import android.os.SystemClock
import java.util.Hashtable

/**
 * The legacy QPOS reader as its log and buffer lambdas know it (o/BufferFlushTask.kt,
 * o/DelayedStopTask.kt, o/HashtableFlushTask.kt, o/StringDispatchTask.kt, o/VersionInfoLogger.kt):
 * it owns the reader's log buffer. What it does with a result table or a text, and when a reader
 * requires its CVM as TLV, have no body: a run that reaches them stops there.
 */
class EmvCardReader {
    private val logBuffer = LogBuffer()

    val requiresTlvCvm: Boolean
        get() = throw lost("requiresTlvCvm")

    companion object {
        @JvmStatic
        fun pause(millis: Long) {
            SystemClock.sleep(millis)
        }

        @JvmStatic
        fun writeTable(reader: EmvCardReader?, table: Hashtable<String, String>) {
            throw lost("writeTable")
        }

        /** The obfuscator's keyed dispatcher of the reader's members, for the cases its lambdas call. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, selectorC: Int): Any? = when {
            selectorA == -1080605938 && selectorB == 1080605958 -> (args[0] as EmvCardReader).logBuffer
            selectorA == 1692133001 && selectorB == -1692132979 ->
                throw lost("dispatch(…, 1692133001, -1692132979, …), which takes a text")
            else -> throw IllegalArgumentException("no dispatch case $selectorA, $selectorB")
        }

        private fun lost(member: String) =
            IllegalStateException("EmvCardReader.$member: its body is lost in the first commit")
    }
}
