/*
 * Defines a suspending repository contract for loading payment methods.
 */
package com.ixvaza.payments.methods.repository

import com.ixvaza.payments.methods.model.PaymentMethods
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface PaymentMethodsRepository {
    /**
     * The PaymentMethods result may be null.
     */
    suspend fun getPaymentMethods(): RepositoryResponse<TextTriple, PaymentMethods?>
}
