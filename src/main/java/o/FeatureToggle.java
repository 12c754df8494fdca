package o;

/** A feature flag of the JSON reader (JsonFeatureFlag). */
public interface FeatureToggle extends FlagFeature {
}
