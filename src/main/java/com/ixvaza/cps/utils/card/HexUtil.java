/*
 * Converts between hexadecimal text and binary data. The char-array decoder turns each pair of hex
 * digits into one byte, the String overloads prepare a char array for it, and byteArrayToHexString
 * writes each byte as two upper-case digits followed by a space. Exception messages and the
 * markers stripped from decoded text are not kept as literals; decipherWords rebuilds them from
 * packed int pairs, using keyWords and methods found by reflection. Every public method updates
 * the shared static counters cursor and cursorStep, each kept in 0..127 by % 128. Several methods
 * pick a branch by the parity of these counters, which ties their behaviour to the sequence of
 * earlier calls.
 */
package com.ixvaza.cps.utils.card;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherBlock;
import support.ReflectionCache;

/**
 * Has only static members and a private constructor, and is declared abstract, so no instance is
 * ever created.
 */
public abstract class HexUtil {
  /**
   * Key words that decipherWords passes one by one through a reflected transform to fill its key
   * box. initKeyWords assigns them from the static initializer.
   */
  private static int[] keyWords;

  /**
   * Table read by decodeTableString as running deltas: each entry is added to the previous output
   * byte to give the next one.
   */
  private static final byte[] tableBytes = new byte[]{};

  private static final int tableLength = 64;

  /**
   * rotationIndex and rotationStep are static counters that only decipherWords advances, each kept
   * in 0..127 by % 128.
   */
  private static int rotationIndex = 0;

  private static int rotationStep = 1;

  /**
   * cursor and cursorStep are the counters shared by all public methods; each update adds a
   * constant and reduces the sum modulo 128.
   */
  private static int cursor = 0;

  private static int cursorStep = 1;

  /**
   * Converts an array of <code>char</code> hexadecimal values into a
   * <code>byte</code> array containing binary data.
   *
   * @param chars Array of <code>char</code> hex values.
   * @param offset Offset in <code>chars</code> where the decoding starts.
   * @param length Number of <code>char</code>s to decode.
   * @return Returns decoded binary <code>byte</code> array.
   * @exception IllegalArgumentException Thrown if <code>length</code> is odd, or
   *     if the <code>String</code> contains a non-hex character.
   */
  public static final byte[] hexStringToByteArray(char[] chars, 
      int offset, int length) {
    // Only even lengths are decoded, because two digits make one byte; an odd length skips the
    // loop and reaches the exception built after it.
    if ((length & 1) == 0) {
      byte[] array = new byte[length / 2];
      for (int int3 = 0; int3 < length; int3++) {
        int b = cursor + 97;
        int state = b % 128;
        cursorStep = state;
        int b1 = chars[offset + int3];
        // Digits '0'..'9' (codes 48..57) map directly to values 0..9.
        if (48 <= b1 && b1 <= 57) {
          b1 = b1 - 48;
        } else {
          upper: {
            // Letters starting at 'A' (65) lose 65 here and gain 10 below, so 'A' becomes 10.
            if (65 <= b1) {
              state += 103;
              cursor = state % 128;
              if (state % 2 != 0 ? b1 <= 76 : b1 <= 70) {
                b1 = b1 - 65;
                break upper;
              }
            }
            // Lower-case 'a'..'f' (97..102) are accepted. Any other character ends decoding with
            // an IllegalArgumentException whose message decipherWords builds.
            if (97 > b1 || b1 > 102) {
              int messageLength = TextUtils.indexOf("", "", 0) + 51;
              int[] encoded = {};
              Object[] output = new Object[1];
              decipherWords(messageLength, encoded, output);
              throw new IllegalArgumentException(((String) output[0]).intern());
            }
            b1 = b1 - 97;
          }
          // Both letter cases get 10 added, so 'a' or 'A' gives 10 and 'f' or 'F' gives 15.
          b1 = b1 + 10;
        }
        // odd positions add the low nibble, even positions set the high nibble
        if ((int3 & 1) != 0) {
          // Worked example for "3F": position 0 stores 3 << 4 = 0x30, and position 1 adds 15,
          // giving 0x3F. For "FF", the signed byte 0xF0 (-16) plus 15 is narrowed back to -1,
          // which is 0xFF.
          array[int3 / 2] += b1;
        } else {
          array[int3 / 2] = (byte) (b1 << 4);
        }
      }
      return array;
    }

    // Reached only for an odd length. The message again comes from decipherWords rather than from
    // a literal.
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 40;
    int[] encoded = {};
    Object[] output = new Object[1];
    decipherWords(messageLength, encoded, output);
    throw new IllegalArgumentException(((String) output[0]).intern());
  }
  /**
   * Convert an array of <code>char</code> hexadecimal values into a <code>byte</code>
   * array.
   *
   * @param chars Array of <code>char</code> hex values.
   * @return Returns decoded binary <code>byte</code> array.
   * @exception IllegalArgumentException Thrown if <code>length</code> is odd, or
   *     if the <code>String</code> contains a non-hex character.
   */
  public static final byte[] hexStringToByteArray(char[] chars) {
    int b = cursorStep + 87;
    cursor = b % 128;
    byte[] result = b % 2 != 0
        ? hexStringToByteArray(chars, 1, chars.length)
        : hexStringToByteArray(chars, 0, chars.length);
    b = cursor + 85;
    cursorStep = b % 128;
    return result;
  }

