package o

import android.nfc.NfcAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Crea el [EventTracker] con el [NfcAdapter] por defecto del dispositivo.
 *
 * El [NfcAdapter] puede ser `null` en dispositivos sin NFC.
 */
internal val NfcAdapterFactory:  Function2<Scope, ParametersHolder, EventTracker> = {
    scope, _ ->
    EventTracker(NfcAdapter.getDefaultAdapter(scope.androidContext()))
}
