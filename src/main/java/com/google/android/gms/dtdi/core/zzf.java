package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads GetDevicesResult back from the fields that its writeToParcel writes. */
public final class zzf implements Parcelable.Creator<GetDevicesResult> {
    @Override
    public GetDevicesResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<SelectedDevice> devices = null;
        AnalyticsInfo analyticsInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    devices = SafeParcelReader.createTypedList(parcel, header, SelectedDevice.CREATOR);
                    break;
                case 2:
                    analyticsInfo = SafeParcelReader.createParcelable(parcel, header, AnalyticsInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetDevicesResult(devices, analyticsInfo);
    }

    @Override
    public GetDevicesResult[] newArray(int size) {
        return new GetDevicesResult[size];
    }
}
