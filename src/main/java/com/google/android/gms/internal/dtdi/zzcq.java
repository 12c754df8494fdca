package com.google.android.gms.internal.dtdi;

/** Parameter type of zzcr's empty constructor, which leaves every field to be set by its static setters. */
final class zzcq {
    private zzcq() {
    }
}
