/*
 * An immutable log entry with an integer level, a title and a message.
 */
package com.ixvaza.logger

data class Log(
    val level: Int,
    val title: String,
    val message: String,
)
