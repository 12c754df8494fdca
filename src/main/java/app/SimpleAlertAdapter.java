package app;

import android.os.Parcel;

/** Writes a value, which may be null, to a parcel and reads it back. */
public interface SimpleAlertAdapter<T> {

    void writeNullable(T value, Parcel dest);

    T readFromParcel(Parcel source);
}
