/*
 * Parcels a zzel session, a long, an optional picker callback, a WakeUpRequest and an
 * AnalyticsInfo as SafeParcelable fields 1 to 5, with zzcs as the creator. The five-argument
 * constructor resolves the callback from a raw IBinder, while the zzcq constructor leaves
 * everything unset for the static setters. Unlike the status callbacks in sibling parcels, this
 * callback may be null on both the construction and the writing paths.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.dtdi.core.WakeUpRequest;

public final class zzcr extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzcr> CREATOR = new zzcs();

    private zzel zza;
    /**
     * No setter assigns this long, so an instance built through the zzcq constructor keeps 0.
     */
    private long zzb;
    private zzdq zzc;
    private WakeUpRequest zzd;
    private AnalyticsInfo zze;

    private zzcr() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof zzcr) {
            zzcr other = (zzcr) obj;
            // A callback held as a zzdo proxy compares by identity, because neither zzdo nor zzce
            // overrides equals, so two instances built separately around the same binder differ
            // here.
            return Objects.equal(zza, other.zza) &&
                    Objects.equal(zzb, other.zzb) &&
                    Objects
                            .equal(zzc, other.zzc)
                    && Objects
                            .equal(zzd, other.zzd)
                    && Objects.equal(zze,
                            other.zze);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(zza, zzb, zzc, zzd,
                zze);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
        // Written unconditionally, including a value of 0.
        SafeParcelWriter.writeLong(out, 2, zzb);
        // A null callback is passed on as a null binder instead of calling asBinder.
        SafeParcelWriter.writeIBinder(out, 3,
                (zzc == null ? null : zzc.asBinder()), false);
        SafeParcelWriter.writeParcelable(out, 4, zzd, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    zzcr(zzcq ignored) {}

    zzcr(zzel session, long timestamp,
            IBinder devicePickerCallback, WakeUpRequest wakeUpRequest, AnalyticsInfo analyticsInfo) {
        this.zza = session;
        this.zzb = timestamp;
        if (devicePickerCallback == null) {
            this.zzc = null;
        } else {
            // Use the local implementation when the binder lives in this process, else a proxy.
            IInterface localInterface = devicePickerCallback.queryLocalInterface(
                    "com.google.android.gms.dtdi.core.internal.ICreateDevicePickerIntentCallback");
            // A local interface that is not a zzdq also falls back to a zzdo proxy.
            this.zzc = localInterface instanceof zzdq
                    ? (zzdq) localInterface
                    : new zzdo(devicePickerCallback);
        }
        this.zzd = wakeUpRequest;
        this.zze = analyticsInfo;
    }

    /**
     * Setter names differ from fields: zza sets the callback, zzb the session, zzc the
     * AnalyticsInfo and zzd the WakeUpRequest.
     */
    static void zzb(zzcr wakeUpRequestParcel,
            zzel session) {
        wakeUpRequestParcel.zza = session;
    }

    static void zzd(zzcr wakeUpRequestParcel,
            WakeUpRequest wakeUpRequest) {
        wakeUpRequestParcel.zzd = wakeUpRequest;
    }

    static void zza(zzcr wakeUpRequestParcel,
            zzdq pickerCallback) {
        wakeUpRequestParcel.zzc = pickerCallback;
    }

    static void zzc(zzcr wakeUpRequestParcel,
            AnalyticsInfo analyticsInfo) {
        wakeUpRequestParcel.zze = analyticsInfo;
    }
}
