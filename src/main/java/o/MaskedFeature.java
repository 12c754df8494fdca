package o;

/** A feature flag of the writer (WriterFeature). */
public interface MaskedFeature extends FlagFeature {
}
