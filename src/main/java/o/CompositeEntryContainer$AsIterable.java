/*
 * Singleton function that treats an entry container as an iterable and wraps it in a lazy
 * sequence, so the composite container can flatten its members into one stream.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class CompositeEntryContainer$AsIterable extends LambdaBase implements
        Function1<EntryContainer, LazySequence> {
    public static final CompositeEntryContainer$AsIterable INSTANCE = new CompositeEntryContainer$AsIterable();

    @Override
    public final LazySequence invoke(EntryContainer container) {
        NullChecks.checkParameter(container, "");
        // The cast requires the container to implement Iterable.
        Iterable iterable = (Iterable) container;
        return (LazySequence) new LazySequences$FromIterable(iterable);
    }

    CompositeEntryContainer$AsIterable() {
        super(1);
    }
}
