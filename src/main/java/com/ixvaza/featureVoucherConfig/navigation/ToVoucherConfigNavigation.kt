/*
 * Implements the public voucher-config navigation contract by returning the intent builder of the
 * voucher type selection screen.
 */
package com.ixvaza.featureVoucherConfig.navigation

import com.ixvaza.featureVoucherConfig.ui.VoucherTypeSelectionActivity
import com.ixvaza.featureVoucherConfigPublic.VoucherConfigNavigation
import o.IntentBuilder

class ToVoucherConfigNavigation : VoucherConfigNavigation {
    override fun getVoucherConfigIntent(): IntentBuilder {
        return VoucherTypeSelectionActivity.getIntentBuilder()
    }
}
