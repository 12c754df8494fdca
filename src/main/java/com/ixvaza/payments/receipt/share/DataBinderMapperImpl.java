/*
 * Maps data-binding layout ids, tag strings and binding-resource ids for the receipt-share module,
 * and builds its two generated binding classes. Static initialisers fill three lookup tables.
 * layoutIdLookup turns R.layout ids into the local codes 1 and 2, LayoutIds maps decoded tag
 * strings back to layout ids, and ResourceStrings holds thirteen decoded names keyed 0 to 12.
 * getDataBinder checks a view's tag against a decoded expected tag before it constructs a binding,
 * while getLayoutId and convertBrIdToString read the nested tables. Each decoded string is rebuilt
 * at runtime from key fields and from methods resolved through ReflectionCache, and failures
 * inside those calls are rethrown unwrapped.
 */
package com.ixvaza.payments.receipt.share;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.receipt.share.databinding.ReceiptShareActivityBindingImpl;
import com.ixvaza.payments.receipt.share.databinding.ReceiptShareFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipher;
import support.DecodeState;
import support.ReflectionCache;
import support.StringDecoder;

/**
 * Resolves only the layouts listed in layoutIdLookup and returns null for any other layout; the
 * mappers returned by collectDependencies cover the dependency modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Base key for decodeString. It is XORed with a fixed constant before StringDecoder.decrypt and
   * passed unchanged to the per-character reflective call. It stays zero until initKey runs in the
   * static block.
   */
  private static long decodeKey;

  /**
   * Byte source that decodeName walks after it writes its first byte; a name of length zero
   * returns before reading it.
   */
  private static final byte[] nameBytes = {};

  private static final int nameSeed;

  /**
   * tickCount and tickSeed are rolling counters touched only by decodeString. Each update stores a
   * non-negative sum modulo 128, so both stay within 0 to 127.
   */
  private static int tickCount;

  private static int tickSeed;

  /**
   * stateCount and stateSeed are a second pair of counters shared by the public methods of this
   * class. Each update is a sum modulo 128, so the values stay within 0 to 127.
   */
  private static int stateCount;

  private static int stateSeed;

  /**
   * Maps the two R.layout ids this module owns to the local codes 1 (activity) and 2 (fragment).
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final SparseIntArray layoutIdLookup;

  static {
    // The counters start at 0 and 1. initKey must run before any decodeString call, and it runs
    // here before the lookup table is filled.
    nameSeed = 177;
    tickCount = 0;
    tickSeed = 1;
    stateCount = 0;
    stateSeed = 1;
    initKey();
    // Capacity 2 matches the two entries added below.
    layoutIdLookup = new SparseIntArray(2);
    layoutIdLookup.put(R.layout.receipt_share_activity, 1);
    layoutIdLookup.put(R.layout.receipt_share_fragment, 2);
    // With stateCount at 0 this step is 53, so stateSeed leaves the initialiser as 53.
    int step = stateCount + 53;
    stateSeed = step % 128;
    int parity = step % 2;
  }

  /**
   * Resolves a single-root layout. The local code from layoutIdLookup picks which binding to
   * build, and the view's tag must equal the decoded tag string for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int unused = 2 % 2;
    // If this is the first call after the static block, stateSeed is 53, so step is 128 and
    // stateCount becomes 0.
    int step = stateSeed + 75;
    stateCount = step % 128;
    int localizedLayoutId;
    if (step % 2 != 0) {
      localizedLayoutId = layoutIdLookup.get(layoutId);
      int trap = 96 / 0;
      if (localizedLayoutId <= 0) {
        return null;
      }
    } else {
      // A code of 0 or less means the layout is not one of this module's, so null is returned
      // without touching the view.
      localizedLayoutId = layoutIdLookup.get(layoutId);
      if (localizedLayoutId <= 0) {
        return null;
      }
    }
    // The root view's tag identifies the layout variant. A view without a tag cannot be checked,
    // so it is rejected with a RuntimeException whose message is decoded at this point.
    Object tag = view.getTag();
    if (tag == null) {
      int start = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(start, encoded, result);
      // intern returns the canonical instance, so repeated failures reuse one string object.
      String message = ((String) result[0]).intern();
      throw new RuntimeException(message);
    }
    // Code 1: the tag must equal the decoded activity tag. equals is called on the decoded string,
    // so a tag that is not a String simply fails the comparison.
    if (localizedLayoutId == 1) {
      long threadTime = SystemClock.currentThreadTimeMillis();
      // currentThreadTimeMillis is never negative, so this comparison chain evaluates to 1 and
      // start is 1.
      int start = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(start, encoded, result);
      if (((String) result[0]).intern().equals(tag)) {
        return new ReceiptShareActivityBindingImpl(component, view);
      }
      // A tag that does not match raises IllegalArgumentException, with a decoded prefix followed
      // by the tag's string form.
      StringBuilder stringBuilder = new StringBuilder();
      int messageStart = 1 - KeyEvent.normalizeMetaState(0);
      char[] encodedMessage = {};
      Object[] messageResult = new Object[1];
      decodeString(messageStart, encodedMessage, messageResult);
      String message = stringBuilder.append(((String) messageResult[0]).intern()).append(tag).toString();
      throw new IllegalArgumentException(message);
    }
    // Both steps below add to the same saved seed, so stateCount ends as (seed + 61) % 128 when
    // code 2 is taken and (seed + 29) % 128 otherwise. For example, seed 53 gives 114 or 82.
    int seed = stateSeed;
    int secondStep = seed + 29;
    stateCount = secondStep % 128;
    int secondParity = secondStep % 2;
    // Code 2 runs the same tag check as code 1 but constructs the fragment binding.
    if (localizedLayoutId == 2) {
      int thirdStep = seed + 61;
      stateCount = thirdStep % 128;
      int thirdParity = thirdStep % 2;
      int start = -ExpandableListView.getPackedPositionChild(0L);
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(start, encoded, result);
      if (((String) result[0]).intern().equals(tag)) {
        return new ReceiptShareFragmentBindingImpl(component, view);
      }
      StringBuilder stringBuilder = new StringBuilder();
      int messageStart = 1 - KeyEvent.getDeadChar(0, 0);
      char[] encodedMessage = {};
      Object[] messageResult = new Object[1];
      decodeString(messageStart, encodedMessage, messageResult);
      String message = stringBuilder.append(((String) messageResult[0]).intern()).append(tag).toString();
      throw new IllegalArgumentException(message);
    }
    // Reached only for a positive code other than 1 or 2. layoutIdLookup is filled only in the
    // static block, with the codes 1 and 2, so this line is never reached.
    return null;
  }

  // Decodes an obfuscated string into out[0].
  private static void decodeString(int start, char[] encoded, Object[] out) {
    try {
      int unused = 2 % 2;
      // The buffer from StringDecoder.decrypt carries a four-character prefix. Those characters
      // serve only as XOR partners and are dropped from the result.
      StringDecoder decoder = new StringDecoder();
      // decrypt receives decodeKey XORed with a fixed constant, while the per-character call below
      // receives decodeKey itself.
      char[] chars = StringDecoder.decrypt(DataBinderMapperImpl.decodeKey ^ 0x6b41b274e570c68dL, encoded, start);
      // The index starts at 4 so the prefix is skipped. decoder.offset then tracks the position
      // relative to the first payload character.
      decoder.index = 4;
      // This loop never increments decoder.index itself. Each pass ends with a reflective call
      // that receives decoder twice, and reaching the end of chars depends on that call.
      while (decoder.index < chars.length) {
        int step = tickSeed + 119;
        tickCount = step % 128;
        int parity = step % 2;
        decoder.offset = decoder.index - 4;
        int index = decoder.index;
        // Each payload character is XORed with the prefix character at index % 4, cycling through
        // the four. For example, index 5 pairs with chars[1] and index 8 with chars[0].
        long mixed = chars[decoder.index] ^ chars[decoder.index % 4];
        long offset = decoder.offset;
        long key = DataBinderMapperImpl.decodeKey;
        Throwable error;
        failure: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = mixed;
            // Resolved methods are cached in ReflectionCache.methods under a fixed integer key.
            // The class lookup and getMethod therefore run only on the first miss, and later
            // characters reuse the stored Method.
            Object method = ReflectionCache.methods.get(-1235113930);
            if (method == null) {
              long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class decoderClass = (Class) ReflectionCache.loadClass((actionTimeout
                  < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 3,
                  1435 - TextUtils.indexOf("", ""), (char) (ViewConfiguration.getTapTimeout() >> 16));
              byte zero = (byte) 0;
              byte nameLength = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, nameLength, (byte) nameLength, name);
              // The target takes three longs and is invoked with a null receiver, so it has to be
              // static. Its Character result becomes the decoded character.
              method = decoderClass.getMethod((String) name[0], long.class, long.class, long.class);
              ReflectionCache.methods.put(-1235113930, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break failure;
          }
          // The decoded character overwrites its own slot, so once the loop ends chars holds
          // decoded text from index 4 onward.
          chars[index] = decoded;
          try {
            Object[] args = {decoder, decoder};
            Object method = ReflectionCache.methods.get(234402381);
            if (method == null) {
              int classLength = 8 - ImageFormat.getBitsPerPixel(0);
              int classOffset = 174 - TextUtils.indexOf("", "", 0, 0);
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                  (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 725)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methods.put(234402381, method);
            }
            ((Method) method).invoke(null, args);
            // continue skips the error handling below, so only a thrown Throwable reaches it.
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        // Reflective failures arrive wrapped in InvocationTargetException, so the cause is
        // rethrown when present to surface the original exception; otherwise the Throwable itself
        // propagates.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      // The result drops the four prefix characters, so a decrypted buffer of 10 characters yields
      // a 6-character string.
      String decodedText = new String(chars, 4, chars.length - 4);
      int step = tickSeed + 39;
      tickCount = step % 128;
      int parity = step % 2;
      // The string is handed back through out[0] rather than a return value. Callers allocate a
      // one-element array and read it afterwards.
      out[0] = decodedText;
    } catch (Throwable thrown) {
      // rethrow passes checked and unchecked throwables through unchanged, without wrapping.
      throw rethrow(thrown);
    }
  }

  /**
   * Multi-root variant. Every path that does not throw returns null, so this mapper never builds a
   * binding from a view array; it only rejects a missing tag on the first view of a layout it
   * knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int unused = 2 % 2;
    int step = stateSeed + 7;
    int count = step % 128;
    stateCount = count;
    if (step % 2 != 0) {
      throw null;
    }
    // A null or empty array skips the tag check entirely and falls through to return null.
    if (views != null && views.length != 0) {
      count += 95;
      stateSeed = count % 128;
      if (count % 2 == 0) {
        layoutIdLookup.get(layoutId);
        throw null;
      }
      // Only views[0] is examined, and its tag must be present when the layout belongs to this
      // module. The other entries of the array are never read.
      if (layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
        int start = 49 - AndroidCharacter.getMirror('0');
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(start, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    int finalStep = stateCount + 3;
    stateSeed = finalStep % 128;
    int parity = finalStep % 2;
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through LayoutIds. A null tag and an
   * unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tex) {
    int unused = 2 % 2;
    int layoutId = 0;
    if (tex == null) {
      int step = stateSeed + 69;
      stateCount = step % 128;
      int parity = step % 2;
      return 0;
    }
    // HashMap.get returns null for a tag that is not one of the two decoded keys, which leaves
    // layoutId at 0.
    Number number = (Integer) LayoutIds.layoutIds.get(tex);
    if (number != null) {
      layoutId = number.intValue();
    }
    int step = stateCount + 63;
    stateSeed = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return layoutId;
  }

  /**
   * Returns the decoded name stored in ResourceStrings for brId. SparseArray.get returns null for
   * an id outside 0 to 12.
   */
  @Override
  public String convertBrIdToString(int brId) {
    int unused = 2 % 2;
    int step = stateSeed + 43;
    stateCount = step % 128;
    if (step % 2 != 0) {
      String name = ResourceStrings.strings.get(brId);
      throw null;
    }
    String name = ResourceStrings.strings.get(brId);
    int nextStep = stateSeed + 57;
    stateCount = nextStep % 128;
    int parity = nextStep % 2;
    return name;
  }

  /**
   * Lists the mappers of the modules this one depends on, in a fixed order. A new list is built on
   * each call, so a caller that modifies it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    // Capacity 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> mappers = new ArrayList<>(5);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    mappers.add(new com.ixvaza.utils.DataBinderMapperImpl());
    mappers.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    mappers.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = stateSeed + 15;
    stateCount = step % 128;
    int parity = step % 2;
    return mappers;
  }

  /**
   * Sets decodeKey for decodeString. The static block calls it once, and a later call only writes
   * the same value again.
   */
  static void initKey() {
    decodeKey = -4574348664040850512L;
  }

  // Builds a reflective member name from nameBytes.
  private static void decodeName(int seed, byte length, short offset, Object[] out) {
    // The output holds length * 2 + 1 bytes. For example, length 0 gives a one-byte array that is
    // filled and returned on the first pass, before source is indexed.
    byte[] source = nameBytes;
    // position starts at 3 - offset * 3 and is incremented before each byte is written, so the
    // first source byte read is at index 4 - offset * 3 (index 4 for offset 0).
    int position = 3 - offset * 3;
    int last = length * 2;
    // The first byte is seed * 4 + 122. Each later byte is the previous value minus the next
    // source byte, truncated to 8 bits when stored.
    int value = seed * 4 + 122;
    byte[] bytes = new byte[last + 1];
    int index;
    if (source == null) {
      value = position + -last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) value;
      int next = index + 1;
      if (index == last) {
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the char b
        // & 0xFF, so byte values 128 to 255 become Latin-1 characters rather than negative codes.
        out[0] = new String(bytes, 0);
        return;
      }
      value += -source[position];
      index = next;
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked throwables pass through
   * without a throws clause. The declared return type only lets callers write throw rethrow(...),
   * so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the thirteen binding-resource names served by convertBrIdToString, decoded once when the
   * class is first used. It keeps its own key, counters and decode helpers, separate from the
   * outer class.
   */
  static final class ResourceStrings {
    /**
     * Key passed to every mixing call in decodeChars; initKeys sets it together with charBuffer
     * and keyWords.
     */
    private static long decodeKey;
    /**
     * Source words for the decodeBlocks key. Each word passes through a reflective int-to-int call
     * before use, and the copied key must hold at least 18 words, because key[16] and key[17] are
     * read after the rounds.
     */
    private static int[] keyWords;
    /**
     * Shared pool of encoded characters. Each decodeChars call reads the slice from start to start
     * + length - 1, so different entries index into the same array.
     */
    private static char[] charBuffer;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int tickCount;
    private static int tickSeed;
    private static int stateCount;
    private static int stateSeed;
    /**
     * Keys 0 to 12 are filled in the static block, and each value is interned so equal names share
     * one instance.
     */
    static final SparseArray<String> strings;

    static {
      nameSeed = 214;
      tickCount = 0;
      tickSeed = 1;
      stateCount = 0;
      stateSeed = 1;
      // initKeys must run before the decoding below, because decodeChars and decodeBlocks read
      // charBuffer, decodeKey and keyWords.
      initKeys();
      // Capacity 13 matches entries 0 to 12, which are stored below.
      strings = new SparseArray<>(13);
      long nanos = SystemClock.elapsedRealtimeNanos();
      // elapsedRealtimeNanos is positive on a running device, so the comparison yields 1 and
      // start0 is 0.
      int start0 = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1;
      int length0 = 52 - AndroidCharacter.getMirror('0');
      char key0 = (char) (7408 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
      Object[] result0 = new Object[1];
      decodeChars(start0, length0, key0, result0);
      strings.put(0, ((String) result0[0]).intern());
      int start1 = 4 - View.resolveSizeAndState(0, 0, 0);
      int length1 = TextUtils.getOffsetAfter("", 0) + 11;
      char key1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
      Object[] result1 = new Object[1];
      decodeChars(start1, length1, key1, result1);
      strings.put(1, ((String) result1[0]).intern());
      // Entries alternate between two decoders. decodeChars takes a slice of charBuffer and a key
      // character, while decodeBlocks takes its own int array and an output length.
      int length2 = 11 - ExpandableListView.getPackedPositionType(0L);
      int[] encoded2 = {};
      Object[] result2 = new Object[1];
      decodeBlocks(length2, encoded2, result2);
      strings.put(2, ((String) result2[0]).intern());
      int length3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
      int[] encoded3 = {};
      Object[] result3 = new Object[1];
      decodeBlocks(length3, encoded3, result3);
      strings.put(3, ((String) result3[0]).intern());
      float complexValue = TypedValue.complexToFloat(0);
      int length4 = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 14;
      int[] encoded4 = {};
      Object[] result4 = new Object[1];
      decodeBlocks(length4, encoded4, result4);
      strings.put(4, ((String) result4[0]).intern());
      long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
      int start5 = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 15;
      int length5 = 8 - View.MeasureSpec.getMode(0);
      char key5 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
      Object[] result5 = new Object[1];
      decodeChars(start5, length5, key5, result5);
      strings.put(5, ((String) result5[0]).intern());
      // TextUtils.indexOf returns -1 when the character is absent from the empty string, so
      // length6 is 4. encoded6 holds two ints, which form one block of four characters, so all
      // four are kept.
      int length6 = TextUtils.indexOf("", '0', 0) + 5;
      int[] encoded6 = {825091447, -1047895628};
      Object[] result6 = new Object[1];
      decodeBlocks(length6, encoded6, result6);
      strings.put(6, ((String) result6[0]).intern());
      int length7 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
      int[] encoded7 = {};
      Object[] result7 = new Object[1];
      decodeBlocks(length7, encoded7, result7);
      strings.put(7, ((String) result7[0]).intern());
      int start8 = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int length8 = 6 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
      long threadTime = SystemClock.currentThreadTimeMillis();
      char key8 = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 42280);
      Object[] result8 = new Object[1];
      decodeChars(start8, length8, key8, result8);
      strings.put(8, ((String) result8[0]).intern());
      int length9 = 10 - (KeyEvent.getMaxKeyCode() >> 16);
      int[] encoded9 = {};
      Object[] result9 = new Object[1];
      decodeBlocks(length9, encoded9, result9);
      strings.put(9, ((String) result9[0]).intern());
      int start10 = (ViewConfiguration.getEdgeSlop() >> 16) + 28;
      int length10 = Drawable.resolveOpacity(0, 0) + 12;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      char key10 = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
      Object[] result10 = new Object[1];
      decodeChars(start10, length10, key10, result10);
      strings.put(10, ((String) result10[0]).intern());
      int length11 = 5 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      int[] encoded11 = {};
      Object[] result11 = new Object[1];
      decodeBlocks(length11, encoded11, result11);
      strings.put(11, ((String) result11[0]).intern());
      int start12 = 40 - (ViewConfiguration.getPressedStateDuration() >> 16);
      int length12 = KeyEvent.keyCodeFromString("") + 9;
      float friction = ViewConfiguration.getScrollFriction();
      char key12 = (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 62511);
      Object[] result12 = new Object[1];
      decodeChars(start12, length12, key12, result12);
      strings.put(12, ((String) result12[0]).intern());
      // stateSeed is still 1 here, so step is 18 and stateCount becomes 18.
      int step = stateSeed + 17;
      stateCount = step % 128;
      int parity = step % 2;
    }

    // Decodes length chars of charBuffer starting at start into out[0].
    private static void decodeChars(int start, int length, char key, Object[] out) {
      try {
        int unused = 2 % 2;
        // Works in two passes. The first pass turns each encoded character into a long through two
        // reflective calls, and the second narrows each long to a char.
        DecodeState state = new DecodeState();
        // values holds one long per output character. start + length must not exceed
        // charBuffer.length, or the read below goes out of bounds.
        long[] values = new long[length];
        state.index = 0;
        Throwable error;
        decoding: while (true) {
          // The exit test sits at the top of the loop. Once all length characters are transformed,
          // the second pass runs and the method returns from inside the loop.
          if (state.index >= length) {
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
              int step = tickSeed + 93;
              tickCount = step % 128;
              int parity = step % 2;
              // (char)(int) keeps only the low 16 bits of each long; for example, 0x10041 becomes
              // 0x0041.
              chars[state.index] = (char) (int) values[state.index];
              try {
                // state.index is reset to 0 before this pass and changes only through this
                // reflective call, which the loop relies on to reach length.
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-688781509);
                if (method == null) {
                  Class stateClass = (Class) ReflectionCache.loadClass(17
                      - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                      935 - (ViewConfiguration.getEdgeSlop() >> 16),
                      (char) (android.os.Process.getGidForName("") + 1));
                  byte zero = (byte) 0;
                  byte nameLength = (byte) zero;
                  Object[] name = new Object[1];
                  decodeName(zero, nameLength, (byte) nameLength, name);
                  method = stateClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-688781509, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break decoding;
              }
              int nextStep = tickCount + 29;
              tickSeed = nextStep % 128;
              int nextParity = nextStep % 2;
            }
            out[0] = new String(chars);
            return;
          }
          int index = state.index;
          // The raw character at start + index is widened to int and passed to a method that
          // returns a long, which is the first transformation step.
          char encoded = charBuffer[start + state.index];
          long value;
          try {
            Object[] args = {(int) encoded};
            Object method = ReflectionCache.methods.get(-1345157123);
            if (method == null) {
              Class valueClass = (Class) ReflectionCache.loadClass(54 - Color.alpha(0),
                  1047 - TextUtils.indexOf("", "", 0), (char) TextUtils.getOffsetAfter("", 0));
              byte zero = (byte) 0;
              byte nameLength = (byte) (zero + 1);
              Object[] name = new Object[1];
              decodeName(zero, nameLength, (byte) (nameLength - 1), name);
              method = valueClass.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-1345157123, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          long position = state.index;
          long cipherKey = decodeKey;
          long mixed;
          try {
            // The second step combines the transformed value with the character position,
            // decodeKey and the key character widened to int. The argument order must match the
            // four-parameter signature looked up below.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = cipherKey;
            args[1] = position;
            args[0] = value;
            Object method = ReflectionCache.methods.get(755399885);
            if (method == null) {
              long cpuTime = android.os.Process.getElapsedCpuTime();
              Class mixClass = (Class) ReflectionCache.loadClass((cpuTime < 0L
                  ? -1 : cpuTime == 0L ? 0 : 1) + 3,
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1620,
                  (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
              byte zero = (byte) 0;
              byte nameLength = (byte) (zero + 2);
              Object[] name = new Object[1];
              decodeName(zero, nameLength, (byte) (nameLength - 2), name);
              method = mixClass.getMethod((String) name[0], long.class, long.class, long.class,
                  int.class);
              ReflectionCache.methods.put(755399885, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // values is written at the index captured before the calls, so the slot does not depend
          // on how the following call changes state.index.
          values[index] = mixed;
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-688781509);
            if (method == null) {
              int classLength = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
              int classOffset = 935 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              long realtime = SystemClock.elapsedRealtime();
              Class stateClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                  (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)));
              byte zero = (byte) 0;
              byte nameLength = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, nameLength, (byte) nameLength, name);
              method = stateClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
          // This break is reached only after an exception from the call above. Each of the three
          // failure points sets error before leaving the loop.
          break;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Decrypts pairs of encoded ints with the round keys into out[0].
    private static void decodeBlocks(int length, int[] encoded, Object[] out) {
      try {
        int unused = 2 % 2;
        // Decodes 64-bit blocks. Each pair of ints is split into four 16-bit chars, run through 16
        // rounds keyed by key[0] to key[15], combined with key[16] and key[17], and written out as
        // four chars.
        BlockCipher cipher = new BlockCipher();
        char[] block = new char[4];
        // The output holds two chars per input int. encoded.length must be even, because each
        // block also reads blockIndex + 1, and length must not exceed encoded.length * 2.
        char[] chars = new char[encoded.length * 2];
        int[] words = keyWords;
        Throwable error;
        failure: {
          // When keyWords is present, each word is converted through the cached int-to-int method.
          // The converted array only sets keyLength, since the key itself is copied from a second
          // conversion of keyWords below.
          if (words != null) {
            int wordCount = words.length;
            int[] converted = new int[wordCount];
            int index = 0;
            while (index < wordCount) {
              int step = tickSeed + 101;
              tickCount = step % 128;
              if (step % 2 != 0) {
                int word = words[index];
                int convertedWord;
                try {
                  Object[] args = {word};
                  Object method = ReflectionCache.methods.get(-1936319349);
                  if (method == null) {
                    int classLength = TextUtils.indexOf("", '0') + 5;
                    long uptime = SystemClock.uptimeMillis();
                    Class converterClass = (Class) ReflectionCache.loadClass(classLength,
                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1611,
                        (char) (65419 - KeyEvent.keyCodeFromString("")));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 0x31), zero, name);
                    method = converterClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                  }
                  convertedWord = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break failure;
                }
                converted[index] = convertedWord;
                continue;
              }
              int word = words[index];
              int convertedWord;
              try {
                Object[] args = {word};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  int classLength = ExpandableListView.getPackedPositionType(0L) + 4;
                  int classOffset = TextUtils.indexOf("", "", 0) + 1612;
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class converterClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                      (char) ((packedGroup < 0L ? -1
                      : packedGroup == 0L ? 0 : 1) + 65419));
                  byte zero = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(zero, (byte) (zero | 0x31), zero, name);
                  method = converterClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                convertedWord = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              converted[index] = convertedWord;
              index++;
            }
            words = converted;
          }
          int keyLength = words.length;
          int[] key = new int[keyLength];
          int[] sourceWords = keyWords;
          if (sourceWords != null) {
            int sourceCount = sourceWords.length;
            int[] convertedSource = new int[sourceCount];
            for (int index = 0; index < sourceCount; index++) {
              int word = sourceWords[index];
              int convertedWord;
              try {
                Object[] args = {word};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  Class converterClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                      '0', 0, 0) + 5,
                      1612 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                      (char) (View.resolveSize(0, 0) + 65419));
                  byte zero = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(zero, (byte) (zero | 0x31), zero, name);
                  method = converterClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                convertedWord = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failure;
              }
              convertedSource[index] = convertedWord;
            }
            sourceWords = convertedSource;
          }
          // Copies exactly keyLength converted words into the working key.
          System.arraycopy(sourceWords, 0, key, 0, keyLength);
          cipher.blockIndex = 0;
          int step = tickSeed + 59;
          tickCount = step % 128;
          int parity = step % 2;
          blocks: while (true) {
            if (cipher.blockIndex < encoded.length) {
              // Each int is split into its high and low 16 bits. For example, 0x00010002 gives
              // block[0] = 0x0001 and block[1] = 0x0002, and the sum below rebuilds 0x00010002 for
              // left.
              block[0] = (char) (encoded[cipher.blockIndex] >> 16);
              block[1] = (char) encoded[cipher.blockIndex];
              block[2] = (char) (encoded[cipher.blockIndex + 1] >> 16);
              block[3] = (char) encoded[cipher.blockIndex + 1];
              cipher.left = (block[0] << 16) + block[1];
              cipher.right = (block[2] << 16) + block[3];
              // permuteKey is applied in place to key before and after each block, and the same
              // key array is shared by every block.
              BlockCipher.permuteKey(key);
              int round = 0;
              while (round < 16) {
                int roundStep = tickCount + 117;
                tickSeed = roundStep % 128;
                int roundParity = roundStep % 2;
                // Each round XORs key[round] into left and derives a value from left with
                // roundFunction. The new right then comes from a reflective call that receives the
                // cipher and that value, and the old right becomes the new left.
                cipher.left ^= key[round];
                int roundValue = BlockCipher.roundFunction(cipher.left);
                int result;
                try {
                  Object[] args = new Object[4];
                  args[3] = cipher;
                  args[2] = cipher;
                  args[1] = roundValue;
                  args[0] = cipher;
                  Object method = ReflectionCache.methods.get(1613117724);
                  if (method == null) {
                    int classLength = 52 - AndroidCharacter.getMirror('0');
                    int classOffset = 1612 - TextUtils.indexOf("", "", 0);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    Class roundClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                        (char) (65420
                        - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 0x30), zero, name);
                    method = roundClass.getMethod((String) name[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methods.put(1613117724, method);
                  }
                  result = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break blocks;
                }
                cipher.left = cipher.right;
                cipher.right = result;
                round++;
                int tailStep = tickSeed + 17;
                tickCount = tailStep % 128;
                int tailParity = tailStep % 2;
              }
              // After the sixteenth round the halves are swapped back, then key[16] is XORed into
              // right and key[17] into left.
              int swap = cipher.left;
              cipher.left = cipher.right;
              cipher.right = swap;
              cipher.right ^= key[16];
              cipher.left ^= key[17];
              int leftWord = cipher.left;
              int rightWord = cipher.right;
              block[0] = (char) (cipher.left >>> 16);
              block[1] = (char) cipher.left;
              block[2] = (char) (cipher.right >>> 16);
              block[3] = (char) cipher.right;
              BlockCipher.permuteKey(key);
              // Output starts at blockIndex * 2. If blockIndex advances by two per block, as each
              // block consumes two ints, block n fills indices 4n to 4n + 3.
              chars[cipher.blockIndex * 2] = block[0];
              chars[cipher.blockIndex * 2 + 1] = block[1];
              chars[cipher.blockIndex * 2 + 2] = block[2];
              chars[cipher.blockIndex * 2 + 3] = block[3];
              try {
                Object[] args = {cipher, cipher};
                Object method = ReflectionCache.methods.get(-1698675553);
                if (method == null) {
                  Class advanceClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                      - 18, Color.blue(0) + 905,
                      (char) (ViewConfiguration.getScrollBarSize() >> 8));
                  byte zero = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(zero, (byte) (zero | 0x33), zero, name);
                  method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                error = e;
                break;
              }
            }
            // Only the first length chars are kept, which trims the last block. For example, two
            // ints with length 4 keep all four chars, while length 3 drops the last one.
            out[0] = new String(chars, 0, length);
            return;
          }
        }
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
     * Sets the three decoding inputs read by decodeChars and decodeBlocks. The static block calls
     * it before any entry is decoded.
     */
    static void initKeys() {
      charBuffer = new char[]{};
      decodeKey = -8206680139206933843L;
      keyWords = new int[]{};
    }

    // Builds a reflective member name from nameBytes.
    private static void decodeName(short length, int seed, short offset, Object[] out) {
      // Builds length * 2 + 1 bytes starting from seed + 66, and each later byte adds the next
      // source byte. Because position is incremented first, the first source byte read is at index
      // 4 - offset * 2.
      int last = length * 2;
      int position = 3 - offset * 2;
      int value = seed + 66;
      byte[] source = nameBytes;
      byte[] bytes = new byte[last + 1];
      int index;
      if (source == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        position++;
        bytes[index] = (byte) value;
        if (index == last) {
          // As in the outer decodeName, hibyte 0 turns each byte into a char in the range 0 to
          // 255.
          out[0] = new String(bytes, 0);
          return;
        }
        index++;
        value = source[position] + value;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reverse table from the decoded tag strings of the two layouts to their R.layout ids. It is
   * filled once on first use and read by getLayoutId.
   */
  static final class LayoutIds {
    private static long decodeKey;
    private static char[] charBuffer;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int tickCount;
    private static int tickSeed;
    private static int stateCount;
    private static int stateSeed;
    /**
     * Exactly two keys are added, so get returns null for any other tag.
     */
    static final HashMap<String, Integer> layoutIds;

    static {
      nameSeed = 57;
      tickCount = 0;
      tickSeed = 1;
      stateCount = 0;
      stateSeed = 1;
      // initKeys fills charBuffer and decodeKey before decodeChars reads them.
      initKeys();
      layoutIds = new HashMap<>(2);
      // MotionEvent.axisFromString returns -1 for an unknown name, so start0 is 0 and length0 is
      // 31. start1 also evaluates to 31, so the two tags come from adjacent slices of charBuffer.
      int start0 = MotionEvent.axisFromString("") + 1;
      int length0 = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
      char key0 = (char) (android.os.Process.myPid() >> 22);
      Object[] result0 = new Object[1];
      decodeChars(start0, length0, key0, result0);
      layoutIds.put(((String) result0[0]).intern(), R.layout.receipt_share_activity);
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int start1 = 31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
      int length1 = 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      long cpuTime = android.os.Process.getElapsedCpuTime();
      char key1 = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 31479);
      Object[] result1 = new Object[1];
      decodeChars(start1, length1, key1, result1);
      layoutIds.put(((String) result1[0]).intern(), R.layout.receipt_share_fragment);
      int step = stateSeed + 71;
      stateCount = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
    }

    // Decodes length chars of charBuffer starting at start into out[0].
    private static void decodeChars(int start, int length, char key, Object[] out) {
      try {
        int unused = 2 % 2;
        DecodeState state = new DecodeState();
        long[] values = new long[length];
        state.index = 0;
        // Follows the same two-pass scheme as ResourceStrings.decodeChars, written as a guarded
        // while loop. An exception in any of the three calls leaves through the unwrapping below.
        while (state.index < length) {
          int index = state.index;
          char encoded = charBuffer[start + state.index];
          Throwable error;
          failure: {
            long value;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.methods.get(-1345157123);
              if (method == null) {
                Class valueClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                    "", 0, 0) + 54, 1047 - KeyEvent.normalizeMetaState(0),
                    (char) (TextUtils.indexOf("", '0', 0) + 1));
                // nameSeed 57 & 7 is 1, so nameLength is 0 and decodeName builds a single-byte
                // name.
                byte seed = (byte) (nameSeed & 7);
                byte nameLength = (byte) (seed - 1);
                Object[] name = new Object[1];
                decodeName(seed, nameLength, (byte) nameLength, name);
                method = valueClass.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1345157123, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failure;
            }
            long position = state.index;
            long cipherKey = decodeKey;
            long mixed;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = cipherKey;
              args[1] = position;
              args[0] = value;
              Object method = ReflectionCache.methods.get(755399885);
              if (method == null) {
                int classLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
                float distance = PointF.length(0.0F, 0.0F);
                long realtime = SystemClock.elapsedRealtime();
                Class mixClass = (Class) ReflectionCache.loadClass(classLength,
                    (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1620,
                    (char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1));
                byte zero = (byte) 0;
                byte nameLength = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, nameLength, (byte) nameLength, name);
                method = mixClass.getMethod((String) name[0], long.class, long.class, long.class,
                    int.class);
                ReflectionCache.methods.put(755399885, method);
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break failure;
            }
            // The slot is chosen by the index captured before the calls, not by the state after
            // them.
            values[index] = mixed;
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-688781509);
              if (method == null) {
                long realtime = SystemClock.elapsedRealtime();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class stateClass = (Class) ReflectionCache.loadClass(18
                    - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1),
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 935,
                    (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                byte seed = (byte) 2;
                byte nameLength = (byte) (seed - 2);
                Object[] name = new Object[1];
                decodeName(seed, nameLength, (byte) nameLength, name);
                method = stateClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
            }
          }
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // The second pass narrows each long to its low 16 bits, as in the other decodeChars.
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < length) {
          int step = tickCount + 59;
          tickSeed = step % 128;
          int parity = step % 2;
          chars[state.index] = (char) (int) values[state.index];
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-688781509);
            if (method == null) {
              float complexValue = TypedValue.complexToFloat(0);
              Class stateClass = (Class) ReflectionCache.loadClass(17
                  - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                  (ViewConfiguration.getFadingEdgeLength() >> 16) + 935, (char) Color.blue(0));
              byte seed = (byte) 2;
              byte nameLength = (byte) (seed - 2);
              Object[] name = new Object[1];
              decodeName(seed, nameLength, (byte) nameLength, name);
              method = stateClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Unlike the first pass, failures here are unwrapped inline and then handed to rethrow
            // by the outer catch.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int nextStep = tickSeed + 33;
          tickCount = nextStep % 128;
          int nextParity = nextStep % 2;
        }
        out[0] = new String(chars);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Sets the decoding inputs for this table. The static block runs it before either tag is
     * decoded.
     */
    static void initKeys() {
      charBuffer = new char[]{};
      decodeKey = -6968004611602180449L;
    }

    // Builds a reflective member name from nameBytes.
    private static void decodeName(short seed, short length, int offset, Object[] out) {
      byte[] source = nameBytes;
      // The array size is 1 - length * 4 and the last index is -length * 4. For example, length 0
      // gives one byte, and length -1 gives five bytes with last index 4.
      int size = length * 4;
      int value = 68 - seed;
      int position = offset * 3 + 4;
      byte[] bytes = new byte[1 - size];
      int last = 0 - size;
      int index;
      if (source == null) {
        value += position;
        position++;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        // Unlike the other two variants, position advances after each read, so the first source
        // byte read is at offset * 3 + 4.
        bytes[index] = (byte) value;
        if (index == last) {
          out[0] = new String(bytes, 0);
          return;
        }
        index++;
        value = source[position] + value;
        position++;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
