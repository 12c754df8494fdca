/*
 * Holds a nullable NfcAdapter, exposed to Java as a plain field.
 */
package o

import android.nfc.NfcAdapter

class EventTracker(
    @JvmField val nfcAdapter: NfcAdapter?
)
