package o

import java.io.Serializable

/**
 * The supplementary texts of a payment QR (QrCodeResponse.supplementaryInfo): the screen title and
 * the text shown with the code. The deserializer reads the second and third values under the same
 * key, so [text] and [description] hold the same string.
 */
class QrSupplementaryInfo(val screenTitle: String, val text: String, val description: String) : Serializable
