/*
 * Formats a tag entry's code as uppercase hexadecimal between the entry's prefix and suffix,
 * putting a decoded lead-in string before single-digit values. That lead-in comes from
 * decodeChars, which takes the stored chars two at a time and passes each pair through 16 rounds.
 * Each round updates one half and then the other through a method looked up by reflection, and
 * decodeLiteral builds that method's name. The found methods are kept in
 * ReflectionCache.methodCache. The static counters are stepped modulo 128 on each call, and every
 * caller shares them.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import support.ReflectionCache;
import support.DecodeCursor;

public final class EncodedStrings {
   private static final byte[] EMPTY_BYTES = new byte[]{};
   private static final int KEY_SEED = 138;
   private static int nextSlot = 0;
   private static int slotCursor = 1;
   private static int cursorA = 0;
   private static int cursorB = 1;
   private static char keyA = '\u1363';
   private static char keyB = '\u363c';
   private static char keyC = '\u9ac7';
   private static char keyD = '\u0f3c';

   /**
    * Example: code 10 gives hex "a", which becomes "A"; that is one character, so the decoded
    * lead-in goes in front of it. Code 255 gives "FF", and the result is prefix + "FF" + suffix
    * with no lead-in. The radix is whatever checkRadix(16) returns.
    */
   public static final String formatTag(TagEntry entry) {
      int unused = 2 % 2;
      // cursorA and cursorB each set the other modulo 128, so successive calls see different
      // counter values.
      int counter = cursorA + 49;
      cursorB = counter % 128;
      int parity = counter % 2;
      String hex = Integer.toString(entry.code, InstallmentsRepository.checkRadix(16));
      String upperHex = hex.toUpperCase();
      String prefix = entry.prefix;
      // Single-digit values get a decoded lead-in.
      if (upperHex.length() == 1) {
         StringBuilder builder = new StringBuilder();
         // The lead-in length is getDoubleTapTimeout() shifted right by 16, plus one; decodeChars
         // keeps only that many of its decoded chars.
         int decodedLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
         // Two chars make one pair. decodeChars reads encoded[index + 1], so the input length has
         // to be even.
         char[] encoded = new char[]{'\u0ef0', '\ub9e2'};
         Object[] out = new Object[1];
         decodeChars(decodedLength, encoded, out);
         upperHex = builder.append(((String)out[0]).intern()).append(upperHex).toString();
      }

      String suffix = entry.suffix;
      String result = (new StringBuilder()).append(prefix).append(upperHex).append(suffix).toString();
      int nextCounter = cursorB + 77;
      cursorA = nextCounter % 128;
      if (nextCounter % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return result;
   }

   // Decodes the chars pairwise over 16 rounds; the round function and the cursor step are looked up reflectively and cached.
   private static void decodeChars(int length, char[] encoded, Object[] out) {
      try {
         int unused = 2 % 2;
         // cursor.index starts at 0 and marks the first char of the current pair; the outer loop
         // ends once it reaches encoded.length.
         DecodeCursor cursor = new DecodeCursor();
         char[] decoded = new char[encoded.length];
         cursor.index = 0;
         char[] pair = new char[2];
         // nextSlot and slotCursor are static and are stepped before each call, pair and round, so
         // concurrent callers update the same values.
         int counter = slotCursor + 47;
         nextSlot = counter % 128;
         int parity = counter % 2;

         while(cursor.index < encoded.length) {
            int pairCounter = nextSlot + 109;
            slotCursor = pairCounter % 128;
            int pairParity = pairCounter % 2;
            pair[0] = encoded[cursor.index];
            pair[1] = encoded[cursor.index + 1];
            // sum restarts at the same value for every pair and drops by a fixed step after each
            // of the 16 rounds, so each round mixes in a different amount.
            int sum = 58224;
            int round = 0;

            while(true) {
               Throwable error;
               failed: {
                  if (round < 16) {
                     int roundCounter = slotCursor + 33;
                     nextSlot = roundCounter % 128;
                     int roundParity = roundCounter % 2;
                     char secondHalf = pair[1];
                     char firstHalf = pair[0];
                     // Operator precedence makes this (firstHalf + sum) ^ ((firstHalf << 4) +
                     // key), where the key is derived from keyB.
                     int mixed = firstHalf + sum ^ (firstHalf << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                     int shifted = firstHalf >>> 5;
                     char roundKey = keyC;
                     char newSecond;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) secondHalf;
                        // Both half-updates use the same cache key, so the class load and the name
                        // decoding run only while the cache is empty, and every later round reuses
                        // the stored Method.
                        Object cached = ReflectionCache.methodCache.get(-1727891620);
                        if (cached == null) {
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           Class owner = (Class) ReflectionCache.loadClass((packedPositionForChild
                                 < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 14,
                                 1501 - TextUtils.getOffsetBefore("", 0),
                                 (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                           byte seed = (byte) 0;
                           byte offset = (byte) seed;
                           Object[] name = new Object[1];
                           decodeLiteral(seed, offset, (byte) offset, name);
                           cached = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                           ReflectionCache.methodCache.put(-1727891620, cached);
                        }
                        // The method receives the half being replaced, the mixed value, the
                        // shifted value and the round key, in that order, and returns the new half
                        // as a Character.
                        newSecond = (Character) ((Method) cached).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break failed;
                     }
                     // The second half is replaced first, and its new value feeds the mixing for
                     // the first half in the same round.
                     pair[1] = newSecond;
                     char currentFirst = pair[0];
                     int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                     int shiftedSecond = newSecond >>> 5;
                     char secondRoundKey = keyA;
                     char newFirst;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondRoundKey;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) currentFirst;
                        Object cached = ReflectionCache.methodCache.get(-1727891620);
                        if (cached == null) {
                           double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class owner = (Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees
                                 > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 13,
                                 View.combineMeasuredStates(0, 0) + 1501,
                                 (char) Gravity.getAbsoluteGravity(0, 0));
                           byte seed = (byte) 0;
                           byte offset = (byte) seed;
                           Object[] name = new Object[1];
                           decodeLiteral(seed, offset, (byte) offset, name);
                           cached = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                           ReflectionCache.methodCache.put(-1727891620, cached);
                        }
                        newFirst = (Character) ((Method) cached).invoke(null, args);
                     } catch (Throwable e) {
                        error = e;
                        break failed;
                     }
                     pair[0] = newFirst;
                     // Moving sum here, after both halves are done, gives both updates in a round
                     // the same sum.
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After the last round the pair is written back at the positions it was read
                  // from.
                  decoded[cursor.index] = pair[0];
                  decoded[cursor.index + 1] = pair[1];
                  try {
                     // The cursor is passed as both arguments. Nothing else in this method changes
                     // cursor.index, so this call has to advance it for the outer loop to finish.
                     Object[] args = {cursor, cursor};
                     Object cached = ReflectionCache.methodCache.get(632818852);
                     if (cached == null) {
                        Class owner = (Class) ReflectionCache.loadClass(57
                              - ExpandableListView.getPackedPositionType(0L),
                              1543 - TextUtils.getOffsetAfter("", 0),
                              (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte seed = (byte) 1;
                        byte offset = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeLiteral(seed, offset, (byte) offset, name);
                        cached = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(632818852, cached);
                     }
                     ((Method) cached).invoke(null, args);
                     break;
                  } catch (Throwable e) {
                     error = e;
                  }
               }
               // A failure inside an invoked method arrives wrapped in the reflection exception,
               // so the cause is thrown when there is one, and otherwise the error itself.
               Throwable cause = error.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw error;
            }
         }

         // Only the first length chars become the string; a length greater than decoded.length
         // makes the String constructor throw.
         out[0] = new String(decoded, 0, length);
      } catch (Throwable thrown) {
         // rethrow lets checked exceptions pass through unchanged without this method declaring
         // them.
         throw rethrow(thrown);
      }
   }

   // Builds a short name from the byte table.
   private static void decodeLiteral(short seed, byte offset, byte length, Object[] out) {
      int index = 3 - offset * 3;
      // Every caller here passes 0 as the length, so last is 0. The loop stores one byte and
      // returns before it reads the table.
      byte[] table = EMPTY_BYTES;
      int value = 111 - seed * 4;
      int last = length * 3;
      byte[] result = new byte[last + 1];
      int position;
      if (table == null) {
         value = -value + index;
         position = 0;
      } else {
         position = 0;
      }

      while(true) {
         result[position] = (byte) value;
         int next = position + 1;
         if (position == last) {
            out[0] = new String(result, 0);
            return;
         }

         index++;
         value = -table[index] + value;
         position = next;
      }
   }

   /**
    * The unchecked generic cast lets any Throwable escape a method that declares none. The
    * RuntimeException return type only lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
