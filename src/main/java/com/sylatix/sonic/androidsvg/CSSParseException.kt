/*
 * Checked exception carrying a message and an optional underlying cause, which defaults to null.
 */
package com.sylatix.sonic.androidsvg

internal class CSSParseException(
    msg: String,
    cause: java.lang.Exception? = null
) : Exception(msg, cause)
