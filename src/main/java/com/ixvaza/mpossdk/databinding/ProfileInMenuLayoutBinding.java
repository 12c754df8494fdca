/*
 * Binds the views of the profile_in_menu_layout resource to typed fields. The inflate overloads
 * inflate the layout, add it to a parent when asked, and hand the root to bind. bind looks up each
 * child by id and passes them to the private constructor, so callers read the views through public
 * final fields. Five children must be present and two may be absent. When a required child is
 * missing, bind builds the start of the error message through decryptString, which resolves its
 * per-character steps reflectively and gets their names from decodeName, and then throws a
 * NullPointerException naming the missing id.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Final, and created only through bind, so each instance's fields come from one lookup pass over
 * one inflated hierarchy.
 */
public final class ProfileInMenuLayoutBinding {
  /**
   * Builds a string from the encoded byte table into {@code result[0]}.
   */
  private static void decodeName(short length, int offset, short seed, Object[] result) {
    // pool is the shared byte table; after the first byte, each output byte adds the next pool
    // entry to a running value.
    byte[] pool = encodedBytes;
    // Holds two bytes per unit of length plus one; with length 0 the array has one byte, so the
    // loop writes only the start value and never reads the pool.
    byte[] dst = new byte[length * 2 + 1];
    // read starts at offset + 4 and is pre-incremented, so the first pool entry read is at offset
    // + 5; for offset -1 that is index 4.
    int read = offset + 4, pos = 0, specialChar = 116 - seed * 3;
    if (pool == null) {
      specialChar += dst.length;
    }
    while (true) {
      // The running value is kept as an int and only truncated to a byte when stored, so sums past
      // 127 wrap in the output but not in the running value.
      dst[pos++] = (byte) (specialChar);
      if (pos == dst.length) {
        break;
      }
      specialChar += pool[++read];
    }
    // The hibyte constructor sets each char's high byte to 0, so every char of the result lies in
    // 0 to 255.
    result[0] = new String(dst, 0);
  }

  /**
   * Decrypts {@code data} into {@code result[0]}; the keystream steps run through
   * reflectively resolved methods that are cached by id.
   */
  private static void decryptString(char va, char[] key, char[] resetA, int resetKey,
      char[] data, Object[] result) {
    // Needs key to have at least one char and resetA at least three, because A[0] and B[2] are
    // written before the loop.
    try {
      int m = 2 % 2;
      // state carries the loop index and the current char, and it is passed to the reflective
      // steps so that they read and update the same values the loop uses.
      CipherState state = new CipherState();
      // Working copies leave the caller's key arrays unchanged while A and B are rewritten on each
      // pass.
      int keyLength = key.length;
      char[] A = new char[keyLength];
      int resetLength = resetA.length;
      char[] B = new char[resetLength];
      System.arraycopy(key, 0, A, 0, keyLength);
      System.arraycopy(resetA, 0, B, 0, resetLength);
      // va is mixed into the first key char and resetKey is added to B[2]; the char arithmetic
      // wraps to 16 bits.
      A[0] ^= va;
      B[2] += (char) resetKey;
      int dataLength = data.length;
      char[] d = new char[dataLength];
      state.index = 0;
      // Produces one output char for each input char, with state.index as the shared position.
      while (state.index < dataLength) {
        int step = counterA + 87;
        counterB = step % 128;
        int m1 = step % 2;
        int first;
        int second;
        char mixed;
        try {
          Object[] args = {state};
          // Each step's Method is cached under a fixed id, so the class load and name lookup run
          // only on the first miss.
          Object method = ReflectionCache.methodCache.get(1264827685);
          if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass(14 - TextUtils.getCapsMode("", 0, 0),
                971 - TextUtils.getCapsMode("", 0, 0),
                (char) ExpandableListView.getPackedPositionGroup(0L));
            byte zero = (byte) 0;
            byte negated = (byte) -encodedBytes[1];
            Object[] name = new Object[1];
            decodeName(zero, (byte) (zero - 1), negated, name);
            // Resolves a public method that takes one Object, which receives the state.
            method = owner.getMethod((String) name[0], Object.class);
            ReflectionCache.methodCache.put(1264827685, method);
          }
          // The method is invoked with a null receiver, so it must be static; its Integer result
          // is later used as an index into B.
          first = (Integer) ((Method) method).invoke(null, args);

          Object[] args2 = {state};
          Object method2 = ReflectionCache.methodCache.get(1116259111);
          if (method2 == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class owner = (Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1
                : zoomControlsTimeout == 0L ? 0 : 1) + 38,
                524 - TextUtils.getOffsetBefore("", 0),
                (char) (ViewConfiguration.getTouchSlop() >> 8));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] name = new Object[1];
            decodeName(zero, minusOne, (byte) -minusOne, name);
            method2 = owner.getMethod((String) name[0], Object.class);
            ReflectionCache.methodCache.put(1116259111, method2);
          }
          second = (Integer) ((Method) method2).invoke(null, args2);

          // state.index % 4 cycles through the first four chars of A, so A needs at least four
          // entries once data is longer than one char.
          int product = A[state.index % 4] * 32718;
          char resetChar = B[first];
          Object[] args3 = new Object[3];
          args3[2] = (int) resetChar;
          args3[1] = product;
          args3[0] = state;
          Object method3 = ReflectionCache.methodCache.get(-1432081152);
          if (method3 == null) {
            Class owner = (Class) ReflectionCache.loadClass(23 - Color.argb(0, 0, 0, 0),
                306 - TextUtils.indexOf("", '0', 0, 0),
                (char) (ViewConfiguration.getLongPressTimeout() >> 16));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] name = new Object[1];
            decodeName(zero, minusOne, (byte) (minusOne + 1), name);
            // This step takes the state plus two ints, and its return value is ignored, so it acts
            // only through the state.
            method3 = owner.getMethod((String) name[0], Object.class, int.class, int.class);
            ReflectionCache.methodCache.put(-1432081152, method3);
          }
          ((Method) method3).invoke(null, args3);

