/*
 * Base class holding shared registry state: handler maps keyed by class, a default handler, a
 * listener, and a mode and strategy that start as PLAIN and AUTO. The setters only assign fields,
 * and setListener also sets listenerSet.
 */
package o;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TypeHandlerRegistry {
    protected final Map<java.lang.Class<?>, TypeHandler> handlers =
            new HashMap<java.lang.Class<?>, TypeHandler>();

    /**
     * Insertion-ordered, unlike handlers, so iterating it follows the order in which classes were
     * added.
     */
    protected final Map<java.lang.Class<?>, TypeHandler> linkedHandlers =
            new LinkedHashMap<java.lang.Class<?>, TypeHandler>();

    public RegistryListener listener;

    protected TypeHandler defaultHandler;

    public RegistryOptions.Mode mode = RegistryOptions.Mode.PLAIN;

    public RegistryOptions.Strategy strategy = RegistryOptions.Strategy.AUTO;

    // Every value stored here is wrapped before it goes into the map.
    private Map<java.lang.Object, MappedValue> wrappedValues = new IdentityHashMap<java.lang.Object, MappedValue>() {
        private static final long serialVersionUID = -5576159264232131854L;

        @Override
        public final MappedValue put(java.lang.Object key, MappedValue value) {
            // Keys match by identity rather than equals, and the previous value returned is
            // whatever was stored, which after an earlier put through here is itself a wrapper.
            return super.put(key, new MappedValueWrapper(value));
        }
    };

    /**
     * setListener sets this to true even when it is passed null, so it records that the call
     * happened, not that a listener exists.
     */
    public boolean listenerSet = false;

    public final void setMode(RegistryOptions.Mode mode) {
        this.mode = mode;
    }

    public final void setStrategy(RegistryOptions.Strategy strategy) {
        this.strategy = strategy;
    }

    public void setListener(RegistryListener listener) {
        this.listener = listener;
        listenerSet = true;
    }
}
