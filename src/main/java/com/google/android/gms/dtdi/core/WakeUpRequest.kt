/*
 * Describes a wake-up request as an action string, a list of Extra values and a reason string,
 * written in that order as SafeParcel fields 1, 2 and 3. It is a plain class, so equality is by
 * reference.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class WakeUpRequest(
  val action: String,
  val extras: List<Extra?>,
  val reason: String,
) : AbstractSafeParcelable() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, action, false)
    // Each Extra nests its own header inside this list, so its optional fields stay
    // self-describing within field 2.
    SafeParcelWriter.writeTypedList(dest, 2, extras, false)
    SafeParcelWriter.writeString(dest, 3, reason, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WakeUpRequest> = zzo()
  }
}
