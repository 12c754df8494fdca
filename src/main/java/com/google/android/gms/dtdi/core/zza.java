package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads AnalyticsInfo back from the fields that its writeToParcel writes. */
public final class zza implements Parcelable.Creator<AnalyticsInfo> {
    @Override
    public AnalyticsInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long genesisMillis = 0L;
        byte[] correlationId = null;
        byte[] localEphemeralDeviceId = null;
        boolean regenerated = false;
        byte[] parentCorrelationId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    genesisMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    correlationId = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    localEphemeralDeviceId = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    regenerated = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    parentCorrelationId = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AnalyticsInfo(genesisMillis, correlationId, localEphemeralDeviceId, regenerated, parentCorrelationId);
    }

    @Override
    public AnalyticsInfo[] newArray(int size) {
        return new AnalyticsInfo[size];
    }
}
