package o;

/** The priority that SingleDoOnSuccess.subscribe takes. */
public interface RequestPriority {
}
