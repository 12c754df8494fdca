package app;

/** Supertype of ScheduledComputation; it declares no members. */
public interface SchedulersComputationTask {
}
