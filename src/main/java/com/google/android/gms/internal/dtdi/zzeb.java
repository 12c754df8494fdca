package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzea back from the fields that its writeToParcel writes. */
public final class zzeb implements Parcelable.Creator<zzea> {
    @Override
    public zzea createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Integer> apiSurfaces = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    apiSurfaces = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 2:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzea(apiSurfaces, callback);
    }

    @Override
    public zzea[] newArray(int size) {
        return new zzea[size];
    }
}
