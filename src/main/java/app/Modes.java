package app;

/**
 * Holds the mode type that {@link MethodMode} takes as its value.
 */
public final class Modes {
    private Modes() {
    }

    /** The mode a method is marked with. */
    public enum Mode {
    }
}
