/*
 * Decodes a zzee: field ids 1 to 5 map to the session, payload binder, status binder, token and
 * ChannelInfo, unknown ids are skipped, and absent fields reach the constructor as null.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzm;

public final class zzef implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.validateObjectHeader(parcel);
        zzm session = null;
        // Ids 2 and 3 are both binders, so their ids alone tell the payload callback from the
        // status callback.
        IBinder payloadCallback = null;
        IBinder statusCallback = null;
        String token = null;
        ChannelInfo channelInfo = null;
        // Reads until the end offset from the object header.
        while (parcel.dataPosition() < length) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
                    break;
                case 2:
                    payloadCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    statusCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    channelInfo = SafeParcelReader.createParcelable(parcel, header, ChannelInfo.CREATOR);
                    break;
                default:
                    // Skipping keeps parcels with extra fields readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Rejects the parcel unless reading stopped exactly at its end.
        SafeParcelReader.ensureAtEnd(parcel, length);
        // A missing payload binder ends up as a null payload callback in the constructor.
        return new zzee(session,
                payloadCallback,
                statusCallback,
                token,
                channelInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzee[i];
    }
}
