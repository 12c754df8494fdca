/*
 * Binds the views of the refund-amount layout to typed fields. When a required child view is
 * missing, it builds an error message from an encoded character array and throws. inflate inflates
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one that is absent. decodeString turns
 * encoded chars into a string by calling two reflectively resolved static methods per character,
 * caching each Method in ReflectionCache under an integer key; buildName supplies those method
 * names from the byte table. The static counters are static state shared by every instance and
 * rewritten by most calls.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class AskRefundAmountLayoutBinding {
  // Byte table from which reflective method names are rebuilt
  private static final byte[] methodNameBytes = {};
  private static final int nameSeed = 25;
  private static int decodeCount = 0;
  private static int decodeParity = 1;
  private static int callCount = 0;
  private static int callParity = 1;
  /**
   * Combined with a fixed mask in decodeString, and the combination is XORed into each transformed
   * character value.
   */
  private static long cipherKey = -302185732833824033L;

  /**
   * The root FrameLayout of the inflated layout; bind also stores this same object as
   * frameContainer.
   */
  private final FrameLayout rootView;

  public final TextView currency;

  public final FrameLayout frameContainer;

  public final EditText input;

  public final LinearLayout layout;

  public final TextView refundTop;

  /**
   * Private, so instances come only from bind, which passes the root view twice.
   */
  private AskRefundAmountLayoutBinding(FrameLayout rootView,
      TextView currency, FrameLayout frameContainer, EditText input,
      LinearLayout layout, TextView refundTop) {
    this.rootView = rootView;
    this.currency = currency;
    this.frameContainer = frameContainer;
    this.input = input;
    this.layout = layout;
    this.refundTop = refundTop;
  }

  /**
   * Returns the same object as getRootLayout, typed as View.
   */
  public final View getRoot() {
    int i = 2 % 2;
    int i2 = callCount + 33;
    callParity = i2 % 128;
    if (i2 % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  public final FrameLayout getRootLayout() {
    int i = 2 % 2;
    // The counter is read once into a local, so both updates to callParity come from one snapshot;
    // neither affects the returned root.
    int counter = AskRefundAmountLayoutBinding.callCount;
    int i2 = counter + 121;
    callParity = i2 % 128;
    int i3 = i2 % 2;
    FrameLayout rootView = this.rootView;
    int i4 = counter + 5;
    callParity = i4 % 128;
    int i5 = i4 % 2;
    return rootView;
  }

  // Decodes an encrypted char array into a string, using reflectively loaded cipher steps
  private static void decodeString(int key, char[] chars, Object[] out) {
    try {
      int i = 2 % 2;
      // CipherState carries the key and the running index into both reflective calls. The loop
      // itself never increments state.index and relies on the method cached under -1484494165 to
      // advance it.
      CipherState state = new CipherState();
      state.key = key;
      int length = chars.length;
      // One long per input char, filled in the first pass and narrowed to char in the second.
      long[] decoded = new long[length];
      state.index = 0;
      Throwable error;
      outer:
      while (true) {
        // Once every char has been transformed, the second pass resets the index and copies each
        // long into result. It calls the advance method again between elements.
        if (state.index >= chars.length) {
          char[] result = new char[length];
          state.index = 0;
          while (state.index < chars.length) {
            // The cast keeps only the low 16 bits of each long.
            result[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              // Each of the three advance sites uses this one integer as the map key, so whichever
              // runs first stores the Method the others reuse.
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                int classId = TextUtils.getCapsMode("", 0, 0) + 4;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class targetClass = (Class) ReflectionCache.loadClass(classId,
                    1601 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                buildName(first, second, (byte) (second + 1), name);
                // Resolves a public method taking two Object parameters; it is invoked with a null
                // receiver, so it must be static.
                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              // A failure here leaves both loops at once; the error is unwrapped and rethrown
              // after the loop.
              break outer;
            }
            int i2 = decodeCount + 11;
            decodeParity = i2 % 128;
            int i3 = i2 % 2;
          }
          out[0] = new String(result);
          return;
        }
        int i4 = decodeParity + 79;
        decodeCount = i4 % 128;
        // Both branches run the same transform-then-advance step; they differ only in how the
        // lookup arguments and the final mask are computed.
        if (i4 % 2 != 0) {
          int index = state.index;
          char c = chars[state.index];
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            // The transform method takes the char as an int plus the state twice and returns a
            // Long that is unboxed below.
            Object method = ReflectionCache.methods.get(-524510709);
            if (method == null) {
              int classId = 3 - TextUtils.lastIndexOf("", '0', 0);
              int classTag = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1439;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class targetClass = (Class) ReflectionCache.loadClass(classId, classTag,
                  (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              buildName(first, second, (byte) second, name);
              method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
              ReflectionCache.methods.put(-524510709, method);
            }
            // A null return would fail on unboxing; that exception is caught like any other.
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          // The transformed value is XORed with cipherKey merged with the constant mask before
          // being stored at the saved index.
          decoded[index] = longValue ^ (cipherKey | 0x59298fe33e296edfL);
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-1484494165);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              Class targetClass = (Class) ReflectionCache.loadClass((packedPositionForGroup
                  < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4,
                  1601 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  (char) (-16777216 - Color.rgb(0, 0, 0)));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              buildName(first, second, (byte) (second + 1), name);
              method = targetClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            // Moves on to the next character; only an exception falls through to the break below.
            continue;
          } catch (Throwable e1) {
            error = e1;
          }
        } else {
          int index = state.index;
          char c = chars[state.index];
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            args[0] = (int) c;
            Object method = ReflectionCache.methods.get(-524510709);
            if (method == null) {
              int classId = 52 - AndroidCharacter.getMirror('0');
              int classTag = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1439;
              long uptimeMillis = SystemClock.uptimeMillis();
              Class targetClass = (Class) ReflectionCache.loadClass(classId, classTag,
                  (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              buildName(first, second, (byte) second, name);
              method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
              ReflectionCache.methods.put(-524510709, method);
            }
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break;
          }
          decoded[index] = longValue ^ (cipherKey ^ 0x59298fe33e296edfL);
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-1484494165);
            if (method == null) {
              Class targetClass = (Class) ReflectionCache.loadClass(4
                  - (ViewConfiguration.getScrollBarSize() >> 8), Color.green(0) + 1600,
                  (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              buildName(first, second, (byte) (second + 1), name);
              method = targetClass.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e1) {
            error = e1;
          }
        }
        // Reached only after a caught exception, so error is always assigned here.
        break;
      }
      // Method.invoke wraps exceptions from the called method in InvocationTargetException, so the
      // cause is rethrown when present to surface the original.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // Lets checked throwables escape without a throws clause; sneakyThrow never actually
      // returns.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Delegates with a null parent; the boolean it passes depends on the parity of a shared counter.
   */
  public static AskRefundAmountLayoutBinding inflate(LayoutInflater inflater) {
    int i = 2 % 2;
    int i2 = callParity + 91;
    callCount = i2 % 128;
    AskRefundAmountLayoutBinding binding = inflate(inflater, null, i2 % 2 != 0);
    int i3 = callParity + 21;
    callCount = i3 % 128;
    int i4 = i3 % 2;
    return binding;
  }

  public static AskRefundAmountLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup viewgroup, boolean attachToParent) {
    int i = 2 % 2;
    int i2 = callCount + 45;
    callParity = i2 % 128;
    View view;
    // The counter's parity decides whether LayoutInflater attaches the view itself.
    if (i2 % 2 == 0) {
      view = inflater.inflate(R.layout.ask_refund_amount_layout, viewgroup, true);
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.ask_refund_amount_layout, viewgroup, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    // Reached only when attachToParent is true, and adds the inflated view to viewgroup
    // explicitly.
    viewgroup.addView(view);
    int i3 = callParity + 89;
    callCount = i3 % 128;
    int i4 = i3 % 2;
    return bind(view);
  }

  /**
   * Looks up currency, input, layout and refundTop in that order. The id variable always holds the
   * id last tried, so the failure path names the first view that is missing. The root is cast to
   * FrameLayout without a check.
   */
  public static AskRefundAmountLayoutBinding bind(View rootView) {
    int i = 2 % 2;
    int id = R.id.currency;
    TextView currencyView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (currencyView != null) {
      int i2 = callParity + 43;
      callCount = i2 % 128;
      int i3 = i2 % 2;
      // The root is cast only after the first lookup succeeds, so a missing currency view is
      // reported before any cast.
      FrameLayout frameLayout = (FrameLayout) rootView;
      id = R.id.input;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText != null) {
        int i4 = callCount + 19;
        callParity = i4 % 128;
        if (i4 % 2 == 0) {
          LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
          throw null;
        }
        id = R.id.layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
          int i5 = callParity + 19;
          callCount = i5 % 128;
          int i6 = i5 % 2;
          id = R.id.refundTop;
          TextView refundTopView = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (refundTopView != null) {
            // The root fills both the rootView and frameContainer slots.
            AskRefundAmountLayoutBinding binding = new AskRefundAmountLayoutBinding(frameLayout, currencyView,
                frameLayout, editText, linearLayout, refundTopView);
            int i7 = callCount + 61;
            callParity = i7 % 128;
            int i8 = i7 % 2;
            return binding;
          }
        }
      }
    }
    // id holds the first view that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    int key = -16716585 - Color.rgb(0, 0, 0);
    char[] encoded = {};
    Object[] message = new Object[1];
    decodeString(key, encoded, message);
    // intern returns the canonical pooled instance of the decoded prefix before the resource name
    // is concatenated.
    String text = ((String) message[0]).intern().concat(resourceName);
    throw new NullPointerException(text);
  }

  // Rebuilds a method name from the byte table
  private static void buildName(short offset, int lengthParam, short seed, Object[] out) {
    // The result holds 1 - 2*lengthParam bytes, and the loop stops when index reaches
    // -2*lengthParam, so a lengthParam of 0 yields exactly one byte. Reading starts at position 3
    // - 4*offset.
    int doubledLength = lengthParam * 2;
    int value = seed * 2 + 100;
    byte[] table = methodNameBytes;
    int position = 3 - offset * 4;
    byte[] result = new byte[1 - doubledLength];
    int last = 0 - doubledLength;
    int index;
    if (table == null) {
      index = 0;
      value = position + value;
    } else {
      index = 0;
    }
    while (true) {
      // Each byte after the first is the running sum of the previous value and the next table
      // byte.
      result[index] = (byte) value;
      position++;
      if (index == last) {
        // The hibyte constructor maps each byte to a char whose high byte is 0.
        out[0] = new String(result, 0);
        return;
      }
      index++;
      value = table[position] + value;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is rethrown unchanged.
    throw (T) thrown;
  }
}
