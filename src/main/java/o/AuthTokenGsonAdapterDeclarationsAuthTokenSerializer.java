package o;

/** Helper class for reusing objects of arbitrary type. */
public final class AuthTokenGsonAdapterDeclarationsAuthTokenSerializer {

  /** Interface for a pool of objects. */
  public interface Pool<T> {

    /** Get the next available object or {@code null}. */
    T acquire();

    /**
     * Return a no longer needed object to the pool.
     *
     * @return Whether the object was successfully released to the pool. Returns {@code false} if
     *     there is no space available in the pool.
     */
    boolean release(T instance);
  }

  /** Simple (non-synchronized) pool of objects. */
  public static class SimplePool<T> implements Pool<T> {
    private final java.lang.Object[] pool;

    private int poolSize;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The maximum number of instances that can be stored in the pool. Must be
     *     greater than 0.
     */
    public SimplePool(int maxPoolSize) {
      if (maxPoolSize <= 0) {
        throw new IllegalArgumentException("The max pool size must be > 0");
      }
      this.pool = new java.lang.Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      if (poolSize > 0) {
        final int lastPooledIndex = poolSize - 1;
        T instance = (T) pool[lastPooledIndex];
        pool[lastPooledIndex] = null;
        poolSize--;
        return instance;
      }
      return null;
    }

    @Override
    public boolean release(T instance) {
      for (int i = 0; i < poolSize; i++) {
        if (pool[i] == instance) {
          throw new IllegalStateException("Already in the pool!");
        }
      }
      if (poolSize < pool.length) {
        pool[poolSize] = instance;
        poolSize++;
        return true;
      }
      return false;
    }
  }

  /** Synchronized pool of objects. */
  public static class SynchronizedPool<T> extends SimplePool<T> {
    private final java.lang.Object lock = new java.lang.Object();

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The maximum number of instances that can be stored in the pool. Must be
     *     greater than 0.
     */
    public SynchronizedPool(int maxPoolSize) {
      super(maxPoolSize);
    }

    @Override
    public final T acquire() {
      synchronized (lock) {
        return super.acquire();
      }
    }

    @Override
    public final boolean release(T element) {
      synchronized (lock) {
        return super.release(element);
      }
    }
  }
}
