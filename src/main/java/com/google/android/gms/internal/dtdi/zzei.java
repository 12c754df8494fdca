/*
 * Holds five values (a zzm, a byte array, a status callback, a string and a ChannelInfo) and
 * writes them into a Parcel as safe-parcel fields 1 to 5, which zzej reads back by the same ids.
 * Instances come from the five-argument constructor that zzej calls, or from the zzeh constructor,
 * which leaves every field null until the static setters fill them. equals and hashCode compare
 * the byte array by content.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzm;

import java.util.Arrays;

public final class zzei extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzei> CREATOR = new zzej();
    private zzm zza;
    private byte[] zzb;
    private IStatusCallback zzc;
    private String zzd;
    private ChannelInfo zze;

    private zzei() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof zzei) {
            zzei other = (zzei) obj;
            return Objects.equal(this.zza, other.zza) && Arrays.equals(this.zzb, other.zzb) && Objects.equal(this.zzc, other.zzc) && Objects.equal(this.zzd, other.zzd) && Objects.equal(this.zze, other.zze);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the array through Arrays.hashCode keeps hashCode consistent with the content
        // comparison that equals uses.
        return Objects.hashCode(this.zza, Integer.valueOf(Arrays.hashCode(this.zzb)), this.zzc, this.zzd, this.zze);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, i, false);
        SafeParcelWriter.writeByteArray(parcel, 2, this.zzb, false);
        // The callback must be set before writing, because asBinder is called on it directly; only
        // its binder crosses the parcel, and the five-argument constructor turns it back into a
        // callback on the reading side.
        SafeParcelWriter.writeIBinder(parcel, 3, this.zzc.asBinder(), false);
        SafeParcelWriter.writeString(parcel, 4, this.zzd, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.zze, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    zzei(zzm route, byte[] payload, IBinder binder, String sessionId, ChannelInfo channelInfo) {
        // asInterface rebuilds a callback object from the binder that was read from field 3.
        IStatusCallback statusCallback = IStatusCallback.Stub.asInterface(binder);
        this.zza = route;
        this.zzb = payload;
        this.zzc = statusCallback;
        this.zzd = sessionId;
        this.zze = channelInfo;
    }

    zzei(zzeh zzeh) {
    }

    // Package-level setters for the individual fields.
    static void zze(zzei target, zzm route) {
        target.zza = route;
    }

    static void zzd(zzei target, IStatusCallback statusCallback) {
        target.zzc = statusCallback;
    }

    static void zzc(zzei target, byte[] payload) {
        target.zzb = payload;
    }

    static void zzb(zzei target, String sessionId) {
        target.zzd = sessionId;
    }

    static void zza(zzei target, ChannelInfo channelInfo) {
        target.zze = channelInfo;
    }
}
