/*
 * Rebuilds a zzei from a Parcel written by zzei.writeToParcel, matching safe-parcel fields by id
 * rather than by position. Fields may arrive in any order or be missing, and each missing one
 * reaches the zzei constructor as null.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzm;

public final class zzej implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        zzm route = null;
        byte[] payload = null;
        IBinder binder = null;
        String sessionId = null;
        ChannelInfo channelInfo = null;
        // validateObjectHeader returns the end position of this object, so the loop stops at the
        // end of its data even if more data follows in the parcel.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    route = SafeParcelReader.createParcelable(parcel, readHeader, zzm.CREATOR);
                    break;
                case 2:
                    payload = SafeParcelReader.createByteArray(parcel, readHeader);
                    break;
                case 3:
                    binder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 4:
                    sessionId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    channelInfo = SafeParcelReader.createParcelable(parcel, readHeader, ChannelInfo.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so a parcel that also
                    // carries, say, a field 6 still reads fields 1 to 5.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzei(route, payload, binder, sessionId, channelInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzei[i];
    }
}
