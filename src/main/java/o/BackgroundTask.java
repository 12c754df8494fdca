/*
 * Hands the wrapped task to a brand-new thread on every run call, so the caller returns without
 * waiting for it.
 */
package o;

public final class BackgroundTask implements java.lang.Runnable {
    private Task task;

    @Override // java.lang.Runnable
    public final void run() {
        Task task = this.task;
        new Thread(() -> task.execute()).start();
    }

    public BackgroundTask(Task task2) {
        this.task = task2;
    }
}
