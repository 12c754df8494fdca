/*
 * Decodes a zzcn: ids 1 and 2 yield the session and the status binder, other ids are skipped, and
 * missing fields reach the constructor as null.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dtdi.core.zzm;

public final class zzco implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.validateObjectHeader(parcel);
        zzm session = null;
        IBinder statusCallback = null;
        // Reads field headers until the end offset from the object header.
        while (parcel.dataPosition() < length) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    session = SafeParcelReader.createParcelable(parcel, header, zzm.CREATOR);
                    break;
                case 2:
                    statusCallback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // Skipping keeps parcels with extra fields readable.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Rejects the parcel unless reading ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, length);
        return new zzcn(session, statusCallback);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzcn[i];
    }
}
