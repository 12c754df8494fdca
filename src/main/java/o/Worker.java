package o;

/** Work that ThreadStarter runs on a thread of its own. */
public interface Worker {
    void doWork();
}
