/*
 * Handles extensions for lite messages. A message counts as having extensions only when it is an
 * Extendable, whose extension field set can be read directly or in mutable form. Extension numbers
 * come from the ExtensionInfo keys of field-set entries. Lookups use a map keyed by the pair of
 * containing message and field number. Freezing marks the field set immutable once.
 */
package o;

import java.io.IOException;
import java.util.Map;

final class MessageFieldHelper extends ExtensionAccess<LiteMessageBase.ExtensionInfo> {
    MessageFieldHelper() {
    }

    @Override
    final boolean hasExtensions(MessageInstance message) {
        // This is a plain instanceof test, so a null message yields false instead of throwing.
        return message instanceof LiteMessageBase.Extendable;
    }

    @Override
    final ExtensionFieldSet<LiteMessageBase.ExtensionInfo> getExtensions(Object obj) {
        // Returns the extensions field itself. Code that needs to write should go through
        // getMutableExtensions instead.
        return ((LiteMessageBase.Extendable) obj).extensions;
    }

    @Override
    final ExtensionFieldSet<LiteMessageBase.ExtensionInfo> getMutableExtensions(Object obj) {
        return ((LiteMessageBase.Extendable) obj).mutableExtensions();
    }

    @Override
    final <UT, UB> UB parseExtension(Object obj) throws IOException {
        LiteMessageBase.ExtensionInfo descriptor = ((LiteMessageBase.Extension) obj).descriptor;
        throw null;
    }

    @Override
    final int extensionNumber(Map.Entry<?, ?> entry) {
        // Entry keys must be ExtensionInfo instances; any other key type fails the cast with
        // ClassCastException.
        return ((LiteMessageBase.ExtensionInfo) entry.getKey()).number;
    }

    @Override
    final void serializeExtension(FieldWriter writer, Map.Entry<?, ?> entry) throws IOException {
        LiteMessageBase.ExtensionInfo descriptor = (LiteMessageBase.ExtensionInfo) entry.getKey();
        boolean packed = descriptor.packed;
        WireTypes.ValueType valueType = descriptor.valueType;
        throw null;
    }

    @Override
    final void readMessageSetItem(FieldReader reader, Object obj, ExtensionLookup lookup, ExtensionFieldSet<LiteMessageBase.ExtensionInfo> extensions) throws IOException {
        MessageInstance defaultInstance = ((LiteMessageBase.Extension) obj).defaultInstance;
        throw null;
    }

    @Override
    final void parseMessageSetItem(EncodedBytes data, Object obj, ExtensionLookup lookup, ExtensionFieldSet<LiteMessageBase.ExtensionInfo> extensions) throws IOException {
        MessageInstance defaultInstance = ((LiteMessageBase.Extension) obj).defaultInstance;
        throw null;
    }

    @Override
    final Object findExtension(ExtensionLookup lookup, MessageInstance message, int number) {
        // The key combines the containing message with the number, so the same number under two
        // different messages maps to separate extensions. A pair that was never registered makes
        // the lookup return null.
        ExtensionLookup.Key key = new ExtensionLookup.Key(message, number);
        Map map = lookup.extensionsByNumber;
        return (LiteMessageBase.Extension<?, ?>) map.get(key);
    }

    @Override
    final void makeImmutable(Object obj) {
        ExtensionFieldSet fieldSet = ((LiteMessageBase.Extendable) obj).extensions;
        // The flag makes repeat calls harmless: the underlying fields are frozen only on the first
        // call, and later calls see the flag and do nothing.
        if (!fieldSet.immutable) {
            fieldSet.fields.makeImmutable();
            fieldSet.immutable = true;
        }
    }
}
