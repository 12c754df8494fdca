/*
 * Serves as an Android data binding mapper that resolves layout tags to layout ids and binding ids
 * to names, and lists the mappers of three other modules. Tag lookups go through
 * LayoutIdLookup.keys and name lookups through BrIdLookup.keys, which its own static initializer
 * fills with eleven decoded strings. Both getDataBinder overloads return null unless the layout id
 * has a positive entry in internalLayoutIds and the root view has no tag; in that case they decode
 * a message with decodeMessage and throw it as a RuntimeException. The decoders call static
 * helpers found by reflection through ReflectiveClassResolver and keep them in its methodCache
 * under fixed integer keys. The static counters are rewritten on most calls and are read only for
 * parity tests.
 */
package com.ixvaza.features.utils.imageSettings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import support.CipherState;
import support.LongDecodeState;
import support.PairDecodeState;
import runtime.ReflectiveClassResolver;

/**
 * Extends the library's DataBinderMapper, but no override here builds a binding: each one returns
 * a looked-up or fixed value, or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These three masks are set by initXorMasks in the static initializer. decodeMessage XORs each
   * one with the same 64-bit constant and folds the result into every char it writes.
   */
  private static long xorMaskLong;
  private static int xorMaskInt;
  private static char xorMaskChar;
  /**
   * buildMethodName reads its byte offsets from this array. The callers shown ask for one-byte
   * names, so no byte of it is read.
   */
  private static final byte[] encodedBytes = {};
  private static final int tableLength;
  /**
   * ringIndexA and ringIndexB are advanced by decodeMessage on every loop pass, and each is taken
   * modulo 128, so both stay in 0..127.
   */
  private static int ringIndexA;
  private static int ringIndexB;
  // Counters that only steer the control flow.
  private static int flowSeed;
  private static int flowState;
  /**
   * get returns 0 for an absent key, so a layout counts as registered here only when it is mapped
   * to a positive value.
   */
  private static final SparseIntArray internalLayoutIds;

  static {
    tableLength = 24;
    ringIndexA = 0;
    ringIndexB = 1;
    flowSeed = 0;
    flowState = 1;
    // The masks must be set before anything can call decodeMessage.
    initXorMasks();
    internalLayoutIds = new SparseIntArray(0);
    // flowSeed is 0 at this point, so counter is 19 and flowState becomes 19. Because 19 is odd,
    // the branch is skipped.
    int counter = flowSeed + 19;
    flowState = counter % 128;
    if (counter % 2 == 0) {
      int ignored = 71 / 0;
    }
  }

  /**
   * Works on a single root view. It returns null, or throws the decoded message when the layout is
   * registered and the view carries no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int zero = 2 % 2;
    // Advances the counters. When the sum is even, the method throws instead of going on to the
    // lookup.
    int counter = flowSeed + 61;
    flowState = counter % 128;
    if (counter % 2 == 0) {
      internalLayoutIds.get(layoutId);
      throw null;
    }
    // Only a positive registration together with an untagged view leads to the throw. Every other
    // case falls through to null.
    if (internalLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      char seed = (char) TextUtils.indexOf("", "", 0, 0);
      char[] key = {};
      char[] table = {};
      // Shifting the thread id right by 22 gives 0 for any id below 4,194,304.
      int offset = android.os.Process.myTid() >> 22;
      char[] encoded = {};
      Object[] result = new Object[1];
      // decodeMessage has no return value and writes its string into result[0]. intern then shares
      // one instance of that text.
      decodeMessage(seed, key, table, offset, encoded, result);
      String message = ((String) result[0]).intern();
      throw new RuntimeException(message);
    }
    int nextCounter = flowSeed + 87;
    flowState = nextCounter % 128;
    // Returning null reports that this mapper has no binding for the layout.
    int parity = nextCounter % 2;
    return null;
  }

  /**
   * Same check as the single-view overload, applied to views[0]. A null or empty array skips the
   * check and goes straight to the final counter step.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int zero = 2 % 2;
    // The counter chain is flowState+7, then +37, then +19, each taken modulo 128. Each result is
    // stored alternately into flowSeed and flowState.
    int counter = flowState + 7;
    int state = counter % 128;
    flowSeed = state;
    int parity = counter % 2;
    if (views != null) {
      state += 37;
      int nextState = state % 128;
      flowState = nextState;
      int stateParity = state % 2;
      if (views.length != 0) {
        nextState += 19;
        flowSeed = nextState % 128;
        int nextParity = nextState % 2;
        // Only the first view's tag is tested. Any later views are not looked at.
        if (internalLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
          char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
          char[] key = {};
          char[] table = {};
          // lastIndexOf on an empty string finds nothing and returns -1, so offset is -1+1 = 0.
          int offset = TextUtils.lastIndexOf("", '0') + 1;
          char[] encoded = {};
          Object[] result = new Object[1];
          decodeMessage(seed, key, table, offset, encoded, result);
          String message = ((String) result[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    int finalCounter = flowSeed + 21;
    flowState = finalCounter % 128;
    if (finalCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Turns a layout tag into its id, using 0 for a null tag and for an unknown one.
   */
  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    int state = flowState;
    int counter = state + 9;
    flowSeed = counter % 128;
    int parity = counter % 2;
    int fallback = 0;
    // A null tag never reaches the map. With flowState at 1, state becomes 98, which is even, so
    // the method returns 0.
    if (tag == null) {
      state += 97;
      flowSeed = state % 128;
      if (state % 2 != 0) {
        throw null;
      }
      return 0;
    }
    // HashMap.get gives null for a missing tag. For example, the tag "x" on the empty map gives
    // null, and the next line turns that into the fallback 0.
    Number number = (Integer) LayoutIdLookup.keys.get(tag);
    int layoutId = number != null ? number.intValue() : fallback;
    int nextCounter = flowSeed + 35;
    flowState = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return layoutId;
  }

  /**
   * Looks the binding id up in BrIdLookup.keys, which is filled for ids 0 to 10.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    int counter = flowState + 99;
    flowSeed = counter % 128;
    int parity = counter % 2;
    // SparseArray.get returns null for ids outside the filled range, and that null is returned
    // unchanged.
    String name = BrIdLookup.keys.get(localId);
    int nextCounter = flowSeed + 37;
    flowState = nextCounter % 128;
    if (nextCounter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return name;
  }

  /**
   * Lists the other mappers that data binding should also consult, in this fixed order: the
   * library's base adapters first, then two app modules.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    // The initial capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ixvaza.utils.DataBinderMapperImpl());
    list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int counter = flowState + 99;
    flowSeed = counter % 128;
    int parity = counter % 2;
    return list;
  }

  // Decodes an obfuscated message into result[0] using reflectively resolved helpers.
  private static void decodeMessage(char seed, char[] key, char[] table, int offset, char[] encoded, Object[] result) {
    try {
      int zero = 2 % 2;
      // CipherState carries position and output between this loop and the reflective helpers. Each
      // helper call gets this same instance.
      CipherState state = new CipherState();
      int keyLength = key.length;
      // The key and table are copied so that the caller's arrays stay unchanged and every decode
      // starts from the same values.
      char[] keyCopy = new char[keyLength];
      int tableSize = table.length;
      char[] tableCopy = new char[tableSize];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableSize);
      // The seed is folded into the first key char and the offset into the third table char. This
      // needs key to have at least one char and table at least three.
      keyCopy[0] ^= seed;
      tableCopy[2] += (char) offset;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.position = 0;
      // One encoded char is turned into one decoded char per pass. The loop leaves only when
      // state.position reaches the end of the input.
      while (state.position < length) {
        int counter = ringIndexB + 49;
        ringIndexA = counter % 128;
        int parity = counter % 2;
        Throwable failure;
        // Any failure in the labelled block breaks out to the unwrap-and-rethrow code after it,
        // and skips the rest of that pass.
        step: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] firstArgs = {state};
            // Each helper is resolved only the first time it is needed and then taken from
            // methodCache, so reflection lookup cost is paid once per key.
            Object firstMethod = ReflectiveClassResolver.methodCache.get(1264827685);
            if (firstMethod == null) {
              // indexOf on empty strings returns 0 and Color.blue(0) is 0, so the resolver gets
              // the arguments 14, 971 and char 0.
              Class target = (Class) ReflectiveClassResolver.resolveClass(14
                  - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", "", 0, 0) + 971,
                  (char) Color.blue(0));
              byte base = (byte) 0;
              byte same = (byte) base;
              Object[] name = new Object[1];
              buildMethodName(base, same, (byte) same, name);
              firstMethod = target.getMethod((String) name[0], Object.class);
              ReflectiveClassResolver.methodCache.put(1264827685, firstMethod);
            }
            // The first helper maps the state to an index into tableCopy. That index is used for
            // both table reads below.
            firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {state};
            Object secondMethod = ReflectiveClassResolver.methodCache.get(1116259111);
            if (secondMethod == null) {
              int classKey = 39 - (android.os.Process.myTid() >> 22);
              // getDefaultSize(0, 0) uses an unspecified measure spec and returns the size 0, so
              // classOffset is 524.
              int classOffset = View.getDefaultSize(0, 0) + 524;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class target = (Class) ReflectiveClassResolver.resolveClass(classKey, classOffset,
                  (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte base = (byte) 0;
              byte next = (byte) (base + 1);
              Object[] name = new Object[1];
              buildMethodName(base, next, (byte) (next - 1), name);
              secondMethod = target.getMethod((String) name[0], Object.class);
              ReflectiveClassResolver.methodCache.put(1116259111, secondMethod);
            }
            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          // The key char is chosen by position modulo 4, so the key repeats every four chars and
          // keyCopy must hold at least four chars.
          int mixedKey = keyCopy[state.position % 4] * 32718;
          char tableChar = tableCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) tableChar;
            args[1] = mixedKey;
            args[0] = state;
            Object method = ReflectiveClassResolver.methodCache.get(-1432081152);
            if (method == null) {
              // lastIndexOf and indexOf for '0' in an empty string both return -1, giving the
              // arguments 23 and 307.
              Class target = (Class) ReflectiveClassResolver.resolveClass(22
                  - TextUtils.lastIndexOf("", '0'), 306 - TextUtils.indexOf("", '0'),
                  (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
              byte base = (byte) 0;
              byte next = (byte) (base + 2);
              Object[] name = new Object[1];
              buildMethodName(base, next, (byte) (next - 2), name);
              method = target.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectiveClassResolver.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          int mixedValue = keyCopy[secondIndex] * 32718;
          char swapChar = tableCopy[firstIndex];
          char mixedChar;
          try {
            Object[] args = new Object[2];
            args[1] = (int) swapChar;
            args[0] = mixedValue;
            Object method = ReflectiveClassResolver.methodCache.get(350408302);
            if (method == null) {
              int classKey = TextUtils.getOffsetAfter("", 0) + 33;
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = ((Class) ReflectiveClassResolver.resolveClass(classKey,
                  131 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (char) (18514 - TextUtils.lastIndexOf("", '0', 0))))
                  .getMethod("", int.class, int.class);
              ReflectiveClassResolver.methodCache.put(350408302, method);
            }
            mixedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break step;
          }
          // The table and key are rewritten at secondIndex before the next pass, so every later
          // char depends on all earlier ones and the passes cannot be reordered.
          tableCopy[secondIndex] = mixedChar;
          // state.output is whatever the helpers left in it during this pass.
          keyCopy[secondIndex] = state.output;
          int position = state.position;
          char encodedChar = encoded[state.position];
          // Each mask is XORed with the same constant and narrowed to the width of its field. The
          // three results and the key char are then XORed with the encoded char, and the total is
          // cut down to 16 bits.
          decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (xorMaskLong ^ 0x71dff9d7ba2e5981L)
              ^ (int) (xorMaskInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (xorMaskChar ^ 0x71dff9d7ba2e5981L));
          state.position++;
          int nextCounter = ringIndexA + 117;
          ringIndexB = nextCounter % 128;
          int nextParity = nextCounter % 2;
          continue;
        }
        // Method.invoke wraps a helper's exception in an InvocationTargetException, so its cause
        // is rethrown when present. Otherwise the reflection error itself is thrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      result[0] = new String(decoded);
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked Throwables leave this method even though it declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Called from the static initializer. decodeMessage reads these fields, so this must run before
   * any decode.
   */
  static void initXorMasks() {
    xorMaskLong = 8205551751029217665L;
    xorMaskInt = -1171367551;
    xorMaskChar = '\ud88d';
  }

  // Builds the name of a reflectively invoked method from encodedBytes.
  private static void buildMethodName(int lengthFactor, short seed, byte startFactor, Object[] result) {
    // With startFactor 0, reading would start at index 4 of the source bytes.
    int index = 4 - startFactor * 4;
    // The first byte is seed*3+110. The three callers pass seeds 0, 1 and 2, which give 110, 113
    // and 116.
    int value = seed * 3 + 110;
    byte[] source = encodedBytes;
    // The name is lastIndex+1 bytes long. Every caller passes 0 here, so the name is a single byte
    // and the loop returns before it reads source.
    int lastIndex = lengthFactor * 3;
    byte[] bytes = new byte[lastIndex + 1];
    int position;
    if (source == null) {
      value = -value + lastIndex;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      int next = position + 1;
      if (position == lastIndex) {
        // The hibyte String constructor makes each char from its byte with a high byte of 0, so
        // each char lies in 0..255.
        result[0] = new String(bytes, 0);
        return;
      }
      // Each further byte is the previous one minus the next source byte.
      value = -source[index] + value;
      index++;
      position = next;
    }
  }

  /**
   * Because of erasure the cast to T is not checked, so the original Throwable is thrown as it is.
   * The RuntimeException return type only lets callers write throw in front of the call, and the
   * method never returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the name table for convertBrIdToString, built once when this class is first used.
   */
  static final class BrIdLookup {
    static final SparseArray<String> keys;
    /**
     * Set by initXorMasks1. decodeChars uses the long mask, and decodeCharPairs uses the four char
     * masks.
     */
    private static long xorMaskLong1;
    private static final int tableLength;
    private static int ringIndexA;
    private static int ringIndexB;
    private static int flowSeed;
    private static int flowState;
    private static char xorMaskCharD;
    private static char xorMaskCharB;
    private static char xorMaskChar1;
    private static char xorMaskCharC;
    private static final byte[] encodedBytes = {};
    
    static {
      tableLength = 199;
      ringIndexA = 0;
      ringIndexB = 1;
      flowSeed = 0;
      flowState = 1;
      // The masks must be set here, before the decodes below in this same block read them.
      initXorMasks1();
      // The capacity of 11 matches the entries for ids 0 to 10.
      keys = new SparseArray<String>(11);
      final float minVolume = AudioTrack.getMinVolume();
      final char[] encoded0 = new char["".length()];
      final String[] decoded0 = new String[1];
      // Each entry passes a decoded string to intern and stores it under its id.
      // AudioTrack.getMinVolume() returns 0.0f, so the sign term is 0 and the key is 6449.
      decodeChars(6449 - (int)((minVolume > 0.0f) ? 1 : ((minVolume == 0.0f) ? 0 : -1)), encoded0, decoded0);
      keys.put(0, decoded0[0].intern());
      final char[] encoded1 = new char["".length()];
      final String[] decoded1 = new String[1];
      // getPackedPositionChild(0L) returns -1 for a group position, so the length passed is 10 -
      // (-1) = 11.
      decodeCharPairs(10 - (int)ExpandableListView.getPackedPositionChild(0L), encoded1, decoded1);
      keys.put(1, decoded1[0].intern());
      final char[] encoded2 = new char["".length()];
      final String[] decoded2 = new String[1];
      // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the key is 16785033 - 16777216 =
      // 7817.
      decodeChars(16785033 + Color.rgb(0, 0, 0), encoded2, decoded2);
      keys.put(2, decoded2[0].intern());
      final char[] encoded3 = new char["".length()];
      final String[] decoded3 = new String[1];
      decodeChars(31793 + (android.os.Process.myTid() >> 22), encoded3, decoded3);
      keys.put(3, decoded3[0].intern());
      final char[] encoded4 = new char["".length()];
      final String[] decoded4 = new String[1];
      decodeChars(32441 + ExpandableListView.getPackedPositionGroup(0L), encoded4, decoded4);
      keys.put(4, decoded4[0].intern());
      final char[] encoded5 = new char["".length()];
      final String[] decoded5 = new String[1];
      // As above, 16777224 - 16777216 gives a length of 8.
      decodeCharPairs(16777224 + Color.rgb(0, 0, 0), encoded5, decoded5);
      keys.put(5, decoded5[0].intern());
      final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      final char[] encoded6 = new char["".length()];
      final String[] decoded6 = new String[1];
      decodeCharPairs(4 + (int)((convertQuartSecToDecDegrees > 0.0) ? 1 : ((convertQuartSecToDecDegrees == 0.0) ? 0 : -1)), encoded6, decoded6);
      keys.put(6, decoded6[0].intern());
      final float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
      final char[] encoded7 = new char["".length()];
      final String[] decoded7 = new String[1];
      decodeChars(25409 - (int)((complexToFraction > 0.0f) ? 1 : ((complexToFraction == 0.0f) ? 0 : -1)), encoded7, decoded7);
      keys.put(7, decoded7[0].intern());
      final char[] encoded8 = new char["".length()];
      final String[] decoded8 = new String[1];
      // indexOf for '0' in an empty string returns -1, so the length is 10.
      decodeCharPairs(11 + TextUtils.indexOf((CharSequence)"", '0', 0, 0), encoded8, decoded8);
      keys.put(8, decoded8[0].intern());
      final char[] encoded9 = new char["".length()];
      final String[] decoded9 = new String[1];
      decodeCharPairs(12 + (ViewConfiguration.getPressedStateDuration() >> 16), encoded9, decoded9);
      keys.put(9, decoded9[0].intern());
      final float scrollFriction = ViewConfiguration.getScrollFriction();
      final char[] encoded10 = new char["".length()];
      final String[] decoded10 = new String[1];
      decodeChars(40386 + (int)((scrollFriction > 0.0f) ? 1 : ((scrollFriction == 0.0f) ? 0 : -1)), encoded10, decoded10);
      keys.put(10, decoded10[0].intern());
      final int counter = flowState + 97;
      flowSeed = counter % 128;
      // flowState is 1 at this point, so counter is 98, which is even, and the branch is skipped.
      if (counter % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }
    
    // Decodes an obfuscated string char by char into result[0].
    private static void decodeChars(final int key, final char[] encoded, final Object[] result) {
      try {
        final int zero = 2 % 2;
        final LongDecodeState state = new LongDecodeState();
        // The key is stored in state, where the reflective helpers can read it.
        state.key = key;
        final int length = encoded.length;
        final long[] values = new long[length];
        state.position = 0;
        Throwable failure;
        // The first pass turns each encoded char into a long in values. Once the position passes
        // the end, the inner pass resets it and copies the low 16 bits of each value into decoded.
        while (true) {
          if (state.position >= encoded.length) {
            final char[] decoded = new char[length];
            state.position = 0;
            final int counter = ringIndexB + 69;
            ringIndexA = counter % 128;
            if (counter % 2 != 0) {
              final int ignored = 4 / 2;
            }
            while (true) {
              if (state.position >= encoded.length) {
                result[0] = new String(decoded);
                return;
              }
              // The cast keeps only the low 16 bits of each long.
              decoded[state.position] = (char) (int) values[state.position];
              try {
                // No statement in either pass writes state.position after the reset, so both loops
                // rely on this helper to move it forward.
                final Object[] args = {state, state};
                Object method = ReflectiveClassResolver.methodCache.get(-1484494165);
                if (method == null) {
                  // Shifting the process id right by 22 gives 0 for any pid below 4,194,304, which
                  // makes classKey 4.
                  final int classKey = 4 - (android.os.Process.myPid() >> 22);
                  final int classOffset = TextUtils.indexOf("", "", 0, 0) + 1600;
                  final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  final Class target = (Class) ReflectiveClassResolver.resolveClass(classKey, classOffset,
                      (char) (1
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                  final byte base = (byte) 0;
                  final byte same = (byte) base;
                  final Object[] name = new Object[1];
                  buildLookupMethodName(base, same, (byte) (same + 2), name);
                  method = target.getMethod((String) name[0], Object.class, Object.class);
                  ReflectiveClassResolver.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            break;
          }
          final int counter = ringIndexB + 91;
          ringIndexA = counter % 128;
          final int parity = counter % 2;
          final int position = state.position;
          final char encodedChar = encoded[state.position];
          long mixed;
          try {
            final Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) encodedChar;
            Object method = ReflectiveClassResolver.methodCache.get(-524510709);
            if (method == null) {
              // normalizeMetaState(0) and Color.alpha(0) are both 0, so the arguments are 4, 1439
              // and char 0.
              final Class target = (Class) ReflectiveClassResolver.resolveClass(4
                  - KeyEvent.normalizeMetaState(0), 1439 - Color.alpha(0),
                  (char) KeyEvent.normalizeMetaState(0));
              final byte base = (byte) 0;
              final byte same = (byte) base;
              final Object[] name = new Object[1];
              buildLookupMethodName(base, same, (byte) same, name);
              method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
              ReflectiveClassResolver.methodCache.put(-524510709, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          // The helper's long is XORed with the mask after the mask has itself been XORed with a
          // fixed constant.
          values[position] = mixed ^ (xorMaskLong1 ^ 0x59298fe33e296edfL);
          try {
            final Object[] args = {state, state};
            Object method = ReflectiveClassResolver.methodCache.get(-1484494165);
            if (method == null) {
              final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              final int classKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
              final int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1601;
              final long secondPackedPosition = ExpandableListView.getPackedPositionForGroup(0);
              final Class target = (Class) ReflectiveClassResolver.resolveClass(classKey, classOffset,
                  (char) (secondPackedPosition < 0L ? -1 : secondPackedPosition == 0L ? 0 : 1));
              final byte base = (byte) 0;
              final byte same = (byte) base;
              final Object[] name = new Object[1];
              buildLookupMethodName(base, same, (byte) (same + 2), name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              ReflectiveClassResolver.methodCache.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
          break;
        }
        // As in decodeMessage, the cause of a wrapped reflective exception is thrown first.
        final Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }
    
    /**
     * Called only from BrIdLookup's static initializer, before its first decode.
     */
    static void initXorMasks1() {
      xorMaskLong1 = -3337439120374830859L;
      xorMaskChar1 = '\uffb3';
      xorMaskCharC = '\u4904';
      xorMaskCharB = '\u2ead';
      xorMaskCharD = '\u7dba';
    }
    
    // Decodes an obfuscated string two chars at a time, keeping the first `length` chars.
    private static void decodeCharPairs(final int length, final char[] encoded, final Object[] result) {
      try {
        final int zero = 2 % 2;
        final PairDecodeState state = new PairDecodeState();
        final char[] decoded = new char[encoded.length];
        state.position = 0;
        final char[] pair = new char[2];
        // Works through the input two chars at a time, which needs an even number of encoded
        // chars.
        while (state.position < encoded.length) {
          final int counter = ringIndexB + 57;
          ringIndexA = counter % 128;
          final int parity = counter % 2;
          pair[0] = encoded[state.position];
          pair[1] = encoded[state.position + 1];
          final int nextCounter = ringIndexB + 43;
          ringIndexA = nextCounter % 128;
          if (nextCounter % 2 != 0) {
            final int ignored = 3 / 2;
          }
          // sum starts again at 58224 for each pair and goes through 16 rounds.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable failure;
            step: {
              if (round < 16) {
                final int roundCounter = ringIndexB + 109;
                ringIndexA = roundCounter % 128;
                final int roundParity = roundCounter % 2;
                final char second = pair[1];
                final char first = pair[0];
                // Since + binds tighter than ^, this is (first + sum) XOR ((first << 4) + the
                // masked char).
                final int mixedFirst = first + sum ^ (first << 4) + (char) (int) (xorMaskCharC ^ 0x82521d3608fd4743L);
                final int shiftedFirst = first >>> 5;
                final char firstKey = xorMaskCharB;
                char newSecond;
                try {
                  final Object[] args = new Object[4];
                  args[3] = (int) firstKey;
                  args[2] = shiftedFirst;
                  args[1] = mixedFirst;
                  args[0] = (int) second;
                  Object method = ReflectiveClassResolver.methodCache.get(-1727891620);
                  if (method == null) {
                    final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    final float minVolume = AudioTrack.getMinVolume();
                    final Class target = (Class) ReflectiveClassResolver.resolveClass(14
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1501,
                        (char) Color.argb(0, 0, 0, 0));
                    final byte base = (byte) 0;
                    final byte same = (byte) base;
                    final Object[] name = new Object[1];
                    buildLookupMethodName(base, same, (byte) (same | 0xb), name);
                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectiveClassResolver.methodCache.put(-1727891620, method);
                  }
                  // The helper combines the old second char with the mixed and shifted values of
                  // the first char and a key char, and returns the new second char.
                  newSecond = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
                }
                // The second char is replaced first, and its new value then drives the update of
                // the first char. Swapping these steps gives a different result.
                pair[1] = newSecond;
                final char currentFirst = pair[0];
                final int mixedSecond = newSecond + sum
                    ^ (newSecond << 4) + (char) (int) (xorMaskCharD ^ 0x82521d3608fd4743L);
                final int shiftedSecond = newSecond >>> 5;
                final char secondKey = xorMaskChar1;
                char newFirst;
                try {
                  final Object[] args = new Object[4];
                  args[3] = (int) secondKey;
                  args[2] = shiftedSecond;
                  args[1] = mixedSecond;
                  args[0] = (int) currentFirst;
                  Object method = ReflectiveClassResolver.methodCache.get(-1727891620);
                  if (method == null) {
                    final Class target = (Class) ReflectiveClassResolver.resolveClass(Drawable.resolveOpacity(0,
                        0) + 13, (ViewConfiguration.getTapTimeout() >> 16) + 1501,
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                    final byte base = (byte) 0;
                    final byte same = (byte) base;
                    final Object[] name = new Object[1];
                    buildLookupMethodName(base, same, (byte) (same | 0xb), name);
                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectiveClassResolver.methodCache.put(-1727891620, method);
                  }
                  newFirst = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
                }
                pair[0] = newFirst;
                // sum drops by 40503 each round. For example, after round 0 it is 58224 - 40503 =
                // 17721, and after round 1 it is -22782.
                sum -= 40503;
                round++;
                continue;
              }
              // After the 16th round, the pair is written back at the current position.
              decoded[state.position] = pair[0];
              decoded[state.position + 1] = pair[1];
              try {
                final Object[] args = {state, state};
                // Only this helper can move state.position, because nothing else in the loop
                // writes it.
                Object method = ReflectiveClassResolver.methodCache.get(632818852);
                if (method == null) {
                  final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  final Class target = (Class) ReflectiveClassResolver.resolveClass((zoomControlsTimeout
                      < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 56,
                      1543 - (ViewConfiguration.getTapTimeout() >> 16),
                      (char) (android.os.Process.getGidForName("") + 1));
                  final byte base = (byte) 0;
                  final byte same = (byte) base;
                  final Object[] name = new Object[1];
                  buildLookupMethodName(base, same, (byte) (same | 7), name);
                  method = target.getMethod((String) name[0], Object.class, Object.class);
                  ReflectiveClassResolver.methodCache.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
                // This break leaves the round loop, and the outer loop goes on to the next pair.
                break;
              } catch (Throwable thrown) {
                failure = thrown;
              }
            }
            final Throwable cause = failure.getCause();
            if (cause != null) {
              throw cause;
            }
            throw failure;
          }
        }
        // Keeps the first length chars. String(char[], int, int) needs length to be no more than
        // the size of decoded.
        result[0] = new String(decoded, 0, length);
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }
    
    // Builds the name of a reflectively invoked method from encodedBytes.
    private static void buildLookupMethodName(final byte startFactor, final byte lengthFactor, final int seed, final Object[] result) {
      // startFactor is 0 in every call shown, so index starts at 4.
      int index = startFactor * 2 + 4;
      // value starts at seed+100. The seeds passed are 2, 0, 11 and 7, giving first bytes of 102,
      // 100, 111 and 107.
      int value = seed + 100;
      final byte[] source = encodedBytes;
      // lengthFactor is 0 in every call shown, so each name is one byte long and source is never
      // read.
      final int length = lengthFactor * 4 + 1;
      final byte[] bytes = new byte[length];
      int position;
      if (source == null) {
        value = -value + length;
        index++;
        position = 0;
      } else {
        position = 0;
      }
      while (true) {
        bytes[position] = (byte) value;
        if (++position == length) {
          result[0] = new String(bytes, 0);
          return;
        }
        value = -source[index] + value;
        index++;
      }
    }
    
    /**
     * Same unchecked rethrow as the outer class's helper, kept here so the nested class has its
     * own.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
  
  /**
   * Backs getLayoutId's tag-to-id lookup.
   */
  static final class LayoutIdLookup
  {
    static final HashMap<String, Integer> keys;
    
    static {
      // The map is created empty, so get returns null for every tag and getLayoutId turns that
      // null into 0.
      keys = new HashMap<String, Integer>(0);
    }
  }
}
