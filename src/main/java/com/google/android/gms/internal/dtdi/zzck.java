/*
 * Rebuilds a zzcj from a parcel written by zzcj.writeToParcel. After the object header gives the
 * end offset, each field header is read and its id, 1 to 5, picks the reader for session, status
 * binder, device name, token or ChannelInfo; fields absent from the parcel stay null.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzm;

public final class zzck implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.validateObjectHeader(parcel);
        zzm session = null;
        IBinder statusCallback = null;
        String deviceName = null;
        String token = null;
        ChannelInfo channelInfo = null;
        // Loops until the position reaches the end offset returned by validateObjectHeader.
        while (parcel.dataPosition() < length) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
                    break;
                case 2:
                    statusCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    deviceName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    channelInfo = SafeParcelReader.createParcelable(parcel, header, ChannelInfo.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails the read if parsing did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, length);
        return new zzcj(session, statusCallback, deviceName, token, channelInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzcj[i];
    }
}
