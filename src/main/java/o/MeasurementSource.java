package o;

/**
 * Supplies a Measurement through a single getter.
 */
public interface MeasurementSource {
    Measurement getMeasurement();
}
