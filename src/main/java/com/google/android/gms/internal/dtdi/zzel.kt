/*
 * Bundles a DeviceFilter array and a multiple-selection flag into a safe-parcelable object written
 * as fields 1 and 2.
 */
package com.google.android.gms.internal.dtdi

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.dtdi.core.DeviceFilter

class zzel(
    filters: Array<DeviceFilter>,
    allowMultipleSelection: Boolean,
) : AbstractSafeParcelable() {
    private val zzb: Array<DeviceFilter> = filters
    private val zzc: Boolean = allowMultipleSelection

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // The parcel flags are passed on so that each DeviceFilter in the array is written with
        // the same flags as this object.
        SafeParcelWriter.writeTypedArray(dest, 1, zzb, flags, false)
        // Field ids 1 and 2 must stay the same as the ids the CREATOR reads back.
        SafeParcelWriter.writeBoolean(dest, 2, zzc)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<zzel> = zzem()
    }
}
