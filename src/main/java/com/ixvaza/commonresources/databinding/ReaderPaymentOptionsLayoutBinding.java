/*
 * Holds typed references to the reader payment options layout: a FrameLayout root and the
 * RecyclerView inside it. The inflate overloads inflate the layout resource and pass the view to
 * bind, which finds the RecyclerView by id and stores the root both as rootLayout and as
 * flPaymentOptionsContainer. If the RecyclerView is absent, bind throws a NullPointerException
 * whose message joins text from decryptString with the resource name. decryptString runs each
 * character through methods loaded by reflection and cached in ReflectionCache. The static
 * counters are shared by all calls and instances and are updated as modulo-128 sums as the methods
 * run.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ReaderPaymentOptionsLayoutBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flPaymentOptionsContainer;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  private static final byte[] keyBytes = {};

    private static final int keySeed = 113;

    /**
     * sequenceIndex and sequenceStep are updated only inside decryptString; each update keeps them
     * in 0..127.
     */
    private static int sequenceIndex = 0;
    private static int sequenceStep = 1;

    /**
     * guardCounter and guardIndex are rewritten on almost every public call, without
     * synchronization, so their values depend on the order of calls across all threads.
     */
    private static int guardCounter = 0;

    private static int guardIndex = 1;

    /**
     * Combined by XOR with a fixed constant in decryptString to mask each value returned by the
     * first reflective routine.
     */
    private static long keyValue = 2732072615205514806L;

  private ReaderPaymentOptionsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPaymentOptionsContainer, @NonNull RecyclerView rvPaymentOptions) {
    // bind passes the same FrameLayout for rootView and flPaymentOptionsContainer, so both fields
    // refer to one view.
    this.rootLayout = rootView;
    this.flPaymentOptionsContainer = flPaymentOptionsContainer;
    this.rvPaymentOptions = rvPaymentOptions;
  }

  @NonNull
  public final View getRoot() {
    int i = 2 % 2;
    int i2 = guardIndex + 71;
    guardCounter = i2 % 128;
    FrameLayout root;
    if (i2 % 2 != 0) {
      // The root comes from getRootLayout, which also updates both counters.
      root = getRootLayout();
      int intValue = (96 / 0);
    } else {
      root = getRootLayout();
    }
    int i3 = guardIndex + 99;
    guardCounter = i3 % 128;
    if (i3 % 2 != 0) {
      int intValue2 = (70 / 0);
    }
    return root;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    int i = 2 % 2;
    // Example: with guardCounter 0, i2 is 19 (odd) and i3 is 30 (even), so the method returns
    // rootLayout.
    int i2 = (guardCounter + 19) % 128;
    guardIndex = i2;
    if (i2 % 2 == 0) {
      Object obj = null;
      obj.hashCode();
      throw null;
    }
    FrameLayout frameLayout = this.rootLayout;
    int i3 = (i2 + 11) % 128;
    guardCounter = i3;
    if (i3 % 2 != 0) {
      Object obj2 = null;
      obj2.hashCode();
      throw null;
    }
    return frameLayout;
  }

  @NonNull
  public static ReaderPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = guardIndex + 99;
    guardCounter = i2 % 128;
    int i3 = i2 % 2;
    // Inflates without a parent and without attaching it.
    ReaderPaymentOptionsLayoutBinding inflate = inflate(inflater, (ViewGroup) null, false);
    int i4 = guardIndex + 3;
    guardCounter = i4 % 128;
    if (i4 % 2 != 0) {
      int intValue = (69 / 0);
    }
    return inflate;
  }

  @NonNull
  public static ReaderPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = guardCounter + 37;
    guardIndex = i2 % 128;
    // Which attachRoot flag goes to the inflater follows the parity of i2, not attachToParent. For
    // example, guardCounter 0 gives i2 37 (odd), so the view is inflated detached.
    View inflate = i2 % 2 != 0 ? inflater.inflate(R.layout.reader_payment_options_layout, parent, false) : inflater.inflate(R.layout.reader_payment_options_layout, parent, true);
    // parent must be non-null when attachToParent is true, since the view is added to it here.
    if (attachToParent) {
      parent.addView(inflate);
      int i3 = guardIndex + 99;
      guardCounter = i3 % 128;
      int i4 = i3 % 2;
    }
    // bind resolves the child views and builds the binding object.
    return bind(inflate);
  }

  // Decodes the given characters through reflectively loaded cipher routines and stores the text in result[0].
  private static void decryptString(int key, char[] encoded, Object[] result) {
    // Every failure, including checked reflection exceptions, ends in rethrow at the bottom, so
    // the method declares no exceptions.
    try {
      int i2 = 2 % 2;
      // The same CipherState object is passed to every reflective call. The loops never advance
      // state.index themselves, so they finish only if those calls move it forward.
      CipherState state = new CipherState();
      state.key = key;
      int length = encoded.length;
      long[] decoded = new long[length];
      state.index = 0;
      Throwable error;
      // The first pass turns each input char into a long in decoded. The inner loop then narrows
      // each long to a char and collects them into the result string.
      while (true) {
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          int i3 = sequenceIndex + 19;
          sequenceStep = i3 % 128;
          while (true) {
            int i4 = i3 % 2;
            if (state.index >= encoded.length) {
              result[0] = new String(chars);
              return;
            }
            // The cast keeps only the low 16 bits of each decoded long.
            chars[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              // Methods are cached in ReflectionCache.methodCache under an integer key, so class
              // loading and method lookup happen only on the first use of that key.
              Object method = ReflectionCache.methodCache.get(-1484494165);
              if (method == null) {
                Class cipherClass = (Class) ReflectionCache.loadClass(3 - TextUtils.lastIndexOf("", '0'),
                    1600 - Color.green(0), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] name = new Object[1];
                decodeKeyString(b, b1, (byte) (b1 - 1), name);
                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
            i3 = sequenceStep + 57;
            sequenceIndex = i3 % 128;
          }
          break;
        }
        int i5 = sequenceStep + 67;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        int index = state.index;
        char c = encoded[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object method = ReflectionCache.methodCache.get(-524510709);
          if (method == null) {
            int i7 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Class cipherClass = (Class) ReflectionCache.loadClass(i7,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1438,
                (char) (TextUtils.indexOf("", '0', 0) + 1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeKeyString(b, b1, (byte) b1, name);
            method = cipherClass.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(-524510709, method);
          }
          // The first routine takes the char code and the state twice and returns a boxed Long.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // The routine's result is XOR-masked with keyValue and a constant before being stored for
        // the second pass.
        decoded[index] = longValue ^ (keyValue ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methodCache.get(-1484494165);
          if (method == null) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class cipherClass = (Class) ReflectionCache.loadClass(5
                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                1600 - TextUtils.getOffsetAfter("", 0), (char) KeyEvent.getDeadChar(0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] name = new Object[1];
            decodeKeyString(b, b1, (byte) (b1 - 1), name);
            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
          // Moves on to the next character; leaving this loop by break is only reached after an
          // exception was recorded.
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Reflective invoke wraps thrown exceptions, so the cause is rethrown when present to
      // surface the routine's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Rethrows the throwable unchanged as an unchecked exception.
      throw rethrow(undeclared);
    }
  }

    @NonNull
    public static ReaderPaymentOptionsLayoutBinding bind(@NonNull View rootView) {
        int i = 2 % 2;
        // The binding path runs only when i2 is odd. For example, guardCounter 0 gives i2 27.
        int i2 = (guardCounter + 27) % 128;
        guardIndex = i2;
        if (i2 % 2 == 0) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            RecyclerView foundView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_paymentOptions);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        FrameLayout frameLayout2 = (FrameLayout) rootView;
        int i3 = R.id.rv_paymentOptions;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i3);
        // findChildViewById returns null when the layout has no view with this id, which leads to
        // the exception below.
        if (recyclerView != null) {
            ReaderPaymentOptionsLayoutBinding readerPaymentOptionsLayoutBinding = new ReaderPaymentOptionsLayoutBinding(frameLayout2, frameLayout2, recyclerView);
            int i4 = guardIndex + 103;
            guardCounter = i4 % 128;
            int i5 = i4 % 2;
            return readerPaymentOptionsLayoutBinding;
        }
        // The missing view's resource name is appended to the message, so the exception names the
        // absent id.
        String resourceName = rootView.getResources().getResourceName(i3);
        Object[] message = new Object[1];
        decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53401, new char[0], message);
        // The runtime-built prefix is interned before the resource name is concatenated to it.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    // Builds a short string from keyBytes; used as a reflective method name.
    private static void decodeKeyString(short base, int seed, byte count, Object[] result) {
        // With count 0, doubled and last are 0 and out holds one byte, so the loop writes value
        // once and returns without reading source.
        int doubled = count * 2;
        byte[] source = keyBytes;
        int position = 4 - base * 4;
        int value = seed * 2 + 100;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        // Runs only when keyBytes is null: it shifts position by one and reseeds value from
        // position and last.
        if (source == null) {
            int next = position;
            next++;
            index = -1;
            value = position + last;
            position = next;
        }
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) uses 0 as the high byte of every char, so each byte maps
                // directly to one char.
                result[0] = new String(out, 0);
                return;
            }
            byte b = source[position];
            position++;
            value = b + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape undeclared. The RuntimeException
        // return type lets callers write throw rethrow(e) so the compiler treats the call as
        // ending the method.
        throw (T) thrown;
    }
}
