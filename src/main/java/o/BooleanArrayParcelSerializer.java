/*
 * Writes a boolean array to a Parcel as a length prefix followed by the array, with -1 as the
 * length of a null array, and reads it back in the same order.
 */
package o;

import android.os.Parcel;

public class BooleanArrayParcelSerializer implements ParcelCodec {
    @Override
    public final void writeToParcel(java.lang.Object value, Parcel parcel) {
        boolean[] zArr = (boolean[]) value;
        if (zArr == null) {
            // A -1 length marks null, so readFromParcel can tell it apart from an empty array,
            // which writes length 0.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(zArr.length);
        parcel.writeBooleanArray(zArr);
    }

    @Override
    public final java.lang.Object readFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        if (readInt == -1) {
            return null;
        }
        boolean[] zArr = new boolean[readInt];
        parcel.readBooleanArray(zArr);
        return zArr;
    }
}
