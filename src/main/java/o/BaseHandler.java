package o;

/** Supertype of MonitoringMonitoringDestination. It declares no members. */
public interface BaseHandler {
}
