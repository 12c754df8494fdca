/*
 * Carries one boolean argument, allowCancel, in a private HashMap under a string key that
 * decodeString rebuilds at run time instead of holding as a literal. fromBundle and
 * fromSavedStateHandle read the value from a Bundle or SavedStateHandle and throw
 * IllegalArgumentException when it is absent; toBundle and toSavedStateHandle write it back out;
 * the nested Builder creates or copies instances. Most methods first advance a pair of shared
 * static counters and use their parity to choose between two branches, so every call changes state
 * that other calls read. Both decoders do their per-character work through methods loaded by
 * reflection and cached in MethodCache.cache after the first lookup.
 */
package com.ixvaza.featureReaderConfig.ui.selection;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.DecodeState;
import androidx.navigation.NavArgs;
import support.MethodCache;
import androidx.lifecycle.SavedStateHandle;
import support.StringDecoder;

/**
 * All constructors are private, so instances come only from the two factory methods or from
 * Builder.build.
 */
public class ReadersSelectionFragmentArgs implements NavArgs {
  /**
   * Read by decodeName as successive differences: each name byte after the first is the previous
   * byte minus the next entry here.
   */
  private static final byte[] NAME_DATA = {};
  private static final int NAME_SEED;
  // Counters that drive the branch choices in the string decoder.
  private static int loopSeed;
  private static int loopState;
  // Counters that drive the branch choices in the accessors.
  private static int flowState;
  private static int flowSeed;
  /**
   * XORed with a fixed constant before it goes to StringDecoder.expand, and passed unchanged as
   * the third argument of the per-character reflective call in decodeString.
   */
  private static long decodeKey;
  /**
   * Raw HashMap keyed by decoded strings; because it is untyped, every read casts the value back
   * to Boolean.
   */
  private final HashMap arguments = new HashMap<>();

  static {
    NAME_SEED = 242;
    loopSeed = 0;
    loopState = 1;
    flowState = 0;
    flowSeed = 1;
    decodeKey = -5698251018599993573L;
  }

