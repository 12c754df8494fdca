/*
 * Runnable that delivers the Hashtable given to its constructor to onReturniccCashBack on the
 * PosService listener looked up at run time, or does nothing if that listener is null.
 */
package o;

import java.util.Hashtable;

final class IccCashBackNotifier implements java.lang.Runnable {
    private Hashtable data;
    private PosService view;

    IccCashBackNotifier(PosService posService, Hashtable hashtable) {
        this.view = posService;
        this.data = hashtable;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onReturniccCashBack(this.data);
        }
    }
}
