/*
 * Interface that extends FlowableDelayDelaySubscriberOnNext and declares no members of its own.
 */
package o;

public interface SimpleAlertAdapter extends FlowableDelayDelaySubscriberOnNext {
}
