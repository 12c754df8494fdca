/*
 * A logging sink that can report whether messages have a length limit.
 */
package com.ixvaza.logger

interface Logger {
    fun log(level: Int, tag: String, message: String)

    fun hasMessageLengthLimit(): Boolean
}
