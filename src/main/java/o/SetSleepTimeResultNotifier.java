/*
 * Runnable that passes its stored flag to onReturnSetSleepTimeResult on the PosService listener;
 * the listener is read when run() executes, and a null one means nothing happens.
 */
package o;

final class SetSleepTimeResultNotifier implements java.lang.Runnable {
    private boolean result;
    private PosService view;

    SetSleepTimeResultNotifier(PosService posService, boolean z) {
        this.view = posService;
        this.result = z;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onReturnSetSleepTimeResult(this.result);
        }
    }
}
