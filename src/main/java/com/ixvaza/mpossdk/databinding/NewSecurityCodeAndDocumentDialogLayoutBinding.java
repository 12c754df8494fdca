/*
 * Holds the views of new_security_code_and_document_dialog_layout: a FrameLayout root with a send
 * button, an info text, two edit fields and a toolbar. inflate inflates without attaching, adds
 * the view to the parent when asked, then hands it to bind. bind looks up each child by id in a
 * fixed order and stops at the first one missing. On a miss, it throws NullPointerException whose
 * message is decryptString's text followed by that id's resource name. Public methods also advance
 * shared static counters modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.KeyStreamState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class NewSecurityCodeAndDocumentDialogLayoutBinding {
  /**
   * bind passes the same FrameLayout as mainFrame, so both fields refer to one object.
   */
  private final FrameLayout rootView;

  public final AppCompatButton buttonSend;

  public final AppCompatTextView documentInfo;

  public final AppCompatEditText editTextHolderCVV;

  public final AppCompatEditText editTextHolderDocument;

  /**
   * This is the root FrameLayout itself, not a child found by id.
   */
  public final FrameLayout mainFrame;

  public final Toolbar toolbar;

  /**
   * Private, so only bind constructs it, after all five child lookups have succeeded.
   */
  private NewSecurityCodeAndDocumentDialogLayoutBinding(FrameLayout rootView,
      AppCompatButton buttonSend, AppCompatTextView documentInfo,
      AppCompatEditText editTextHolderCVV, AppCompatEditText editTextHolderDocument,
      FrameLayout mainFrame, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.documentInfo = documentInfo;
    this.editTextHolderCVV = editTextHolderCVV;
    this.editTextHolderDocument = editTextHolderDocument;
    this.mainFrame = mainFrame;
    this.toolbar = toolbar;
  }

  /**
   * The counter arithmetic does not change the value returned, which is this.rootView.
   */
  public final FrameLayout getRootView() {
    int i = 2 % 2;
    int i2 = stateIndex;
    int i3 = i2 + 9;
    guardIndex = i3 % 128;
    FrameLayout frameLayout;
    if (i3 % 2 != 0) {
      frameLayout = this.rootView;
      int i4 = 29 / 0;
    } else {
      frameLayout = this.rootView;
    }
    i2 += 15;
    guardIndex = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return frameLayout;
  }

  /**
   * Delegates to getRootView, returning the root typed as View.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i2 = guardIndex + 7;
    stateIndex = i2 % 128;
    if (i2 % 2 == 0) {
      getRootView();
      ((Object) null).hashCode();
      throw null;
    }
    return getRootView();
  }

  public static NewSecurityCodeAndDocumentDialogLayoutBinding inflate(
      LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = guardIndex + 123;
    stateIndex = i2 % 128;
    // Passes a null parent, so the view is inflated without layout params from a parent.
    NewSecurityCodeAndDocumentDialogLayoutBinding newSecurityCodeAndDocumentDialogLayoutBinding = inflate(inflater, (ViewGroup) null, i2 % 2 == 0);
    int i3 = stateIndex + 75;
    guardIndex = i3 % 128;
    int i4 = i3 % 2;
    return newSecurityCodeAndDocumentDialogLayoutBinding;
  }

  public static NewSecurityCodeAndDocumentDialogLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = guardIndex + 47;
    stateIndex = i2 % 128;
    int i3 = i2 % 2;
    // attachToRoot is false here, so the view is added below by addView only when attachToParent
    // is true. A non-null parent still supplies layout params.
    View inflate = inflater.inflate(R.layout.new_security_code_and_document_dialog_layout, parent, false);
    if (attachToParent) {
      int i4 = stateIndex + 97;
      guardIndex = i4 % 128;
      int i5 = i4 % 2;
      parent.addView(inflate);
      int i6 = stateIndex + 109;
      guardIndex = i6 % 128;
      int i7 = i6 % 2;
    }
    // bind runs whether or not the view was attached.
    return bind(inflate);
  }

  public static NewSecurityCodeAndDocumentDialogLayoutBinding bind(View rootView) {
    int i = 2 % 2;
    // i2 is reassigned before each lookup so the failure path reports the id that failed. Example:
    // if buttonSend and documentInfo are found but editTextHolderCVV is not, i2 holds
    // R.id.editTextHolderCVV at the throw.
    int i2 = R.id.buttonSend;
    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, i2);
    if (appCompatButton != null) {
      int i3 = stateIndex + 93;
      guardIndex = i3 % 128;
      int i4 = i3 % 2;
      i2 = R.id.documentInfo;
      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i2);
      if (appCompatTextView != null) {
        i2 = R.id.editTextHolderCVV;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, i2);
        if (appCompatEditText != null) {
          int i5 = guardIndex + 71;
          stateIndex = i5 % 128;
          int i6 = i5 % 2;
          i2 = R.id.editTextHolderDocument;
          AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(rootView, i2);
          if (appCompatEditText2 != null) {
            // The root is cast before the toolbar lookup, so a root of another type fails with
            // ClassCastException instead of the missing-view exception.
            FrameLayout frameLayout = (FrameLayout) rootView;
            i2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i2);
            if (toolbar != null) {
              // frameLayout fills both the rootView and mainFrame parameters.
              return new NewSecurityCodeAndDocumentDialogLayoutBinding(frameLayout, appCompatButton, appCompatTextView, appCompatEditText, appCompatEditText2, frameLayout, toolbar);
            }
          }
        }
      }
    }
    // Reached after the first lookup that returns null.
    String resourceName = rootView.getResources().getResourceName(i2);
    // getMinimumFlingVelocity() >> 16 is 0 for any velocity under 65536, which makes keyChar
    // 52410.
    char keyChar = (char) (52410 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
    char[] cArr = new char[0];
    char[] cArr2 = new char[0];
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    // currentThreadTimeMillis is a count of milliseconds and is never below -1, so the comparison
    // yields 1 and i7 is 595181487.
    int i7 = 595181488 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1));
    char[] cArr3 = new char[0];
    Object[] objArr = new Object[1];
    decryptString(keyChar, cArr, cArr2, i7, cArr3, objArr);
    throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
  }

  /**
   * Decodes an obfuscated string and stores the result in output[0].
   */
  private static void decryptString(char key1, char[] input, char[] key1half, int shift, char[] source, Object[] output) {
    // Copies input and key1half, folds key1 into the first copy and shift into the second, then
    // produces one char per source element. For each, cached reflective calls on state pick two
    // positions and update both key tables. The new key char is then XORed with the source char
    // and the static masks. output[0] gets the joined chars.
    try {
      int i = 2 % 2;
      KeyStreamState state = new KeyStreamState();
      int length = input.length;
      char[] cArr = new char[length];
      int length2 = key1half.length;
      char[] cArr2 = new char[length2];
      // Working on copies leaves the caller's arrays unchanged while the loop writes into cArr and
      // cArr2.
      System.arraycopy(input, 0, cArr, 0, length);
      System.arraycopy(key1half, 0, cArr2, 0, length2);
      cArr[0] ^= key1;
      cArr2[2] += (char) shift;
      int length3 = source.length;
      char[] cArr3 = new char[length3];
      state.index = 0;
      while (state.index < length3) {
        int i3 = nextIndex + 43;
        rotatingIndex = i3 % 128;
        int i4 = i3 % 2;
        Throwable th;
        // Each try stores its throwable in th and breaks out of this labelled block, skipping the
        // rest of the iteration. Only a clean pass reaches continue; falling out of the block
        // always means an error to unwrap.
        failure: {
          int intValue;
          int intValue2;
          try {
            Object[] objArr = {state};
            // Each Method is resolved once per key in ReflectionCache.methods and reused by later
            // iterations and calls.
            Object obj = ReflectionCache.methods.get(1264827685);
            if (obj == null) {
              int i5 = 14 - Drawable.resolveOpacity(0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              long uptimeMillis = SystemClock.uptimeMillis();
              Class cls = (Class) ReflectionCache.loadClass(i5,
                  (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 971,
                  (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
              byte b = (byte) 0;
              byte b2 = b;
              Object[] objArr2 = new Object[1];
              decodeLookupName(b, b2, b2, objArr2);
              obj = cls.getMethod((String) objArr2[0], Object.class);
              ReflectionCache.methods.put(1264827685, obj);
            }
            // intValue picks the cArr2 entry read below, while intValue2 picks the slot written in
            // both cArr and cArr2.
            intValue = (Integer) ((Method) obj).invoke(null, objArr);
            Object[] objArr3 = {state};
            Object obj2 = ReflectionCache.methods.get(1116259111);
            if (obj2 == null) {
              Class cls = (Class) ReflectionCache.loadClass(39
                  - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                  524 - KeyEvent.keyCodeFromString(""), (char) View.MeasureSpec.getSize(0));
              byte b = (byte) 0;
              byte b2 = (byte) (b + 1);
              Object[] objArr2 = new Object[1];
              decodeLookupName(b, b2, (byte) (b2 - 1), objArr2);
              obj2 = cls.getMethod((String) objArr2[0], Object.class);
              ReflectionCache.methods.put(1116259111, obj2);
            }
            intValue2 = (Integer) ((Method) obj2).invoke(null, objArr3);
          } catch (Throwable th2) {
            th = th2;
            break failure;
          }
          // cArr is indexed by state.index % 4; for example, state.index 6 reads cArr[2].
          int i6 = cArr[state.index % 4] * 32718;
          char c = cArr2[intValue];
          try {
            Object[] objArr4 = new Object[3];
            objArr4[2] = (int) c;
            objArr4[1] = i6;
            objArr4[0] = state;
            Object obj3 = ReflectionCache.methods.get(-1432081152);
            if (obj3 == null) {
              Class cls = (Class) ReflectionCache.loadClass(23
                  - Color.argb(0, 0, 0, 0), 307 - (android.os.Process.myPid() >> 22),
                  (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
              byte b = (byte) 0;
              byte b2 = (byte) (b + 2);
              Object[] objArr5 = new Object[1];
              decodeLookupName(b, b2, (byte) (b2 - 2), objArr5);
              obj3 = cls.getMethod((String) objArr5[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1432081152, obj3);
            }
            ((Method) obj3).invoke(null, objArr4);
          } catch (Throwable th2) {
            th = th2;
            break failure;
          }
          int i7 = cArr[intValue2] * 32718;
          char c2 = cArr2[intValue];
          char charValue;
          try {
            Object[] objArr6 = new Object[2];
            objArr6[1] = (int) c2;
            objArr6[0] = i7;
            Object obj4 = ReflectionCache.methods.get(350408302);
            if (obj4 == null) {
              obj4 = ((Class) ReflectionCache.loadClass(33
                  - (ViewConfiguration.getFadingEdgeLength() >> 16),
                  131 - TextUtils.indexOf("", "", 0),
                  (char) (18515 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methods.put(350408302, obj4);
            }
            charValue = (Character) ((Method) obj4).invoke(null, objArr6);
          } catch (Throwable th2) {
            th = th2;
            break failure;
          }
          // Writing back into cArr2 and cArr makes each output char depend on all earlier
          // iterations.
          cArr2[intValue2] = charValue;
          cArr[intValue2] = (char) state.keyChar;
          int i8 = state.index;
          char c3 = source[state.index];
          // The XOR of the key char, the source char and the three values derived from secretKey,
          // seedValue and saltChar is truncated to 16 bits by the char cast.
          cArr3[i8] = (char) (int) (cArr[intValue2] ^ c3
              ^ (secretKey ^ 0x71dff9d7ba2e5981L)
              ^ (int) (seedValue ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (saltChar ^ 0x71dff9d7ba2e5981L));
          // The only increment of state.index. A failed call leaves through th instead, so the
          // loop never repeats an index.
          state.index++;
          continue;
        }
        // Unwraps the InvocationTargetException from Method.invoke so the target's own exception
        // propagates.
        Throwable cause = th.getCause();
        if (cause != null) {
          throw cause;
        }
        throw th;
      }
      // One char per source element, so the result has source.length chars.
      String decoded = new String(cArr3);
      int i10 = nextIndex + 121;
      rotatingIndex = i10 % 128;
      int i11 = i10 % 2;
      output[0] = decoded;
    } catch (Throwable th3) {
      // rethrow lets checked throwables escape a method that declares none.
      throw rethrow(th3);
    }
  }

  /**
   * Builds a method name for reflective lookup and stores it in out[0].
   */
  private static void decodeLookupName(short start, int end, byte increment, Object[] out) {
    // Every call site passes start 0, so i4 and last are 0 and bArr2 has one slot. The loop stores
    // one byte and returns before indexing bArr, so the single char depends only on end, which
    // differs at each call site.
    int i = 3 - increment * 4;
    int i4 = start * 2;
    byte[] bArr = emptyBytes;
    int i2 = end * 3 + 110;
    byte[] bArr2 = new byte[1 - i4];
    int last = 0 - i4;
    int i3 = 0;
    if (bArr == null) {
      i2 = i + last;
    }
    for (; ; ) {
      i++;
      bArr2[i3] = (byte) i2;
      if (i3 == last) {
        // The String(byte[], int) constructor turns each byte into a char with high byte 0.
        out[0] = new String(bArr2, 0);
        return;
      }
      i3++;
      i2 += bArr[i];
    }
  }

  /**
   * The erased cast to T rethrows thrown unchanged, and the RuntimeException return type lets
   * callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // These fields have no initialisers of their own, so this block sets all their starting
    // values, including the masks used in decryptString.
    keyMask = 119;
    rotatingIndex = 0;
    nextIndex = 1;
    guardIndex = 0;
    stateIndex = 1;
    secretKey = 8205551751029217665L;
    seedValue = 2010711860;
    saltChar = '\u5981';
  }

  private static final byte[] emptyBytes = {};

  private static final int keyMask;
  private static int rotatingIndex;
  private static int nextIndex;
  private static int guardIndex;
  private static int stateIndex;
  private static long secretKey;
  /**
   * seedValue and saltChar are read only in decryptString's XOR of each output char.
   */
  private static int seedValue;
  private static char saltChar;

}
