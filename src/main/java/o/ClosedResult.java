/*
 * A ValueSource with no direct value: getValue always throws, so subclasses answer only through
 * resolve. Failure keeps a message and resolves it to an error-constant value; DEFAULT is one
 * shared marker instance.
 */
package o;

public abstract class ClosedResult extends ValueSource {
    public static final DefaultMarker DEFAULT = new DefaultMarker((byte) 0);

    @Override // o.ValueSource
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    public ClosedResult() {
        // Every closed result is backed by the shared empty value, since it holds no value.
        super(EmptyValue.INSTANCE);
    }

    public static final class DefaultMarker {
        private DefaultMarker() {
        }

        public /* synthetic */ DefaultMarker(byte b) {
            this();
        }
    }

    public static final class Failure extends ClosedResult {
        private final String message;

        public Failure(String str) {
            super();
            NullChecks.checkNotNull(str, "");
            this.message = str;
        }

        @Override // o.ValueSource
        public final ResolvedValue resolve(ResolveContext context) {
            NullChecks.checkNotNull(context, "");
            // The context is only null-checked here; the result depends on the message alone.
            return (ResolvedValue) ValueFactory.create(ValueKind.ERROR_CONSTANT_VALUE, this.message);
        }

        @Override
        public final String toString() {
            return this.message;
        }
    }
}
