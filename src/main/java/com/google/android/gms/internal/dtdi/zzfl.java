/*
 * An IOException with a fixed message for running out of room while writing into a fixed-size byte
 * array.
 */
package com.google.android.gms.internal.dtdi;

import java.io.IOException;

public final class zzfl extends IOException {
    public zzfl() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }
}
