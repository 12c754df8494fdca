/*
 * Declares a field-by-field reader. Scalar reads return one value each, and repeated reads add
 * into a list the caller supplies. Message, group and map reads also take a class, a
 * FieldConverter or MapEntryConverter.Metadata, plus an ARIAEngine. Every method but getTag
 * declares IOException, so callers must handle read failures at each step.
 */
package o;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ComputeInField {
    long readInt64() throws IOException;

    /**
     * Returns nothing, so results arrive only by adding to the given list; every other list-taking
     * method here follows the same shape.
     */
    void readInt64List(List<Long> list) throws IOException;

    int readInt32() throws IOException;

    <T> T readMessage(Class<T> type, ARIAEngine dRPCConnection) throws IOException;

    void readInt32List(List<Integer> list) throws IOException;

    <T> void readMessageList(List<T> list, FieldConverter<T> fieldConverter, ARIAEngine dRPCConnection)
            throws IOException;

    long readUInt64() throws IOException;

    void readStringList(List<String> list) throws IOException;

    long readSInt64() throws IOException;

    void readFloatList(List<Float> list) throws IOException;

    int readUInt32() throws IOException;

    AtProtobuf readBytes() throws IOException;

    void readDoubleList(List<Double> list) throws IOException;

    <K, V> void readMap(Map<K, V> map, MapEntryConverter.Metadata<K, V> metadata, ARIAEngine dRPCConnection)
            throws IOException;

    long readFixed64() throws IOException;

    String readString() throws IOException;

    String readStringRequireUtf8() throws IOException;

    void readUInt32List(List<Integer> list) throws IOException;

    int readSInt32() throws IOException;

    void readSInt32List(List<Integer> list) throws IOException;

    long readSFixed64() throws IOException;

    void readStringListRequireUtf8(List<String> list) throws IOException;

    double readDouble() throws IOException;

    /**
     * Deprecated, like the other two group reads; readMessageBySchema has the same parameters
     * without the annotation.
     */
    @Deprecated
    <T> T readGroupBySchema(FieldConverter<T> fieldConverter, ARIAEngine dRPCConnection) throws IOException;

    void readBoolList(List<Boolean> list) throws IOException;

    @Deprecated
    <T> void readGroupList(List<T> list, FieldConverter<T> fieldConverter, ARIAEngine dRPCConnection)
            throws IOException;

    /**
     * The only method here that declares no IOException.
     */
    int getTag();

    <T> T readMessageBySchema(FieldConverter<T> fieldConverter, ARIAEngine dRPCConnection) throws IOException;

    void readBytesList(List<AtProtobuf> list) throws IOException;

    int readFixed32() throws IOException;

    void readUInt64List(List<Long> list) throws IOException;

    int readSFixed32() throws IOException;

    void readFixed32List(List<Integer> list) throws IOException;

    @Deprecated
    <T> T readGroup(Class<T> type, ARIAEngine dRPCConnection) throws IOException;

    void readSFixed32List(List<Integer> list) throws IOException;

    boolean readBool() throws IOException;

    int readEnum() throws IOException;

    void readSInt64List(List<Long> list) throws IOException;

    float readFloat() throws IOException;

    void readEnumList(List<Integer> list) throws IOException;

    int getFieldNumber() throws IOException;

    void readFixed64List(List<Long> list) throws IOException;

    void readSFixed64List(List<Long> list) throws IOException;

    /**
     * Reports its outcome as a boolean rather than returning field data.
     */
    boolean skipField() throws IOException;
}
