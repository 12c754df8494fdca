/*
 * Serializable, mutable holder of label text and card payment fields. The label's text fields are
 * private behind explicit getters and setters. Card and payment fields are public @JvmField
 * members, so Java callers read and write them directly without accessors. getNormalizedText
 * derives a space-separated form of text on each call and never stores it.
 */
package o

import java.io.Serializable

class SafeLabel : Serializable {
    private var title: String? = null
    private var text: String? = null
    private var subtitle: String? = null
    private var hint: String? = null
    private var caption: String? = null
    private var footer: String? = null
    var weight: Float = 0f
    var icon: String? = null
    var detail: String? = null
    /**
     * Non-null and starts empty, unlike the nullable text fields above it.
     */
    private var prefix: String = ""
    // Card fields read by Payment (hash) and DrdRefundAdapter
    @JvmField var hash: String? = null
    @JvmField var cardNumber: String? = null
    @JvmField var cardToken: String? = null
    var cardExpiration: String? = null
    @JvmField var cardHolderName: String? = null
    @JvmField var cardHolderDocument: String? = null
    @JvmField var email: String? = null
    @JvmField var extraInfo: String? = null
    @JvmField var amount: Float = 0f
    // Issuer data and additional data of the payment response (PaymentUtils fills them when empty)
    @JvmField var issuerData: String = ""
    @JvmField var additionalData: String? = null

    fun getIssuerData(): String = issuerData

    fun getTitle(): String?{
        return title
    }

    fun setTitle(title: String?){
        this.title = title
    }

    fun getPrefix(): String{
        return prefix
    }

    fun setPrefix(prefix: String){
        this.prefix = prefix
    }

    fun getText(): String?{
        return text
    }

    fun setText(text: String?){
        this.text = text
    }

    // Text with slashes and backslashes replaced by spaces
    fun getNormalizedText(): String? =
        text?.replace("/", " ", false)?.replace("\\", " ", false)

    fun getSubtitle(): String?{
        return subtitle
    }

    fun setSubtitle(subtitle: String?){
        this.subtitle = subtitle
    }

    companion object

}
