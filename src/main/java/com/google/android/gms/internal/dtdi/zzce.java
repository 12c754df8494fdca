package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds a remote binder together with its interface descriptor.
 */
public class zzce implements IInterface {
    private final IBinder zza;
    /**
     * Kept with the binder but never read or exposed by this class.
     */
    private final String zzb;

    /**
     * Both values are stored as given; a null binder is not rejected and would be returned by
     * asBinder.
     */
    protected zzce(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return zza;
    }
}
