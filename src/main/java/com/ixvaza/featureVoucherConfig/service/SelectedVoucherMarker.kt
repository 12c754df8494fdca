package com.ixvaza.featureVoucherConfig.service

import o.TextOptions

internal class SelectedVoucherMarker(private val selected: TextOptions) : (List<TextOptions>) -> List<TextOptions> {
    // Flags the last voucher type whose id matches the selected one.
    override fun invoke(voucherTypes: List<TextOptions>): List<TextOptions> {
        voucherTypes.lastOrNull { it.id == selected.id }?.selected = true
        return voucherTypes
    }

}
