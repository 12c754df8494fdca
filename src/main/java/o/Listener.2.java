package o;

@Deprecated
public interface Listener {
    void start();

    void stop();
}
