package o

/**
 * The merchant support contacts of the app configuration: dialogs offer the primary contact, else the
 * secondary one, and the reader screens show the phone number. None by default.
 */
class SupportInfo(
    val primaryContact: String? = null,
    val secondaryContact: String? = null,
    val phoneNumber: String? = null
)
