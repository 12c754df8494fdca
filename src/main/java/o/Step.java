package o;

/** A processing step, found by its key (PrepareForProcessingStepImpl narrows the key to its own type). */
public interface Step {
    Key<?> getKey();

    interface Key<E extends Step> {
    }
}