  /**
   * Convenience method to decode a hex <code>String</code> after removing
   * every occurrence of <code>filter</code>.
   *
   * @param string <code>String</code> containing hex <code>char</code>s.
   * @param filter Value to remove from the <code>char</code> array
   * @return Returns decoded binary <code>byte</code> array.
   * @exception IllegalArgumentException Thrown if <code>length</code> is odd, or
   *     if the <code>String</code> contains a non-hex character.
   */
  public static final byte[] hexStringToByteArray(String string, char filter) {
    // toCharArray returns a fresh array, so compacting it in place leaves the argument unchanged.
    // Worked example: "12:AB" with filter ':' is packed to "12AB" with skip = 4 and decodes to
    // {0x12, 0xAB}. Characters left past skip are ignored because only skip characters are
    // decoded.
    char[] chars = string.toCharArray();
    int length = chars.length;
    int b = cursorStep + 101;
    cursor = b % 128;
    int skip = 0;
    for (int int2 = 0; int2 < length; int2++) {
      char c = chars[int2];
      if (c != filter) {
        chars[skip] = c;
        skip++;
        b = cursor + 65;
        cursorStep = b % 128;
      }
    }
    return hexStringToByteArray(chars, 0, skip);
  }
  /**
   * Convenience method for {@link #hexStringToByteArray(char[])}.
   *
   * @param s <code>String</code> containing hex <code>char</code>s.
   * @return Decoded binary <code>byte</code> array.
   * @exception IllegalArgumentException Thrown if <code>length</code> is odd, or
   *     if the <code>String</code> contains a non-hex character.
   */
  public static final byte[] hexStringToByteArray(String s) {
    int b = cursor + 101;
    cursorStep = b % 128;
    char[] chars = s.toCharArray();
    if (b % 2 == 0) {
      hexStringToByteArray(chars);
      throw null;
    }
    return hexStringToByteArray(chars);
  }

  /**
   * Decodes pairs of hex digits into characters, optionally skipping pairs
   * equal to an encoded marker.
   */
  public static String hexStringToAsciiString(String hexStr, Boolean skipMarker) {
    // Reads two characters at a time and appends each pair as one char, parsed in base 16; for
    // example, "4142" gives "AB". When skipMarker is true, a pair equal to the decoded marker is
    // dropped before parsing. skipMarker is unboxed, so a null value throws NullPointerException.
    // An odd-length input makes substring fail on the final single character.
    StringBuilder ascii = new StringBuilder();

    int b = cursorStep + 91;
    cursor = b % 128;

    int next;
    for (int i = 0; i < hexStr.length(); i = next) {
      b = cursor + 73;
      cursorStep = b % 128;
      next = i + 2;
      String letter = hexStr.substring(i, next);
      if (skipMarker) {
        int messageLength = View.resolveSize(0, 0) + 2;
        int[] encoded = {349307170, -1712608929};
        Object[] output = new Object[1];
        decipherWords(messageLength, encoded, output);
        // The marker is deciphered again for every pair and compared with the raw two hex digits,
        // not with the decoded character.
        if (letter.equals(((String) output[0]).intern())) {
          continue;
        }
      }
      ascii.append((char) Integer.parseInt(letter, 16));
    }

    return ascii.toString();
  }

