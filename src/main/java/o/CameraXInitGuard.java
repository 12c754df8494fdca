package o;

/**
 * Creating the two Results in the static initializer throws away both values. Only their
 * construction runs, once, when the class loads.
 */
public final class CameraXInitGuard {
    static {
        Results.ofError(new IllegalStateException("CameraX is not initialized."));
        Results.ofValue(null);
    }
}
