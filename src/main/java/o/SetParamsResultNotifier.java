/*
 * Runnable that reports a success flag and a Hashtable to onSetParamsResult on the PosService
 * listener; the flag comes first in the call, and nothing happens if the listener is null at run
 * time.
 */
package o;

import java.util.Hashtable;

final class SetParamsResultNotifier implements java.lang.Runnable {
    private Hashtable params;
    private boolean success;
    private PosService view;

    SetParamsResultNotifier(PosService posService, boolean z, Hashtable hashtable) {
        this.view = posService;
        this.success = z;
        this.params = hashtable;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onSetParamsResult(this.success, this.params);
        }
    }
}
