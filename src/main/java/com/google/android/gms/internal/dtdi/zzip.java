/*
 * An unchecked exception with no message or fields of its own.
 */
package com.google.android.gms.internal.dtdi;

public final class zzip extends RuntimeException {
}
