/*
 * Reads fixed-position fields from the byte array held by a ByteSource, returning zero for any
 * index past the array's end instead of throwing.
 */
package o;

public final class BinaryReader {
   ByteSource source;

   public BinaryReader(ByteSource source) {
      this.source = source;
   }

   public final byte[] readBytes(int offset, int length) {
      byte[] result = new byte[length];
      int i = 0;

      while(i < length) {
         ByteSource current = source;
         // Data starts seven bytes past the offset, so offset 0 and length 3 read indices 7, 8 and
         // 9; with a 9-byte array the last one comes back as 0.
         int position = offset + 1 + i + 6;
         byte[] data = current.data;
         byte value;
         if (position < data.length) {
            value = data[position];
         } else {
            value = 0;
         }

         result[i] = value;
         ++i;
      }

      return result;
   }

   // Bytes 5 and 4, in that order, form the value; missing bytes count as 0.
   public final int readLength() {
      byte[] bytes = new byte[2];
      byte[] data = source.data;
      byte value;
      if (5 < data.length) {
         value = data[5];
      } else {
         value = 0;
      }

      bytes[0] = value;
      data = source.data;
      if (4 < data.length) {
         value = data[4];
      } else {
         value = 0;
      }

      bytes[1] = value;
      return ByteUtils.toInt(bytes);
   }
}
