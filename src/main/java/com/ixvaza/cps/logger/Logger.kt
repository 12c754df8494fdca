/*
 * Contract for log sinks: report a length limit and accept level, title, message entries.
 */
package com.ixvaza.cps.logger

interface Logger {
    fun hasMessageLengthLimit() : Boolean
    fun log(level : Int, title : String, message : String)
}
