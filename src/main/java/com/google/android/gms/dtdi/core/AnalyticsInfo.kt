/*
 * Carries the analytics identifiers and a start timestamp across a binder boundary as a
 * SafeParcelable. equals and hashCode are written by hand so that the byte-array fields compare by
 * content and not by reference. writeToParcel emits each field under a fixed numbered id, and the
 * companion's CREATOR, built by zza(), is the Parcelable reader.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class AnalyticsInfo(
  val genesisMillis: Long,
  val correlationId: ByteArray,
  val localEphemeralDeviceId: ByteArray,
  val regenerated: Boolean,
  val parentCorrelationId: ByteArray?,
) : AbstractSafeParcelable(), ReflectedParcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalyticsInfo) return false

    if (genesisMillis != other.genesisMillis) return false
    if (!correlationId.contentEquals(other.correlationId)) return false
    if (!localEphemeralDeviceId.contentEquals(other.localEphemeralDeviceId)) return false
    if (regenerated != other.regenerated) return false
    // When both parentCorrelationId values are null the objects can still be equal; when only one
    // is null they are not.
    if (parentCorrelationId != null) {
      if (other.parentCorrelationId == null) return false
      if (!parentCorrelationId.contentEquals(other.parentCorrelationId)) return false
    } else if (other.parentCorrelationId != null) return false

    return true
  }

  override fun hashCode(): Int {
    var result = genesisMillis.hashCode()
    result = 31 * result + correlationId.contentHashCode()
    result = 31 * result + localEphemeralDeviceId.contentHashCode()
    result = 31 * result + regenerated.hashCode()
    // A null parent adds 0, so two instances that equals accepts, including the case where both
    // parents are null, always hash alike.
    result = 31 * result + (parentCorrelationId?.contentHashCode() ?: 0)
    return result
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The header reserves space for the object's length, which finishObjectHeader fills in, so
    // every field write must come between the two calls.
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeLong(dest, 1, this.genesisMillis)
    SafeParcelWriter.writeByteArray(dest, 2, this.correlationId, false)
    SafeParcelWriter.writeByteArray(dest, 3, this.localEphemeralDeviceId, false)
    SafeParcelWriter.writeBoolean(dest, 4, this.regenerated)
    // A null parent writes nothing, so field id 5 is simply absent from the parcel rather than
    // encoded as null.
    this.parentCorrelationId?.let { SafeParcelWriter.writeByteArray(dest, 5, it, false) }
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AnalyticsInfo> = zza()
  }
}
