package o;

/** The source a PrefetchPropertiesPlan is planned from: the positions its plan covers. */
public interface PlanSource extends PrefetchPositions {
}
