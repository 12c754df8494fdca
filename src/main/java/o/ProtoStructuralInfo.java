/*
 * Message-info record whose getters return its fields directly: syntax from consumer, default
 * instance from entry and the message-set flag from enabled. consumer, entry and items are
 * package-visible for filling after the empty constructor.
 */
package o;

final class ProtoStructuralInfo implements ProtoMessageInfo {
    ProtoMessage entry;
    ProtoSyntax consumer;
    private boolean enabled;
    ProtoFieldInfo[] items;

    ProtoStructuralInfo() {
    }

    @Override
    public final ProtoSyntax getSyntax() {
        return this.consumer;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return this.enabled;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.entry;
    }
}
