package o;

/**
 * Message-info record for shaded protobuf types whose getters return fields directly: syntax from
 * header, default instance from detail and the message-set flag from ready. header, items and
 * detail are package-visible for filling after construction.
 */
final class ShadedStructuralInfo implements ShadedMessageInfo {
    ShadedProtoSyntax header;
    private boolean ready;
    ShadedFieldInfo[] items;
    ShadedMessage detail;

    ShadedStructuralInfo() {
    }

    @Override
    public final ShadedProtoSyntax getSyntax() {
        return this.header;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return this.ready;
    }

    @Override
    public final ShadedMessage getDefaultInstance() {
        return this.detail;
    }
}
