/*
 * Abstracts how an SDKCardTransaction is produced; create takes no arguments.
 */
package com.ixvaza.feature.sdkpublic

import com.ixvaza.feature.sdkpublic.model.SDKCardTransaction

interface SDKCardTransactionFactory {
    fun create(): SDKCardTransaction
}
