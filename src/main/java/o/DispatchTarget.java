package o;

/** Hands indexed values to its current handler (ValueDispatchRunnable reads handler when it runs). */
public class DispatchTarget {
    public Handler handler;

    public interface Handler {
        void dispatch(int index, Object value);
    }
}
