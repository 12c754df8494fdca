package o;

/** Supertype of SimpleAlertAdapter; no members. */
public interface FlowableDelayDelaySubscriberOnNext {
}
