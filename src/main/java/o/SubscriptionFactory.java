/*
 * Single-method interface that turns a SubscriptionRequest into a
 * FlowableRangeLongRangeSubscription; ServiceBundle holds one.
 */
package o;

public interface SubscriptionFactory {
    FlowableRangeLongRangeSubscription createSubscription(SubscriptionRequest request);
}
