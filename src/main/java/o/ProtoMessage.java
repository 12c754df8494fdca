package o;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Contract for a serializable message: size, byte encoding, parser and builder access.
 */
public interface ProtoMessage extends ProtoMessageBase {
    int getSerializedSize();

    Builder newBuilderForType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;

    MessageParser getParserForType();

    byte[] toByteArray();

    Builder toBuilder();

    /**
     * A builder merges other messages in and produces new message instances.
     */
    public interface Builder extends ProtoMessageBase, Cloneable {
        Builder mergeFrom(ProtoMessage message);

        ProtoMessage build();

        ProtoMessage buildPartial();
    }
}
