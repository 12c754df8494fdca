/*
 * Records LiveData and observer pairs, so that observers attached with observeForever can all be
 * detached in one call. observe wraps a Kotlin function in a FunctionObserver and builds an Entry,
 * whose constructor subscribes at once. removeAll later walks the list and removes each observer
 * from its source. The alias methods and the alias list fields share this one list and its
 * behaviour.
 */
package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverRegistry {
    /**
     * Every Entry built by observe is added here. The four public list fields refer to this same
     * list object.
     */
    public final List<Entry<?>> observers = new ArrayList();
    /** The same list under the names the view models add to. */
    public final List<Entry<?>> entries = observers;
    public final List<Entry<?>> registrations = observers;
    public final List<Entry<?>> bindings = observers;

    /**
     * Registration happens immediately. If liveData already holds a value, observeForever delivers
     * it to callback straight away.
     */
    public final <T> void observe(LiveData<T> liveData, Function1<? super T, Unit> callback) {
        NullChecks.checkNotNull(liveData, "");
        NullChecks.checkNotNull(callback, "");
        FunctionObserver observer = new FunctionObserver(callback);
        NullChecks.checkNotNull(liveData, "");
        NullChecks.checkNotNull(observer, "");
        // Building the Entry already subscribes the observer, so adding it to the list only
        // records it for later removal.
        this.observers.add(new Entry(liveData, observer));
    }

    /** observe under the names its callers use. */
    public final <T> void bindOnce(LiveData<T> liveData, Function1<? super T, Unit> callback) {
        observe(liveData, callback);
    }

    /**
     * Behaves exactly like observe.
     */
    public final <T> void addListener(LiveData<T> liveData, Function1<? super T, Unit> callback) {
        observe(liveData, callback);
    }

    public final void removeAll() {
        // Each observer is detached from its source, but the list itself is not emptied.
        for (Entry entry : this.observers) {
            entry.source.removeObserver(entry.observer);
        }
    }

    /** removeAll under the names its callers use (a view model's onCleared). */
    public final void clear() {
        removeAll();
    }

    public final void clearAll() {
        removeAll();
    }

    public final void unregisterAll() {
        removeAll();
    }

    public static class Entry<T> {
        final LiveData<T> source;
        final Observer<T> observer;

        public Entry(LiveData<T> liveData, Observer<T> observer) {
            NullChecks.checkNotNull(liveData, "");
            NullChecks.checkNotNull(observer, "");
            this.source = liveData;
            this.observer = observer;
            // observeForever ties the observer to no lifecycle. It stays active until
            // removeObserver is called for it, for example by removeAll.
            this.source.observeForever(this.observer);
        }
    }

    /** An Entry under the names some view models give it. */
    public static final class Registration<T> extends Entry<T> {
        public Registration(LiveData<T> liveData, Observer<T> observer) {
            super(liveData, observer);
        }
    }

    /**
     * Another Entry subtype, with the same behaviour as Entry.
     */
    public static final class Binding<T> extends Entry<T> {
        public Binding(LiveData<T> liveData, Observer<T> observer) {
            super(liveData, observer);
        }
    }

}
