/*
 * Runnable that, each time it runs, starts a new thread calling the worker's doWork and returns
 * without waiting.
 */
package o;

public final class ThreadStarter implements java.lang.Runnable {
    private Worker worker;

    @Override
    public final void run() {
        final Worker worker = this.worker;
        new Thread(new java.lang.Runnable() {
            @Override
            public final void run() {
                worker.doWork();
            }
        }).start();
    }

    public ThreadStarter(Worker worker) {
        this.worker = worker;
    }
}
