/*
 * Wraps an integer service id as a value that can move through both Java serialization and Android
 * parcels.
 */
package com.model.ixvaza.digitalWallet.servicesPay

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Esta clase empaqueta el id del servicio.
 *
 */
data class ServiceId(val id: Int): Serializable, Parcelable {
    /**
     * Only the id is written, and createFromParcel reads it back, so any field added later must be
     * written and read in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ServiceId> {
        override fun createFromParcel(parcel: Parcel): ServiceId {
            return ServiceId(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ServiceId?> {
            return arrayOfNulls(size)
        }
    }
}
