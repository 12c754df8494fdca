/*
 * Describes a channel by its name and an integer type and writes them as SafeParcel fields 1 and
 * 2. Because it is a data class it gets value equality, and the companion keeps the OPENED_CHANNEL
 * and ACCEPTED_CHANNEL integer constants.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

data class ChannelInfo(val channelName: String, val channelType: Int) : AbstractSafeParcelable() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, channelName, false)
    SafeParcelWriter.writeInt(dest, 2, channelType)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    const val OPENED_CHANNEL = 1
    const val ACCEPTED_CHANNEL = 2

    @JvmField
    val CREATOR: Parcelable.Creator<ChannelInfo> = zzb()
  }
}
