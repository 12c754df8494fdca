/*
 * Writes response headers into a LogElement: invoking the instance as a function adds one child
 * per header, in header order, then status and body children from the response.
 */
package com.ixvaza.cps.apiclient.logging

import com.ixvaza.cps.logger.context.LogElement
import com.telvavel.ixvaza.logging.Response
import okhttp3.Headers

internal class HeaderLogger(
    private val headers: Headers,
    private val response: Response
) : (LogElement) -> Unit {
    override fun invoke(p1: LogElement) = this.logMessage(p1)

    fun logMessage(element: LogElement) {
        element.apply {
            // With no headers, only the status and body children are added.
            for (i in 0..<headers.size) {
                withChild {
                    logHeader(this, headers, i)
                }
            }
            withChild(ResponseStatusLogger(response))
            withChild(ResponseBodyLogger(response))
        }
    }

    private fun logHeader(element: LogElement, headers: Headers, i: Int) {
        val header = headers.name(i)
        val value = headers.value(i)

        element.log("${"\u0010"}${header}${"\u0000"}${value}")
    }
}
