/*
 * Binds the translucent loading dialog layout. The inflate overloads inflate the layout resource
 * and pass the resulting view to bind, which finds the progress wheel child by id and builds an
 * instance holding the root FrameLayout and the ProgressBar; the root also serves as content. If
 * the child is missing, bind gets a message prefix from decodeString, appends the resource name
 * and throws NullPointerException. The static counters stateSeed/stateOffset and
 * decodeSeed/decodeOffset change on each call, stay within 0..127 through % 128, and their parity
 * chooses between branches. decodeString calls helper methods found by reflection, caching them in
 * ReflectionCache under fixed integer keys and getting their names from decodeName.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingTransluscentBinding {
  /**
   * Bytes that decodeName subtracts, one per output byte, after the first byte it produces.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  /**
   * decodeSeed and decodeOffset are a counter pair used only by decodeString, where each update
   * feeds the other modulo 128.
   */
  private static int decodeSeed;
  private static int decodeOffset;
  /**
   * stateSeed and stateOffset are the counter pair shared by getRoot, getRootLayout, inflate and
   * bind; each method reads one and writes the other.
   */
  private static int stateSeed;
  private static int stateOffset;
  /**
   * XORed with a fixed constant in decodeString to form the mask applied to every value the first
   * helper returns.
   */
  private static long decodeKey;

  /**
   * Returned by getRootLayout and getRoot; bind passes the same FrameLayout here and to content.
   */
  private final FrameLayout rootView;

  public final FrameLayout content;

  public final ProgressBar progressWheel;

  static {
    nameSeed = 77;
    decodeSeed = 0;
    decodeOffset = 1;
    stateSeed = 0;
    stateOffset = 1;
    decodeKey = 1078416862752743840L;
  }

  /**
   * Adds 41 to stateOffset and stores it in stateSeed, then returns through getRootLayout.
   * Example: stateOffset 1 gives 42, which is even, so the root is returned.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i1 = stateOffset + 41;
    stateSeed = i1 % 128;
    if (i1 % 2 != 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Private, so instances come only from bind, which has already checked that progressWheel
   * exists.
   */
  private DialogLoadingTransluscentBinding(FrameLayout rootLayout, FrameLayout content, ProgressBar progressWheel) {
      this.rootView = rootLayout;
      this.content = content;
      this.progressWheel = progressWheel;
  }

  /**
   * Steps the counters twice: stateSeed + 1 goes into stateOffset, then 9 more goes into
   * stateSeed. Example: stateSeed 42 gives 43 (odd, continue), then 52 (even), so rootView is
   * returned.
   */
  public final FrameLayout getRootLayout() {
      int i = 2 % 2;
      int i1 = stateSeed + 1;
      int i2 = i1 % 128;
      stateOffset = i2;
      if (i1 % 2 == 0) {
          throw null;
      }
      FrameLayout rootView = this.rootView;
      i2 += 9;
      stateSeed = i2 % 128;
      if (i2 % 2 != 0) {
          int i3 = 22 / 0;
      }
      return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned binding's root is not
   * attached to any view group.
   */
  public static DialogLoadingTransluscentBinding inflate(LayoutInflater inflater) {
    int i = 2 % 2;
    int i1 = stateOffset + 111;
    stateSeed = i1 % 128;
    int i2 = i1 % 2;
    DialogLoadingTransluscentBinding inflate = inflate(inflater, null, false);
    int i3 = stateOffset + 85;
    stateSeed = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  /**
   * The parity of stateOffset + 43 decides whether the inflater itself is asked to attach to
   * parent. When attachToParent is false, both paths return bind's result at once.
   */
  public static DialogLoadingTransluscentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i1 = stateOffset + 43;
    stateSeed = i1 % 128;
    View inflate;
    if (i1 % 2 != 0) {
      inflate = inflater.inflate(R.layout.dialog_loading_transluscent, parent, true);
      if (!attachToParent) {
        return bind(inflate);
      }
    } else {
      // Inflates detached; attaching, if requested, happens explicitly through addView below.
      inflate = inflater.inflate(R.layout.dialog_loading_transluscent, parent, false);
      if (!attachToParent) {
        return bind(inflate);
      }
    }
    // Reached only when attachToParent is true, so parent must be non-null here or addView throws
    // NullPointerException.
    parent.addView(inflate);
    int i2 = stateSeed + 119;
    stateOffset = i2 % 128;
    int i3 = i2 % 2;
    return bind(inflate);
  }

  // Decodes an obfuscated string from cArr with the given key; the result goes to objArr[0].
  private static void decodeString(int key, char[] cArr, Object[] objArr) {
    try {
      int i = 2 % 2;
      // state carries the key and the running index between this method and the reflective
      // helpers. Nothing in the loops changes state.index, so each pass ends only because the
      // second helper advances it.
      DecodeState state = new DecodeState();
      state.key = key;
      int length = cArr.length;
      long[] jArr = new long[length];
      state.index = 0;
      int i1 = decodeOffset + 115;
      decodeSeed = i1 % 128;
      int i2 = i1 % 2;
      // First pass: each char goes with state to the helper cached under -524510709, and its long
      // result is masked and stored at the index read before the helpers ran.
      while (state.index < cArr.length) {
        int index = state.index;
        char c = cArr[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          // On a cache miss, the holder class comes from ReflectionCache.loadClass, the method
          // name from decodeName, and the Method is cached so later characters skip the lookup.
          Object method = ReflectionCache.methods.get(-524510709);
          if (method == null) {
            int i3 = Color.argb(0, 0, 0, 0) + 4;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class holderClass = (Class) ReflectionCache.loadClass(i3,
                1440 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) Color.green(0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] nameOut = new Object[1];
            decodeName(b, b1, (byte) b1, nameOut);
            method = holderClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
            ReflectionCache.methods.put(-524510709, method);
          }
          // Static call with a null receiver; the boxed Long result is unboxed before the mask is
          // applied.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown to surface the original failure.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        jArr[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
        try {
          // Second helper, cached under -1484494165, takes state twice and moves the index
          // forward.
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-1484494165);
          if (method == null) {
            int i3 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float complexToFloat = TypedValue.complexToFloat(0);
            Class holderClass = (Class) ReflectionCache.loadClass(i3,
                1601 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] nameOut = new Object[1];
            decodeName(b, b1, (byte) (b1 - 1), nameOut);
            method = holderClass.getMethod((String) nameOut[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1484494165, method);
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
      // Second pass narrows each long to a char by keeping its low 16 bits, e.g. 0x10041 becomes
      // 0x0041.
      char[] cArr2 = new char[length];
      state.index = 0;
      while (state.index < cArr.length) {
        int i3 = decodeOffset + 57;
        decodeSeed = i3 % 128;
        Throwable e;
        l2: {
          // The parity of decodeOffset + 57 picks between two branches; each stores the char and
          // then advances state through the same cached helper.
          if (i3 % 2 != 0) {
            cArr2[state.index] = (char) (int) jArr[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                Class holderClass = (Class) ReflectionCache.loadClass(4
                    - KeyEvent.normalizeMetaState(0), Color.red(0) + 1600,
                    (char) KeyEvent.normalizeMetaState(0));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] nameOut = new Object[1];
                decodeName(b, b1, (byte) (b1 - 1), nameOut);
                method = holderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break l2;
            }
            int i4 = 55 / 0;
            continue;
          }
          cArr2[state.index] = (char) (int) jArr[state.index];
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-1484494165);
            if (method == null) {
              Class holderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                  "", 0) + 4, View.combineMeasuredStates(0, 0) + 1600,
                  (char) View.resolveSizeAndState(0, 0, 0));
              byte b = (byte) 0;
              byte b1 = (byte) (b + 1);
              Object[] nameOut = new Object[1];
              decodeName(b, b1, (byte) (b1 - 1), nameOut);
              method = holderClass.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            // continue skips the rethrow below, which is reached only after a helper has thrown.
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The result is returned through slot 0 of objArr, because the method returns void.
      objArr[0] = new String(cArr2);
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables from reflection leave this method without a throws
      // clause.
      throw sneakyThrow(undeclared);
    }
  }

  public static DialogLoadingTransluscentBinding bind(View rootView) {
    int i = 2 % 2;
    int i1 = stateSeed + 11;
    stateOffset = i1 % 128;
    // The parity of stateSeed + 11 picks the path; the normal path is below.
    if (i1 % 2 == 0) {
      FrameLayout frameLayout = (FrameLayout) rootView;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressWheel);
      throw null;
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;
    int id2 = R.id.progressWheel;
    // findChildViewById searches only below rootView, so the id must belong to a descendant of
    // this root.
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id2);
    if (progressBar != null) {
      // The same FrameLayout is passed as both rootView and content.
      DialogLoadingTransluscentBinding dialogLoadingTransluscentBinding = new DialogLoadingTransluscentBinding(frameLayout, frameLayout, progressBar);
      int i2 = stateOffset + 111;
      stateSeed = i2 % 128;
      int i3 = i2 % 2;
      return dialogLoadingTransluscentBinding;
    }
    // A missing child is reported by its resource entry name rather than its numeric id, to make
    // the message readable.
    String resourceName = rootView.getResources().getResourceName(id2);
    int key = 64692 - TextUtils.indexOf("", '0', 0);
    char[] cArr = {};
    Object[] objArr = new Object[1];
    decodeString(key, cArr, objArr);
    // The message is the decoded prefix followed by the resource name, thrown as
    // NullPointerException.
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  /**
   * Builds a String from a byte array of length 1 - 4 * i. The first byte is i1 * 2 + 100, each
   * later byte is the previous one minus the next nameBytes entry starting at 4 - b * 4, and bytes
   * become chars with a zero high byte. When i is 0, only the first byte is written, so nameBytes
   * is never read.
   */
  private static void decodeName(int i, int i1, byte b, Object[] objArr) {
    int i2 = 4 - b * 4;
    byte[] bArr = nameBytes;
    int i3 = i1 * 2 + 100;
    int i4 = i * 4;
    byte[] bArr2 = new byte[1 - i4];
    int i5 = 0 - i4;
    int i6 = -1;
    if (bArr == null) {
      i3 += -i2;
      i2++;
      i6 = -1;
    }
    while (true) {
      i6++;
      bArr2[i6] = (byte) i3;
      if (i6 == i5) {
        objArr[0] = new String(bArr2, 0);
        return;
      }
      i3 += -bArr[i2];
      i2++;
    }
  }

  /**
   * The cast to T is erased at runtime, so the original throwable is rethrown unchanged; the
   * RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
