/*
 * Unchecked exception, thrown by asGwReaderType for reader models without a gateway type.
 */
package com.ixvaza.payments.transaction.core.processor.gateway

class InvalidProcessorDataExceptions(message: String) : RuntimeException(message)
