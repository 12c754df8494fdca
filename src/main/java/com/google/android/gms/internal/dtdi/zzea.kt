/*
 * Bundles an integer list and a binder into a safe-parcelable object; writeToParcel stores them as
 * fields 1 and 2, and the companion exposes CREATOR for unparceling.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class zzea(
    apiSurfaces: ArrayList<Int>,
    callback: IBinder,
) : AbstractSafeParcelable() {
    private val zzb: ArrayList<Int> = apiSurfaces
    private val zzc: IBinder = callback

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header is opened before any field and closed after the last, so every field write
        // must stay between these calls.
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeIntegerList(dest, 1, zzb, false)
        SafeParcelWriter.writeIBinder(dest, 2, zzc, false)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<zzea> = zzeb()
    }
}
