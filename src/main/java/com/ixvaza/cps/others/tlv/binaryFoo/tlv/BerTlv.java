package com.ixvaza.cps.others.tlv.binaryFoo.tlv;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** One BER-TLV element: a tag and either a primitive value or the elements it holds. */
public abstract class BerTlv {

    private final Tag tag;

    protected BerTlv(Tag tag) {
        this.tag = tag;
    }

    public final Tag getTag() {
        return tag;
    }

    public abstract byte[] getValue();

    public abstract List<BerTlv> getChildren();

    public abstract List<BerTlv> findTlvs(Tag searchTag);

    public abstract BerTlv findTlv(Tag searchTag);

    public int getLength() {
        return getValue().length;
    }

    public String getValueAsHexString() {
        return ISOUtil.hexString(getValue());
    }

    /** Bytes of the encoded length field. */
    public int getLengthInBytesOfEncodedLength() {
        return encodeLength(getLength()).length;
    }

    /** Where the value starts within this element's encoding. */
    public int getStartIndexOfValue() {
        return tag.getBytes().size() + getLengthInBytesOfEncodedLength();
    }

    public byte[] toBinary() {
        byte[] value = getValue();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tagBytes = tag.getByteArray();
        out.write(tagBytes, 0, tagBytes.length);
        byte[] length = encodeLength(value.length);
        out.write(length, 0, length.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    public String toHexString() {
        return ISOUtil.hexString(toBinary());
    }

    private static byte[] encodeLength(int length) {
        if (length < 0x80) {
            return new byte[]{(byte) length};
        }
        int bytes = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
        byte[] out = new byte[bytes + 1];
        out[0] = (byte) (0x80 | bytes);
        for (int i = 0; i < bytes; i++) {
            out[bytes - i] = (byte) (length >>> (8 * i));
        }
        return out;
    }

    public static BerTlv parse(byte[] data) {
        return parseList(data, true, CompliantTagMode.INSTANCE).get(0);
    }

    /**
     * The elements encoded one after the other in [data]; constructed elements are parsed into their
     * children. A fault throws TlvParseException with the elements read before it.
     */
    public static List<BerTlv> parseList(byte[] data, boolean topLevelOnly, TagRecognitionMode mode) {
        return parseList(ByteBuffer.wrap(data), mode);
    }

    private static List<BerTlv> parseList(ByteBuffer buffer, TagRecognitionMode mode) {
        List<BerTlv> result = new ArrayList<>();
        while (buffer.hasRemaining()) {
            try {
                result.add(parseOne(buffer, mode));
            } catch (TlvParseException e) {
                List<BerTlv> soFar = new ArrayList<>(result);
                soFar.addAll(e.getResultsSoFar());
                throw new TlvParseException(soFar, e.getMessage(), e);
            } catch (BufferUnderflowException | IllegalArgumentException e) {
                throw new TlvParseException(result, "Bad TLV at byte " + buffer.position(), e);
            }
        }
        return result;
    }

    private static BerTlv parseOne(ByteBuffer buffer, TagRecognitionMode mode) {
        Tag tag = Tag.parse(buffer, mode);
        int length = readLength(buffer);
        if (length < 0 || length > buffer.remaining()) {
            throw new IllegalArgumentException("Length " + length + " exceeds the data");
        }
        byte[] value = new byte[length];
        buffer.get(value);
        if (tag.isConstructed()) {
            return new ConstructedBerTlv(tag, parseList(ByteBuffer.wrap(value), mode));
        }
        return new PrimitiveBerTlv(tag, value);
    }

    private static int readLength(ByteBuffer buffer) {
        int first = buffer.get() & 0xff;
        if ((first & 0x80) == 0) {
            return first;
        }
        int count = first & 0x7f;
        if (count > 4) {
            throw new IllegalArgumentException("Length field of " + count + " bytes");
        }
        int length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | (buffer.get() & 0xff);
        }
        return length;
    }
}
