/*
 * Groups the analytics identifiers in a data class. Its generated equality relies on OpaqueId,
 * which compares and hashes its nullable byte array by content, so two OpaqueIds that both hold
 * null are equal.
 */
package com.google.android.gms.dtdi.analytics

data class Identifiers(
  val parentCorrelationId: OpaqueId?,
  val correlationId: OpaqueId,
  val ephemeralDeviceId: OpaqueId,
  val regenerated: Boolean
) {

  class OpaqueId {
    private var zza: ByteArray? = null

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OpaqueId) return false

      if (!zza.contentEquals(other.zza)) return false

      return true
    }

    override fun hashCode(): Int {
      return zza.contentHashCode()
    }

    companion object
  }

  companion object
}
