/*
 * Returns the selected devices together with the analytics identifiers for the call, written as
 * SafeParcel field 1, a typed list of SelectedDevice, and field 2, a nested AnalyticsInfo.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class GetDevicesResult(val devices: List<SelectedDevice?>, val analyticsInfo: AnalyticsInfo) :
  AbstractSafeParcelable(), ReflectedParcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeTypedList(dest, 1, devices, false)
    // The outer flags are passed through so that the nested AnalyticsInfo is written under the
    // same parcel flags.
    SafeParcelWriter.writeParcelable(dest, 2, analyticsInfo, flags, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GetDevicesResult> = zzf()
  }
}
