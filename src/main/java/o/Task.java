package o;

/** Work that BackgroundTask runs on a thread of its own. */
public interface Task {
    void execute();
}
