package common

import o.QrSupplementaryInfo
import java.io.Serializable

/**
 * The payment QR the server hands out (static for the branch, or dynamic for a sale): the code to
 * draw, the image's url, its label and, when present, the text to show beside it.
 */
data class QrCodeResponse(
    val code: String,
    val url: String,
    val label: String,
    val supplementaryInfo: QrSupplementaryInfo?
) : Serializable
