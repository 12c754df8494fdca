package o;

/** What a SubscriptionFactory builds a subscription for. */
public interface SubscriptionRequest {
}
