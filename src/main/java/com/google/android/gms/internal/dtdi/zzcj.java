/*
 * Carries a zzm session, a status callback, two strings and a ChannelInfo across a Binder call as
 * a SafeParcelable. writeToParcel stores them as fields 1 to 5, and zzck reads those same ids back
 * and hands them to the five-argument constructor, which turns the raw status binder into an
 * IStatusCallback. The constructor taking a zzci leaves every field null, so the static setters
 * fill it in afterwards. Equality and hashing cover all five fields.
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

public final class zzcj extends AbstractSafeParcelable {
    /**
     * Decoding goes through zzck, whose field ids must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<zzcj> CREATOR = new zzck();

    private zzm zza;
    private IStatusCallback zzb;
    private String zzc;
    private String zzd;
    private ChannelInfo zze;

    private zzcj() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof zzcj) {
            zzcj other = (zzcj) obj;
            return Objects.equal(zza, other.zza) &&
                    Objects.equal(zzb, other.zzb) &&
                    Objects.equal(zzc, other.zzc) &&
                    Objects.equal(zzd, other.zzd) &&
                    Objects.equal(zze, other.zze);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(zza, zzb, zzc, zzd, zze);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
        // The status callback must be set before writing, since asBinder is called on it without a
        // null check.
        SafeParcelWriter.writeIBinder(out, 2, zzb.asBinder(), false);
        SafeParcelWriter.writeString(out, 3, zzc, false);
        SafeParcelWriter.writeString(out, 4, zzd, false);
        SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    zzcj(zzm session,
            IBinder statusCallback,
            String deviceName,
            String token,
            ChannelInfo channelInfo) {
        this.zza = session;
        // Stub.asInterface gives the local object for an in-process binder and a proxy otherwise,
        // so the field is usable either way.
        this.zzb = IStatusCallback.Stub.asInterface(statusCallback);
        this.zzc = deviceName;
        this.zzd = token;
        this.zze = channelInfo;
    }

    zzcj(zzci ignored) {}

    /**
     * Setter names do not match field names: zze sets the session, zzd the status callback, zzc
     * the token, zzb the device name and zza the ChannelInfo.
     */
    static void zze(zzcj channelRequestParcel, zzm session) {
        channelRequestParcel.zza = session;
    }

    static void zzd(
            zzcj channelRequestParcel, IStatusCallback statusCallback) {
        channelRequestParcel.zzb = statusCallback;
    }

    static void zzc(zzcj channelRequestParcel, String token) {
        channelRequestParcel.zzd = token;
    }

    static void zzb(zzcj channelRequestParcel, String deviceName) {
        channelRequestParcel.zzc = deviceName;
    }

    static void zza(zzcj channelRequestParcel, ChannelInfo channelInfo) {
        channelRequestParcel.zze = channelInfo;
    }
}
