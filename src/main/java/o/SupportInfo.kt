package o

import com.ixvaza.network.host.Host

/**
 * The merchant support contacts of the app configuration: dialogs offer the primary contact, else the
 * secondary one, and the reader screens show the phone number; host is the support server. None by default.
 */
class SupportInfo(
    val primaryContact: String? = null,
    val secondaryContact: String? = null,
    val phoneNumber: String? = null,
    val host: Host? = null
)
