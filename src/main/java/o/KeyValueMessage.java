/*
 * Defines a protobuf-style message carrying a version number and a key byte value. A single
 * default instance, registered in the static initializer, backs parsing and builder creation.
 * handleMethod answers the base class's requests for new instances, builders, field layout and a
 * lazily created shared parser. Builders edit their instance only after calling ensureMutable.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class KeyValueMessage extends MessageBase<KeyValueMessage, KeyValueMessage.Builder> implements MessageView {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile so that the double-checked creation in handleMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser<KeyValueMessage> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    public ByteValue keyValue_;
    public int version_;

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        MessageBase.registerDefaultInstance(KeyValueMessage.class, keyValueMessage);
    }

    private KeyValueMessage() {
        // Starts with the empty byte value rather than null, so an unset key reads as empty.
        this.keyValue_ = ByteValue.EMPTY;
    }

    @Override
    public final java.lang.Object handleMethod(MessageBase.MethodKind kind) {
        switch (kind) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                // Lists the backing field names so the base class can map message fields onto
                // them.
                return new MessageInfo(DEFAULT_INSTANCE, "", new java.lang.Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<KeyValueMessage> parser = PARSER;
                if (parser == null) {
                    // Reading again under the lock keeps two racing threads from each creating
                    // their own parser.
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized on every call, and the matching set request
                // is ignored.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueMessage parseFrom(ByteValue data, ParseRegistry registry) throws InvalidProtocolBufferException {
        return MessageBase.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends MessageBase.BuilderBase<KeyValueMessage, Builder> implements MessageView {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(KeyValueMessage.DEFAULT_INSTANCE);
        }

        public final Builder clearVersion(int i) {
            // Called before each write so that edits land in a mutable instance rather than in the
            // default instance the builder started from.
            ensureMutable();
            ((KeyValueMessage) instance).version_ = 0;
            return this;
        }

        public final Builder setKeyValue(ByteValue value) {
            ensureMutable();
            ((KeyValueMessage) instance).keyValue_ = value;
            return this;
        }
    }
}
