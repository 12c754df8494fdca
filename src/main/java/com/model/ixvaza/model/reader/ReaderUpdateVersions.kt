/*
 * Holds a reader's firmware and configuration version numbers and carries them across Android
 * parcels, writing each as a Serializable in a fixed order that CREATOR reads back in the same
 * order.
 */
package com.model.ixvaza.model.reader

import android.os.Parcel
import android.os.Parcelable

data class ReaderUpdateVersions(
        val firmwareVersion: ReaderVersionNumber,
        val configurationVersion: ReaderVersionNumber
) : java.io.Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Firmware is written before configuration, and createFromParcel reads in that order;
        // swapping either side would exchange the two values.
        dest.writeSerializable(firmwareVersion)
        dest.writeSerializable(configurationVersion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReaderUpdateVersions> = object : Parcelable.Creator<ReaderUpdateVersions> {
            override fun createFromParcel(source: Parcel): ReaderUpdateVersions {
                return ReaderUpdateVersions(source.readSerializable() as ReaderVersionNumber,
                        source.readSerializable() as ReaderVersionNumber)
            }

            override fun newArray(size: Int): Array<ReaderUpdateVersions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
