/*
 * Satisfies SDKCardTransactionFactory by returning a newly constructed SDKCardTransaction on every
 * create call.
 */
package com.ixvaza.payments.services.secureSdk.stub

import com.ixvaza.feature.sdkpublic.SDKCardTransactionFactory
import com.ixvaza.feature.sdkpublic.model.SDKCardTransaction

class SDKCardTransactionStub : SDKCardTransactionFactory {
    override fun create(): SDKCardTransaction {
        return SDKCardTransaction()
    }
}
