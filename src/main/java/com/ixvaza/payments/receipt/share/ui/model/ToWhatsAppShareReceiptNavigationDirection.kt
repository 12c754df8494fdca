/*
 * Holds a phone number together with the ShareableReceipt it applies to, as one Placeholder value.
 */
package com.ixvaza.payments.receipt.share.ui.model

import com.ixvaza.payments.receipt.share.model.ShareableReceipt

import o.Placeholder

class ToWhatsAppShareReceiptNavigationDirection(
    val phoneNumber: String,
    val shareableReceipt: ShareableReceipt
) : Placeholder()
