package o

/**
 * A payment QR as QrPaymentViewModel shows it: the image's url, the code it encodes and its label,
 * in the order of the server's answer (common.QrCodeResponse).
 */
data class QrImage(val url: String, val code: String, val label: String)
