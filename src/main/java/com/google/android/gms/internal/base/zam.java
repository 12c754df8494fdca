/*
 * Subclass of IntConfiguredBase whose constructor always passes the fixed value 10 to the
 * superclass.
 */
package com.google.android.gms.internal.base;

import shared.IntConfiguredBase;

public final class zam extends IntConfiguredBase {
    public zam() {
        super(10);
    }
}
