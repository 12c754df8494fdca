package com.google.android.gms.internal.dtdi;

import android.os.IInterface;

/**
 * ICreateDevicePickerIntentCallback interface.
 */
public interface zzdq extends IInterface {
}
