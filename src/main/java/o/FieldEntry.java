/*
 * Holds one field's descriptor, number, raw bytes and lazy flag, all set once in the constructor.
 */
package o;

final class FieldEntry {
    final byte[] data;
    final FieldDescriptor descriptor;
    final boolean lazy;
    final int number;

    FieldEntry(FieldDescriptor descriptor, int number, byte[] data, boolean lazy) {
        this.descriptor = descriptor;
        this.number = number;
        this.data = data;
        this.lazy = lazy;
    }
}
