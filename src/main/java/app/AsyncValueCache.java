/*
 * Keeps a HashMap of AsyncValue entries keyed by any object, created with initial capacity 64, and
 * an atomic reference to one pending ValueHolder.
 */
package app;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncValueCache {
  private final HashMap<java.lang.Object, AsyncValue<java.lang.Object>> cache = new HashMap<>(64);
  private final AtomicReference<ValueHolder> pending = new AtomicReference<>();
}
