package o;

/** Where a BaseEntryStore's entries come from; SecureStringMap keeps it and hands it back, and reads no member of it. */
public interface SourceProvider {
}
