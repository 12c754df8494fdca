package app;

public final class SlotAccessor<T> implements ValueHolder<T> {
    private final Slots.CipherOutputStream<T> slot;

    public SlotAccessor(Slots.CipherOutputStream<T> slot) {
        this.slot = slot;
    }

    @Override
    public final T get() {
        return Slots.get(this.slot);
    }

    /* Stores the value in the slot; nothing is returned to the caller. */
    @Override
    public final T set(java.lang.Object value) {
        Slots.set(this.slot, value);
        // Always returns null, never the previous value, so callers cannot read back what was
        // replaced.
        return null;
    }
}
