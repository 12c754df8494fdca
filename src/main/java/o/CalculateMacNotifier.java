/*
 * Runnable that passes its stored string to onRequestCalculateMac on the PosService listener read
 * at run time, skipping the call when that listener is null.
 */
package o;

final class CalculateMacNotifier implements java.lang.Runnable {
    private String data;
    private PosService view;

    CalculateMacNotifier(PosService posService, String str) {
        this.view = posService;
        this.data = str;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onRequestCalculateMac(this.data);
        }
    }
}
