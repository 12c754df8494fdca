/*
 * Implements the data-binding mapper for this package. It answers binder, layout-id and
 * binding-name lookups, and it lists three dependent mappers for data binding to consult. Binding
 * names come from BrStrings, whose static block decodes eleven entries at class load through
 * decryptInts and decryptChars, while decryptInto decodes error messages on demand. These decoders
 * fetch helper methods by reflection: each helper is resolved once through
 * ReflectionCache.loadClass and getMethod, then stored in ReflectionCache.methods under a fixed
 * integer key so later calls reuse it. The public methods and several decoders also step shared
 * static counters modulo 128, and some branches depend on the parity of the new value.
 */
package com.ixvaza.features.inventory.selectCategory;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import support.BlockCipher;
import protection.GridCipherState;
import support.ReflectionCache;
import o.StringDecodeState;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Passed as the base argument of the reflective call that writes the first character in
   * decryptInto. It is set once by initSeeds.
   */
  private static int stringBase;
  /**
   * Combined with start to find the table position in decryptInto, either through the reflective
   * index call or by xor with a long constant. It is set by initSeeds.
   */
  private static int seedA;
  private static short[] shortTable;
  /**
   * Passed with offset to the reflective call that yields the string length, and mixed into the
   * length when that length is derived from the tables. It is set by initSeeds.
   */
  private static int seedB;
  /**
   * Source of encoded characters for decryptInto. When it is non-null, bytes are read from it;
   * otherwise decryptInto reads from shortTable. initSeeds assigns it an empty array.
   */
  private static byte[] byteTable;
  /**
   * Running increments for decodeString. With key2 of 0, as at every call in this class, the
   * result is one byte long and this table is never read.
   */
  private static final byte[] padding = {};
  private static final int xorMask = 49;
  /**
   * stateCounter and stateIndex are stepped by fixed amounts modulo 128 inside decryptInto, so
   * they stay in 0..127. The parity of a new value picks a branch, as at the table-index step.
   */
  private static int stateCounter = 0;
  private static int stateIndex = 1;
  /**
   * phase and phaseAlt play the same role for the public mapper methods. Each call adds a constant
   * to one and stores the result modulo 128 in the other: for example, phase 0 plus 99 stores 99
   * in phaseAlt, which is odd.
   */
  private static int phase = 0;
  private static int phaseAlt = 1;
  /**
   * Binding ids that have a binder. SparseIntArray returns 0 for an absent key, so an id counts as
   * known only when its stored value is above zero.
   */
  private final static SparseIntArray validBrIds;

  // Decodes one obfuscated string into out[0].
  private static void decryptInto(short key, int offset, int length, byte xor, int start, Object[] out) {
    // Produces the string in two stages. First comes a length, obtained reflectively from offset
    // and seedB or, when that call returns -1, derived from byteTable or shortTable at start.
    // Then, if the length is positive, a reflective call writes the first character, and each
    // later character is built as the previous one plus ((encoded + key) ^ xor).
    try {
      int guard = 2 % 2;
      // Holds the read position, the running character count and the current and previous
      // characters, which are shared with the reflective first-character call.
      StringDecodeState state = new StringDecodeState();
      StringBuilder builder = new StringBuilder();
      int seedB1 = DataBinderMapperImpl.seedB;
      int value;
      try {
        Object[] args = new Object[2];
        args[1] = seedB1;
        args[0] = offset;
        // The helper Method is looked up in ReflectionCache.methods first. Only on a miss are its
        // class and name resolved and the result stored under the same key, so later calls skip
        // the lookup.
        Object cached = ReflectionCache.methods.get(-1932739849);
        if (cached == null) {
          // Each argument is a fixed number adjusted by a platform call whose result does not vary
          // for these inputs. For example, combineMeasuredStates(0, 0) is 0 and indexOf on an
          // empty string is -1.
          Class type = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 4,
              TextUtils.indexOf("", '0', 0) + 1637, (char) (TextUtils.getCapsMode("", 0, 0) + 30707));
          byte seedByte = (byte) 0;
          byte sizeByte = (byte) seedByte;
          Object[] names = new Object[1];
          decodeString(seedByte, sizeByte, (byte) sizeByte, names);
          cached = type.getMethod((String) names[0], int.class, int.class);
          ReflectionCache.methods.put(-1932739849, cached);
        }
        // The static helper is invoked with a null receiver. A result of -1 sends control to the
        // table-based derivation below.
        value = (Integer) ((Method) cached).invoke(null, args);
      } catch (Throwable ex) {
        // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
        // Rethrowing getCause() passes on the helper's own exception, and the throwable itself is
        // rethrown when there is no cause.
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }

      int notFound;
      // notFound also adds 1 to the read position computed further down, so the derived path
      // starts one slot higher than the reflective one.
      if (value == -1) {
        notFound = 1;
      } else {
        notFound = 0;
      }

      Throwable failure;
      // The labelled block lets each failing reflective call break out with failure set. One
      // shared unwrap-and-rethrow after the block then handles every error raised inside it.
      decode: {
        if (notFound != 0) {
          int step = stateIndex + 11;
          stateCounter = step % 128;
          int parity = step % 2;
          byte[] table = DataBinderMapperImpl.byteTable;
          // Each byte of byteTable is passed through a reflective int-to-byte helper into a fresh
          // array. The copy decides only whether the byte path is taken, because the reads below
          // use byteTable directly.
          if (table != null) {
            int tableLength = table.length;
            byte[] tableCopy = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              int next = stateCounter + 95;
              stateIndex = next % 128;
              int nextParity = next % 2;
              byte entry = table[i];
              byte decoded;
              try {
                Object[] args = {(int) entry};
                Object cached = ReflectionCache.methods.get(-553899606);
                if (cached == null) {
                  Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                      >> 16) + 20, 1303 - (android.os.Process.myTid() >> 22),
                      (char) (TextUtils.getTrimmedLength("") + 50760));
                  byte seedByte = (byte) 0;
                  byte sizeByte = (byte) seedByte;
                  Object[] names = new Object[1];
                  decodeString(seedByte, sizeByte, (byte) (sizeByte + 2), names);
                  cached = type.getMethod((String) names[0], int.class);
                  ReflectionCache.methods.put(-553899606, cached);
                }
                decoded = (Byte) ((Method) cached).invoke(null, args);
              } catch (Throwable ex) {
                failure = ex;
                break decode;
              }
              tableCopy[i] = decoded;
            }
            table = tableCopy;
          }

          // On the byte path, the index into byteTable comes from the reflective call on start and
          // seedA. The parity of stateCounter + 27 then picks between multiply-and-shift mixing
          // and xor-and-add mixing of the entry with seedB.
          if (table != null) {
            int branch = stateCounter + 27;
            stateIndex = branch % 128;
            int narrowed;
            if (branch % 2 == 0) {
              byte[] rawTable = DataBinderMapperImpl.byteTable;
              int seedA1 = seedA;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = seedA1;
                args[0] = start;
                Object cached = ReflectionCache.methods.get(-1932739849);
                if (cached == null) {
                  Class type = (Class) ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 4,
                      (ViewConfiguration.getScrollBarSize() >> 8) + 1636, (char) (30707 - Color.red(0)));
                  byte seedByte = (byte) 0;
                  byte sizeByte = (byte) seedByte;
                  Object[] names = new Object[1];
                  decodeString(seedByte, sizeByte, (byte) sizeByte, names);
                  cached = type.getMethod((String) names[0], int.class, int.class);
                  ReflectionCache.methods.put(-1932739849, cached);
                }
                tableIndex = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable ex) {
                failure = ex;
                break decode;
              }
              narrowed = (byte) (int) (rawTable[tableIndex] * 4097949222186856384L)
                  >> (int) (DataBinderMapperImpl.seedB - 4097949222186856384L);
            } else {
              byte[] rawTable = DataBinderMapperImpl.byteTable;
              int seedA1 = seedA;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = seedA1;
                args[0] = start;
                Object cached = ReflectionCache.methods.get(-1932739849);
                if (cached == null) {
                  Class type = (Class) ReflectionCache.loadClass(4
                      - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      1636 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      (char) (KeyEvent.normalizeMetaState(0) + 30707));
                  byte seedByte = (byte) 0;
                  byte sizeByte = (byte) seedByte;
                  Object[] names = new Object[1];
                  decodeString(seedByte, sizeByte, (byte) sizeByte, names);
                  cached = type.getMethod((String) names[0], int.class, int.class);
                  ReflectionCache.methods.put(-1932739849, cached);
                }
                tableIndex = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable ex) {
                failure = ex;
                break decode;
              }
              narrowed = (byte) (int) (rawTable[tableIndex] ^ 0x38ded71b10092fc0L)
                  + (int) (DataBinderMapperImpl.seedB ^ 0x38ded71b10092fc0L);
            }
            // Narrowing to a byte keeps the derived length in -128..127.
            value = (byte) narrowed;
          } else {
            // Without a byte table, the length comes from shortTable at start plus the masked
            // seedA, combined with the masked seedB and narrowed to a short.
            value = (short) ((short) (int) (shortTable[start
                + (int) (seedA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (DataBinderMapperImpl.seedB ^ 0x38ded71b10092fc0L));
          }
        }

        // A length of zero or less skips all decoding, so out[0] becomes the empty string.
        if (value > 0) {
          // Later characters are read backwards through state.index--, one slot per character
          // after the first. For example, a length of 3 reads the slot computed here and the one
          // below it.
          state.index = start + value - 2 + (int) (seedA ^ 0x38ded71b10092fc0L) + notFound;
          int base = stringBase;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = base;
            args[1] = length;
            args[0] = state;
            // The first character comes from the reflective helper, which receives the state,
            // length, stringBase and builder and returns the builder. The code then appends
            // state.current, so the new character arrives through the shared state.
            Object cached = ReflectionCache.methods.get(1461278001);
            if (cached == null) {
              Class type = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  989 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) Color.alpha(0));
              byte seedByte = (byte) 0;
              byte sizeByte = (byte) seedByte;
              Object[] names = new Object[1];
              decodeString(seedByte, sizeByte, (byte) (sizeByte + 1), names);
              cached = type.getMethod((String) names[0], Object.class, int.class, int.class, Object.class);
              ReflectionCache.methods.put(1461278001, cached);
            }
            appended = ((Method) cached).invoke(null, args);
          } catch (Throwable ex) {
            failure = ex;
            break decode;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          // The xored copy only tests whether byteTable is present; the loop below decodes from
          // byteTable itself.
          byte[] table = DataBinderMapperImpl.byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] tableCopy = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              tableCopy[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
            }
            table = tableCopy;
          }
          int useBytes = table != null ? 1 : 0;
          // count starts at 1 because the first character is already in the builder, so the loop
          // adds value - 1 more.
          state.count = 1;
          while (state.count < value) {
            if (useBytes != 0) {
              byte encoded = (byte) (int) (DataBinderMapperImpl.byteTable[state.index--] ^ 0x38ded71b10092fc0L);
              // Each character is the previous one plus a decoded delta, truncated to a char. With
              // previous 100, encoded 5, key -3 and xor 0, the new character is 100 + (2 ^ 0) =
              // 102.
              state.current = (char) (state.previous + ((byte) (encoded + key) ^ xor));
            } else {
              short encoded = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((short) (encoded + key) ^ xor));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }

        // On success the result is returned through out[0], and the method leaves before the
        // shared failure handling.
        out[0] = builder.toString();
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable ex) {
      // sneakyThrow rethrows the Throwable unchanged, so this method needs no throws clause.
      throw sneakyThrow(ex);
    }
  }

  /**
   * Maps a single root view to a binding. As built in the static initializer, validBrIds has no
   * entries, so the id check fails for every brId and the method returns null. If an id were
   * registered, a view without a tag would be rejected with a RuntimeException whose message
   * decryptInto decodes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int brId) {
    int guard = 2 % 2;
    if (DataBinderMapperImpl.validBrIds.get(brId) > 0) {
      int next = phase + 99;
      phaseAlt = next % 128;
      if (next % 2 == 0) {
        view.getTag();
        ((Object) null).hashCode();
        throw null;
      }
      if (view.getTag() == null) {
        // Each argument is a constant adjusted by a platform value. For example,
        // getMaximumFlingVelocity() >> 16 is 0 for any velocity below 65536.
        short key = (short) (-67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        int offset = ExpandableListView.getPackedPositionGroup(0L) - 60;
        int length = -869864659 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte xor = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        int start = -178788920 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out = new Object[1];
        decryptInto(key, offset, length, xor, start, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
    }
    // Steps phaseAlt by 93 into phase before returning null.
    int after = phaseAlt + 93;
    phase = after % 128;
    int parity = after % 2;
    return null;
  }

  /**
   * Array form of the lookup. With a non-null, non-empty array and a registered brId, it rejects a
   * first view that has no tag, in the same way as the single-view form. A null array skips all
   * checks and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int brId) {
    int guard = 2 % 2;
    if (views != null) {
      int next = phaseAlt + 125;
      phase = next % 128;
      if (next % 2 != 0) {
        int count = views.length;
        ((Object) null).hashCode();
        throw null;
      }
      if (views.length != 0 && DataBinderMapperImpl.validBrIds.get(brId) > 0) {
        int check = phaseAlt + 29;
        phase = check % 128;
        // Both arms of the conditional test the same thing, so the parity of check does not change
        // the outcome; it only updates phase.
        if (check % 2 != 0 ? views[0].getTag() == null : views[0].getTag() == null) {
          short key = (short) (-67 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
          float scrollFriction = ViewConfiguration.getScrollFriction();
          // The comparison chain is the signum of the scroll friction, giving -1, 0 or 1, so
          // offset is -60, -59 or -58 in turn.
          int offset = -59 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
          int length = (ViewConfiguration.getWindowTouchSlop() >> 8) - 869864659;
          byte xor = (byte) (-1 - TextUtils.indexOf("", '0', 0));
          float secondFriction = ViewConfiguration.getScrollFriction();
          // The same signum pattern: a positive friction gives start = 1 - 178788921 = -178788920.
          int start = (secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1) - 178788921;
          Object[] out = new Object[1];
          decryptInto(key, offset, length, xor, start, out);
          String message = ((String) out[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    // Steps phase by 89 into phaseAlt before returning null.
    int after = phase + 89;
    phaseAlt = after % 128;
    int parity = after % 2;
    return null;
  }

  /**
   * Maps a layout tag to its id through LayoutIds.nameToId and returns 0 when the tag is not
   * present.
   */
  @Override
  public int getLayoutId(String tag) {
    int guard = 2 % 2;
    int current = DataBinderMapperImpl.phase;
    int next = current + 101;
    phaseAlt = next % 128;
    int parity = next % 2;
    int layoutId = 0;
    // Both arms test tag == null. For a null tag the result is 1 when phase + 51 is even and 0
    // otherwise: phase 1 gives 52 and returns 1, while phase 0 gives 51 and returns 0.
    if (parity == 0 ? tag == null : tag == null) {
      current += 51;
      phaseAlt = current % 128;
      return current % 2 == 0 ? 1 : layoutId;
    }
    // nameToId is created empty in the static block of LayoutIds, so a non-null tag finds no entry
    // here and the method returns 0.
    Integer id = LayoutIds.nameToId.get(tag);
    if (id != null) {
      int step = phaseAlt + 113;
      DataBinderMapperImpl.phase = step % 128;
      int stepParity = step % 2;
      layoutId = id.intValue();
    }
    return layoutId;
  }

  /**
   * Looks up a binding name decoded when BrStrings loads. SparseArray.get returns null for any id
   * outside the stored keys 0 through 10.
   */
  @Override
  public String convertBrIdToString(int brId) {
    int guard = 2 % 2;
    int next = phase + 47;
    phaseAlt = next % 128;
    int parity = next % 2;
    String name = BrStrings.strings.get(brId);
    if (parity == 0) {
      int unreachable = 84 / 0;
    }

    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int guard = 2 % 2;
    // Builds a new list on each call. Capacity 3 matches the base-adapters mapper and the utils
    // and viewutils mappers added, so data binding also consults those modules' bindings.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(3);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.ixvaza.utils.DataBinderMapperImpl());
    dependencies.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int next = phase + 69;
    phaseAlt = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }

    return dependencies;
  }

  // Builds a reflective method name from the padding table.
  private static void decodeString(short key, short key2, short key3, Object[] out) {
    // Builds a byte string of length 1 - key2 * 4. The first byte comes from key3, and each later
    // byte adds padding[position] to the running value, with position starting at 4 - key * 3.
    // With key2 of 0, the loop writes one byte and returns before reading padding.
    int position = 4 - key * 3;
    int value = key3 + 104;
    int size = 1 - key2 * 4;
    byte[] pad = padding;
    byte[] result = new byte[size];
    int index = 0;
    // The null branch shifts the starting value by position and advances position once. padding is
    // a non-null constant, so this branch is not taken as the fields stand.
    if (pad == null) {
      value = position + value;
      position = position + 1;
      index = 0;
    }

    while (true) {
      int next = index + 1;
      result[index] = (byte) value;
      if (next == size) {
        // new String(byte[], int hibyte) builds each char from one byte, with hibyte, here 0, as
        // the upper 8 bits.
        out[0] = new String(result, 0);
        return;
      }
      value = value + pad[position];
      position = position + 1;
      index = next;
    }
  }

  /**
   * Holds the binding names keyed by id and the two decoders that produce them. Its static
   * initializer runs initTables first because both decoders read intTable, charTable and keyChar.
   */
  static final class BrStrings {
    /**
     * Passed through the reflective char helper in decryptChars to obtain the grid width.
     */
    private static char keyChar;
    /**
     * Grid of characters that decryptChars indexes as row * width + column, after each entry
     * passes through a reflective helper.
     */
    private static char[] charTable;
    /**
     * Round keys for decryptInts. A processed copy is reversed before and after each block, and
     * entries 16 and 17 are xored into the output halves.
     */
    private static int[] intTable;
    /**
     * Supplies the start and span arguments at each decodeBytes call, and the values decodeBytes
     * subtracts for each extra byte.
     */
    private static final byte[] padding = {};
    /**
     * Masked with 0xe at the grid-column call in decryptChars, where 151 & 0xe gives the seed 6
     * passed to decodeBytes.
     */
    private static final int xorMask = 151;
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    /**
     * offsetA and offsetB are stepped once, at the end of the static initializer: 0 + 1 stores 1
     * in offsetB.
     */
    private static int offsetA = 0;
    private static int offsetB = 1;
    /**
     * Filled once during class initialization and read by convertBrIdToString.
     */
    static final SparseArray<String> strings;

    static {
      // initTables must run before any decoder so the tables exist when decryptInts and
      // decryptChars copy them.
      initTables();
      strings = new SparseArray<>(11);
      // Each entry's length is a small constant adjusted by a platform call. Color.argb(0, 0, 0,
      // 0) is 0, so length0 is 4, and two ints yield four chars, all of which are kept.
      int length0 = 4 - Color.argb(0, 0, 0, 0);
      int[] data0 = {-981337484, -1568654886};
      Object[] name0 = new Object[1];
      decryptInts(length0, data0, name0);
      strings.put(0, ((String) name0[0]).intern());
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      // getPackedPositionForChild(0, 0) is negative because the child flag sits in the sign bit.
      // The signum chain therefore gives -1, and length1 is 10 - (-1) = 11.
      int length1 = 10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      // decryptChars takes the encoded characters, the number to produce and an xor byte that is
      // subtracted from characters not handled through the grid.
      char[] data1 = {};
      byte xor1 = (byte) (57 - TextUtils.getOffsetBefore("", 0));
      Object[] name1 = new Object[1];
      decryptChars(length1, data1, xor1, name1);
      strings.put(1, ((String) name1[0]).intern());
      int length2 = Gravity.getAbsoluteGravity(0, 0) + 11;
      int[] data2 = {};
      Object[] name2 = new Object[1];
      decryptInts(length2, data2, name2);
      strings.put(2, ((String) name2[0]).intern());
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // A positive scroll friction gives length3 = 1 + 7 = 8.
      int length3 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7;
      char[] data3 = {};
      byte xor3 = (byte) (87 - TextUtils.indexOf("", "", 0, 0));
      Object[] name3 = new Object[1];
      decryptChars(length3, data3, xor3, name3);
      strings.put(3, ((String) name3[0]).intern());
      int length4 = 13 - ImageFormat.getBitsPerPixel(0);
      char[] data4 = {};
      byte xor4 = (byte) (71 - (ViewConfiguration.getTouchSlop() >> 8));
      Object[] name4 = new Object[1];
      decryptChars(length4, data4, xor4, name4);
      strings.put(4, ((String) name4[0]).intern());
      int length5 = 8 - ExpandableListView.getPackedPositionType(0L);
      char[] data5 = {};
      byte xor5 = (byte) (83 - (ViewConfiguration.getWindowTouchSlop() >> 8));
      Object[] name5 = new Object[1];
      decryptChars(length5, data5, xor5, name5);
      strings.put(5, ((String) name5[0]).intern());
      int length6 = 4 - Color.argb(0, 0, 0, 0);
      int[] data6 = {-1057407439, 666790192};
      Object[] name6 = new Object[1];
      decryptInts(length6, data6, name6);
      strings.put(6, ((String) name6[0]).intern());
      // getThreadPriority(0) returns the current thread's priority in -20..19. Adding 20 and
      // shifting right by 6 gives 0, so length7 is 5, taken from the eight chars that four ints
      // supply.
      int length7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
      int[] data7 = {-2042715807, -1902913742, -196571162, 1335324499};
      Object[] name7 = new Object[1];
      decryptInts(length7, data7, name7);
      strings.put(7, ((String) name7[0]).intern());
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // A positive timeout gives length8 = 11 - 1 = 10.
      int length8 = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      int[] data8 = {};
      Object[] name8 = new Object[1];
      decryptInts(length8, data8, name8);
      strings.put(8, ((String) name8[0]).intern());
      int length9 = (KeyEvent.getMaxKeyCode() >> 16) + 12;
      int[] data9 = {};
      Object[] name9 = new Object[1];
      decryptInts(length9, data9, name9);
      strings.put(9, ((String) name9[0]).intern());
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      // elapsedRealtimeNanos is positive on a running device, so length10 is 6 - 1 = 5.
      int length10 = 6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      int[] data10 = {};
      Object[] name10 = new Object[1];
      decryptInts(length10, data10, name10);
      strings.put(10, ((String) name10[0]).intern());
      // Steps offsetA into offsetB after all eleven names are stored.
      int next = offsetA + 1;
      offsetB = next % 128;
      int parity = next % 2;
    }

    // Decodes a string stored as 32-bit blocks with a Feistel-style cipher.
    private static void decryptInts(int count, int[] input, Object[] out) {
      // Runs a 16-round Feistel-style network over the input, two ints at a time. Each pair splits
      // into four 16-bit chars, which are recombined into left and right halves and passed through
      // the rounds. The four output chars are written at cipher.index * 2. The result holds two
      // chars per input int, and out[0] keeps the first count of them.
      try {
        int n = 2 % 2;
        // Carries the left and right halves and the block index between this loop and the
        // reflective helpers.
        BlockCipher cipher = new BlockCipher();
        char[] chars = new char[4];
        char[] result = new char[input.length * 2];
        // Each intTable entry passes through a reflective int helper into a copy. The length of
        // that copy sets the size of the key array.
        int[] table = BrStrings.intTable;
        Throwable failure;
        decode: {
          if (table != null) {
            int tableLen = table.length;
            int[] tableCopy = new int[tableLen];
            for (int i = 0; i < tableLen; i++) {
              int val = table[i];
              int decoded;
              try {
                Object[] args = {val};
                Object cached = ReflectionCache.methods.get(-1936319349);
                if (cached == null) {
                  double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class type = (Class) ReflectionCache.loadClass(4
                      - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                      AndroidCharacter.getMirror('0') + 1564,
                      (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65419));
                  byte padByte = (byte) padding[0];
                  Object[] names = new Object[1];
                  decodeBytes((byte) 12, padByte, (byte) padByte, names);
                  cached = type.getMethod((String) names[0], int.class);
                  ReflectionCache.methods.put(-1936319349, cached);
                }
                decoded = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              tableCopy[i] = decoded;
            }
            table = tableCopy;
          }
          int tableLength = table.length;
          int[] keys = new int[tableLength];
          // A second pass over intTable produces the keys actually used. A failure here is
          // unwrapped and rethrown at once rather than through the shared failure path.
          int[] source = BrStrings.intTable;
          if (source != null) {
            int base = stateIndex;
            int step = base + 61;
            stateCounter = step % 128;
            int parity = step % 2;
            int sourceLength = source.length;
            int[] sourceCopy = new int[sourceLength];
            int secondStep = base + 11;
            stateCounter = secondStep % 128;
            int secondParity = secondStep % 2;
            for (int i = 0; i < sourceLength; i++) {
              int next = stateIndex + 73;
              stateCounter = next % 128;
              int nextParity = next % 2;
              int val = source[i];
              int decoded;
              try {
                Object[] args = {val};
                Object cached = ReflectionCache.methods.get(-1936319349);
                if (cached == null) {
                  int classSize = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
                  int classOffset = TextUtils.indexOf("", "") + 1612;
                  float zeroLength = PointF.length(0.0F, 0.0F);
                  Class type = (Class) ReflectionCache.loadClass(classSize, classOffset,
                      (char) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 65419));
                  byte padByte = (byte) padding[0];
                  Object[] names = new Object[1];
                  decodeBytes((byte) 12, padByte, (byte) padByte, names);
                  cached = type.getMethod((String) names[0], int.class);
                  ReflectionCache.methods.put(-1936319349, cached);
                }
                decoded = (Integer) ((Method) cached).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              sourceCopy[i] = decoded;
            }
            source = sourceCopy;
          }
          // Copies tableLength processed keys into keys. Both arrays derive from intTable, so
          // their lengths agree.
          System.arraycopy(source, 0, keys, 0, tableLength);
          cipher.index = 0;
          blocks: while (true) {
            if (cipher.index < input.length) {
              // Each int is split into its high and low 16 bits, and the halves are rebuilt as
              // (high << 16) + low.
              chars[0] = (char) (input[cipher.index] >> 16);
              chars[1] = (char) input[cipher.index];
              chars[2] = (char) (input[cipher.index + 1] >> 16);
              chars[3] = (char) input[cipher.index + 1];
              cipher.left = (chars[0] << 16) + chars[1];
              cipher.right = (chars[2] << 16) + chars[3];
              // The key order is reversed before the rounds and reversed again at the end of the
              // block, so every block starts from the same order.
              BlockCipher.reverseKeys(keys);
              int round = 0;
              // Each round xors the left half with the round key, mixes it with BlockCipher.mix
              // and passes the result to the reflective round helper. The old right half becomes
              // the new left, and the helper's output becomes the new right.
              while (round < 16) {
                int next = stateCounter + 19;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                  cipher.left ^= keys[round];
                  int mixed = BlockCipher.mix(cipher.left);
                  int output;
                  try {
                    Object[] args = new Object[4];
                    args[3] = cipher;
                    args[2] = cipher;
                    args[1] = mixed;
                    args[0] = cipher;
                    Object cached = ReflectionCache.methods.get(1613117724);
                    if (cached == null) {
                      int classSize = MotionEvent.axisFromString("") + 5;
                      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                      Class type = (Class) ReflectionCache.loadClass(classSize,
                          1613 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                          (char) (TextUtils.getOffsetAfter("", 0) + 65419));
                      byte padByte = (byte) padding[0];
                      Object[] names = new Object[1];
                      decodeBytes((byte) 11, padByte, (byte) padByte, names);
                      cached = type.getMethod((String) names[0], Object.class, int.class, Object.class,
                          Object.class);
                      ReflectionCache.methods.put(1613117724, cached);
                    }
                    output = (Integer) ((Method) cached).invoke(null, args);
                  } catch (Throwable t) {
                    failure = t;
                    break blocks;
                  }
                  cipher.left = cipher.right;
                  cipher.right = output;
                  round += 35;
                  continue;
                }
                cipher.left ^= keys[round];
                int mixed = BlockCipher.mix(cipher.left);
                int output;
                try {
                  Object[] args = new Object[4];
                  args[3] = cipher;
                  args[2] = cipher;
                  args[1] = mixed;
                  args[0] = cipher;
                  Object cached = ReflectionCache.methods.get(1613117724);
                  if (cached == null) {
                    Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 4,
                        1612 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (65419 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                    byte padByte = (byte) padding[0];
                    Object[] names = new Object[1];
                    decodeBytes((byte) 11, padByte, (byte) padByte, names);
                    cached = type.getMethod((String) names[0], Object.class, int.class, Object.class,
                        Object.class);
                    ReflectionCache.methods.put(1613117724, cached);
                  }
                  output = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break blocks;
                }
                cipher.left = cipher.right;
                cipher.right = output;
                round++;
              }
              // After the rounds the halves are swapped once more and xored with keys[16] and
              // keys[17], so the key array needs at least 18 entries.
              int swap = cipher.left;
              cipher.left = cipher.right;
              cipher.right = swap;
              cipher.right ^= keys[16];
              cipher.left ^= keys[17];
              int leftCopy = cipher.left;
              int rightCopy = cipher.right;
              // The unsigned shift >>> keeps the high 16 bits free of sign extension when the
              // halves are split back into chars.
              chars[0] = (char) (cipher.left >>> 16);
              chars[1] = (char) cipher.left;
              chars[2] = (char) (cipher.right >>> 16);
              chars[3] = (char) cipher.right;
              BlockCipher.reverseKeys(keys);
              result[cipher.index * 2] = chars[0];
              result[cipher.index * 2 + 1] = chars[1];
              result[cipher.index * 2 + 2] = chars[2];
              result[cipher.index * 2 + 3] = chars[3];
              // cipher.index changes nowhere else in this loop, so a block moves on only through
              // this reflective call, which receives the cipher state as both arguments. The
              // continue then re-tests cipher.index < input.length.
              try {
                Object[] args = {cipher, cipher};
                Object cached = ReflectionCache.methods.get(-1698675553);
                if (cached == null) {
                  int classSize = (KeyEvent.getMaxKeyCode() >> 16) + 30;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class type = (Class) ReflectionCache.loadClass(classSize,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 904,
                      (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  byte padByte = (byte) padding[0];
                  Object[] names = new Object[1];
                  decodeBytes((byte) 14, padByte, (byte) padByte, names);
                  cached = type.getMethod((String) names[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1698675553, cached);
                }
                ((Method) cached).invoke(null, args);
                continue;
              } catch (Throwable t) {
                failure = t;
                break;
              }
            }
            // Chars past count are dropped, since count may be smaller than the two chars produced
            // per int.
            out[0] = new String(result, 0, count);
            return;
          }
        }
        // Failures recorded by the labelled breaks are unwrapped here in the same way as in
        // decryptInto.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable ex) {
        throw sneakyThrow(ex);
      }
    }

    // Decodes a string stored as character pairs looked up in a grid table.
    private static void decryptChars(int count, char[] input, byte xor, Object[] out) {
      // Decodes count characters from input in pairs on a grid whose width is derived from
      // keyChar. Equal pairs and an odd final character are only shifted down by xor. Pairs in one
      // row move one column left, and pairs in different rows and columns swap columns. Pairs
      // matched by the reflective column test get their first index from a second helper. Every
      // output character is finally xored with 0x359a.
      try {
        int n = 2 % 2;
        GridCipherState state = new GridCipherState();
        char[] table = charTable;
        Throwable failure;
        decode: {
          // charTable is passed character by character through a reflective char helper into a
          // copy, which becomes the grid used for the lookups below. Both parity branches call the
          // same helper.
          if (table != null) {
            int step = stateIndex + 59;
            stateCounter = step % 128;
            int parity = step % 2;
            int tableLen = table.length;
            char[] tableCopy = new char[tableLen];
            int i = 0;
            while (i < tableLen) {
              int next = stateIndex + 115;
              stateCounter = next % 128;
              if (next % 2 != 0) {
                char entry = table[i];
                char decoded;
                try {
                  Object[] args = {(int) entry};
                  Object cached = ReflectionCache.methods.get(-575367556);
                  if (cached == null) {
                    Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                        >> 16) + 18, 1285 - Gravity.getAbsoluteGravity(0, 0),
                        (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7695));
                    byte padByte = (byte) padding[0];
                    byte padCopy = (byte) padByte;
                    Object[] names = new Object[1];
                    decodeBytes(padByte, padCopy, (byte) padCopy, names);
                    cached = type.getMethod((String) names[0], int.class);
                    ReflectionCache.methods.put(-575367556, cached);
                  }
                  decoded = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break decode;
                }
                tableCopy[i] = decoded;
                continue;
              }
              char entry = table[i];
              char decoded;
              try {
                Object[] args = {(int) entry};
                Object cached = ReflectionCache.methods.get(-575367556);
                if (cached == null) {
                  int classSize = 17 - android.os.Process.getGidForName("");
                  int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1286;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class type = (Class) ReflectionCache.loadClass(classSize, classOffset,
                      (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7695));
                  byte padByte = (byte) padding[0];
                  byte padCopy = (byte) padByte;
                  Object[] names = new Object[1];
                  decodeBytes(padByte, padCopy, (byte) padCopy, names);
                  cached = type.getMethod((String) names[0], int.class);
                  ReflectionCache.methods.put(-575367556, cached);
                }
                decoded = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              tableCopy[i] = decoded;
              i++;
            }
            int after = stateCounter + 79;
            stateIndex = after % 128;
            int afterParity = after % 2;
            table = tableCopy;
          }
          // The grid width is keyChar passed through the same char helper.
          char keyLocal = BrStrings.keyChar;
          char width;
          try {
            Object[] args = {(int) keyLocal};
            Object cached = ReflectionCache.methods.get(-575367556);
            if (cached == null) {
              Class type = (Class) ReflectionCache.loadClass(18
                  - (ViewConfiguration.getLongPressTimeout() >> 16),
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1285,
                  (char) (7695 - TextUtils.indexOf("", "", 0, 0)));
              byte padByte = (byte) padding[0];
              byte padCopy = (byte) padByte;
              Object[] names = new Object[1];
              decodeBytes(padByte, padCopy, (byte) padCopy, names);
              cached = type.getMethod((String) names[0], int.class);
              ReflectionCache.methods.put(-575367556, cached);
            }
            width = (Character) ((Method) cached).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break decode;
          }
          char[] tempResult = new char[count];
          int pairLength;
          // With an odd count the last character has no partner, so it is decoded alone by
          // subtracting xor. For example, count 5 decodes input[4] here and the pairs (0, 1) and
          // (2, 3) below.
          if (count % 2 != 0) {
            pairLength = count - 1;
            tempResult[pairLength] = (char) (input[pairLength] - xor);
          } else {
            pairLength = count;
          }
          if (pairLength > 1) {
            int next = stateCounter + 17;
            stateIndex = next % 128;
            int parity = next % 2;
            state.index = 0;
            while (state.index < pairLength) {
              state.first = input[state.index];
              state.second = input[state.index + 1];
              // Equal characters are not looked up on the grid; both are shifted down by xor.
              if (state.first == state.second) {
                tempResult[state.index] = (char) (state.first - xor);
                tempResult[state.index + 1] = (char) (state.second - xor);
              } else {
                int column;
                try {
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) width;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) width;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) width;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  // The helper receives the state and width and returns a column that is compared
                  // with state.secondColumn. The row and column fields of state are read after
                  // this call, and nothing in this method sets them.
                  Object cached = ReflectionCache.methods.get(33825412);
                  if (cached == null) {
                    int classSize = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class type = (Class) ReflectionCache.loadClass(classSize,
                        1613 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (65419 - TextUtils.getOffsetBefore("", 0)));
                    byte maskByte = (byte) (xorMask & 0xe);
                    byte padByte = (byte) padding[0];
                    Object[] names = new Object[1];
                    decodeBytes(maskByte, padByte, (byte) padByte, names);
                    cached = type.getMethod((String) names[0], Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class);
                    ReflectionCache.methods.put(33825412, cached);
                  }
                  column = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break decode;
                }
                // When the returned column equals secondColumn, a second helper supplies the first
                // character's grid index, while the second index is computed directly as secondRow
                // * width + secondColumn.
                if (column == state.secondColumn) {
                  int step = stateIndex + 77;
                  stateCounter = step % 128;
                  int stepParity = step % 2;
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) width;
                    args[8] = state;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methods.get(1801869758);
                    if (cached == null) {
                      cached = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                          >> 16) + 17, 38 - TextUtils.getTrimmedLength(""),
                          (char) (12036 - TextUtils.indexOf("", "", 0, 0))))
                          .getMethod("", Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class);
                      ReflectionCache.methods.put(1801869758, cached);
                    }
                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                  } catch (Throwable t) {
                    failure = t;
                    break decode;
                  }
                  int secondIndex = state.secondRow * width + state.secondColumn;
                  tempResult[state.index] = table[firstIndex];
                  tempResult[state.index + 1] = table[secondIndex];
                } else if (state.firstRow == state.secondRow) {
                  state.firstColumn = (state.firstColumn + width - 1) % width;
                  state.secondColumn = (state.secondColumn + width - 1) % width;
                  int firstIndex = state.firstRow * width + state.firstColumn;
                  int secondIndex = state.secondRow * width + state.secondColumn;
                  tempResult[state.index] = table[firstIndex];
                  tempResult[state.index + 1] = table[secondIndex];
                } else {
                  int firstIndex = state.firstRow * width + state.secondColumn;
                  int secondIndex = state.secondRow * width + state.firstColumn;
                  tempResult[state.index] = table[firstIndex];
                  tempResult[state.index + 1] = table[secondIndex];
                }
              }
              state.index += 2;
            }
          }
          // The final xor applies to every output character, including those shifted only by xor.
          for (int i = 0; i < count; i++) {
            tempResult[i] ^= 0x359a;
          }
          out[0] = new String(tempResult);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable ex) {
        throw sneakyThrow(ex);
      }
    }

    /**
     * Assigns the key tables that decryptInts and decryptChars read. The static initializer of
     * BrStrings calls it before decoding anything.
     */
    static void initTables() {
      intTable = new int[]{
      };
      keyChar = '\u50bd';
      charTable = new char[]{
      };
    }

    // Builds a reflective method name from the padding table.
    private static void decodeBytes(short seed, int start, int span, Object[] out) {
      // Works like decodeString but with subtraction. The result has 1 - 2 * span bytes, the first
      // taken from seed and each later one made by subtracting padding[index], with index starting
      // at start * 3 + 4.
      int doubled = span * 2;
      int value = seed + 103;
      byte[] pad = padding;
      int index = start * 3 + 4;
      byte[] result = new byte[1 - doubled];
      int last = 0 - doubled;
      int written = -1;
      if (pad == null) {
        value = -value + index;
        index++;
        written = -1;
      }
      while (true) {
        written++;
        result[written] = (byte) value;
        // written counts up from 0, and the loop stops once it reaches -2 * span, the last slot of
        // result.
        if (written == last) {
          out[0] = new String(result, 0);
          return;
        }
        value = -pad[index] + value;
        index++;
      }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // The cast to T is unchecked and erased, so the throwable is rethrown as it is. The declared
      // RuntimeException return type lets callers write throw sneakyThrow(ex) so that the compiler
      // sees the path end.
      throw (T) throwable;
    }
  }

  /**
   * Tag-to-layout-id map read by getLayoutId. Its static block creates the map empty.
   */
  static final class LayoutIds {
    static final HashMap<String, Integer> nameToId;

    static {
      nameToId = new HashMap<String, Integer>(0);
    }
  }

  /**
   * Assigns the seeds, byte table and string base used by decryptInto. The class's static
   * initializer runs it first, so these values are set before any message is decoded.
   */
  static void initSeeds() {
    seedA = 446772728;
    seedB = 269037456;
    byteTable = new byte[]{
    };
    stringBase = 600849033;
  }

  static {
    // initSeeds runs before validBrIds is created. The closing step moves phaseAlt + 9 into phase:
    // 1 + 9 gives 10.
    initSeeds();
    SparseIntArray array = new SparseIntArray(0);
    validBrIds = array;
    int next = phaseAlt;
    int i = next + 9;
    phase = i % 128;
    int i1 = i % 2;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // Used by decryptInto in the same way that BrStrings uses its own copy.
    throw (T) throwable;
  }
}
