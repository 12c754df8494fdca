/*
 * Parcels a zzm session together with a status callback as SafeParcelable fields 1 and 2, which
 * zzco decodes back through the two-argument constructor. That constructor wraps the raw binder as
 * an IStatusCallback; the zzcm constructor instead leaves both fields null for the static setters
 * to fill.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dtdi.core.zzm;

public final class zzcn extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzcn> CREATOR = new zzco();

    private zzm zza;
    private IStatusCallback zzb;

    private zzcn() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof zzcn) {
            zzcn other = (zzcn) obj;
            return Objects.equal(zza, other.zza) &&
                    Objects.equal(zzb, other.zzb);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(zza, zzb);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
        // asBinder is called directly, so writing requires a non-null status callback.
        SafeParcelWriter.writeIBinder(out, 2, zzb.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    zzcn(zzm session,
            IBinder statusCallback) {
        this.zza = session;
        // A local object is used for an in-process binder, otherwise a proxy.
        this.zzb = IStatusCallback.Stub.asInterface(statusCallback);
    }

    zzcn(zzcm ignored) {}

    /**
     * Here zzb sets the session and zza the status callback.
     */
    static void zzb(zzcn taskParcel, zzm session) {
        taskParcel.zza = session;
    }

    static void zza(zzcn taskParcel,
            IStatusCallback statusCallback) {
        taskParcel.zzb = statusCallback;
    }
}