          int product2 = A[second] * 32718;
          char resetChar2 = B[first];
          Object[] args4 = new Object[2];
          args4[1] = (int) resetChar2;
          args4[0] = product2;
          Object method4 = ReflectionCache.methodCache.get(350408302);
          if (method4 == null) {
            method4 = ((Class) ReflectionCache.loadClass(33 - View.MeasureSpec.getSize(0),
                131 - View.resolveSizeAndState(0, 0, 0),
                (char) (18515 - TextUtils.indexOf("", "", 0, 0))))
                .getMethod("", int.class, int.class);
            ReflectionCache.methodCache.put(350408302, method4);
          }
          mixed = (Character) ((Method) method4).invoke(null, args4);
        } catch (Throwable t) {
          // Method.invoke wraps a step's own exception in InvocationTargetException; rethrowing
          // the cause surfaces the original exception instead of the wrapper.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        // Feeds the step's results back in: B gets the mixed char and A gets state.current as the
        // steps left it, so later chars depend on earlier ones.
        B[second] = mixed;
        A[second] = state.current;
        // XORs the input char with A[second] and with three key fields, each first XORed with the
        // same 64-bit mask; the char casts keep only the low 16 bits.
        d[state.index] = (char) (int) (A[second] ^ data[state.index] ^ (keyLong ^ 0x71DFF9D7BA2E5981L)
            ^ (int) (keyInt ^ 0x71DFF9D7BA2E5981L) ^ (char) (int) (keyChar ^ 0x71DFF9D7BA2E5981L));
        state.index++;
      }
      String decrypted = new String(d);
      int step = counterA + 77;
      counterB = step % 128;
      if (step % 2 == 0) {
        int errs = 79 / 0;
        result[0] = decrypted;
        return;
      }
      result[0] = decrypted;
    } catch (Throwable t) {
      // Passes any failure on unchanged, checked exceptions included, without a throws clause.
      throw rethrowUnchecked(t);
    }
  }

  /**
   * T is inferred as an unchecked type at the call site, so a checked exception passes through
   * without being declared; the return type lets callers write throw so the compiler treats the
   * path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Byte pool that decodeName reads from.
   */
  private static final byte[] encodedBytes = {};
  private static final int encodedSeed = 124;
  private static int counterA = 0;
  private static int counterB = 1;
  private static int indexA = 0;
  private static int indexB = 1;
  /**
   * These three values are each XORed with the same mask before being combined into every output
   * char in decryptString.
   */
  private static long keyLong = -6189775585442333745L;
  private static int keyInt = -1171367551;
  private static char keyChar = '\u5981';

  /**
   * Root of the inflated hierarchy; bind passes the same ConstraintLayout here and as
   * profileLayout.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  @androidx.annotation.NonNull
  public final View getRoot() {
    int m = 2 % 2;
    int i = indexB + 79;
    indexA = i % 128;
    int m1 = i % 2;
    androidx.constraintlayout.widget.ConstraintLayout obj = getRootLayout();
    int v1 = indexA + 17;
    indexB = v1 % 128;
    int m2 = v1 % 2;
    return obj;
  }

  /**
   * Returns the stored root without any lookup.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    int m = 2 % 2;
    int v0 = indexB + 71;
    indexA = v0 % 128;
    int i2 = v0 % 2;
    androidx.constraintlayout.widget.ConstraintLayout constraintLayout = this.rootView;
    if (i2 != 0) {
      int errs = 90 / 0;
    }
    return constraintLayout;
  }

  /**
   * Set from the lookups in bind; linearLayout and relativeLayout2 are stored without a null
   * check, and the others only after one.
   */
  @androidx.annotation.NonNull
  public final de.hdodenhof.circleimageview.CircleImageView imageViewUserProfile;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivSettings;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linearLayout;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llConfig;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout profileLayout;
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout relativeLayout2;
  @androidx.annotation.NonNull
  public final android.widget.TextView textViewEmail;
  @androidx.annotation.NonNull
  public final android.widget.TextView textViewName;

  /**
   * Private, so instances come only from bind; it stores the references as given.
   */
  private ProfileInMenuLayoutBinding(@androidx.annotation.NonNull final ConstraintLayout rootView,
      @androidx.annotation.NonNull final CircleImageView imageViewUserProfile,
      @androidx.annotation.NonNull final ImageView ivSettings,
      @androidx.annotation.NonNull final LinearLayout linearLayout,
      @androidx.annotation.NonNull final LinearLayout llConfig,
      @androidx.annotation.NonNull final ConstraintLayout profileLayout,
      @androidx.annotation.NonNull final RelativeLayout relativeLayout2,
      @androidx.annotation.NonNull final TextView textViewEmail,
      @androidx.annotation.NonNull final TextView textViewName) {
    this.rootView = rootView;
    this.imageViewUserProfile = imageViewUserProfile;
    this.ivSettings = ivSettings;
    this.linearLayout = linearLayout;
    this.llConfig = llConfig;
    this.profileLayout = profileLayout;
    this.relativeLayout2 = relativeLayout2;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add the returned root to a view
   * hierarchy.
   */
  @androidx.annotation.NonNull
  public static ProfileInMenuLayoutBinding inflate(@androidx.annotation.NonNull
      final LayoutInflater inflater) {
    int m = 2 % 2;
    int v1 = indexA + 99;
    indexB = v1 % 128;
    int m2 = v1 % 2;
    ProfileInMenuLayoutBinding obj = inflate(inflater, null, false);
    int v2 = indexA + 49;
    indexB = v2 % 128;
    if (v2 % 2 == 0) {
      int errs = 60 / 0;
    }
    return obj;
  }

  /**
   * Inflates a new view hierarchy from the layout resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is set.
   */
  @androidx.annotation.NonNull
  public static ProfileInMenuLayoutBinding inflate(@androidx.annotation.NonNull
      final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup parent,
      final boolean attachToParent) {
    int m = 2 % 2;
    // false here means the inflater never attaches the view; parent, if given, is used only to
    // build the root's layout params.
    android.view.View root =
        inflater.inflate(R.layout.profile_in_menu_layout, parent, false);
    if (attachToParent) {
      int v1 = indexA + 15;
      indexB = v1 % 128;
      if (v1 % 2 == 0) {
        parent.addView(root);
        java.lang.Object nothing = null;
        int hashCode = nothing.hashCode();
        throw null;
      } else {
        // With attachToParent set, the root is added to parent only after inflation.
        parent.addView(root);
        int v3 = indexA + 109;
        indexB = v3 % 128;
        int m6 = v3 % 2;
      }
    }
    // Every inflated root goes through the same lookups and checks as a root passed in directly.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProfileInMenuLayoutBinding bind(@androidx.annotation.NonNull final View rootView) {
    int m = 2 % 2;
    // id always holds the id of the last required lookup, so the failure path can name the view
    // that was missing.
    int id = R.id.imageViewUserProfile;
    de.hdodenhof.circleimageview.CircleImageView imageViewUserProfile = (de.hdodenhof.circleimageview.CircleImageView) ViewBindings.findChildViewById(
        rootView, id);
    if (imageViewUserProfile != null) {
      id = R.id.iv_settings;
      android.widget.ImageView ivSettings = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettings != null) {
        // Optional view, may be null.
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(
            rootView, R.id.linearLayout);
        id = R.id.ll_config;
        android.widget.LinearLayout llConfig = (android.widget.LinearLayout) ViewBindings.findChildViewById(
            rootView, id);
        if (llConfig != null) {
          int step = indexB + 37;
          indexA = step % 128;
          if (step % 2 != 0) {
            androidx.constraintlayout.widget.ConstraintLayout profileLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            android.widget.RelativeLayout relativeLayout2 = (android.widget.RelativeLayout) ViewBindings.findChildViewById(
                rootView, R.id.relativeLayout2);
            android.widget.TextView textViewEmail = (android.widget.TextView) ViewBindings.findChildViewById(
                rootView, R.id.textViewEmail);
            throw null;
          }
          // The root itself is the profile layout; the cast throws ClassCastException if the root
          // is not a ConstraintLayout.
          androidx.constraintlayout.widget.ConstraintLayout profileLayout =
              (androidx.constraintlayout.widget.ConstraintLayout) rootView;
          // Optional view, may be null.
          android.widget.RelativeLayout relativeLayout2 = (android.widget.RelativeLayout) ViewBindings.findChildViewById(
              rootView, R.id.relativeLayout2);
          id = R.id.textViewEmail;
          android.widget.TextView textViewEmail = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
          if (textViewEmail != null) {
            id = R.id.textViewName;
            android.widget.TextView textViewName = (android.widget.TextView) ViewBindings.findChildViewById(rootView,
                id);
            if (textViewName != null) {
              // profileLayout fills both the rootView and profileLayout slots, so both fields
              // refer to one view.
              ProfileInMenuLayoutBinding obj =
                  new ProfileInMenuLayoutBinding(profileLayout, imageViewUserProfile, ivSettings,
                      linearLayout, llConfig, profileLayout, relativeLayout2, textViewEmail, textViewName);
              int step2 = indexB + 121;
              indexA = step2 % 128;
              int m23 = step2 % 2;
              return obj;
            }
          }
        }
      }
    }
    // Reached when any required lookup returns null; if only textViewName is missing, id is
    // R.id.textViewName and getResourceName returns its full name, in the form
    // package:id/textViewName.
    String missingId = rootView.getResources().getResourceName(id);
    long timeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
    // va is a fixed base plus the sign of the timeout, so it can take only one of three values.
    char va = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 21903);
    char[] keyA = {};
    char[] keyB = {};
    long cpuTime = android.os.Process.getElapsedCpuTime();
    // resetKey is likewise a fixed base minus the sign of the CPU time.
    int resetKey = 2109783638 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
    char[] data = {};
    Object[] result = new Object[1];
    decryptString(va, keyA, keyB, resetKey, data, result);
    // The message is the decrypted prefix, interned, followed by the missing view's resource name.
    throw new java.lang.NullPointerException(((String) result[0]).intern().concat(missingId));
  }
}
