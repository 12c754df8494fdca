/*
 * Immutable protobuf-style message with three fields: an int version (field 1), a params message
 * (field 2) and a byte-sequence key value (field 3). A shared default instance is registered with
 * ProtoMessageBase when the class loads, and it serves as the template for parsing and for
 * builders. The base class drives parsing and building through invokeMethod, which returns a fresh
 * instance, a builder, the field layout, the default instance or the parser, depending on the
 * request.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyData extends ProtoMessageBase<KeyData, KeyData.Builder> implements MessageAccessor {
    private static final KeyData DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile MessageParser<KeyData> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts as the empty sequence, so an unset key value is not null.
     */
    public ByteSequence keyValue_ = ByteSequence.EMPTY;
    public KeyParams params_;
    public int version_;

    static {
        KeyData keyData = new KeyData();
        DEFAULT_INSTANCE = keyData;
        ProtoMessageBase.registerDefaultInstance(KeyData.class, keyData);
    }

    private KeyData() {
    }

    public static KeyData parseFrom(ByteSequence bytes, ParseRegistry registry) throws InvalidProtocolBufferException {
        return (KeyData) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final java.lang.Object invokeMethod(ProtoMessageBase.MethodKind method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyData();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order, version_, params_, keyValue_,
                // matching the constants 1 to 3.
                return new MessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER field creates one shared parser
                // lazily; the second read inside the lock stops two threads that both saw null
                // from each creating a parser.
                MessageParser<KeyData> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports 1, meaning initialized; storing the memo is a no-op that returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ProtoMessageBase.BuilderBase<KeyData, Builder> implements MessageAccessor {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(KeyData.DEFAULT_INSTANCE);
        }

        public final Builder setVersion(int i) {
            // copyOnWrite runs before each write so the builder changes its own instance rather
            // than the one it started from.
            copyOnWrite();
            ((KeyData) this.instance).version_ = 0;
            return this;
        }

        public final Builder setParams(KeyParams params) {
            copyOnWrite();
            ((KeyData) this.instance).params_ = params;
            return this;
        }

        public final Builder setKeyValue(ByteSequence keyValue) {
            copyOnWrite();
            ((KeyData) this.instance).keyValue_ = keyValue;
            return this;
        }
    }

    public static KeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
