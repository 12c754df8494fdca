package o;

public interface ResultCallback<R> {
}
