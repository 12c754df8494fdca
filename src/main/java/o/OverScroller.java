/*
 * Reads a table laid out by relative offsets in a ByteBuffer. setBuffer must be called first: it
 * finds the vtable from an offset stored at rootOffset, and the getters resolve field slots and
 * positions against it.
 */
package o;

import java.nio.ByteBuffer;

public class OverScroller {
  protected ByteBuffer buffer;
  protected int rootOffset;
  private int vtableOffset;
  private int vtableLength;
  private BufferCodec holder;

  public OverScroller() {
    // The codec is created lazily once and then shared by all instances through the static field.
    if (BufferCodec.instance == null) {
      BufferCodec.instance = new DefaultBufferCodec();
    }
    holder = BufferCodec.instance;
  }

  protected final int getVtableShort(int major) {
    // Slots at or past the vtable length read as 0, which callers treat as an absent field.
    return major < vtableLength ? buffer.getShort(vtableOffset + major) : 0;
  }

  protected final int getIndirectInt(int pos) {
    // The int stored at pos is an offset relative to pos itself. For example, pos 40 holding 16
    // yields 56.
    return pos + buffer.getInt(pos);
  }

  protected final int getVectorStart(int major) {
    int pos = rootOffset + major;
    int val = buffer.getInt(pos);
    return buffer.getInt(pos + val);
  }

  protected final int getVectorEnd(int major) {
    int pos = rootOffset + major;
    int val = buffer.getInt(pos);
    return pos + val + 4;
  }

  protected final void setBuffer(int rootOffset, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      this.rootOffset = rootOffset;
      // The root holds a backwards offset to its vtable: rootOffset 100 holding 12 puts the vtable
      // at 88, whose first short is its length.
      vtableOffset = rootOffset - buffer.getInt(rootOffset);
      vtableLength = this.buffer.getShort(vtableOffset);
    } else {
      // Zeroing vtableLength makes getVtableShort return 0 for every non-negative slot when no
      // buffer is set.
      this.rootOffset = 0;
      vtableOffset = 0;
      vtableLength = 0;
    }
  }


}
