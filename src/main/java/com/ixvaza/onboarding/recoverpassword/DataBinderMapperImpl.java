/*
 * Maps this module's three data binding layouts to their generated binding classes and names the
 * mapper objects of the modules it depends on. getDataBinder turns a layout resource id into an
 * internal code through layoutIds, checks the root view's tag against an expected string, and then
 * builds the matching binding or throws. getLayoutId and convertBrIdToString read lookup tables
 * held by the nested LayoutIds and ResourceNames classes, and each of those classes fills its
 * table in its own static initializer. Strings that are compared or stored are produced at run
 * time by private decode routines, which call helper methods found through ReflectionCache and
 * cache them by integer key. Each class sets its key or seed fields first in its static
 * initializer, because those routines read them.
 */
package com.ixvaza.onboarding.recoverpassword;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordActivityBindingImpl;
import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordFragmentBindingImpl;
import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordSuccessFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.KeyedCursor;
import support.ReflectionCache;
import decoding.ShiftCursor;

/**
 * Maps the data binding layouts of this module to their generated binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes 1 to 3, stored as the values of layoutIds. getDataBinder compares
   * against them, and a code of 0, which SparseIntArray.get returns for a missing key, means the
   * id is not one of this module's layouts.
   */
  private static final int LAYOUT_RECOVERPASSWORDACTIVITY = 1;

  private static final int LAYOUT_RECOVERPASSWORDFRAGMENT = 2;

  private static final int LAYOUT_RECOVERPASSWORDSUCCESSFRAGMENT = 3;

  /**
   * XOR mask read by decodeString. It is combined with a fixed constant and applied to every value
   * the per-character helper returns, so initKeyMask must have set it before any string is
   * decoded.
   */
  private static long keyMask;

  private static final byte[] encodedBytes = {};

  /**
   * Read in decodeString, masked with 3, to form the first argument of one decodeBytes call: 53 &
   * 3 is 1.
   */
  private static final int lookupBase;

  /**
   * Rewritten inside decodeString's loops. Each new value is another counter plus a constant,
   * taken modulo 128, so stateA and stateB stay between 0 and 127.
   */
  private static int stateA;

  private static int stateB;

  /**
   * stateIndex and stateValue are updated the same way by the public methods and the static
   * initializer, each as (other counter + constant) % 128, which keeps both in 0 to 127.
   */
  private static int stateIndex;

  private static int stateValue;

  /**
   * Layout resource id to internal code table. It is filled once in the static initializer and
   * only read afterwards.
   */
  private static final SparseIntArray layoutIds;

  static {
    lookupBase = 53;
    stateA = 0;
    stateB = 1;
    stateIndex = 0;
    stateValue = 1;
    // Sets keyMask, which decodeString reads when getDataBinder runs, so it belongs with the other
    // one-time setup here.
    initKeyMask();
    // Sized for the three entries below. For example, R.layout.recover_password_fragment maps to
    // code 2, which selects the fragment branch in getDataBinder.
    layoutIds = new SparseIntArray(3);
    layoutIds.put(R.layout.recover_password_activity, LAYOUT_RECOVERPASSWORDACTIVITY);
    layoutIds.put(R.layout.recover_password_fragment, LAYOUT_RECOVERPASSWORDFRAGMENT);
    layoutIds.put(R.layout.recover_password_success_fragment, LAYOUT_RECOVERPASSWORDSUCCESSFRAGMENT);
    int i = stateValue + 53;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int i1 = 2 % 2;
    // Translates the resource id to an internal code. An id that is not in the table gives 0,
    // skips every branch and returns null, telling the caller that this mapper does not handle the
    // layout.
    int c = layoutIds.get(layoutId);
    if (c > 0) {
      // For a known layout, the root view's tag must be present and equal to the expected string,
      // or an exception is thrown instead of returning null.
      final Object tag = view.getTag();
      // A missing tag is treated as an error rather than an unknown layout: a RuntimeException
      // carrying a decoded message is thrown.
      if (tag == null) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2502;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        throw new RuntimeException(((String) decoded[0]).intern());
      }
      int counter = stateValue;
      int i3 = counter + 85;
      stateIndex = i3 % 128;
      int i4 = i3 % 2;
      // Each branch decodes the expected tag and compares it using equals on the decoded String. A
      // tag that is not a String, or one with different text, falls through to an
      // IllegalArgumentException whose message ends with the actual tag.
      if (c == LAYOUT_RECOVERPASSWORDACTIVITY) {
        int key = TextUtils.getOffsetBefore("", 0) + 27239;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        if (((String) decoded[0]).intern().equals(tag)) {
          // Only a tag that matches reaches construction of the generated binding over this
          // component and view.
          RecoverPasswordActivityBindingImpl binding = new RecoverPasswordActivityBindingImpl(component, view);
          int i6 = stateIndex + 7;
          stateValue = i6 % 128;
          int i7 = i6 % 2;
          return binding;
        }
        // The message is the decoded prefix followed by the tag. StringBuilder.append(Object) uses
        // String.valueOf, so the tag's toString text is shown.
        StringBuilder builder = new StringBuilder();
        int messageKey = TextUtils.indexOf("", "", 0) + 24907;
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeString(messageKey, encodedMessage, message);
        throw new IllegalArgumentException(builder.append(((String) message[0]).intern()).append(tag).toString());
      }
      // Code 2 follows the same tag check as code 1 but builds the fragment binding.
      if (c == LAYOUT_RECOVERPASSWORDFRAGMENT) {
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int key = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 32647;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        if (((String) decoded[0]).intern().equals(tag)) {
          return new RecoverPasswordFragmentBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageKey = android.os.Process.getGidForName("") + 59612;
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeString(messageKey, encodedMessage, message);
        throw new IllegalArgumentException(builder.append(((String) message[0]).intern()).append(tag).toString());
      }
      counter += 43;
      stateIndex = counter % 128;
      int i5 = counter % 2;
      // Code 3 builds the success-fragment binding. Because the table holds only codes 1 to 3,
      // every positive code reaches one of the three branches, and each branch either returns or
      // throws.
      if (c == LAYOUT_RECOVERPASSWORDSUCCESSFRAGMENT) {
        float minVolume = AudioTrack.getMinVolume();
        int key = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28493;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        if (((String) decoded[0]).intern().equals(tag)) {
          return new RecoverPasswordSuccessFragmentBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageKey = 50951 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeString(messageKey, encodedMessage, message);
        throw new IllegalArgumentException(builder.append(((String) message[0]).intern()).append(tag).toString());
      }
    }
    // Reached only when the layout id is not in layoutIds.
    return null;
  }

  /**
   * Decodes an obfuscated string with reflectively loaded helpers; the result is stored in out[0].
   */
  private static void decodeString(int key, char[] encoded, Object[] out) {
    // Any Throwable, checked or not, leaves through sneakyThrow at the end, so callers see the
    // original exception type without a throws clause.
    try {
      int i = 2 % 2;
      // The cursor carries the key and the current index into the reflected helpers. Nothing in
      // this method increments cursor.index, so both loops below depend on the two-argument cursor
      // helper moving it forward.
      KeyedCursor cursor = new KeyedCursor();
      cursor.key = key;
      int length = encoded.length;
      // The first pass stores one long per input character. The second pass narrows each long to a
      // char.
      long[] decoded = new long[length];
      cursor.index = 0;
      Throwable error;
      decode:
      while (true) {
        // When the first pass has consumed every input character, the second pass starts again
        // from index 0 and builds the output chars.
        if (cursor.index >= encoded.length) {
          char[] chars = new char[length];
          cursor.index = 0;
          while (cursor.index < encoded.length) {
            int i1 = stateA + 3;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            // Casting to int and then to char keeps only the low 16 bits of the stored long.
            chars[cursor.index] = (char) (int) decoded[cursor.index];
            try {
              Object[] args = {cursor, cursor};
              // Cache lookup for the two-argument cursor helper. On a miss it loads the class,
              // resolves a method taking two Objects by name and stores it under the same key, so
              // the class loading and name resolution happen only once.
              Object method = ReflectionCache.methodCache.get(-1484494165);
              if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass(-16777212
                    - Color.rgb(0, 0, 0), 1600 - (android.os.Process.myPid() >> 22),
                    (char) (TextUtils.lastIndexOf("", '0') + 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeBytes(b, b1, (byte) b1, name);
                method = cls.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Any reflection or helper failure leaves the labelled loop, and the code after the
              // loop rethrows it.
              error = e;
              break decode;
            }
            int i3 = stateB + 57;
            stateA = i3 % 128;
            int i4 = i3 % 2;
          }
          // The result is written to out[0] rather than returned, so every caller passes a
          // one-element array and reads slot 0.
          out[0] = new String(chars);
          return;
        }
        int i1 = stateB + 43;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int index = cursor.index;
        char c = encoded[cursor.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = cursor;
          args[1] = cursor;
          args[0] = (int) c;
          // Per-character helper: it takes the character as an int plus the cursor twice and
          // returns a boxed Long.
          Object method = ReflectionCache.methodCache.get(-524510709);
          if (method == null) {
            Class cls = (Class) ReflectionCache.loadClass(3
                - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 1439,
                (char) ExpandableListView.getPackedPositionGroup(0L));
            byte b = (byte) (lookupBase & 3);
            byte b1 = (byte) (b - 1);
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(-524510709, method);
          }
          // Unboxing a null return would throw NullPointerException inside this try. The catch
          // then sends it down the rethrow path like any other failure.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // keyMask and the constant are both fixed once the class is loaded, so every character's
        // helper result is XORed with the same 64-bit value.
        decoded[index] = longValue ^ (keyMask ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {cursor, cursor};
          Object method = ReflectionCache.methodCache.get(-1484494165);
          if (method == null) {
            int i3 = Color.alpha(0) + 4;
            int i4 = View.resolveSizeAndState(0, 0, 0) + 1600;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class cls = (Class) ReflectionCache.loadClass(i3, i4,
                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method = cls.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
          // A successful advance restarts the loop at the next character, so only a failure
          // reaches the break below.
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Method.invoke wraps a helper's own exception in InvocationTargetException, so unwrapping
      // with getCause rethrows the helper's exception. A failure with no cause, such as a missing
      // method, is rethrown as it is.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int i2 = 2 % 2;
    int i3 = stateValue + 57;
    stateIndex = i3 % 128;
    int r10 = i3 % 2;
    // A null or empty array yields null before the layout table is consulted.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource id to code lookup as the single-view overload; 0 means the layout is not this
    // module's.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      int i4 = stateIndex + 49;
      stateValue = i4 % 128;
      int i5 = i4 % 2;
      // Only the first view's tag is checked, and a null tag throws as it does in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if (tag == null) {
        int key = TextUtils.indexOf("", '0') + 2504;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        throw new RuntimeException(((String) decoded[0]).intern());
      }
    }
    // No binding is built from a view array here, so after the tag check both known and unknown
    // layouts end with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int i = 2 % 2;
    int i2 = stateIndex + 27;
    stateValue = i2 % 128;
    int i3 = i2 % 2;
    int result = 0;
    // A null tag maps to 0, the same result as a tag not found in the table.
    if (tag == null) {
      return 0;
    }
    // Looks up the tag string in the nested LayoutIds table, which is built when that class is
    // first used. A tag that is not in the table leaves result at 0.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    if (tmpVal != null) {
      int i4 = stateIndex + 49;
      stateValue = i4 % 128;
      if (i4 % 2 == 0) {
        tmpVal.intValue();
        ((Object) null).hashCode();
        throw null;
      }
      // Unboxes the stored resource id. For example, the tag registered for the fragment layout
      // returns R.layout.recover_password_fragment.
      result = tmpVal.intValue();
      int i5 = stateValue + 79;
      stateIndex = i5 % 128;
      int r4 = i5 % 2;
    }
    int i6 = stateIndex + 107;
    stateValue = i6 % 128;
    int r5 = i6 % 2;
    return result;
  }

  @Override
  public String convertBrIdToString(int p4) {
    int i = 2 % 2;
    int i2 = stateValue + 51;
    stateIndex = i2 % 128;
    int i3 = i2 % 2;
    // Reads the BR id name table built by ResourceNames. SparseArray.get returns null for an id
    // with no entry, so ids outside 0 to 11 yield null.
    Object tmpVal = ResourceNames.names.get(p4);
    if (i3 != 0) {
      String name = (String) tmpVal;
      ((Object) null).hashCode();
      throw null;
    }
    return (String) tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int i = 2 % 2;
    // The capacity of 4 matches the four mappers added: the data binding base adapters and three
    // other modules. Their layouts and BR ids are resolved alongside this module's.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int i2 = stateValue + 9;
    stateIndex = i2 % 128;
    if (i2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return arrayList;
  }

  /**
   * Assigns the fixed keyMask. The static initializer is the only caller, so the value is set
   * before any method here can decode.
   */
  static void initKeyMask() {
    keyMask = -6444227961115543723L;
  }

  /**
   * Builds a short string from encodedBytes; used for reflective method names.
   */
  private static void decodeBytes(byte len, short offset, short key, Object[] dest) {
    // Builds a byte buffer of 1 - 3*offset entries whose first byte is derived from len; each
    // further byte subtracts the next encodedBytes entry from the running value. Every call in
    // this class passes offset 0, so the buffer holds one byte and the loop returns on its first
    // pass without reading encodedBytes.
    byte[] encrypted = encodedBytes;
    int value = 102 - len * 2;
    int position = 3 - key * 3;
    int count = offset * 3;
    byte[] buffer = new byte[1 - count];
    int last = 0 - count;
    int pos;
    if (encrypted == null) {
      value += -position;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      position++;
      buffer[pos] = (byte) value;
      if (pos == last) {
        // new String(byte[], int hibyte) sets each char's high byte to hibyte, here 0, so each
        // byte becomes the char with the same low 8 bits.
        dest[0] = new String(buffer, 0);
        return;
      }
      pos++;
      value += -encrypted[position];
    }
  }

  /**
   * The cast to the type parameter is erased at run time, so the Throwable is rethrown unchanged,
   * checked or not. The RuntimeException return type only lets callers write throw sneakyThrow(e).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the table that convertBrIdToString reads: BR ids 0 to 11 mapped to names produced in
   * this class's static initializer.
   */
  static final class ResourceNames {
    /**
     * keyMask and seedValue are set by initSeedValue at the start of the static initializer,
     * before the first decode reads them.
     */
    private static long keyMask;
    private static int seedValue;
    private static final byte[] encodedBytes = {};
    private static final int lookupBase;
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int stateValue;
    static final SparseArray<String> names;

    static {
      lookupBase = 104;
      stateA = 0;
      stateB = 1;
      stateIndex = 0;
      stateValue = 1;
      // Must come before the decodes below, because decodeString reads keyMask and decodeChars
      // reads seedValue.
      initSeedValue();
      // Twelve entries, keys 0 to 11, are filled in order. Each name comes from either
      // decodeString or decodeChars and is interned before it is stored.
      names = new SparseArray<>(12);
      int i = 46663 - View.resolveSize(0, 0);
      char[] cs = {};
      Object[] os = new Object[1];
      decodeString(i, cs, os);
      names.put(0, ((String) os[0]).intern());
      int i1 = -TextUtils.lastIndexOf("", '0', 0);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int i2 = 293 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      char[] cs1 = {};
      int i3 = Color.alpha(0) + 11;
      Object[] os1 = new Object[1];
      // The decodeChars arguments are, in order: whether to reverse, how many places to rotate,
      // the offset added to each char, the source chars, the output length and the output slot.
      decodeChars(false, i1, i2, cs1, i3, os1);
      names.put(1, ((String) os1[0]).intern());
      int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 24989;
      char[] cs2 = {};
      Object[] os3 = new Object[1];
      decodeString(i4, cs2, os3);
      names.put(2, ((String) os3[0]).intern());
      long uptimeMillis = SystemClock.uptimeMillis();
      int i5 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51058;
      char[] cs3 = {};
      Object[] os4 = new Object[1];
      decodeString(i5, cs3, os4);
      names.put(3, ((String) os4[0]).intern());
      float length = PointF.length(0.0F, 0.0F);
      int i6 = 3 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
      int i7 = 300 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      char[] cs4 = {};
      int i8 = ExpandableListView.getPackedPositionType(0L) + 14;
      Object[] os5 = new Object[1];
      decodeChars(true, i6, i7, cs4, i8, os5);
      names.put(4, ((String) os5[0]).intern());
      int i9 = 1543 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      char[] cs5 = {};
      Object[] os6 = new Object[1];
      decodeString(i9, cs5, os6);
      names.put(5, ((String) os6[0]).intern());
      int i10 = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      int i11 = 301 - MotionEvent.axisFromString("");
      char[] cs6 = {};
      int i12 = (ViewConfiguration.getTapTimeout() >> 16) + 4;
      Object[] os7 = new Object[1];
      decodeChars(false, i10, i11, cs6, i12, os7);
      names.put(6, ((String) os7[0]).intern());
      int i13 = TextUtils.getTrimmedLength("") + 28277;
      char[] cs7 = {};
      Object[] os8 = new Object[1];
      decodeString(i13, cs7, os8);
      names.put(7, ((String) os8[0]).intern());
      int i14 = 48179 - (android.os.Process.myTid() >> 22);
      char[] cs8 = {};
      Object[] os9 = new Object[1];
      decodeString(i14, cs8, os9);
      names.put(8, ((String) os9[0]).intern());
      int i15 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44351;
      char[] cs9 = {};
      Object[] os10 = new Object[1];
      decodeString(i15, cs9, os10);
      names.put(9, ((String) os10[0]).intern());
      long uptimeMillis1 = SystemClock.uptimeMillis();
      int i16 = (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 31720;
      char[] cs10 = {};
      Object[] os11 = new Object[1];
      decodeString(i16, cs10, os11);
      names.put(10, ((String) os11[0]).intern());
      int i17 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
      int i18 = 299 - Drawable.resolveOpacity(0, 0);
      char[] cs11 = {};
      int i19 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
      Object[] os12 = new Object[1];
      decodeChars(true, i17, i18, cs11, i19, os12);
      names.put(11, ((String) os12[0]).intern());
      int i20 = stateValue + 95;
      stateIndex = i20 % 128;
      int i21 = i20 % 2;
    }

    /**
     * Decodes an obfuscated string with reflectively loaded helpers; the result is stored in out[0].
     */
    private static void decodeString(int key, char[] encoded, Object[] out) {
      try {
        int i = 2 % 2;
        // Uses the same two-pass scheme as the outer class's decodeString, but with this class's
        // keyMask: a reflected per-character helper, an XOR, and then narrowing to char.
        KeyedCursor cursor = new KeyedCursor();
        cursor.key = key;
        int length = encoded.length;
        long[] decoded = new long[length];
        cursor.index = 0;
        while (true) {
          Throwable error;
          failed: {
            // Once every input character has been processed, the second pass rebuilds the chars
            // from index 0, again relying on the cursor helper to advance cursor.index.
            if (cursor.index >= encoded.length) {
              char[] chars = new char[length];
              cursor.index = 0;
              while (true) {
                if (cursor.index >= encoded.length) {
                  out[0] = new String(chars);
                  return;
                }
                int i1 = stateB + 91;
                stateA = i1 % 128;
                if (i1 % 2 != 0) {
                  chars[cursor.index] = (char) (int) decoded[cursor.index];
                  try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                      Class cls = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                          + 5, 1600 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                          (char) View.getDefaultSize(0, 0));
                      byte b = (byte) 0;
                      byte b1 = (byte) (b - 1);
                      Object[] name = new Object[1];
                      decodeBytes(b, b1, (byte) (b1 & 0x1e), name);
                      method = cls.getMethod((String) name[0], Object.class, Object.class);
                      ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw e;
                  }
                  ((Object) null).hashCode();
                  throw null;
                }
                // Keeps the low 16 bits of the masked long as the output character.
                chars[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methodCache.get(-1484494165);
                  if (method == null) {
                    int i2 = 4 - View.resolveSizeAndState(0, 0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class cls = (Class) ReflectionCache.loadClass(i2,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1599,
                        (char) TextUtils.indexOf("", "", 0, 0));
                    byte b = (byte) 0;
                    byte b1 = (byte) (b - 1);
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) (b1 & 0x1e), name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  error = e;
                  break;
                }
              }
            } else {
              int i1 = stateB + 93;
              stateA = i1 % 128;
              int i2 = i1 % 2;
              int index = cursor.index;
              char c = encoded[cursor.index];
              long longValue;
              try {
                Object[] args = new Object[3];
                args[2] = cursor;
                args[1] = cursor;
                args[0] = (int) c;
                Object method = ReflectionCache.methodCache.get(-524510709);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                      >> 16) + 4, (android.os.Process.myTid() >> 22) + 1439,
                      (char) ExpandableListView.getPackedPositionType(0L));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 & 0x1c), name);
                  method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                  ReflectionCache.methodCache.put(-524510709, method);
                }
                longValue = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break failed;
              }
              // The same fixed 64-bit XOR is applied to every helper result; here keyMask is the
              // value set by initSeedValue.
              decoded[index] = longValue ^ (keyMask ^ 0x59298fe33e296edfL);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                      '0', 0, 0) + 5, -16775616 - Color.rgb(0, 0, 0),
                      (char) KeyEvent.keyCodeFromString(""));
                  byte b = (byte) 0;
                  byte b1 = (byte) (b - 1);
                  Object[] name = new Object[1];
                  decodeBytes(b, b1, (byte) (b1 & 0x1e), name);
                  method = cls.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable e) {
                error = e;
              }
            }
          }
          // Unwraps InvocationTargetException to rethrow the helper's own exception, and otherwise
          // rethrows the failure itself.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Decodes shifted characters, then optionally rotates and reverses them; the result is stored in out[0].
     */
    private static void decodeChars(boolean reverse, int rotation, int offset, char[] encoded, int length,
        Object[] out) {
      try {
        int i2 = 2 % 2;
        // Each output character is encoded[i] + offset passed through a reflected helper together
        // with seedValue. cursor.index is moved only by the second reflected call in the loop, so
        // the loop relies on that call.
        ShiftCursor cursor = new ShiftCursor();
        // The output length comes from the length argument, not from encoded.length, so encoded
        // must have at least length entries.
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
          int i3 = stateB + 7;
          stateA = i3 % 128;
          int i4 = i3 % 2;
          cursor.current = encoded[cursor.index];
          // The sum is narrowed to char, so it wraps modulo 65536.
          chars[cursor.index] = (char) (offset + cursor.current);
          int index = cursor.index;
          char c = chars[index];
          int seed = seedValue;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = (int) c;
            Object method = ReflectionCache.methodCache.get(-697320721);
            if (method == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              long elapsedRealtime = SystemClock.elapsedRealtime();
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class cls = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                  < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                  (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 302,
                  (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) (b1 + 1), name);
              method = cls.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methodCache.put(-697320721, method);
            }
            // The helper returns a boxed Character, which replaces the shifted value in place.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          chars[index] = charValue;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methodCache.get(-1901586004);
            if (method == null) {
              Class cls = (Class) ReflectionCache.loadClass(39
                  - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  407 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                  (char) View.MeasureSpec.getMode(0));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) -b1, name);
              method = cls.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, method);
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
        // Rotates left by rotation places: copy[0, rotation) moves to the end and the rest moves
        // to the front. For example, length 5 with rotation 2 turns abcde into cdeab. A rotation
        // larger than length makes arraycopy throw IndexOutOfBoundsException, and zero or a
        // negative value skips the step.
        if (rotation > 0) {
          cursor.rotation = rotation;
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
          System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
        }
        // Reversal runs after rotation, so cdeab becomes baedc. Swapping the two steps would give
        // a different result whenever rotation is nonzero.
        if (reverse) {
          char[] reversed = new char[length];
          cursor.index = 0;
          int i3 = stateA + 79;
          stateB = i3 % 128;
          if (i3 % 2 == 0) {
            int i4 = 2 / 3;
          }
          while (cursor.index < length) {
            int i4 = stateB + 83;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            // The index mirrors from the end: with length 5, index 0 reads chars[4] and index 4
            // reads chars[0].
            reversed[cursor.index] = chars[length - cursor.index - 1];
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methodCache.get(-1901586004);
              if (method == null) {
                Class cls = (Class) ReflectionCache.loadClass(39
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    407 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b - 1);
                Object[] name = new Object[1];
                decodeBytes(b, b1, (byte) -b1, name);
                method = cls.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1901586004, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            int i6 = stateB + 89;
            stateA = i6 % 128;
            int i7 = i6 % 2;
          }
          chars = reversed;
        }
        out[0] = new String(chars);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Sets keyMask and seedValue. The static initializer is the only caller, and it calls this
     * before any decode.
     */
    static void initSeedValue() {
      keyMask = -1451111886423642049L;
      seedValue = 1640644115;
    }

    /**
     * Builds a short string from encodedBytes; used for reflective method names.
     */
    private static void decodeBytes(int len, short offset, int key, Object[] dest) {
      // The buffer length is 1 - 3*len and its first byte is key + 72. Every call in this class
      // passes len 0, so the loop writes that single byte, finds pos == count and returns without
      // reading encodedBytes.
      byte[] encrypted = encodedBytes;
      int position = offset + 4;
      int count = 1 - len * 3;
      int value = key + 72;
      byte[] buffer = new byte[count];
      int pos;
      if (encrypted == null) {
        pos = 0;
        value = -position + value;
      } else {
        pos = 0;
      }
      while (true) {
        position++;
        buffer[pos] = (byte) value;
        if (++pos == count) {
          dest[0] = new String(buffer, 0);
          return;
        }
        value = -encrypted[position] + value;
      }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Tag string to layout resource id table used by getLayoutId, built in the static initializer
   * from three decoded strings.
   */
  static final class LayoutIds {
    private static int seedA;
    private static final byte[] encodedBytes = {};
    private static final int lookupBase;
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int stateValue;
    static final HashMap<String, Integer> layoutIds;

    static {
      // Used only to derive decodeBytes arguments: lookupBase - 2 is 0 and lookupBase - 1 is 1.
      lookupBase = 2;
      stateA = 0;
      stateB = 1;
      stateIndex = 0;
      stateValue = 1;
      // initSeedA must run first, because decodeString reads seedA for every character.
      initSeedA();
      // Three entries, one per layout. For example, the second decoded string maps to
      // R.layout.recover_password_fragment, which getLayoutId then returns for that tag.
      layoutIds = new HashMap<>(3);
      int i = TextUtils.getCapsMode("", 0, 0) + 34;
      int i1 = 291 - TextUtils.indexOf("", "", 0, 0);
      int i2 = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      char[] cs = {};
      Object[] os = new Object[1];
      // The arguments are length, offset, reverse, rotation, source chars and output slot; reverse
      // is true for all three entries.
      decodeString(i, i1, true, i2, cs, os);
      layoutIds.put(((String) os[0]).intern(), R.layout.recover_password_activity);
      int i3 = 33 - TextUtils.lastIndexOf("", '0');
      int i4 = 290 - TextUtils.lastIndexOf("", '0', 0, 0);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int i5 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
      char[] cs1 = {};
      Object[] os2 = new Object[1];
      decodeString(i3, i4, true, i5, cs1, os2);
      layoutIds.put(((String) os2[0]).intern(), R.layout.recover_password_fragment);
      int i6 = KeyEvent.getDeadChar(0, 0) + 42;
      int i7 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 291;
      int i8 = 14 - TextUtils.indexOf("", '0', 0, 0);
      char[] cs2 = {};
      Object[] os4 = new Object[1];
      decodeString(i6, i7, true, i8, cs2, os4);
      layoutIds.put(((String) os4[0]).intern(), R.layout.recover_password_success_fragment);
      int i9 = stateValue + 79;
      stateIndex = i9 % 128;
      if (i9 % 2 != 0) {
        int i10 = 21 / 0;
      }
    }

    /**
     * Decodes shifted characters, then optionally rotates and reverses them; the result is stored in out[0].
     */
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded,
        Object[] out) {
      try {
        int i2 = 2 % 2;
        // Performs the same shift, helper, rotate and reverse steps as ResourceNames.decodeChars,
        // but with seedA as the helper's seed and the length passed first.
        ShiftCursor cursor = new ShiftCursor();
        char[] chars = new char[length];
        cursor.index = 0;
        int i3 = stateA + 67;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
          int i4 = 2 / 2;
        }
        Throwable error;
        decode:
        while (true) {
          // Once all length characters are shifted and mapped, the buffer is rotated left by
          // rotation places and then reversed. A rotation of 0 or less skips the rotation.
          if (cursor.index >= length) {
            if (rotation > 0) {
              int i4 = stateA + 29;
              stateB = i4 % 128;
              int i5 = i4 % 2;
              cursor.rotation = rotation;
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 0, length);
              System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
              System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
            }
            if (reverse) {
              int i4 = stateA + 37;
              stateB = i4 % 128;
              int i5 = i4 % 2;
              char[] reversed = new char[length];
              cursor.index = 0;
              while (cursor.index < length) {
                // Mirror copy: reversed[i] takes chars[length - 1 - i], so with length 3 the order
                // c0 c1 c2 becomes c2 c1 c0.
                reversed[cursor.index] = chars[length - cursor.index - 1];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methodCache.get(-1901586004);
                  if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class cls = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 38,
                        407 - TextUtils.indexOf("", ""),
                        (char) (android.os.Process.myTid() >> 22));
                    byte b = (byte) (lookupBase - 2);
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeBytes(b, b1, (byte) b1, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  // A failure in the reversal pass exits the whole labelled loop and goes to the
                  // rethrow code at its end.
                  error = e;
                  break decode;
                }
                int i6 = stateA + 9;
                stateB = i6 % 128;
                int i7 = i6 % 2;
              }
              chars = reversed;
            }
            out[0] = new String(chars);
            return;
          }
          int i4 = stateB + 11;
          stateA = i4 % 128;
          int i5 = i4 % 2;
          cursor.current = encoded[cursor.index];
          // Adds offset to the source char, and the sum is narrowed to char.
          chars[cursor.index] = (char) (offset + cursor.current);
          int index = cursor.index;
          char c = chars[index];
          int seed = seedA;
          char charValue;
          try {
            Object[] args = new Object[2];
            args[1] = seed;
            args[0] = (int) c;
            Object method = ReflectionCache.methodCache.get(-697320721);
            if (method == null) {
              int i6 = ImageFormat.getBitsPerPixel(0) + 5;
              int i7 = 303 - View.MeasureSpec.getSize(0);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class cls = (Class) ReflectionCache.loadClass(i6, i7,
                  (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
              byte b = (byte) (lookupBase - 1);
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) b1, name);
              method = cls.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methodCache.put(-697320721, method);
            }
            // The helper receives the shifted char as an int together with seedA, and its boxed
            // Character result overwrites that slot.
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          chars[index] = charValue;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methodCache.get(-1901586004);
            if (method == null) {
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class cls = (Class) ReflectionCache.loadClass((complexToFraction
                  > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 39,
                  406 - TextUtils.indexOf("", '0', 0), (char) (-1 - TextUtils.indexOf("", '0', 0)));
              byte b = (byte) (lookupBase - 2);
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) b1, name);
              method = cls.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
            // A successful cursor call continues with the next character; a failure falls through
            // to the break and the rethrow.
            continue;
          } catch (Throwable e) {
            error = e;
          }
          break;
        }
        // Unwraps InvocationTargetException so the helper's own exception propagates; failures
        // with no cause are rethrown as they are.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    static void initSeedA() {
      // The static initializer is the only caller, and it calls this before the three decodes that
      // read seedA.
      seedA = 1640644203;
    }

    /**
     * Builds a short string from encodedBytes; used for reflective method names.
     */
    private static void decodeBytes(short key, byte len, byte offset, Object[] dest) {
      // The buffer length is 1 - 2*len and its first byte is 73 - key. Every call in this class
      // passes len 0, so one byte is written and the loop returns at pos == last before reading
      // encodedBytes.
      int count = len * 2;
      int position = offset * 2 + 4;
      int value = 73 - key;
      byte[] encrypted = encodedBytes;
      byte[] buffer = new byte[1 - count];
      int last = 0 - count;
      int pos;
      if (encrypted == null) {
        int next = position;
        next++;
        value = last + -position;
        position = next;
        pos = 0;
      } else {
        pos = 0;
      }
      while (true) {
        buffer[pos] = (byte) value;
        if (pos == last) {
          // hibyte 0 makes each byte the low 8 bits of its char, as in the other decodeBytes
          // methods.
          dest[0] = new String(buffer, 0);
          return;
        }
        pos++;
        byte current = encrypted[position];
        position++;
        value += -current;
      }
    }

    /**
     * Rethrows any Throwable unchecked through the erased type cast, so callers can write throw
     * sneakyThrow(e) without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
