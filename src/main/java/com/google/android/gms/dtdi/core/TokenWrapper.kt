/*
 * Wraps a single binder token as a SafeParcelable so that it can travel as a parcel field on its
 * own, written as field 1, with data-class equality on the token.
 */
package com.google.android.gms.dtdi.core

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

data class TokenWrapper(val token: IBinder) : AbstractSafeParcelable() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeIBinder(dest, 1, token, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TokenWrapper> = zzn()
  }
}
