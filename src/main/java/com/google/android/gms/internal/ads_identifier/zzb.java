package com.google.android.gms.internal.ads_identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A {@link Binder} whose transactions and interface lookup are not supported; every call throws
 * {@link NoSuchMethodError}.
 */
public class zzb extends Binder implements IInterface {
    /**
     * Both interface methods throw instead of returning, so this class cannot be handed to code
     * that expects a working binder.
     */
    @Override
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // No transaction code is handled; any incoming call fails with an error rather than a
        // false result.
        throw new NoSuchMethodError();
    }
}
