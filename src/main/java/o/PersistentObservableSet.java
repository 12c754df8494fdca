/*
 * Immutable-style set of ObservableShort values, each stored under an integer id that the shared
 * CACHE registry assigns to its key string. Because every instance uses the same registry, union
 * and intersect can pair elements from two sets by id. Operations return this when nothing
 * changes; otherwise they build a new set through Cache.of, which maps an empty result to the
 * shared EMPTY instance.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class PersistentObservableSet extends QueueFileLogStore<ObservableShort<?>, ObservableShort<?>> implements Iterable<ObservableShort<?>> {
    /**
     * Declared before EMPTY, so by Java's textual static initialization order it is already set
     * while EMPTY is being built.
     */
    public static final Cache CACHE = new Cache((byte) 0);
    private static final PersistentObservableSet EMPTY = new PersistentObservableSet((List) DigestFactory3.EMPTY_LIST);

    /**
     * Each element is registered under its own key as the set is built.
     */
    private PersistentObservableSet(List<? extends ObservableShort<?>> list) {
        for (ObservableShort<?> observableShort : list) {
            registerValue(observableShort.key(), observableShort);
        }
    }

    public static final PersistentObservableSet empty() {
        return EMPTY;
    }

    private PersistentObservableSet(ObservableShort<?> observableShort) {
        this(Collections.singletonList(observableShort));
    }

    /**
     * Returns this only when both sets are empty; otherwise a new set is built even if nothing
     * changed.
     */
    public final PersistentObservableSet union(PersistentObservableSet other) {
        RuntimeChecks.checkParameter(other, "");
        if (isEmpty() && other.isEmpty()) {
            return this;
        }
        List arrayList = new ArrayList();
        ConcurrentHashMap<String, Integer> concurrentHashMap = CACHE.ids;
        Collection<Integer> ids = concurrentHashMap.values();
        RuntimeChecks.checkExpression(ids, "");
        // Merge the elements registered under each id.
        for (int intValue : ids) {
            ObservableShort observableShort = (ObservableShort) values().get(intValue);
            ObservableShort observableShort2 = (ObservableShort) other.values().get(intValue);
            ObservableShort merged = observableShort == null ? observableShort2 != null ? observableShort2.union(observableShort) : null : observableShort.union(observableShort2);
            RuntimeChecks.checkParameter(arrayList, "");
            if (merged != null) {
                arrayList.add(merged);
            }
        }
        return CACHE.of((List) arrayList);
    }

    /**
     * Same per-id pairing as union, combining with intersect; a combination that returns null
     * drops that id from the result.
     */
    public final PersistentObservableSet intersect(PersistentObservableSet other) {
        RuntimeChecks.checkParameter(other, "");
        if (isEmpty() && other.isEmpty()) {
            return this;
        }
        List arrayList = new ArrayList();
        ConcurrentHashMap<String, Integer> concurrentHashMap = CACHE.ids;
        Collection<Integer> ids = concurrentHashMap.values();
        RuntimeChecks.checkExpression(ids, "");
        for (int intValue : ids) {
            ObservableShort observableShort = (ObservableShort) values().get(intValue);
            ObservableShort observableShort2 = (ObservableShort) other.values().get(intValue);
            ObservableShort obj = observableShort == null ? observableShort2 != null ? observableShort2.intersect(observableShort) : null : observableShort.intersect(observableShort2);
            RuntimeChecks.checkParameter(arrayList, "");
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return CACHE.of((List) arrayList);
    }

    public final PersistentObservableSet add(ObservableShort<?> observableShort) {
        RuntimeChecks.checkParameter(observableShort, "");
        RuntimeChecks.checkParameter(observableShort, "");
        TypeRegistry<ObservableShort<?>, ObservableShort<?>> cache = CACHE;
        ElementKey elementKey = observableShort.key();
        RuntimeChecks.checkExpression(elementKey, "");
        String key = elementKey.getKey();
        RuntimeChecks.checkNotNullValue((java.lang.Object) key);
        RuntimeChecks.checkParameter(key, "");
        // The id lookup creates an id for a new key. If an element is already stored under that
        // id, the set is returned unchanged, so an element with an existing key never replaces the
        // stored one, even if it differs.
        if (values().get(cache.getOrCreateId(cache.ids, key, (Function1) new TypeRegistry$IdFactory(cache))) != null) {
            return this;
        }
        if (isEmpty()) {
            // An empty set becomes a singleton directly, with no copy of the current elements.
            return new PersistentObservableSet(observableShort);
        }
        return CACHE.of((List) IterableHelpers.plus((Collection) IterableHelpers.toList((Iterable) this), observableShort));
    }

    /**
     * Removal goes by equality, not by key, so an element that shares a key but is not equal
     * stays. If nothing was filtered out, the sizes match and this is returned; removing the last
     * element yields EMPTY through Cache.of.
     */
    public final PersistentObservableSet remove(ObservableShort<?> observableShort) {
        RuntimeChecks.checkParameter(observableShort, "");
        if (isEmpty()) {
            return this;
        }
        Iterable iterable = (Iterable) values();
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            java.lang.Object next = it.next();
            if (!RuntimeChecks.areEqual((ObservableShort) next, (ObservableShort) observableShort)) {
                arrayList.add(next);
            }
        }
        List list = (List) arrayList;
        return list.size() == values().size() ? this : CACHE.of(list);
    }

    @Override // o.QueueFileLogStore
    public final TypeRegistry<ObservableShort<?>, ObservableShort<?>> getRegistry() {
        // Every instance returns the one shared registry, so ids stay consistent across sets.
        return (TypeRegistry) CACHE;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the list constructor and is
     * the one Cache.of calls.
     */
    public PersistentObservableSet(List list, byte b) {
        this(list);
    }

    public static final class Cache extends TypeRegistry<ObservableShort<?>, ObservableShort<?>> {
        private Cache() {
        }

        @Override // o.TypeRegistry
        public final int getOrCreateId(ConcurrentHashMap<String, Integer> concurrentHashMap, String str, Function1<? super String, Integer> function1) {
            RuntimeChecks.checkParameter(concurrentHashMap, "");
            RuntimeChecks.checkParameter(str, "");
            RuntimeChecks.checkParameter(function1, "");
            Integer num = concurrentHashMap.get(str);
            if (num != null) {
                return num.intValue();
            }
            // Look the key up again under the map's lock before creating a new id.
            synchronized (concurrentHashMap) {
                Integer num2 = concurrentHashMap.get(str);
                if (num2 == null) {
                    java.lang.Object invoke = function1.invoke(str);
                    concurrentHashMap.putIfAbsent(str, ((Number) invoke).intValue());
                    num2 = (Integer) invoke;
                }
                RuntimeChecks.checkNotNullValue((java.lang.Object) num2);
                return ((Number) num2).intValue();
            }
        }

        public Cache(byte b) {
            this();
        }

        /**
         * An empty list always returns the shared EMPTY instance, so empty results do not
         * allocate.
         */
        public static PersistentObservableSet of(List<? extends ObservableShort<?>> list) {
            RuntimeChecks.checkParameter(list, "");
            return list.isEmpty() ? PersistentObservableSet.empty() : new PersistentObservableSet(list, (byte) 0);
        }
    }
}
