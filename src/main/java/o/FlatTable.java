/*
 * Reads a buffer-backed table holding an optional integer field and a vector of record references.
 */
package o;

import app.BufferTable;
import app.RecordTable;
import java.nio.ByteBuffer;

public final class FlatTable extends BufferTable {
    public final void wrap(int i, ByteBuffer byteBuffer) {
        reset(i, byteBuffer);
    }

    public final int intField() {
        // Offset zero means the field is absent, so the default 0 is returned.
        int i = fieldOffset(4);
        if (i != 0) {
            return this.buffer.getInt(i + this.bufferPosition);
        }
        return 0;
    }

    public final RecordTable entryAt(RecordTable target, int i) {
        int i2 = fieldOffset(6);
        if (i2 != 0) {
            // Slots are four-byte references, so index 2 starts 8 bytes past the vector start.
            return target.init(__indirect(vectorStart(i2) + (i << 2)), this.buffer);
        }
        return null;
    }

    public final int entryCount() {
        int i = fieldOffset(6);
        if (i != 0) {
            return vectorLength(i);
        }
        return 0;
    }
}
