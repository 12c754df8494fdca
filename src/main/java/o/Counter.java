package o;

/** A counter that LongAdderCounter backs; it only counts up by one. */
public interface Counter {
    void increment();
}
