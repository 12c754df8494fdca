/*
 * Exposes the views of the payment_insert_card_information layout as typed fields: the card number
 * input, the expiry date and security code inputs, their containers and a text view. Callers start
 * with one of the inflate overloads or with bind on an already inflated view. inflate builds the
 * view tree and passes it to bind, which looks up each child by id and creates the instance only
 * when every lookup succeeds. When a child is missing, bind builds a message with decodeString,
 * which in turn uses decodeName to get reflective method names, and throws NullPointerException.
 * The public methods and the decoder also advance static counters shared across all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;

import support.CipherState;
import support.ClassResolver;
import androidx.viewbinding.ViewBindings;

public final class PaymentInsertCardInformationBinding {
  /**
   * Empty byte table that decodeName reads as per-step deltas when it builds a name longer than
   * one byte.
   */
  private static final byte[] nameTable = {};
  private static final int tableSeed;
  /**
   * Advanced only inside decodeString; each update adds a constant and takes the result modulo
   * 128.
   */
  private static int decodeGuardValue;
  private static int decodeGuardCounter;
  /**
   * Shared by getRoot, getRootFrame, both inflate overloads and bind; every update takes a sum
   * modulo 128, so both values stay in 0..127.
   */
  private static int guardValue;
  private static int guardCounter;
  /**
   * decodeString XORs this with a fixed constant to unmask each value returned by the reflective
   * character step.
   */
  private static long decodeKey;
  /**
   * The inflated root; bind passes the same object for mainFrame.
   */
  private final FrameLayout rootView;

  public final LinearLayout LinearLayout1;

  public final CreditCardEditText credCardEditText;

  public final EditText editTextExpireDate;

  public final EditText editTextSecurityCode;

  public final LinearLayout layoutDataInformation;

  /**
   * The same FrameLayout instance as rootView, because bind passes the root view for both.
   */
  public final FrameLayout mainFrame;

  public final TextView textView2;

  static {
    tableSeed = 22;
    decodeGuardValue = 0;
    decodeGuardCounter = 1;
    guardValue = 0;
    guardCounter = 1;
    decodeKey = 540774852173115727L;
  }

  /**
   * Returns the root frame typed as View, delegating to getRootFrame so the shared counters
   * advance through that method as well.
   */
  public final View getRoot() {
    int unused = 2 % 2;
    int step = guardCounter + 115;
    guardValue = step % 128;
    FrameLayout root;
    if (step % 2 != 0) {
      root = getRootFrame();
      int trap = 82 / 0;
    } else {
      root = getRootFrame();
    }
    int next = guardCounter + 41;
    guardValue = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * constructed binding is null.
   */
  private PaymentInsertCardInformationBinding(FrameLayout rootView, LinearLayout layout1, CreditCardEditText credCardEditText, EditText editTextExpireDate, EditText editTextSecurityCode, LinearLayout layoutDataInformation, FrameLayout mainFrame, TextView textView2) {
    this.rootView = rootView;
    this.LinearLayout1 = layout1;
    this.credCardEditText = credCardEditText;
    this.editTextExpireDate = editTextExpireDate;
    this.editTextSecurityCode = editTextSecurityCode;
    this.layoutDataInformation = layoutDataInformation;
    this.mainFrame = mainFrame;
    this.textView2 = textView2;
  }

  // Decodes an encoded char sequence into os[0] using reflectively resolved helper methods.
  private static void decodeString(int key, char[] cs, Object[] os) {
    try {
      int unused = 2 % 2;
      CipherState state = new CipherState();
      state.key = key;
      // Pass one fills ls with an unmasked value for each input char; pass two narrows each value
      // to a char. Neither loop increments state.index itself; progress depends on the method
      // cached under -1484494165, which receives the state twice.
      int length = cs.length;
      long[] ls = new long[length];
      state.index = 0;
      Throwable error;
      while (true) {
        if (state.index >= cs.length) {
          char[] out = new char[length];
          state.index = 0;
          while (true) {
            if (state.index >= cs.length) {
              os[0] = new String(out);
              return;
            }
            int step = decodeGuardCounter + 111;
            decodeGuardValue = step % 128;
            if (step % 2 != 0) {
              out[state.index] = (char) (int) ls[state.index];
              try {
                Object[] args = {state, state};
                // The reflective method is cached by an int key, so the class load and name
                // decoding run only on the first miss for that key.
                Object method = ClassResolver.methodCache.get(-1484494165);
                if (method == null) {
                  // Every argument here is a constant expression: indexOf on empty strings returns
                  // 0 and Color.green(0) is 0, which gives loadClass(4, 1600, 0), the same
                  // arguments the other two lookups for this key compute.
                  Class ownerClass = (Class) ClassResolver.loadClass(4 - TextUtils.indexOf("", "", 0), 1600 - Color.green(0), (char) View.MeasureSpec.getSize(0));
                  byte b = (byte) 0;
                  byte b1 = (byte) b;
                  Object[] nameHolder = new Object[1];
                  decodeName(b, b1, (byte) b1, nameHolder);
                  method = ownerClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                  ClassResolver.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                error = caught;
                break;
              }
              throw null;
            }
            out[state.index] = (char) (int) ls[state.index];
            try {
              Object[] args = {state, state};
              Object method = ClassResolver.methodCache.get(-1484494165);
              if (method == null) {
                // getMirror('0') returns '0' unchanged (48), which gives 4, and resolveOpacity(0,
                // 0) returns 0.
                Class ownerClass = (Class) ClassResolver.loadClass(52 - AndroidCharacter.getMirror('0'), 1600 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Drawable.resolveOpacity(0, 0));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] nameHolder = new Object[1];
                decodeName(b, b1, (byte) b1, nameHolder);
                method = ownerClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                ClassResolver.methodCache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              error = caught;
              break;
            }
          }
          break;
        }
        int step = decodeGuardValue + 125;
        decodeGuardCounter = step % 128;
        int parity = step % 2;
        int index = state.index;
        char c = cs[state.index];
        long longValue;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) c;
          Object method = ClassResolver.methodCache.get(-524510709);
          if (method == null) {
            // lastIndexOf on an empty string returns -1, so the first argument is 4;
            // AudioTrack.getMinVolume() is 0.0, so the char argument is 0.
            int classKey = TextUtils.lastIndexOf("", '0') + 5;
            int classOffset = 1439 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            Class ownerClass = (Class) ClassResolver.loadClass(classKey, classOffset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte b = (byte) 1;
            byte b1 = (byte) (b - 1);
            Object[] nameHolder = new Object[1];
            // With size 0, decodeName writes a one-byte name and returns before it reads
            // nameTable.
            decodeName(b, b1, (byte) b1, nameHolder);
            method = ownerClass.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
            ClassResolver.methodCache.put(-524510709, method);
          }
          // The invoked method gets the char code and the state twice and returns a boxed Long,
          // which is unboxed here.
          longValue = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable caught) {
          error = caught;
          break;
        }
        // XOR with a fixed mask; applying the same mask twice restores the value.
        ls[index] = longValue ^ (PaymentInsertCardInformationBinding.decodeKey ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = ClassResolver.methodCache.get(-1484494165);
          if (method == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0), normalizeMetaState(0) and resolveSizeAndState(0, 0, 0) are all 0,
            // so these are the same loadClass arguments as the other lookups under this cache key.
            Class ownerClass = (Class) ClassResolver.loadClass(4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), KeyEvent.normalizeMetaState(0) + 1600, (char) View.resolveSizeAndState(0, 0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] nameHolder = new Object[1];
            decodeName(b, b1, (byte) b1, nameHolder);
            method = ownerClass.getMethod((String) nameHolder[0], Object.class, Object.class);
            ClassResolver.methodCache.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable caught) {
          error = caught;
        }
        break;
      }
      // Method.invoke wraps exceptions thrown by the target in a cause, so the underlying
      // exception is rethrown when present; otherwise the throwable caught from the reflective
      // call itself is thrown.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Passes any throwable, checked ones included, to the caller unchanged without declaring it.
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads the root and moves both counters. Starting from guardCounter 1, step is 86, guardValue
   * becomes 86, then next is 93 and guardCounter becomes 93.
   */
  public final FrameLayout getRootFrame() {
    int unused = 2 % 2;
    int step = guardCounter + 85;
    int value = guardValue = step % 128;
    int parity = step % 2;
    FrameLayout rootView = this.rootView;
    int next = value + 7;
    guardCounter = next % 128;
    int nextParity = next % 2;
    return rootView;
  }

  /**
   * Delegates with a null parent. The attach flag comes from counter parity: with guardCounter 1,
   * step is 116, which is even, so the flag is false and nothing is attached.
   */
  public static PaymentInsertCardInformationBinding inflate(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = guardCounter + 111;
    guardValue = step % 128;
    PaymentInsertCardInformationBinding binding = inflate(inflater, null, step % 2 != 0);
    int next = guardValue + 9;
    guardCounter = next % 128;
    int parity = next % 2;
    return binding;
  }

  public static PaymentInsertCardInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int unused = 2 % 2;
    int step = guardCounter + 125;
    guardValue = step % 128;
    int parity = step % 2;
    // Inflates with attachToRoot false and attaches afterwards through addView, so parent must be
    // non-null whenever attachToParent is true.
    View view = inflater.inflate(R.layout.payment_insert_card_information, parent, false);
    if (attachToParent) {
      int attachStep = guardCounter + 119;
      guardValue = attachStep % 128;
      int attachParity = attachStep % 2;
      parent.addView(view);
    }
    PaymentInsertCardInformationBinding binding = bind(view);
    int next = guardCounter + 79;
    guardValue = next % 128;
    int nextParity = next % 2;
    return binding;
  }

  /**
   * Looks up the children in a fixed order and keeps the id of the current lookup in id, so a
   * failure reports the first child that is missing.
   */
  public static PaymentInsertCardInformationBinding bind(View view) {
    int unused = 2 % 2;
    int id = R.id.LinearLayout1;
    LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    l1: {
      if (layout1 != null) {
        id = R.id.credCardEditText;
        CreditCardEditText creditCardText = (CreditCardEditText) ViewBindings.findChildViewById(view, id);
        if (creditCardText != null) {
          int step = guardValue + 93;
          guardCounter = step % 128;
          EditText expireDateText;
          if (step % 2 == 0) {
            id = R.id.editTextExpireDate;
            expireDateText = (EditText) ViewBindings.findChildViewById(view, id);
            int trap = 84 / 0;
            if (expireDateText == null) {
              // Leaving the labeled block skips construction and falls through to the error path
              // with id still set to the missing view's id.
              break l1;
            }
          } else {
            id = R.id.editTextExpireDate;
            expireDateText = (EditText) ViewBindings.findChildViewById(view, id);
            if (expireDateText == null) {
              break l1;
            }
          }
          id = R.id.editTextSecurityCode;
          EditText securityCodeText = (EditText) ViewBindings.findChildViewById(view, id);
          if (securityCodeText != null) {
            int next = guardCounter + 97;
            guardValue = next % 128;
            int parity = next % 2;
            id = R.id.layoutDataInformation;
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (dataLayout != null) {
              // The root itself must be a FrameLayout, or the cast throws ClassCastException; it
              // fills both the rootView and mainFrame slots.
              FrameLayout rootLayout = (FrameLayout) view;
              id = R.id.textView2;
              TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
              if (titleView != null) {
                return new PaymentInsertCardInformationBinding(rootLayout, layout1, creditCardText, expireDateText, securityCodeText, dataLayout, rootLayout, titleView);
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its full resource name for the exception message.
    String resourceName = view.getResources().getResourceName(id);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // complexToFraction(0, 0, 0) evaluates to 0, so the key passed to decodeString is 51679.
    int key = 51679 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    char[] cs = {};
    Object[] os = new Object[1];
    decodeString(key, cs, os);
    // The decoded prefix is interned and then followed by the resource name of the missing view.
    String message = ((String) os[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Builds a method name from the name table into os[0].
  private static void decodeName(short seed, int size, short position, Object[] os) {
    // Derives the starting byte value from seed, the table offset as position*2+4 and the output
    // length as 1-size*2. For example, size 0 gives a one-byte result.
    int value = 102 - seed * 2;
    int pos = position * 2 + 4;
    int outLength = 1 - size * 2;
    byte[] table = nameTable;
    byte[] out = new byte[outLength];
    int index;
    if (table == null) {
      value += pos;
      pos++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      int next = index + 1;
      out[index] = (byte) value;
      // Stops as soon as outLength bytes have been written; for a one-byte name this happens
      // before any table read.
      if (next == outLength) {
        // This String constructor uses 0 as the high byte, so each byte becomes a char in the
        // range 0..255.
        os[0] = new String(out, 0);
        return;
      }
      value += table[pos];
      pos++;
      index = next;
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable escape without a throws clause; the
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
