/*
 * Runnable that passes its stored flag to onMposDoSetRsaPublicKey on the PosService listener read
 * at run time, skipping the call when that listener is null.
 */
package o;

final class SetRsaPublicKeyNotifier implements java.lang.Runnable {
    private boolean value;
    private PosService view;

    SetRsaPublicKeyNotifier(PosService posService, boolean z) {
        this.view = posService;
        this.value = z;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onMposDoSetRsaPublicKey(this.value);
        }
    }
}
