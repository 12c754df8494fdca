/*
 * Runnable that stores a target, index and value, and delivers the pair to the target's handler
 * when run.
 */
package o;

/* Runnable that hands an indexed value to the target's handler. */
public final class ValueDispatchRunnable implements java.lang.Runnable {
    public final DispatchTarget target;
    public final int index;
    public final java.lang.Object value;

    @Override
    public final void run() {
        // The handler field is read when run executes, not at construction, so a handler replaced
        // in between receives the call.
        target.handler.dispatch(index, value);
    }

    public ValueDispatchRunnable(DispatchTarget dispatchTarget, int index, java.lang.Object obj) {
        this.target = dispatchTarget;
        this.index = index;
        this.value = obj;
    }
}
