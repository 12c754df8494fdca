package o;

/** The state a Subscribable hands its subscribers, and the subscription it returns. */
public interface SubscriptionState {
}
