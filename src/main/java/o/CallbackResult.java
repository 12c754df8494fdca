package o;

/** What a Subscribable subscriber's callback answers. */
public interface CallbackResult {
}
