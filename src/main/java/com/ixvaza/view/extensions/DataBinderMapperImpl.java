/*
 * Implements the androidx data binding mapper: it answers layout-id, view-tag and BR-id queries
 * from three static tables (layoutIds, LayoutIdLookup.layoutIdsByTag and StringTable.strings) and
 * names the base-adapters mapper as its single dependency. getDataBinder returns null in every
 * path that does not throw, and it throws a RuntimeException when a registered layout arrives with
 * an untagged root view. Every message and every table string is built at runtime by the
 * decodeString helpers. These helpers call character transforms that they look up by reflection
 * and keep in ReflectionCache.methodCache under fixed integer keys. Each class's static
 * initializer sets its keys before anything is decoded.
 */
package com.ixvaza.view.extensions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeCursor;
import support.ReflectionCache;
import o.XorDecodeState;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key material for the outer decodeString: XORed with a constant it seeds prepareChars, and it
   * is passed unchanged as the third argument of every per-character transform call.
   */
  private static long xorKey;
  /**
   * Byte source that decodeBytes reads from; decodeBytes touches it only when it needs more than
   * one output byte.
   */
  private static final byte[] scratchBytes = {};
  private static final int seed;
  private static int stateIndex;
  private static int nextState;
  private static int tempIndex;
  private static int tempNext;
  /**
   * Maps a layout id to a positive value for registered layouts. SparseIntArray.get returns 0 for
   * absent keys, so an unknown id fails the "> 0" checks and takes the null path.
   */
  static final SparseIntArray layoutIds;

  static {
    seed = 116;
    stateIndex = 0;
    nextState = 1;
    tempIndex = 0;
    tempNext = 1;
    // Must run before any decodeString call in this class, because decoding reads xorKey.
    initKey();
    layoutIds = new SparseIntArray(0);
    int step = tempIndex + 105;
    tempNext = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Returns a binding for one root view. A layout registered in layoutIds whose view has no tag is
   * rejected with a decoded error message, and every other input returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
    int unused = 2 % 2;
    if (layoutIds.get(layoutId) > 0) {
      int step = tempNext + 123;
      tempIndex = step % 128;
      int parity = step % 2;
      if (view.getTag() == null) {
        int offset = ViewConfiguration.getEdgeSlop() >> 16;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString reports its result through the one-slot array rather than a return value.
        decodeString(offset, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    int step = tempIndex + 101;
    tempNext = step % 128;
    int parity = step % 2;
    return null;
  }

  /**
   * Array form of getDataBinder for layouts with several root views; the same registration and tag
   * rule applies as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    int unused = 2 % 2;
    // A null or empty array skips every check and falls through to returning null.
    if (views != null && views.length != 0) {
      int step = tempIndex + 9;
      tempNext = step % 128;
      if (step % 2 == 0) {
        layoutIds.get(layoutId);
        ((Object) null).hashCode();
        throw null;
      }
      if (layoutIds.get(layoutId) > 0) {
        int tagStep = tempIndex + 11;
        tempNext = tagStep % 128;
        if (tagStep % 2 == 0 ? views[1].getTag() == null : views[0].getTag() == null) {
          // TextUtils.indexOf on an empty string returns -1, so the offset passed to decodeString
          // is 0.
          int offset = TextUtils.indexOf("", '0') + 1;
          char[] encoded = {};
          Object[] result = new Object[1];
          decodeString(offset, encoded, result);
          String message = ((String) result[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    int step = tempNext + 65;
    tempIndex = step % 128;
    int parity = step % 2;
    return null;
  }

  // Decodes an obfuscated string; the per-character transforms are looked up reflectively and cached.
  private static void decodeString(int offset, char[] encoded, Object[] out) {
    // Turns encoded characters into a String. prepareChars produces a buffer whose first four
    // characters act as a repeating key for the rest. Each later character is XORed with its key
    // character and then passed to a cached reflective transform together with its key index and
    // xorKey. The transform's output replaces the character in place, and the four-character
    // prefix is dropped at the end.
    try {
      int unused = 2 % 2;
      XorDecodeState state = new XorDecodeState();
      // The derived key, the input characters and the offset together determine the working
      // buffer, including its four-character prefix.
      char[] chars = XorDecodeState.prepareChars(DataBinderMapperImpl.xorKey
          ^ 0x6b41b274e570c68dL, encoded, offset);
      // Decoding starts after the key prefix; positions 0 to 3 are only ever read as key
      // characters.
      state.position = 4;
      int step = nextState + 113;
      stateIndex = step % 128;
      int parity = step % 2;
      while (state.position < chars.length) {
        int loopStep = nextState + 75;
        stateIndex = loopStep % 128;
        int loopParity = loopStep % 2;
        state.keyIndex = state.position - 4;
        int position = state.position;
        // Worked example: at position 6, keyIndex is 2 and the character is XORed with chars[2],
        // since 6 % 4 is 2; at position 9 it pairs with chars[1].
        long value = chars[state.position] ^ chars[state.position % 4];
        long keyIndex = state.keyIndex;
        long key = DataBinderMapperImpl.xorKey;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = keyIndex;
            args[0] = value;
            // The Method is resolved once and reused from the shared cache under this key; only a
            // cache miss pays for loadClass and getMethod.
            Object method = ReflectionCache.methodCache.get(-1235113930);
            if (method == null) {
              int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
              long cpuTime = android.os.Process.getElapsedCpuTime();
              Class decoderClass = (Class) ReflectionCache.loadClass(nameLength,
                  1436 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                  (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
              // The transform takes (value, keyIndex, key) as three longs and its result is
              // unboxed as a Character.
              method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
              ReflectionCache.methodCache.put(-1235113930, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          // The result is written back at the saved position, so later iterations still see the
          // untouched prefix key characters.
          chars[position] = decoded;
          try {
            // Nothing in this method advances state.position; only this call, which receives the
            // state object, can move the loop forward and let it end.
            Object[] args = {state, state};
            Object method = ReflectionCache.methodCache.get(234402381);
            if (method == null) {
              int nameLength = TextUtils.getOffsetAfter("", 0) + 9;
              long uptime = SystemClock.uptimeMillis();
              method = ((Class) ReflectionCache.loadClass(nameLength,
                  175 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                  (char) (724 - TextUtils.indexOf("", '0', 0, 0))))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methodCache.put(234402381, method);
            }
            ((Method) method).invoke(null, args);
            // A successful step jumps straight to the next iteration and bypasses the error
            // handling below.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Reflective failures arrive wrapped in InvocationTargetException, so the underlying cause
        // is thrown when there is one.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Drops the four-character prefix; for example, a 10-character buffer yields a 6-character
      // string.
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable thrown) {
      // Any failure, checked or not, propagates to the caller unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Resolves a view tag to a layout id through LayoutIdLookup.layoutIdsByTag; a null tag and an
   * unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int unused = 2 % 2;
    int step = tempNext + 63;
    tempIndex = step % 128;
    int parity = step % 2;
    int layoutId = 0;
    // Null is rejected before the HashMap lookup, so it is never used as a key.
    if (parity != 0 ? tag == null : tag == null) {
      return 0;
    }
    Integer parsedLayoutId = LayoutIdLookup.layoutIdsByTag.get(tag);
    if (parsedLayoutId != null) {
      int valueStep = tempNext + 7;
      tempIndex = valueStep % 128;
      if (valueStep % 2 != 0) {
        layoutId = parsedLayoutId.intValue();
        int failure = 61 / 0;
      } else {
        layoutId = parsedLayoutId.intValue();
      }
    }
    return layoutId;
  }

  /**
   * Returns the BR name stored for localId in StringTable.strings; SparseArray.get returns null
   * for ids that have no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int unused = 2 % 2;
    int step = tempIndex + 63;
    tempNext = step % 128;
    int parity = step % 2;
    String name = StringTable.strings.get(localId);
    int endStep = tempNext + 101;
    tempIndex = endStep % 128;
    int endParity = endStep % 2;
    return name;
  }

  /**
   * Reports one dependent mapper, the base-adapters mapper, so the data binding runtime also
   * consults its ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    int step = tempIndex + 33;
    tempNext = step % 128;
    int parity = step % 2;
    return dependencies;
  }

  /**
   * Called from the static initializer before layoutIds is built; decodeString depends on the
   * value set here.
   */
  static void initKey() {
    xorKey = -4424939769750362069L;
  }

  /**
   * Builds a short String from arithmetic on its byte arguments and scratchBytes. The output has 1
   * - 4*count bytes and the loop stops when index reaches -4*count. With count 0 it writes one
   * byte and returns without reading scratchBytes.
   */
  private static void decodeBytes(int base, byte count, byte start, Object[] out) {
    // readIndex is incremented before each read, so the first byte read is at 4 - 3*base.
    int readIndex = 3 - base * 3;
    byte[] bytes = scratchBytes;
    int value = start * 2 + 122;
    int scaled = count * 4;
    byte[] result = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (bytes == null) {
      index = 0;
      value = -readIndex + value;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // The String(byte[], int) constructor uses 0 as the high byte, so each output char equals
        // its byte value taken as unsigned.
        out[0] = new String(result, 0);
        return;
      }
      readIndex++;
      byte nextByte = bytes[readIndex];
      index++;
      // Each further character is the previous value minus the next source byte, so the bytes
      // encode differences rather than values.
      value = -nextByte + value;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and erased, so a checked throwable leaves
    // without a throws clause. Callers write "throw rethrow(...)" so that the compiler sees the
    // path end.
    throw (T) thrown;
  }

  /**
   * Holds the BR id names returned by convertBrIdToString, with its own keys and its own
   * index-table decoder.
   */
  static final class StringTable {
    private static boolean secondary;
    private static char[] keyChars;
    private static int keyOffset;
    private static boolean primary;
    private static final byte[] scratchBytes = {};
    private static final int seed;
    private static int stateIndex;
    private static int nextState;
    private static int tempIndex;
    private static int tempNext;
    /**
     * Sparse table from BR id to name, read by convertBrIdToString.
     */
    static final SparseArray<String> strings;

    static {
      seed = 229;
      stateIndex = 0;
      nextState = 1;
      tempIndex = 0;
      tempNext = 1;
      // keyChars, keyOffset and the branch flags must be set before the decode call below.
      initKeys();
      strings = new SparseArray<>(1);
      int offset = 127 - TextUtils.getOffsetBefore("", 0);
      byte[] encoded = {};
      Object[] result = new Object[1];
      // The null charIndices and intIndices are never read here because primary is set and that
      // branch returns first; clearing primary would reach charIndices.length.
      decodeString(offset, encoded, null, null, result);
      // The decoded name becomes the entry for BR id 0.
      strings.put(0, ((String) result[0]).intern());
      int step = tempIndex + 89;
      tempNext = step % 128;
      if (step % 2 == 0) {
        int failure = 21 / 0;
      }
    }

    // Decodes an obfuscated string by mapping indices through the key table.
    private static void decodeString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] out) {
      // Decodes by indexing into a key table. Each keyChars entry is first mapped through a cached
      // int-to-char transform. A shift derived from keyOffset by a second transform is then
      // subtracted from every looked-up character. Which index array is read depends on the
      // primary and secondary flags, checked in that order.
      try {
        int unused = 2 % 2;
        DecodeCursor cursor = new DecodeCursor();
        char[] table = keyChars;
        Throwable error;
        failed: {
          // A null keyChars skips the mapping and leaves table null, so any later lookup would
          // fail.
          if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
              char c = table[index];
              char decoded;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methodCache.get(398342046);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(Color.red(0) + 10,
                      74 - TextUtils.getOffsetAfter("", 0),
                      (char) (31282 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                      .getMethod("", int.class);
                  ReflectionCache.methodCache.put(398342046, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              mapped[index] = decoded;
            }
            table = mapped;
          }
          int shift = keyOffset;
          int delta;
          try {
            Object[] args = {shift};
            Object method = ReflectionCache.methodCache.get(-648424628);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              Class decoderClass = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                  : minVolume == 0.0F ? 0 : -1) + 4, 1434 - ImageFormat.getBitsPerPixel(0),
                  (char) TextUtils.getOffsetAfter("", 0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
              method = decoderClass.getMethod((String) name[0], int.class);
              ReflectionCache.methodCache.put(-648424628, method);
            }
            // delta is computed once per call and subtracted from every output character.
            delta = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failed;
          }
          // The primary branch reads byteIndices only and returns on completion, so the other
          // index arrays may be null while it is set.
          if (primary) {
            int step = stateIndex + 89;
            nextState = step % 128;
            int length;
            if (step % 2 == 0) {
              cursor.length = byteIndices.length;
              length = cursor.length;
            } else {
              cursor.length = byteIndices.length;
              length = cursor.length;
            }
            char[] result = new char[length];
            cursor.position = 0;
            while (cursor.position < cursor.length) {
              int loopStep = nextState + 7;
              stateIndex = loopStep % 128;
              int loopParity = loopStep % 2;
              // Indices are read back to front; with length 3, output position 0 uses
              // byteIndices[2] and position 2 uses byteIndices[0], each shifted by offset before
              // the table lookup.
              result[cursor.position] = (char) (table[byteIndices[cursor.length - 1
                  - cursor.position] + offset] - delta);
              try {
                // The loop never changes cursor.position itself; this call, which receives the
                // cursor, is the only thing that can advance it.
                Object[] args = {cursor, cursor};
                // Three call sites share this cache key, so whichever runs first resolves the
                // Method and the others reuse it; their own loadClass arguments matter only on a
                // cache miss.
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                      >> 16) + 4, TextUtils.getCapsMode("", 0, 0) + 1489,
                      (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                  method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              int tailStep = nextState + 75;
              stateIndex = tailStep % 128;
              int tailParity = tailStep % 2;
            }
            String text = new String(result);
            int endStep = nextState + 17;
            stateIndex = endStep % 128;
            if (endStep % 2 != 0) {
              int failure = 80 / 0;
              out[0] = text;
              return;
            }
            out[0] = text;
            return;
          }
          if (secondary) {
            int step = stateIndex + 111;
            nextState = step % 128;
            int parity = step % 2;
            cursor.length = charIndices.length;
            char[] result = new char[cursor.length];
            cursor.position = 0;
            while (true) {
              if (cursor.position >= cursor.length) {
                out[0] = new String(result);
                return;
              }
              int loopStep = nextState + 69;
              stateIndex = loopStep % 128;
              if (loopStep % 2 != 0) {
                result[cursor.position] = (char) (table[charIndices[cursor.length
                    - cursor.position] >> offset] - delta);
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methodCache.get(-1829869348);
                  if (method == null) {
                    int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                    int classId = 1489 - View.resolveSizeAndState(0, 0, 0);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, classId,
                        (char) (1 - (keyTimeout < 0L ? -1
                        : keyTimeout == 0L ? 0 : 1)));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1829869348, method);
                  }
                  ((Method) method).invoke(null, args);
                  continue;
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
              }
              result[cursor.position] = (char) (table[charIndices[cursor.length - 1
                  - cursor.position] - offset] - delta);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  int nameLength = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                  long uptime = SystemClock.uptimeMillis();
                  Class decoderClass = (Class) ReflectionCache.loadClass(nameLength,
                      1490 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                      (char) (android.os.Process.myTid() >> 22));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                  method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
            }
          }
          // Reached only when both flags are false. Here the position is advanced locally rather
          // than through a reflective call.
          cursor.length = intIndices.length;
          char[] result = new char[cursor.length];
          cursor.position = 0;
          while (cursor.position < cursor.length) {
            // Same reverse-order rule as the primary branch, except that offset is subtracted from
            // the index instead of added.
            result[cursor.position] = (char) (table[intIndices[cursor.length - 1
                - cursor.position] - offset] - delta);
            cursor.position++;
          }
          out[0] = new String(result);
          return;
        }
        // Every failure handled through the failed label ends here, with a reflective wrapper
        // unwrapped to its cause.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * With both flags true, the primary branch is the one decodeString takes.
     */
    static void initKeys() {
      keyChars = new char[]{};
      secondary = true;
      keyOffset = -5208804;
      primary = true;
    }

    /**
     * Same scheme as the outer decodeBytes, with these differences: the output length is 2*count +
     * 1, readIndex starts at 4 - 3*base and is read before it is incremented, and each source byte
     * is added rather than subtracted.
     */
    private static void decodeBytes(byte count, byte base, byte start, Object[] out) {
      int readIndex = 4 - base * 3;
      int value = start * 2 + 99;
      byte[] bytes = scratchBytes;
      int last = count * 2;
      byte[] result = new byte[last + 1];
      int index = -1;
      if (bytes == null) {
        value = readIndex++ + last;
      }
      while (true) {
        index++;
        result[index] = (byte) value;
        if (index == last) {
          // A high byte of 0 turns each output byte into the char of the same unsigned value.
          out[0] = new String(result, 0);
          return;
        }
        byte nextByte = bytes[readIndex];
        readIndex++;
        value += nextByte;
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Same unchecked-throw technique as the outer rethrow, duplicated so that this nested class
      // does not call into its enclosing class.
      throw (T) thrown;
    }
  }

  /**
   * Tag-to-layout-id table consulted by getLayoutId; a tag with no entry yields 0.
   */
  static final class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(0);
  }
}
