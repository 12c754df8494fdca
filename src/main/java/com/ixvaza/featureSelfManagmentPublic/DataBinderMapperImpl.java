/*
 * Maps data-binding layout ids, tags and BR ids for this module, and lists the mappers of the
 * modules it depends on. Both getDataBinder overloads return null unless layoutIds holds a
 * positive value for the id and the first view has no tag. In that case they throw a
 * RuntimeException whose message decode builds at run time. getLayoutId reads
 * LayoutIdLookup.layoutIdMap, and convertBrIdToString reads BrIdLookup.brIdNames, which its static
 * initializer fills with four decoded names. Both decode routines call helper methods found by
 * reflection and cache them in ReflectionCache.methods under fixed integer keys, so only the first
 * call per key pays for the lookup.
 */
package com.ixvaza.featureSelfManagmentPublic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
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

import support.CharCursor;
import support.PairCursor;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Set by initCharKey from the static initializer and passed as the second argument to every
   * per-character mixing call in decode.
   */
  private static int charKey;
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  private static int decodeIndex;
  private static int decodeStep;
  /**
   * flowIndex and flowStep are rewritten by the public methods as running sums reduced modulo 128,
   * so they stay in 0 to 127 between calls and are shared by all instances.
   */
  private static int flowIndex;
  private static int flowStep;
  /**
   * Keyed by layout id; getDataBinder treats only values above zero as registered, and
   * SparseIntArray.get yields 0 for an id with no entry.
   */
  private static final SparseIntArray layoutIds;

  static {
    NAME_SEED = 137;
    decodeIndex = 0;
    decodeStep = 1;
    flowIndex = 0;
    flowStep = 1;
    // initCharKey must run here, before any call to decode, because decode reads charKey on every
    // character.
    initCharKey();
    layoutIds = new SparseIntArray(0);
    int next = flowIndex + 1;
    flowStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int zero = 2 % 2;
    int next = flowStep + 103;
    flowIndex = next % 128;
    int parity = next % 2;
    // Both conditions must hold to reach the throw: an id with no positive entry, or a view that
    // already carries a tag, falls through to return null.
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
      int offset = TextUtils.lastIndexOf("", '0', 0) + 96;
      int rotation = 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char[] encoded = {};
      Object[] result = new Object[1];
      // decode fills result[0] with a String of exactly length chars, which is interned before it
      // becomes the exception message.
      decode(length, offset, false, rotation, encoded, result);
      String message = ((String) result[0]).intern();
      throw new RuntimeException(message);
    }
    int last = flowIndex + 111;
    flowStep = last % 128;
    int lastParity = last % 2;
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int zero = 2 % 2;
    int next = flowStep + 71;
    int index = next % 128;
    flowIndex = index;
    int parity = next % 2;
    check: {
      // A null or empty array skips all checks and returns null, so views[0] is never read on an
      // empty array.
      if (views != null && views.length != 0) {
        index += 11;
        flowStep = index % 128;
        if (index % 2 == 0) {
          int registered = layoutIds.get(layoutId);
          int fault = 77 / 0;
          if (registered <= 0) {
            break check;
          }
        } else if (layoutIds.get(layoutId) <= 0) {
          break check;
        }
        // Only the first view's tag is checked; tags on the other root views do not affect the
        // outcome.
        if (views[0].getTag() == null) {
          int length = ImageFormat.getBitsPerPixel(0) + 21;
          long uptime = SystemClock.elapsedRealtimeNanos();
          int offset = 96 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
          int rotation = Color.argb(0, 0, 0, 0) + 7;
          char[] encoded = {};
          Object[] result = new Object[1];
          decode(length, offset, false, rotation, encoded, result);
          String message = ((String) result[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    int last = flowIndex + 55;
    flowStep = last % 128;
    if (last % 2 == 0) {
      int fault = 53 / 0;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    int result = 0;
    // A null tag returns 0 without a map lookup; an unknown tag also ends at 0 because result
    // starts there.
    if (tag == null) {
      int next = flowIndex + 89;
      flowStep = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    if (tmpVal != null) {
      int next = flowIndex + 101;
      flowStep = next % 128;
      int parity = next % 2;
      // Unboxing happens only after the null check, so a tag absent from the map yields 0 rather
      // than a NullPointerException.
      result = tmpVal.intValue();
    }
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    int next = flowStep + 117;
    flowIndex = next % 128;
    int parity = next % 2;
    // SparseArray.get returns null for an id with no entry, so unknown BR ids give null; ids 0 to
    // 3 are filled by BrIdLookup's static initializer.
    String name = BrIdLookup.brIdNames.get(localId);
    if (parity != 0) {
      int fault = 7 / 0;
    }
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    // Every call builds a new list with new mapper instances; the base adapters mapper comes
    // before the utils module mapper.
    ArrayList<DataBinderMapper> ss = new ArrayList<>(2);
    ss.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    ss.add(new com.ixvaza.utils.DataBinderMapperImpl());
    int next = flowIndex + 113;
    flowStep = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return ss;
  }

  // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
  private static void decode(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
    try {
      int zero = 2 % 2;
      // The cursor carries index and rotation through the reflective helper calls. The loop never
      // increments cursor.index itself, so the helper invoked at the end of each iteration, which
      // receives the cursor twice, is what must advance it.
      CharCursor cursor = new CharCursor();
      char[] chars = new char[length];
      cursor.index = 0;
      while (cursor.index < length) {
        cursor.current = encoded[cursor.index];
        // Each encoded char is first shifted by offset, then replaced by the Character the two-int
        // helper returns for the pair (shifted char, charKey).
        chars[cursor.index] = (char) (offset + cursor.current);
        int position = cursor.index;
        char shifted = chars[position];
        int key = charKey;
        Throwable error;
        step: {
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) shifted;
            // Each Method is looked up once per key. On a miss, the owner class comes from
            // ReflectionCache.loadClass and the name from buildName, and the result is stored back
            // so later characters reuse it.
            Object method = ReflectionCache.methods.get(-697320721);
            if (method == null) {
              Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                  >> 16) + 4, 303 - (ViewConfiguration.getPressedStateDuration() >> 16),
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
              byte nameLength = (byte) 0;
              byte nameOffset = (byte) (nameLength - 1);
              Object[] name = new Object[1];
              buildName(nameLength, nameOffset, (byte) (nameOffset + 1), name);
              method = owner.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(-697320721, method);
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break step;
          }
          chars[position] = mixed;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methods.get(-1901586004);
            if (method == null) {
              int classLength = 39 - TextUtils.getCapsMode("", 0, 0);
              int classOffset = 407 - (ViewConfiguration.getWindowTouchSlop() >> 8);
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              Class owner = (Class) ReflectionCache.loadClass(classLength, classOffset,
                  (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
              byte nameLength = (byte) 0;
              byte nameOffset = (byte) (nameLength - 1);
              Object[] name = new Object[1];
              buildName(nameLength, nameOffset, (byte) -nameOffset, name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
            // Success jumps straight to the next character; the unwrap-and-throw code below runs
            // only after a break from one of the two catch blocks.
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so the
        // cause is rethrown when present to surface the helper's own exception.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // Rotates left by rotation positions through a copy. For length 5, "abcde" and rotation 2,
      // the first two chars move to the end and the rest shift down, giving "cdeab"; rotation must
      // not exceed length or arraycopy throws.
      if (rotation > 0) {
        int next = decodeStep + 97;
        decodeIndex = next % 128;
        int parity = next % 2;
        cursor.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - cursor.rotation,
            cursor.rotation);
        System.arraycopy(copy, cursor.rotation, chars, 0,
            length - cursor.rotation);
      }
      // Reverses the chars into a new array, so "abc" becomes "cba"; as in the first loop, the
      // reflective helper given the cursor is what advances cursor.index.
      if (reverse) {
        char[] reversed = new char[length];
        cursor.index = 0;
        int next = decodeIndex + 17;
        decodeStep = next % 128;
        int parity = next % 2;
        while (cursor.index < length) {
          reversed[cursor.index] = chars[length - cursor.index - 1];
          try {
            Object[] args = {cursor, cursor};
            // Uses the same cache key as the advance call in the first loop, so whichever loop
            // resolves the method first fills the entry for both.
            Object method = ReflectionCache.methods.get(-1901586004);
            if (method == null) {
              long uptime = SystemClock.elapsedRealtime();
              long threadTime = SystemClock.currentThreadTimeMillis();
              long threadTimeAgain = SystemClock.currentThreadTimeMillis();
              Class owner = (Class) ReflectionCache.loadClass((uptime < 0L
                  ? -1 : uptime == 0L ? 0 : 1) + 38,
                  (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 406,
                  (char) ((threadTimeAgain < -1L ? -1
                  : threadTimeAgain == -1L ? 0 : 1) - 1));
              byte nameLength = (byte) 0;
              byte nameOffset = (byte) (nameLength - 1);
              Object[] name = new Object[1];
              buildName(nameLength, nameOffset, (byte) -nameOffset, name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
              throw cause;
            }
            throw thrown;
          }
        }
        chars = reversed;
      }
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, checked or not, leave decode without being declared or
      // wrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * Called once from the static initializer to set the key that decode mixes into each character.
   */
  static void initCharKey() {
    charKey = 1640644306;
  }

  // Builds a reflective member name from NAME_BYTES into out[0].
  private static void buildName(byte length, int offset, int start, Object[] out) {
    // Each output byte is a running sum: byte 0 is start plus 72, and each further byte adds the
    // next NAME_BYTES entry, read from index offset plus 5 onward. The result has length * 2 + 1
    // bytes, so a length of 0 gives a single byte and reads no source entries.
    byte[] source = NAME_BYTES;
    int value = start + 72;
    int position = offset + 4;
    int last = length * 2;
    byte[] result = new byte[last + 1];
    int index;
    if (source == null) {
      index = 0;
      value = position + last;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      int nextIndex = index + 1;
      if (index == last) {
        // new String(byte[], int) takes each char's high byte from the second argument, so with 0
        // every char is the byte value read as 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      position++;
      byte delta = source[position];
      index = nextIndex;
      value += delta;
    }
  }

  /**
   * The unchecked cast to T is erased at run time, so the original Throwable is thrown unchanged
   * while callers see a RuntimeException return type they can put in a throw statement.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the BR id to name table and the pair decoder that produces its entries when the class is
   * first initialized.
   */
  static final class BrIdLookup {
    private static char key2;
    private static char key1;
    private static char key3;
    private static char key0;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int decodeIndex;
    private static int decodeStep;
    private static int flowIndex;
    private static int flowStep;
    static final SparseArray<String> brIdNames;

    static {
      NAME_SEED = 49;
      decodeIndex = 0;
      decodeStep = 1;
      flowIndex = 0;
      flowStep = 1;
      initKeys();
      brIdNames = new SparseArray<>(4);
      float maxVolume = AudioTrack.getMaxVolume();
      int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
      char[] encoded = {};
      Object[] result = new Object[1];
      decode(length, encoded, result);
      // Entries go in at keys 0 to 3 in order; each name is interned after decode writes it to the
      // result array.
      brIdNames.put(0, ((String) result[0]).intern());
      int length1 = TextUtils.lastIndexOf("", '0', 0) + 9;
      char[] encoded1 = {};
      Object[] result1 = new Object[1];
      decode(length1, encoded1, result1);
      brIdNames.put(1, ((String) result1[0]).intern());
      int length2 = 14 - Color.green(0);
      char[] encoded2 = {};
      Object[] result2 = new Object[1];
      decode(length2, encoded2, result2);
      brIdNames.put(2, ((String) result2[0]).intern());
      int length3 = ImageFormat.getBitsPerPixel(0) + 6;
      char[] encoded3 = {};
      Object[] result3 = new Object[1];
      decode(length3, encoded3, result3);
      brIdNames.put(3, ((String) result3[0]).intern());
      int next = flowStep + 1;
      flowIndex = next % 128;
      if (next % 2 != 0) {
        int fault = 8 / 0;
      }
    }

    // Decodes character pairs with 16 keyed mixing rounds and writes the first length chars to out[0].
    private static void decode(int length, char[] encoded, Object[] out) {
      try {
        int zero = 2 % 2;
        PairCursor cursor = new PairCursor();
        // chars has encoded.length slots, but only the first length are kept at the end, so length
        // must not exceed encoded.length. encoded must have an even length because each step reads
        // index and index + 1.
        char[] chars = new char[encoded.length];
        cursor.index = 0;
        char[] pair = new char[2];
        int next = decodeStep + 89;
        decodeIndex = next % 128;
        int parity = next % 2;
        while (cursor.index < encoded.length) {
          int step = decodeStep + 125;
          decodeIndex = step % 128;
          int stepParity = step % 2;
          pair[0] = encoded[cursor.index];
          pair[1] = encoded[cursor.index + 1];
          // sum starts at 58224 for every pair and drops by 40503 after each of the 16 rounds, so
          // round one uses 58224, round two 17721 and round three -22782. It is an int and goes
          // negative rather than wrapping like a char.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            block: {
              if (round < 16) {
                char high = pair[1];
                char low = pair[0];
                // Addition binds tighter than XOR, so this is (low + sum) XOR ((low << 4) + k),
                // where k is the low 16 bits of key0 XOR the constant left after the
                // long-to-int-to-char casts.
                int mix = low + sum ^ (low << 4)
                    + (char) (int) (key0 ^ 0x82521d3608fd4743L);
                int shifted = low >>> 5;
                char roundKey = key1;
                char mixedHigh;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) roundKey;
                  args[2] = shifted;
                  args[1] = mix;
                  args[0] = (int) high;
                  Object method = ReflectionCache.methods.get(-1727891620);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(13
                        - View.MeasureSpec.getSize(0), 1501 - View.resolveSizeAndState(0, 0, 0),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8));
                    byte nameSeed = (byte) 0;
                    byte nameOffset = (byte) (nameSeed - 1);
                    Object[] name = new Object[1];
                    buildName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methods.put(-1727891620,
                        method);
                  }
                  // The four-int helper returns the new high half from (old high, mix, low >>> 5,
                  // key1). The low half is then updated the same way from the new high half with
                  // key2 and key3, so each round changes both chars in turn.
                  mixedHigh = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break block;
                }
                pair[1] = mixedHigh;
                char lowAgain = pair[0];
                int mixAgain = mixedHigh + sum
                    ^ (mixedHigh << 4) + (char) (int) (key2 ^ 0x82521d3608fd4743L);
                int shiftedAgain = mixedHigh >>> 5;
                char roundKeyAgain = key3;
                char mixedLow;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) roundKeyAgain;
                  args[2] = shiftedAgain;
                  args[1] = mixAgain;
                  args[0] = (int) lowAgain;
                  Object method = ReflectionCache.methods.get(-1727891620);
                  if (method == null) {
                    int classLength = 13 - Color.red(0);
                    int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 1501;
                    float distance = PointF.length(0.0F, 0.0F);
                    Class owner = (Class) ReflectionCache.loadClass(classLength, classOffset,
                        (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                    byte nameSeed = (byte) 0;
                    byte nameOffset = (byte) (nameSeed - 1);
                    Object[] name = new Object[1];
                    buildName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                    method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methods.put(-1727891620,
                        method);
                  }
                  mixedLow = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break block;
                }
                pair[0] = mixedLow;
                sum -= 40503;
                round++;
                continue;
              }
              // After 16 rounds the pair is written back in place; the two-Object helper receiving
              // the cursor must then advance cursor.index, since nothing else in this loop does.
              chars[cursor.index] = pair[0];
              chars[cursor.index + 1] = pair[1];
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(632818852);
                if (method == null) {
                  int classLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 57;
                  float friction = ViewConfiguration.getScrollFriction();
                  Class owner = (Class) ReflectionCache.loadClass(classLength,
                      1544 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                      (char) Gravity.getAbsoluteGravity(0, 0));
                  // For NAME_SEED 49, 49 & 7 is 1, so buildName gets seed 1, offset -1 and length
                  // argument 0.
                  byte nameSeed = (byte) (NAME_SEED & 7);
                  byte nameOffset = (byte) -nameSeed;
                  Object[] name = new Object[1];
                  buildName(nameSeed, nameOffset, (byte) (nameOffset + 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
                // break leaves only the round loop; the outer while then starts the next pair,
                // with sum declared afresh at 58224.
                break;
              } catch (Throwable thrown) {
                error = thrown;
              }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // Only the first length decoded chars form the result; any trailing chars from the last
        // pair are dropped.
        out[0] = new String(chars, 0, length);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Sets the four 16-bit round keys: key0 and key2 feed the shifted terms, and key1 and key3 go
     * to the helper calls.
     */
    static void initKeys() {
      key3 = '\ua962';
      key0 = '\u28e7';
      key1 = '\u9c19';
      key2 = '\ub827';
    }

    // Builds a reflective member name from NAME_BYTES into out[0].
    private static void buildName(int seed, byte offset, byte length, Object[] out) {
      // Works like the outer buildName, but starts at 111 minus seed times 4 and emits length * 4
      // + 1 bytes. position is incremented before each write, so the first delta is read from
      // offset plus 5.
      int value = 111 - seed * 4;
      int last = length * 4;
      int position = offset + 4;
      byte[] source = NAME_BYTES;
      byte[] result = new byte[last + 1];
      int index;
      if (source == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        position++;
        result[index] = (byte) value;
        if (index == last) {
          out[0] = new String(result, 0);
          return;
        }
        index++;
        value += source[position];
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  static final class LayoutIdLookup {
    /**
     * Maps binding tags to layout ids for getLayoutId; a tag with no entry resolves to 0.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }
}
