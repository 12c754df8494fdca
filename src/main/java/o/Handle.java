package o;

/**
 * A typed handle that ContinueBehaviorWithEnablers keeps; no members are called.
 */
public interface Handle<T> {
}
