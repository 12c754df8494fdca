package o;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ObserverRegistry {
    public final List<Entry<?>> observers = new ArrayList();

    public final <T> void observe(LiveData<T> liveData, Function1<? super T, CallbackResult> callback) {
        NullChecks.checkNotNull(liveData, "");
        NullChecks.checkNotNull(callback, "");
        FunctionObserver observer = new FunctionObserver(callback);
        NullChecks.checkNotNull(liveData, "");
        NullChecks.checkNotNull(observer, "");
        this.observers.add(new Entry(liveData, observer));
    }

    public final void removeAll() {
        for (Entry entry : this.observers) {
            entry.source.removeObserver(entry.observer);
        }
    }

    public static final class Entry<T> {
        final LiveData<T> source;
        final ChangeObserver<T> observer;

        public Entry(LiveData<T> liveData, ChangeObserver<T> observer) {
            NullChecks.checkNotNull(liveData, "");
            NullChecks.checkNotNull(observer, "");
            this.source = liveData;
            this.observer = observer;
            this.source.observeForever(this.observer);
        }
    }

}
