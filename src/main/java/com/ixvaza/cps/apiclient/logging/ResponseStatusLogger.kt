package com.ixvaza.cps.apiclient.logging

import com.ixvaza.cps.logger.context.LogElement
import com.telvavel.ixvaza.logging.Response

/**
 * Logs a received reply's HTTP status code (the interceptor's "with httpCode" line).
 */
internal class ResponseStatusLogger(private val response: Response) : (LogElement) -> Unit {
    override fun invoke(p1: LogElement) {
        p1.log("with httpCode: ${response.httpCode}")
    }
}
