package o;

/** A feature flag with its default state and its bit in a flag set (FeatureMask collects them). */
public interface FlagFeature {
    boolean enabledByDefault();

    int getMask();
}
