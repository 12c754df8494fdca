package o;

/** Holds setIconSize, the base of OneTimeFunction. */
public final class ho {
    private ho() {
    }

    /** Base of OneTimeFunction. It declares no members. */
    public abstract static class setIconSize {
    }
}
