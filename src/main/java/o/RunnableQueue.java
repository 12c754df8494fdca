/*
 * Holds Runnable tasks in FIFO order and runs them in drain while the queue is started or not
 * stopped. Because stopped starts as true and started as false, a new queue runs nothing until one
 * of those flags changes.
 */
package o;

import java.util.ArrayDeque;
import java.util.Queue;

public final class RunnableQueue
{
    private boolean draining;
    public boolean started;
    public boolean stopped;
    private final Queue<Runnable> tasks;
    
    public RunnableQueue() {
        this.stopped = true;
        this.tasks = new ArrayDeque<Runnable>();
    }
    
    public final void drain() {
        // Guards against re-entrant draining from a running task
        if (this.draining) {
            return;
        }
        try {
            this.draining = true;
            while (!this.tasks.isEmpty() && (this.started || !this.stopped)) {
                final Runnable runnable = this.tasks.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        finally {
            this.draining = false;
        }
    }
}
