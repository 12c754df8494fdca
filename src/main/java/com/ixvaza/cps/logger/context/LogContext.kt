/*
 * Sends each top-level write on a depth-zero LogElement out at once. Each override lets the base
 * class write into a private LoggerMemoryBuffer, then flushes it to a LogSender picked for the
 * logger. Child elements made inside blocks share the buffer but never flush, so their lines leave
 * when the enclosing call returns.
 */
package com.ixvaza.cps.logger.context

import com.ixvaza.cps.logger.Logger
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer

/**
 * The buffer is passed in so that one instance is both the base class's buffer and logBuffer,
 * which every flush drains.
 */
class LogContext private constructor(
    tag: String,
    level: Int,
    private val startMessage: String?,
    private val sender: LogSender,
    private val logBuffer: LoggerMemoryBuffer,
    maskSensitive: Boolean,
) : LogElement(tag, level, 0, logBuffer, maskSensitive) {

    /**
     * Each context builds its own buffer and sender, so contexts never share pending lines.
     */
    constructor(
        tag: String,
        level: Int,
        startMessage: String?,
        logger: Logger,
        maskSensitive: Boolean = true,
    ) : this(tag, level, startMessage, LogSender.create(logger), LoggerMemoryBuffer(), maskSensitive)

    override fun log(message: String): LogElement =
        super.log(message)
            .also { sender.sendLogs(logBuffer.flush()) }

    /**
     * The start message goes into the buffer with no indent. The block then runs on a plain
     * LogElement, so all of its writes are sent together by the single flush after it.
     */
    fun start(message: String? = null, block: LogElement.() -> Unit = {}) {
        startMessage?.let { buffer.log(level, tag, it) }
        LogElement(tag, level, depth, buffer, maskSensitive).apply {
            message?.let { log(message) }
        }.block()
        sender.sendLogs(logBuffer.flush())
    }

    override fun withChild(block: LogElement.() -> Unit): LogElement =
        super.withChild(block)
            .also { sender.sendLogs(logBuffer.flush()) }

    override fun withLowerChild(block: LogElement.() -> Unit): LogElement =
        super.withLowerChild(block)
            .also { sender.sendLogs(logBuffer.flush()) }

    override fun logSensitive(message: String, value: Any?): LogElement =
        super.logSensitive(message, value)
            .also { sender.sendLogs(logBuffer.flush()) }

}
