package o;

/** The state that MonitoringMonitoringDestination.process and processUpdate take. It declares no members. */
public final class SDKCardTransactionStateSDKCardTransactionErrorSessionMergeErrorRequiredParameterIsNull {
}
