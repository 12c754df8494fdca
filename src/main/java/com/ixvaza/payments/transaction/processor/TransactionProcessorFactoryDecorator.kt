/*
 * Declares a TransactionProcessorFactory that receives another factory through init.
 */
package com.ixvaza.payments.transaction.processor

interface TransactionProcessorFactoryDecorator : TransactionProcessorFactory {
    fun init(factory: TransactionProcessorFactory)
}
