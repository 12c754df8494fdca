/*
 * Wraps a depth-zero LogElement whose entries land in a private LoggerMemoryBuffer and are passed
 * to a LogSender. Direct log and child calls flush right after they return, while start runs a
 * whole block against a fresh element and flushes once at the end.
 */
package com.ixvaza.logger.context

import com.ixvaza.logger.Logger
import com.ixvaza.logger.local.LoggerMemoryBuffer

// Entries are collected in the memory buffer and handed to the sender after each call.
class LogContext private constructor (
    tag: String,
    level: Int,
    private val startMessage: String?,
    private val sender: LogSender,
    private val buffer: LoggerMemoryBuffer,
    enabled: Boolean,
) : LogElement(
    tag,
    level,
    0,
    buffer,
    enabled
) {
    /**
     * Wraps the logger in LogSender.ToHandle and creates a new buffer, so each context owns a
     * buffer no caller can reach.
     */
    constructor(
        tag: String,
        level: Int,
        startMessage: String?,
        logger: Logger,
        enabled: Boolean = true,
    ) : this(
        tag,
        level,
        startMessage,
        LogSender.ToHandle(logger),
        LoggerMemoryBuffer(),
        enabled
    )

    fun start(level: LogLevel, name: String?) {
        this.start(level, name) {}
    }

    fun start(level: LogLevel) {
        this.start(level, null) {}
    }

    fun start(name: String) {
        this.start(name) {}
    }

    fun start() {
        this.start(null) {}
    }

    /**
     * Logs startMessage at the stored Int level, then gives the block a new element at this depth
     * with the inherited logger, so nothing is sent until the flush after it returns; an exception
     * in the block skips that flush.
     */
    fun start(name: String? = null, block: LogElement.() -> Unit = {}) {
        if (startMessage != null)
            logger.log(this.level, tag, startMessage)

        val newParent = LogElement(
            tag,
            this.level,
            this.depth(),
            logger,
            this.enabled,
        )

        name?.let{
            newParent.log(name)
        }

        block(newParent)
        sender.sendLogs(buffer.flush())
    }

    /**
     * Uses level.level instead of the stored level, for both the start message and the new
     * element.
     */
    fun start(level: LogLevel, name: String? = null, block: LogElement.() -> Unit = {}) {
        if (startMessage != null)
            logger.log(level.level, tag, startMessage)

        val newParent = LogElement(
            tag,
            level.level,
            this.depth(),
            logger,
            this.enabled,
        )

        name?.let{
            newParent.log(name)
        }

        block(newParent)
        sender.sendLogs(buffer.flush())
    }

    /**
     * Calls the parent first, then flushes, so a single entry goes out at once.
     */
    override fun log(message: String): LogElement =
        super.log(message).also {
            sender.sendLogs(buffer.flush())
        }

    override fun log(level: LogLevel, message: String): LogElement =
        super.log(level, message).also {
            sender.sendLogs(buffer.flush())
        }

    override fun logSensitive(message: String, value: Any?): LogElement =
        super.logSensitive(message, value).also {
            sender.sendLogs(buffer.flush())
        }

    /**
     * Flushes once after the whole child block.
     */
    override fun withChild(block: LogElement.() -> Unit): LogElement =
        super.withChild(block).also {
            sender.sendLogs(buffer.flush())
        }

    override fun withLowerChild(block: LogElement.() -> Unit): LogElement =
        super.withLowerChild(block).also {
            sender.sendLogs(buffer.flush())
        }
}
