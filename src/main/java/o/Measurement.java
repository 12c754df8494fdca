package o;

/** What a MeasurementSource gives; no members. */
public interface Measurement {
}