  /**
   * Decodes pairs of hex digits into characters and removes every
   * occurrence of an encoded marker from the result.
   *
   * @param s <code>String</code> containing hex <code>char</code>s.
   * @return Decoded <code>String</code>.
   */
  public static String hexStringToAsciiString(String s) {
    StringBuilder asciiStr = new StringBuilder();

    int b = cursor + 85;
    cursorStep = b % 128;

    int next;
    for (int i = 0; i < s.length(); i = next) {
      b = cursor + 21;
      cursorStep = b % 128;

      String str;
      int radix;
      if (b % 2 == 0) {
        next = i - 5;
        str = s.substring(i, next);
        radix = 29;
      } else {
        // On this path each step consumes two hex digits, so "4142" again yields "AB".
        next = i + 2;
        str = s.substring(i, next);
        radix = 16;
      }

      asciiStr.append((char) Integer.parseInt(str, radix));
    }

    // Here the marker is removed from the decoded text after every pair has been appended. The
    // Boolean overload, by contrast, compares raw hex pairs before decoding them.
    String processedString = asciiStr.toString();

    int messageLength = AndroidCharacter.getMirror('0') - 47;
    int[] encoded = {-547481921, -766306490};
    Object[] output = new Object[1];
    decipherWords(messageLength, encoded, output);
    return processedString.replace(((String) output[0]).intern(), "");
  }
  /**
   * Upper-case hex digits indexed by a nibble value from 0 to 15.
   */
  private static final char[] HEX_DIGITS;

  static {
    // Static initializers run in text order, so keyWords is assigned here before any later call to
    // decipherWords can read it.
    initKeyWords();
  
    HEX_DIGITS = new char[]{'0', '1', '2',
        '3', '4', '5', '6', '7', '8', '9',
        'A', 'B', 'C', 'D', 'E', 'F'};

    int b = cursorStep + 55;
    cursor = b % 128;
  }

  /**
   * Assigns keyWords. It is package-visible and can replace the array after class loading.
   */
  static void initKeyWords() {
    keyWords = new int[]{};
  }

  /**
   * Writes part of a <code>byte</code> array out into a <code>String</code> of
   * space separated hex values.
   */
  public static final String byteArrayToHexString(byte[] ba, 
      int offset, int length) {
    // Writes three characters per byte, including a trailing space after the last one; for
    // example, {0x30, 0xAB} gives "30 AB ".
    char[] buf = new char[length * 3];
    int bIdx = 0;
    int bufIdx = 0;
    while (bIdx < length) {
      int base = cursor;
      int b = base + 41;
      cursorStep = b % 128;
      char[] hexDigits = HEX_DIGITS;

      byte bVal = ba[offset + bIdx];

      // The mask removes sign extension: the byte 0xAB is -85, -85 >> 4 is -6, and -6 & 0xf is 10,
      // which selects 'A'.
      buf[bufIdx] = hexDigits[bVal >> 4 & 0xf];
      buf[bufIdx + 1] = hexDigits[bVal & 0xf];

      buf[bufIdx + 2] = ' ';
      bIdx++;
      bufIdx += 3;
      b = base + 69;
      cursorStep = b % 128;
    }

    String hexStr = new String(buf);
    int b = cursorStep + 5;
    cursor = b % 128;
    if (b % 2 != 0) {
      throw null;
    }
    return hexStr;
  }

  /**
   * Writes a <code>byte</code> array out into a <code>String</code> that contains
   * space separated hex values (e.g 30 31 32 33 34).
   *
   * @param ba Array to convert to hex <code>String</code>.
   * @return Hex <code>String</code> representing array values.
   */
  public static final String byteArrayToHexString(byte[] ba) {
    int b = cursorStep + 99;
    cursor = b % 128;
    String hexStr = b % 2 != 0
        ? byteArrayToHexString(ba, 1, ba.length)
        : byteArrayToHexString(ba, 0, ba.length);
    b = cursor + 65;
    cursorStep = b % 128;
    return hexStr;
  }

  /**
   * The private constructor blocks instantiation; with the abstract modifier, no instance can
   * exist.
   */
  private HexUtil() {}

  /**
   * Builds a method name from the byte table, starting from the given seeds.
   */
  private static void decodeTableString(short indexSeed, short valueSeed, byte length, Object[] result) {
    // The output holds length * 4 + 1 bytes. The first byte comes from valueSeed, and each later
    // byte adds the next table entry, read from the index set by indexSeed. A length of 0 gives a
    // single byte, and the table is never read.
    final byte[] table = tableBytes;
    final int len = length * 4 + 1;
    int tableVal = 117 - valueSeed;
    int tableIdx = 4 - indexSeed * 2;
    final byte[] resultBytes = new byte[len];
    int i = 0;

    if (table == null) {
      tableVal = tableIdx++ + tableVal;
    }

    while (true) {
      int nextI = i + 1;
      resultBytes[i] = (byte) tableVal;

      if (nextI == len) {
        // The String(byte[], int) constructor maps each byte to a char with a high byte of 0,
        // giving chars 0..255 with no charset decoding.
        result[0] = new String(resultBytes, 0);
        return;
      }

      byte nextByte = table[tableIdx];
      tableIdx++;
      tableVal += nextByte;
      i = nextI;
    }
  }

