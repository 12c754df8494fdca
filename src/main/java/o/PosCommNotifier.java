/*
 * Runnable that forwards its int code and two strings, in constructor order, to onGetPosComm on
 * the PosService listener read at run time; when that listener is null, the call is skipped.
 */
package o;

final class PosCommNotifier implements java.lang.Runnable {
    private int code;
    private String first;
    private String second;
    private PosService view;

    PosCommNotifier(PosService posService, int i, String str, String str2) {
        this.view = posService;
        this.code = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        PosService.Listener listener = this.view.listener;
        if (listener != null) {
            listener.onGetPosComm(this.code, this.first, this.second);
        }
    }
}
