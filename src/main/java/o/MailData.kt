package o

import java.io.Serializable

/** The merchant's contact mail shown on the profile screen (`currencyConfig.mailData.mailText`). */
class MailData : Serializable {
    @JvmField var mailText: String? = null
}
