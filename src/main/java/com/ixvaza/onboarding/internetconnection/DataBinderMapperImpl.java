/*
 * Turns three layout resource ids into their generated data-binding classes, and checks each root
 * view's tag before building a binding. The static block numbers the three layouts 1 to 3 in
 * layoutIds. getDataBinder looks up that number, decodes the expected tag text through
 * decodeString and compares it with the view's tag. InnerLayoutIdLookup maps decoded tag strings
 * back to layout ids for getLayoutId, and InnerBrLookup maps binding-variable ids to names for
 * convertBrIdToString. Both nested classes fill their tables once, on first use, and each decoding
 * loop calls helper methods found by reflection and kept in ReflectionCache.
 */
package com.ixvaza.onboarding.internetconnection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionActivityBindingImpl;
import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionChipInstructiveFragmentBindingImpl;
import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeStateA;
import support.DecodeStateB;
import support.ReflectionCache;
import support.StringDecoder;

/**
 * Subclass of the androidx DataBinderMapper, so each override answers for this module's layouts
 * only, and dependent modules are reached through collectDependencies.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Mask for the outer decodeString: each helper result is XORed with keySeed ^
   * 0x59298fe33e296edfL, so both constants together form the key; initKey sets it from the static
   * block.
   */
  private static long keySeed;
  private static final byte[] methodNameBytes = {};
  private static final int methodNameBase;
  /**
   * These four counters are rewritten by most methods as (partner + constant) % 128, and some
   * branches test the parity of that sum; they hold no other state.
   */
  private static int decodeCounter;
  private static int decodeToggle;
  private static int flowCounter;
  private static int flowToggle;
  /**
   * Maps each layout resource id to the local number 1, 2 or 3 that getDataBinder branches on;
   * SparseIntArray.get returns 0 for any id not put here.
   */
  private static final SparseIntArray layoutIds;

  static {
    methodNameBase = 47;
    decodeCounter = 0;
    decodeToggle = 1;
    flowCounter = 0;
    flowToggle = 1;
    // Runs before any decode, so keySeed is set whenever getDataBinder later calls decodeString.
    initKey();
    // Capacity 3 matches the three layouts put below.
    layoutIds = new SparseIntArray(3);
    layoutIds.put(R.layout.internet_connection_activity, 1);
    layoutIds.put(R.layout.internet_connection_chip_instructive_fragment, 2);
    layoutIds.put(R.layout.internet_connection_fragment, 3);
    int next = flowToggle + 51;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    int ignored = 2 % 2;
    int next = flowToggle + 103;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      layoutIds.get(layoutId);
      ((Object) null).hashCode();
      throw null;
    }
    // An unknown layout id reads as 0, skips every branch below and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // A root view with no tag is rejected with a RuntimeException before any layout is matched,
      // because the tag is the only thing compared to choose the binding.
      final Object tag = view.getTag();
      if (tag == null) {
        // For any pid below 2^22 the shift gives 0, so the key is 31547, the same key the View[]
        // overload reaches through PointF.length(0, 0), which is 0; both paths therefore throw the
        // same decoded message.
        int key = (android.os.Process.myPid() >> 22) + 31547;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      if (localizedLayoutId == 1) {
        // combineMeasuredStates(0, 0) is 0, so the key is 52433.
        int key = 52433 - View.combineMeasuredStates(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        // Only an exact match with the decoded tag text builds the binding; any other tag leads to
        // an IllegalArgumentException whose message is decoded text followed by the tag itself.
        if (((String) result[0]).intern().equals(tag)) {
          return new InternetConnectionActivityBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        // With a scroll-bar size under 256 the shift is 0, so the message key is 52237.
        int messageKey = (ViewConfiguration.getScrollBarSize() >> 8) + 52237;
        char[] encodedMessage = {};
        Object[] messageResult = new Object[1];
        decodeString(messageKey, encodedMessage, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      if (localizedLayoutId == 2) {
        // A double-tap timeout under 65536 shifts to 0, so the key is 40231.
        int key = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40231;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new InternetConnectionChipInstructiveFragmentBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the key is 16777949 -
        // 16777216 = 733.
        int messageKey = Color.rgb(0, 0, 0) + 16777949;
        char[] encodedMessage = {};
        Object[] messageResult = new Object[1];
        decodeString(messageKey, encodedMessage, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      int toggle = flowToggle;
      int step = toggle + 85;
      flowCounter = step % 128;
      int parity = step % 2;
      if (localizedLayoutId == 3) {
        toggle += 81;
        flowCounter = toggle % 128;
        int key;
        // Both branches derive the key from the double-tap timeout; on the even branch a timeout
        // under 65536 gives 52249.
        if (toggle % 2 != 0) {
          key = 52249 % (ViewConfiguration.getDoubleTapTimeout() * 87);
        } else {
          key = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52249;
        }
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new InternetConnectionFragmentBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageKey = 733 - TextUtils.getOffsetAfter("", 0);
        char[] encodedMessage = {};
        Object[] messageResult = new Object[1];
        decodeString(messageKey, encodedMessage, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    // Reached for any layout id outside layoutIds.
    return null;
  }

  // Decodes an encoded string through reflectively resolved helper methods.
  private static void decodeString(int key, char[] encoded, Object[] result) {
    // Two passes share one DecodeStateA. The first pass sends each encoded char, with the state,
    // to a three-argument helper that returns a long, masks it and stores it. The second pass
    // narrows the stored longs to chars. Neither loop increments state.index here; each loop ends
    // only when the two-argument helper, called with state, moves the index past encoded.length.
    try {
      int ignored = 2 % 2;
      // The state carries the key and the running index that the reflective helpers read and
      // change.
      DecodeStateA state = new DecodeStateA();
      state.key = key;
      int length = encoded.length;
      long[] values = new long[length];
      state.index = 0;
      Throwable failure;
      outer:
      while (true) {
        if (state.index >= encoded.length) {
          // Casting each long to char keeps only its low 16 bits.
          char[] chars = new char[length];
          state.index = 0;
          while (state.index < encoded.length) {
            chars[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-1484494165);
              if (method == null) {
                int classKey = Color.alpha(0) + 4;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // With elapsedRealtime positive, the sign term is 1 and the second argument is
                // 1600; Color.alpha(0) is 0, so the class key is 4, matching the lookup at 232.
                Class target = (Class) ReflectionCache.resolveClass(classKey,
                    1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) View.MeasureSpec.getSize(0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                // With all three seeds 0, decodeMethodName builds a one-byte name from 102 and
                // returns before reading methodNameBytes.
                decodeMethodName(first, second, (byte) second, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break outer;
            }
            int next = decodeToggle + 117;
            decodeCounter = next % 128;
            int parity = next % 2;
          }
          String decoded = new String(chars);
          int next = decodeCounter + 105;
          decodeToggle = next % 128;
          int parity = next % 2;
          // The result goes back through the one-element array, since the method returns void.
          result[0] = decoded;
          return;
        }
        int position = state.index;
        char c = encoded[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object method = ReflectionCache.cache.get(-524510709);
          if (method == null) {
            // getPackedPositionForGroup(0) is 0, so the sign term is 0 and the class key is 4; a
            // fade duration under 65536 gives 1439.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class target = (Class) ReflectionCache.resolveClass(4
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                1439 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
            byte first = (byte) 0;
            byte second = (byte) (first + 1);
            Object[] name = new Object[1];
            // Seeds (0, 1, 0) give a name of length 1 whose only byte is 102 - 2 = 100, so no
            // table entry is read.
            decodeMethodName(first, second, (byte) (second - 1), name);
            method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.cache.put(-524510709, method);
          }
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // Stored at the position read before the helper ran, because the helper may already have
        // moved state.index.
        values[position] = longValue ^ (keySeed ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.cache.get(-1484494165);
          if (method == null) {
            Class target = (Class) ReflectionCache.resolveClass(4
                - TextUtils.getCapsMode("", 0, 0), 1600 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeMethodName(first, second, (byte) second, name);
            method = target.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
          // Back to the top, where the index is checked against encoded.length again.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Unwrapping one level means an exception thrown inside the helper is rethrown as itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets any checked throwable leave a method that declares none, unchanged.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds no binding for a group of root views: it only rejects an untagged first view of a known
   * layout, and the only value it returns is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    int ignored = 2 % 2;
    // A null or empty array skips the tag check entirely.
    if (views != null && views.length != 0) {
      int next = flowToggle + 7;
      flowCounter = next % 128;
      int parity = next % 2;
      if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
        // PointF.length(0, 0) is 0, so the key is 31547 and the message matches the single-view
        // untagged case.
        float length = PointF.length(0.0F, 0.0F);
        int key = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31547;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    int next = flowToggle + 97;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id; a null tag or a tag not in the table
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int ignored = 2 % 2;
    int fallback = 0;
    if (tag == null) {
      int next = flowToggle + 69;
      flowCounter = next % 128;
      int parity = next % 2;
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, which decodes the three tag
    // keys before this get.
    Number tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    int value_ = tmpVal != null ? tmpVal.intValue() : fallback;
    int next = flowCounter + 37;
    flowToggle = next % 128;
    int parity = next % 2;
    return value_;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup.sKeys; SparseArray.get gives null for an
   * id that was never put, and ids 0 to 11 are the ones filled.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int ignored = 2 % 2;
    int next = flowCounter + 99;
    flowToggle = next % 128;
    int parity = next % 2;
    // The first read loads InnerBrLookup, whose static block decodes all twelve names at once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    int after = flowCounter + 47;
    flowToggle = after % 128;
    if (after % 2 == 0) {
      int trap = 95 / 0;
    }
    return tmpVal;
  }

  /**
   * Each call returns a new list of three newly built mappers: the data-binding base adapters and
   * the mappers of the utils and viewutils packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int ignored = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int next = flowCounter + 113;
    flowToggle = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return result;
  }

  /**
   * Called from the static block before any decode; the value only matters combined with the
   * constant in decodeString.
   */
  static void initKey() {
    keySeed = 4020433126976141715L;
  }

  /**
   * Builds a method name byte by byte. The first byte is 102 - 2 * valueSeed, and the length is 2
   * * lengthSeed + 1. Each later byte adds the next delta from methodNameBytes, starting one past
   * index 3 - 3 * offsetSeed. For example, seeds (0, 1, 0) give length 1 and the single byte 100,
   * so the loop returns before any table read.
   */
  private static void decodeMethodName(int lengthSeed, byte valueSeed, int offsetSeed, Object[] result) {
    byte[] table = methodNameBytes;
    int value = 102 - valueSeed * 2;
    int length = lengthSeed * 2 + 1;
    int offset = 3 - offsetSeed * 3;
    byte[] bytes = new byte[length];
    int pos;
    if (table == null) {
      pos = 0;
      value = offset + length;
    } else {
      pos = 0;
    }
    while (true) {
      int nextPos = pos + 1;
      bytes[pos] = (byte) value;
      if (nextPos == length) {
        // String(byte[], hibyte) with hibyte 0 turns each byte into the char with the same low
        // eight bits, with no charset decoding.
        result[0] = new String(bytes, 0);
        return;
      }
      // The offset advances before the read, so the first delta comes from index offset + 1.
      offset++;
      byte delta = table[offset];
      pos = nextPos;
      value += delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Names for binding-variable ids 0 to 11, decoded once when the class loads. Ids 2, 4 and 8 come
   * from slices of alphabet through decodeFromAlphabet; the rest go through decodeString.
   */
  static final class InnerBrLookup {
    /**
     * Source chars for decodeFromAlphabet, set by initKeys; when non-null, every char is remapped
     * through a reflective helper before slicing.
     */
    private static char[] alphabet;
    /**
     * Mixed with 0x6b41b274e570c68dL for StringDecoder.decode, and passed raw to the per-char
     * helper.
     */
    private static long seed;
    private static final byte[] methodNameBytes = {};
    private static final int methodNameBase;
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    static final SparseArray<String> sKeys;

    static {
      methodNameBase = 100;
      decodeCounter = 0;
      decodeToggle = 1;
      flowCounter = 0;
      flowToggle = 1;
      // Must come before the decodes below, because both decoders read seed and alphabet.
      initKeys();
      // Capacity 12 matches ids 0 to 11.
      sKeys = new SparseArray<>(12);
      // Every key in this block comes out as 1. getBitsPerPixel(0) is -1 for the unknown format.
      // getMode(0), PointF.length(0, 0) and complexToFloat(0) are 0. AudioTrack.getMaxVolume() is
      // 1.0, and the fading edge length shifted by 16 is 0.
      int key0 = -ImageFormat.getBitsPerPixel(0);
      char[] chars0 = {};
      Object[] out0 = new Object[1];
      decodeString(key0, chars0, out0);
      sKeys.put(0, ((String) out0[0]).intern());
      int key1 = Color.alpha(0) + 1;
      char[] chars1 = {};
      Object[] out1 = new Object[1];
      decodeString(key1, chars1, out1);
      sKeys.put(1, ((String) out1[0]).intern());
      byte[] flags2 = {};
      int[] parts2 = {};
      Object[] out2 = new Object[1];
      decodeFromAlphabet(flags2, parts2, false, out2);
      sKeys.put(2, ((String) out2[0]).intern());
      int key3 = View.MeasureSpec.getMode(0) + 1;
      char[] chars3 = {};
      Object[] out3 = new Object[1];
      decodeString(key3, chars3, out3);
      sKeys.put(3, ((String) out3[0]).intern());
      byte[] flags4 = {};
      int[] parts4 = {};
      Object[] out4 = new Object[1];
      decodeFromAlphabet(flags4, parts4, false, out4);
      sKeys.put(4, ((String) out4[0]).intern());
      int key5 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      char[] chars5 = {};
      Object[] out5 = new Object[1];
      decodeString(key5, chars5, out5);
      sKeys.put(5, ((String) out5[0]).intern());
      float maxVolume = AudioTrack.getMaxVolume();
      int key6 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
      char[] chars6 = {};
      Object[] out6 = new Object[1];
      decodeString(key6, chars6, out6);
      sKeys.put(6, ((String) out6[0]).intern());
      float length = PointF.length(0.0F, 0.0F);
      int key7 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
      char[] chars7 = {};
      Object[] out7 = new Object[1];
      decodeString(key7, chars7, out7);
      sKeys.put(7, ((String) out7[0]).intern());
      byte[] flags8 = {};
      int[] parts8 = {};
      Object[] out8 = new Object[1];
      decodeFromAlphabet(flags8, parts8, false, out8);
      sKeys.put(8, ((String) out8[0]).intern());
      float complexFloat9 = TypedValue.complexToFloat(0);
      int key9 = (complexFloat9 > 0.0F ? 1 : complexFloat9 == 0.0F ? 0 : -1) + 1;
      char[] chars9 = {};
      Object[] out9 = new Object[1];
      decodeString(key9, chars9, out9);
      sKeys.put(9, ((String) out9[0]).intern());
      int key10 = -ImageFormat.getBitsPerPixel(0);
      char[] chars10 = {};
      Object[] out10 = new Object[1];
      decodeString(key10, chars10, out10);
      sKeys.put(10, ((String) out10[0]).intern());
      float complexFloat11 = TypedValue.complexToFloat(0);
      int key11 = 1 - (complexFloat11 > 0.0F ? 1 : complexFloat11 == 0.0F ? 0 : -1);
      char[] chars11 = {};
      Object[] out11 = new Object[1];
      decodeString(key11, chars11, out11);
      sKeys.put(11, ((String) out11[0]).intern());
      int next = flowToggle + 55;
      flowCounter = next % 128;
      if (next % 2 != 0) {
        int trap = 99 / 0;
      }
    }

    /**
     * StringDecoder.decode expands encoded with key and the mixed seed. The first four chars then
     * act as a repeating mask: each later char at position p is XORed with the char at p % 4. It
     * is passed with index p - 4 and seed to a reflective helper, and the returned char overwrites
     * it. For example, at p = 9 the mask char is decoded[1] and the helper gets index 5.
     */
    private static void decodeString(int key, char[] encoded, Object[] result) {
      try {
        int ignored = 2 % 2;
        StringDecoder decoder = new StringDecoder();
        char[] decoded = StringDecoder.decode(seed ^ 0x6b41b274e570c68dL, encoded, key);
        // Starting at 4 leaves the four mask chars untouched while the rest are rewritten.
        decoder.position = 4;
        int next = decodeToggle + 1;
        decodeCounter = next % 128;
        int parity = next % 2;
        // decoder.position is not incremented here; the loop ends only when the helper called with
        // decoder moves it past decoded.length.
        while (decoder.position < decoded.length) {
          decoder.index = decoder.position - 4;
          int position = decoder.position;
          long mixed = decoded[decoder.position] ^ decoded[decoder.position % 4];
          long index = decoder.index;
          long currentSeed = seed;
          Throwable failure;
          failed: {
            char charValue;
            try {
              Object[] args = new Object[3];
              args[2] = currentSeed;
              args[1] = index;
              args[0] = mixed;
              Object method = ReflectionCache.cache.get(-1235113930);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class target = (Class) ReflectionCache.resolveClass(5
                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", "", 0) + 1435,
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                byte first = (byte) methodNameBytes.length;
                byte second = (byte) (first - 4);
                Object[] name = new Object[1];
                decodeMethodName(first, second, (byte) second, name);
                method = target.getMethod((String) name[0], long.class, long.class, long.class);
                ReflectionCache.cache.put(-1235113930, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // Writing back in place is safe for later steps because every later position is at
            // least 4 and only reads mask chars 0 to 3 besides itself.
            decoded[position] = charValue;
            try {
              Object[] args = {decoder, decoder};
              Object method = ReflectionCache.cache.get(234402381);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                    + 10, (byte) KeyEvent.getModifierMetaStateMask() + 175,
                    (char) (725 - (ViewConfiguration.getTouchSlop() >> 8))))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(234402381, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // An exception from inside the helper is rethrown as itself when reflection wrapped it.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        // The four mask chars are dropped; if decoded held fewer than four chars the count would
        // be negative and the String constructor would throw.
        String text = new String(decoded, 4, decoded.length - 4);
        int after = decodeCounter + 45;
        decodeToggle = after % 128;
        if (after % 2 == 0) {
          throw null;
        }
        result[0] = text;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Builds a string from a slice of the alphabet, optionally chained, rotated, reversed and shifted.
    private static void decodeFromAlphabet(byte[] flags, int[] parts, boolean reverse, Object[] result) {
      // parts holds start, length, shift and rotation in that order; start and length must fit
      // inside alphabet or System.arraycopy throws.
      try {
        int ignored = 2 % 2;
        DecodeStateB state = new DecodeStateB();
        int start = parts[0];
        int length = parts[1];
        int shift = parts[2];
        int rotation = parts[3];
        char[] source = alphabet;
        Throwable failure;
        failed: {
          // When alphabet is set, each of its chars is first mapped through a one-argument helper
          // into a new array, leaving alphabet itself unchanged.
          if (source != null) {
            int next = decodeToggle + 105;
            decodeCounter = next % 128;
            int parity = next % 2;
            int sourceLength = source.length;
            char[] mapped = new char[sourceLength];
            for (int i = 0; i < sourceLength; i++) {
              char c = source[i];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.cache.get(-647888390);
                if (method == null) {
                  Class target = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                      + 5, (byte) KeyEvent.getModifierMetaStateMask() + 1436,
                      (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                  byte first = (byte) 1;
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  decodeMethodName(first, second, (byte) second, name);
                  method = target.getMethod((String) name[0], int.class);
                  ReflectionCache.cache.put(-647888390, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              mapped[i] = charValue;
            }
            source = mapped;
          }
          char[] chars = new char[length];
          System.arraycopy(source, start, chars, 0, length);
          // flags needs one entry per output char: 1 chooses one two-argument helper and anything
          // else another. Both get the current char and the previous output char, starting from
          // '\0', so each result depends on the one before it.
          if (flags != null) {
            char[] mixed = new char[length];
            state.index = 0;
            char previous = '\0';
            while (state.index < length) {
              int next = decodeToggle + 23;
              decodeCounter = next % 128;
              int parity = next % 2;
              if (flags[state.index] == 1) {
                int position = state.index;
                char current = chars[state.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.cache.get(-2099486902);
                  if (method == null) {
                    int classKey = 24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class target = (Class) ReflectionCache.resolveClass(classKey,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                        + 1335, (char) (-1 - TextUtils.indexOf("", '0', 0)));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    method = target.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-2099486902, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                mixed[position] = charValue;
              } else {
                int position = state.index;
                char current = chars[state.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.cache.get(-195520454);
                  if (method == null) {
                    int classKey = TextUtils.indexOf("", "", 0, 0) + 4;
                    int classOffset = 1473 - Color.blue(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class target = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                        (char) (packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1));
                    byte first = (byte) 3;
                    byte second = (byte) (first - 3);
                    Object[] name = new Object[1];
                    decodeMethodName(first, second, (byte) second, name);
                    method = target.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-195520454, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                mixed[position] = charValue;
              }
              // Uses the mixed output, not the input, so the chaining runs over results.
              previous = mixed[state.index];
              // state.index is only advanced by this helper; the loop at 587 relies on it to
              // finish.
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.cache.get(470937585);
                if (method == null) {
                  Class target = (Class) ReflectionCache.resolveClass(4
                      - View.getDefaultSize(0, 0),
                      1489 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                      (char) (Color.rgb(0, 0, 0) + 16777216));
                  byte first = (byte) 2;
                  byte second = (byte) (first - 2);
                  Object[] name = new Object[1];
                  decodeMethodName(first, second, (byte) second, name);
                  method = target.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.cache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
            chars = mixed;
          }
          if (rotation > 0) {
            int next = decodeCounter + 47;
            decodeToggle = next % 128;
            if (next % 2 == 0) {
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 1, length);
              System.arraycopy(copy, 0, chars, length % rotation, rotation);
              System.arraycopy(copy, 0 + rotation, chars, 0, length + rotation);
            } else {
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 0, length);
              // Rotates left by rotation: for "abcde" with rotation 2, "ab" moves to positions 3
              // and 4 and "cde" to 0 to 2, giving "cdeab".
              int split = length - rotation;
              System.arraycopy(copy, 0, chars, split, rotation);
              System.arraycopy(copy, rotation, chars, 0, split);
            }
            int after = decodeCounter + 51;
            decodeToggle = after % 128;
            int parity = after % 2;
          }
          // Writes chars back to front into a new array, so "abc" becomes "cba".
          if (reverse) {
            int next = decodeCounter + 91;
            decodeToggle = next % 128;
            int parity = next % 2;
            char[] reversed = new char[length];
            int i = 0;
            while (true) {
              state.index = i;
              if (state.index >= length) {
                break;
              }
              int step = decodeToggle + 29;
              decodeCounter = step % 128;
              int stepParity = step % 2;
              reversed[state.index] = chars[length - state.index - 1];
              i = state.index + 1;
            }
            chars = reversed;
          }
          // Subtracts parts[2], the same value as shift, from every char; with shift 3, 'd'
          // becomes 'a'.
          if (shift > 0) {
            int i = 0;
            while (true) {
              state.index = i;
              if (state.index >= length) {
                break;
              }
              int step = decodeCounter + 113;
              decodeToggle = step % 128;
              int stepParity = step % 2;
              chars[state.index] = (char) (chars[state.index] - parts[2]);
              i = state.index + 1;
            }
          }
          result[0] = new String(chars);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Runs from the static block before any lookup, setting the seed and alphabet that both
     * decoders read.
     */
    static void initKeys() {
      seed = -8145611917621552454L;
      alphabet = new char[]{};
    }

    /**
     * Same idea as the outer decodeMethodName with other formulas: length is 1 - 3 * lengthSeed,
     * the first byte is valueSeed + 118, and deltas start at index 3 * offsetSeed + 4, read before
     * the offset is incremented. For example, seeds (2, 0, 0) give length 1 and first byte 120, so
     * the name is done before any table read.
     */
    private static void decodeMethodName(short valueSeed, int offsetSeed, byte lengthSeed, Object[] result) {
      byte[] table = methodNameBytes;
      int length = 1 - lengthSeed * 3;
      int value = valueSeed + 118;
      int offset = offsetSeed * 3 + 4;
      byte[] bytes = new byte[length];
      int pos;
      if (table == null) {
        int nextOffset = offset;
        nextOffset++;
        pos = 0;
        value = offset + length;
        offset = nextOffset;
      } else {
        pos = 0;
      }
      while (true) {
        int nextPos = pos + 1;
        bytes[pos] = (byte) value;
        if (nextPos == length) {
          result[0] = new String(bytes, 0);
          return;
        }
        byte delta = table[offset];
        offset++;
        pos = nextPos;
        value += delta;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Maps three decoded tag strings to their layout resource ids, filled once when getLayoutId
   * first reads sKeys.
   */
  static final class InnerLayoutIdLookup {
    private static long seed;
    private static final byte[] methodNameBytes = {};
    private static final int methodNameBase;
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    static final HashMap<String, Integer> sKeys;

    static {
      methodNameBase = 225;
      decodeCounter = 0;
      decodeToggle = 1;
      flowCounter = 0;
      flowToggle = 1;
      initSeed();
      // Capacity 3 matches the three layouts.
      sKeys = new HashMap<>(3);
      int key0 = -TextUtils.lastIndexOf("", '0', 0);
      char[] chars0 = {};
      Object[] out0 = new Object[1];
      decodeString(key0, chars0, out0);
      sKeys.put(((String) out0[0]).intern(), R.layout.internet_connection_activity);
      // The global-action key timeout is positive, so key1 is 1.
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int key1 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
      char[] chars1 = {};
      Object[] out1 = new Object[1];
      decodeString(key1, chars1, out1);
      sKeys.put(((String) out1[0]).intern(), R.layout.internet_connection_chip_instructive_fragment);
      int key2 = -android.os.Process.getGidForName("");
      char[] chars2 = {};
      Object[] out2 = new Object[1];
      decodeString(key2, chars2, out2);
      sKeys.put(((String) out2[0]).intern(), R.layout.internet_connection_fragment);
      int next = flowCounter + 37;
      flowToggle = next % 128;
      if (next % 2 == 0) {
        int trap = 77 / 0;
      }
    }

    /**
     * Uses the same mask-and-helper scheme as InnerBrLookup.decodeString, with this class's own
     * seed. It also uses the same cache keys -1235113930 and 234402381, so whichever class
     * resolves a helper first fills the entry for both.
     */
    private static void decodeString(int key, char[] encoded, Object[] result) {
      try {
        int ignored = 2 % 2;
        StringDecoder decoder = new StringDecoder();
        char[] decoded = StringDecoder.decode(seed ^ 0x6b41b274e570c68dL, encoded, key);
        decoder.position = 4;
        int next = decodeToggle + 99;
        decodeCounter = next % 128;
        int parity = next % 2;
        while (decoder.position < decoded.length) {
          // index is always position - 4, so the helper sees indices from 0 for the chars after
          // the mask.
          decoder.index = decoder.position - 4;
          int position = decoder.position;
          long mixed = decoded[decoder.position] ^ decoded[decoder.position % 4];
          long index = decoder.index;
          long currentSeed = seed;
          Throwable failure;
          failed: {
            char charValue;
            try {
              Object[] args = new Object[3];
              args[2] = currentSeed;
              args[1] = index;
              args[0] = mixed;
              Object method = ReflectionCache.cache.get(-1235113930);
              if (method == null) {
                int classKey = 4 - (KeyEvent.getMaxKeyCode() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                Class target = (Class) ReflectionCache.resolveClass(classKey,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1435,
                    (char) View.MeasureSpec.getMode(0));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                Object[] name = new Object[1];
                // Seeds (0, -1, 0) give length 1 and the single byte 122, so the table is never
                // read.
                decodeMethodName(first, second, (byte) (second + 1), name);
                method = target.getMethod((String) name[0], long.class, long.class, long.class);
                ReflectionCache.cache.put(-1235113930, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decoded[position] = charValue;
            try {
              Object[] args = {decoder, decoder};
              Object method = ReflectionCache.cache.get(234402381);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(9 - View.MeasureSpec.getSize(0),
                    174 - Gravity.getAbsoluteGravity(0, 0),
                    (char) (TextUtils.indexOf("", "") + 725)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(234402381, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            int step = decodeCounter + 23;
            decodeToggle = step % 128;
            if (step % 2 == 0) {
              int half = 3 / 2;
            }
            continue;
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        // Drops the four mask chars, as in the other decoder.
        result[0] = new String(decoded, 4, decoded.length - 4);
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Differs from InnerBrLookup's seed while the XOR constant in decodeString is the same, so the
     * two tables decode under different masks.
     */
    static void initSeed() {
      seed = -7378588160885278300L;
    }

    /**
     * length is 2 * lengthSeed + 1, and the first byte is 122 - 4 * valueSeed. The offset starts
     * at offsetSeed + 4 and is incremented before each write, so the first delta read is at
     * offsetSeed + 5.
     */
    private static void decodeMethodName(byte valueSeed, short offsetSeed, short lengthSeed, Object[] result) {
      int length = lengthSeed * 2 + 1;
      byte[] table = methodNameBytes;
      int offset = offsetSeed + 4;
      int value = 122 - valueSeed * 4;
      byte[] bytes = new byte[length];
      int pos;
      if (table == null) {
        value += offset;
        pos = 0;
      } else {
        pos = 0;
      }
      while (true) {
        offset++;
        bytes[pos] = (byte) value;
        if (++pos == length) {
          // hibyte 0 keeps each byte's low eight bits as the char, with no charset involved.
          result[0] = new String(bytes, 0);
          return;
        }
        value = table[offset] + value;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
