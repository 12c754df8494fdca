/*
 * Links each frame to its caller frame and exposes its stack trace element.
 */
package o

interface CallerFrame {
    fun getCallerFrame(): CallerFrame?

    fun getStackTraceElement(): StackTraceElement
}
