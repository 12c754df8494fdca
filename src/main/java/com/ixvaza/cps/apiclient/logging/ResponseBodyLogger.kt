package com.ixvaza.cps.apiclient.logging

import com.ixvaza.cps.logger.context.LogElement
import com.telvavel.ixvaza.logging.Response

/**
 * Logs a received reply's body (the interceptor's "with response body" line).
 */
internal class ResponseBodyLogger(private val response: Response) : (LogElement) -> Unit {
    override fun invoke(p1: LogElement) {
        p1.log("with response body: ${response.body}")
    }
}
