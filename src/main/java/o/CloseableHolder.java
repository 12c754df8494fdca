/*
 * Holds keyed objects and registered closeables that are all closed together when the holder is
 * cleared. clear sets the cleared flag, closes every Closeable among the keyed values, then closes
 * each registered closeable in insertion order, and finally calls the onCleared hook.
 * setTagIfAbsent and getTag use the same keyed map under its own lock. setTagIfAbsent reads the
 * volatile flag, so a value stored after clearing also gets closed.
 */
package o;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class CloseableHolder {

    private final Map<String, java.lang.Object> keyedObjects;
    /**
     * LinkedHashSet closes in the order of registration and keeps a closeable added twice only
     * once.
     */
    private final Set<Closeable> closeables;
    /**
     * Volatile so that setTagIfAbsent on another thread sees a clear that has already started.
     */
    private volatile boolean isCleared = false;

    public CloseableHolder() {
        keyedObjects = new HashMap<>();
        closeables = new LinkedHashSet<>();
    }

    public CloseableHolder(Closeable... closeables) {
        this.keyedObjects = new HashMap<>();
        this.closeables = new LinkedHashSet<>();
        this.closeables.addAll(Arrays.asList(closeables));
    }

    public void addCloseable(Closeable closeable) {
        if (closeables != null) {
            synchronized (closeables) {
                closeables.add(closeable);
            }
        }
    }

    final void clear() {
        // The flag is set before anything is closed, so a racing setTagIfAbsent either puts its
        // value in the map before the loop reaches it or sees the flag and closes the value
        // itself.
        isCleared = true;

        if (keyedObjects != null) {
            synchronized (keyedObjects) {
                for (java.lang.Object value : keyedObjects.values()) {
                    if (value instanceof Closeable) {
                        try {
                            ((Closeable) value).close();
                        } catch (IOException exception) {
                            // The IOException is rethrown unchecked, which stops clear before the
                            // remaining objects are closed and before onCleared runs.
                            throw new RuntimeException(exception);
                        }
                    }
                }
            }
        }

        if (closeables != null) {
            synchronized (closeables) {
                for (Closeable closeable : closeables) {
                    if (closeable instanceof Closeable) {
                        try {
                            ((Closeable) closeable).close();
                        } catch (IOException exception) {
                            throw new RuntimeException(exception);
                        }
                    }
                }
            }
        }

        // Subclass hook, reached only when every close above succeeded.
        onCleared();
    }

    public void onCleared() {
    }

    // A value stored after the holder was cleared is closed right away.
    final <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (keyedObjects) {
            previous = (T) keyedObjects.get(key);
            if (previous == null) {
                keyedObjects.put(key, newValue);
            }
        }
        // An existing value wins: if the key already maps to A, passing B returns A, and B is
        // neither stored nor closed.
        T result = previous == null ? newValue : previous;
        if (isCleared) {
            if (result instanceof Closeable) {
                try {
                    ((Closeable) result).close();
                } catch (IOException exception) {
                    throw new RuntimeException(exception);
                }
            }
        }
        return result;
    }

    final <T> T getTag(String key) {
        if (keyedObjects == null) {
            return null;
        }
        synchronized (keyedObjects) {
            return (T) keyedObjects.get(key);
        }
    }
}
