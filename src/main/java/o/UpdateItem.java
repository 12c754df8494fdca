package o;

/** One update that a Subscribable is pushed. */
public interface UpdateItem {
}
