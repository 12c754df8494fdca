/*
 * Binds the views of a login layout to final fields: email and password fields with their input
 * layouts, a login button, several text views, a toolbar, a barrier and a nested logos binding.
 * The inflate overloads inflate the layout unattached, optionally add it to a parent, and pass the
 * root to bind. bind looks up each id in a fixed order under the root and builds the object only
 * when every lookup succeeds. Otherwise it throws a NullPointerException whose message is text
 * produced by decodeText followed by the resource name of the first id that was not found.
 * decodeText builds that text one character at a time through methods found by reflection, whose
 * names come from decodeMethodName; the static counters are stepped on most calls.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.ReportFragment;
import support.ReflectionCache;

public final class MaterialLoginWoRegisterBinding {
  /**
   * Read by decodeMethodName only when lengthFactor is nonzero; each byte read is subtracted from
   * a running value.
   */
  private static final byte[] encodedBytes = {};

  /**
   * Used only in decodeText, where 70 & 0xb is 2, giving the seed for the third method name.
   */
  private static final int encodedLength = 70;

  /**
   * Counter pair stepped only inside decodeText; each update stores a sum modulo 128, so the value
   * stays in 0..127.
   */
  private static int scratchState = 0;

  private static int scratchBase = 1;

  /**
   * Counter pair stepped by getRoot, getRootFrame, inflate and bind, each as (other + constant) %
   * 128, so both stay in 0..127.
   */
  private static int stateIndex = 0;

  private static int lastState = 1;

  /**
   * Source characters for decodeText, read at offset + i for each output position i.
   */
  private static char[] encodedChars = new char[]{};

  /**
   * Passed unchanged as the third argument to the four-argument method for every character
   * decodeText produces.
   */
  private static long textKey = 8792196708374621385L;

  /**
   * Same object as mainFrame, because bind passes the cast root view for both parameters.
   */
  private final FrameLayout rootView;

  public final Barrier barrier;

  public final AppCompatButton buttonLogin;

  public final TextInputEditText editTextEmail;

  public final TextInputEditText editTextPassword;

  public final TextInputLayout etEmailLayout;

  public final TextInputLayout etPasswordLayout;

  /**
   * Nested binding built by LoginImageLogosBinding.bind from the view with id login_image_logos.
   */
  public final LoginImageLogosBinding loginImageLogos;

  public final FrameLayout mainFrame;

  public final AppCompatTextView textForgotPassword;

  public final AppCompatTextView textTermsAndConditions;

  public final AppCompatTextView textViewVersion;

  public final Toolbar toolbar;

  public final AppCompatTextView welcomeLogin;

  /**
   * Returns the same object as getRootFrame, widened to View; getRootFrame also steps the
   * counters.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i2 = stateIndex + 121;
    lastState = i2 % 128;
    if (i2 % 2 == 0) {
      getRootFrame();
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    return getRootFrame();
  }

  /**
   * Called only from bind, which has already checked every argument for null, so nothing is
   * checked again here.
   */
  private MaterialLoginWoRegisterBinding(final FrameLayout rootView,
      final Barrier barrier, final AppCompatButton buttonLogin,
      final TextInputEditText editTextEmail, final TextInputEditText editTextPassword,
      final TextInputLayout etEmailLayout, final TextInputLayout etPasswordLayout,
      final LoginImageLogosBinding loginImageLogos, final FrameLayout mainFrame,
      final AppCompatTextView textForgotPassword,
      final AppCompatTextView textTermsAndConditions,
      final AppCompatTextView textViewVersion, final Toolbar toolbar,
      final AppCompatTextView welcomeLogin) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonLogin = buttonLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.etEmailLayout = etEmailLayout;
    this.etPasswordLayout = etPasswordLayout;
    this.loginImageLogos = loginImageLogos;
    this.mainFrame = mainFrame;
    this.textForgotPassword = textForgotPassword;
    this.textTermsAndConditions = textTermsAndConditions;
    this.textViewVersion = textViewVersion;
    this.toolbar = toolbar;
    this.welcomeLogin = welcomeLogin;
  }

  // Decodes a string from encodedChars through reflectively resolved helper methods.
  private static void decodeText(int offset, int length, char key, Object[] out) {
    try {
      int i = 2 % 2;
      // The loop index of both passes is this object's CipherOutputStream field, reset to 0 before
      // each pass. It is never incremented here, so each loop ends only when the two-argument call
      // changes it or something throws.
      ReportFragment fragment = new ReportFragment();
      long[] values = new long[length];
      fragment.CipherOutputStream = 0;
      int i2 = scratchBase + 85;
      scratchState = i2 % 128;
      int i3 = i2 % 2;
      Throwable error;
      while (true) {
        if (fragment.CipherOutputStream >= length) {
          char[] chars = new char[length];
          fragment.CipherOutputStream = 0;
          while (true) {
            if (fragment.CipherOutputStream >= length) {
              String text = new String(chars);
              int i4 = scratchBase + 9;
              scratchState = i4 % 128;
              int i5 = i4 % 2;
              out[0] = text;
              return;
            }
            int i4 = scratchBase + 33;
            scratchState = i4 % 128;
            int i5 = i4 % 2;
            chars[fragment.CipherOutputStream] = (char) (int) values[fragment.CipherOutputStream];
            try {
              Object[] args = {fragment, fragment};
              // On a cache miss the class comes from ReflectionCache.resolveClass, with arguments
              // built from signs or shifts of system values, and the method name from
              // decodeMethodName. The Method is then stored under the same int key, so later calls
              // skip the lookup.
              Object method = ReflectionCache.cache.get(-688781509);
              if (method == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // For example, a positive uptimeMillis has sign 1, so the first argument is 1 + 16
                // = 17.
                Class type = (Class) ReflectionCache.resolveClass((uptimeMillis < 0L
                    ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                    935 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte b = (byte) 0;
                byte b2 = (byte) b;
                Object[] name = new Object[1];
                decodeMethodName(b, b2, (byte) b2, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          // Reached only after the inner loop caught an exception, so error is always set when
          // control leaves the outer loop.
          break;
        }
        // The index is taken before the index-moving call, so the result lands at the position
        // that was read.
        int index = fragment.CipherOutputStream;
        char encoded = encodedChars[offset + fragment.CipherOutputStream];
        long mixed;
        try {
          Object[] args = {(int) encoded};
          Object method = ReflectionCache.cache.get(-1345157123);
          if (method == null) {
            int classId = TextUtils.indexOf("", '0') + 55;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class type = (Class) ReflectionCache.resolveClass(classId,
                1048 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            byte b = (byte) 1;
            byte b2 = (byte) (b - 1);
            Object[] name = new Object[1];
            decodeMethodName(b, b2, (byte) b2, name);
            method = type.getMethod((String) name[0], int.class);
            ReflectionCache.cache.put(-1345157123, method);
          }
          mixed = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        long position = fragment.CipherOutputStream;
        long keyValue = textKey;
        long decoded;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = position;
          args[0] = mixed;
          Object method = ReflectionCache.cache.get(755399885);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class type = (Class) ReflectionCache.resolveClass(5
                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1620,
                (char) (-1 - android.os.Process.getGidForName("")));
            // 70 & 0xb is 2 and b2 is 0, so lengthFactor is 0 and the name has a single byte.
            byte b = (byte) (encodedLength & 0xb);
            byte b2 = (byte) (b - 2);
            Object[] name = new Object[1];
            decodeMethodName(b, b2, (byte) b2, name);
            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
            ReflectionCache.cache.put(755399885, method);
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break;
        }
        // Stored as a long and narrowed to char only in the second pass.
        values[index] = decoded;
        try {
          Object[] args = {fragment, fragment};
          Object method = ReflectionCache.cache.get(-688781509);
          if (method == null) {
            Class type = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                + 18, 935 - TextUtils.indexOf("", "", 0), (char) View.resolveSize(0, 0));
            byte b = (byte) 0;
            byte b2 = (byte) b;
            Object[] name = new Object[1];
            decodeMethodName(b, b2, (byte) b2, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.cache.put(-688781509, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable thrown) {
          error = thrown;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is rethrown when present, otherwise the reflection error itself.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Goes through rethrow so checked exceptions leave this method without being declared.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the root passed in by bind; it also steps stateIndex and lastState.
   */
  public final FrameLayout getRootFrame() {
    int i = 2 % 2;
    int i2 = stateIndex + 9;
    int i3 = lastState = i2 % 128;
    int i4 = i2 % 2;
    FrameLayout root = this.rootView;
    int i5 = i3 + 11;
    stateIndex = i5 % 128;
    if (i5 % 2 != 0) {
      throw null;
    }
    return root;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root has no parent.
   */
  public static MaterialLoginWoRegisterBinding inflate(final LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = stateIndex + 47;
    lastState = i2 % 128;
    int i3 = i2 % 2;
    MaterialLoginWoRegisterBinding binding = inflate(inflater, null, false);
    int i4 = lastState + 29;
    stateIndex = i4 % 128;
    if (i4 % 2 != 0) {
      int i5 = 80 / 0;
    }
    return binding;
  }

  public static MaterialLoginWoRegisterBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    int i = 2 % 2;
    int i2 = lastState + 123;
    stateIndex = i2 % 128;
    int i3 = i2 % 2;
    // Inflated with attach false so the view is returned as is; when attachToParent is true,
    // parent is then added to explicitly and must not be null.
    View root = inflater.inflate(R.layout.material_login_wo_register, parent, false);
    if (attachToParent) {
      int i4 = stateIndex + 25;
      lastState = i4 % 128;
      if (i4 % 2 == 0) {
        parent.addView(root);
        int i5 = 9 / 0;
      } else {
        parent.addView(root);
      }
    }
    // Every path, attached or not, ends in bind, which checks all child views.
    MaterialLoginWoRegisterBinding binding = bind(root);
    int i6 = lastState + 125;
    stateIndex = i6 % 128;
    int i7 = i6 % 2;
    return binding;
  }

  /**
   * Looks up each child id under rootView in a fixed order and returns a binding only if all are
   * found. A root that is not a FrameLayout makes the cast throw ClassCastException.
   */
  public static MaterialLoginWoRegisterBinding bind(final View rootView) {
    int i = 2 % 2;
    int i2 = stateIndex + 121;
    lastState = i2 % 128;
    if (i2 % 2 == 0) {
      Barrier barrier = (Barrier) DERTaggedObject.HB_(rootView, R.id.barrier);
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    // Holds the id of the view being looked up, reported when it is missing.
    int missingId = R.id.barrier;
    Barrier barrier = (Barrier) DERTaggedObject.HB_(rootView, missingId);
    // Each nested check falls through to the error code below when its lookup returns null,
    // leaving missingId set to that id.
    if (barrier != null) {
      missingId = R.id.buttonLogin;
      AppCompatButton buttonLogin = (AppCompatButton) DERTaggedObject.HB_(rootView, missingId);
      if (buttonLogin != null) {
        missingId = R.id.editTextEmail;
        TextInputEditText editTextEmail = (TextInputEditText) DERTaggedObject.HB_(rootView, missingId);
        if (editTextEmail != null) {
          int i3 = lastState + 117;
          stateIndex = i3 % 128;
          int i4 = i3 % 2;
          missingId = R.id.editTextPassword;
          TextInputEditText editTextPassword = (TextInputEditText) DERTaggedObject.HB_(rootView, missingId);
          if (editTextPassword != null) {
            missingId = R.id.etEmailLayout;
            TextInputLayout etEmailLayout = (TextInputLayout) DERTaggedObject.HB_(rootView, missingId);
            if (etEmailLayout != null) {
              missingId = R.id.etPasswordLayout;
              TextInputLayout etPasswordLayout = (TextInputLayout) DERTaggedObject.HB_(rootView, missingId);
              if (etPasswordLayout != null) {
                missingId = R.id.login_image_logos;
                View loginImageLogosView = DERTaggedObject.HB_(rootView, missingId);
                if (loginImageLogosView != null) {
                  // The nested binding runs its own checks on the included view and may throw
                  // before the remaining lookups run.
                  LoginImageLogosBinding loginImageLogos = LoginImageLogosBinding.bind(loginImageLogosView);
                  // The root is used as mainFrame without a lookup, so no id is checked for it.
                  FrameLayout mainFrame = (FrameLayout) rootView;
                  missingId = R.id.textForgotPassword;
                  AppCompatTextView textForgotPassword = (AppCompatTextView) DERTaggedObject.HB_(rootView, missingId);
                  if (textForgotPassword != null) {
                    int i5 = stateIndex + 41;
                    lastState = i5 % 128;
                    int i6 = i5 % 2;
                    missingId = R.id.textTermsAndConditions;
                    AppCompatTextView textTermsAndConditions = (AppCompatTextView) DERTaggedObject.HB_(rootView, missingId);
                    if (textTermsAndConditions != null) {
                      int i7 = lastState + 1;
                      stateIndex = i7 % 128;
                      if (i7 % 2 != 0) {
                        AppCompatTextView textViewVersion = (AppCompatTextView) DERTaggedObject.HB_(rootView,
                            R.id.textViewVersion);
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                      }
                      missingId = R.id.textViewVersion;
                      AppCompatTextView textViewVersion = (AppCompatTextView) DERTaggedObject.HB_(rootView, missingId);
                      if (textViewVersion != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) DERTaggedObject.HB_(rootView, missingId);
                        if (toolbar != null) {
                          missingId = R.id.welcome_login;
                          AppCompatTextView welcomeLogin = (AppCompatTextView) DERTaggedObject.HB_(rootView, missingId);
                          if (welcomeLogin != null) {
                            return new MaterialLoginWoRegisterBinding(mainFrame, barrier, buttonLogin,
                                editTextEmail, editTextPassword, etEmailLayout, etPasswordLayout,
                                loginImageLogos, mainFrame, textForgotPassword, textTermsAndConditions,
                                textViewVersion, toolbar, welcomeLogin);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName turns the id into its full
    // resource name for the message.
    String resourceName = rootView.getResources().getResourceName(missingId);
    // Packed position 0 gives group 0, so decoding starts at the first element of encodedChars.
    int offset = ExpandableListView.getPackedPositionGroup(0L);
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    // For example, a positive CPU time has sign 1, so length is 32 - 1 = 31.
    int length = 32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
    Object[] message = new Object[1];
    decodeText(offset, length, key, message);
    // The decoded text is the message prefix; the resource name of the missing view is appended to
    // it.
    String text = ((String) message[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Decodes a reflective method name from encodedBytes.
  private static void decodeMethodName(byte seed, byte lengthFactor, int offsetFactor, Object[] out) {
    int value = seed + 66;
    int count = lengthFactor * 4;
    byte[] source = encodedBytes;
    int index = 4 - offsetFactor * 3;
    byte[] result = new byte[1 - count];
    int last = 0 - count;
    int position;
    if (source == null) {
      value = -value + last;
      index++;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      result[position] = (byte) value;
      if (position == last) {
        // The two-argument String constructor takes each char's high byte from the second
        // argument, here 0, and its low byte from the array byte.
        out[0] = new String(result, 0);
        return;
      }
      position++;
      value = -source[index] + value;
      index++;
    }
  }

  /**
   * The unchecked cast to T lets the compiler treat any Throwable as unchecked; the method always
   * throws and never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
