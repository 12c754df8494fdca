package com.google.android.gms.internal.dtdi;

import android.os.IBinder;

/**
 * Client-side Binder Proxy class for ICreateDevicePickerIntentCallback interface.
 */
public final class zzdo extends zzce
        implements
            zzdq {

    /**
     * The descriptor must match the one queried in zzcr, or the in-process object is never found.
     */
    zzdo(IBinder binder) {
        super(binder, "com.google.android.gms.dtdi.core.internal.ICreateDevicePickerIntentCallback");
    }
}
