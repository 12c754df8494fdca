/*
 * Adapts a protobuf ByteString to the byte source that StringEscapes.escape reads, forwarding
 * length and byte lookups to the ByteString.
 */
package o;

final class EscapeSourceAdapter implements StringEscapes.CharSource {

    private com.google.protobuf.ByteString summary;

    EscapeSourceAdapter(com.google.protobuf.ByteString summary) {
        this.summary = summary;
    }

    @Override
    public final int length() {
        return this.summary.size();
    }

    @Override
    public final byte charAt(int i) {
        return this.summary.byteAt(i);
    }
}
