package o;

/** The subscription a SubscriptionFactory creates. */
public interface FlowableRangeLongRangeSubscription {
}
