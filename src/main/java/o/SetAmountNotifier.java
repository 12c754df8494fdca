/*
 * Runnable with no payload that calls onRequestSetAmount on the PosService listener if one is set
 * when it runs.
 */
package o;

final class SetAmountNotifier implements java.lang.Runnable {
    private PosService view;

    SetAmountNotifier(PosService posService) {
        this.view = posService;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onRequestSetAmount();
        }
    }
}
