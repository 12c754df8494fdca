/*
 * Writes a BillingAccountState into an Android Parcel and rebuilds it from one. write records each
 * instance in an IdentityCollection, so an instance seen again is written only as its id. read
 * reads that id first and reuses any instance already rebuilt. Both methods share one field order:
 * id, status name, linked flag. writeToParcel and CREATOR each start a fresh IdentityCollection
 * for every top-level operation.
 */
package com.model.ixvaza.settings.electronic_bill.model

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper

import org.parceler.ParcelerRuntimeException

@Suppress("CanBeParameter")
class `BillingAccountState$$Parcelable`(private var billingAccountState: BillingAccountState) : android.os.Parcelable,
    ParcelWrapper<BillingAccountState>
{

    override fun writeToParcel(destination: android.os.Parcel, flags: Int) {
        write(billingAccountState, destination, flags, IdentityCollection())
    }

    override fun getParcel(): BillingAccountState {
        return billingAccountState
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<`BillingAccountState$$Parcelable`> =
            object : android.os.Parcelable.Creator<`BillingAccountState$$Parcelable`> {
                override fun createFromParcel(parcel: android.os.Parcel): `BillingAccountState$$Parcelable` {
                    return `BillingAccountState$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`BillingAccountState$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            instance : BillingAccountState, dest : android.os.Parcel, flags : Int, identityMap : IdentityCollection) {
            // A key other than -1 means this instance was already written, so only its id goes
            // out, and reading restores the same shared object.
            val existingId = identityMap.getKey(instance)
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }

            val newId = identityMap.put(instance)
            dest.writeInt(newId)

            val typeName = BillingAccountState::class.java
            // The status is written as its enum name, or as a null string when absent; the linked
            // flag follows as 1 or 0.
            dest.writeString((InjectionUtil.getField(Any::class.java, typeName, instance, "accountStatus") as BillingAccountState.AccountStatus?)?.name)
            dest.writeInt(if ((InjectionUtil.getField(Any::class.java, typeName, instance, "isLinked") as Boolean)) 1 else 0)
        }

        @JvmStatic
        fun read(parcel : android.os.Parcel, identityMap : IdentityCollection) : BillingAccountState {
            val instanceId = parcel.readInt()
            if (identityMap.containsKey(instanceId)) {
                // A reserved id belongs to an instance still under construction, so reaching it
                // again means a reference loop that cannot be resolved.
                if (identityMap.isReserved(instanceId)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  " +
                                "This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else
                    return identityMap.get<BillingAccountState>(instanceId)
            }

            // Reserving before the fields are read marks this instance as under construction for
            // the loop check above.
            val transportId = identityMap.reserve()
            var enumTemp: BillingAccountState.AccountStatus? = null
            val statusName = parcel.readString()
            if (statusName != null)
                // valueOf throws IllegalArgumentException for a name that is not an AccountStatus
                // constant.
                enumTemp = BillingAccountState.AccountStatus.valueOf(statusName)

            val value = BillingAccountState(enumTemp,parcel.readInt() == 1)
            // The value is stored under both the reserved id and the parcel's id, so later reads
            // of instanceId return this same object.
            identityMap.put(transportId, value)
            identityMap.put(instanceId, value)

            return value
        }
    }
}
