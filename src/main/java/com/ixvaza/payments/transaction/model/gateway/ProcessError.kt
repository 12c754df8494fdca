/*
 * Sealed failure outcomes of gateway processing, each with a nullable message, so a when over them
 * can cover every case.
 */
package com.ixvaza.payments.transaction.model.gateway

sealed class ProcessError(val message: String?) {
    class Unauthorized(message: String?) : ProcessError(message)
    class InvalidData(message: String?) : ProcessError(message)
    /**
     * Only this denial case adds nullable TLV and code fields.
     */
    class OnlineDenied(val tlvResponse: String?, val code: String?, val processorCode: String?, message: String?) : ProcessError(message){

    }

    class UnableToGoOnline(message: String?) : ProcessError(message)
    class ServerError(message: String?) : ProcessError(message)
}
