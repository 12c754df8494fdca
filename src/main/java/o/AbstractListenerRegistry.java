/*
 * Supplies default ListenerRegistry behaviour that subclasses narrow by overriding. Both listener
 * getters query getItems with a key and the ListenerSource.listeners() filter, keep only items
 * that are ListenerHolder instances and collect their listeners. The default getItems returns
 * EmptyItems.ITEMS, so both sets come back empty unless a subclass overrides it.
 */
package o;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class AbstractListenerRegistry implements ListenerRegistry {
    @Override // o.ListenerRegistry
    public void trackListener(Listener listener, ConnectionError connectionError) {
        // Delegates to the shared static helper on the interface, passing this registry as the
        // first argument.
        ListenerRegistry.helper.trackListener(this, listener, connectionError);
    }

    @Override // o.ListenerRegistry
    public Set<Listener> getAllListeners() {
        Iterable<Item> items = getItems(ListenerKey.ALL, ListenerSource.listeners());
        // A LinkedHashSet drops a listener that several holders share and keeps first-seen order;
        // items that are not ListenerHolder instances are skipped.
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : items) {
            if (obj instanceof ListenerHolder) {
                linkedHashSet.add(((ListenerHolder) obj).getListener());
            }
        }
        return (Set) linkedHashSet;
    }

    @Override // o.ListenerRegistry
    public Set<Listener> getActiveListeners() {
        // Same collection as getAllListeners, but keyed by ListenerKey.ACTIVE.
        Iterable<Item> items = getItems(ListenerKey.ACTIVE, ListenerSource.listeners());
        Collection linkedHashSet = new LinkedHashSet();
        for (Object obj : items) {
            if (obj instanceof ListenerHolder) {
                linkedHashSet.add(((ListenerHolder) obj).getListener());
            }
        }
        return (Set) linkedHashSet;
    }

    @Override // o.ListenerRegistry
    public Collection<Item> getItems(ListenerKey listenerKey, Function1<? super Listener, Boolean> function1) {
        return EmptyItems.ITEMS;
    }

    @Override // o.ListenerRegistry
    public Collection<? extends ListenerHolder> getHolders(Listener listener, ConnectionError connectionError) {
        return EmptyItems.ITEMS;
    }

    @Override // o.ListenerRegistry
    public Collection<? extends ListenerEvent> getEvents(Listener listener, ConnectionError connectionError) {
        return EmptyItems.ITEMS;
    }

    @Override // o.ListenerRegistry
    public LookupResult lookup(Listener listener, ConnectionError connectionError) {
        // Returns null rather than an empty result, so callers must check for null;
        // getExtraListeners does the same.
        return null;
    }

    @Override // o.ListenerRegistry
    public Set<Listener> getExtraListeners() {
        return null;
    }
}
