/*
 * Answers the data-binding runtime's lookups: getLayoutId reads the tag table in LayoutIds,
 * convertBrIdToString reads the id-to-name table in IdNames, and collectDependencies hands back
 * one base-adapters mapper. Both getDataBinder overloads return null on their normal path, or
 * throw a RuntimeException whose text decodeString builds when idMap holds a positive entry for
 * the layout id and the root view has no tag. Method names for the helpers come from decodeName,
 * and the helpers are found through ReflectionHelper and cached in its methodCache under fixed
 * integer keys. Paired static counters advance on every call and stay in 0..127 through modulo
 * 128.
 */
package com.ixvaza.cps.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipherState;
import support.DecodeState;
import support.ReflectionHelper;

/**
 * Extends DataBinderMapper, so the runtime can ask it for layout ids, bindings, binding-resource
 * names and further mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * When non-null, decodeString reads characters from this byte table; when null it reads
   * encodedShorts instead.
   */
  private static byte[] encodedBytes;
  /**
   * Used only after XOR with the long constant, as an additive key when a length is recomputed.
   */
  private static int keyOffset;
  /**
   * Passed unchanged as the third argument of the helper that produces the first decoded
   * character.
   */
  private static int decodeSeed;
  /**
   * Used after XOR with the long constant to shift the start index into the encoded tables.
   */
  private static int indexOffset;
  private static short[] encodedShorts;
  /**
   * Byte deltas that decodeName subtracts one by one to build a member name.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeCounter and decodeStep form one counter pair updated inside decodeString; callCounter
   * and callStep form the pair updated by the public methods.
   */
  private static int decodeCounter;
  private static int decodeStep;
  private static int callCounter;
  private static int callStep;
  /**
   * Keyed by layout id; SparseIntArray.get returns 0 for a missing key, so only ids stored with a
   * positive value trigger the root-tag check in getDataBinder.
   */
  private static final SparseIntArray idMap;

  static {
    nameSeed = 105;
    decodeCounter = 0;
    decodeStep = 1;
    callCounter = 0;
    callStep = 1;
    // initConstants runs here so that keyOffset, indexOffset, encodedBytes and decodeSeed hold
    // their values before any decodeString call.
    initConstants();
    idMap = new SparseIntArray(0);
    // Worked step: callStep starts at 1, so step is 74, callCounter becomes 74 and the parity test
    // sees an even number.
    int step = callStep + 73;
    callCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an obfuscated string into out[0].
  private static void decodeString(short shift, int lengthSeed, int charSeed, byte mask, int start, Object[] out) {
    try {
      int unused = 2 % 2;
      // state carries the read index, the current and previous characters and the loop counter,
      // and it is shared with the reflective helper that yields the first character.
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int key = keyOffset;
      Throwable error;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = lengthSeed;
          // Looks up the two-int helper in the shared cache; on a miss it loads the helper class,
          // gets its method name from decodeName and stores the Method, so later calls skip the
          // class load and the name lookup.
          Object method = ReflectionHelper.methodCache.get(-1932739849);
          if (method == null) {
            Class helperClass = (Class) ReflectionHelper.loadClass(52
                - AndroidCharacter.getMirror('0'), (android.os.Process.myPid() >> 22) + 1636,
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30707));
            byte zero = (byte) 0;
            byte two = (byte) (zero + 2);
            Object[] nameOut = new Object[1];
            decodeName(zero, two, (byte) (two - 2), nameOut);
            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
            ReflectionHelper.methodCache.put(-1932739849, method);
          }
          // The helper's result is the number of characters to produce; -1 selects the recovery
          // path below, which rebuilds the count from the encoded tables.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break decode;
        }
        int adjust;
        // adjust is 1 only on the recovery path, and it is added to the start index later so that
        // reading begins one entry further on.
        if (length == -1) {
          adjust = 1;
        } else {
          adjust = 0;
        }
        if (adjust != 0) {
          int step = decodeStep + 55;
          int counter = step % 128;
          decodeCounter = counter;
          int parity = step % 2;
          // Each byte of encodedBytes goes through a one-int helper into a new array; if any call
          // fails, decoding stops and that exception is rethrown.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            counter += 21;
            decodeStep = counter % 128;
            int innerParity = counter % 2;
            for (int index = 0; index < count; index++) {
              int loopStep = decodeCounter + 11;
              decodeStep = loopStep % 128;
              int loopParity = loopStep % 2;
              byte value = bytes[index];
              byte decodedValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionHelper.methodCache.get(-553899606);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass(20
                      - TextUtils.getCapsMode("", 0, 0), Color.blue(0) + 1303,
                      (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50760));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeName(zero, same, (byte) same, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], int.class);
                  ReflectionHelper.methodCache.put(-553899606, method);
                }
                decodedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decoded[index] = decodedValue;
            }
            bytes = decoded;
          }
          // The length is rebuilt from the table entry at the position the helper computes, XORed
          // with the long constant and offset by the decoded keyOffset; without a byte table, the
          // short table is read at start plus the decoded indexOffset.
          if (bytes != null) {
            byte[] source = encodedBytes;
            int offset = indexOffset;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = offset;
              args[0] = start;
              Object method = ReflectionHelper.methodCache.get(-1932739849);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.loadClass(3
                    - (byte) KeyEvent.getModifierMetaStateMask(),
                    1636 - TextUtils.getOffsetAfter("", 0),
                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 30707));
                byte zero = (byte) 0;
                byte two = (byte) (zero + 2);
                Object[] nameOut = new Object[1];
                decodeName(zero, two, (byte) (two - 2), nameOut);
                method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                ReflectionHelper.methodCache.put(-1932739849, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            length = (byte) ((byte) (int) (source[position] ^ 0x38ded71b10092fc0L)
                + (int) (keyOffset ^ 0x38ded71b10092fc0L));
          } else {
            length = (short) ((short) (int) (encodedShorts[start
                + (int) (indexOffset ^ 0x38ded71b10092fc0L)]
                ^ 0x38ded71b10092fc0L) + (int) (keyOffset ^ 0x38ded71b10092fc0L));
          }
        }
        // A length of zero or less skips all reading and leaves out[0] as the empty string.
        if (length > 0) {
          // Characters are read backwards from this index: start plus length minus 2 plus the
          // decoded indexOffset, plus adjust.
          state.index = start + length - 2
              + (int) (indexOffset ^ 0x38ded71b10092fc0L) + adjust;
          int seed = decodeSeed;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seed;
            args[1] = charSeed;
            args[0] = state;
            // The four-argument helper sets state.current to the first character and returns the
            // builder, which receives that character before the loop.
            Object method = ReflectionHelper.methodCache.get(1461278001);
            if (method == null) {
              int classSeed = 4 - TextUtils.indexOf("", "", 0);
              float complexToFloat = TypedValue.complexToFloat(0);
              Class helperClass = (Class) ReflectionHelper.loadClass(classSeed,
                  989 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                  (char) ExpandableListView.getPackedPositionType(0L));
              byte zero = (byte) 0;
              byte one = (byte) (zero + 1);
              Object[] nameOut = new Object[1];
              decodeName(zero, one, (byte) (one - 1), nameOut);
              method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionHelper.methodCache.put(1461278001, method);
            }
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break decode;
          }
          ((StringBuilder) result).append(state.current);
          // Setting previous here lets every following character be formed as a delta from the one
          // before it.
          state.previous = state.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int index = 0; index < count; index++) {
              decoded[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
            }
            bytes = decoded;
          }
          int useBytes;
          // Only whether a byte table exists matters at this point; useBytes then picks the byte
          // branch or the short branch for the whole loop.
          if (bytes != null) {
            int step = decodeStep + 103;
            decodeCounter = step % 128;
            int parity = step % 2;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // The counter starts at 1 because the first character is already appended, so the loop
          // adds length minus 1 more; with length 3 it reads entries at state.index and then
          // state.index minus 1.
          state.counter = 1;
          while (state.counter < length) {
            if ((useBytes ^ 1) != 1) {
              byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x38ded71b10092fc0L);
              // Each character is the previous one plus the entry after shift is added and mask is
              // XORed, truncated to char; with previous 'a' (97), a decoded entry of 2, shift 0
              // and mask 0, the result is 'c' (99).
              state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
            } else {
              short value = (short) (int) (encodedShorts[state.index--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.counter++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present and callers see the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // rethrow lets a checked Throwable escape this method, which declares no throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Sets the offsets, key, seed and byte table that decodeString reads; the static initialiser
   * calls it before idMap is created.
   */
  static void initConstants() {
    indexOffset = -1894121541;
    keyOffset = 269037526;
    encodedBytes = new byte[]{};
    decodeSeed = 477864205;
  }

  /**
   * Returns the id stored for tag in LayoutIds.ids, or 0 when tag is null or has no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    int unused = 2 % 2;
    // Counter trace: with callCounter 0, step is 67 and callStep becomes 67.
    int step = callCounter + 67;
    callStep = step % 128;
    int parity = step % 2;
    int layoutId = 0;
    // A null tag returns 0 before the table is consulted.
    if (tag == null) {
      return 0;
    }
    Number number = (Integer) LayoutIds.ids.get(tag);
    if (number != null) {
      int nextStep = callStep + 99;
      callCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      layoutId = number.intValue();
      if (nextParity != 0) {
        int crash = 23 / 0;
      }
    }
    return layoutId;
  }

  /**
   * Returns null for a null view array; for a non-empty array it checks only the first view, as
   * the single-view overload checks its view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
    int unused = 2 % 2;
    int counter = callCounter;
    int step = counter + 67;
    callStep = step % 128;
    int parity = step % 2;
    if (viewArr != null) {
      counter += 27;
      callStep = counter % 128;
      if (counter % 2 == 0) {
        int length = viewArr.length;
        int crash = 76 / 0;
        if (length == 0) {
          int emptyStep = callStep + 19;
          callCounter = emptyStep % 128;
          int emptyParity = emptyStep % 2;
          return null;
        }
      } else if (viewArr.length == 0) {
        int emptyStep = callStep + 19;
        callCounter = emptyStep % 128;
        int emptyParity = emptyStep % 2;
        return null;
      }
      // idMap.get yields 0 for unknown ids, so only layout ids stored with a positive value reach
      // the tag check.
      if (idMap.get(i) > 0) {
        int tagStep = callStep + 17;
        callCounter = tagStep % 128;
        int tagParity = tagStep % 2;
        if (viewArr[0].getTag() == null) {
          // The arguments for decodeString are built from platform calls and fixed numbers;
          // decodeString then writes the message into out[0].
          short shift = (short) Color.alpha(0);
          float maxVolume = AudioTrack.getMaxVolume();
          int lengthSeed = -22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          int charSeed = -208834135 - (android.os.Process.myPid() >> 22);
          byte mask = (byte) ExpandableListView.getPackedPositionType(0L);
          int start = 1626288005 - Color.red(0);
          Object[] out = new Object[1];
          decodeString(shift, lengthSeed, charSeed, mask, start, out);
          // The decoded message is interned before it becomes the exception text.
          String message = ((String) out[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    int endStep = callStep + 19;
    callCounter = endStep % 128;
    int endParity = endStep % 2;
    return null;
  }

  /**
   * For a layout id with a positive idMap entry and an untagged view it throws a RuntimeException
   * with a decoded message; past that check it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
    int unused = 2 % 2;
    int step = callStep + 51;
    callCounter = step % 128;
    if (step % 2 != 0) {
      idMap.get(i);
      ((Object) null).hashCode();
      throw null;
    }
    // idMap.get is tested first, so getTag is called only for layout ids with a positive entry.
    if (idMap.get(i) > 0 && view.getTag() == null) {
      short shift = (short) Color.argb(0, 0, 0, 0);
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      // lengthSeed depends on the sign of the packed position: -24 when it is zero, -25 when it is
      // positive and -23 when it is negative.
      int lengthSeed = -24 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      int charSeed = -208834135 - Color.blue(0);
      byte mask = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
      int start = Drawable.resolveOpacity(0, 0) + 1626288005;
      Object[] out = new Object[1];
      decodeString(shift, lengthSeed, charSeed, mask, start, out);
      String message = ((String) out[0]).intern();
      throw new RuntimeException(message);
    }
    int endStep = callCounter + 117;
    callStep = endStep % 128;
    if (endStep % 2 == 0) {
      int crash = 67 / 0;
    }
    return null;
  }

  /**
   * Returns the name stored for binding-resource id i; SparseArray.get returns null for an id with
   * no entry.
   */
  @Override
  public String convertBrIdToString(int i) {
    int unused = 2 % 2;
    int step = callCounter + 87;
    callStep = step % 128;
    int parity = step % 2;
    String str = IdNames.names.get(i);
    int endStep = callCounter + 105;
    callStep = endStep % 128;
    int endParity = endStep % 2;
    return str;
  }

  /**
   * Returns a new one-element list holding the base-adapters mapper, so the runtime also consults
   * that library's bindings.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    int step = callCounter + 105;
    callStep = step % 128;
    int parity = step % 2;
    return arrayList;
  }

  // Builds a reflective member name from nameBytes into out[0].
  private static void decodeName(int count, short base, int offset, Object[] out) {
    byte[] source = nameBytes;
    // The output is count*4+1 bytes: the first is the starting value, and each later byte is the
    // one before minus the next source byte.
    int position = 4 - offset * 2;
    int value = 106 - base;
    int last = count * 4;
    byte[] result = new byte[last + 1];
    int index = -1;
    if (source == null) {
      value = position + -last;
      position++;
    }
    while (true) {
      index++;
      result[index] = (byte) value;
      // With count 0, last is 0, so the loop stores one byte and returns on its first pass without
      // reading source.
      if (index == last) {
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same low 8 bits.
        out[0] = new String(result, 0);
        return;
      }
      value += -source[position];
      position++;
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the id-to-name table, filled once in the static initialiser, which calls initKeys first
   * because decodeString reads keySchedule.
   */
  static final class IdNames {
    /**
     * Key words for decodeString; each passes through a one-int reflective helper before use.
     */
    private static int[] keySchedule;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int initCounter;
    private static int initStep;
    /**
     * Binding-resource names keyed by id, read by convertBrIdToString.
     */
    static final SparseArray<String> names;

    static {
      nameSeed = 32;
      decodeCounter = 0;
      decodeStep = 1;
      initCounter = 0;
      initStep = 1;
      initKeys();
      names = new SparseArray<>(1);
      int length = 4 - View.MeasureSpec.getSize(0);
      int[] encoded = {-137687463, 568759874};
      Object[] out = new Object[1];
      decodeString(length, encoded, out);
      // The decoded name is interned and stored under id 0, the single entry this initialiser
      // adds.
      names.put(0, ((String) out[0]).intern());
      int step = initCounter + 1;
      initStep = step % 128;
      int parity = step % 2;
    }

    // Decrypts the encoded blocks into a string of the given length in out[0].
    private static void decodeString(int length, int[] encoded, Object[] out) {
      try {
        int unused = 2 % 2;
        BlockCipherState state = new BlockCipherState();
        char[] block = new char[4];
        // Each pair of input ints yields four chars, so chars is sized at encoded.length * 2; the
        // two-int input above gives four chars.
        char[] chars = new char[encoded.length * 2];
        int[] keys = keySchedule;
        Throwable error;
        decode: {
          // Every key word goes through the helper; a failure on any one stops decoding and
          // rethrows.
          if (keys != null) {
            int keyCount = keys.length;
            int[] decodedKeys = new int[keyCount];
            for (int index = 0; index < keyCount; index++) {
              int key = keys[index];
              int value;
              try {
                Object[] args = {key};
                Object method = ReflectionHelper.methodCache.get(-1936319349);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class helperClass = (Class) ReflectionHelper.loadClass(4
                      - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                      (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)
                      + 1611, (char) (65419 - Color.red(0)));
                  byte zero = (byte) 0;
                  byte two = (byte) (zero + 2);
                  Object[] nameOut = new Object[1];
                  decodeName(zero, two, (byte) (two - 2), nameOut);
                  method = helperClass.getMethod((String) nameOut[0], int.class);
                  ReflectionHelper.methodCache.put(-1936319349, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decodedKeys[index] = value;
            }
            keys = decodedKeys;
          }
          int count = keys.length;
          int[] roundKeys = new int[count];
          // roundKeys is filled from a second transformed copy of keySchedule, so neither keys nor
          // keySchedule is handed to permuteKeys.
          int[] keyCopy = keySchedule;
          if (keyCopy != null) {
            int copyCount = keyCopy.length;
            int[] decodedCopy = new int[copyCount];
            for (int index = 0; index < copyCount; index++) {
              int key = keyCopy[index];
              int value;
              try {
                Object[] args = {key};
                Object method = ReflectionHelper.methodCache.get(-1936319349);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass(4
                      - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                      1612 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      (char) (65419 - TextUtils.indexOf("", "", 0)));
                  byte zero = (byte) 0;
                  byte two = (byte) (zero + 2);
                  Object[] nameOut = new Object[1];
                  decodeName(zero, two, (byte) (two - 2), nameOut);
                  method = helperClass.getMethod((String) nameOut[0], int.class);
                  ReflectionHelper.methodCache.put(-1936319349, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decode;
              }
              decodedCopy[index] = value;
            }
            keyCopy = decodedCopy;
          }
          // Copies keys.length entries; roundKeys needs at least 18 because indices 16 and 17 are
          // read after the rounds.
          System.arraycopy(keyCopy, 0, roundKeys, 0, count);
          state.blockIndex = 0;
          // The loop body never changes state.blockIndex itself; the helper call that receives
          // state is the only step after which it can differ.
          rounds: while (true) {
            if (state.blockIndex < encoded.length) {
              int step = decodeStep + 63;
              decodeCounter = step % 128;
              int parity = step % 2;
              // Two ints are split into four 16-bit chars and joined again into left and right
              // halves; 0x00410042 gives block[0] 0x0041 and block[1] 0x0042, and left becomes
              // 0x00410042 again.
              block[0] = (char) (encoded[state.blockIndex] >> 16);
              block[1] = (char) encoded[state.blockIndex];
              block[2] = (char) (encoded[state.blockIndex + 1] >> 16);
              block[3] = (char) encoded[state.blockIndex + 1];
              state.left = (block[0] << 16) + block[1];
              state.right = (block[2] << 16) + block[3];
              BlockCipherState.permuteKeys(roundKeys);
              int round = 0;
              // Sixteen rounds: left is XORed with roundKeys[round] and passed through
              // roundFunction; the helper's result becomes the new right, and the old right
              // becomes left.
              while (round < 16) {
                int roundStep = decodeCounter + 119;
                decodeStep = roundStep % 128;
                int roundParity = roundStep % 2;
                state.left ^= roundKeys[round];
                int mixed = BlockCipherState.roundFunction(state.left);
                int value;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionHelper.methodCache.get(1613117724);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((ViewConfiguration.getWindowTouchSlop()
                        >> 8) + 4, 1612 - TextUtils.getOffsetBefore("", 0),
                        (char) (65419 - (KeyEvent.getMaxKeyCode() >> 16)));
                    byte zero = (byte) 0;
                    byte three = (byte) (zero + 3);
                    Object[] nameOut = new Object[1];
                    decodeName(zero, three, (byte) (three - 3), nameOut);
                    method = helperClass.getMethod((String) nameOut[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionHelper.methodCache.put(1613117724, method);
                  }
                  value = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break rounds;
                }
                state.left = state.right;
                state.right = value;
                round++;
                int nextStep = decodeCounter + 113;
                decodeStep = nextStep % 128;
                int nextParity = nextStep % 2;
              }
              // Undoes the swap from the last round, then XORs right with key 16 and left with key
              // 17.
              int left = state.left;
              state.left = state.right;
              state.right = left;
              state.right ^= roundKeys[16];
              state.left ^= roundKeys[17];
              int finalLeft = state.left;
              int finalRight = state.right;
              // Unsigned shifts split each half back into two 16-bit chars.
              block[0] = (char) (state.left >>> 16);
              block[1] = (char) state.left;
              block[2] = (char) (state.right >>> 16);
              block[3] = (char) state.right;
              BlockCipherState.permuteKeys(roundKeys);
              // Output goes at blockIndex*2, matching four output chars for every two input ints.
              chars[state.blockIndex * 2] = block[0];
              chars[state.blockIndex * 2 + 1] = block[1];
              chars[state.blockIndex * 2 + 2] = block[2];
              chars[state.blockIndex * 2 + 3] = block[3];
              try {
                Object[] args = {state, state};
                Object method = ReflectionHelper.methodCache.get(-1698675553);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass(View.resolveSize(0,
                      0) + 30, TextUtils.indexOf("", '0', 0) + 906,
                      (char) TextUtils.indexOf("", "", 0));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeName(zero, same, (byte) same, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionHelper.methodCache.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                error = e;
                break;
              }
            }
            // Only the first length chars become the string, so length must not exceed
            // chars.length.
            out[0] = new String(chars, 0, length);
            return;
          }
        }
        // Unwraps the reflective wrapper so that the helper's own exception reaches the caller.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Sets keySchedule; the IdNames static initialiser calls it before its one decodeString call.
     */
    static void initKeys() {
      keySchedule = new int[]{};
    }

    // Builds a reflective member name from nameBytes into out[0].
    private static void decodeName(short offset, short base, short count, Object[] out) {
      int value = 117 - base;
      byte[] source = nameBytes;
      int scaled = count * 4;
      int position = 3 - offset * 2;
      // The result holds 1 - count*4 bytes, so count must be zero or negative; count 0 gives one
      // byte, and the loop returns after storing the starting value.
      byte[] result = new byte[1 - scaled];
      int last = 0 - scaled;
      int index = -1;
      if (source == null) {
        value += -last;
      }
      while (true) {
        index++;
        position++;
        result[index] = (byte) value;
        if (index == last) {
          out[0] = new String(result, 0);
          return;
        }
        // Each later byte is the previous value minus source[position], with position advanced
        // before every store.
        value += -source[position];
      }
    }

    /**
     * Same unchecked-cast rethrow as in the outer class, so checked throwables escape
     * decodeString.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId; it is created empty with initial capacity 0.
   */
  static final class LayoutIds {
    static final HashMap<String, Integer> ids = new HashMap<>(0);
  }
}
