/*
 * Process-wide TaskExecutor singleton that forwards main-thread posting, disk IO and thread checks
 * to a swappable delegate, which starts as an AppExecutors instance.
 */
package o;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public class TaskExecutors extends TaskExecutor {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile TaskExecutors instance;
    private final TaskExecutor defaultExecutor = new AppExecutors();
    /**
     * Public and reassignable; each forwarding method reads it at call time, so a replacement
     * affects later calls.
     */
    public TaskExecutor delegate = this.defaultExecutor;

    static {
        Executor diskIoExecutor = runnable -> getInstance().delegate.executeOnDiskIO(runnable);
        Executor mainThreadExecutor = runnable -> getInstance().delegate.postToMainThread(runnable);
    }

    private TaskExecutors() {
    }

    public static TaskExecutors getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutors.class) {
            // This second check inside the lock stops two threads that both saw null from creating
            // two instances.
            if (instance == null) {
                instance = new TaskExecutors();
            }
        }
        return instance;
    }

    @Override
    public final void postToMainThread(java.lang.Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    @Override
    public final void executeOnDiskIO(java.lang.Runnable runnable) {
        this.delegate.executeOnDiskIO(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }
}
