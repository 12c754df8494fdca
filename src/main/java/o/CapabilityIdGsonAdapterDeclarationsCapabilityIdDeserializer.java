/*
 * Activity-result host that records listeners and forwards them and results to a delegate that can
 * be set or replaced later.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class CapabilityIdGsonAdapterDeclarationsCapabilityIdDeserializer extends ActivityResultHost {
    private ActivityResultHost delegate;
    private final ArrayList<ActivityResultHost.ResultListener> listeners = new ArrayList<>();

    @Override
    public final void addListener(ActivityResultHost.ResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        // Kept even when a delegate already exists, so a later setDelegate can replay it to the
        // next handler.
        this.listeners.add(listener);
        ActivityResultHost handler = this.delegate;
        if (handler != null) {
            handler.addListener(listener);
        }
    }

    @Override
    public final int onActivityResult(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "");
        ActivityResultHost handler = this.delegate;
        // With no delegate set yet, results are not handled and 0 is returned.
        return handler != null ? handler.onActivityResult(intent) : 0;
    }

    public final void setDelegate(ActivityResultHost handler) {
        Intrinsics.checkNotNullParameter(handler, "");
        // Each call hands all recorded listeners to the new handler, so listeners added before any
        // delegate existed are not lost.
        this.delegate = handler;
        // Hand every listener registered so far to the new delegate
        Iterator<ActivityResultHost.ResultListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            handler.addListener(it.next());
        }
    }
}