  /**
   * Decodes packed <code>int</code> pairs into a <code>String</code> of the
   * given length and stores it in <code>result[0]</code>.
   */
  private static void decipherWords(
      final int length,
      int[] keyWords1,
      Object[] result) {
    // Builds a key box from keyWords through a reflected per-word transform. Each pair of ints is
    // then run through a 16-round Feistel structure, using the round function from CipherBlock and
    // a reflected mixing call. Each pair yields four 16-bit chars, and the result is cut to length
    // chars. Any Throwable is rethrown unchecked by rethrow.
    try {
      final CipherBlock cipherBlock = new CipherBlock();
      final char[] block = new char[4];
      final char[] outputBuffer = new char[keyWords1.length * 2];

      int[] sourceKey = keyWords;
      if (sourceKey != null) {
        int counter = rotationStep + 61;
        int state = rotationIndex = counter % 128;
        int sourceLength = sourceKey.length;
        int[] tmpKeyBox = new int[sourceLength];
        counter = state + 9;
        rotationStep = counter % 128;

        for (int i = 0; i < sourceLength; i++) {
          int word;
          try {
            Object[] param = new Object[1];
            param[0] = sourceKey[i];
            // initialize reflection
            Method m = (Method) ReflectionCache.methodCache.get(-1936319349);
            // The Method is looked up only while the cache holds nothing under this fixed key.
            // Later calls reuse the cached Method, built from ReflectionCache.findClass and the
            // name from decodeTableString.
            if (m == null) {
              Class<?> clazz = (Class<?>) ReflectionCache.findClass(Color.green(0) + 4, KeyEvent.getDeadChar(0, 0) + 1612, (char) (65419 - TextUtils.getTrimmedLength("")));
              byte inpt0 = (byte) 0;
              byte inpt1 = (byte) (inpt0 + 2);
              Object[] output = new Object[1];
              decodeTableString(inpt0, inpt1, (byte) (inpt1 - 2), output);
              String methodName = (String) output[0];
              m = clazz.getMethod(methodName, int.class);
              ReflectionCache.methodCache.put(-1936319349, m);
            }
            word = (Integer) m.invoke(null, param);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          tmpKeyBox[i] = word;
        }

        sourceKey = tmpKeyBox;
      }

      // The key box size is the length of the transformed sourceKey. This loop fills tmpKeyBox
      // from keyWords with the same reflected transform.
      int keyLength = sourceKey.length;
      int[] keyBox = new int[keyLength];
      int[] copiedKey = keyWords;
      if (copiedKey != null) {
        int copiedLength = copiedKey.length;
        int[] tmpKeyBox = new int[copiedLength];

        for (int i = 0; i < copiedLength; i++) {
          int word;
          try {
            Object[] param = new Object[1];
            param[0] = copiedKey[i];
            // initialize reflection
            Method m = (Method) ReflectionCache.methodCache.get(-1936319349);
            if (m == null) {
              Class<?> clazz = (Class<?>) ReflectionCache.findClass(4 - View.resolveSizeAndState(0,  0, 0), ExpandableListView.getPackedPositionChild(0L) + 1613, (char) (65419 - (ViewConfiguration.getTapTimeout() >> 16)));
              byte inpt0 = (byte) 0;
              byte inpt1 = (byte) (inpt0 + 2);
              Object[] output = new Object[1];
              decodeTableString(inpt0, inpt1, (byte) (inpt1 - 2), output);
              String methodName = (String) output[0];
              m = clazz.getMethod(methodName, int.class);
              ReflectionCache.methodCache.put(-1936319349, m);
            }
            word = (Integer) m.invoke(null, param);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          tmpKeyBox[i] = word;
          int counter = rotationStep + 27;
          rotationIndex = counter % 128;
        }

        copiedKey = tmpKeyBox;
      }
      // Copies keyLength transformed words into keyBox. The rounds read entries 0 to 17, so the
      // box needs at least 18 words.
      System.arraycopy(copiedKey, 0, keyBox, 0, keyLength);
      cipherBlock.index = 0;
      int counter = rotationIndex + 49;
      rotationStep = counter % 128;

      while (cipherBlock.index < keyWords1.length) {
        // Each int is split into its high and low 16 bits and joined again. For example,
        // 0x12345678 gives the chars 0x1234 and 0x5678, and left becomes 0x12345678 again. The
        // (char) cast keeps only the low 16 bits, so the sign of >> does not matter.
        block[0] = (char) (keyWords1[cipherBlock.index] >> 16);
        block[1] = (char) keyWords1[cipherBlock.index];
        block[2] = (char) (keyWords1[cipherBlock.index + 1] >> 16);
        block[3] = (char) keyWords1[cipherBlock.index + 1];

        cipherBlock.left = (block[0] << 16) + block[1];
        cipherBlock.right = (block[2] << 16) + block[3];

        CipherBlock.expandKey(keyBox);
        // Each round XORs left with the next key word, passes it through roundFunction and the
        // reflected mixer, then shifts right into left and the mixed value into right.
        for (int i = 0; i < 16; i++) {
          cipherBlock.left ^= keyBox[i];
          int rf = CipherBlock.roundFunction(cipherBlock.left);
          int mixed;
          try {
            Object[] param = new Object[4];
            param[3] = cipherBlock;
            param[2] = cipherBlock;
            param[1] = rf;
            param[0] = cipherBlock;
            // initialize reflection
            Method m = (Method) ReflectionCache.methodCache.get(1613117724);
            if (m == null) {
              int classSeed = 4 - TextUtils.getCapsMode("", 0, 0);
              int classOffset = View.MeasureSpec.getMode(0) + 1612;
              long uptimeMillis = SystemClock.uptimeMillis();
              Class<?> clazz = (Class<?>) ReflectionCache.findClass(classSeed, classOffset, (char) ((uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 65418));
              byte inpt0 = (byte) 0;
              byte inpt1 = (byte) (inpt0 + 3);
              Object[] output = new Object[1];
              decodeTableString(inpt0, inpt1, (byte) (inpt1 - 3), output);
              String methodName = (String) output[0];
              m = clazz.getMethod(methodName, Object.class, int.class, Object.class, Object.class);
              ReflectionCache.methodCache.put(1613117724, m);
            }
            mixed = (Integer) m.invoke(null, param);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          cipherBlock.left = cipherBlock.right;
          cipherBlock.right = mixed;
        }

        // Undoes the swap from the last round, then applies keyBox[16] to right and keyBox[17] to
        // left.
        int tmp = cipherBlock.left;
        cipherBlock.left = cipherBlock.right;
        cipherBlock.right = tmp;

        cipherBlock.right ^= keyBox[16];
        cipherBlock.left ^= keyBox[17];

        // Unsigned >>> splits each half back into two 16-bit chars for the output.
        block[0] = (char) (cipherBlock.left >>> 16);
        block[1] = (char) cipherBlock.left;
        block[2] = (char) (cipherBlock.right >>> 16);
        block[3] = (char) cipherBlock.right;

        CipherBlock.expandKey(keyBox);

        // Four chars are written from index * 2, so output positions line up only while index
        // moves by two ints per block.
        outputBuffer[cipherBlock.index * 2] = block[0];
        outputBuffer[cipherBlock.index * 2 + 1] = block[1];
        outputBuffer[cipherBlock.index * 2 + 2] = block[2];
        outputBuffer[cipherBlock.index * 2 + 3] = block[3];

        try {
          Object[] param = new Object[2];
          param[0] = cipherBlock;
          param[1] = cipherBlock;
          // initialize reflection
          Method m = (Method) ReflectionCache.methodCache.get(-1698675553);
          if (m == null) {
            int classSeed = 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class<?> clazz = (Class<?>) ReflectionCache.findClass(classSeed, 906 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), (char) (-16777216 -  Color.rgb(0, 0, 0)));
            byte inpt0 = (byte) 0;
            byte inpt1 = (byte) inpt0;
            Object[] output = new Object[1];
            decodeTableString(inpt0, inpt1, (byte) inpt1, output);
            String methodName = (String) output[0];
            m = clazz.getMethod(methodName, Object.class, Object.class);
            ReflectionCache.methodCache.put(-1698675553, m);
          }
          // The same unwrap-and-rethrow handling as the other reflected calls applies to this last
          // call of each block.
          m.invoke(null, param);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      }

      // Keeps the first length characters of the buffer, so any characters in the last block past
      // that count are dropped.
      result[0] = new String(outputBuffer, 0, length);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Throws any throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so checked throwables escape without being declared.
    // The RuntimeException return type lets callers write throw rethrow(t), which ends their code
    // path.
    throw (T) thrown;
  }
}
