/*
 * Writes a SparseArray into a Parcel as a size followed by key and value pairs, and reads it back
 * in the same order. Subclasses supply the item codec, which must read exactly what it writes. For
 * example, {3→a, 7→b} is written as 2, 3, a, 7, b.
 */
package app;

import android.os.Parcel;
import android.util.SparseArray;

public abstract class SparseArrayParcelAdapter<T> implements ParcelAdapter<SparseArray<T>>
{
    // A null array is written as size -1.
    @Override
    public final void  writeToParcel(final SparseArray<T> sparseArray, final Parcel parcel) {
        if (sparseArray == null) {
            parcel.writeInt(-1);
            return;
        }
        // Size is read again on each loop pass, so the array must not change while it is being
        // written.
        parcel.writeInt(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); ++i) {
            parcel.writeInt(sparseArray.keyAt(i));
            this.writeItem((T) sparseArray.valueAt(i), parcel);

        }
    }

    @Override
    public final SparseArray<T> readFromParcel(final Parcel parcel) {
        SparseArray<T> sparseArray = null;
        final int size = parcel.readInt();
        // Any negative size, not only -1, yields null.
        if (size >= 0) {
            sparseArray = new SparseArray<T>(size);
            for (int i = 0; i < size; ++i) {
                // The key is read before its item to mirror writeToParcel, and keys come back in
                // the ascending order keyAt wrote them, so append adds to the end.
                sparseArray.append(parcel.readInt(), this.readItem(parcel));
            }
        }
        return sparseArray;
    }

    public abstract T readItem(final Parcel p0);

    public abstract void writeItem(final T p0, final Parcel p1);
}
