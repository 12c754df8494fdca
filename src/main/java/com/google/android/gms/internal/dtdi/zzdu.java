/*
 * Wraps a remote binder under the IOnPayloadReceivedCallback descriptor as a zzdw proxy.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;

public final class zzdu extends zzce implements zzdw {

    zzdu(IBinder binder) {
        super(binder, "com.google.android.gms.dtdi.core.internal.IOnPayloadReceivedCallback");
    }
}
