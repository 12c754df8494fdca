/*
 * Writes a collection into a Parcel as an int count followed by each element in iteration order,
 * and rebuilds it by reading that many elements in the same order. Subclasses supply the empty
 * container and the per-element read and write, which must use matching formats. A count of -1
 * stands for a null collection.
 */
package o;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionParcelSerializer<T, C extends Collection<T>> implements ParcelSerializer {
    @Override // o.ParcelSerializer
    public final void writeCollection(Object obj, Parcel parcel) {
        C c = (C) obj;
        if (c == null) {
            parcel.writeInt(-1);
            return;
        }
        // The count goes first so that reading knows how many elements follow.
        parcel.writeInt(c.size());
        Iterator<T> it = c.iterator();
        while (it.hasNext()) {
            writeElement((T) it.next(), parcel);
        }
    }

    @Override // o.ParcelSerializer
    public final Object readFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        C c = null;
        // A size of -1 marks a null collection
        if (readInt != -1) {
            c = createCollection();
            // A count of zero still yields an empty, non-null collection.
            for (int i = 0; i < readInt; i++) {
                c.add(readElement(parcel));
            }
        }
        return c;
    }

    public abstract C createCollection();

    public abstract T readElement(Parcel parcel);

    public abstract void writeElement(T t, Parcel parcel);
}
