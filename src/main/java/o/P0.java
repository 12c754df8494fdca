package o;

/** Holds Base, the supertype of InstallmentsModelRelease. */
public final class P0 {
    private P0() {
    }

    /** Supertype of InstallmentsModelRelease. It declares no members. */
    public interface Base {
    }
}
