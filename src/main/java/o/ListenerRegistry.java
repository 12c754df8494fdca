/*
 * Keeps a listener list for each event name given to the constructor and passes a payload to each
 * listener of a name in list order. Names not given to the constructor are ignored by remove and
 * dispatch, and count returns 0 for them.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class ListenerRegistry<T> {
    public HashMap<String, List<Listener<T>>> handlers;

    public ListenerRegistry(String... keys) {
        Intrinsics.checkNotNullParameter(keys, "");
        this.handlers = new HashMap<>();
        for (String key : keys) {
            this.handlers.put(key, new ArrayList());
        }
    }

    public final void remove(String eventName, Listener<T> listener) {
        List<Listener<T>> list;
        Intrinsics.checkNotNullParameter(eventName, "");
        Intrinsics.checkNotNullParameter(listener, "");
        HashMap<String, List<Listener<T>>> hashMap = this.handlers;
        if ((list = hashMap.get(eventName)) != null) {
            // List.remove drops only the first listener equal to the argument.
            list.remove(listener);
        }
    }

    public final void dispatch(String eventName, T t) {
        List<Listener<T>> list;
        Intrinsics.checkNotNullParameter(eventName, "");
        HashMap<String, List<Listener<T>>> hashMap = this.handlers;
        if ((list = hashMap.get(eventName)) != null) {
            for (Listener<T> listener : list) {
                // Every listener gets the same payload, which may be null because only eventName
                // is null-checked.
                listener.onEvent(eventName, t);
            }
        }
    }

    public final int count(String eventName) {
        List<Listener<T>> list;
        Intrinsics.checkNotNullParameter(eventName, "");
        HashMap<String, List<Listener<T>>> hashMap = this.handlers;
        if ((list = hashMap.get(eventName)) == null) {
            return 0;
        }
        return list.size();
    }
}
