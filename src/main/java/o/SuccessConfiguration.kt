package o

/** The success screen of a payment: whether it shows the authorization code. */
class SuccessConfiguration(@JvmField val authorizationCodeVisible: Boolean = false)
