/*
 * Combines a fetched PDF receipt with a sharing type into one PdfToShare value and publishes it to
 * the target live value.
 */
package com.ixvaza.payments.receipt.landing.viewmodel

import com.ixvaza.payments.receipt.getpdf.model.PdfReceipt
import com.ixvaza.payments.receipt.landing.model.PdfSharingType
import com.ixvaza.payments.receipt.landing.model.PdfToShare

import o.MutableLiveValue

    private class PdfToShareUpdater(
        private val target: MutableLiveValue<PdfToShare>,
    ) : (PdfReceipt, PdfSharingType?) -> Unit {
        override fun invoke(receipt: PdfReceipt, type: PdfSharingType?) {
            // A null sharing type throws NullPointerException here, before anything is written to
            // the target.
            target.setValue(
                PdfToShare(
                    sharingType = type!!,
                    file = receipt.file,
                )
            )
        }
    }
