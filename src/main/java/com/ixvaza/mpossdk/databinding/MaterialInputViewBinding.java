/*
 * Binds a layout of one LinearLayout holding an AmountEditText and an AppCompatTextView, built
 * either from a LayoutInflater or from an existing root view. Both inflate overloads lead to bind,
 * which looks up the two children by id and wraps them with the root in an immutable instance.
 * Static counters are updated on most calls, and their parity picks between normal return and an
 * early throw. When a child is missing, bind builds an error message with decryptString, which
 * uses unscrambleString and reflective helpers cached in ReflectionCache, and then throws
 * NullPointerException.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.CipherState;
import support.ReflectionCache;

public final class MaterialInputViewBinding {
  /**
   * Byte source read by unscrambleString, which adds its entries one at a time to a running value.
   */
  private static final byte[] encryptedBytes = new byte[]{};

  private static final int seedValue = 200;

  /**
   * Counters updated only inside decryptString; each update keeps the stored value in 0..127
   * through the modulo by 128.
   */
  private static int rotationIndex = 0;

  private static int rotationIndexNext = 1;

  /**
   * Counters shared by getRoot, getRootLayout, inflate and bind; the parity of a sum built from
   * them decides whether some of those methods throw early.
   */
  private static int stateIndex = 0;

  private static int stateIndexNext = 1;

  /**
   * Round keys for decryptString; xorKeyB and xorKeyD are XORed with a long and cast to char, so
   * only the low 16 bits of that result are used.
   */
  private static char xorKeyA = '\u0a60';

  private static char xorKeyB = '\ubd9d';

  private static char xorKeyC = '\u30cd';

  private static char xorKeyD = '\u8f43';

  /**
   * The inflated root, also passed to the constructor as the parent of both child views.
   */
  private final LinearLayout rootView;

  public final AmountEditText inputAmount;

  public final AppCompatTextView inputDescription;

  /**
   * Returns the same LinearLayout as getRootLayout, so it can also throw through that call.
   */
  public final View getRoot() {
    int zero = 2 % 2;
    int counter = stateIndex + 69;
    stateIndexNext = counter % 128;
    // With stateIndex at 0, counter is 69 and odd, so the root is returned; an odd stateIndex
    // makes counter even and ends in a NullPointerException.
    if (counter % 2 == 0) {
      getRootLayout();
      ((Object) null).hashCode();
      throw null;
    }
    LinearLayout root = getRootLayout();
    int nextCounter = stateIndex + 11;
    stateIndexNext = nextCounter % 128;
    int parity = nextCounter % 2;
    return root;
  }

  private MaterialInputViewBinding(LinearLayout rootView, AmountEditText inputAmount,
      AppCompatTextView inputDescription) {
    this.rootView = rootView;
    this.inputAmount = inputAmount;
    this.inputDescription = inputDescription;
  }

  /**
   * Returns rootView when stateIndex + 83 is odd, for example 0 + 83 = 83; an odd stateIndex leads
   * to throw null instead.
   */
  public final LinearLayout getRootLayout() {
    int zero = 2 % 2;
    int counter = stateIndex + 83;
    stateIndexNext = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static MaterialInputViewBinding inflate(LayoutInflater inflater) {
    int zero = 2 % 2;
    int counter = stateIndexNext + 55;
    stateIndex = counter % 128;
    int parity = counter % 2;
    MaterialInputViewBinding binding = inflate(inflater, null, false);
    int nextCounter = stateIndex + 39;
    stateIndexNext = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return binding;
  }

  /**
   * Attachment is done by hand after inflation, not by the inflater, and the result always passes
   * through bind.
   */
  public static MaterialInputViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int zero = 2 % 2;
    int counter = stateIndexNext + 89;
    stateIndex = counter % 128;
    int parity = counter % 2;
    // Passing false still lets parent supply layout parameters while keeping the view detached
    // until addView below.
    View root = inflater.inflate(R.layout.material_input_view, parent, false);
    if (attachToParent) {
      int nextCounter = stateIndexNext + 29;
      stateIndex = nextCounter % 128;
      int nextParity = nextCounter % 2;
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if both child ids resolve to non-null views; otherwise it throws with
   * the resource name of the first id that failed.
   */
  public static MaterialInputViewBinding bind(View rootView) {
    int zero = 2 % 2;
    // missingId tracks the id being looked up, so the error path below can name the view that was
    // not found.
    int missingId = R.id.inputAmount;
    AmountEditText inputAmount = (AmountEditText) DERTaggedObject.HB_(rootView, missingId);
    if (inputAmount != null) {
      int counter = stateIndexNext + 9;
      stateIndex = counter % 128;
      // With stateIndexNext at 1, counter is 10 and even, so the lookup continues; an odd sum ends
      // in throw null.
      if (counter % 2 != 0) {
        AppCompatTextView inputDescription = (AppCompatTextView) DERTaggedObject.HB_(rootView, R.id.inputDescription);
        throw null;
      }
      missingId = R.id.inputDescription;
      AppCompatTextView inputDescription = (AppCompatTextView) DERTaggedObject.HB_(rootView, missingId);
      if (inputDescription != null) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) rootView;
        MaterialInputViewBinding materialInputViewBinding = new MaterialInputViewBinding(layout, inputAmount, inputDescription);
        int nextCounter = stateIndex + 35;
        stateIndexNext = nextCounter % 128;
        int parity = nextCounter % 2;
        return materialInputViewBinding;
      }
    }
    // Reached when either lookup returned null, because missingId still holds the id that failed.
    String missingIdName = rootView.getResources().getResourceName(missingId);
    int length = (byte) KeyEvent.getModifierMetaStateMask() + 32;
    char[] encrypted = {};
    Object[] result = new Object[1];
    decryptString(length, encrypted, result);
    // The decoded prefix is interned and then joined to the full resource name of the missing
    // view.
    String message = ((String) result[0]).intern().concat(missingIdName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated char array in two-char blocks; the first `length` chars go to out[0].
  private static void decryptString(int length, char[] input, Object[] out) {
    try {
      int zero = 2 % 2;
      CipherState state = new CipherState();
      char[] output = new char[input.length];
      state.index = 0;
      char[] block = new char[2];
      // Each pass handles two chars, block[0] and block[1]; the shown code changes state.index
      // only through the reflective call below.
      while (state.index < input.length) {
        block[0] = input[state.index];
        block[1] = input[state.index + 1];
        // sum starts at 58224 and drops by 40503 in each of the 16 rounds.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable error;
          failed: {
            if (round < 16) {
              int counter = rotationIndex + 119;
              rotationIndexNext = counter % 128;
              int parity = counter % 2;
              char right = block[1];
              char left = block[0];
              // Because + binds tighter than ^, this evaluates (left + sum) XOR ((left << 4) +
              // key).
              int mixed = left + sum
                  ^ (left << 4) + (char) (int) (xorKeyB ^ 0x82521d3608fd4743L);
              int shifted = left >>> 5;
              char keyC = xorKeyC;
              char newRight;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyC;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                // The helper Method is looked up once under this key and reused from the cache on
                // later rounds and calls.
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  Class helperClass = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                      + 14, Color.argb(0, 0, 0, 0) + 1501, (char) View.resolveSize(0, 0));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  unscrambleString(first, second, (byte) (second - 1), name);
                  method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                // The helper takes four ints and returns a Character, which becomes the new right
                // half.
                newRight = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              block[1] = newRight;
              char currentLeft = block[0];
              int mixedRight = newRight + sum
                  ^ (newRight << 4) + (char) (int) (xorKeyD ^ 0x82521d3608fd4743L);
              int shiftedRight = newRight >>> 5;
              char keyA = xorKeyA;
              char newLeft;
              try {
                Object[] args = new Object[4];
                args[3] = (int) keyA;
                args[2] = shiftedRight;
                args[1] = mixedRight;
                args[0] = (int) currentLeft;
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  Class helperClass = (Class) ReflectionCache.loadClass(13
                      - KeyEvent.normalizeMetaState(0), 1501 - (android.os.Process.myPid() >> 22),
                      (char) Color.green(0));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  unscrambleString(first, second, (byte) (second - 1), name);
                  method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                newLeft = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failed;
              }
              block[0] = newLeft;
              // Update sum only after both halves are replaced, so both updates in a round use the
              // same value.
              sum -= 40503;
              round++;
              continue;
            }
            output[state.index] = block[0];
            output[state.index + 1] = block[1];
            try {
              Object[] args = {state, state};
              // This second cached helper takes state twice and runs after each block is written
              // to output.
              Object method = ReflectionCache.methods.get(632818852);
              if (method == null) {
                Class helperClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                    + 57, 1543 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (char) View.resolveSize(0, 0));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                unscrambleString(first, second, (byte) second, name);
                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(632818852, method);
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
          // Failures from reflective invoke are usually wrapped, so the cause is rethrown when
          // present to surface the helper's own exception.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Only the first length chars of output become the result; the rest is dropped.
      String s = new String(output, 0, length);
      int counter = rotationIndex + 11;
      rotationIndexNext = counter % 128;
      int parity = counter % 2;
      out[0] = s;
    } catch (Throwable thrown) {
      // Any Throwable, checked ones included, leaves this method unchanged and without a throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rebuilds a byte string from encryptedBytes and stores it in out[0].
  private static void unscrambleString(short count, int start, short offset, Object[] out) {
    // value is the first byte written; each later byte adds the next entry of data to it.
    int value = start * 4 + 107;
    int position = 3 - offset * 3;
    // The result has count * 2 + 1 bytes, so a count of 0 gives a single byte and reads nothing
    // from data.
    int last = count * 2;
    byte[] data = encryptedBytes;
    byte[] decoded = new byte[last + 1];
    int index = 0;
    if (data == null) {
      value = last + value;
    }
    while (true) {
      position++;
      decoded[index] = (byte) value;
      if (index == last) {
        // The hibyte constructor sets the high byte of each char to zero, mapping each byte to one
        // char.
        out[0] = new String(decoded, 0);
        return;
      }
      index++;
      value += data[position];
    }
  }

  /**
   * The cast to T is erased, so the throwable is rethrown as it is; the return type lets callers
   * write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
