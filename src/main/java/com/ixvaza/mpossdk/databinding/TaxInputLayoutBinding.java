/*
 * Builds and binds the tax input layout's views. inflate creates the hierarchy from
 * R.layout.tax_input_layout and may add it to a parent, then passes the root to bind. bind finds
 * the editTextTip child and stores the root as both rootView and tilCustom. Most methods also
 * update the shared static counters, so their values depend on the order of calls across all
 * instances. When the child is missing, bind gets a message prefix from decodeString and throws
 * NullPointerException naming the missing resource. decodeString uses reflectively loaded helpers
 * whose method names come from decodeName.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;
import com.ixvaza.viewutils.customviews.CustomTextInputLayout;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class TaxInputLayoutBinding {
  /**
   * Byte deltas that decodeName subtracts, one by one, from a running value to produce each next
   * byte.
   */
  private static final byte[] decodeTable = {};
  private static final int decodeConstant;
  /**
   * decodeString sets decodeCounter to this base plus a constant, mod 128; the parity of that sum
   * picks where alphabet conversion starts.
   */
  private static int decodeCounterBase;
  private static int decodeCounter;
  // Alternating counters that drive the opaque branch checks below.
  private static int branchCounter;
  /**
   * Paired with branchCounter: each method reads one counter, adds a constant and stores the sum
   * mod 128 in the other.
   */
  private static int branchSeed;
  /**
   * Characters indexed by the encoded input values; when non-null, decodeString first maps each
   * one through a reflective char function.
   */
  private static char[] decodeAlphabet;
  /**
   * Read only after useByteInput; both are set true below and never changed here, so the byte path
   * is the one taken.
   */
  private static boolean useCharInput;
  /**
   * Passed to a reflective int method whose result is subtracted from every decoded character.
   */
  private static int decodeKey;
  private static boolean useByteInput;

  /**
   * The inflated root; bind passes the same object as tilCustom.
   */
  private final CustomTextInputLayout rootView;

  /**
   * Looked up by R.id.editTextTip; bind throws rather than storing null here.
   */
  public final AmountEditText editTextTip;

  public final CustomTextInputLayout tilCustom;

  static {
    decodeConstant = 90;
    decodeCounterBase = 0;
    decodeCounter = 1;
    // Both branch counters start in 0..127, and every update adds a positive constant and reduces
    // mod 128, so they stay in that range.
    branchCounter = 0;
    branchSeed = 1;
    decodeAlphabet = new char[]{};
    useCharInput = true;
    decodeKey = -5208642;
    useByteInput = true;
  }

  public final View getRoot() {
    int unused = 2 % 2;
    int step = branchSeed + 37;
    branchCounter = step % 128;
    // With the initial branchSeed of 1, step is 38, which is even, so this branch is skipped and
    // the root is returned.
    if (step % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  private TaxInputLayoutBinding(CustomTextInputLayout rootView,
      AmountEditText editTextTip, CustomTextInputLayout tilCustom) {
    this.rootView = rootView;
    this.editTextTip = editTextTip;
    this.tilCustom = tilCustom;
  }

  /**
   * Returns the stored root and advances both counters; for example, branchSeed 1 gives step 50,
   * so branchCounter becomes 50 and branchSeed becomes (50 + 87) % 128 = 9.
   */
  public final CustomTextInputLayout getRootLayout() {
    int unused = 2 % 2;
    int step = branchSeed + 49;
    int counter = branchCounter = step % 128;
    int parity = step % 2;
    CustomTextInputLayout root = this.rootView;
    int nextStep = counter + 87;
    branchSeed = nextStep % 128;
    int nextParity = nextStep % 2;
    return root;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload.
   */
  public static TaxInputLayoutBinding inflate(LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = branchCounter + 55;
    branchSeed = step % 128;
    int parity = step % 2;
    TaxInputLayoutBinding binding = inflate(inflater, null, false);
    int nextStep = branchCounter + 93;
    branchSeed = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  public static TaxInputLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int unused = 2 % 2;
    int step = branchSeed + 117;
    branchCounter = step % 128;
    View view;
    // An odd step inflates with attachToRoot set, and LayoutInflater then returns the parent
    // itself when one is given; an even step inflates detached. For example, branchSeed 1 gives
    // step 118, which is even.
    if (step % 2 != 0) {
      view = inflater.inflate(R.layout.tax_input_layout, parent, true);
      // Without attachToParent, the view is bound as it is and never added to the parent.
      if (!attachToParent) {
        return bind(view);
      }
    } else {
      view = inflater.inflate(R.layout.tax_input_layout, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    int nextStep = branchCounter + 83;
    branchSeed = nextStep % 128;
    if (nextStep % 2 == 0) {
      parent.addView(view);
      ((Object) null).hashCode();
      throw null;
    }
    // A view inflated detached gets attached here, and the binding is built from that same view.
    parent.addView(view);
    return bind(view);
  }

  /**
   * Finds the child under rootView and casts the root to CustomTextInputLayout, so a root of
   * another type throws ClassCastException.
   */
  public static TaxInputLayoutBinding bind(View rootView) {
    int unused = 2 % 2;
    int step = branchSeed + 9;
    branchCounter = step % 128;
    int id;
    // Leaving this block by break means the child was not found; id then holds the id named in the
    // error.
    missing: {
      AmountEditText editTextTip;
      if (step % 2 != 0) {
        id = R.id.editTextTip;
        editTextTip = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
        int trap = 13 / 0;
        if (editTextTip == null) {
          break missing;
        }
      } else {
        id = R.id.editTextTip;
        editTextTip = (AmountEditText) ViewBindings.findChildViewById(rootView, id);
        if (editTextTip == null) {
          break missing;
        }
      }
      // The single root object fills both the rootView and the tilCustom slots.
      CustomTextInputLayout layout = (CustomTextInputLayout) rootView;
      TaxInputLayoutBinding binding = new TaxInputLayoutBinding(layout, editTextTip, layout);
      int nextStep = branchCounter + 37;
      branchSeed = nextStep % 128;
      int parity = nextStep % 2;
      return binding;
    }
    // Reached only when findChildViewById returned null; the missing id's resource name is
    // appended to a decoded prefix.
    String resourceName = rootView.getResources().getResourceName(id);
    long uptimeMillis = SystemClock.uptimeMillis();
    // Subtracts the sign of the uptime, so a positive uptime gives offset 127, and zero would give
    // 128.
    int offset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    byte[] encoded = {};
    Object[] result = new Object[1];
    decodeString(offset, encoded, null, null, result);
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string from one of the index arrays into out[0].
  private static void decodeString(int offset, byte[] byteInput, char[] charInput,
      int[] intInput, Object[] out) {
    // Every throwable, checked or not, passes through rethrow, so the method needs no throws
    // clause.
    try {
      int unused = 2 % 2;
      DecodeState state = new DecodeState();
      char[] alphabet = TaxInputLayoutBinding.decodeAlphabet;
      Throwable failure;
      failed: {
        // On any reflective failure, the throwable is kept and the block is left, so the cause can
        // be unwrapped below.
        if (alphabet != null) {
          int step = decodeCounterBase + 63;
          decodeCounter = step % 128;
          int length;
          char[] converted;
          int position;
          // With decodeCounterBase 0, step is 63, which is odd, so conversion starts at 0; an even
          // step would start at 1 and leave converted[0] as the zero char.
          if (step % 2 == 0) {
            length = alphabet.length;
            converted = new char[length];
            position = 1;
          } else {
            length = alphabet.length;
            converted = new char[length];
            position = 0;
          }
          for (; position < length; position++) {
            char c = alphabet[position];
            char mapped;
            try {
              Object[] args = {(int) c};
              // Methods are cached in ReflectionCache.methodCache under fixed integer keys, so
              // later calls reuse a method once it is stored.
              Object method = ReflectionCache.methodCache.get(398342046);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 10,
                    TextUtils.lastIndexOf("", '0') + 75,
                    (char) (31281 - TextUtils.lastIndexOf("", '0', 0)))).getMethod("", int.class);
                ReflectionCache.methodCache.put(398342046, method);
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            converted[position] = mapped;
          }
          alphabet = converted;
        }
        int key = TaxInputLayoutBinding.decodeKey;
        int shift;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.methodCache.get(-648424628);
          if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                >> 16) + 4, 1435 - View.combineMeasuredStates(0, 0),
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            // The name for getMethod is rebuilt by decodeName rather than held as a literal.
            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
            method = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methodCache.put(-648424628, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        // The byte, char and int inputs are checked in that order, and only the first enabled form
        // runs.
        if (useByteInput) {
          state.length = byteInput.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          // The reflective call advances state.index.
          while (state.index < state.length) {
            // Reads the input from its end backwards, so the output is reversed; for length 3,
            // index 0 reads element 2. Byte values add offset to index the alphabet, while char
            // and int values subtract it.
            decoded[state.index] = (char) (alphabet[byteInput[state.length
                - 1 - state.index] + offset] - shift);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass(4
                    - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    1488 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (48 - AndroidCharacter.getMirror('0')));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                // Differs from the shift lookup only in seedKey, so decodeName starts from a
                // different value.
                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          out[0] = new String(decoded);
          return;
        }
        if (useCharInput) {
          state.length = charInput.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          // The reflective call advances state.index.
          while (state.index < state.length) {
            decoded[state.index] = (char) (alphabet[charInput[state.length
                - 1 - state.index] - offset] - shift);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class owner = (Class) ReflectionCache.loadClass((scrollFriction
                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                    1489 - TextUtils.getOffsetBefore("", 0),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            int step = decodeCounterBase + 13;
            decodeCounter = step % 128;
            int parity = step % 2;
          }
          String result = new String(decoded);
          int step = decodeCounterBase + 71;
          decodeCounter = step % 128;
          int parity = step % 2;
          out[0] = result;
          return;
        }
        // This path advances the index directly instead of through the reflective call.
        state.length = intInput.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          decoded[state.index] = (char) (alphabet[intInput[state.length
              - 1 - state.index] - offset] - shift);
          state.index++;
        }
        out[0] = new String(decoded);
        return;
      }
      // Reflection wraps errors in InvocationTargetException, so the cause is thrown when present,
      // which keeps the original exception type.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes a reflective member name from the decode table into out[0].
  private static void decodeName(int tableOffset, short lengthKey, short seedKey, Object[] out) {
    // An odd length for non-negative keys: lengthKey 0 gives 1 byte. The table position starts at
    // 4 - 3*tableOffset and the first value at 101 - 2*seedKey.
    int length = lengthKey * 2 + 1;
    byte[] table = decodeTable;
    int position = 4 - tableOffset * 3;
    int value = 101 - seedKey * 2;
    byte[] decoded = new byte[length];
    done: {
      int delta;
      int written;
      // Without a table, value is lowered by length before the first byte is written.
      if (table == null) {
        delta = length;
        written = 0;
      } else {
        int first = 0;
        written = first + 1;
        decoded[first] = (byte) value;
        if (written == length) {
          break done;
        }
        delta = table[position];
      }
      while (true) {
        // Each next byte is the previous value minus the table delta at the current position, so a
        // zero delta repeats a byte.
        value += -delta;
        position++;
        int index = written;
        written = index + 1;
        decoded[index] = (byte) value;
        if (written == length) {
          break;
        }
        delta = table[position];
      }
    }
    // This constructor sets each char's high byte to 0 and its low byte to the byte value, so
    // every char falls in 0..255.
    out[0] = new String(decoded, 0);
  }

  /**
   * The unchecked cast lets a checked Throwable escape without being declared; it never returns,
   * and the RuntimeException return type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
