package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import shared.UtilityBase;

/**
 * Utility class for receiver registration.
 */
public final class zao extends UtilityBase {
    /**
     * Registers the receiver with {@link Context#registerReceiver(BroadcastReceiver, IntentFilter, int)}
     * and flag 2 when {@code zan.zaa()} is true.
     *
     * <p>Otherwise, it is equivalent to {@link Context#registerReceiver(BroadcastReceiver, IntentFilter)}.
     */
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        if (zan.zaa()) {
            // zan.zaa() is true on this path, so the flag is always 2; the repeated check never
            // yields 0 here.
            return context.registerReceiver(receiver, intentFilter, true != zan.zaa() ? 0 : 2);
        }
        // When zan.zaa() is false, no flags argument is passed.
        return context.registerReceiver(receiver, intentFilter);
    }
}
