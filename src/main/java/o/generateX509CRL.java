/*
 * Executor tied to a Handler: a task runs immediately when called on the handler's looper thread,
 * and is otherwise posted to the handler's queue.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

class generateX509CRL implements Executor {

    final Handler handler;

    generateX509CRL(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(java.lang.Runnable runnable) {
        // Running inline means execute can finish the task before it returns.
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
            return;
        }
        handler.post(runnable);
    }
}
