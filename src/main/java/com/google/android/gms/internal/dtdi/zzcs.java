package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.Parcelable;

import android.os.IBinder;

import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.dtdi.core.WakeUpRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads zzcr back from the fields that its writeToParcel writes. */
public final class zzcs implements Parcelable.Creator<zzcr> {
    @Override
    public zzcr createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzel session = null;
        long timestamp = 0L;
        IBinder devicePickerCallback = null;
        WakeUpRequest wakeUpRequest = null;
        AnalyticsInfo analyticsInfo = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, header, zzel.CREATOR);
                    break;
                case 2:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    devicePickerCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    wakeUpRequest = SafeParcelReader.createParcelable(parcel, header, WakeUpRequest.CREATOR);
                    break;
                case 5:
                    analyticsInfo = SafeParcelReader.createParcelable(parcel, header, AnalyticsInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzcr(session, timestamp, devicePickerCallback, wakeUpRequest, analyticsInfo);
    }

    @Override
    public zzcr[] newArray(int size) {
        return new zzcr[size];
    }
}
