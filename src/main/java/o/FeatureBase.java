package o;

/** Supertype of the feature markers (BiometricHardwareFeature); no members. */
public interface FeatureBase {
}
