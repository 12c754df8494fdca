package com.google.android.gms.internal.dtdi;

import android.os.IInterface;

/**
 * IOnPayloadReceivedCallback interface.
 */
public interface zzdw extends IInterface {
}
