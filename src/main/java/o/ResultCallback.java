package o;

public interface ResultCallback<R> {
    /** The result of the call that TimeoutExecutor ran, null when the call threw. */
    void onResult(R value);
}
