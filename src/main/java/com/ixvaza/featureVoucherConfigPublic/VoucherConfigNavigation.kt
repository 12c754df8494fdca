/*
 * Declares how other features obtain an intent builder for the voucher-config screen.
 */
package com.ixvaza.featureVoucherConfigPublic

import o.IntentBuilder

interface VoucherConfigNavigation {
    fun getVoucherConfigIntent(): IntentBuilder
}
