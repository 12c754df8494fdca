/*
 * Marker interface adding no members to SchedulersComputationTask.
 */
package app;

public interface ScheduledComputation extends SchedulersComputationTask {
}
