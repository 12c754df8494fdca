/*
 * Contract for a protocol buffer message on Tink's shaded protobuf runtime: size, serialization to
 * a stream or byte array, a parser, and conversion to and from a Builder.
 */
package o;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {
    int getSerializedSize();

    Builder newBuilderForType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;

    Parser getParserForType();

    byte[] toByteArray();

    Builder toBuilder();

    /**
     * Builder merges in another message and produces one with build, or with buildPartial, which
     * in protobuf skips the check that required fields are set.
     */
    public interface Builder extends MessageLiteOrBuilder, Cloneable {
        Builder mergeFrom(ProtoMessage message);

        ProtoMessage build();

        ProtoMessage buildPartial();
    }
}
