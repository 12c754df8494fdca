package o;

/**
 * Creating the two Outcomes in the static initializer throws away both values. Only their
 * construction runs, once, when the class loads.
 */
public final class CameraXInitGuard {
    static {
        Outcomes.failure(new IllegalStateException("CameraX is not initialized."));
        Outcomes.success(null);
    }
}
