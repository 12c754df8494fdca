/*
 * Runnable with no payload that calls onRequestWaitingUser on the PosService listener, provided
 * one is set when it runs.
 */
package o;

final class WaitingUserNotifier implements java.lang.Runnable {
    private PosService view;

    WaitingUserNotifier(PosService posService) {
        this.view = posService;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onRequestWaitingUser();
        }
    }
}
