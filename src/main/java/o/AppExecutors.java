/*
 * Supplies a TaskExecutor that sends disk work to a fixed pool of four threads and main-thread
 * work to a Handler on the main looper. The main Handler is created lazily on the first post.
 * Double-checked locking on a private lock object ensures that concurrent first posts still build
 * only one Handler. Where the platform allows, the Handler is asynchronous, so its messages are
 * not held back by synchronization barriers in the main queue.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppExecutors extends TaskExecutor {
    /**
     * The counter belongs to this factory alone, so threads are named arch_disk_io_0,
     * arch_disk_io_1 and so on, in creation order. A thread the pool creates to replace one that
     * died gets the next number.
     */
    private final ExecutorService diskIo = Executors.newFixedThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadCount = new AtomicInteger(0);

        @Override
        public final Thread newThread(java.lang.Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(new StringBuilder("arch_disk_io_").append(this.threadCount.getAndIncrement()).toString());
            return thread;
        }
    });
    private final java.lang.Object lock = new java.lang.Object();
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees a fully
     * constructed Handler.
     */
    private volatile Handler mainHandler;

    /**
     * Holds the API 28 call Handler.createAsync, which is reached only when SDK_INT is at least
     * 28.
     */
    static class AsyncHandlers {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }

    @Override
    public final void executeOnDiskIO(java.lang.Runnable runnable) {
        this.diskIo.execute(runnable);
    }

    @Override
    public final void postToMainThread(java.lang.Runnable runnable) {
        // The first check skips the lock once the Handler exists. The second check, inside the
        // lock, stops a thread that waited for the lock from replacing a Handler that another
        // thread has just built.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = AppExecutors.createMainHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Levels 28 and above use createAsync. Levels 17 to 27 call the three-argument Handler
     * constructor through reflection with async set to true. If that lookup or access fails,
     * control falls through to a plain Handler, and if the constructor itself throws, a plain
     * Handler is returned directly. Levels below 17 always get a plain Handler.
     */
    private static Handler createMainHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlers.createAsync(looper);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                return (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new java.lang.Object[]{looper, null, Boolean.valueOf(true)});
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            } catch (InvocationTargetException unused2) {
                return new Handler(looper);
            }
        }
        return new Handler(looper);
    }
}
