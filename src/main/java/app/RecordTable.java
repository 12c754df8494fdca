/*
 * Reads typed fields of one record from a ByteBuffer by looking up each field's slot through
 * fieldOffset and adding the result to bufferPosition. init must point the view at a buffer and
 * position before any accessor is used, and returns this so one instance can be reused for many
 * records.
 */
package app;

import java.nio.ByteBuffer;

// Table view over a flat buffer; fields missing from the table read as zero or false.
public final class RecordTable extends BufferTable {
    public final int firstInt() {
        int offset = fieldOffset(4);
        if (offset != 0) {
            return buffer.getInt(offset + bufferPosition);
        }
        return 0;
    }

    public final boolean flag() {
        int offset = fieldOffset(6);
        // Any non-zero byte reads as true.
        return (offset == 0 || buffer.get(offset + bufferPosition) == 0) ? false : true;
    }

    public final short firstShort() {
        int offset = fieldOffset(8);
        return offset != 0 ? buffer.getShort(offset + bufferPosition) : (short) 0;
    }

    public final short secondShort() {
        int offset = fieldOffset(12);
        return offset != 0 ? buffer.getShort(offset + bufferPosition) : (short) 0;
    }

    public final short thirdShort() {
        int offset = fieldOffset(14);
        return offset != 0 ? buffer.getShort(offset + bufferPosition) : (short) 0;
    }

    public final int intAt(int index) {
        int offset = fieldOffset(16);
        // Slot 16 holds an int vector; element i sits 4*i bytes past its start, e.g. index 3 at
        // start+12, so callers keep index below intCount().
        return offset != 0 ? buffer.getInt(vectorStart(offset) + (index << 2)) : 0;
    }

    public final int intCount() {
        int offset = fieldOffset(16);
        if (offset != 0) {
            return vectorLength(offset);
        }
        return 0;
    }

    public final RecordTable init(int position, ByteBuffer byteBuffer) {
        reset(position, byteBuffer);
        return this;
    }
}
