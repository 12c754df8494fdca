/*
 * Maps layouts to generated data-binding classes for one slider layout, acting as the data binding
 * framework's DataBinderMapper. getDataBinder turns a framework layout id into an internal index
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against a decoded expected tag and
 * builds SimpleSliderBindingImpl. getLayoutId and convertBrIdToString answer from tables that the
 * nested LayoutIdHolder and InnerBrLookup classes fill in their static initializers. Exception
 * messages and table keys are produced at run time by three decoding routines, whose helper
 * methods are found by reflection and kept in ReflectionCache. The static counters stateA and
 * stateB are updated by each public override, and cursor and cursorStep are updated by the
 * decoders.
 */
package com.ixvaza.view.slider.simpleSlider;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

import com.ixvaza.view.slider.simpleSlider.databinding.SimpleSliderBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockDecodeState;
import support.LongDecodeState;
import support.ReflectionCache;
import support.RotationState;

/**
 * The framework calls this mapper with framework layout ids and tag strings; collectDependencies
 * adds a further mapper that is consulted for layouts this one does not know.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * The internal index for the slider layout. getDataBinder treats any lookup result above zero as
   * a known layout, and SparseIntArray returns 0 for ids that are absent.
   */
  private static final int LAYOUT_SIMPLESLIDER = 1;
  /**
   * Set once by initXorKey in the static initializer. decryptString passes it with each shifted
   * character to the first reflected helper.
   */
  private static int xorKey;
  /**
   * The byte source that unpackString reads. Every call in this class asks for a one-byte result,
   * so the array is never indexed.
   */
  private static final byte[] encodedBytes = {};
  private static final int keySeed = 153;
  /**
   * Written by decryptString on each step. cursorStep is only read here, so each counter built
   * from it gets the same value on every call.
   */
  private static int cursor = 0;
  private static int cursorStep = 1;
  /**
   * Counters written by the public overrides. Each assignment takes the value modulo 128, which
   * keeps them in 0..127 while the sums stay non-negative.
   */
  private static int stateA = 0;
  private static int stateB = 1;
  /**
   * Holds exactly one entry, R.layout.simple_slider to 1, built in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
  static {
    // Runs first in the static block, so xorKey is already set before any getDataBinder call can
    // reach decryptString.
    initXorKey();
    // Capacity 1 matches the single layout this module contributes.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_slider, LAYOUT_SIMPLESLIDER);

    // Opaque counter update; the parity is not used.
    int counter = stateA + 69;
    stateB = counter % 128;
    int parity = counter % 2;
  }

  /**
   * Single-root lookup. It returns a new binding only when the layout is known and the view's tag
   * equals the decoded expected tag. It throws when the tag is missing or different, and returns
   * null for layouts it does not know.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int i = 2 % 2;
    // An id from another module maps to 0 here. That case falls through to return null, so a
    // mapper from collectDependencies can handle it instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The generated layout carries a tag on its root view. A view inflated some other way has no
      // tag and is rejected below.
      final Object tag = view.getTag();
      if (tag == null) {
        // These platform calls give fixed values with zero arguments. Color.alpha(0) is 0, so
        // length is 20, and indexOf on an empty string returns -1, so start is 20. Seed is 173
        // while the scroll bar size is below 256.
        int length = Color.alpha(0) + 20;
        int seed = 173 - (ViewConfiguration.getScrollBarSize() >> 8);
        int start = TextUtils.indexOf((CharSequence) "", '0', 0, 0) + 21;
        char[] args3 = {};
        Object[] args = new Object[1];
        decryptString(length, seed, true, start, args3, args);
        // The decoded message becomes the text of the RuntimeException for a view without a tag.
        String str = ((String) args[0]).intern();
        throw new RuntimeException(str);
      }
      int counter = stateA + 59;
      stateB = counter % 128;
      int parity = counter % 2;
      // The lookup holds only the value 1, so every known layout takes this branch.
      if (localizedLayoutId == LAYOUT_SIMPLESLIDER) {
        // View.resolveSize(0, 0) and Color.red(0) are both 0, so the expected tag is decoded with
        // length 22 and start 18. Seed is 182 while the minimum fling velocity is below 65536.
        int len = View.resolveSize(0, 0) + 22;
        int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 182;
        int start = Color.red(0) + 18;
        char[] args2 = {};
        Object[] args = new Object[1];
        decryptString(len, seed, true, start, args2, args);
        // The decoded String is compared with the Object tag. A tag that is not a String, or holds
        // other text, fails and leads to the IllegalArgumentException below.
        if (((String) args[0]).intern().equals(tag)) {
          // The binding is built directly on the given root view with the caller's component.
          SimpleSliderBindingImpl binding = new SimpleSliderBindingImpl(component, view);
          int bindingCounter = stateA + 105;
          stateB = bindingCounter % 128;
          int bindingParity = bindingCounter % 2;
          return binding;
        }
        // The mismatch message is a decoded prefix followed by the actual tag, so the wrong value
        // shows up in the exception text.
        StringBuilder sb = new StringBuilder();
        long nanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive on a running device, which gives errorLength 48.
        // complexToFraction of 0 is 0.0, so errorSeed is 172, and Color.blue(0) is 0, so
        // errorStart is 19. With revert false the reversal pass is skipped.
        int errorLength = 49 - (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1));
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int errorSeed = 172 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1));
        int errorStart = 19 - Color.blue(0);
        char[] args4 = {};
        Object[] args5 = new Object[1];
        decryptString(errorLength, errorSeed, false, errorStart, args4, args5);
        String str2 =
            sb.append(((String) args5[0]).intern())
            .append(tag)
            .toString();
        throw new IllegalArgumentException(str2);
      }
    }
    return null;
  }

  /**
   * Multi-root lookup. It never builds a binding. For a known layout whose first view has no tag
   * it throws, and in every other case it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int i = 2 % 2;
    // A null array or an empty array returns null before the layout lookup is even done.
    if (views != null) {
      int base = stateA;
      int counter = base + 23;
      stateB = counter % 128;
      int parity = counter % 2;
      if (views.length != 0) {
        base += 117;
        stateB = base % 128;
        int nextParity = base % 2;
        // Only views[0] has its tag checked. The tags of the other roots are not inspected.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
          // getOffsetAfter on empty text returns 0 and Color.red(0) is 0, so this decode uses
          // length 20 and seed 173. Start is 20 while the maximum drawing cache size is below
          // 2^24. These match the arguments of the single-root missing-tag message.
          int length = 20 - TextUtils.getOffsetAfter("", 0);
          int seed = Color.red(0) + 173;
          int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
          char[] args3 = {};
          Object[] args = new Object[1];
          decryptString(length, seed, true, start, args3, args);
          String str3 = ((String) args[0]).intern();
          throw new RuntimeException(str3);
        }
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string to its R.layout id. A null tag returns 0 without touching
   * LayoutIdHolder. Any other tag loads LayoutIdHolder, whose static initializer decodes its one
   * key the first time.
   */
  @Override
  public int getLayoutId(String tag) {
    int i = 2 % 2;
    if (tag == null) {
      int counter = stateA + 91;
      stateB = counter % 128;
      int parity = counter % 2;
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.sKeys.get(tag);
    // A tag that is not in the map gives null from HashMap.get, which becomes 0 here instead of
    // failing on unboxing.
    int result = tmpVal == null ? 0 : tmpVal;
    int counter = stateA + 117;
    stateB = counter % 128;
    if (counter % 2 != 0) {
      return result;
    }
    ((Object) null).hashCode();
    throw null;
  }

  /**
   * Maps a BR id to its name through InnerBrLookup.sKeys. Only id 0 is registered, and
   * SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int i = 2 % 2;
    int counter = stateA + 113;
    stateB = counter % 128;
    int parity = counter % 2;
    String str = InnerBrLookup.sKeys.get(localId);
    int nextCounter = stateB + 23;
    stateA = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      // Deliberate division by zero on odd counter values.
      int crash = 71 / 0;
    }
    return str;
  }

  /**
   * Returns a new one-element list each call. The base adapters mapper lets the framework resolve
   * layouts and BR ids that this module does not define.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int i = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    int counter = stateB + 115;
    stateA = counter % 128;
    int parity = counter % 2;
    return result;
  }

  // Decodes an encoded string; the helper methods are resolved reflectively and cached.
  private static void decryptString(int length, int seed, boolean revert, int start, char[] buffer, Object[] result) {
    // Decoding steps: add seed to each buffer char, replace it with the char returned by a
    // reflected (int, int) helper given the char and xorKey, optionally rotate left by start, then
    // optionally reverse. Any failure is unwrapped and rethrown unchecked.
    try {
      int i = 2 % 2;
      RotationState holder = new RotationState();
      char[] arrayOfChar1 = new char[length];
      // The loop below never increments holder.index. Moving to the next character depends on the
      // second reflected call, which receives holder as both arguments.
      holder.index = 0;
      Throwable failure;
      decode: while (true) {
        if (holder.index < length) {
          int counter = cursorStep + 61;
          cursor = counter % 128;
          int parity = counter % 2;
          holder.current = buffer[holder.index];
          // The sum is cast to char, so it wraps modulo 65536.
          arrayOfChar1[holder.index] = (char) (seed + holder.current);
          int position = holder.index;
          char shifted = arrayOfChar1[position];
          int key = xorKey;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) shifted;
            // Each helper Method is stored under a fixed integer key. Class loading and getMethod
            // therefore happen only on the first call in the process that succeeds.
            Object method = ReflectionCache.methods.get(-697320721);
            if (method == null) {
              int classLength = 4 - TextUtils.indexOf("", "", 0, 0);
              long nanos = SystemClock.elapsedRealtimeNanos();
              Class targetClass = (Class) ReflectionCache.loadClass(classLength,
                  (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 302,
                  (char) KeyEvent.keyCodeFromString(""));
              byte first = (byte) -1;
              byte second = (byte) -first;
              Object[] name = new Object[1];
              unpackString(first, second, (byte) (second - 1), name);
              // invoke is called with a null receiver, so the method found must be static, with
              // parameters (int, int).
              method = targetClass.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(-697320721, method);
            }
            // A helper result that is not a Character causes a ClassCastException. That exception
            // has no cause and is rethrown as it is.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable error) {
            failure = error;
            break;
          }
          arrayOfChar1[position] = charValue;
          try {
            Object[] args = {holder, holder};
            // The same cache key is used here and in the reversal loop, so whichever path runs
            // first fills the entry for both.
            Object method = ReflectionCache.methods.get(-1901586004);
            if (method == null) {
              int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 39;
              float pointLength = PointF.length(0.0F, 0.0F);
              Class targetClass = (Class) ReflectionCache.loadClass(classLength,
                  (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 407,
                  (char) View.combineMeasuredStates(0, 0));
              byte first = (byte) -1;
              byte second = (byte) (first + 1);
              Object[] name = new Object[1];
              unpackString(first, second, (byte) second, name);
              method = targetClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable error) {
            failure = error;
            break;
          }
          int nextCounter = cursorStep + 51;
          cursor = nextCounter % 128;
          int nextParity = nextCounter % 2;
          continue;
        }
        // Left rotation by start, done through a copy. For length 5 and start 2, "abcde" becomes
        // "cdeab". A start equal to length leaves the text unchanged, and a start above length
        // makes arraycopy throw IndexOutOfBoundsException.
        if (start > 0) {
          holder.rotation = start;
          char[] arrayOfChar2 = new char[length];
          System.arraycopy(arrayOfChar1, 0, arrayOfChar2, 0, length);
          // The first holder.rotation chars move to the tail, and the remainder shifts to the
          // front.
          System.arraycopy(arrayOfChar2, 0, arrayOfChar1, length - holder.rotation, holder.rotation);
          System.arraycopy(arrayOfChar2, holder.rotation, arrayOfChar1, 0, length - holder.rotation);
        }
        // Builds the reversed text in a new array. For "abc" the result is "cba".
        if (revert) {
          char[] arrayOfChar2 = new char[length];
          holder.index = 0;
          while (holder.index < length) {
            arrayOfChar2[holder.index] = arrayOfChar1[length - holder.index - 1];
            try {
              Object[] args = {holder, holder};
              Object method = ReflectionCache.methods.get(-1901586004);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class targetClass = (Class) ReflectionCache.loadClass((scrollFriction
                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38,
                    407 - (android.os.Process.myPid() >> 22), (char) View.MeasureSpec.getSize(0));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                unpackString(first, second, (byte) second, name);
                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1901586004, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            int counter = cursorStep + 79;
            cursor = counter % 128;
            int parity = counter % 2;
          }
          arrayOfChar1 = arrayOfChar2;
        }
        result[0] = new String(arrayOfChar1);
        return;
      }
      // Reflection wraps a helper's exception in InvocationTargetException. Unwrapping it rethrows
      // the helper's own exception. Failures without a cause, such as a missing class or method,
      // are thrown directly.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Catches everything, including the rethrow above, and passes it through rethrow. This lets
      // checked exceptions leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Must run before decryptString; the outer static initializer calls it first.
   */
  static void initXorKey() {
    xorKey = 1640644224;
  }

  /**
   * Builds a byte string as a running sum. The first byte is 73 - base, and each later byte adds
   * the next encodedBytes entry, reading from offset + 5 onward. The result holds 1 - 3 *
   * lengthFactor bytes, so lengthFactor 0 yields one byte without reading the array.
   */
  private static void unpackString(int offset, byte base, int lengthFactor, Object[] result) {
    int value = 73 - base;
    int scaled = lengthFactor * 3;
    int position = offset + 4;
    byte[] arrayOfByte = encodedBytes;
    byte[] arrayOfByte1 = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (arrayOfByte == null) {
      index = 0;
      value = position + last;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      arrayOfByte1[index] = (byte) value;
      if (index == last) {
        // The high-byte String constructor with hibyte 0 maps each byte to a char in 0..255.
        result[0] = new String(arrayOfByte1, 0);
        return;
      }
      byte next = arrayOfByte[position];
      index++;
      value += next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, so the compiler accepts any throwable.
    // The RuntimeException return type only lets callers write throw rethrow(...); the method
    // never returns.
    throw (T) thrown;
  }

  /**
   * Holds the BR id to name table. It is loaded on first access to sKeys, which happens in
   * convertBrIdToString, and its initializer decodes the single name stored under id 0.
   */
  static final class InnerBrLookup {
    /**
     * Combined with a fixed long mask when each decoded value is reduced in decryptString.
     */
    private static long xorKey;
    private static final byte[] encodedBytes = {};
    private static final int keySeed;
    private static int cursor;
    private static int cursorStep;
    private static int stateA;
    private static int stateB;
    /**
     * Filled once in the static block; readers never modify it.
     */
    static final SparseArray<String> sKeys;

    static {
      keySeed = 21;
      cursor = 0;
      cursorStep = 1;
      stateA = 0;
      stateB = 1;
      // Sets xorKey before decryptString runs two lines later; reversing the order would decode
      // with a zero key.
      initKey();
      sKeys = new SparseArray<>(1);
      int seed = TextUtils.indexOf("", "", 0) + 42257;
      char[] args2 = {};
      Object[] args = new Object[1];
      decryptString(seed, args2, args);
      // The decoded name is interned so repeated lookups return the same String instance.
      sKeys.put(0, ((String) args[0]).intern());
      int counter = stateB + 61;
      stateA = counter % 128;
      if (counter % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }

    /**
     * Two passes over chars. The first turns each char into a long through a reflected (int,
     * Object, Object) helper and removes the mask xorKey ^ constant. The second narrows each long
     * to a char and returns the chars as the string.
     */
    private static void decryptString(int seed, char[] chars, Object[] result) {
      try {
        int i = 2 % 2;
        LongDecodeState state = new LongDecodeState();
        state.seed = seed;
        // The output always has the same number of chars as the input; an empty input gives an
        // empty string without any reflective call.
        int length = chars.length;
        long[] longChars = new long[length];
        state.index = 0;
        Throwable failure;
        while (true) {
          if (state.index >= chars.length) {
            char[] arrayOfChar1 = new char[length];
            state.index = 0;
            while (true) {
              if (state.index >= chars.length) {
                result[0] = new String(arrayOfChar1);
                return;
              }
              // cursor is only read in this class and stays 0, so counter is 47. It is odd, which
              // skips this branch and takes the narrowing at 420.
              int counter = cursor + 47;
              cursorStep = counter % 128;
              if (counter % 2 == 0) {
                // Casting through int keeps only the low 16 bits of each long.
                arrayOfChar1[state.index] = (char) (int) longChars[state.index];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methods.get(-1484494165);
                  if (method == null) {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    int classLength = 5
                        - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                    int classOffset = 1599 - ExpandableListView.getPackedPositionChild(0L);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class targetClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                        (char) (fraction > 0.0F ? 1
                        : fraction == 0.0F ? 0 : -1));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    unpackString(first, second, (byte) second, name);
                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1484494165, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break;
                }
                ((Object) null).hashCode();
                throw null;
              }
              // As in the first pass, moving to the next index is left to the reflected call that
              // receives state.
              arrayOfChar1[state.index] = (char) (int) longChars[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  int classLength = KeyEvent.normalizeMetaState(0) + 4;
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class targetClass = (Class) ReflectionCache.loadClass(classLength,
                      1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                      (char) Color.red(0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  unpackString(first, second, (byte) second, name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break;
              }
            }
            break;
          }
          // With cursor fixed at 0 the counter is 39, which is odd, so each character takes the
          // XOR branch at 497 rather than the subtraction branch.
          int counter = cursor + 39;
          cursorStep = counter % 128;
          if (counter % 2 == 0) {
            int position = state.index;
            char encoded = chars[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) encoded;
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class targetClass = (Class) ReflectionCache.loadClass(5
                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    1439 - KeyEvent.keyCodeFromString(""),
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                unpackString(first, second, (byte) (second + 1), name);
                // The helper must be static and take (int, Object, Object), and its result is
                // unboxed as a Long.
                method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break;
            }
            // The mask is xorKey XORed with a fixed 64-bit constant and is the same for every
            // character. Here it is subtracted; at 523 it is XORed instead.
            longChars[position] = longValue - (xorKey ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(4
                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    View.MeasureSpec.getMode(0) + 1600,
                    (char) (AndroidCharacter.getMirror('0') - 48));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                unpackString(first, second, (byte) second, name);
                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable error) {
              failure = error;
            }
          } else {
            int position = state.index;
            char encoded = chars[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) encoded;
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(4
                    - ExpandableListView.getPackedPositionType(0L),
                    1438 - ImageFormat.getBitsPerPixel(0),
                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                unpackString(first, second, (byte) (second + 1), name);
                method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break;
            }
            longChars[position] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                long nanos = SystemClock.elapsedRealtimeNanos();
                float complexToFloat = TypedValue.complexToFloat(0);
                Class targetClass = (Class) ReflectionCache.loadClass((nanos
                    < 0L ? -1 : nanos == 0L ? 0 : 1) + 3,
                    1600 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) Color.green(0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                unpackString(first, second, (byte) second, name);
                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable error) {
              failure = error;
            }
          }
          break;
        }
        // Unwraps InvocationTargetException so the helper's own exception reaches the caller, as
        // in the outer decoder.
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
     * Called from the static block before decryptString; it assigns the long key used to build the
     * mask.
     */
    static void initKey() {
      xorKey = -1002163840666200327L;
    }

    /**
     * Same running-sum builder as the outer unpackString, with size 1 - 4 * seed and a first byte
     * of 102 - 2 * length. Every call in this class passes seed 0, so the result is always one
     * byte and bArr is not read.
     */
    private static void unpackString(byte len, int seed, short length, Object[] result) {
      byte[] bArr = encodedBytes;
      int scaled = seed * 4;
      int value = 102 - length * 2;
      int position = 4 - len * 2;
      byte[] bArr2 = new byte[1 - scaled];
      int last = 0 - scaled;
      int index;
      if (bArr == null) {
        int previous = position;
        previous++;
        index = 0;
        value = position + value;
        position = previous;
      } else {
        index = 0;
      }
      while (true) {
        bArr2[index] = (byte) value;
        if (index == last) {
          result[0] = new String(bArr2, 0);
          return;
        }
        index++;
        byte next = bArr[position];
        position++;
        value = next + value;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the layout tag to R.layout id table. It is loaded when getLayoutId first reads sKeys
   * with a non-null tag, and it stores one decoded tag mapped to R.layout.simple_slider.
   */
  static final class LayoutIdHolder {
    private static int[] keyWords;
    private static final byte[] encodedBytes = {};
    private static final int keySeed;
    private static int cursor;
    private static int cursorStep;
    private static int stateA;
    private static int stateB;
    static final HashMap<String, Integer> sKeys;

    static {
      keySeed = 247;
      cursor = 0;
      cursorStep = 1;
      stateA = 0;
      stateB = 1;
      // Key words must be set before decryptString copies them at the start of decoding.
      initKeyWords();
      sKeys = new HashMap<>(1);
      // getTrimmedLength of an empty string is 0, so the key is decoded as 22 chars.
      int length = TextUtils.getTrimmedLength("") + 22;
      int[] encoded = {};
      Object[] result = new Object[1];
      decryptString(length, encoded, result);
      // Interning gives a canonical instance, although HashMap lookup compares by equals anyway.
      sKeys.put(((String) result[0]).intern(), R.layout.simple_slider);
      int counter = stateA + 3;
      stateB = counter % 128;
      int parity = counter % 2;
    }

    // Block-cipher string decoding; the key words are first transformed through reflected helpers.
    private static void decryptString(int length, int[] chars, Object[] result) {
      // Decodes in blocks. Key words pass through a reflected int-to-int helper. Each pair of
      // input ints is then split into 16-bit chars and run through a 16-round Feistel network, and
      // four output chars are written per pair. The result is cut to length.
      try {
        int i = 2 % 2;
        BlockDecodeState state = new BlockDecodeState();
        char[] outputChars = new char[4];
        char[] resultChars = new char[chars.length * 2];
        int[] tmpKeyWords = keyWords;
        Throwable failure;
        decode: {
          // The first transform is kept only for its length, keyCount. The key words actually used
          // come from the second transform, copied into tmpKeyWords2.
          if (tmpKeyWords != null) {
            int count = tmpKeyWords.length;
            int[] decoded = new int[count];
            for (int k = 0; k < count; k++) {
              int word = tmpKeyWords[k];
              int intValue;
              try {
                Object[] args = {word};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(4
                      - ExpandableListView.getPackedPositionType(0L),
                      1612 - (android.os.Process.myPid() >> 22),
                      (char) (65418 - ImageFormat.getBitsPerPixel(0)));
                  byte first = (byte) -encodedBytes[2];
                  Object[] name = new Object[1];
                  unpackString((byte) 0, first, (byte) (first - 2), name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              decoded[k] = intValue;
            }
            tmpKeyWords = decoded;
          }
          int keyCount = tmpKeyWords.length;
          int[] tmpKeyWords2 = new int[keyCount];
          int[] sourceKeys = keyWords;
          if (sourceKeys != null) {
            int counter = cursor + 107;
            cursorStep = counter % 128;
            int parity = counter % 2;
            int count = sourceKeys.length;
            int[] decoded = new int[count];
            for (int k = 0; k < count; k++) {
              int word = sourceKeys[k];
              int intValue;
              try {
                Object[] args = {word};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(4
                      - (KeyEvent.getMaxKeyCode() >> 16),
                      (android.os.Process.myPid() >> 22) + 1612, (char) (65419 - Color.red(0)));
                  byte first = (byte) -encodedBytes[2];
                  Object[] name = new Object[1];
                  unpackString((byte) 0, first, (byte) (first - 2), name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable error) {
                failure = error;
                break decode;
              }
              decoded[k] = intValue;
            }
            sourceKeys = decoded;
          }
          // Copies keyCount words. The round loop reads indexes 0 through 17, so the transformed
          // key needs at least 18 entries.
          System.arraycopy(sourceKeys, 0, tmpKeyWords2, 0, keyCount);
          state.index = 0;
          blocks: while (true) {
            if (state.index < chars.length) {
              int counter = cursor + 5;
              cursorStep = counter % 128;
              int parity = counter % 2;
              // Each 32-bit input int is split into high and low chars and then rebuilt into left
              // and right halves. The block reads chars[state.index + 1], so chars needs an even
              // length.
              outputChars[0] = (char) (chars[state.index] >> 16);
              outputChars[1] = (char) chars[state.index];
              outputChars[2] = (char) (chars[state.index + 1] >> 16);
              outputChars[3] = (char) chars[state.index + 1];
              state.left = (outputChars[0] << 16) + outputChars[1];
              state.right = (outputChars[2] << 16) + outputChars[3];
              // The key array is transformed in place before and after each block, so every block
              // is decoded with its own key schedule.
              BlockDecodeState.transformKeys(tmpKeyWords2);
              int nextCounter = cursorStep + 47;
              cursor = nextCounter % 128;
              int nextParity = nextCounter % 2;
              // In each round, left is XORed with the round key and mixed, a reflected helper
              // combines the result, and the halves rotate: left takes the old right, and right
              // takes the helper's result.
              for (int round = 0; round < 16; round++) {
                state.left ^= tmpKeyWords2[round];
                int mixed = BlockDecodeState.mix(state.left);
                int intValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = state;
                  args[2] = state;
                  args[1] = mixed;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(1613117724);
                  if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class targetClass = (Class) ReflectionCache.loadClass(5
                        - (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1),
                        Gravity.getAbsoluteGravity(0, 0) + 1612,
                        (char) (65419 - View.resolveSize(0, 0)));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 3);
                    Object[] name = new Object[1];
                    unpackString(first, second, (byte) (second - 3), name);
                    method = targetClass.getMethod((String) name[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methods.put(1613117724, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break blocks;
                }
                state.left = state.right;
                state.right = intValue;
              }
              // Swapping after the last round cancels the final rotation. Words 16 and 17 are then
              // applied as output whitening.
              int swap = state.left;
              state.left = state.right;
              state.right = swap;
              state.right ^= tmpKeyWords2[16];
              state.left ^= tmpKeyWords2[17];
              int leftCopy = state.left;
              int rightCopy = state.right;
              // The unsigned shift keeps the high half of a negative word from carrying sign bits
              // into the char.
              outputChars[0] = (char) (state.left >>> 16);
              outputChars[1] = (char) state.left;
              outputChars[2] = (char) (state.right >>> 16);
              outputChars[3] = (char) state.right;
              BlockDecodeState.transformKeys(tmpKeyWords2);
              // Four chars are written at offset state.index * 2. The loop itself never advances
              // state.index; that is left to the reflected call below.
              resultChars[state.index * 2] = outputChars[0];
              resultChars[(state.index * 2) + 1] = outputChars[1];
              resultChars[(state.index * 2) + 2] = outputChars[2];
              resultChars[(state.index * 2) + 3] = outputChars[3];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-1698675553);
                if (method == null) {
                  int classLength = Drawable.resolveOpacity(0, 0) + 30;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class targetClass = (Class) ReflectionCache.loadClass(classLength,
                      906 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      (char) TextUtils.getOffsetBefore("", 0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  unpackString(first, second, (byte) second, name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable error) {
                failure = error;
                break;
              }
            }
            // Drops the padding chars of the last block. For example, 12 input ints give 24 chars,
            // and a length of 22 keeps the first 22.
            result[0] = new String(resultChars, 0, length);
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
     * Assigned in the static initializer before decryptString reads keyWords.
     */
    static void initKeyWords() {
      keyWords = new int[]{};
    }

    /**
     * Running-sum byte builder with size 1 - 2 * sizeFactor and a first byte of 117 - valueOffset.
     * Every call in this class passes sizeFactor 0, so it returns one byte without reading
     * tmpData.
     */
    private static void unpackString(int sizeFactor, int valueOffset, byte positionFactor, Object[] result) {
      int size = 1 - sizeFactor * 2;
      int position = positionFactor * 4 + 4;
      int value = 117 - valueOffset;
      byte[] tmpData = encodedBytes;
      byte[] data = new byte[size];
      int index;
      if (tmpData == null) {
        int previous = position;
        position++;
        value += previous;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        int next = index + 1;
        data[index] = (byte) value;
        if (next == size) {
          // The high-byte String constructor with hibyte 0 turns each byte into a char in 0..255.
          result[0] = new String(data, 0);
          return;
        }
        byte delta = tmpData[position];
        position++;
        value += delta;
        index = next;
      }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Unchecked rethrow for this class's decoder; its generic return type lets the catch block
      // end in throw rethrow(...).
      throw (T) thrown;
    }
  }
}
