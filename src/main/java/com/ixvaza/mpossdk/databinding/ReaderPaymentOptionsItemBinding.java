/*
 * Binds a FrameLayout item to its container, icon and text child views. The inflate methods
 * inflate the layout without attaching it, optionally add the view to the parent themselves, and
 * then hand it to bind. bind looks up the three children in a fixed order. If all three are found,
 * it builds the binding. Otherwise it builds a message with decodeString and throws a
 * NullPointerException naming the first missing id. Four static counters are shared by every
 * method. Each call adds a constant to one counter, stores the sum mod 128 in another, and uses
 * the sum's parity to pick branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ReaderPaymentOptionsItemBinding implements ViewBinding {
  /**
   * Byte source that decodeName reads, one byte for each output character after the first.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodingSeed;
  /**
   * cursorA and cursorB are advanced only inside decodeString, and stateA and stateB only by the
   * other methods. Each update stores a sum mod 128, so the values stay in 0..127.
   */
  private static int cursorA;
  private static int cursorB;
  private static int stateA;
  private static int stateB;
  /**
   * Characters that decodeString maps one by one through a reflected method before slicing out its
   * range.
   */
  private static char[] charKey;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView textView;

  static {
    encodingSeed = 98;
    cursorA = 0;
    cursorB = 1;
    stateA = 0;
    stateB = 1;
    charKey = new char[]{};
  }

  /**
   * This constructor is private. Instances come only from bind, after all three children have been
   * found.
   */
  private ReaderPaymentOptionsItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull ImageView icon,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    int i = 2 % 2;
    int i2 = stateB + 57;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    FrameLayout frameLayout = this.rootView;
    int i4 = stateB + 117;
    stateA = i4 % 128;
    if (i4 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return frameLayout;
  }

  @NonNull
  public static ReaderPaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = stateA + 109;
    stateB = i2 % 128;
    int i3 = i2 % 2;
    return inflate(inflater, null, i3 == 0);
  }

  @NonNull
  public static ReaderPaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = stateB + 65;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    // attachToParent is always false here, so the inflater never attaches the view. When the
    // caller asks for attachment, the view is added below, which requires a non-null parent.
    View inflate = inflater.inflate(R.layout.reader_payment_options_item, parent, false);
    if (attachToParent) {
      parent.addView(inflate);
      int i4 = stateA + 65;
      stateB = i4 % 128;
      int i5 = i4 % 2;
    }
    return bind(inflate);
  }

  @NonNull
  public static ReaderPaymentOptionsItemBinding bind(@NonNull View rootView) {
    int i = 2 % 2;
    int i2 = stateB + 67;
    stateA = i2 % 128;
    int i3 = i2 % 2;
    AppCompatTextView appCompatTextView = null;
    // Lookups run in order: container, icon, then text. The first one that returns null ends the
    // search, so only that id is reported.
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.fl_container);
    // i4 serves two purposes. It becomes 1 when all three views are found, and on failure it holds
    // the resource id of the missing view.
    int i4 = 0;
    if (linearLayout != null) {
      int i5 = stateA + 15;
      stateB = i5 % 128;
      int i6 = i5 % 2;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, R.id.icon);
      if (imageView != null) {
        int i7 = stateA + 65;
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
          appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.textView);
          int i8 = 36 / 0;
          if (appCompatTextView != null) {
            i4 = 1;
          }
        } else {
          appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.textView);
          if (appCompatTextView != null) {
            i4 = 1;
          }
        }
        if (i4 != 0) {
          ReaderPaymentOptionsItemBinding readerPaymentOptionsItemBinding = new ReaderPaymentOptionsItemBinding((FrameLayout)rootView, linearLayout, imageView, appCompatTextView);
          return readerPaymentOptionsItemBinding;
        }
        i4 = R.id.textView;
      } else {
        i4 = R.id.icon;
      }
    } else {
      i4 = R.id.fl_container;
    }
    // getResourceName returns the id's full name in package:type/entry form. That name is appended
    // to the decoded prefix in the exception message.
    String resourceName = rootView.getResources().getResourceName(i4);
    int[] params = {};
    byte[] mask = {};
    Object[] message = new Object[1];
    decodeString(params, false, mask, message);
    // The decoded prefix is interned so that equal messages share a single String instance.
    String intern = ((String)message[0]).intern();
    throw new NullPointerException(intern.concat(resourceName));
  }

  // Builds a string from the char key; each step resolves its transform method by reflection and caches it.
  private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
    try {
      int i = 2 % 2;
      DecodeCursor cursor = new DecodeCursor();
      // Layout of params: [0] is the offset into the mapped key, [1] the output length, [2] the
      // amount subtracted from each char, and [3] the left-rotation count.
      int offset = params[0];
      int length = params[1];
      int delta = params[2];
      int rotation = params[3];
      char[] key = charKey;
      if (key != null) {
        int keyLength = key.length;
        char[] mapped = new char[keyLength];
        for (int k = 0; k < keyLength; k++) {
          char keyChar = key[k];
          char charValue;
          try {
            Object[] args = {(int) keyChar};
            // Each reflected Method is cached under a fixed integer key. Only the first call pays
            // for loadClass, getMethod and decodeName. Here Color.red(0) and the lastIndexOf term
            // both give 0, and the degrees sign is 0, so loadClass receives 4 and 1435.
            Object method = ReflectionCache.methods.get(-647888390);
            if (method == null) {
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class<?> target = (Class<?>) ReflectionCache.loadClass(4
                  - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 1435 - Color.red(0),
                  (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
              byte zero = (byte) 0;
              byte base = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, base, (byte) (base + 2), name);
              method = target.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-647888390, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            // Method.invoke wraps any error in InvocationTargetException. Rethrowing the cause
            // surfaces the target's own exception, and the outer catch passes it on unchanged.
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          mapped[k] = charValue;
        }
        key = mapped;
      }
      char[] chars = new char[length];
      // This requires offset + length to be at most the key length, or arraycopy throws
      // IndexOutOfBoundsException.
      System.arraycopy(key, offset, chars, 0, length);
      if (mask != null) {
        int i8 = cursorB + 97;
        cursorA = i8 % 128;
        int i9 = i8 % 2;
        char[] decoded = new char[length];
        cursor.position = 0;
        char previous = '\0';
        // The loop never increments position itself. It relies on the reflected call made with the
        // cursor to move position forward.
        while (cursor.position < length) {
          // A mask bit of 1 selects one two-argument transform, and any other value selects a
          // different cached transform. Both receive the current char and the previously decoded
          // char.
          if (mask[cursor.position] == 1) {
            int i11 = cursorA + 109;
            cursorB = i11 % 128;
            if (i11 % 2 == 0) {
              int index = cursor.position;
              char current = chars[cursor.position];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methods.get(-2099486902);
                if (method == null) {
                  int classIndex = TextUtils.indexOf("", "", 0, 0) + 24;
                  float complexToFloat = TypedValue.complexToFloat(0);
                  Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex,
                      1335 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                      (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte zero = (byte) 0;
                  byte base = (byte) zero;
                  Object[] name = new Object[1];
                  decodeName(zero, base, (byte) (base + 3), name);
                  method = target.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methods.put(-2099486902, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              decoded[index] = charValue;
              throw null;
            }
            int index = cursor.position;
            char current = chars[cursor.position];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = ReflectionCache.methods.get(-2099486902);
              if (method == null) {
                Class<?> target = (Class<?>) ReflectionCache.loadClass(24
                    - TextUtils.getOffsetBefore("", 0),
                    1335 - View.resolveSizeAndState(0, 0, 0),
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte zero = (byte) 0;
                byte base = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, base, (byte) (base + 3), name);
                method = target.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(-2099486902, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = charValue;
          } else {
            int index = cursor.position;
            char current = chars[cursor.position];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) previous;
              args[0] = (int) current;
              Object method = ReflectionCache.methods.get(-195520454);
              if (method == null) {
                // resolveOpacity(0, 0) returns 0 because both inputs are equal, and
                // getTrimmedLength("") is 0, so loadClass receives 4 and 1473.
                int classIndex = 4 - Drawable.resolveOpacity(0, 0);
                int classOffset = TextUtils.getTrimmedLength("") + 1473;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class<?> target = (Class<?>) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte base = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, base, (byte) base, name);
                method = target.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(-195520454, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decoded[index] = charValue;
          }
          // Each char's transform sees the char decoded just before it. For example, position 2 is
          // computed with decoded[1], and position 0 with '\0'.
          previous = decoded[cursor.position];
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methods.get(470937585);
            if (method == null) {
              Class<?> target = (Class<?>) ReflectionCache.loadClass(4
                  - (ViewConfiguration.getPressedStateDuration() >> 16),
                  1489 - KeyEvent.keyCodeFromString(""), (char) View.MeasureSpec.getMode(0));
              byte zero = (byte) 0;
              byte base = (byte) zero;
              Object[] name = new Object[1];
              decodeName(zero, base, (byte) (base + 1), name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(470937585, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int i12 = cursorA + 59;
          cursorB = i12 % 128;
          int i13 = i12 % 2;
        }
        chars = decoded;
      }
      // Rotates left by rotation places. For length 5 and rotation 2, "abcde" becomes "cdeab":
      // copy[0..1] moves to the end and copy[2..4] to the front.
      if (rotation > 0) {
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - rotation, rotation);
        System.arraycopy(copy, rotation, chars, 0, length - rotation);
      }
      // !(reverse ^ true) equals reverse, so the array is reversed only when the flag is true. For
      // example, "cdeab" becomes "baedc".
      if (!(reverse ^ true)) {
        int i14 = cursorA + 3;
        cursorB = i14 % 128;
        int i15 = i14 % 2;
        char[] reversed = new char[length];
        cursor.position = 0;
        int i16 = cursorB + 73;
        cursorA = i16 % 128;
        int i17 = i16 % 2;
        while (cursor.position < length) {
          reversed[cursor.position] = chars[(length - cursor.position) - 1];
          cursor.position++;
        }
        chars = reversed;
      }
      // Subtracts params[2] from each char, so 'f' with a delta of 3 becomes 'c'. When cursorA +
      // 19 is even, the loop starts at index 1 and leaves the first char unchanged.
      if (delta > 0) {
        int i18 = cursorA + 19;
        cursorB = i18 % 128;
        if (i18 % 2 == 0) {
          cursor.position = 1;
        } else {
          cursor.position = 0;
        }
        while (cursor.position < length) {
          int i19 = cursorB + 43;
          cursorA = i19 % 128;
          int i20 = i19 % 2;
          chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
          cursor.position++;
        }
      }
      result[0] = new String(chars);
    } catch (Throwable t) {
      // Every failure, checked or not, leaves through sneakyThrow as the original Throwable, not
      // wrapped in another exception.
      throw sneakyThrow(t);
    }
  }

  /**
   * Produces 1 - 2 * lengthArg bytes. The first byte is 121 - valueArg. Each later byte is the
   * previous value minus the next source byte, starting at index 4 - 4 * offsetArg. Every caller
   * here passes a lengthArg of 0, so the result is one character that depends only on valueArg,
   * and the source is never read.
   */
  private static void decodeName(short lengthArg, short offsetArg, short valueArg, Object[] result) {
    int position = 4 - offsetArg * 4;
    int value = 121 - valueArg;
    byte[] source = encodedBytes;
    int length = 1 - lengthArg * 2;
    byte[] bytes = new byte[length];
    int index;
    if (source == null) {
      value = position++ + -length;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      bytes[index] = (byte) value;
      if (next == length) {
        // This String constructor takes a high byte of 0, so each byte becomes a char in the range
        // 0..255 without any charset decoding.
        result[0] = new String(bytes, 0);
        return;
      }
      byte step = source[position];
      position++;
      value += -step;
      index = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
