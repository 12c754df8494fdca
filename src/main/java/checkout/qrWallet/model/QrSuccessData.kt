/*
 * Carries the outcome of a QR wallet payment as one Serializable value: amount, success flag,
 * wallet name, and an optional reference and message.
 */
package checkout.qrWallet.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

data class QrSuccessData(
    val reference: String?,
    val amount: MaterialMoney,
    var walletName: String,
    val message: String?,
    val isSuccessful: Boolean
) : Serializable {

    override fun toString(): String =
        "QrSuccessData(isValidPerfMetric=$reference, JCERSAPublicKey=$amount, addByteArrays=$walletName, " +
            "createTranslationAppearAnimator=$message, CipherOutputStream=$isSuccessful)"
}
