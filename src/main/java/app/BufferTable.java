package app;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

/**
 * A FlatBuffers table under the names {@link RecordTable} reads it by: each member hands on to the
 * FlatBuffers library's {@link Table}.
 */
public abstract class BufferTable extends Table {
    protected ByteBuffer buffer;
    protected int bufferPosition;

    /** The offset of the field at this vtable slot from the table's start, or 0 when absent. */
    protected final int fieldOffset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    /** Where the vector whose offset is stored at this field offset starts. */
    protected final int vectorStart(int offset) {
        return __vector(offset);
    }

    /** The length of the vector whose offset is stored at this field offset. */
    protected final int vectorLength(int offset) {
        return __vector_len(offset);
    }

    /** Points the table at the given position of the buffer. */
    protected final void reset(int position, ByteBuffer byteBuffer) {
        __reset(position, byteBuffer);
        buffer = byteBuffer;
        bufferPosition = position;
    }
}
