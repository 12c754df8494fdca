package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.Bundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzh back from the fields that its writeToParcel writes. */
public final class zzi implements Parcelable.Creator<zzh> {
    @Override
    public zzh createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle loggingAvailability = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    loggingAvailability = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzh(loggingAvailability);
    }

    @Override
    public zzh[] newArray(int size) {
        return new zzh[size];
    }
}
