/*
 * An IOException subtype, through zzgs, that adds nothing, so callers can catch it apart from its
 * parent.
 */
package com.google.android.gms.internal.dtdi;

public final class zzgr extends zzgs {
}
