/*
 * Implements FieldSetSchema for GeneratedMessageLite messages, whose unknown fields are held in a
 * SimplePlainQueue stored in unknownFields. The builder and the finished field set are the same
 * SimplePlainQueue object. Building only clears isMutable, and no copy is made. Each add method
 * stores a tag made from the field number and the wire type, together with the value boxed as
 * needed. Sizing and writing delegate to the queue, or walk its tags and objects arrays for the
 * message-set form.
 */
package app;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

final class LiteFieldSetSchema extends FieldSetSchema {

    LiteFieldSetSchema() {

    }

    @Override
    final int serializedSize(java.lang.Object obj) {
        return ((SimplePlainQueue) obj).getSerializedSize();
    }

    @Override
    final void addFixed32(java.lang.Object object, int fieldNumber, int value) {
        SimplePlainQueue queries = (SimplePlainQueue) object;
        // Wire type 5 marks a fixed32 field. The int is boxed, unlike varint and fixed64 values,
        // which are stored as Long.
        queries.storeField(TaxDetailAdapter.makeTag(fieldNumber, 5), Integer.valueOf(value));
    }

    @Override
    final void setToMessage(java.lang.Object message, java.lang.Object fields) {
        SimplePlainQueue query = (SimplePlainQueue) fields;
        ((GeneratedMessageLite) message).unknownFields = query;
    }

    /**
     * Same assignment as setToMessage, because the builder type and the field set type are one
     * class here.
     */
    @Override
    final void setBuilderToMessage(java.lang.Object message, java.lang.Object fields) {
        SimplePlainQueue query = (SimplePlainQueue) fields;
        ((GeneratedMessageLite) message).unknownFields = query;
    }

    @Override
    final void addVarint(java.lang.Object object, int fieldNumber, long value) {
        SimplePlainQueue query = (SimplePlainQueue) object;
        query.storeField(TaxDetailAdapter.makeTag(fieldNumber, 0), Long.valueOf(value));
    }

    @Override
    final void addLengthDelimited(java.lang.Object object, int fieldNumber, AtProtobuf value) {
        SimplePlainQueue query = (SimplePlainQueue) object;
        query.storeField(TaxDetailAdapter.makeTag(fieldNumber, 2), value);
    }

    @Override
    final void addFixed64(java.lang.Object object, int fieldNumber, long value) {
        SimplePlainQueue query = (SimplePlainQueue) object;
        query.storeField(TaxDetailAdapter.makeTag(fieldNumber, 1), Long.valueOf(value));
    }

    @Override
    final void addGroup(java.lang.Object object, int fieldNumber, java.lang.Object group) {
        SimplePlainQueue query = (SimplePlainQueue) object;
        SimplePlainQueue groupFields = (SimplePlainQueue) group;
        // Wire type 3 marks a group. The nested queue is stored as the value.
        query.storeField(TaxDetailAdapter.makeTag(fieldNumber, 3), groupFields);
    }

    @Override
    final int messageSetSize(java.lang.Object object) {
        SimplePlainQueue query = (SimplePlainQueue) object;
        // A value of -1 means no size has been computed yet. Any other value is returned without
        // walking the entries again.
        int memoized = query.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int index = 0; index < query.count; index++) {
            // Every stored object is cast to AtProtobuf, so message-set sizing expects each entry
            // to be a length-delimited payload. Any other value type throws ClassCastException.
            size += CodedOutputStream.CipherOutputStream(TaxDetailAdapter.fieldNumber(query.tags[index]), (AtProtobuf) query.objects[index]);
        }
        query.memoizedSerializedSize = size;
        return size;
    }

    @Override
    final void writeAsMessageSetTo(java.lang.Object object, SettingsApi writer) throws IOException {
        SimplePlainQueue query = (SimplePlainQueue) object;
        // With DESCENDING order, entries are written from the last stored to the first. Otherwise
        // they are written in the order they were stored.
        if (writer.fieldOrder() == SettingsApi.FieldOrder.DESCENDING) {
            for (int index = query.count - 1; index >= 0; index--) {
                writer.writeItem(TaxDetailAdapter.fieldNumber(query.tags[index]), query.objects[index]);
            }
        } else {
            for (int index = 0; index < query.count; index++) {
                writer.writeItem(TaxDetailAdapter.fieldNumber(query.tags[index]), query.objects[index]);
            }
        }
    }

    @Override
    final void writeTo(java.lang.Object object, SettingsApi writer) throws IOException {
        ((SimplePlainQueue) object).writeTo(writer);
    }

    @Override
    final java.lang.Object newBuilder() {
        return SimplePlainQueue.newInstance();
    }

    @Override
    final java.lang.Object toImmutable(java.lang.Object fields) {
        SimplePlainQueue query = (SimplePlainQueue) fields;
        // Returns the same instance with its mutable flag cleared.
        query.isMutable = false;
        return query;
    }

    @Override
    final void makeImmutable(java.lang.Object message) {
        SimplePlainQueue query = ((GeneratedMessageLite) message).unknownFields;
        query.isMutable = false;
    }

    @Override
    final java.lang.Object merge(java.lang.Object message, java.lang.Object other) {
        SimplePlainQueue query = (SimplePlainQueue) message;
        SimplePlainQueue otherQuery = (SimplePlainQueue) other;
        // Merging in an empty default set returns the original unchanged. Any other set produces a
        // new combined copy from mutableCopyOf.
        if (otherQuery.equals(SimplePlainQueue.getDefaultInstance())) {
            return query;
        } else {
            return SimplePlainQueue.mutableCopyOf(query, otherQuery);
        }
    }

    @Override
    final java.lang.Object getBuilderFromMessage(java.lang.Object object) {
        GeneratedMessageLite message = (GeneratedMessageLite) object;
        SimplePlainQueue fields = message.unknownFields;
        // A message still pointing at the shared default instance gets its own new queue first, so
        // adding fields never writes into the shared default.
        if (fields == SimplePlainQueue.getDefaultInstance()) {
            fields = SimplePlainQueue.newInstance();
            message.unknownFields = fields;
        }
        return fields;
    }

    @Override
    final java.lang.Object getFromMessage(java.lang.Object object) {
        return ((GeneratedMessageLite) object).unknownFields;
    }
}
