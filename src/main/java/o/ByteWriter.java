/*
 * Accepts single bytes or slices and reports its position and limit.
 */
package o;

public interface ByteWriter {
   void writeBytes(byte[] buffer, int offset, int length);

   int getPosition();

   void writeByte(byte value);

   int getLimit();
}
