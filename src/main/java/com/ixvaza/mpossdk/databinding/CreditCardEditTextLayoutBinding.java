/*
 * Binds the views of the credit_card_edit_text_layout resource: a RelativeLayout root holding an
 * ImageView and an EditText, each found by id. The inflate overloads inflate the resource and hand
 * the root to bind. bind finds both children and builds the binding, or throws a
 * NullPointerException naming the missing id. That exception's message prefix is built at run time
 * by decodeString, which transforms characters through static methods found by reflection, named
 * through decodeName and cached in ReflectionCache. Most methods also update shared static
 * counters, keeping each in 0 to 127 through modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class CreditCardEditTextLayoutBinding {
  // Bytes from which reflectively looked-up method names are rebuilt.
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * decodeCounter and decodeIndex are written only inside decodeString, each set to the other plus
   * a constant, modulo 128.
   */
  private static int decodeCounter;

  private static int decodeIndex;

  // Counters that steer the generated control flow.
  private static int flowCounter;

  private static int flowIndex;

  /**
   * Source characters for decodeString; each is mapped through a reflected single-int method
   * before the slice is taken.
   */
  private static char[] encodedChars;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final RelativeLayout creditCardEditText;

  /**
   * Same view as creditCardEditText, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  static {
    NAME_SEED = 63;
    decodeCounter = 0;
    decodeIndex = 1;
    flowCounter = 0;
    flowIndex = 1;
    encodedChars = new char[]{};
  }

  /**
   * Private; instances come only from bind, which the inflate overloads also go through.
   */
  private CreditCardEditTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardImage, @NonNull EditText cardNumber,
      @NonNull RelativeLayout creditCardEditText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.creditCardEditText = creditCardEditText;
  }

  @NonNull
  public final View getRoot() {
    int step = flowCounter + 57;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    // Example: with flowCounter 0, flowIndex becomes 113 and then 123; neither write affects the
    // returned root.
    int counter = flowCounter;
    int step = counter + 113;
    flowIndex = step % 128;
    RelativeLayout root = rootView;
    step = counter + 123;
    flowIndex = step % 128;
    return root;
  }

  @NonNull
  public static CreditCardEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    int step = flowIndex + 85;
    flowCounter = step % 128;
    CreditCardEditTextLayoutBinding binding = inflate(inflater, null, false);
    step = flowCounter + 75;
    flowIndex = step % 128;
    return binding;
  }

  @NonNull
  public static CreditCardEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int step = flowCounter + 7;
    flowIndex = step % 128;
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs; attaching is then done by addView. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.credit_card_edit_text_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    CreditCardEditTextLayoutBinding binding = bind(root);
    step = flowCounter + 99;
    flowIndex = step % 128;
    return binding;
  }

  @NonNull
  public static CreditCardEditTextLayoutBinding bind(@NonNull View rootView) {
    int step = flowCounter + 89;
    flowIndex = step % 128;
    // id keeps the last id looked up, so the error path after the labeled block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (step % 2 == 0) {
        // Deliberately fails with an ArithmeticException on this path.
        int trap = 37 / 0;
      }
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_number;
      EditText cardNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The root itself is the creditCardEditText view, so the cast requires the layout's root to
      // be a RelativeLayout.
      RelativeLayout creditCardEditText = (RelativeLayout) rootView;

      CreditCardEditTextLayoutBinding binding = new CreditCardEditTextLayoutBinding(
          creditCardEditText, cardImage, cardNumber, creditCardEditText);
      step = flowCounter + 15;
      flowIndex = step % 128;
      return binding;
    }
    // Reached only when a child lookup returned null; getResourceName turns id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    int[] params = {};
    byte[] mask = {};
    Object[] message = new Object[1];
    // decodeString writes the message prefix into message[0], and the resource name is appended
    // after it.
    decodeString(params, false, mask, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Rebuilds an encoded string from encodedChars; the result is stored in result[0].
  private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
    try {
      DecodeState state = new DecodeState();
      // params holds start, length, shift and rotation in that order; start and length choose the
      // slice of the mapped characters.
      int start = params[0];
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = encodedChars;
      Throwable failure;
      decode: {
        if (chars != null) {
          int count = chars.length;
          char[] mapped = new char[count];
          int step = decodeCounter + 107;
          decodeIndex = step % 128;
          // Each character is passed as an int to a reflected static method that returns a
          // Character. The Method is found and named only on first use, then stored in
          // ReflectionCache.methods under a fixed key, so later characters and calls reuse it.
          for (int k = 0; k < count; k++) {
            char c = chars[k];
            char decoded;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(-647888390);
              if (method == null) {
                int first = ExpandableListView.getPackedPositionChild(0L) + 5;
                int second = 1435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                Class target = (Class) ReflectionCache.resolveClass(first, second,
                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                method = target.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-647888390, method);
              }
              decoded = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              // A failed call leaves the labeled block. The code after that block rethrows the
              // failure's cause when there is one, which unwraps the InvocationTargetException
              // that Method.invoke raises for an exception inside the called method.
              failure = e1;
              break decode;
            }
            mapped[k] = decoded;
          }
          int next = decodeIndex + 25;
          decodeCounter = next % 128;
          chars = mapped;
        }
        char[] slice = new char[length];
        // Copies length characters from index start; for example, start 2 and length 3 over a
        // six-character array take indexes 2, 3 and 4.
        System.arraycopy(chars, start, slice, 0, length);
        if (mask != null) {
          char[] unmasked = new char[length];
          state.position = 0;
          char previous = '\0';
          // The body never increments state.position itself. The loop moves on only because the
          // reflected method called at the end of each step receives the same DecodeState and
          // changes its position.
          while (state.position < length) {
            // A mask value of 1 picks one reflected two-int method, and any other value picks a
            // second one. Both get the current character and the previous output character, so
            // each output depends on the one before it, starting from '\0'.
            if (mask[state.position] == 1) {
              int step = decodeIndex + 11;
              decodeCounter = step % 128;
              int position = state.position;
              char current = slice[state.position];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methods.get(-2099486902);
                if (method == null) {
                  Class target = (Class) ReflectionCache.resolveClass(24
                      - TextUtils.getCapsMode("", 0, 0),
                      1335 - (android.os.Process.myPid() >> 22),
                      (char) View.MeasureSpec.getMode(0));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                  method = target.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methods.put(-2099486902, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                failure = e1;
                break decode;
              }
              unmasked[position] = decoded;
            } else {
              int position = state.position;
              char current = slice[state.position];
              char decoded;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methods.get(-195520454);
                if (method == null) {
                  Class target = (Class) ReflectionCache.resolveClass(4
                      - View.MeasureSpec.getSize(0), 1473 - View.MeasureSpec.getSize(0),
                      (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                  method = target.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methods.put(-195520454, method);
                }
                decoded = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                failure = e1;
                break decode;
              }
              unmasked[position] = decoded;
            }
            // previous feeds the next character's call with this step's output, not its input.
            previous = unmasked[state.position];
            // The looked-up method is handed the decode state on every step.
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(470937585);
              if (method == null) {
                int first = Color.green(0) + 4;
                float maxVolume = AudioTrack.getMaxVolume();
                Class target = (Class) ReflectionCache.resolveClass(first,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1488,
                    (char) View.MeasureSpec.getSize(0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(470937585, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              // Unlike the mapping failures above, this is rethrown at once, with its cause
              // unwrapped first when present.
              Throwable cause = e1.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e1;
            }
          }
          slice = unmasked;
        }
        int next;
        // Rotates left by rotation places, which may be at most length: for "abcde" with rotation
        // 2, the first two characters move to the tail, giving "cdeab".
        if (rotation > 0) {
          int step = decodeCounter + 107;
          decodeIndex = step % 128;
          char[] copy = new char[length];
          next = 0;
          System.arraycopy(slice, 0, copy, 0, length);
          int tail = length - rotation;
          System.arraycopy(copy, 0, slice, tail, rotation);
          System.arraycopy(copy, rotation, slice, 0, tail);
        } else {
          next = 0;
        }
        // Reverses the slice end to end after any rotation, so "abc" becomes "cba".
        if (reverse) {
          char[] reversed = new char[length];
          while (true) {
            state.position = next;
            if (state.position >= length) {
              break;
            }
            int step = decodeCounter + 21;
            decodeIndex = step % 128;
            reversed[state.position] = slice[length - state.position - 1];
            next = state.position + 1;
          }
          slice = reversed;
        }
        // Runs last, subtracting shift from every character code; for example, 'd' with shift 3
        // becomes 'a'.
        if (shift > 0) {
          int index = 0;
          while (true) {
            state.position = index;
            if (state.position >= length) {
              break;
            }
            slice[state.position] = (char) (slice[state.position] - params[2]);
            index = state.position + 1;
          }
        }
        result[0] = new String(slice);
        return;
      }
      // Reached only through a break from a failed reflected call.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Sends any Throwable, checked or not, through rethrow, so the method declares no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Rebuilds a method name from NAME_BYTES; the result is stored in result[0].
  private static void decodeName(byte offset, byte lengthSeed, short start, Object[] result) {
    // The output holds 1 - 2*lengthSeed bytes, and the loop stops after writing index
    // -2*lengthSeed. The first byte is start + 118, and each later byte is the previous one minus
    // the next NAME_BYTES entry, read from offset*4+4 onward. Every call here passes lengthSeed 0,
    // so it writes one byte and returns before reading NAME_BYTES.
    byte[] source = NAME_BYTES;
    int value = start + 118;
    int doubled = lengthSeed * 2;
    int position = offset * 4 + 4;
    byte[] output = new byte[1 - doubled];
    int last = 0 - doubled;
    int index = -1;
    if (source == null) {
      int next = position;
      next++;
      index = -1;
      value = -position + last;
      position = next;
    }
    while (true) {
      index++;
      output[index] = (byte) value;
      if (index == last) {
        // The (bytes, hibyte) String constructor sets each char's high byte to 0, so each byte
        // maps to a char from 0 to 255.
        result[0] = new String(output, 0);
        return;
      }
      byte current = source[position];
      position++;
      value = -current + value;
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown unchanged; the RuntimeException
    // return type lets callers write throw rethrow(...) to end the control flow.
    throw (T) thrown;
  }
}
