package core;

import kotlin.Lazy;

/** A value that is looked up on first use, readable as get() or getValue(). */
public interface LazyValue<T> extends common.LazyValue<T> {

    static <T> LazyValue<T> of(Lazy<T> lazy) {
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
