/*
 * Abstract contract for running work on a disk-I/O executor or the main thread.
 */
package o;

public abstract class ExecutorBase {
    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);
}
