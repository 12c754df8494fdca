/*
 * A plain IOException subclass with no message or fields, extended by zzgr.
 */
package com.google.android.gms.internal.dtdi;

import java.io.IOException;

public class zzgs extends IOException {
}
