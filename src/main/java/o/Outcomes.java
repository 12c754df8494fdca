package o;

public final class Outcomes {

    static {
        new ResponseFrame<Object, Object>() {
            @Override
            public final Object apply(Object obj) {
                return null;
            }
        };
    }

    public static <V> Outcome<V> success(V v) {
        return ImmediateOutcome.empty();
    }

    public static <V> Outcome<V> failure(Throwable th) {
        return new ImmediateOutcome.Failed<>(th);
    }
}
