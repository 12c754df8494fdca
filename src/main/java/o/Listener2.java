package o;

@Deprecated
public interface Listener2 {
    void start();

    void stop();
}
