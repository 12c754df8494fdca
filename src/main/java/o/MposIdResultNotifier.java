/*
 * Runnable that delivers the Hashtable given to its constructor to onMposIdResult on the
 * PosService listener looked up at run time, or does nothing if that listener is null.
 */
package o;

import java.util.Hashtable;

final class MposIdResultNotifier implements java.lang.Runnable {
    private Hashtable result;
    private PosService view;

    MposIdResultNotifier(PosService posService, Hashtable hashtable) {
        this.view = posService;
        this.result = hashtable;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onMposIdResult(this.result);
        }
    }
}
