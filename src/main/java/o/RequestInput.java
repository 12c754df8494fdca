package o;

/** The input of MonitoringMonitoringDestination.process. It declares no members. */
public final class RequestInput {
}
