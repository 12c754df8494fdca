package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads Extra back from the fields that its writeToParcel writes. */
public final class zze implements Parcelable.Creator<Extra> {
    @Override
    public Extra createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String key = null;
        int type = 0;
        String stringExtra = null;
        Boolean booleanExtra = null;
        Integer intExtra = null;
        byte[] byteArrayExtra = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    key = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    stringExtra = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    booleanExtra = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 5:
                    intExtra = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 6:
                    byteArrayExtra = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Extra(key, type, stringExtra, booleanExtra, intExtra, byteArrayExtra);
    }

    @Override
    public Extra[] newArray(int size) {
        return new Extra[size];
    }
}
