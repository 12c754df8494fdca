/*
 * Wraps an inflated modern_progress_wheel_loading_list layout, whose root is a RelativeLayout
 * holding one ProgressBar. The inflate overloads inflate the layout, add it to a parent only on
 * request, and pass the root to bind. bind looks up the ProgressBar by id and builds the holder.
 * If the child is missing, bind fills a message prefix through decryptString and throws
 * NullPointerException ending with the missing id's resource name. The public methods rewrite the
 * shared static counters guardIndex and stateIndex, reducing each new value modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharDecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernProgressWheelLoadingListBinding {
  /**
   * bind casts the given view to RelativeLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Set only after bind's lookup under R.id.adapterProgressWheelMore returns non-null, so a
   * constructed holder never has it null.
   */
  public final ProgressBar adapterProgressWheelMore;

  /**
   * Private, so instances come only from bind, after the child lookup has succeeded.
   */
  private ModernProgressWheelLoadingListBinding(RelativeLayout rootView, ProgressBar adapterProgressWheelMore) {
    this.rootView = rootView;
    this.adapterProgressWheelMore = adapterProgressWheelMore;
  }

  /**
   * The counter arithmetic around the field read only advances guardIndex and stateIndex; the
   * returned value is always this.rootView.
   */
  public final RelativeLayout getRootView() {
    int attach = 2 % 2;
    int counter = guardIndex + 51;
    int current = stateIndex = counter % 128;
    int read = counter % 2;
    RelativeLayout relativeLayout = this.rootView;
    int detach = current + 65;
    guardIndex = detach % 128;
    int bindToWindow = detach % 2;
    return relativeLayout;
  }

  /**
   * Returns the same object as getRootView, typed as View.
   */
  public final View getRoot() {
    int write = 2 % 2;
    int counter = guardIndex + 95;
    stateIndex = counter % 128;
    if (counter % 2 == 0) {
      getRootView();
      throw null;
    }
    RelativeLayout root = getRootView();
    int next = guardIndex + 95;
    stateIndex = next % 128;
    int read = next % 2;
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the view gets no layout params from
   * a parent and is not added anywhere.
   */
  public static ModernProgressWheelLoadingListBinding inflate(LayoutInflater inflater) {
    int read = 2 % 2;
    int write = guardIndex + 103;
    stateIndex = write % 128;
    int detach = write % 2;
    ModernProgressWheelLoadingListBinding modernProgressWheelLoadingListBinding = inflate(inflater, (ViewGroup) null, false);
    int attach = stateIndex + 101;
    guardIndex = attach % 128;
    if (attach % 2 != 0) {
      throw null;
    }
    return modernProgressWheelLoadingListBinding;
  }

  public static ModernProgressWheelLoadingListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added by hand. When attachToParent
    // is true, parent must be non-null or addView throws.
    int bindToWindow = 2 % 2;
    int bind = stateIndex + 123;
    guardIndex = bind % 128;
    View root;
    if (bind % 2 != 0) {
      root = inflater.inflate(R.layout.modern_progress_wheel_loading_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    } else {
      root = inflater.inflate(R.layout.modern_progress_wheel_loading_list, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
    }
    // Exceptions from bind's cast and lookup reach the caller unchanged.
    ModernProgressWheelLoadingListBinding binding = bind(root);
    int detach = guardIndex + 115;
    stateIndex = detach % 128;
    if (detach % 2 == 0) {
      throw null;
    }
    return binding;
  }

  /**
   * Looks up the single child by id. A hit returns a new holder; a miss falls through to the
   * exception below.
   */
  public static ModernProgressWheelLoadingListBinding bind(View rootView) {
    int write = 2 % 2;
    int read = guardIndex + 95;
    stateIndex = read % 128;
    if (read % 2 == 0) {
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.adapterProgressWheelMore);
      ((Object) null).hashCode();
      throw null;
    }
    // Kept in a local so the failure path can turn the same id into its resource name.
    int id = R.id.adapterProgressWheelMore;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progressBar != null) {
      RelativeLayout relativeLayout = (RelativeLayout) rootView;
      ModernProgressWheelLoadingListBinding binding = new ModernProgressWheelLoadingListBinding(relativeLayout, progressBar);
      int read3 = stateIndex + 23;
      guardIndex = read3 % 128;
      int bindToWindow = read3 % 2;
      return binding;
    }
    // getResourceName returns the full package:type/entry name of the id, which ends the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    // getScrollBarSize() >> 8 is 0 for any scrollbar size under 256 pixels, which makes the offset
    // 1.
    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
    char[] cArr = new char[0];
    Object[] objArr = new Object[1];
    decryptString(offset, cArr, objArr);
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  /**
   * Decodes an obfuscated string and stores the result in output[0].
   */
  private static void decryptString(int decryptedValue, char[] input, Object[] output) {
    // Builds its result in a char array seeded by initChars from the key, input and offset. The
    // first four chars act as a repeating mask, and each later char is replaced by the result of a
    // cached reflective call on the masked value, its position and secretKey.
    try {
      int write = 2 % 2;
      CharDecoderState state = new CharDecoderState();
      char[] cArr = CharDecoderState.initChars(secretKey ^ 0x6b41b274e570c68dL, input, decryptedValue);
      // Starts at 4 because slots 0 to 3 are read as the mask through state.index % 4 and are left
      // out of the output.
      state.index = 4;
      int i = nextIndex + 73;
      rotatingIndex = i % 128;
      int unbind = i % 2;
      while (state.index < cArr.length) {
        int read = rotatingIndex + 73;
        nextIndex = read % 128;
        int bindToWindow = read % 2;
        state.offset = state.index - 4;
        int index = state.index;
        // For example, at index 5 the mask char is cArr[1], since 5 % 4 is 1.
        long value = cArr[state.index] ^ cArr[state.index % 4];
        long position = state.offset;
        long key = secretKey;
        char charValue;
        try {
          Object[] objArr = new Object[3];
          objArr[2] = key;
          objArr[1] = position;
          objArr[0] = value;
          // The Method is resolved once and stored in ReflectionCache.methods under a fixed key,
          // so later iterations and calls skip loadClass and getMethod.
          Object obj = ReflectionCache.methods.get(-1235113930);
          if (obj == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class cls = (Class) ReflectionCache.loadClass(5
                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                1435 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (ViewConfiguration.getScrollBarSize() >> 8));
            byte b = (byte) 0;
            byte b2 = b;
            Object[] objArr2 = new Object[1];
            decodeLookupName(b, b2, (byte) (b2 - 1), objArr2);
            obj = cls.getMethod((String) objArr2[0], long.class, long.class, long.class);
            ReflectionCache.methods.put(-1235113930, obj);
          }
          charValue = (Character) ((Method) obj).invoke(null, objArr);
        } catch (Throwable e) {
          // Method.invoke wraps what the target threw in InvocationTargetException; rethrowing the
          // cause passes on the original exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        cArr[index] = charValue;
        try {
          // The loop has no increment of its own, so leaving it depends on this call changing
          // state.index.
          Object[] objArr3 = {state, state};
          Object obj2 = ReflectionCache.methods.get(234402381);
          if (obj2 == null) {
            obj2 = ((Class) ReflectionCache.loadClass(9 - TextUtils.getOffsetAfter("", 0),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 174,
                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 725)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(234402381, obj2);
          }
          ((Method) obj2).invoke(null, objArr3);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // Takes cArr.length - 4 chars starting at 4, dropping the mask slots.
      output[0] = new String(cArr, 4, cArr.length - 4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds a method name for reflective lookup and stores it in out[0].
   */
  private static void decodeLookupName(byte start, short end, short increment, Object[] out) {
    // decryptString passes end 0, so i4 is 0 and bArr2 has one slot. The loop stores one byte and
    // returns before it ever indexes bArr.
    int i = increment + 4;
    int i2 = 122 - start * 2;
    byte[] bArr = emptyBytes;
    int i4 = end * 2;
    byte[] bArr2 = new byte[i4 + 1];
    int i3;
    if (bArr == null) {
      i2 = -i2 + i;
      i3 = 0;
    } else {
      i3 = 0;
    }
    for (; ; ) {
      i++;
      bArr2[i3] = (byte) i2;
      if (i3 == i4) {
        // The String(byte[], int) constructor makes each byte one char with high byte 0.
        out[0] = new String(bArr2, 0);
        return;
      }
      i3++;
      i2 = -bArr[i] + i2;
    }
  }

  /**
   * The cast to T is erased at run time, so thrown is rethrown unchanged even when checked. The
   * RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final byte[] emptyBytes = {};

  static {
    // The fields declared below have no initialisers of their own, so these assignments are their
    // only starting values.
    keyMask = 199;
    rotatingIndex = 0;
    nextIndex = 1;
    guardIndex = 0;
    stateIndex = 1;
    secretKey = 1548509159588841484L;
  }

  private static final int keyMask;
  /**
   * rotatingIndex and nextIndex are advanced only inside decryptString.
   */
  private static int rotatingIndex;
  private static int nextIndex;
  private static int guardIndex;
  private static int stateIndex;
  private static long secretKey;

}
