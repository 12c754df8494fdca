/*
 * Picks a DataAdapter for an object in three steps: first the factory registered for the object's
 * exact class, then any registered factory whose data class is a supertype of it, then a default
 * that wraps the object unchanged. The whole lookup runs while holding the registry's monitor.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdapterRegistry {
	/**
	 * This fallback is never stored in factories, so the supertype scan never reaches its throwing
	 * getDataClass.
	 */
	private static final DataAdapter.Factory<?> defaultFactory =
			new DataAdapter.Factory<java.lang.Object>() {
				@Override
				public final DataAdapter<java.lang.Object> build(java.lang.Object obj) {
					return new ValueAdapter(obj);
				}

				@Override
				public final Class<java.lang.Object> getDataClass() {
					throw new UnsupportedOperationException("Not implemented");
				}
			};

	public final Map<Class<?>, DataAdapter.Factory<?>> factories = new HashMap<>();

	static final class ValueAdapter implements DataAdapter<java.lang.Object> {

		private final java.lang.Object value;

		ValueAdapter(java.lang.Object obj) {
			value = obj;
		}

		@Override
		public final java.lang.Object getData() {
			return value;
		}

		@Override
		public final void cleanup() {
		}
	}

	public final <T> DataAdapter<T> getAdapter(T t) {
		DataAdapter<T> adapter;
		synchronized (this) {
			if (t != null) {
				DataAdapter.Factory factory = (DataAdapter.Factory) factories.get(t.getClass());
				if (factory == null) {
					// HashMap iteration order is unspecified, so when several factories match,
					// which one is chosen is not fixed.
					Iterator<DataAdapter.Factory<?>> it = factories.values().iterator();
					while (true) {
						if (!it.hasNext()) {
							break;
						}
						DataAdapter.Factory candidate = (DataAdapter.Factory) it.next();
						if (candidate.getDataClass().isAssignableFrom(t.getClass())) {
							factory = candidate;
							break;
						}
					}
				}
				if (factory == null) {
					factory = defaultFactory;
				}
				adapter = factory.build(t);
			} else {
				// A null argument has no class to look up, so it is rejected before any factory is
				// consulted.
				throw new NullPointerException("Argument must not be null");
			}
		}
		return adapter;
	}
}
