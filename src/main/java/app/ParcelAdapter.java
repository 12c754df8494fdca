package app;

import o.ParcelCodec;

/** Writes a value to a parcel and reads it back: a {@link ParcelCodec} for one type. */
public interface ParcelAdapter<T> extends ParcelCodec<T, T> {
}
