package support;

import o.Holder;

/** A holder that resolves to the holder it stands for (EmptyHolder.NullHolder resolves to the shared EmptyHolder). */
public interface ResolvingHolder<R> {
    Holder<R> resolve();
}
