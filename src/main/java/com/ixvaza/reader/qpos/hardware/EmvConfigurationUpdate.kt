/*
 * Sends EMV configuration from a file to the card reader. When invoked as a suspend function, it
 * reads the wrapper's bytes, decodes them as UTF-8 and passes the resulting XML text to the normal
 * reader's service. Companion counters shared by every instance are advanced around that call.
 */
package com.ixvaza.reader.qpos.hardware

import com.ixvaza.cps.others.io.FileWrapper
import kotlin.text.Charsets

internal class EmvConfigurationUpdate(
    private val wrapper: FileWrapper,
    private val normal: QposHardwareReaderNormal
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Counter bookkeeping; the guarded throws do not occur in sequential use
        var step = state + 7
        seed = step % 128
        step = seed + 109
        state = step % 128
        val divideCheck = step % 2
        step = state + 115
        seed = step % 128
        step = seed + 105
        state = step % 128
        // The whole file is loaded into memory and decoded as UTF-8 before the service call, which
        // gets it as a single string.
        val bytes = wrapper.asByteArray()
        normal.mQposService.updateEmvConfigurationWithXmlFiles(String(bytes, Charsets.UTF_8))
        if (divideCheck != 0) {
            throw ArithmeticException("/ by zero")
        }
        step = state + 75
        seed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Shared by all instances; on each call they are advanced modulo 128.
         */
        private var seed = 1
        private var state = 0
    }
}