  /**
   * Used only by the factories, which either fill arguments before returning or throw.
   */
  private ReadersSelectionFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so later changes to a Builder's map
   * do not reach the built instance.
   */
  private ReadersSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Decodes the key, checks that it is present, copies the boolean into a fresh instance, and
   * throws IllegalArgumentException with a decoded message when the key is missing.
   */
  public static ReadersSelectionFragmentArgs fromBundle(Bundle bundle) {
    int zero = 2 % 2;
    ReadersSelectionFragmentArgs __result = new ReadersSelectionFragmentArgs();
    // Installs this class's loader before the first lookup, because Bundle unparcels its contents
    // lazily on first access and uses the loader that is set at that point.
    bundle.setClassLoader(ReadersSelectionFragmentArgs.class.getClassLoader());
    int keySeed = ViewConfiguration.getWindowTouchSlop() >> 8;
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(keySeed, encoded, decoded);
    // Presence is checked first because getBoolean returns false for a missing key, which would
    // look like a real value.
    if (bundle.containsKey(((String) decoded[0]).intern())) {
      // flowState becomes (flowSeed + 9) mod 128. With flowSeed still at its initial 1, flow is
      // 10, which is even, so the else branch runs.
      int flow = flowSeed + 9;
      flowState = flow % 128;
      boolean allowCancel;
      AbstractMap target;
      Object key;
      // Both branches read the boolean and choose the map key; they differ only in the platform
      // expressions that produce the seeds.
      if (flow % 2 != 0) {
        int getSeed = 0 - MotionEvent.axisFromString("");
        char[] getEncoded = {};
        Object[] getDecoded = new Object[1];
        decodeString(getSeed, getEncoded, getDecoded);
        allowCancel = bundle.getBoolean(((String) getDecoded[0]).intern());
        target = __result.arguments;
        int putSeed = ViewConfiguration.getKeyRepeatTimeout() / 17;
        char[] putEncoded = {};
        Object[] putDecoded = new Object[1];
        decodeString(putSeed, putEncoded, putDecoded);
        key = putDecoded[0];
      } else {
        int getSeed = MotionEvent.axisFromString("") + 1;
        char[] getEncoded = {};
        Object[] getDecoded = new Object[1];
        decodeString(getSeed, getEncoded, getDecoded);
        allowCancel = bundle.getBoolean(((String) getDecoded[0]).intern());
        target = __result.arguments;
        int putSeed = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        char[] putEncoded = {};
        Object[] putDecoded = new Object[1];
        decodeString(putSeed, putEncoded, putDecoded);
        key = putDecoded[0];
      }
      // The key is interned, but HashMap still matches keys with equals, so interning does not
      // change which entry is written or found.
      target.put(((String) key).intern(), allowCancel);
      return __result;
    }
    // Reached only when the key is absent; the exception message is decoded on each call like the
    // keys.
    int messageSeed = ViewConfiguration.getTouchSlop() >> 8;
    char[] messageEncoded = {};
    Object[] messageDecoded = new Object[1];
    decodeString(messageSeed, messageEncoded, messageDecoded);
    String message = ((String) messageDecoded[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * Same contract as fromBundle, for a SavedStateHandle: a missing key throws
   * IllegalArgumentException, otherwise the value is unboxed and stored.
   */
  public static ReadersSelectionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    int zero = 2 % 2;
    ReadersSelectionFragmentArgs __result = new ReadersSelectionFragmentArgs();
    int keySeed = TextUtils.getOffsetBefore("", 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(keySeed, encoded, decoded);
    String allowCancelKey = ((String) decoded[0]).intern();
    // Kotlin's checkNotNullParameter throws if the decoded key is null, before the handle is
    // queried.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(allowCancelKey, "");
    if (savedStateHandle.contains(allowCancelKey)) {
      int flow = flowState + 13;
      flowSeed = flow % 128;
      int parity = flow % 2;
      float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // The seed is the sign of the fraction (-1, 0 or 1); with all-zero inputs complexToFraction
      // gives 0, so the seed is 0.
      int getSeed = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
      char[] getEncoded = {};
      Object[] getDecoded = new Object[1];
      decodeString(getSeed, getEncoded, getDecoded);
      // get returns Object; the cast throws ClassCastException for a non-Boolean, and unboxing
      // throws NullPointerException for a stored null.
      boolean allowCancel = (Boolean) savedStateHandle.get(((String) getDecoded[0]).intern());
      AbstractMap target = __result.arguments;
      float length = PointF.length(0.0F, 0.0F);
      int putSeed = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
      char[] putEncoded = {};
      Object[] putDecoded = new Object[1];
      decodeString(putSeed, putEncoded, putDecoded);
      target.put(((String) putDecoded[0]).intern(), allowCancel);
      int next = flowState + 57;
      flowSeed = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return __result;
    }
    int messageSeed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
    char[] messageEncoded = {};
    Object[] messageDecoded = new Object[1];
    decodeString(messageSeed, messageEncoded, messageDecoded);
    String message = ((String) messageDecoded[0]).intern();
    throw new IllegalArgumentException(message);
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decodeString(int seed, char[] encoded, Object[] out) {
    // StringDecoder.expand combines the key and seed with the encoded chars into a working buffer.
    // The first four chars of that buffer are never rewritten and are dropped from the result, but
    // each later char is mixed with one of them through position % 4 before it is decoded.
    try {
      int zero = 2 % 2;
      StringDecoder state = new StringDecoder();
      char[] chars = StringDecoder.expand(ReadersSelectionFragmentArgs.decodeKey
          ^ 0x6b41b274e570c68dL, encoded, seed);
      // Starting at 4 makes relativePosition count from 0 for the first output char.
      state.position = 4;
      while (state.position < chars.length) {
        // loopState becomes (loopSeed + 85) mod 128; from the initial loopSeed of 0 that is 85.
        int loop = loopSeed + 85;
        loopState = loop % 128;
        int loopParity = loop % 2;
        state.relativePosition = state.position - 4;
        int position = state.position;
        // Example: the char at position 6 is XORed with chars[2], and the one at position 9 with
        // chars[1].
        long mixed = chars[state.position] ^ chars[state.position % 4];
        long relative = state.relativePosition;
        long key = ReadersSelectionFragmentArgs.decodeKey;
        char decodedChar;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = relative;
          args[0] = mixed;
          // The Method is cached under a fixed int id, so once an entry exists the loadClass,
          // decodeName and getMethod steps are skipped.
          Object method = MethodCache.cache.get(-1235113930);
          if (method == null) {
            Class type = (Class) MethodCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                >> 24) + 4, 1435 - TextUtils.getOffsetBefore("", 0),
                (char) (ViewConfiguration.getTapTimeout() >> 16));
            byte nameFirst = (byte) 0;
            byte nameSecond = (byte) nameFirst;
            Object[] name = new Object[1];
            // All three name arguments are 0, so decodeName writes one byte and never reads
            // NAME_DATA.
            decodeName(nameFirst, nameSecond, (byte) nameSecond, name);
            method = type.getMethod((String) name[0], long.class, long.class, long.class);
            MethodCache.cache.put(-1235113930, method);
          }
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // Writing in place works because the mixing step reads only chars 0 to 3, which the loop
        // never overwrites.
        chars[position] = decodedChar;
        try {
          // This call gets the state twice. Nothing else in the loop changes state.position, so
          // the loop ends only if this call moves it forward.
          Object[] args = {state, state};
          Object method = MethodCache.cache.get(234402381);
          if (method == null) {
            method = ((Class) MethodCache.loadClass(View.MeasureSpec.getMode(0) + 9,
                View.combineMeasuredStates(0, 0) + 174,
                (char) (ExpandableListView.getPackedPositionChild(0L) + 726)))
                .getMethod("", Object.class, Object.class);
            MethodCache.cache.put(234402381, method);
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
      // Drops the four leading chars: a buffer of exactly four gives an empty string, and a
      // shorter one would make this constructor throw.
      String result = new String(chars, 4, chars.length - 4);
      int loop = loopState + 71;
      loopSeed = loop % 128;
      if (loop % 2 != 0) {
        int crash = 27 / 0;
        out[0] = result;
        return;
      }
      out[0] = result;
    } catch (Throwable undeclared) {
      // Passes any Throwable, checked or not, to the caller unchanged through rethrowUnchecked.
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Unboxes the stored value; if no entry matched the decoded key, get would return null and
   * unboxing would throw NullPointerException.
   */
  public boolean getAllowCancel() {
    int zero = 2 % 2;
    int flow = flowState + 85;
    flowSeed = flow % 128;
    AbstractMap source;
    Object key;
    if (flow % 2 == 0) {
      source = this.arguments;
      int keySeed = View.combineMeasuredStates(1, 0);
      char[] encoded = {};
      Object[] decoded = new Object[1];
      decodeString(keySeed, encoded, decoded);
      key = decoded[0];
    } else {
      source = this.arguments;
      int keySeed = View.combineMeasuredStates(0, 0);
      char[] encoded = {};
      Object[] decoded = new Object[1];
      decodeString(keySeed, encoded, decoded);
      key = decoded[0];
    }
    return (Boolean) source.get(((String) key).intern());
  }

  /**
   * Copies allowCancel into a new Bundle only when the map holds it; otherwise the Bundle is
   * returned empty.
   */
  public Bundle toBundle() {
    int zero = 2 % 2;
    Bundle __result = new Bundle();
    AbstractMap source = this.arguments;
    int keySeed = View.resolveSizeAndState(0, 0, 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(keySeed, encoded, decoded);
    if (source.containsKey(((String) decoded[0]).intern())) {
      int flow = flowSeed + 27;
      flowState = flow % 128;
      boolean allowCancel;
      Object key;
      if (flow % 2 != 0) {
        AbstractMap values = this.arguments;
        // Java uses only the low five bits of an int shift count, so << 69 shifts left by 5.
        int getSeed = ViewConfiguration.getScrollBarSize() << 69;
        char[] getEncoded = {};
        Object[] getDecoded = new Object[1];
        decodeString(getSeed, getEncoded, getDecoded);
        allowCancel = (Boolean) values.get(((String) getDecoded[0]).intern());
        int putSeed = ViewConfiguration.getMaximumDrawingCacheSize() >> 12;
        char[] putEncoded = {};
        Object[] putDecoded = new Object[1];
        decodeString(putSeed, putEncoded, putDecoded);
        key = putDecoded[0];
      } else {
        AbstractMap values = this.arguments;
        int getSeed = ViewConfiguration.getScrollBarSize() >> 8;
        char[] getEncoded = {};
        Object[] getDecoded = new Object[1];
        decodeString(getSeed, getEncoded, getDecoded);
        allowCancel = (Boolean) values.get(((String) getDecoded[0]).intern());
        int putSeed = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char[] putEncoded = {};
        Object[] putDecoded = new Object[1];
        decodeString(putSeed, putEncoded, putDecoded);
        key = putDecoded[0];
      }
      __result.putBoolean(((String) key).intern(), allowCancel);
    }
    int flow = flowState + 79;
    flowSeed = flow % 128;
    if (flow % 2 == 0) {
      int crash = 1 / 0;
    }
    return __result;
  }

  /**
   * Mirrors toBundle for SavedStateHandle: an absent entry yields an empty handle.
   */
  public SavedStateHandle toSavedStateHandle() {
    int zero = 2 % 2;
    SavedStateHandle __result = new SavedStateHandle();
    AbstractMap source = this.arguments;
    int keySeed = Drawable.resolveOpacity(0, 0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(keySeed, encoded, decoded);
    if (source.containsKey(((String) decoded[0]).intern())) {
      int flow = flowSeed + 93;
      flowState = flow % 128;
      int parity = flow % 2;
      AbstractMap values = this.arguments;
      int getSeed = Color.red(0);
      char[] getEncoded = {};
      Object[] getDecoded = new Object[1];
      decodeString(getSeed, getEncoded, getDecoded);
      boolean allowCancel = (Boolean) values.get(((String) getDecoded[0]).intern());
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      // One plus the sign of the packed position, so the seed is always 0, 1 or 2.
      int setSeed = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
      char[] setEncoded = {};
      Object[] setDecoded = new Object[1];
      decodeString(setSeed, setEncoded, setDecoded);
      // Boxed explicitly because SavedStateHandle.set takes an Object value.
      __result.set(((String) setDecoded[0]).intern(), Boolean.valueOf(allowCancel));
      int next = flowSeed + 113;
      flowState = next % 128;
      int nextParity = next % 2;
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    int zero = 2 % 2;
    boolean result = true;
    // Identity returns before any decoding work is done.
    if (this == object) {
      return true;
    }
    if (object != null) {
      int flow = flowState + 93;
      flowSeed = flow % 128;
      if (flow % 2 == 0) {
        Class ownType = getClass();
        Class otherType = object.getClass();
        int crash = 1 / 0;
        if (ownType != otherType) {
          return false;
        }
      } else if (getClass() != object.getClass()) {
        return false;
      }
      // Key presence is compared before values, so a pair where only one side holds the entry is
      // rejected without calling getAllowCancel on it.
      ReadersSelectionFragmentArgs that = (ReadersSelectionFragmentArgs) object;
      AbstractMap ownArguments = this.arguments;
      int ownSeed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
      char[] ownEncoded = {};
      Object[] ownDecoded = new Object[1];
      decodeString(ownSeed, ownEncoded, ownDecoded);
      boolean containsKey = ownArguments.containsKey(((String) ownDecoded[0]).intern());
      AbstractMap otherArguments = that.arguments;
      int otherSeed = KeyEvent.keyCodeFromString("");
      char[] otherEncoded = {};
      Object[] otherDecoded = new Object[1];
      decodeString(otherSeed, otherEncoded, otherDecoded);
      if (containsKey != otherArguments.containsKey(((String) otherDecoded[0]).intern())) {
        int next = flowState + 75;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return false;
      }
      if (getAllowCancel() != that.getAllowCancel()) {
        int next = flowState + 101;
        flowSeed = next % 128;
        if (next % 2 != 0) {
          result = false;
        }
      }
      return result;
    }
    return false;
  }

  /**
   * Calls getAllowCancel, so like that method it needs the entry to be present; the boolean adds 0
   * or 1 to a constant.
   */
  @Override
  public int hashCode() {
    int zero = 2 % 2;
    int flow = flowState + 15;
    flowSeed = flow % 128;
    return flow % 2 == 0 ? (getAllowCancel() ? 1 : 0) + 76 : (getAllowCancel() ? 1 : 0) + 31;
  }

  /**
   * Both fixed parts of the text are decoded again on every call, with allowCancel appended
   * between them.
   */
  @Override
  public String toString() {
    int zero = 2 % 2;
    StringBuilder builder = new StringBuilder();
    int prefixSeed = Color.green(0);
    char[] prefixEncoded = {};
    Object[] prefixDecoded = new Object[1];
    decodeString(prefixSeed, prefixEncoded, prefixDecoded);
    StringBuilder withValue = builder.append(((String) prefixDecoded[0]).intern()).append(getAllowCancel());
    float minVolume = AudioTrack.getMinVolume();
    int suffixSeed = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
    char[] suffixEncoded = {};
    Object[] suffixDecoded = new Object[1];
    decodeString(suffixSeed, suffixEncoded, suffixDecoded);
    String text = withValue.append(((String) suffixDecoded[0]).intern()).toString();
    int flow = flowSeed + 79;
    flowState = flow % 128;
    int parity = flow % 2;
    return text;
  }

  /**
   * Accessor that Builder uses to reach the private map. It returns the live map, not a copy, and
   * Builder copies it with putAll.
   */
  static HashMap _$$Nest$fgetarguments(ReadersSelectionFragmentArgs args) {
    int zero = 2 % 2;
    int flow = flowSeed + 85;
    int state = flowState = flow % 128;
    int parity = flow % 2;
    HashMap arguments = args.arguments;
    int next = state + 27;
    flowSeed = next % 128;
    int nextParity = next % 2;
    return arguments;
  }

  // Builds the name of a reflectively looked-up method into out[0].
  private static void decodeName(int first, byte second, int third, Object[] out) {
    // Produces third * 4 + 1 bytes. The first byte comes from first; each later byte is the
    // previous one minus the next NAME_DATA entry, with the starting index set by second.
    int index = 3 - second * 2;
    int value = 122 - first * 3;
    int last = third * 4;
    byte[] data = NAME_DATA;
    byte[] bytes = new byte[last + 1];
    int position = -1;
    if (data == null) {
      value = index + -last;
    }
    while (true) {
      position++;
      bytes[position] = (byte) value;
      if (position == last) {
        // new String(bytes, 0) gives each char a high byte of 0 and the byte's value as its low
        // byte, so bytes are read as unsigned 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      value += -data[index];
    }
  }

  /**
   * The cast to T is erased at run time, so the original Throwable propagates unchanged. T is
   * inferred as RuntimeException at the call sites, which lets them write throw
   * rethrowUnchecked(...) without declaring checked exceptions.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Mutable holder for allowCancel before build(). It has its own decoders, tables and counters,
   * separate from the outer class's.
   */
  public static final class Builder {
    private static short[] shortTable;
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    // Counters that drive the branch choices in the string decoder.
    private static int loopSeed;
    private static int loopState;
    // Counters that drive the branch choices in the accessors.
    private static int flowSeed;
    private static int flowState;
    /**
     * tableOffset, lengthKey and charKey go into the index, length and character calculations of
     * decodeString; byteTable and shortTable are the tables that decodeString reads lengths and
     * characters from.
     */
    private static int tableOffset;
    private static int lengthKey;
    private static byte[] byteTable;
    private static int charKey;
    private final HashMap arguments = new HashMap<>();

    static {
      NAME_SEED = 176;
      loopSeed = 0;
      loopState = 1;
      flowSeed = 0;
      flowState = 1;
      tableOffset = 12771857;
      lengthKey = 269037457;
      byteTable = new byte[]{};
      charKey = -343366433;
    }

    /**
     * Starts from a copy of an existing instance's entries; later setters change only this
     * Builder's map.
     */
    public Builder(ReadersSelectionFragmentArgs original) {
      arguments.putAll(ReadersSelectionFragmentArgs._$$Nest$fgetarguments(original));
    }

    public Builder(boolean allowCancel) {
      short shift = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int lengthSeed = -82 - TextUtils.indexOf("", "");
      float maxVolume = AudioTrack.getMaxVolume();
      int charSeed = 75396419 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      // getMirror returns '0' unchanged, because the digit has no mirror form, so the mask is 0.
      byte mask = (byte) (AndroidCharacter.getMirror('0') - 48);
      int tableIndex = Color.rgb(0, 0, 0) - 265014737;
      Object[] decoded = new Object[1];
      decodeString(shift, lengthSeed, charSeed, mask, tableIndex, decoded);
      arguments.put(((String) decoded[0]).intern(), allowCancel);
    }

    /**
     * Each call makes a new instance with its own copy of the map, so the Builder can still be
     * changed and built again afterwards.
     */
    public final ReadersSelectionFragmentArgs build() {
      int zero = 2 % 2;
      ReadersSelectionFragmentArgs result = new ReadersSelectionFragmentArgs(arguments);
      int flow = flowSeed + 103;
      flowState = flow % 128;
      int parity = flow % 2;
      return result;
    }

    /**
     * put replaces any earlier value; returning this lets calls be chained.
     */
    public final Builder setAllowCancel(boolean allowCancel) {
      int zero = 2 % 2;
      int flow = flowSeed + 15;
      flowState = flow % 128;
      int parity = flow % 2;
      AbstractMap target = arguments;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // elapsedRealtime counts up from boot and is positive, so shift is 1 - 1 = 0.
      short shift = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
      int lengthSeed = (ViewConfiguration.getLongPressTimeout() >> 16) - 82;
      int charSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 75396418;
      byte mask = (byte) TextUtils.getTrimmedLength("");
      int tableIndex = (android.os.Process.myTid() >> 22) - 281791953;
      Object[] decoded = new Object[1];
      decodeString(shift, lengthSeed, charSeed, mask, tableIndex, decoded);
      target.put(((String) decoded[0]).intern(), allowCancel);
      int next = flowState + 1;
      flowSeed = next % 128;
      if (next % 2 != 0) {
        int crash = 27 / 0;
      }
      return this;
    }

    /**
     * Unboxes the stored Boolean; if get finds no entry for the decoded key, unboxing throws
     * NullPointerException.
     */
    public final boolean getAllowCancel() {
      int zero = 2 % 2;
      int flow = flowSeed + 9;
      flowState = flow % 128;
      int parity = flow % 2;
      AbstractMap source = arguments;
      short shift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
      int lengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 82;
      int charSeed = 75396418 - View.resolveSizeAndState(0, 0, 0);
      byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
      int tableIndex = View.resolveSize(0, 0) - 281791953;
      Object[] decoded = new Object[1];
      decodeString(shift, lengthSeed, charSeed, mask, tableIndex, decoded);
      boolean allowCancel = (Boolean) source.get(((String) decoded[0]).intern());
      int next = flowSeed + 21;
      flowState = next % 128;
      int nextParity = next % 2;
      return allowCancel;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(short shift, int lengthSeed, int charSeed, byte mask, int tableIndex,
        Object[] out) {
      // Builds the string in three stages. A reflective call turns lengthSeed and lengthKey into a
      // length, where -1 sends the length lookup to a table. A second reflective call on the state
      // and builder supplies the first char in state.current. The remaining chars are then rebuilt
      // one by one, each as the previous char plus a masked table value.
      try {
        int zero = 2 % 2;
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int keyValue = Builder.lengthKey;
        Throwable failure;
        // Failures inside the labelled block are stored in failure, and break leaves the block;
        // the code after it unwraps the failure and rethrows it.
        decode: {
          int length;
          try {
            Object[] args = new Object[2];
            args[1] = keyValue;
            args[0] = lengthSeed;
            Object method = MethodCache.cache.get(-1932739849);
            if (method == null) {
              Class type = (Class) MethodCache.loadClass(TextUtils.indexOf("",
                  "") + 4, 1636 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                  (char) (ExpandableListView.getPackedPositionChild(0L) + 30708));
              byte nameFirst = (byte) -1;
              byte nameSecond = (byte) (nameFirst + 1);
              Object[] name = new Object[1];
              decodeName(nameFirst, nameSecond, (byte) (nameSecond + 2), name);
              method = type.getMethod((String) name[0], int.class, int.class);
              MethodCache.cache.put(-1932739849, method);
            }
            length = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          int fromTable;
          // A length of -1 asks for the length to be read from a table. fromTable records whether
          // that happens, and it is also added to sourceIndex below.
          if (length == -1) {
            int loop = loopState;
            int next = loop + 73;
            loopSeed = next % 128;
            if (next % 2 != 0) {
              fromTable = 0;
            } else {
              fromTable = 1;
            }
            loop += 125;
            loopSeed = loop % 128;
            int loopParity = loop % 2;
          } else {
            fromTable = 0;
          }
          if (fromTable != 0) {
            int loop = loopSeed + 1;
            loopState = loop % 128;
            byte[] table;
            copy: {
              if (loop % 2 == 0) {
                table = Builder.byteTable;
                int crash = 77 / 0;
                if (table == null) {
                  break copy;
                }
              } else {
                table = Builder.byteTable;
                if (table == null) {
                  break copy;
                }
              }
              // Each byte of byteTable goes through a reflective int-to-byte method into a fresh
              // array, so the static table itself is not changed.
              int tableLength = table.length;
              byte[] converted = new byte[tableLength];
              int index = 0;
              while (index < tableLength) {
                int inner = loopSeed + 89;
                loopState = inner % 128;
                if (inner % 2 == 0) {
                  byte raw = table[index];
                  byte convertedByte;
                  try {
                    Object[] args = {(int) raw};
                    Object method = MethodCache.cache.get(-553899606);
                    if (method == null) {
                      int classSeed = Gravity.getAbsoluteGravity(0, 0) + 20;
                      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                      float maxVolume = AudioTrack.getMaxVolume();
                      Class type = (Class) MethodCache.loadClass(classSeed,
                          1304 - (elapsedRealtimeNanos < 0L ? -1
                          : elapsedRealtimeNanos == 0L ? 0 : 1),
                          (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50759));
                      byte nameFirst = (byte) -1;
                      byte nameSecond = (byte) (nameFirst + 1);
                      Object[] name = new Object[1];
                      decodeName(nameFirst, nameSecond, (byte) nameSecond, name);
                      method = type.getMethod((String) name[0], int.class);
                      MethodCache.cache.put(-553899606, method);
                    }
                    convertedByte = (Byte) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                  converted[index] = convertedByte;
                  continue;
                }
                byte raw = table[index];
                byte convertedByte;
                try {
                  Object[] args = {(int) raw};
                  Object method = MethodCache.cache.get(-553899606);
                  if (method == null) {
                    int classSeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    float minVolume = AudioTrack.getMinVolume();
                    Class type = (Class) MethodCache.loadClass(classSeed,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        + 1302,
                        (char) (50760 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
                    byte nameFirst = (byte) -1;
                    byte nameSecond = (byte) (nameFirst + 1);
                    Object[] name = new Object[1];
                    decodeName(nameFirst, nameSecond, (byte) nameSecond, name);
                    method = type.getMethod((String) name[0], int.class);
                    MethodCache.cache.put(-553899606, method);
                  }
                  convertedByte = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                converted[index] = convertedByte;
                index++;
              }
              int done = loopState + 97;
              loopSeed = done % 128;
              int doneParity = done % 2;
              table = converted;
            }
            // With a table present, the length byte comes from byteTable at a position returned by
            // the same reflective (int, int) method used for the length; otherwise the length is
            // read from shortTable.
            if (table != null) {
              int next = loopSeed + 19;
              loopState = next % 128;
              int value;
              if (next % 2 == 0) {
                byte[] bytes = Builder.byteTable;
                int offset = Builder.tableOffset;
                int position;
                try {
                  Object[] args = new Object[2];
                  args[1] = offset;
                  args[0] = tableIndex;
                  Object method = MethodCache.cache.get(-1932739849);
                  if (method == null) {
                    int classSeed = View.combineMeasuredStates(0, 0) + 4;
                    int classId = Color.red(0) + 1636;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class type = (Class) MethodCache.loadClass(classSeed, classId,
                        (char) (30708 - (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1)));
                    byte nameFirst = (byte) -1;
                    byte nameSecond = (byte) (nameFirst + 1);
                    Object[] name = new Object[1];
                    decodeName(nameFirst, nameSecond, (byte) (nameSecond + 2), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    MethodCache.cache.put(-1932739849, method);
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                value = (byte) (int) (bytes[position] - 4097949222186856384L)
                    / (int) (Builder.lengthKey + 4097949222186856384L);
              } else {
                byte[] bytes = Builder.byteTable;
                int offset = Builder.tableOffset;
                int position;
                try {
                  Object[] args = new Object[2];
                  args[1] = offset;
                  args[0] = tableIndex;
                  Object method = MethodCache.cache.get(-1932739849);
                  if (method == null) {
                    int classSeed = 4 - Color.red(0);
                    int classId = 1636 - (ViewConfiguration.getTapTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class type = (Class) MethodCache.loadClass(classSeed, classId,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30706));
                    byte nameFirst = (byte) -1;
                    byte nameSecond = (byte) (nameFirst + 1);
                    Object[] name = new Object[1];
                    decodeName(nameFirst, nameSecond, (byte) (nameSecond + 2), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    MethodCache.cache.put(-1932739849, method);
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                value = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L)
                    + (int) (Builder.lengthKey ^ 0x38ded71b10092fc0L);
              }
              // Narrowed to byte, so a length read from byteTable falls between -128 and 127, and
              // only a positive value yields characters.
              length = (byte) value;
            } else {
              length = (short) ((short) (int) (shortTable[tableIndex
                  + (int) (Builder.tableOffset ^ 0x38ded71b10092fc0L)]
                  ^ 0x38ded71b10092fc0L) + (int) (Builder.lengthKey ^ 0x38ded71b10092fc0L));
            }
          }
          // A length of 0 or less, including an unresolved -1, leaves the builder empty, and an
          // empty string is returned.
          if (length > 0) {
            // The first table read is at tableIndex + length - 2 plus the decoded offset and
            // fromTable; later reads move downward one entry per char.
            state.sourceIndex = tableIndex + length - 2
                + (int) (Builder.tableOffset ^ 0x38ded71b10092fc0L) + fromTable;
            int charKeyValue = Builder.charKey;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = charKeyValue;
              args[1] = charSeed;
              args[0] = state;
              // The call receives the state, charSeed, charKey and the builder, and returns the
              // builder. state.current is then appended to it and becomes the base of the delta
              // chain.
              Object method = MethodCache.cache.get(1461278001);
              if (method == null) {
                Class type = (Class) MethodCache.loadClass(AndroidCharacter.getMirror('0')
                    - 44, (ViewConfiguration.getJumpTapTimeout() >> 16) + 989,
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte nameFirst = (byte) -1;
                byte nameSecond = (byte) (nameFirst + 1);
                Object[] name = new Object[1];
                decodeName(nameFirst, nameSecond, (byte) (nameSecond + 1), name);
                method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                MethodCache.cache.put(1461278001, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            // This local table matters only through its null check, which decides whether the
            // chain reads byteTable or shortTable; the loop below reads the static table and XORs
            // each entry itself.
            byte[] table = Builder.byteTable;
            if (table != null) {
              int next = loopSeed + 25;
              loopState = next % 128;
              int tableLength;
              byte[] unmasked;
              int index;
              if (next % 2 == 0) {
                tableLength = table.length;
                unmasked = new byte[tableLength];
                index = 1;
              } else {
                tableLength = table.length;
                unmasked = new byte[tableLength];
                index = 0;
              }
              while (index < tableLength) {
                int inner = loopState + 105;
                loopSeed = inner % 128;
                if (inner % 2 != 0) {
                  unmasked[index] = (byte) (int) (table[index] & 0x38ded71b10092fc0L);
                  continue;
                }
                // Only the low eight bits of the constant survive the cast to byte.
                unmasked[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                index++;
              }
              table = unmasked;
            }
            int count;
            int useBytes;
            if (table != null) {
              int next = loopState + 103;
              loopSeed = next % 128;
              int nextParity = next % 2;
              count = 1;
              useBytes = 1;
            } else {
              count = 1;
              useBytes = 0;
            }
            // count starts at 1 because the first char came from the reflective call, so the loop
            // adds length - 1 more.
            while (true) {
              state.count = count;
              if (state.count >= length) {
                break;
              }
              if (useBytes != 0) {
                byte raw = (byte) (int) (Builder.byteTable[state.sourceIndex--]
                    ^ 0x38ded71b10092fc0L);
                // Each char is the previous char plus ((raw + shift) narrowed to byte, XOR mask).
                // Example: previous 100, raw 3, shift 1 and mask 0 give 104; raw 127 with shift 1
                // wraps to -128 and moves the char down.
                state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
              } else {
                short raw = (short) (int) (shortTable[state.sourceIndex--]
                    ^ 0x38ded71b10092fc0L);
                // Same step using 16-bit entries from shortTable, so the sum wraps at the short
                // range instead of the byte range.
                state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
              }
              builder.append(state.current);
              state.previous = state.current;
              count = state.count + 1;
            }
          }
          out[0] = builder.toString();
          return;
        }
        // Unwraps an InvocationTargetException so that the invoked method's own exception reaches
        // the caller.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    // Builds the name of a reflectively looked-up method into out[0].
    private static void decodeName(int first, int second, byte third, Object[] out) {
      // Same scheme as the outer decodeName with different constants: second * 3 + 1 bytes, a
      // starting value taken from third, and a data index starting from first.
      byte[] data = NAME_DATA;
      int last = second * 3;
      int index = first + 4;
      int value = 106 - third;
      byte[] bytes = new byte[last + 1];
      int position;
      if (data == null) {
        value = index + -last;
        position = 0;
      } else {
        position = 0;
      }
      while (true) {
        bytes[position] = (byte) value;
        int nextPosition = position + 1;
        // The end test uses the position just written, so exactly last + 1 bytes are filled and
        // NAME_DATA is read last times.
        if (position == last) {
          out[0] = new String(bytes, 0);
          return;
        }
        index++;
        value += -data[index];
        position = nextPosition;
      }
    }

    /**
     * Same erasure-based rethrow as in the outer class, so checked exceptions from the reflective
     * calls pass through undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
