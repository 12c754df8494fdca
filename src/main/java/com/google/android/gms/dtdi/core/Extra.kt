/*
 * Represents a keyed extra that is tagged by an integer type and has optional string, boolean, int
 * and byte-array slots. Because it is a plain class, equality is by reference. writeToParcel
 * always writes the key and type as fields 1 and 2 and adds the optional fields only when they are
 * set.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class Extra(
  val key: String,
  val type: Int,
  val stringExtra: String? = null,
  val booleanExtra: Boolean? = null,
  val intExtra: Int? = null,
  val byteArrayExtra: ByteArray? = null,
) : AbstractSafeParcelable() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, key, false)
    SafeParcelWriter.writeInt(dest, 2, type)
    // Each null slot is skipped entirely, so an Extra with only intExtra set writes fields 1, 2
    // and 5 and nothing else.
    stringExtra?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
    booleanExtra?.let { SafeParcelWriter.writeBooleanObject(dest, 4, it, false) }
    intExtra?.let { SafeParcelWriter.writeIntegerObject(dest, 5, it, false) }
    byteArrayExtra?.let { SafeParcelWriter.writeByteArray(dest, 6, it, false) }
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Extra> = zze()
  }
}
