/*
 * Parcels a zzm session, an optional payload callback, a required status callback, a token and a
 * ChannelInfo as SafeParcelable fields 1 to 5. zzef reads those ids and passes raw binders to the
 * five-argument constructor, which resolves the payload binder to a local zzdw or a zzdu proxy and
 * the status binder through IStatusCallback.Stub. The zzed constructor leaves every field null for
 * the static setters. Equality and hashing span all five fields.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzm;

public final class zzee extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzee> CREATOR = new zzef();

    private zzm zza;
    /**
     * Null when no payload binder was supplied.
     */
    private zzdw zzb;
    private IStatusCallback zzc;
    private String zzd;
    private ChannelInfo zze;

    private zzee() {}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof zzee) {
            zzee other = (zzee) obj;
            // A zzdu proxy compares by identity, since neither zzdu nor zzce overrides equals, so
            // two instances decoded separately from the same payload binder are not equal.
            return Objects.equal(zza, other.zza) &&
                    Objects.equal(zzb, other.zzb) &&
                    Objects
                            .equal(zzc, other.zzc) &&
                    Objects.equal(zzd, other.zzd) &&
                    Objects.equal(zze, other.zze);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects
                .hashCode(zza, zzb, zzc, zzd, zze);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
        // The status callback throws NullPointerException here if unset; the payload callback is
        // optional and may be written as null.
        SafeParcelWriter.writeIBinder(out, 2, zzb == null ? null : zzb.asBinder(), false);
        SafeParcelWriter.writeIBinder(out, 3, zzc.asBinder(), false);
        SafeParcelWriter.writeString(out, 4, zzd, false);
        SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    zzee(zzm session,
        IBinder payloadCallback, IBinder statusCallback,
        String token,
        ChannelInfo channelInfo) {
        this.zza = session;
        // A null payload binder skips the interface lookup and leaves the field null.
        if (payloadCallback == null) {
            this.zzb = null;
        } else {
            // Use the local implementation when the binder lives in this process, else a proxy.
            IInterface localInterface = payloadCallback.queryLocalInterface(
                    "com.google.android.gms.dtdi.core.internal.IOnPayloadReceivedCallback");
            // A local interface of another type also falls back to a zzdu proxy.
            this.zzb = localInterface instanceof zzdw
                    ? (zzdw) localInterface
                    : new zzdu(payloadCallback);
        }
        // The status binder is passed straight to Stub.asInterface, with no null branch here.
        this.zzc = IStatusCallback.Stub.asInterface(statusCallback);
        this.zzd = token;
        this.zze = channelInfo;
    }

    zzee(zzed ignored) {}

    static void zze(zzee payloadCallbackParcel,
            zzm session) {
        payloadCallbackParcel.zza = session;
    }

    static void zzd(zzee payloadCallbackParcel,
            IStatusCallback statusCallback) {
        payloadCallbackParcel.zzc = statusCallback;
    }

    static void zzc(zzee payloadCallbackParcel, String token) {
        payloadCallbackParcel.zzd = token;
    }

    static void zzb(zzee payloadCallbackParcel,
            ChannelInfo channelInfo) {
        payloadCallbackParcel.zze = channelInfo;
    }

    /**
     * Setter names differ from fields: zza sets the payload callback, zzb the ChannelInfo, zzc the
     * token, zzd the status callback and zze the session.
     */
    static void zza(zzee payloadCallbackParcel,
            zzdw payloadCallback) {
        payloadCallbackParcel.zzb = payloadCallback;
    }
}
