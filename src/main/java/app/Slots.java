package app;

/**
 * Slots that keep one value each, read and written through {@link #get} and {@link #set}.
 */
public final class Slots {
    private Slots() {
    }

    /** One slot: the value it holds, null until set. */
    public static final class CipherOutputStream<T> {
        T value;
    }

    public static <T> T get(CipherOutputStream<T> slot) {
        return slot.value;
    }

    @SuppressWarnings("unchecked")
    public static <T> void set(CipherOutputStream<T> slot, Object value) {
        slot.value = (T) value;
    }
}
