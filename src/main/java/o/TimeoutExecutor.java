/*
 * Runs callables off the calling thread. runWithTimeout submits one to an executor and waits a
 * bounded time. CallbackRunnable runs one and posts its result to a Handler. PriorityThreadFactory
 * makes threads that set an Android thread priority on themselves before running their task.
 */
package o;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class TimeoutExecutor {
    /**
     * i is the wait in milliseconds. A call that does not finish in time surfaces as an
     * InterruptedException with the message timeout, a call that throws is wrapped in a
     * RuntimeException, and a real interrupt is rethrown unchanged.
     */
    static <T> T runWithTimeout(ExecutorService executorService, Callable<T> callable, int i) throws InterruptedException {
        Future<T> submit = executorService.submit(callable);
        long j = (long) i;
        try {
            return submit.get(j, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
    }

    static final class CallbackRunnable<T> implements java.lang.Runnable {
        private Callable<T> callable;
        private ResultCallback<T> callback;
        private Handler handler;

        CallbackRunnable(Handler handler, Callable<T> callable, ResultCallback<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public final void run() {
            // An exception from the callable leaves result null, so the callback runs in every
            // case and receives null on failure.
            T result = null;
            try {
                result = this.callable.call();
            } catch (Exception e) {
                // a failed call delivers null
            }
            final ResultCallback<T> callback = this.callback;
            final T value = result;
            // The callback runs on the handler's thread, not on the thread that ran the callable.
            this.handler.post(new java.lang.Runnable() {
                @Override
                public final void run() {
                    callback.onResult(value);
                }
            });
        }
    }

    static final class PriorityThreadFactory implements ThreadFactory {
        private String name;
        private int priority;

        @Override
        public final Thread newThread(java.lang.Runnable runnable) {
            return new PriorityThread(runnable, this.name, this.priority);
        }

        static final class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(java.lang.Runnable runnable, String str, int i) {
                super(runnable, str);
                this.priority = i;
            }

            @Override // java.lang.Thread
            public final void run() {
                // setThreadPriority acts on the calling thread, so setting it inside run applies
                // the priority to this new thread once it starts, not to the thread that called
                // newThread.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
            }
        }

        // Threads get the priority i
        PriorityThreadFactory(String str, int i) {
            this.name = str;
            this.priority = i;
        }
    }
}
