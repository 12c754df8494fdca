package o;

/** The positions a PrefetchPlan is built over. */
public interface PrefetchPositions {
}
