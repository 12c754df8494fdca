package com.google.android.gms.dtdi.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads ChannelInfo back from the fields that its writeToParcel writes. */
public final class zzb implements Parcelable.Creator<ChannelInfo> {
    @Override
    public ChannelInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String channelName = null;
        int channelType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    channelName = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    channelType = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ChannelInfo(channelName, channelType);
    }

    @Override
    public ChannelInfo[] newArray(int size) {
        return new ChannelInfo[size];
    }
}
