/*
 * Pairs a device's binder token with its display name for handing across processes, written as
 * SafeParcel field 1, the binder, and field 2, the name. Being a data class, it compares both
 * values.
 */
package com.google.android.gms.dtdi.core

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

data class SelectedDevice(val token: IBinder, val displayName: String) :
  AbstractSafeParcelable(), ReflectedParcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    // The IBinder is written as a binder object reference rather than as copied data, so the
    // receiving process gets a handle to the same remote object.
    SafeParcelWriter.writeIBinder(dest, 1, token, false)
    SafeParcelWriter.writeString(dest, 2, displayName, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SelectedDevice> = zzk()
  }
}
