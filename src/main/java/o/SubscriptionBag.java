package o;

/**
 * The subscriptions a CompanyViewModel keeps while it lives.
 */
public class SubscriptionBag {
}
