package o;

/** A declared type as a resolver reads it, and what SingleDoOnSuccess.getScheduler returns. */
public interface SourceType {
}
