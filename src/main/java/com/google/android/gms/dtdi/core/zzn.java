package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads TokenWrapper back from the fields that its writeToParcel writes. */
public final class zzn implements Parcelable.Creator<TokenWrapper> {
    @Override
    public TokenWrapper createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenWrapper(token);
    }

    @Override
    public TokenWrapper[] newArray(int size) {
        return new TokenWrapper[size];
    }
}
