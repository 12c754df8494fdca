/*
 * Holder for a single Handle reference set at construction.
 */
package o;

public final class ContinueBehaviorWithEnablers {
    public final Handle<?> handle;

    public ContinueBehaviorWithEnablers(final Handle<?> handle) {
        this.handle = handle;
    }
}
