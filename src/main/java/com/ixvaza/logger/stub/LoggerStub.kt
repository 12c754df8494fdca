/*
 * A Logger that discards every message and reports no message length limit.
 */
package com.ixvaza.logger.stub

import com.ixvaza.logger.Logger

class LoggerStub : Logger {
    override fun log(priority: Int, tag: String, message: String) {}
    override fun hasMessageLengthLimit(): Boolean = false
}
