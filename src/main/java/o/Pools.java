/*
 * Builds object pools that wrap an ObjectPools.Pool. acquire falls back to a factory when the
 * inner pool yields null, and release runs a resetter before handing the object back. Poolable
 * objects are flagged recycled in their RecycleTracker on release and unflagged on acquire.
 */
package o;

import android.util.Log;

import java.util.List;

public final class Pools {
	private static final Resetter<java.lang.Object> NO_OP_RESETTER = new Resetter<java.lang.Object>() {
		@Override
		public final void reset(java.lang.Object obj) {
		}
	};

	public interface Factory<T> {
		T create();
	}

	public interface Poolable {
		RecycleTracker getStateVerifier();
	}

	public interface Resetter<T> {
		void reset(T t);
	}

	static final class ResetPool<T> implements ObjectPools.Pool<T> {
		private final ObjectPools.Pool<T> pool;
		private final Factory<T> factory;
		private final Resetter<T> resetter;

		ResetPool(ObjectPools.Pool<T> pool, Factory<T> factory,
		          Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		@Override
		public final T acquire() {
			T instance = this.pool.acquire();
			if (instance == null) {
				instance = this.factory.create();
				// Logs each factory creation at verbose level under the FactoryPools tag.
				if (Log.isLoggable("FactoryPools", 2)) {
					StringBuilder sb = new StringBuilder("Created new ");
					sb.append(instance.getClass());
					Log.v("FactoryPools", sb.toString());
				}
			}
			if (instance instanceof Poolable) {
				((Poolable) instance).getStateVerifier().setRecycled(false);
			}
			return instance;
		}

		@Override
		public final boolean release(T t) {
			if (t instanceof Poolable) {
				((Poolable) t).getStateVerifier().setRecycled(true);
			}
			// The reset happens before the inner pool takes the object, so anything pooled is
			// already reset. The inner pool's result is returned.
			this.resetter.reset(t);
			return this.pool.release(t);
		}
	}

	public static <T extends Poolable> ObjectPools.Pool<T> build(int i, Factory<T> factory) {
		// With no resetter, objects go back unchanged apart from the recycled flag.
		return new ResetPool(new ObjectPools.SizedPool(i), factory, NO_OP_RESETTER);
	}

	public static <T> ObjectPools.Pool<List<T>> createListPool() {
		return new ResetPool(new ObjectPools.SizedPool(20), new ListFactory(), new ListResetter());
	}

}
