/*
 * Runnable that hands the stored PosService.UpdateWorkKeyResult to onRequestUpdateWorkKeyResult on
 * the PosService listener looked up at run time, or does nothing if that listener is null.
 */
package o;

final class UpdateWorkKeyNotifier implements java.lang.Runnable {
    private PosService.UpdateWorkKeyResult lambda;
    private PosService view;

    UpdateWorkKeyNotifier(PosService posService, PosService.UpdateWorkKeyResult result) {
        this.view = posService;
        this.lambda = result;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onRequestUpdateWorkKeyResult(this.lambda);
        }
    }
}
