package com.ixvaza.featureVoucherConfig.service

import o.TextOptions

internal class SelectedVoucherMarker(private val selected: TextOptions) : (List<TextOptions>) -> List<TextOptions> {
    // Flags the last voucher type whose code matches the selected one.
    override fun invoke(voucherTypes: List<TextOptions>): List<TextOptions> {
        voucherTypes.lastOrNull { it.code == selected.code }?.isEnabled = true
        return voucherTypes
    }

}
