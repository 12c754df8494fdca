/*
 * Defines a protocol-buffer message type with no fields of its own, all behaviour coming from
 * MQVPrivateParameters through invokeOperation. The static block registers the single
 * DEFAULT_INSTANCE by class before any parse, and parseFrom and the Builder both start from that
 * instance. GET_PARSER creates the parser lazily with double-checked locking on the volatile
 * PARSER field, so concurrent callers share one parser. GET_MEMOIZED_IS_INITIALIZED always reports
 * 1, meaning an instance is always initialized, and SET_MEMOIZED_IS_INITIALIZED has nothing to
 * store. An operation outside the listed cases throws UnsupportedOperationException.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class JwtLocations extends MQVPrivateParameters<JwtLocations, JwtLocations.Builder> implements MessageAccessor {
    private static final JwtLocations DEFAULT_INSTANCE = new JwtLocations();
    private static volatile MessageParser<JwtLocations> PARSER;

    static {
        MQVPrivateParameters.registerDefaultInstance(JwtLocations.class, DEFAULT_INSTANCE);
    }

    private JwtLocations() {
    }

    @Override // o.MQVPrivateParameters
    public final java.lang.Object invokeOperation(MQVPrivateParameters.Operation operation) {
        switch (operation) {
            case NEW_MUTABLE_INSTANCE:
                return new JwtLocations();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return new MessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (JwtLocations.class) {
                        // Re-read under the class lock so a parser set by another thread between
                        // the first check and the lock is reused.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MQVPrivateParameters.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static JwtLocations parseFrom(TransactionSummary summary, DepositDetailFragment fragment) throws InvalidProtocolBufferException {
        return MQVPrivateParameters.parseFrom(DEFAULT_INSTANCE, summary, fragment);
    }

    public static final class Builder extends MQVPrivateParameters.BaseBuilder<JwtLocations, Builder> implements MessageAccessor {
        /**
         * Lets code outside the class build a Builder through the private no-argument constructor.
         */
        Builder(byte unused) {
            this();
        }

        private Builder() {
            super(JwtLocations.DEFAULT_INSTANCE);
        }
    }
}
