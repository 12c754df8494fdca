/*
 * Pairs a source, scheduler and suspend point with a value that getValue supplies in one of two
 * ways. Fixed returns the value it was given at construction. Computed builds a lazy value from
 * the source's first and second results at its entry's index, and resolves a kind and a flag from
 * the entry's metadata. toString prints the subclass's simple name followed by the current value.
 */
package support;

public abstract class AnimatorHolder {
    public final Source source;
    public final Scheduler scheduler;
    public final SuspendPoint suspendPoint;

    /**
     * Holder whose value is set once at construction and returned as is.
     */
    public static final class Fixed extends AnimatorHolder {
        private final Value value;

        public Fixed(Value value, Source source, Scheduler scheduler, SuspendPoint suspendPoint) {
            super(source, scheduler, suspendPoint, (byte) 0);
            this.value = value;
        }

        @Override
        public final Value getValue() {
            return this.value;
        }
    }

    private AnimatorHolder(Source source, Scheduler scheduler, SuspendPoint suspendPoint) {
        this.source = source;
        this.scheduler = scheduler;
        this.suspendPoint = suspendPoint;
    }

    // The byte argument is ignored; it only selects this constructor for subclasses.
    public AnimatorHolder(Source source, Scheduler scheduler, SuspendPoint suspendPoint, byte unused) {
        this(source, scheduler, suspendPoint);
    }

    public abstract Value getValue();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(": ");
        // For a Computed holder this reads its lazy value, so printing goes through the same null
        // check as getValue.
        builder.append(getValue());
        return builder.toString();
    }

    /**
     * Holder tied to one descriptor entry and an optional parent holder, with its value derived
     * from the source.
     */
    public static final class Computed extends AnimatorHolder {
        public final boolean flag;

        public final Computed parent;

        public final Descriptor.Entry.Kind kind;

        final Descriptor.Entry entry;

        public final LazyValue lazyValue;

        public Computed(Descriptor.Entry entry, Source source, Scheduler scheduler, SuspendPoint suspendPoint, Computed parent) {
            super(source, scheduler, suspendPoint, (byte) 0);
            this.entry = entry;
            this.parent = parent;
            int index = this.entry.index;
            // Source's first and second are called now with the entry's index, but the LazyValue
            // is read only when getValue runs.
            LazyValue created = LazyValue.of(source.first(index), source.second(index));
            NullChecks.checkValue(created, "");
            this.lazyValue = created;
            Descriptor.Entry.Kind resolvedKind = Resolvers.KindResolver.resolve(this.entry.metadata);
            // A null kind from the resolver falls back to CLASS, so kind is never null.
            this.kind = resolvedKind == null ? Descriptor.Entry.Kind.CLASS : resolvedKind;
            Boolean resolvedFlag = Resolvers.FlagResolver.resolve(this.entry.metadata);
            // Unlike kind, the flag has no fallback, so the resolved Boolean is null-checked
            // before it is unboxed.
            NullChecks.checkValue(resolvedFlag, "");
            this.flag = resolvedFlag.booleanValue();
        }

        @Override
        public final Value getValue() {
            Value value = this.lazyValue.get();
            NullChecks.checkValue(value, "");
            return value;
        }
    }
}
