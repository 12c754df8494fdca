package o;

/** The subscriber that ResultGenerator.Callback reports to. */
public interface Subscriber<T> {
}
