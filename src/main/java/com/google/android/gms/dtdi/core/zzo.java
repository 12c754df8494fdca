package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads WakeUpRequest back from the fields that its writeToParcel writes. */
public final class zzo implements Parcelable.Creator<WakeUpRequest> {
    @Override
    public WakeUpRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String action = null;
        List<Extra> extras = null;
        String reason = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    action = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    extras = SafeParcelReader.createTypedList(parcel, header, Extra.CREATOR);
                    break;
                case 3:
                    reason = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WakeUpRequest(action, extras, reason);
    }

    @Override
    public WakeUpRequest[] newArray(int size) {
        return new WakeUpRequest[size];
    }
}
