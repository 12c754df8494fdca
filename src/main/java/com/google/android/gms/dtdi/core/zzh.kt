/*
 * Wraps a Bundle, writes it as SafeParcel field 1, and lets callers read integer entries through
 * zza by passing an integer key that is converted to its string form.
 */
package com.google.android.gms.dtdi.core

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class zzh(private val loggingAvailability: Bundle) : AbstractSafeParcelable() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeBundle(dest, 1, loggingAvailability, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  // Looks up the value stored under the decimal form of the key, 0 if absent.
  fun zza(key: Int): Int {
    // For example, zza(7) reads key "7" and zza(-1) reads "-1"; an entry under that key holding a
    // non-int value also yields 0.
    return loggingAvailability.getInt(key.toString(), 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<zzh> = zzi()
  }
}
