/*
 * Turns each VersionSet sharing option into a SharingMethodItem that pairs it with an icon and a
 * label resource for the receipt-sharing list.
 */
package com.ixvaza.history.modernHistory.sendReceipt

import com.ixvaza.mpossdk.R

import o.Mapper
import o.SharingMethodItem
import o.VersionSet

class HistoryMethodMapper : Mapper<VersionSet, SharingMethodItem>() {
    override fun map(from: VersionSet): SharingMethodItem {
        // This when is used as a value and has no else branch, so a new VersionSet entry will not
        // compile until it is mapped here.
        return when (from) {
            VersionSet.Sms -> SharingMethodItem(
                method = from,
                icon = R.drawable.sms_icon,
                text = R.string.enviar_por_sms
            )
            VersionSet.WhatsApp -> SharingMethodItem(
                method = from,
                icon = R.drawable.share_whatsapp_receipt,
                text = R.string.enviar_por_whatsapp
            )
            VersionSet.Email -> SharingMethodItem(
                method = from,
                icon = R.drawable.mail,
                text = R.string.enviar_por_mail
            )
            // Printer and PrintReceipt get the same icon and label, so they look the same in the
            // list, yet method still records which one was chosen.
            VersionSet.Printer , VersionSet.PrintReceipt -> SharingMethodItem(
                method = from,
                icon = R.drawable.icn_printer,
                text = R.string.print_receipt
            )
            VersionSet.Share -> SharingMethodItem(
                method = from,
                icon = R.drawable.icn_share,
                text = R.string.share_receipt
            )
            // Pdf and ViewDocument also share one look while keeping distinct method values.
            VersionSet.Pdf , VersionSet.ViewDocument -> SharingMethodItem(
                method = from,
                icon = R.drawable.pdf,
                text = R.string.ver_documento
            )
        }
    }

}
