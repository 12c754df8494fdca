package o;

/** The path that MonitoringMonitoringDestination.Result.PathResult carries. It declares no members. */
public final class PathData {
}
