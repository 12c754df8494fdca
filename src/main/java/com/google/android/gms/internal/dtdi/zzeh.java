package com.google.android.gms.internal.dtdi;

/** Parameter type of zzei's empty constructor, which leaves every field to be set by its static setters. */
final class zzeh {
    private zzeh() {
    }
}
