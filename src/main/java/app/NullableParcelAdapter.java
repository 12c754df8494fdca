package app;

import android.os.Parcel;

public abstract class NullableParcelAdapter<T> implements SimpleAlertAdapter<T> {

    /**
     * Helper for reading and writing the nullability of Parcelables
     */
    @Override
    public final void writeNullable(T nullableObject, Parcel dest) {
        if (nullableObject == null) {
            // -1 marks null and nothing follows it, so readFromParcel stops before calling
            // readNonNull.
            dest.writeInt(-1);

            return;
        } else {
            dest.writeInt(1);
        }

        writeNonNull(nullableObject, dest);
    }

    /**
     * Helper for reading and writing the nullability of Parcelables
     */
    @Override
    public final T readFromParcel(Parcel source) {
        // Any value other than -1 counts as present, so this must mirror the -1/1 marker that
        // writeNullable writes.
        boolean exists = source.readInt() != -1;
        if (!exists) {
            return null;
        }

        return readNonNull(source);
    }

    public abstract void writeNonNull(T nonNullObject, Parcel dest);

    public abstract T readNonNull(Parcel source);
}
