/*
 * Returns a fresh two-entry map that marks a transaction as QR under both the transactionType and
 * paymentMethod keys.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import o.BundleKeys

class QrTypeTransactionTypeSerializer : DataSerializer {
    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["transactionType"] = BundleKeys.TRANSACTION_TYPE_QR
        data["paymentMethod"] = BundleKeys.TRANSACTION_TYPE_QR
        return data
    }
}
