/*
 * Lists, for each receipt channel, the receipt configurations it supports, as singletons with
 * fixed lists.
 */
package o

/**
 * Order follows the listing, and no channel has an empty list.
 */
sealed class VersionSet(@JvmField val configs: List<ReceiptConfig>) {
    object Email : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    /**
     * The only channel accepting all three configurations.
     */
    object ViewDocument : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4, ReceiptConfig.SmartPos))

    object Sms : VersionSet(listOf(ReceiptConfig.Legacy))

    /**
     * The only channel without Legacy; SmartPos appears only here and in ViewDocument.
     */
    object Printer : VersionSet(listOf(ReceiptConfig.SmartPos))

    object WhatsApp : VersionSet(listOf(ReceiptConfig.Legacy))

    object PrintReceipt : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    object Pdf : VersionSet(listOf(ReceiptConfig.Legacy, ReceiptConfig.V4))

    object Share : VersionSet(listOf(ReceiptConfig.Legacy))
}
