package app;

import android.os.Parcel;

/** Writes a value to a parcel and reads it back. */
public interface ParcelAdapter<T> {

    void writeToParcel(T value, Parcel dest);

    T readFromParcel(Parcel source);
}
