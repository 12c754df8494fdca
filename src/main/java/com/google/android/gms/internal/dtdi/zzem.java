package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.dtdi.core.DeviceFilter;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzel back from the fields that its writeToParcel writes. */
public final class zzem implements Parcelable.Creator<zzel> {
    @Override
    public zzel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DeviceFilter[] filters = null;
        boolean allowMultipleSelection = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    filters = SafeParcelReader.createTypedArray(parcel, header, DeviceFilter.CREATOR);
                    break;
                case 2:
                    allowMultipleSelection = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzel(filters, allowMultipleSelection);
    }

    @Override
    public zzel[] newArray(int size) {
        return new zzel[size];
    }
}
