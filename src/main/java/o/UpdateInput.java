package o;

/** The input of MonitoringMonitoringDestination.processUpdate. It declares no members. */
public final class UpdateInput {
}
