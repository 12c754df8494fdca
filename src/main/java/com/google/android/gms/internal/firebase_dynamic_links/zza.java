/*
 * Client-side IInterface wrapper around a remote binder. A call gets a parcel from zza() with the
 * interface token already written, adds its arguments, then hands it to zzb with a transaction
 * code. From then on zzb owns the parcel and recycles it.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    public final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.zzb);
        return data;
    }

    // Sends the transaction and recycles both parcels afterwards.
    public final void zzb(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zza.transact(i, parcel, reply, 0);
            // readException rethrows any exception that the remote side wrote into the reply.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.zza;
    }

    public zza(IBinder iBinder, String str) {
        this.zza = iBinder;
        this.zzb = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }
}
