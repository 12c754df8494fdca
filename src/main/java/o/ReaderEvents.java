package o;

/** The events a reader flow reports to its callback. */
public final class ReaderEvents {
    private ReaderEvents() {
    }

    public interface Event {
    }
}
