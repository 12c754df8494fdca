package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads SelectedDevice back from the fields that its writeToParcel writes. */
public final class zzk implements Parcelable.Creator<SelectedDevice> {
    @Override
    public SelectedDevice createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder token = null;
        String displayName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SelectedDevice(token, displayName);
    }

    @Override
    public SelectedDevice[] newArray(int size) {
        return new SelectedDevice[size];
    }
}
