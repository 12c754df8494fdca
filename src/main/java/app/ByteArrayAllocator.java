/*
 * Supplies byte-array support to an array pool: it measures, creates and names byte[] buffers,
 * counting each element as one byte.
 */
package app;

public final class ByteArrayAllocator implements ArrayPoolAdapter<byte[]> {
    @Override // app.ArrayPoolAdapter
    public final int sizeOf(Object obj) {
        // Length in elements equals size in bytes here; an argument that is not a byte[] throws
        // ClassCastException.
        return ((byte[]) obj).length;
    }

    @Override // app.ArrayPoolAdapter
    public final Object newArray(int i) {
        return new byte[i];
    }

    @Override // app.ArrayPoolAdapter
    public final String getPoolName() {
        return "ByteArrayPool";
    }

    @Override // app.ArrayPoolAdapter
    public final int elementSize() {
        return 1;
    }
}
