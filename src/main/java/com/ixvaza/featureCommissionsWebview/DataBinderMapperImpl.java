/*
 * Resolves Android data-binding requests for one layout of this module and reports
 * binding-resource names and the mappers of dependent modules to the androidx data-binding
 * runtime. Static initialization fills layoutIds, while the nested BrIdNames and LayoutTagIds
 * classes fill their own lookup tables when they are first used. getDataBinder, getLayoutId and
 * convertBrIdToString only read these tables. Every literal text value, such as exception
 * messages, the expected view tag and the resource names, comes from decode routines that call
 * helper methods found through ReflectionCache and cached under fixed integer keys. Plain static
 * int counters in each class are updated modulo 128 by nearly every method, and their parity
 * selects between code paths.
 */
package com.ixvaza.featureCommissionsWebview;

import android.graphics.Color;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureCommissionsWebview.databinding.FragmentComissionsBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockCipher;
import support.DecodeState;
import support.ReflectionCache;
import support.StringDecoder;
import support.XorCipher;

/**
 * The data-binding runtime asks this mapper for bindings of layouts it recognises and also loads
 * the mappers returned by collectDependencies, so a null or 0 result here lets another mapper
 * answer the request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Set once by initKeys during static initialization. decodeString mixes it into every
   * per-character value, either as an XOR mask or as a divisor, so it must be assigned before the
   * first decode call.
   */
  private static long key;

  /**
   * Byte source that decodeBytes walks to build reflected method names, one added delta per output
   * byte.
   */
  private static final byte[] payload = {};

  private static final int payloadOffset;

  /**
   * Scratch counter shared with scratchIndexB. decodeString rewrites the pair on each character,
   * and their parity chooses which of two equivalent per-character paths runs.
   */
  private static int scratchIndexA;

  private static int scratchIndexB;

  /**
   * Counter shared by the instance methods. Each method adds a constant and stores the result
   * modulo 128 into this field or into stateSeedB, so each call changes the state the next call
   * reads.
   */
  private static int stateSeed;

  private static int stateSeedB;

  /**
   * Maps an R.layout id to a small internal case number used by the switch in getDataBinder.
   * SparseIntArray.get returns 0 for a missing key, and callers treat 0 as "not a layout of this
   * module".
   */
  private static final SparseIntArray layoutIds;

  static {
    // The counters are given their starting values before anything reads them. Static
    // initialization finishes before any instance method runs, so getDataBinder always sees these
    // values and the key.
    payloadOffset = 231;
    scratchIndexA = 0;
    scratchIndexB = 1;
    stateSeed = 0;
    stateSeedB = 1;
    // Assigns key before layoutIds is built, so every later decodeString call sees the final key.
    initKeys();
    // The capacity of 1 matches the single put that follows.
    layoutIds = new SparseIntArray(1);
    // Case number 1 is the value the switch in getDataBinder matches to construct
    // FragmentComissionsBindingImpl.
    layoutIds.put(com.ixvaza.featureCommissionsWebview.R.layout.fragment_comissions, 1);
    int next = stateSeed + 59;
    stateSeedB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Builds the binding for a single root view. The internal case number comes from layoutIds. A
   * root with no tag raises a RuntimeException with a decoded message. A tag equal to the decoded
   * expected tag yields a new FragmentComissionsBindingImpl, and any other tag raises
   * IllegalArgumentException with a decoded prefix followed by the tag. Layout ids unknown to this
   * module return null so another mapper can answer.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int ignored = 2 % 2;
    int next = stateSeed + 103;
    stateSeedB = next % 128;
    int parity = next % 2;
    // For example, a layout id from another module is absent from layoutIds, so get returns 0, the
    // test below fails, and the method returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      int branch = stateSeed + 107;
      stateSeedB = branch % 128;
      if (branch % 2 == 0) {
        view.getTag();
        throw null;
      }
      // The tag is read once and reused both for the null check and for the equality test, so both
      // see the same value.
      Object tag = view.getTag();
      if (tag == null) {
        // The seed is built from a platform value plus a constant. decodeString uses it to decode
        // the message for an untagged root view.
        int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 56299;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        // intern returns the canonical String instance. The text then serves only as the exception
        // message.
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      switch (localizedLayoutId) {
        case 1: {
          int step = stateSeed + 93;
          stateSeedB = step % 128;
          int stepParity = step % 2;
          // This seed decodes the tag that the root view must carry for this layout.
          int tagSeed = 33889 - (ViewConfiguration.getScrollBarSize() >> 8);
          char[] tagEncoded = {};
          Object[] tagResult = new Object[1];
          decodeString(tagSeed, tagEncoded, tagResult);
          // String.equals with an Object argument is false for any tag that is not a String with
          // the same characters, so a non-String tag falls through to the exception below.
          if (((String) tagResult[0]).intern().equals(tag)) {
            return new FragmentComissionsBindingImpl(bindingComponent, view);
          }
          // The message is the decoded prefix plus the tag's toString form.
          // StringBuilder.append(Object) calls String.valueOf, and the tag is known to be non-null
          // here.
          StringBuilder builder = new StringBuilder();
          int messageSeed = 51341 - Color.green(0);
          char[] messageEncoded = {};
          Object[] messageResult = new Object[1];
          decodeString(messageSeed, messageEncoded, messageResult);
          String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(message);
        }
      }
    }
    // Reached for layout ids that are unknown or map to a non-positive case number.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array, or an
   * unknown layout id, returns null. For a known layout whose first root has no tag, a
   * RuntimeException with a decoded message is thrown. No path in this method constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    int ignored = 2 % 2;
    int next = stateSeed + 23;
    int mixed = next % 128;
    stateSeedB = mixed;
    if (next % 2 == 0) {
      int crash = 44 / 0;
      if (views == null) {
        return null;
      }
    } else if (views == null) {
      return null;
    }
    // With an empty array neither the layout lookup nor the tag check runs, so the result is null
    // whatever layoutId is.
    if (views.length != 0) {
      mixed += 41;
      stateSeed = mixed % 128;
      if (mixed % 2 != 0) {
        int localizedLayoutId = layoutIds.get(layoutId);
        int crash = 78 / 0;
        if (localizedLayoutId <= 0) {
          return null;
        }
      } else if (layoutIds.get(layoutId) <= 0) {
        return null;
      }
      // Only views[0] is inspected, and the other roots are not checked for tags.
      if (views[0].getTag() == null) {
        int seed = (ViewConfiguration.getFadingEdgeLength() >> 16) + 56299;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    return null;
  }

  // Decodes an obfuscated string into result[0]; each character passes through reflected helpers.
  private static void decodeString(int seed, char[] encoded, Object[] result) {
    // The outer try sends every Throwable, checked ones included, through rethrow, which lets the
    // method keep an empty throws clause.
    try {
      int ignored = 2 % 2;
      StringDecoder decoder = new StringDecoder();
      // The seed is stored on the decoder instance, which is the object handed to every reflected
      // helper in both passes.
      decoder.seed = seed;
      int length = encoded.length;
      // One intermediate long per encoded char. It is filled in the first pass and narrowed to
      // chars in the second.
      long[] values = new long[length];
      decoder.index = 0;
      while (true) {
        Throwable failure;
        // A break to this label skips the normal return and lands on the code that unwraps and
        // rethrows the stored failure.
        failed: {
          // Once the first pass has covered every encoded char, decoder.index is reset to 0 and
          // the second pass starts.
          if (decoder.index >= encoded.length) {
            char[] chars = new char[length];
            decoder.index = 0;
            while (decoder.index < encoded.length) {
              // The parity of the shared scratch counter chooses between two branches. Both store
              // the same narrowed char and call the same advancing helper, and they differ only in
              // how a failure is reported.
              int branch = scratchIndexB + 15;
              scratchIndexA = branch % 128;
              if (branch % 2 != 0) {
                // The (int) cast keeps the low 32 bits and the (char) cast keeps the low 16. For
                // example, a value of 0x10041 becomes the char 0x0041.
                chars[decoder.index] = (char) (int) values[decoder.index];
                try {
                  Object[] args = {decoder, decoder};
                  // The Method is looked up under a fixed cache key. Only the first use resolves
                  // the class with ReflectionCache.findClass and the name with decodeBytes, and
                  // every later iteration reuses the cached entry.
                  Object method = ReflectionCache.methodCache.get(-1484494165);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("",
                        '0', 0, 0) + 5, TextUtils.getTrimmedLength("") + 1600,
                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) -second, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                throw null;
              }
              // Same narrowing as the other branch, used when the counter parity is even.
              chars[decoder.index] = (char) (int) values[decoder.index];
              try {
                Object[] args = {decoder, decoder};
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                  Class type = (Class) ReflectionCache.findClass(3
                      - TextUtils.indexOf("", '0', 0),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 1600,
                      (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) -second, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException, so getCause recovers the helper's own exception
                // before it is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            }
            // The chars array was sized to the encoded length, so the result has exactly one char
            // per encoded char.
            result[0] = new String(chars);
            return;
          }
          // The scratch counters are updated before each character. Their parity chooses whether
          // this char's long is XORed with a mask derived from key or divided by a value derived
          // from key.
          int branch = scratchIndexA + 79;
          scratchIndexB = branch % 128;
          if (branch % 2 != 0) {
            // The position is captured before the reflected calls because the advancing helper may
            // change decoder.index before values is written.
            int position = decoder.index;
            char current = encoded[decoder.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = decoder;
              args[1] = decoder;
              // The char is widened to int and autoboxed as Integer so that it matches the int
              // parameter of the reflected helper.
              args[0] = (int) current;
              Object method = ReflectionCache.methodCache.get(-524510709);
              if (method == null) {
                int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                long uptimeMillis = SystemClock.uptimeMillis();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Each nested ternary maps a value to -1, 0 or 1 by its sign, so the findClass
                // arguments are a constant offset by at most one.
                Class type = (Class) ReflectionCache.findClass(nameLength,
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1438,
                    (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeBytes(first, second, (byte) (second - 1), name);
                // The parameter types (int, Object, Object) match the three-element argument array
                // built above.
                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.methodCache.put(-524510709, method);
              }
              // The helper's boxed Long result is unboxed. A null return would throw
              // NullPointerException here.
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            // The mask key ^ constant stays fixed once initKeys has run, so every char on this
            // path is XORed with the same 64-bit value. Applying the XOR twice restores the input:
            // (v ^ m) ^ m == v.
            values[position] = value ^ (key ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {decoder, decoder};
              Object method = ReflectionCache.methodCache.get(-1484494165);
              if (method == null) {
                Class type = (Class) ReflectionCache.findClass(3
                    - MotionEvent.axisFromString(""), View.resolveSize(0, 0) + 1600,
                    (char) (-1 - MotionEvent.axisFromString("")));
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeBytes(first, second, (byte) -second, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              // After the helper advances decoder.index, the first pass continues with the next
              // encoded char.
              continue;
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          // The even-parity path. It fetches the same helper value as the odd path but combines it
          // with key by division.
          int position = decoder.index;
          char current = encoded[decoder.index];
          long value;
          try {
            Object[] args = new Object[3];
            args[2] = decoder;
            args[1] = decoder;
            args[0] = (int) current;
            Object method = ReflectionCache.methodCache.get(-524510709);
            if (method == null) {
              Class type = (Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("",
                  0) + 4, 1439 - (ViewConfiguration.getScrollBarSize() >> 8),
                  (char) (ViewConfiguration.getLongPressTimeout() >> 16));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeBytes(first, second, (byte) (second - 1), name);
              method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
              ReflectionCache.methodCache.put(-524510709, method);
            }
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // A failing helper here is stored and unwrapped after the labelled block, instead of
            // being unwrapped inline as on the other path.
            failure = e;
            break failed;
          }
          // The divisor is key minus a constant and does not change once initKeys has run. Long
          // division truncates toward zero, so for example -7 / 2 gives -3, and a zero divisor
          // would throw ArithmeticException.
          values[position] = value / (key - 6424824549583974111L);
          try {
            Object[] args = {decoder, decoder};
            Object method = ReflectionCache.methodCache.get(-1484494165);
            if (method == null) {
              Class type = (Class) ReflectionCache.findClass(4
                  - (ViewConfiguration.getTouchSlop() >> 8),
                  1600 - (android.os.Process.myPid() >> 22), (char) View.MeasureSpec.getSize(0));
              byte first = (byte) 0;
              byte second = (byte) (first + 1);
              Object[] name = new Object[1];
              decodeBytes(first, second, (byte) -second, name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            failure = e;
          }
        }
        // This shared exit for stored failures prefers the wrapped cause, so callers see the
        // helper's exception rather than the reflection wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable thrown) {
      // rethrow's return type lets this line be written as a throw statement, which ends the
      // method for the compiler.
      throw rethrow(thrown);
    }
  }

  /**
   * Maps a view tag to a layout id through LayoutTagIds.nameToId. A tag missing from the map
   * returns the value held in layoutId before the lookup. A null tag skips the lookup and returns
   * 0 or 1, depending on the parity of the shared counter.
   */
  @Override
  public int getLayoutId(String tag) {
    int ignored = 2 % 2;
    // Adding a constant and reducing modulo 128 keeps the counter in the range 0 to 127 for
    // non-negative starting values. Its parity then selects the branch below.
    int next = stateSeedB + 95;
    int mixed = next % 128;
    stateSeed = mixed;
    int parity = next % 2;
    int layoutId = 0;
    // A break to found means a non-null tag was given and continues to the map lookup. Falling
    // through the block returns immediately.
    found: {
      if (parity != 0) {
        if (tag != null) {
          layoutId = 1;
          break found;
        }
      } else if (tag != null) {
        break found;
      }
      mixed += 115;
      stateSeedB = mixed % 128;
      if (mixed % 2 == 0) {
        return 1;
      }
      return 0;
    }
    // This is the first access to LayoutTagIds, so the JVM runs its static initializer, and with
    // it the tag decoding, on this first lookup. HashMap.get returns null for an unknown key.
    Integer number = LayoutTagIds.nameToId.get(tag);
    if (number != null) {
      int branch = stateSeed + 67;
      stateSeedB = branch % 128;
      if (branch % 2 == 0) {
        number.intValue();
        throw null;
      }
      // The mapped layout resource id replaces the default only when the tag is present in the
      // map.
      layoutId = number.intValue();
    }
    return layoutId;
  }

  /**
   * Returns the binding-resource name stored under localId by BrIdNames. The first call loads
   * BrIdNames and decodes all of its names at once. SparseArray.get returns null for any id
   * outside the stored keys 0 to 57.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int ignored = 2 % 2;
    int next = stateSeedB + 77;
    stateSeed = next % 128;
    int parity = next % 2;
    String name = BrIdNames.strings.get(localId);
    // The counters change again after the lookup, so the state left for the next call depends on
    // this method having run.
    int after = stateSeedB + 1;
    stateSeed = after % 128;
    if (after % 2 != 0) {
      int crash = 33 / 0;
    }
    return name;
  }

  /**
   * Returns a new list on every call. It holds one mapper per library module whose layouts can
   * appear with this module's bindings, and the runtime consults those mappers as well as this
   * one. The capacity of 7 equals the number of add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int ignored = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<>(7);
    // The androidx base-adapters mapper supplies the resource ids that the library's own binding
    // adapters use.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.featureSelfManagmentPublic.DataBinderMapperImpl());
    result.add(new com.ixvaza.mpossdk.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int after = stateSeedB + 51;
    stateSeed = after % 128;
    if (after % 2 != 0) {
      int crash = 21 / 0;
    }
    return result;
  }

  /**
   * Package-private, and called only from the static initializer in the shown code, before any
   * decode step reads key.
   */
  static void initKeys() {
    key = -8141860586300280059L;
  }

  // Builds a reflected method name from the payload bytes.
  private static void decodeBytes(short lengthSeed, int valueSeed, byte offsetSeed, Object[] result) {
    int value = valueSeed * 2 + 100;
    byte[] data = payload;
    int offset = offsetSeed + 4;
    int scaled = lengthSeed * 3;
    // A positive lengthSeed makes the size negative, and new byte[] then throws
    // NegativeArraySizeException. Callers therefore pass zero or negative values.
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    // When there is no payload, the starting offset is folded into the first byte. Both branches
    // start writing at index 0.
    if (data == null) {
      value += offset;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      // The (byte) cast keeps only the low 8 bits of the running value. For example, 300 is stored
      // as 44.
      bytes[index] = (byte) value;
      int nextIndex = index + 1;
      // The stop test comes before the next read, so the last byte is written without consuming
      // another payload entry.
      if (index == last) {
        // String(byte[], int hibyte) puts hibyte 0 above each byte's low 8 bits, so the bytes map
        // to chars U+0000 through U+00FF with no charset involved.
        result[0] = new String(bytes, 0);
        return;
      }
      offset++;
      value += data[offset];
      index = nextIndex;
    }
  }

  /**
   * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves the
   * method unchanged and without a throws declaration. The RuntimeException return type is never
   * produced and exists only so callers can write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Fills a 58-entry SparseArray of binding-resource names, keyed 0 to 57, when the class is first
   * used. Each entry is decoded by either decodeStringWithFlag or decodeIntArrayString, with
   * arguments computed from platform calls and constants.
   */
  static final class BrIdNames {
    /**
     * Set by initData. decodeStringWithFlag passes it as the second int argument of the
     * per-character reflected helper, the same value for every character and every name.
     */
    private static int keyMask;

    /**
     * The key source for decodeIntArrayString. It is transformed element by element through a
     * reflected int-to-int helper before use as round keys, and the rounds index it up to position
     * 17, so it needs at least 18 entries.
     */
    private static int[] keys;

    /**
     * Byte source walked by decodeByteString to build reflected method names.
     */
    private static final byte[] payload = {};

    /**
     * Set to 95. decodeIntArrayString reads it as payloadOffset & 2, and since 95 is binary
     * 1011111 the result is 2.
     */
    private static final int payloadOffset;

    /**
     * Scratch counters rewritten during decoding. Their parity picks branches in
     * decodeStringWithFlag and decodeIntArrayString.
     */
    private static int scratchIndexA;

    private static int scratchIndexB;

    private static int index;

    private static int counter;

    /**
     * Read by convertBrIdToString. It is written only by the static initializer below, so after
     * class loading it is only read.
     */
    static final SparseArray<String> strings;

    static {
      payloadOffset = 95;
      scratchIndexA = 0;
      scratchIndexB = 1;
      index = 0;
      counter = 1;
      // initData has to run first because both decoders read keyMask or keys, which are still
      // unset until this call.
      initData();
      // The capacity of 58 matches the puts for keys 0 through 57. Each key is written once, so no
      // entry overwrites another.
      strings = new SparseArray<>(58);
      float maxVolume0 = AudioTrack.getMaxVolume();
      // The sign ternary contributes -1, 0 or 1, so the length is 5 adjusted by the sign of the
      // platform's maximum volume.
      int length0 = 5 - (maxVolume0 > 0.0F ? 1 : maxVolume0 == 0.0F ? 0 : -1);
      float pointLength0 = PointF.length(0.0F, 0.0F);
      int offset0 = 155 - (pointLength0 > 0.0F ? 1 : pointLength0 == 0.0F ? 0 : -1);
      int rotation0 = Color.green(0) + 4;
      char[] chars0 = {};
      Object[] result0 = new Object[1];
      // The true flag asks for the decoded chars to be reversed after rotation.
      decodeStringWithFlag(length0, offset0, true, rotation0, chars0, result0);
      // intern makes the stored name the canonical String instance, so equal names from other
      // sources can share it.
      strings.put(0, ((String) result0[0]).intern());
      // This entry goes through the block-decoding path. Only the length argument is computed, and
      // the int blocks come from the literal below.
      long position1 = ExpandableListView.getPackedPositionForGroup(0);
      int length1 = 8 - (position1 < 0L ? -1 : position1 == 0L ? 0 : 1);
      int[] blocks1 = {};
      Object[] result1 = new Object[1];
      // The result keeps the first length1 of the 2 * blocks1.length decoded chars, so length1
      // cannot exceed twice the number of blocks.
      decodeIntArrayString(length1, blocks1, result1);
      strings.put(1, ((String) result1[0]).intern());
      int length2 = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      int offset2 = 163 - View.resolveSize(0, 0);
      int rotation2 = 2 - TextUtils.getOffsetAfter("", 0);
      char[] chars2 = {};
      Object[] result2 = new Object[1];
      decodeStringWithFlag(length2, offset2, true, rotation2, chars2, result2);
      strings.put(2, ((String) result2[0]).intern());
      int length3 = TextUtils.indexOf("", "", 0, 0) + 11;
      int offset3 = TextUtils.lastIndexOf("", '0', 0) + 151;
      int rotation3 = KeyEvent.normalizeMetaState(0) + 9;
      char[] chars3 = {};
      Object[] result3 = new Object[1];
      decodeStringWithFlag(length3, offset3, true, rotation3, chars3, result3);
      strings.put(3, ((String) result3[0]).intern());
      int length4 = TextUtils.getTrimmedLength("") + 13;
      int[] blocks4 = {};
      Object[] result4 = new Object[1];
      decodeIntArrayString(length4, blocks4, result4);
      strings.put(4, ((String) result4[0]).intern());
      int length5 = Drawable.resolveOpacity(0, 0) + 21;
      int offset5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 155;
      int rotation5 = Color.rgb(0, 0, 0) + 16777221;
      char[] chars5 = {};
      Object[] result5 = new Object[1];
      // Passing false keeps the rotated order without reversing it.
      decodeStringWithFlag(length5, offset5, false, rotation5, chars5, result5);
      strings.put(5, ((String) result5[0]).intern());
      int length6 = 9 - Color.green(0);
      int[] blocks6 = {};
      Object[] result6 = new Object[1];
      decodeIntArrayString(length6, blocks6, result6);
      strings.put(6, ((String) result6[0]).intern());
      int length7 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
      int[] blocks7 = {};
      Object[] result7 = new Object[1];
      decodeIntArrayString(length7, blocks7, result7);
      strings.put(7, ((String) result7[0]).intern());
      int length8 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7;
      int offset8 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 154;
      float complexToFloat8 = TypedValue.complexToFloat(0);
      int rotation8 = 3 - (complexToFloat8 > 0.0F ? 1 : complexToFloat8 == 0.0F ? 0 : -1);
      char[] chars8 = {};
      Object[] result8 = new Object[1];
      decodeStringWithFlag(length8, offset8, false, rotation8, chars8, result8);
      strings.put(8, ((String) result8[0]).intern());
      int length9 = android.os.Process.getGidForName("") + 7;
      int[] blocks9 = {};
      Object[] result9 = new Object[1];
      decodeIntArrayString(length9, blocks9, result9);
      strings.put(9, ((String) result9[0]).intern());
      int length10 = TextUtils.getCapsMode("", 0, 0) + 5;
      int[] blocks10 = {};
      Object[] result10 = new Object[1];
      decodeIntArrayString(length10, blocks10, result10);
      strings.put(10, ((String) result10[0]).intern());
      int length11 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
      int[] blocks11 = {};
      Object[] result11 = new Object[1];
      decodeIntArrayString(length11, blocks11, result11);
      strings.put(11, ((String) result11[0]).intern());
      int length12 = 17 - View.MeasureSpec.makeMeasureSpec(0, 0);
      int[] blocks12 = {};
      Object[] result12 = new Object[1];
      decodeIntArrayString(length12, blocks12, result12);
      strings.put(12, ((String) result12[0]).intern());
      int length13 = 8 - TextUtils.lastIndexOf("", '0', 0, 0);
      int offset13 = TextUtils.indexOf("", "") + 158;
      int rotation13 = ExpandableListView.getPackedPositionType(0L) + 3;
      char[] chars13 = {};
      Object[] result13 = new Object[1];
      decodeStringWithFlag(length13, offset13, true, rotation13, chars13, result13);
      strings.put(13, ((String) result13[0]).intern());
      int length14 = (ViewConfiguration.getLongPressTimeout() >> 16) + 11;
      int offset14 = 161 - Color.argb(0, 0, 0, 0);
      int rotation14 = TextUtils.getOffsetAfter("", 0) + 4;
      char[] chars14 = {};
      Object[] result14 = new Object[1];
      decodeStringWithFlag(length14, offset14, true, rotation14, chars14, result14);
      strings.put(14, ((String) result14[0]).intern());
      int length15 = 7 - (ViewConfiguration.getTapTimeout() >> 16);
      int offset15 = View.getDefaultSize(0, 0) + 159;
      int rotation15 = 7 - Color.alpha(0);
      char[] chars15 = {};
      Object[] result15 = new Object[1];
      decodeStringWithFlag(length15, offset15, false, rotation15, chars15, result15);
      strings.put(15, ((String) result15[0]).intern());
      int length16 = 10 - TextUtils.getOffsetBefore("", 0);
      int offset16 = 157 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int rotation16 = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      char[] chars16 = {};
      Object[] result16 = new Object[1];
      decodeStringWithFlag(length16, offset16, false, rotation16, chars16, result16);
      strings.put(16, ((String) result16[0]).intern());
      int length17 = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
      int[] blocks17 = {};
      Object[] result17 = new Object[1];
      decodeIntArrayString(length17, blocks17, result17);
      strings.put(17, ((String) result17[0]).intern());
      long threadTime18 = SystemClock.currentThreadTimeMillis();
      int length18 = 11 - (threadTime18 < -1L ? -1 : threadTime18 == -1L ? 0 : 1);
      int[] blocks18 = {};
      Object[] result18 = new Object[1];
      decodeIntArrayString(length18, blocks18, result18);
      strings.put(18, ((String) result18[0]).intern());
      long keyTimeout19 = ViewConfiguration.getGlobalActionKeyTimeout();
      int length19 = 14 - (keyTimeout19 < 0L ? -1 : keyTimeout19 == 0L ? 0 : 1);
      int[] blocks19 = {};
      Object[] result19 = new Object[1];
      decodeIntArrayString(length19, blocks19, result19);
      strings.put(19, ((String) result19[0]).intern());
      int length20 = 14 - TextUtils.indexOf("", "");
      long realtimeNanos20 = SystemClock.elapsedRealtimeNanos();
      int offset20 = (realtimeNanos20 < 0L ? -1 : realtimeNanos20 == 0L ? 0 : 1) + 156;
      int rotation20 = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
      char[] chars20 = {};
      Object[] result20 = new Object[1];
      decodeStringWithFlag(length20, offset20, true, rotation20, chars20, result20);
      strings.put(20, ((String) result20[0]).intern());
      int length21 = Color.alpha(0) + 8;
      int[] blocks21 = {};
      Object[] result21 = new Object[1];
      decodeIntArrayString(length21, blocks21, result21);
      strings.put(21, ((String) result21[0]).intern());
      int length22 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
      int[] blocks22 = {};
      Object[] result22 = new Object[1];
      decodeIntArrayString(length22, blocks22, result22);
      strings.put(22, ((String) result22[0]).intern());
      float pointLength23 = PointF.length(0.0F, 0.0F);
      int length23 = (pointLength23 > 0.0F ? 1 : pointLength23 == 0.0F ? 0 : -1) + 14;
      int[] blocks23 = {};
      Object[] result23 = new Object[1];
      decodeIntArrayString(length23, blocks23, result23);
      strings.put(23, ((String) result23[0]).intern());
      int length24 = TextUtils.indexOf("", '0', 0) + 9;
      int offset24 = View.MeasureSpec.makeMeasureSpec(0, 0) + 161;
      int rotation24 = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      char[] chars24 = {};
      Object[] result24 = new Object[1];
      decodeStringWithFlag(length24, offset24, false, rotation24, chars24, result24);
      strings.put(24, ((String) result24[0]).intern());
      int length25 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 8;
      int[] blocks25 = {};
      Object[] result25 = new Object[1];
      decodeIntArrayString(length25, blocks25, result25);
      strings.put(25, ((String) result25[0]).intern());
      int length26 = 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      int offset26 = AndroidCharacter.getMirror('0') + 109;
      int rotation26 = TextUtils.getTrimmedLength("") + 9;
      char[] chars26 = {};
      Object[] result26 = new Object[1];
      decodeStringWithFlag(length26, offset26, true, rotation26, chars26, result26);
      strings.put(26, ((String) result26[0]).intern());
      int length27 = TextUtils.indexOf("", "", 0) + 11;
      int[] blocks27 = {};
      Object[] result27 = new Object[1];
      decodeIntArrayString(length27, blocks27, result27);
      strings.put(27, ((String) result27[0]).intern());
      int length28 = (ViewConfiguration.getPressedStateDuration() >> 16) + 10;
      int offset28 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 156;
      int rotation28 = 5 - (ViewConfiguration.getTapTimeout() >> 16);
      char[] chars28 = {};
      Object[] result28 = new Object[1];
      decodeStringWithFlag(length28, offset28, true, rotation28, chars28, result28);
      strings.put(28, ((String) result28[0]).intern());
      int length29 = Color.argb(0, 0, 0, 0) + 10;
      int[] blocks29 = {};
      Object[] result29 = new Object[1];
      decodeIntArrayString(length29, blocks29, result29);
      strings.put(29, ((String) result29[0]).intern());
      long threadTime30 = SystemClock.currentThreadTimeMillis();
      int length30 = (threadTime30 < -1L ? -1 : threadTime30 == -1L ? 0 : 1) + 8;
      int[] blocks30 = {};
      Object[] result30 = new Object[1];
      decodeIntArrayString(length30, blocks30, result30);
      strings.put(30, ((String) result30[0]).intern());
      int length31 = 3 - TextUtils.indexOf("", '0', 0);
      int offset31 = Color.alpha(0) + 160;
      float minVolume31 = AudioTrack.getMinVolume();
      int rotation31 = (minVolume31 > 0.0F ? 1 : minVolume31 == 0.0F ? 0 : -1) + 1;
      char[] chars31 = {};
      Object[] result31 = new Object[1];
      decodeStringWithFlag(length31, offset31, true, rotation31, chars31, result31);
      strings.put(31, ((String) result31[0]).intern());
      int length32 = MotionEvent.axisFromString("") + 6;
      int[] blocks32 = {};
      Object[] result32 = new Object[1];
      decodeIntArrayString(length32, blocks32, result32);
      strings.put(32, ((String) result32[0]).intern());
      int length33 = TextUtils.getOffsetBefore("", 0) + 8;
      // Four ints form two cipher pairs that decode to eight chars. The length argument, 8 plus
      // the platform call's result, decides how many of them are kept.
      int[] blocks33 = {316753934, 582331547, 841421555, 934996226};
      Object[] result33 = new Object[1];
      decodeIntArrayString(length33, blocks33, result33);
      strings.put(33, ((String) result33[0]).intern());
      long uptime34 = SystemClock.uptimeMillis();
      int length34 = 10 - (uptime34 < 0L ? -1 : uptime34 == 0L ? 0 : 1);
      int offset34 = 158 - (ViewConfiguration.getPressedStateDuration() >> 16);
      int rotation34 = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
      char[] chars34 = {};
      Object[] result34 = new Object[1];
      decodeStringWithFlag(length34, offset34, false, rotation34, chars34, result34);
      strings.put(34, ((String) result34[0]).intern());
      long zoomTimeout35 = ViewConfiguration.getZoomControlsTimeout();
      int length35 = (zoomTimeout35 < 0L ? -1 : zoomTimeout35 == 0L ? 0 : 1) + 15;
      int offset35 = 155 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      float maxVolume35 = AudioTrack.getMaxVolume();
      int rotation35 = (maxVolume35 > 0.0F ? 1 : maxVolume35 == 0.0F ? 0 : -1) + 7;
      char[] chars35 = {};
      Object[] result35 = new Object[1];
      decodeStringWithFlag(length35, offset35, false, rotation35, chars35, result35);
      strings.put(35, ((String) result35[0]).intern());
      int length36 = KeyEvent.getDeadChar(0, 0) + 4;
      // Two ints form one pair and four decoded chars. The length is 4 adjusted by the dead-char
      // lookup.
      int[] blocks36 = {-1999378310, 1434344150};
      Object[] result36 = new Object[1];
      decodeIntArrayString(length36, blocks36, result36);
      strings.put(36, ((String) result36[0]).intern());
      int length37 = 9 - TextUtils.getTrimmedLength("");
      int offset37 = Color.alpha(0) + 157;
      long realtimeNanos37 = SystemClock.elapsedRealtimeNanos();
      int rotation37 = 7 - (realtimeNanos37 < 0L ? -1 : realtimeNanos37 == 0L ? 0 : 1);
      char[] chars37 = {};
      Object[] result37 = new Object[1];
      decodeStringWithFlag(length37, offset37, false, rotation37, chars37, result37);
      strings.put(37, ((String) result37[0]).intern());
      int length38 = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      int offset38 = (android.os.Process.myPid() >> 22) + 159;
      long zoomTimeout38 = ViewConfiguration.getZoomControlsTimeout();
      int rotation38 = (zoomTimeout38 < 0L ? -1 : zoomTimeout38 == 0L ? 0 : 1) + 1;
      char[] chars38 = {};
      Object[] result38 = new Object[1];
      decodeStringWithFlag(length38, offset38, false, rotation38, chars38, result38);
      strings.put(38, ((String) result38[0]).intern());
      int length39 = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
      int[] blocks39 = {};
      Object[] result39 = new Object[1];
      decodeIntArrayString(length39, blocks39, result39);
      strings.put(39, ((String) result39[0]).intern());
      float maxVolume40 = AudioTrack.getMaxVolume();
      int length40 = 14 - (maxVolume40 > 0.0F ? 1 : maxVolume40 == 0.0F ? 0 : -1);
      int offset40 = (ViewConfiguration.getPressedStateDuration() >> 16) + 161;
      float complexToFloat40 = TypedValue.complexToFloat(0);
      int rotation40 = (complexToFloat40 > 0.0F ? 1 : complexToFloat40 == 0.0F ? 0 : -1) + 11;
      char[] chars40 = {};
      Object[] result40 = new Object[1];
      decodeStringWithFlag(length40, offset40, false, rotation40, chars40, result40);
      strings.put(40, ((String) result40[0]).intern());
      int length41 = ExpandableListView.getPackedPositionGroup(0L) + 13;
      int offset41 = 158 - (ViewConfiguration.getLongPressTimeout() >> 16);
      int rotation41 = 11 - View.getDefaultSize(0, 0);
      char[] chars41 = {};
      Object[] result41 = new Object[1];
      decodeStringWithFlag(length41, offset41, true, rotation41, chars41, result41);
      strings.put(41, ((String) result41[0]).intern());
      int length42 = 4 - TextUtils.getOffsetBefore("", 0);
      // Another single pair, giving four decoded chars before the result is cut to length42.
      int[] blocks42 = {-925633997, -1808690543};
      Object[] result42 = new Object[1];
      decodeIntArrayString(length42, blocks42, result42);
      strings.put(42, ((String) result42[0]).intern());
      int length43 = (byte) KeyEvent.getModifierMetaStateMask() + 5;
      int offset43 = TextUtils.indexOf("", '0') + 162;
      int rotation43 = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      char[] chars43 = {};
      Object[] result43 = new Object[1];
      decodeStringWithFlag(length43, offset43, false, rotation43, chars43, result43);
      strings.put(43, ((String) result43[0]).intern());
      int length44 = TextUtils.getOffsetBefore("", 0) + 15;
      int[] blocks44 = {};
      Object[] result44 = new Object[1];
      decodeIntArrayString(length44, blocks44, result44);
      strings.put(44, ((String) result44[0]).intern());
      float friction45 = ViewConfiguration.getScrollFriction();
      int length45 = (friction45 > 0.0F ? 1 : friction45 == 0.0F ? 0 : -1) + 7;
      int[] blocks45 = {};
      Object[] result45 = new Object[1];
      decodeIntArrayString(length45, blocks45, result45);
      strings.put(45, ((String) result45[0]).intern());
      int length46 = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
      int offset46 = TextUtils.getOffsetAfter("", 0) + 161;
      int rotation46 = TextUtils.getTrimmedLength("") + 1;
      char[] chars46 = {};
      Object[] result46 = new Object[1];
      decodeStringWithFlag(length46, offset46, true, rotation46, chars46, result46);
      strings.put(46, ((String) result46[0]).intern());
      int length47 = 13 - TextUtils.indexOf("", '0', 0, 0);
      int[] blocks47 = {};
      Object[] result47 = new Object[1];
      decodeIntArrayString(length47, blocks47, result47);
      strings.put(47, ((String) result47[0]).intern());
      int length48 = 3 - TextUtils.indexOf("", '0', 0);
      int offset48 = KeyEvent.getDeadChar(0, 0) + 166;
      int rotation48 = 4 - ExpandableListView.getPackedPositionType(0L);
      char[] chars48 = {};
      Object[] result48 = new Object[1];
      decodeStringWithFlag(length48, offset48, true, rotation48, chars48, result48);
      strings.put(48, ((String) result48[0]).intern());
      int length49 = 5 - Color.green(0);
      int offset49 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 162;
      long position49 = ExpandableListView.getPackedPositionForGroup(0);
      int rotation49 = (position49 < 0L ? -1 : position49 == 0L ? 0 : 1) + 1;
      char[] chars49 = {};
      Object[] result49 = new Object[1];
      decodeStringWithFlag(length49, offset49, false, rotation49, chars49, result49);
      strings.put(49, ((String) result49[0]).intern());
      int length50 = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int[] blocks50 = {};
      Object[] result50 = new Object[1];
      decodeIntArrayString(length50, blocks50, result50);
      strings.put(50, ((String) result50[0]).intern());
      int length51 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12;
      long keyTimeout51 = ViewConfiguration.getGlobalActionKeyTimeout();
      int offset51 = (keyTimeout51 < 0L ? -1 : keyTimeout51 == 0L ? 0 : 1) + 157;
      int rotation51 = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
      char[] chars51 = {};
      Object[] result51 = new Object[1];
      decodeStringWithFlag(length51, offset51, false, rotation51, chars51, result51);
      strings.put(51, ((String) result51[0]).intern());
      int length52 = Color.alpha(0) + 12;
      int offset52 = 158 - Color.blue(0);
      int rotation52 = Color.green(0) + 7;
      char[] chars52 = {};
      Object[] result52 = new Object[1];
      decodeStringWithFlag(length52, offset52, true, rotation52, chars52, result52);
      strings.put(52, ((String) result52[0]).intern());
      int length53 = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
      int[] blocks53 = {};
      Object[] result53 = new Object[1];
      decodeIntArrayString(length53, blocks53, result53);
      strings.put(53, ((String) result53[0]).intern());
      int length54 = 16 - Gravity.getAbsoluteGravity(0, 0);
      float complexToFloat54 = TypedValue.complexToFloat(0);
      int offset54 = 158 - (complexToFloat54 > 0.0F ? 1 : complexToFloat54 == 0.0F ? 0 : -1);
      int rotation54 = 4 - ExpandableListView.getPackedPositionType(0L);
      char[] chars54 = {};
      Object[] result54 = new Object[1];
      decodeStringWithFlag(length54, offset54, true, rotation54, chars54, result54);
      strings.put(54, ((String) result54[0]).intern());
      int length55 = TextUtils.getCapsMode("", 0, 0) + 10;
      int[] blocks55 = {};
      Object[] result55 = new Object[1];
      decodeIntArrayString(length55, blocks55, result55);
      strings.put(55, ((String) result55[0]).intern());
      int length56 = 9 - TextUtils.indexOf("", "");
      int offset56 = 157 - (ViewConfiguration.getLongPressTimeout() >> 16);
      int rotation56 = 6 - View.resolveSizeAndState(0, 0, 0);
      char[] chars56 = {};
      Object[] result56 = new Object[1];
      decodeStringWithFlag(length56, offset56, false, rotation56, chars56, result56);
      strings.put(56, ((String) result56[0]).intern());
      int length57 = TextUtils.indexOf("", '0', 0) + 10;
      int[] blocks57 = {};
      Object[] result57 = new Object[1];
      decodeIntArrayString(length57, blocks57, result57);
      strings.put(57, ((String) result57[0]).intern());
      // The counter update at the end leaves index in the range 0 to 127 after class
      // initialization.
      int next = counter + 13;
      index = next % 128;
      if (next % 2 != 0) {
        throw null;
      }
    }

    // Shifts, rotates and optionally reverses the encoded characters into result[0].
    private static void decodeStringWithFlag(int length, int offset, boolean reverse, int rotation,
        char[] encoded, Object[] result) {
      try {
        int ignored = 2 % 2;
        DecodeState state = new DecodeState();
        // The output length comes from the length argument, not from encoded.length. Reading
        // encoded[state.index] therefore needs encoded to hold at least length chars.
        char[] chars = new char[length];
        state.index = 0;
        Throwable failure;
        decoding:
        while (true) {
          if (state.index >= length) {
            // A rotation of 0 or less skips this block. A rotation greater than length makes the
            // arraycopy calls throw IndexOutOfBoundsException.
            if (rotation > 0) {
              int branch = scratchIndexB + 101;
              scratchIndexA = branch % 128;
              int parity = branch % 2;
              state.shift = rotation;
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 0, length);
              // The first rotation chars of the copy move to the tail of chars.
              System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
              // The remaining length - rotation chars of the copy move to the front. Together with
              // the previous line this is a left rotation.
              System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
              int after = scratchIndexB + 23;
              scratchIndexA = after % 128;
              int afterParity = after % 2;
            }
            // Reversal runs after rotation, so the two steps cannot be swapped without changing
            // the result.
            if (reverse) {
              int branch = scratchIndexB + 69;
              scratchIndexA = branch % 128;
              char[] reversed;
              if (branch % 2 != 0) {
                reversed = new char[length];
                state.index = 1;
              } else {
                reversed = new char[length];
                state.index = 0;
              }
              while (state.index < length) {
                // Index i takes the char from the mirror position length - i - 1. For example,
                // with length 5, index 0 takes chars[4].
                reversed[state.index] = chars[length - state.index - 1];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methodCache.get(-1901586004);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.findClass(39
                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (ViewConfiguration.getTapTimeout() >> 16) + 407,
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeByteString((byte) 44, zero, (byte) (zero - 1), name);
                    method = type.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decoding;
                }
              }
              // The reversed array replaces chars, so the String built below holds the reversed
              // order.
              chars = reversed;
            }
            String decoded = new String(chars);
            int branch = scratchIndexB + 19;
            scratchIndexA = branch % 128;
            int parity = branch % 2;
            result[0] = decoded;
            return;
          }
          state.currentChar = encoded[state.index];
          // The sum is cast to char, so it wraps modulo 65536. For example, 65535 + 2 becomes 1.
          chars[state.index] = (char) (offset + state.currentChar);
          // The position is captured before the reflected calls, which may change state.index.
          int position = state.index;
          char current = chars[position];
          int mask = keyMask;
          char decodedChar;
          try {
            Object[] args = new Object[2];
            args[1] = mask;
            // The char is widened to int to match the helper's (int, int) signature, and keyMask
            // is autoboxed as the second argument.
            args[0] = (int) current;
            Object method = ReflectionCache.methodCache.get(-697320721);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              Class type = (Class) ReflectionCache.findClass((complexToFloat > 0.0F
                  ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                  303 - View.MeasureSpec.makeMeasureSpec(0, 0),
                  (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
              byte zero = (byte) 0;
              Object[] name = new Object[1];
              decodeByteString((byte) 45, zero, (byte) (zero - 1), name);
              method = type.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methodCache.put(-697320721, method);
            }
            // The helper returns a boxed Character, which replaces the offset char at the same
            // position.
            decodedChar = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break;
          }
          chars[position] = decodedChar;
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methodCache.get(-1901586004);
            if (method == null) {
              Class type = (Class) ReflectionCache.findClass(TextUtils.lastIndexOf("",
                  '0', 0, 0) + 40, 407 - TextUtils.getTrimmedLength(""),
                  (char) View.resolveSize(0, 0));
              byte zero = (byte) 0;
              Object[] name = new Object[1];
              decodeByteString((byte) 44, zero, (byte) (zero - 1), name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
            // After the advancing helper runs, the loop goes back to the length test for the next
            // character.
            continue;
          } catch (Throwable e) {
            failure = e;
          }
          break;
        }
        // A failure from any reflected call is unwrapped to its cause, when there is one, before
        // it is rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Decrypts pairs of ints with a 16-round Feistel scheme and keeps the first length characters.
    private static void decodeIntArrayString(int length, int[] encoded, Object[] result) {
      try {
        int ignored = 2 % 2;
        BlockCipher cipher = new BlockCipher();
        char[] block = new char[4];
        // Each input int produces two chars, so chars has twice the length of encoded.
        char[] chars = new char[encoded.length * 2];
        int[] source = keys;
        Throwable failure;
        failed: {
          // With keys null, source stays null and the count taken from it below would throw
          // NullPointerException. initData is expected to have set keys first.
          if (source != null) {
            int count = source.length;
            int[] derived = new int[count];
            for (int i = 0; i < count; i++) {
              int value = source[i];
              int derivedValue;
              try {
                Object[] args = {value};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if (method == null) {
                  Class type = (Class) ReflectionCache.findClass(4
                      - Color.alpha(0), Color.rgb(0, 0, 0) + 16778828,
                      (char) (65419 - KeyEvent.getDeadChar(0, 0)));
                  // payloadOffset & 2 is 2, so first is 2, second is 0 and the third argument is
                  // -1. A lengthSeed of 0 makes decodeByteString build a one-byte name without
                  // reading payload.
                  byte first = (byte) (payloadOffset & 2);
                  byte second = (byte) (first - 2);
                  Object[] name = new Object[1];
                  decodeByteString(first, second, (byte) (second - 1), name);
                  method = type.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                derivedValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              derived[i] = derivedValue;
            }
            source = derived;
          }
          // The transformed source only supplies the size of roundKeys. Its values are not used
          // further.
          int count = source.length;
          int[] roundKeys = new int[count];
          // The keys are transformed again into derivedKeys, and those values become the round
          // keys.
          int[] keyCopy = keys;
          if (keyCopy != null) {
            int keyCount = keyCopy.length;
            int[] derivedKeys = new int[keyCount];
            int i = 0;
            while (i < keyCount) {
              int branch = scratchIndexB + 29;
              scratchIndexA = branch % 128;
              if (branch % 2 != 0) {
                int value = keyCopy[i];
                int derivedValue;
                try {
                  Object[] args = {value};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if (method == null) {
                    int nameLength = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int nameOffset = Color.red(0) + 1612;
                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class type = (Class) ReflectionCache.findClass(nameLength, nameOffset,
                        (char) ((childPosition < 0L ? -1
                        : childPosition == 0L ? 0 : 1) + 65420));
                    byte first = (byte) (payloadOffset & 2);
                    byte second = (byte) (first - 2);
                    Object[] name = new Object[1];
                    decodeByteString(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  derivedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                derivedKeys[i] = derivedValue;
                i %= 1;
              } else {
                int value = keyCopy[i];
                int derivedValue;
                try {
                  Object[] args = {value};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.findClass(Color.green(0)
                        + 4, 1612 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) (65419 - (android.os.Process.myPid() >> 22)));
                    byte first = (byte) (payloadOffset & 2);
                    byte second = (byte) (first - 2);
                    Object[] name = new Object[1];
                    decodeByteString(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  derivedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                derivedKeys[i] = derivedValue;
                i++;
              }
            }
            keyCopy = derivedKeys;
          }
          // Copies count transformed keys into roundKeys. Both arrays come from keys and so have
          // the same length.
          System.arraycopy(keyCopy, 0, roundKeys, 0, count);
          cipher.index = 0;
          int branch = scratchIndexA + 23;
          scratchIndexB = branch % 128;
          int parity = branch % 2;
          blocks:
          while (true) {
            if (cipher.index < encoded.length) {
              int step = scratchIndexA + 21;
              scratchIndexB = step % 128;
              int stepParity = step % 2;
              // Each int is split into its high and low 16-bit halves and stored as chars, so they
              // can be recombined without sign extension.
              block[0] = (char) (encoded[cipher.index] >> 16);
              block[1] = (char) encoded[cipher.index];
              block[2] = (char) (encoded[cipher.index + 1] >> 16);
              block[3] = (char) encoded[cipher.index + 1];
              // For 0x12345678, block[0] is 0x1234 and block[1] is 0x5678. Shifting and adding
              // rebuilds 0x12345678, and the addition acts as a bitwise OR because the low half is
              // below 65536.
              cipher.left = (block[0] << 16) + block[1];
              cipher.right = (block[2] << 16) + block[3];
              BlockCipher.expandKey(roundKeys);
              // There are 16 rounds. Each one XORs the left half with that round's key, applies
              // BlockCipher.round, combines the result through a reflected helper, and then moves
              // the old right half to the left.
              for (int round = 0; round < 16; round++) {
                int roundStep = scratchIndexB + 107;
                scratchIndexA = roundStep % 128;
                int roundParity = roundStep % 2;
                // Round r uses roundKeys[r], so the rounds consume keys 0 to 15 in order.
                cipher.left ^= roundKeys[round];
                int mixed = BlockCipher.round(cipher.left);
                int output;
                try {
                  Object[] args = new Object[4];
                  args[3] = cipher;
                  args[2] = cipher;
                  args[1] = mixed;
                  args[0] = cipher;
                  Object method = ReflectionCache.methodCache.get(1613117724);
                  if (method == null) {
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class type = (Class) ReflectionCache.findClass(5
                        - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                        KeyEvent.getDeadChar(0, 0) + 1612,
                        (char) ((android.os.Process.myTid() >> 22) + 65419));
                    byte first = (byte) payload.length;
                    byte second = (byte) (first - 3);
                    Object[] name = new Object[1];
                    decodeByteString(first, second, (byte) (second - 1), name);
                    method = type.getMethod((String) name[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methodCache.put(1613117724, method);
                  }
                  // The reflected helper's boxed int becomes the new right half, which gives the
                  // swap structure of a Feistel round.
                  output = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break blocks;
                }
                // The old right half moves to the left and the helper output becomes the right,
                // ready for the next round.
                cipher.left = cipher.right;
                cipher.right = output;
              }
              // This swap undoes the swap done by the last round, so the final halves come out in
              // the order the scheme expects.
              int swap = cipher.left;
              cipher.left = cipher.right;
              cipher.right = swap;
              // The two remaining keys, at indices 16 and 17, whiten the halves after the rounds.
              // That is why roundKeys needs at least 18 entries.
              cipher.right ^= roundKeys[16];
              cipher.left ^= roundKeys[17];
              int leftValue = cipher.left;
              int rightValue = cipher.right;
              // The unsigned shift moves the high half down with no sign bits, and the char cast
              // keeps 16 bits. For example, 0xFFFF0001 splits into 0xFFFF and 0x0001.
              block[0] = (char) (cipher.left >>> 16);
              block[1] = (char) cipher.left;
              block[2] = (char) (cipher.right >>> 16);
              block[3] = (char) cipher.right;
              BlockCipher.expandKey(roundKeys);
              chars[cipher.index * 2] = block[0];
              chars[cipher.index * 2 + 1] = block[1];
              chars[cipher.index * 2 + 2] = block[2];
              chars[cipher.index * 2 + 3] = block[3];
              try {
                Object[] args = {cipher, cipher};
                Object method = ReflectionCache.methodCache.get(-1698675553);
                if (method == null) {
                  long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                  Class type = (Class) ReflectionCache.findClass((groupPosition
                      < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 30,
                      MotionEvent.axisFromString("") + 906,
                      (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  Object[] name = new Object[1];
                  decodeByteString(zero, same, (byte) (same - 1), name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                // continue returns to the index test. The pair loop ends only when cipher.index
                // reaches encoded.length.
                continue;
              } catch (Throwable e) {
                failure = e;
                break;
              }
            }
            // Only the first length chars are kept. A length greater than chars.length throws
            // StringIndexOutOfBoundsException.
            result[0] = new String(chars, 0, length);
            return;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Assigns keyMask and keys. It is called from the static initializer before the first decode
     * step.
     */
    static void initData() {
      keyMask = 1640644325;
      keys = new int[]{};
    }

    // Builds a reflected method name from the payload bytes.
    private static void decodeByteString(byte base, int lengthSeed, int offsetSeed, Object[] result) {
      int value = 117 - base;
      int scaled = lengthSeed * 2;
      int offset = offsetSeed + 3;
      byte[] data = payload;
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int index = -1;
      // When there is no payload, the last index is folded into the first byte. With lengthSeed 0
      // that adds nothing.
      if (data == null) {
        value += last;
      }
      while (true) {
        index++;
        offset++;
        // The (byte) cast keeps the low 8 bits, and the String(byte[], 0) constructor below turns
        // each byte into a char between U+0000 and U+00FF.
        bytes[index] = (byte) value;
        if (index == last) {
          result[0] = new String(bytes, 0);
          return;
        }
        value += data[offset];
      }
    }

    /**
     * The same erased-cast rethrow as in the outer class, so this nested class's decoders can
     * throw checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the map from view tag to layout resource id that getLayoutId reads. It is filled once at
   * class load with a single decoded tag for R.layout.fragment_comissions.
   */
  static final class LayoutTagIds {
    /**
     * Set by initKey. decodeString uses it both for the XorCipher.decrypt key and as the third
     * argument of the per-character helper.
     */
    private static long keyLong;

    private static final byte[] payload = {};

    private static final int payloadOffset;

    private static int scratchIndexA;

    private static int scratchIndexB;

    private static int index;

    private static int counter;

    /**
     * Written only by the static initializer below and then only read, through getLayoutId.
     */
    static final HashMap<String, Integer> nameToId;

    static {
      payloadOffset = 140;
      scratchIndexA = 0;
      scratchIndexB = 1;
      index = 0;
      counter = 1;
      // keyLong has to be assigned before decodeString runs, because the decryption reads it at
      // once.
      initKey();
      // The capacity of 1 matches the single put.
      nameToId = new HashMap<>(1);
      long threadTime = SystemClock.currentThreadTimeMillis();
      // The ternary compares thread CPU time against -1 and yields -1, 0 or 1, which becomes the
      // seed for XorCipher.decrypt.
      int seed = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
      char[] encoded = {};
      Object[] result = new Object[1];
      decodeString(seed, encoded, result);
      // The interned decoded tag is the key, and the layout resource id is the value that
      // getLayoutId returns for it.
      nameToId.put(((String) result[0]).intern(), com.ixvaza.featureCommissionsWebview.R.layout.fragment_comissions);
      int next = index + 31;
      counter = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
    }

    // Decodes an XOR-obfuscated string into result[0], skipping the four leading key characters.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
      // XorCipher.decrypt produces a char array whose first four chars act as a rolling key. Each
      // later char at position p is XORed with chars[p % 4] and passed, with p - 4 and keyLong, to
      // a reflected helper whose result replaces it. The string returned leaves out the first four
      // chars. For example, a 10-char array gives a 6-char result, and position 6 is mixed with
      // chars[2].
      try {
        int ignored = 2 % 2;
        XorCipher cipher = new XorCipher();
        // The key passed to decrypt is keyLong XORed with a fixed constant, so it does not change
        // once initKey has run.
        char[] chars = XorCipher.decrypt(keyLong ^ 0x6b41b274e570c68dL, encoded, seed);
        // Processing starts at position 4 so that the four key chars at positions 0 to 3 are read
        // but not rewritten.
        cipher.seed = 4;
        int step = scratchIndexA + 27;
        scratchIndexB = step % 128;
        while (true) {
          int parity = step % 2;
          if (cipher.seed >= chars.length) {
            break;
          }
          // cipher.index holds the position relative to the first char of the result, which is the
          // offset passed to the helper.
          cipher.index = cipher.seed - 4;
          int position = cipher.seed;
          // Both chars are promoted to int before the XOR, and the result is widened to long for
          // the long-typed helper parameter.
          long mixed = chars[cipher.seed] ^ chars[cipher.seed % 4];
          long offset = cipher.index;
          long keyValue = keyLong;
          Throwable failure;
          failed: {
            char decodedChar;
            try {
              Object[] args = new Object[3];
              args[2] = keyValue;
              args[1] = offset;
              args[0] = mixed;
              Object method = ReflectionCache.methodCache.get(-1235113930);
              if (method == null) {
                Class type = (Class) ReflectionCache.findClass(Gravity.getAbsoluteGravity(0,
                    0) + 4, TextUtils.lastIndexOf("", '0') + 1436,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte zero = (byte) 0;
                byte same = (byte) zero;
                Object[] name = new Object[1];
                decodeBytes(zero, same, (byte) same, name);
                // The signature takes three longs to match the mixed value, the relative offset
                // and keyLong in the argument array.
                method = type.getMethod((String) name[0], long.class, long.class, long.class);
                ReflectionCache.methodCache.put(-1235113930, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // The helper's Character replaces the char in place. Later positions only read the
            // first four chars, so the order of updates does not affect them.
            chars[position] = decodedChar;
            try {
              Object[] args = {cipher, cipher};
              Object method = ReflectionCache.methodCache.get(234402381);
              if (method == null) {
                method = ((Class) ReflectionCache.findClass(9
                    - (ViewConfiguration.getTouchSlop() >> 8), Color.red(0) + 174,
                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 725)))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(234402381, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            step = scratchIndexB + 99;
            scratchIndexA = step % 128;
            continue;
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        // Leaves out the four key chars. An array shorter than four chars gives a negative count
        // and new String throws StringIndexOutOfBoundsException.
        result[0] = new String(chars, 4, chars.length - 4);
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Called from the static initializer before the tag is decoded.
     */
    static void initKey() {
      keyLong = 8848644347517063992L;
    }

    // Builds a reflected method name from the payload bytes.
    private static void decodeBytes(byte base, short offsetSeed, int lengthSeed, Object[] result) {
      int value = 122 - base * 4;
      int last = lengthSeed * 4;
      byte[] data = payload;
      int offset = 3 - offsetSeed * 4;
      byte[] bytes = new byte[last + 1];
      int index;
      // When there is no payload, the last index is folded into the first byte. With lengthSeed 0
      // that adds nothing.
      if (data == null) {
        value += last;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        bytes[index] = (byte) value;
        offset++;
        int nextIndex = index + 1;
        // The stop test follows the write, so the final byte is stored before the method returns,
        // and payload is read only between bytes.
        if (index == last) {
          result[0] = new String(bytes, 0);
          return;
        }
        value += data[offset];
        index = nextIndex;
      }
    }

    /**
     * Same erased-cast rethrow, local to this nested class so that its decodeString can throw any
     * Throwable undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
