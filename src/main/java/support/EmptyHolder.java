/*
 * Provides one shared ResolvingHolder whose resolve always returns the single EmptyHolder
 * instance. Unchecked casts let these two objects serve every type argument.
 */
package support;

import o.Holder;

public final class EmptyHolder<R> implements Holder<R> {

    static final EmptyHolder<?> instance = new EmptyHolder<>();
    private static final ResolvingHolder<?> nullHolder = new NullHolder<>();

    @SuppressWarnings("unchecked")
    public static <R> ResolvingHolder<R> get() {
        return (ResolvingHolder<R>) nullHolder;
    }

    public static final class NullHolder<R> implements ResolvingHolder<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Holder<R> resolve() {
            return (Holder<R>) instance;
        }
    }
}
