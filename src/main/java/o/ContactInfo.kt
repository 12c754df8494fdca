package o

import com.ixvaza.network.host.Host

/**
 * The merchant's support contacts that the missing-documentation alert (AlertDialogs.show) offers:
 * a phone to dial and a chat host to open, unless contact is disabled.
 */
class ContactInfo(
    val contactDisabled: Boolean,
    val phoneNumber: String?,
    val chatHost: Host
)
