/*
 * Fans the three lifecycle events out to the registered LifecycleListeners; each event loops over
 * the result of Snapshots.snapshotOf for the observer set.
 */
package o;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleAware {
    /**
     * Backed by a WeakHashMap, so a listener stays registered only while something else holds a
     * strong reference to it; the set is not synchronized.
     */
    public final Set<LifecycleListener<?>> observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        for (LifecycleListener<?> lifecycleListener : Snapshots.snapshotOf(this.observers)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleListener<?> lifecycleListener : Snapshots.snapshotOf(this.observers)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleListener<?> lifecycleListener : Snapshots.snapshotOf(this.observers)) {
            lifecycleListener.onDestroy();
        }
    }
}
