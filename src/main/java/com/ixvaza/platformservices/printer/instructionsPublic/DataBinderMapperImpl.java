/*
 * Supplies the data-binding framework with this module's mapper: a layout-tag lookup, a
 * binding-id-to-name lookup, and the list of other modules' mappers to consult. Both getDataBinder
 * overloads check the layout id against an internal table and return null; they throw only when a
 * matched layout's root view has no tag, with the message built by decodeString. Tables are filled
 * in static initializers: the outer initializer sets cipherKeys before its layout table, and
 * InnerBrLookup's initializer calls initKeys before decoding its entries through decodeDelta and
 * decodeChars. Every decoder resolves helper methods reflectively through ReflectionCache, storing
 * each Method under a fixed int key so the lookup runs only on a cache miss, and rethrows a
 * helper's own exception in place of the reflective wrapper.
 */
package com.ixvaza.platformservices.printer.instructionsPublic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import support.BlockCipherState;
import support.CharCipherState;
import decoding.DeltaDecoderState;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key table set by initCipherKeys and read twice by decodeString; each element goes through a
   * reflected int-to-int helper before use, so the raw values are never used as subkeys directly.
   */
  private static int[] cipherKeys;

  /**
   * Byte table that the outer decodeName walks, subtracting one entry per output byte, to assemble
   * reflected method names.
   */
  private static final byte[] NAME_BYTES = {};

  /**
   * Base from which decodeString derives the three decodeName arguments for each reflected lookup,
   * by small offsets such as NAME_SEED - 2 and seed - 3.
   */
  private static final int NAME_SEED = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so both getDataBinder overloads treat only a
   * value above 0 as a known layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // Must run before anything can call decodeString, because decodeString reads cipherKeys;
    // placing it first in the static block fixes that order.
    initCipherKeys();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  }

  /**
   * An unknown layout id yields 0 and returns null at once; a known id whose view has a null tag
   * throws, and a known id with a tag still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // the exception message is stored encoded
        Object[] message = new Object[1];
        // The first argument is the count of deciphered chars kept for the message;
        // getPackedPositionType(0L) is the group type 0, so 20 chars are kept.
        decodeString(20 - ExpandableListView.getPackedPositionType(0L), new int[]{}, message);
        // intern hands back the canonical String instance for the message text.
        throw new RuntimeException(((String) message[0]).intern());
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before any lookup; otherwise only the first view's tag
   * decides whether to throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // the exception message is stored encoded
        Object[] message = new Object[1];
        // Thread priorities lie in -20..19, so adding 20 gives 0..39 and the shift by 6 yields 0,
        // keeping the same 20-char length as the single-view overload.
        decodeString(20 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new int[]{}, message);
        throw new RuntimeException(((String) message[0]).intern());
      }
    }
    return null;
  }

  /**
   * A null tag maps to 0 without touching the map, and 0 is also returned for any tag the map does
   * not hold.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag cannot raise a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a missing key, so any id not among the decoded entries 0..10
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds fresh mapper instances on every call; the list is sized for the four dependency mappers
   * added below, which the framework asks in turn about layouts and ids this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    return result;
  }

  // Deciphers pairs of ints with a 16-round block cipher and keeps the first length chars.
  private static void decodeString(int length, int[] encoded, Object[] out) {
    // Any Throwable, checked ones included, leaves through rethrow unchanged rather than wrapped.
    try {
      BlockCipherState state = new BlockCipherState();
      char[] block = new char[4];
      char[] decoded = new char[encoded.length * 2];
      // First pass: each key is replaced by what the reflected int helper returns for it; a null
      // cipherKeys skips the pass and keeps the reference as is.
      int[] keys = cipherKeys;
      if (keys != null) {
        int[] unmasked = new int[keys.length];
        for (int k = 0; k < keys.length; k++) {
          try {
            Object[] args = {keys[k]};
            // Looking in the cache first means loadClass, decodeName and getMethod run only on the
            // first call; later calls reuse the stored Method.
            Object method = ReflectionCache.methodCache.get(-1936319349);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4,
                  -16775604 - Color.rgb(0, 0, 0),
                  (char) (65419 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
              byte seed = (byte) NAME_SEED;
              Object[] name = new Object[1];
              decodeName((byte) (NAME_SEED - 2), seed, (byte) (seed - 3), name);
              method = owner.getMethod((String) name[0], int.class);
              ReflectionCache.methodCache.put(-1936319349, method);
            }
            // The null receiver means the resolved helper is static; its Integer result is unboxed
            // into the unmasked slot.
            unmasked[k] = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is rethrown to surface the helper's own failure; a lookup or access failure has no
            // cause and is rethrown itself.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        keys = unmasked;
      }
      // subkeys takes its length from the unmasked keys, and the second pass below repeats the
      // same unmasking on a fresh read of cipherKeys to fill it.
      int[] subkeys = new int[keys.length];
      int[] source = cipherKeys;
      if (source != null) {
        int[] unmasked = new int[source.length];
        for (int k = 0; k < source.length; k++) {
          try {
            Object[] args = {source[k]};
            Object method = ReflectionCache.methodCache.get(-1936319349);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(4 - (ViewConfiguration.getTouchSlop() >> 8),
                  TextUtils.getOffsetBefore("", 0) + 1612,
                  (char) (65419 - TextUtils.indexOf("", "")));
              byte seed = (byte) NAME_SEED;
              Object[] name = new Object[1];
              decodeName((byte) (NAME_SEED - 2), seed, (byte) (seed - 3), name);
              method = owner.getMethod((String) name[0], int.class);
              ReflectionCache.methodCache.put(-1936319349, method);
            }
            unmasked[k] = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        source = unmasked;
      }
      // Copies keys.length entries, so both passes must produce arrays of the same length or
      // arraycopy throws.
      System.arraycopy(source, 0, subkeys, 0, keys.length);
      // state.index is advanced by the reflected call at the end of each block
      state.index = 0;
      while (state.index < encoded.length) {
        // Each int is split into a high and a low 16-bit char; for example 0x00410042 gives 0x0041
        // and 0x0042.
        block[0] = (char) (encoded[state.index] >> 16);
        block[1] = (char) encoded[state.index];
        block[2] = (char) (encoded[state.index + 1] >> 16);
        block[3] = (char) encoded[state.index + 1];
        // The halves are rejoined into 32-bit left and right words; block entries are chars, so no
        // sign extension creeps in.
        state.left = (block[0] << 16) + block[1];
        state.right = (block[2] << 16) + block[3];
        BlockCipherState.swapKeyOrder(subkeys);
        // Rounds consume subkeys[0] to subkeys[15], and subkeys[16] and [17] are applied after the
        // loop, so at least 18 subkeys are needed.
        for (int step = 0; step < 16; step++) {
          // Feistel-style round: left is keyed and mixed, the reflected helper combines that with
          // the state into the next right word, and the old right becomes the new left.
          state.left ^= subkeys[step];
          int mixed = BlockCipherState.mix(state.left);
          int next;
          try {
            Object[] args = {state, mixed, state, state};
            Object method = ReflectionCache.methodCache.get(1613117724);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(3 - android.os.Process.getGidForName(""),
                  KeyEvent.keyCodeFromString("") + 1612,
                  (char) (View.combineMeasuredStates(0, 0) + 65419));
              byte first = (byte) (NAME_SEED - 2);
              byte second = (byte) (first + 3);
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second - 4), name);
              method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
              ReflectionCache.methodCache.put(1613117724, method);
            }
            next = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          state.left = state.right;
          state.right = next;
        }
        // Exchanging left and right after the last round undoes that round's exchange, as this
        // round structure expects.
        int swap = state.left;
        state.left = state.right;
        state.right = swap;
        state.right ^= subkeys[16];
        state.left ^= subkeys[17];
        // The unsigned shift keeps the sign bit out of the high char; the char cast then keeps 16
        // bits.
        block[0] = (char) (state.left >>> 16);
        block[1] = (char) state.left;
        block[2] = (char) (state.right >>> 16);
        block[3] = (char) state.right;
        BlockCipherState.swapKeyOrder(subkeys);
        // With state.index counting ints and each block using two ints, the block starting at int
        // 2n writes chars 4n to 4n+3, so blocks fill decoded without overlap.
        decoded[state.index * 2] = block[0];
        decoded[state.index * 2 + 1] = block[1];
        decoded[state.index * 2 + 2] = block[2];
        decoded[state.index * 2 + 3] = block[3];
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methodCache.get(-1698675553);
          if (method == null) {
            int classLength = 30 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int classOffset = 905 - TextUtils.getOffsetBefore("", 0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classLength, classOffset,
                (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
            byte seed = (byte) (NAME_SEED - 2);
            Object[] name = new Object[1];
            decodeName(seed, seed, (byte) (seed - 1), name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1698675553, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Only the first length chars form the result; any further deciphered chars are dropped.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Called from the outer static initializer before the layout table is built.
   */
  static void initCipherKeys() {
    cipherKeys = new int[]{};
  }

  // Builds a reflected member name from NAME_BYTES.
  private static void decodeName(short length, int base, byte start, Object[] out) {
    // Output holds length * 2 + 1 bytes: the first is 117 - base, and each later one is the
    // previous minus the next table entry, read from start + 5 onward because position is
    // incremented before each use.
    int last = length * 2;
    byte[] source = NAME_BYTES;
    int position = start + 4;
    int value = 117 - base;
    byte[] result = new byte[last + 1];
    int i = 0;
    // A null table replaces the starting value with last minus that value.
    if (source == null) {
      value = -value + last;
    }
    while (true) {
      position++;
      result[i] = (byte) value;
      if (i == last) {
        // The String(byte[], int) constructor forms each char as the high byte (here 0) shifted
        // left 8 and joined with the byte, so every byte becomes a char from 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      i++;
      value = -source[position] + value;
    }
  }

  /**
   * The cast to T is erased, so any Throwable, checked or not, propagates without a throws clause;
   * the RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
   * block end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the binding-id-to-name table; its static fields, set by initKeys, feed decodeDelta and
   * decodeChars, which combine them with fixed constants each time they are read.
   */
  static final class InnerBrLookup {
    /**
     * XORed with a fixed constant and added to every length that decodeDelta reads from the
     * encoded data, and passed to the length helper as is.
     */
    private static int lengthOffset;

    /**
     * One of three masks, each XORed with the same long constant, that decodeChars folds into
     * every output char.
     */
    private static char charMask;

    private static long longMask;

    /**
     * Passed to the reflected helper that produces the first char of each decodeDelta string.
     */
    private static int charSeed;

    /**
     * XORed with a fixed constant and added to start to find where a decodeDelta entry's length
     * and deltas lie.
     */
    private static int indexOffset;

    /**
     * When not null, decodeDelta reads byte deltas from here; otherwise it reads encodedShorts.
     */
    private static byte[] encodedBytes;

    private static short[] encodedShorts;

    private static int intMask;

    /**
     * Source table for the inner decodeName; every reflected-name seed in this class is derived
     * from its fourth element as NAME_BYTES[3] + 1.
     */
    private static final byte[] NAME_BYTES = {};

    /**
     * Capacity 11 matches the keys 0 to 10 filled below.
     */
    static final SparseArray<String> sKeys;

    static {
      // Must come first, because both decoders read the fields that initKeys sets.
      initKeys();
      sKeys = new SparseArray<String>(11);

      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      Object[] entry0 = new Object[1];
      // Entries are produced in key order; the arguments mix constants with platform calls, and
      // each value set selects which run of encoded data becomes the entry.
      decodeDelta((short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 103),
          -83 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
          813266090 - (ViewConfiguration.getLongPressTimeout() >> 16),
          (byte) Color.green(0),
          KeyEvent.normalizeMetaState(0) - 1869250951, entry0);
      // Interning makes sKeys hold the canonical String instances that convertBrIdToString
      // returns.
      sKeys.put(0, ((String) entry0[0]).intern());

      Object[] entry1 = new Object[1];
      decodeDelta((short) (83 - TextUtils.indexOf("", '0')),
          -35 - AndroidCharacter.getMirror('0'),
          813266093 - KeyEvent.normalizeMetaState(0),
          (byte) TextUtils.getCapsMode("", 0, 0),
          -1869250899 - AndroidCharacter.getMirror('0'), entry1);
      sKeys.put(1, ((String) entry1[0]).intern());

      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      Object[] entry2 = new Object[1];
      decodeDelta((short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 76),
          -83 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
          813266095 - (ViewConfiguration.getPressedStateDuration() >> 16),
          (byte) (KeyEvent.getMaxKeyCode() >> 16),
          -1869250936 - (ViewConfiguration.getJumpTapTimeout() >> 16), entry2);
      sKeys.put(2, ((String) entry2[0]).intern());

      Object[] entry3 = new Object[1];
      // Entries 3, 5, 6 and 9 come from decodeChars; the other seven come from decodeDelta.
      decodeChars(new char[]{}, TextUtils.indexOf("", "", 0), new char[]{}, new char[]{},
          (char) TextUtils.getOffsetAfter("", 0), entry3);
      sKeys.put(3, ((String) entry3[0]).intern());

      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      Object[] entry4 = new Object[1];
      decodeDelta((short) (5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
          -84 - MotionEvent.axisFromString(""),
          (ViewConfiguration.getScrollBarSize() >> 8) + 813266097,
          (byte) TextUtils.getOffsetBefore("", 0),
          -1869250926 - ImageFormat.getBitsPerPixel(0), entry4);
      sKeys.put(4, ((String) entry4[0]).intern());

      int resolveSize = View.resolveSize(0, 0);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      Object[] entry5 = new Object[1];
      decodeChars(new char[]{}, resolveSize, new char[]{}, new char[]{},
          (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), entry5);
      sKeys.put(5, ((String) entry5[0]).intern());

      Object[] entry6 = new Object[1];
      decodeChars(new char[]{}, ViewConfiguration.getTapTimeout() >> 16, new char[]{}, new char[]{},
          (char) (2554 - (ViewConfiguration.getJumpTapTimeout() >> 16)), entry6);
      sKeys.put(6, ((String) entry6[0]).intern());

      long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
      // Entry 7 computes its arguments into locals first; they are passed in decodeDelta's
      // parameter order of adjust, lengthKey, charKey, xorMask and start.
      short adjust7 = (short) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 87);
      int lengthKey7 = (byte) KeyEvent.getModifierMetaStateMask() - 82;
      int charKey7 = ExpandableListView.getPackedPositionChild(0L) + 813266112;
      byte xorMask7 = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
      long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
      int start7 = (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) - 1869250912;
      Object[] entry7 = new Object[1];
      decodeDelta(adjust7, lengthKey7, charKey7, xorMask7, start7, entry7);
      sKeys.put(7, ((String) entry7[0]).intern());

      Object[] entry8 = new Object[1];
      decodeDelta((short) (-18 - Gravity.getAbsoluteGravity(0, 0)),
          -83 - (ViewConfiguration.getTapTimeout() >> 16),
          TextUtils.indexOf("", "", 0, 0) + 813266111,
          (byte) Color.alpha(0),
          (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1869250906, entry8);
      sKeys.put(8, ((String) entry8[0]).intern());

      long uptimeMillis = SystemClock.uptimeMillis();
      Object[] entry9 = new Object[1];
      decodeChars(new char[]{}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1, new char[]{}, new char[]{},
          (char) (ViewConfiguration.getEdgeSlop() >> 16), entry9);
      sKeys.put(9, ((String) entry9[0]).intern());

      short adjust10 = (short) (103 - ExpandableListView.getPackedPositionGroup(0L));
      float maxVolume = AudioTrack.getMaxVolume();
      Object[] entry10 = new Object[1];
      decodeDelta(adjust10,
          (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 84,
          View.getDefaultSize(0, 0) + 813266113,
          (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
          -1869250896 - (ViewConfiguration.getScrollBarSize() >> 8), entry10);
      sKeys.put(10, ((String) entry10[0]).intern());
    }

    // Deciphers chars through a mutable key table driven by reflected helpers.
    private static void decodeChars(char[] table, int shift, char[] keys, char[] encoded, char mask, Object[] out) {
      try {
        CharCipherState state = new CharCipherState();
        // Working copies are made so that the per-char updates to keys and table below never
        // change the caller's arrays.
        char[] keyCopy = new char[keys.length];
        char[] tableCopy = new char[table.length];
        System.arraycopy(keys, 0, keyCopy, 0, keys.length);
        System.arraycopy(table, 0, tableCopy, 0, table.length);
        // Only the first key takes the mask and only the third table entry takes the shift, so
        // keys need at least one entry and the table at least three.
        keyCopy[0] ^= mask;
        tableCopy[2] += (char) shift;
        char[] decoded = new char[encoded.length];
        state.index = 0;
        // One output char per encoded char; state.index moves forward only at the end of each
        // iteration.
        while (state.index < encoded.length) {
          int first;
          int second;
          try {
            Object[] args = {state};
            Object method = ReflectionCache.methodCache.get(1264827685);
            if (method == null) {
              Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14,
                  971 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                  (char) View.getDefaultSize(0, 0));
              byte seed = (byte) (NAME_BYTES[3] + 1);
              Object[] name = new Object[1];
              decodeName(seed, seed, (byte) (seed | 6), name);
              method = owner.getMethod((String) name[0], Object.class);
              ReflectionCache.methodCache.put(1264827685, method);
            }
            // The two reflected helpers return indices derived from the state: first selects a
            // table entry, and second selects the key and table slot that are rewritten below.
            first = (Integer) ((Method) method).invoke(null, args);
            Object[] secondArgs = {state};
            Object secondMethod = ReflectionCache.methodCache.get(1116259111);
            if (secondMethod == null) {
              int classLength = TextUtils.indexOf("", '0') + 40;
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(classLength,
                  524 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                  (char) TextUtils.getOffsetAfter("", 0));
              byte seed = (byte) (NAME_BYTES[3] + 1);
              Object[] name = new Object[1];
              decodeName(seed, seed, (byte) (seed + 3), name);
              secondMethod = owner.getMethod((String) name[0], Object.class);
              ReflectionCache.methodCache.put(1116259111, secondMethod);
            }
            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Keys cycle by index mod 4, so index 5 uses keyCopy[1]; the chosen key is scaled by
          // 32718 before going to the helper.
          int scaled = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[first];
          try {
            // The helper's return value is discarded; its effect comes through the state it
            // receives, whose current field is read below.
            Object[] args = {state, scaled, (int) tableChar};
            Object method = ReflectionCache.methodCache.get(-1432081152);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                  (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24,
                  TextUtils.lastIndexOf("", '0', 0) + 308,
                  (char) ExpandableListView.getPackedPositionType(0L));
              byte seed = (byte) (NAME_BYTES[3] + 1);
              Object[] name = new Object[1];
              decodeName(seed, seed, seed, name);
              method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionCache.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int scaledSecond = keyCopy[second] * 32718;
          char tableCharSecond = tableCopy[first];
          char replacement;
          try {
            Object[] args = {scaledSecond, (int) tableCharSecond};
            Object method = ReflectionCache.methodCache.get(350408302);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              method = ((Class<?>) ReflectionCache.loadClass(
                  34 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  TextUtils.getCapsMode("", 0, 0) + 131,
                  (char) (18515 - (android.os.Process.myTid() >> 22))))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methodCache.put(350408302, method);
            }
            // The reflected helper returns a Character that replaces a table entry; the cast fails
            // if it returns anything else.
            replacement = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Table and key change in place at index second, so each later char is deciphered
          // against state left by all earlier ones.
          tableCopy[second] = replacement;
          keyCopy[second] = state.current;
          // The output is the new key XOR the encoded char XOR the three masks, each first XORed
          // with the constant; the final char cast keeps only the low 16 bits of every term.
          decoded[state.index] = (char) (int) (keyCopy[second] ^ encoded[state.index]
              ^ (longMask ^ 0x71dff9d7ba2e5981L)
              ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
          state.index++;
        }
        out[0] = new String(decoded);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rebuilds a string char by char, each one as a delta from the previous char.
    private static void decodeDelta(short adjust, int lengthKey, int charKey, byte xorMask, int start, Object[] out) {
      try {
        DeltaDecoderState state = new DeltaDecoderState();
        StringBuilder builder = new StringBuilder();
        // The length helper receives lengthKey and this offset; a result of -1 means the length
        // must be read from the encoded data instead.
        int offset = lengthOffset;
        int count;
        try {
          Object[] args = {lengthKey, offset};
          Object method = ReflectionCache.methodCache.get(-1932739849);
          if (method == null) {
            Class<?> owner = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 4,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1636,
                (char) (30707 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
            byte seed = (byte) (NAME_BYTES[3] + 1);
            Object[] name = new Object[1];
            decodeName(seed, seed, (byte) (seed | 0xc), name);
            method = owner.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methodCache.put(-1932739849, method);
          }
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // fromTable also adds 1 to the starting position computed below.
        boolean fromTable = count == -1;
        if (fromTable) {
          // Each byte is passed through a reflected int-to-Byte helper; a null encodedBytes skips
          // the pass and the length comes from encodedShorts.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            byte[] unmasked = new byte[bytes.length];
            for (int k = 0; k < bytes.length; k++) {
              try {
                Object[] args = {(int) bytes[k]};
                Object method = ReflectionCache.methodCache.get(-553899606);
                if (method == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int classLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
                  int classOffset = 1303 - (ViewConfiguration.getTouchSlop() >> 8);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class<?> owner = (Class<?>) ReflectionCache.loadClass(classLength, classOffset,
                      (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50759));
                  byte seed = (byte) (NAME_BYTES[3] + 1);
                  Object[] name = new Object[1];
                  decodeName(seed, seed, (byte) (seed | 0xa), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-553899606, method);
                }
                unmasked[k] = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            bytes = unmasked;
          }
          if (bytes != null) {
            byte[] original = encodedBytes;
            int shift = indexOffset;
            int index;
            try {
              Object[] args = {start, shift};
              // Shares cache key -1932739849 with the length lookup above, so whichever lookup
              // runs first supplies the Method for both.
              Object method = ReflectionCache.methodCache.get(-1932739849);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                    1637 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 30708));
                byte seed = (byte) (NAME_BYTES[3] + 1);
                Object[] name = new Object[1];
                decodeName(seed, seed, (byte) (seed | 0xc), name);
                method = owner.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methodCache.put(-1932739849, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // The length is the masked byte at the helper-computed index plus the unmasked
            // lengthOffset, truncated to a byte, so it falls in -128..127.
            count = (byte) ((byte) (int) (original[index] ^ 0x38ded71b10092fc0L)
                + (int) (lengthOffset ^ 0x38ded71b10092fc0L));
          } else {
            // Without byte data the length sits in encodedShorts at start plus the unmasked
            // indexOffset, truncated to a short.
            count = (short) ((short) (int) (encodedShorts[start + (int) (indexOffset ^ 0x38ded71b10092fc0L)]
                ^ 0x38ded71b10092fc0L) + (int) (lengthOffset ^ 0x38ded71b10092fc0L));
          }
        }
        // A length of 0 or less skips decoding, and the method returns an empty string.
        if (count > 0) {
          // Deltas are read downward from this position, one per char after the first, so a length
          // of 4 reads three entries at position, position - 1 and position - 2.
          state.position = start + count - 2 + (int) (indexOffset ^ 0x38ded71b10092fc0L) + (fromTable ? 1 : 0);
          int seedChar = charSeed;
          Object appended;
          try {
            // The helper must set state.current to the first char and return a StringBuilder, or
            // the cast below throws.
            Object[] args = {state, charKey, seedChar, builder};
            Object method = ReflectionCache.methodCache.get(1461278001);
            if (method == null) {
              int classLength = 3 - TextUtils.indexOf("", '0', 0, 0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class<?> owner = (Class<?>) ReflectionCache.loadClass(classLength,
                  (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 988,
                  (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
              byte seed = (byte) (NAME_BYTES[3] + 1);
              Object[] name = new Object[1];
              decodeName(seed, seed, (byte) (seed | 0xb), name);
              method = owner.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
              ReflectionCache.methodCache.put(1461278001, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          ((StringBuilder) appended).append(state.current);
          // previous carries the last char forward, since every later char is stored only as a
          // delta from it.
          state.previous = state.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            byte[] unmasked = new byte[bytes.length];
            for (int k = 0; k < bytes.length; k++) {
              unmasked[k] = (byte) (int) (bytes[k] ^ 0x38ded71b10092fc0L);
            }
            bytes = unmasked;
          }
          // Decides once whether the loop reads byte deltas or short deltas.
          boolean hasBytes = bytes != null;
          state.count = 1;
          while (state.count < count) {
            if (hasBytes) {
              // The delta is unmasked with the constant, adjusted and XORed with xorMask, then
              // added to the previous char; for instance previous 'a' (97) with an adjusted delta
              // of 1 and mask 0 gives 'b' (98).
              byte delta = (byte) (int) (encodedBytes[state.position--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((byte) (delta + adjust) ^ xorMask));
            } else {
              // Same step on 16-bit deltas, so wrap-around happens at short range rather than byte
              // range.
              short delta = (short) (int) (encodedShorts[state.position--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((short) (delta + adjust) ^ xorMask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        out[0] = builder.toString();
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Runs from the class's static block before any entry is decoded.
     */
    static void initKeys() {
      indexOffset = 2137239111;
      lengthOffset = 269037458;
      encodedBytes = new byte[]{};
      charSeed = -544234379;
      longMask = -2182734588717557546L;
      intMask = -1171367551;
      charMask = '\u5981';
    }

    // Builds a reflected member name from NAME_BYTES.
    private static void decodeName(short length, int base, byte start, Object[] out) {
      // Output has 1 - length * 2 bytes, so length must be 0 or negative: length -1 gives three
      // bytes.
      int value = 116 - start;
      int doubled = length * 2;
      // Reading starts at 4 - base * 4; each later byte is the previous one minus the next table
      // entry, beginning from 116 - start.
      int position = 4 - base * 4;
      byte[] source = NAME_BYTES;
      byte[] result = new byte[1 - doubled];
      int last = 0 - doubled;
      int i = 0;
      // A null table moves the read position forward by one and replaces the starting value with
      // last minus the old position.
      if (source == null) {
        int next = position;
        next++;
        value = -position + last;
        position = next;
      }
      while (true) {
        result[i] = (byte) value;
        if (i == last) {
          out[0] = new String(result, 0);
          return;
        }
        byte current = source[position];
        i++;
        position++;
        value = -current + value;
      }
    }

    /**
     * Same unchecked rethrow as the outer class, giving this nested class its own copy for its
     * decoders.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Maps view tags to layout ids for getLayoutId; a tag with no entry maps to 0.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
