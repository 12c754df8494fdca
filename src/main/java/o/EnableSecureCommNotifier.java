/*
 * Runnable that hands its stored flag to onDoEnableSecureCommResult on the PosService listener;
 * the listener is read when run() executes, and a null one means nothing happens.
 */
package o;

final class EnableSecureCommNotifier implements java.lang.Runnable {
    private boolean enabled;
    private PosService view;

    EnableSecureCommNotifier(PosService posService, boolean z) {
        this.view = posService;
        this.enabled = z;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onDoEnableSecureCommResult(this.enabled);
        }
    }
}
