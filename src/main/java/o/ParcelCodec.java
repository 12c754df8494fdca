/*
 * Defines reading a value of subtype U from a Parcel and writing any L into one.
 */
package o;

import android.os.Parcel;

public interface ParcelCodec<L, U extends L> {
    U readFromParcel(Parcel parcel);

    void writeToParcel(L value, Parcel parcel);
}
