/*
 * Binds the views of the success_send_receipt_fragment layout into one object with a typed field
 * per view. The one-argument inflate hands off to the three-argument inflate, which inflates the
 * layout, optionally adds it to the parent and passes the root to bind. bind finds each child by
 * id through ViewBindings.findChildViewById and reuses the root itself as mainFrame. If any child
 * is missing, bind builds a message from a prefix made by decryptChars plus the resource name and
 * throws NullPointerException. The static counters sequenceA, sequenceB, phaseA and phaseB are
 * shared by every method and are rewritten modulo 128 as calls proceed.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per bound view. Because the constructor is private, instances come
 * only from bind, directly or through inflate.
 */
public final class SuccessSendReceiptFragmentBinding {
  /**
   * The inflated layout root, returned by getRootLayout and, typed as View, by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton buttonMoreData;

  @NonNull
  public final CardView dataCardview;

  @NonNull
  public final AppCompatImageView imageEmail;

  @NonNull
  public final AppCompatImageView imageName;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextInputLayout mailInputLayout;

  /**
   * This is the same object as rootView: bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stores each argument as given. bind only calls this after every lookup has returned a non-null
   * view, so the NonNull annotations hold for instances it creates.
   */
  private SuccessSendReceiptFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton buttonMoreData, @NonNull CardView dataCardview,
      @NonNull AppCompatImageView imageEmail, @NonNull AppCompatImageView imageName,
      @NonNull TextInputEditText mail, @NonNull TextInputLayout mailInputLayout,
      @NonNull FrameLayout mainFrame, @NonNull TextInputEditText name,
      @NonNull TextInputLayout nameInputLayout, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView title) {
    // Fields are final, so the view references cannot change after construction.
    this.rootView = rootView;
    this.buttonMoreData = buttonMoreData;
    this.dataCardview = dataCardview;
    this.imageEmail = imageEmail;
    this.imageName = imageName;
    this.mail = mail;
    this.mailInputLayout = mailInputLayout;
    this.mainFrame = mainFrame;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the same FrameLayout as getRootLayout, widened to View for callers that only need a
   * View.
   */
  @NonNull
  public final View getRoot() {
      int padding = 2 % 2;
      // The shared counters are read, advanced and reduced modulo 128, so each stays in 0..127 and
      // the sums never go negative.
      int step = sequenceA + 5;
      sequenceB = step % 128;
      if (step % 2 == 0) {
          getRootLayout();
          throw null;
      }
      // getRootLayout also updates the shared counters, so calling getRoot changes them twice.
      FrameLayout root = getRootLayout();
      int next = sequenceA + 69;
      sequenceB = next % 128;
      int parity = next % 2;
      return root;
  }

  /**
   * Returns the root FrameLayout stored by the constructor. getRoot delegates here.
   */
  @NonNull
  public final FrameLayout getRootLayout() {
      int padding = 2 % 2;
      int step = sequenceA + 63;
      sequenceB = step % 128;
      if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
      }
      // The returned root is the object the binding was built from, not a copy.
      return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static SuccessSendReceiptFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    int padding = 2 % 2;
    int step = sequenceB + 109;
    sequenceA = step % 128;
    int parity = step % 2;
    // With a null parent, the inflater cannot generate layout params from a parent for the root.
    SuccessSendReceiptFragmentBinding binding = inflate(inflater, null, false);
    int next = sequenceA + 15;
    sequenceB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return binding;
  }

  @NonNull
  public static SuccessSendReceiptFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int padding = 2 % 2;
    int step = sequenceB + 101;
    sequenceA = step % 128;
    int parity = step % 2;
    // The inflater is always told not to attach. Passing parent still lets it build matching
    // layout params for the root, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.success_send_receipt_fragment, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through the inflater keeps bind receiving the inflated
      // root itself. An attaching inflate call would return the parent instead.
      parent.addView(root);
      int next = sequenceB + 65;
      sequenceA = next % 128;
      int nextParity = next % 2;
    }
    // Any missing child id makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  // Looks up every child view; the first missing id is reported in the exception.
  @NonNull
  public static SuccessSendReceiptFragmentBinding bind(@NonNull View rootView) {
    int padding = 2 % 2;
    // Keeps the id of the lookup last attempted, so the code after the labeled block can name the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call. Only a complete
    // set of views reaches the return inside it. Ids are tried in a fixed order, so if several are
    // missing, the earliest one in this order is reported.
    missingId: {
      id = R.id.button_moreData;
      // findChildViewById searches the children of rootView for the id. The cast fails with
      // ClassCastException if the view found has another type.
      AppCompatButton buttonMoreData = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreData == null) {
        break missingId;
      }

      id = R.id.dataCardview;
      CardView dataCardview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (dataCardview == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      AppCompatImageView imageEmail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageName;
      AppCompatImageView imageName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      int step = sequenceB + 109;
      sequenceA = step % 128;
      TextInputEditText mail;
      if (step % 2 != 0) {
        id = R.id.mail;
        mail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        int overflow = 31 / 0;
        if (mail == null) {
          break missingId;
        }
      } else {
        // Looks up mail like the other views and breaks out with id still set to R.id.mail when it
        // is absent.
        id = R.id.mail;
        mail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (mail == null) {
          break missingId;
        }
      }

      id = R.id.mailInputLayout;
      TextInputLayout mailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mailInputLayout == null) {
        break missingId;
      }

      // No lookup is needed for mainFrame. The cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.name;
      TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      int next = sequenceA + 19;
      sequenceB = next % 128;
      if (next % 2 == 0) {
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        throw null;
      }

      id = R.id.title;
      // title is the last required view, so a missing title is reported only when every earlier
      // view was found.
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and mainFrame end up the same
      // instance.
      return new SuccessSendReceiptFragmentBinding((FrameLayout) rootView, buttonMoreData,
          dataCardview, imageEmail, imageName, mail, mailInputLayout, mainFrame, name,
          nameInputLayout, scrollView, title);
    }
    // getResourceName gives the full package:type/entry name of the missing id. It throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    char[] charKey = {};
    // The keys come from ViewConfiguration timeouts shifted right by 16 bits. For any timeout
    // below 65536 ms, the shift adds nothing, leaving the constants 51 and 31.
    byte byteKey = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 51);
    // intKey becomes the length of the character buffer that decryptChars fills and returns as a
    // string.
    int intKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31;
    // One-element array used as an out-parameter: decryptChars stores its result string in slot 0.
    Object[] re = new Object[1];
    decryptChars(charKey, byteKey, intKey, re);
    // The decoded prefix is interned and the resource name appended to form the exception message.
    String message = ((String) re[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

    /**
     * After conversion through the reflective method, this value serves as the row width of the
     * key table in decryptChars, where a table index is row times width plus column.
     */
    private static char keyChar = '\u50bd';
    private final static int keyConstant = 162;

    /**
     * Table read by decryptString, one byte per step, starting from a position derived from its
     * first argument.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * Key table for decryptChars. Each character is passed through a reflective method before use,
     * and the converted characters fill the output positions.
     */
    private static char[] keyChars = {};

    /**
     * phaseA and phaseB are counters used only by decryptChars and, like the sequence counters,
     * are kept in 0..127 by modulo 128.
     */
    private static int phaseA = 0;
    private static int phaseB = 1;

    private static int sequenceA = 0;
    private static int sequenceB = 1;

    // Decodes a string pairwise over a key table whose characters are remapped through reflection.
    private static void decryptChars(char[] encryptedChars, byte byteKey, int intKey, Object[] result) {
        try {
            int padding = 2 % 2;
            // This state object carries the pair index, the two input characters and the row and
            // column fields. It is passed into the reflective lookup methods and read back
            // afterwards.
            CipherState error = new CipherState();
            // Copying to a local means the converted table replaces only the local, so the static
            // keyChars keeps its original characters across calls.
            char[] keyChars = SuccessSendReceiptFragmentBinding.keyChars;
            Throwable failure;
            decode: {
                // A null table skips the conversion, and the unconverted local stays null.
                if (keyChars != null) {
                    int length = keyChars.length;
                    char[] mappedKeyChars = new char[length];
                    for (int i = 0; i < length; i++) {
                        char sourceChar = keyChars[i];
                        char mapped;
                        try {
                            Object[] args = {(int) sourceChar};
                            // The Method is cached in ReflectionCache.methodCache under a fixed
                            // integer key. On the first call it is resolved with resolveClass and
                            // getMethod, using a name built by decryptString; later calls reuse
                            // it.
                            Object cached = ReflectionCache.methodCache.get(-575367556);
                            if (cached == null) {
                                Class loadedClass = (Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0)
                                        + 18, TextUtils.lastIndexOf("", '0', 0, 0) + 1286,
                                        (char) (7695 - Color.green(0)));
                                byte firstSeed = (byte) 0;
                                byte secondSeed = (byte) firstSeed;
                                Object[] nameResult = new Object[1];
                                decryptString(firstSeed, secondSeed, (byte) secondSeed, nameResult);
                                cached = loadedClass.getMethod((String) nameResult[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, cached);
                            }
                            // Invoking with a null target calls a static method. The boxed result
                            // is unboxed to the converted char.
                            mapped = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mappedKeyChars[i] = mapped;
                    }
                    keyChars = mappedKeyChars;
                }
                // The table width is converted through the same cached method as the table
                // characters.
                char currentKeyChar = SuccessSendReceiptFragmentBinding.keyChar;
                char convertedKeyChar;
                try {
                    Object[] args = {(int) currentKeyChar};
                    Object cached = ReflectionCache.methodCache.get(-575367556);
                    if (cached == null) {
                        Class loadedClass = (Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0)
                                + 18, View.resolveSize(0, 0) + 1285, (char) (7694 - TextUtils.indexOf("", '0')));
                        byte firstSeed = (byte) 0;
                        byte secondSeed = (byte) firstSeed;
                        Object[] nameResult = new Object[1];
                        decryptString(firstSeed, secondSeed, (byte) secondSeed, nameResult);
                        cached = loadedClass.getMethod((String) nameResult[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, cached);
                    }
                    convertedKeyChar = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output buffer always has intKey characters, whatever the length of
                // encryptedChars.
                char[] tempOutputChars = new char[intKey];
                int evenLength;
                // For an odd length, the last character is decoded alone by subtracting byteKey,
                // and only the even-length prefix goes through the pair loop. For example, intKey
                // 5 gives evenLength 4, so index 4 is decoded alone and the pairs are (0,1) and
                // (2,3).
                if (intKey % 2 != 0) {
                    evenLength = intKey - 1;
                    tempOutputChars[evenLength] = (char) (encryptedChars[evenLength] - byteKey);
                    int step = phaseB + 125;
                    phaseA = step % 128;
                    if (step % 2 != 0) {
                        int filler = 4 % 3;
                    }
                } else {
                    evenLength = intKey;
                }
                if (evenLength > 1) {
                    int counter = phaseB + 45;
                    phaseA = counter % 128;
                    int parity = counter % 2;
                    error.index = 0;
                    // Walks the input two characters at a time. error.index advances by 2 at the
                    // end of each pass.
                    while (error.index < evenLength) {
                        int step = phaseA + 103;
                        phaseB = step % 128;
                        pair: {
                            if (step % 2 == 0) {
                                error.firstChar = encryptedChars[error.index];
                                error.secondChar = encryptedChars[error.index / 0];
                                if (error.firstChar == error.secondChar) {
                                    tempOutputChars[error.index] = (char) (error.firstChar - byteKey);
                                    tempOutputChars[error.index + 1] = (char) (error.secondChar - byteKey);
                                    break pair;
                                }
                            } else {
                                // A pair of equal characters bypasses the table: each is decoded
                                // by subtracting byteKey. For example, 'd','d' with byteKey 3
                                // become 'a','a'.
                                error.firstChar = encryptedChars[error.index];
                                error.secondChar = encryptedChars[error.index + 1];
                                if (error.firstChar == error.secondChar) {
                                    tempOutputChars[error.index] = (char) (error.firstChar - byteKey);
                                    tempOutputChars[error.index + 1] = (char) (error.secondChar - byteKey);
                                    break pair;
                                }
                            }
                            // The reflective call receives the state object and the table width.
                            // The code then reads its row and column fields, so the call is relied
                            // on to set them for both characters.
                            int firstLookup;
                            try {
                                Object[] args = new Object[13];
                                args[12] = error;
                                args[11] = (int) convertedKeyChar;
                                args[10] = error;
                                args[9] = error;
                                args[8] = (int) convertedKeyChar;
                                args[7] = error;
                                args[6] = error;
                                args[5] = (int) convertedKeyChar;
                                args[4] = error;
                                args[3] = error;
                                args[2] = (int) convertedKeyChar;
                                args[1] = error;
                                args[0] = error;
                                Object cached = ReflectionCache.methodCache.get(33825412);
                                if (cached == null) {
                                    Class loadedClass = (Class) ReflectionCache.resolveClass(4
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            1612 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            (char) (TextUtils.getOffsetBefore("", 0) + 65419));
                                    byte firstSeed = (byte) 0;
                                    byte secondSeed = (byte) firstSeed;
                                    Object[] nameResult = new Object[1];
                                    decryptString(firstSeed, secondSeed, (byte) (secondSeed + 1), nameResult);
                                    cached = loadedClass.getMethod((String) nameResult[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, cached);
                                }
                                firstLookup = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // The lookup result is compared with the second character's column.
                            // When they match, the first output comes from a second reflective
                            // lookup, and the second from the table at the second character's own
                            // row and column.
                            if (firstLookup == error.secondColumn) {
                                int secondLookup;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = error;
                                    args[9] = (int) convertedKeyChar;
                                    args[8] = error;
                                    args[7] = (int) convertedKeyChar;
                                    args[6] = (int) convertedKeyChar;
                                    args[5] = error;
                                    args[4] = error;
                                    args[3] = (int) convertedKeyChar;
                                    args[2] = (int) convertedKeyChar;
                                    args[1] = error;
                                    args[0] = error;
                                    Object cached = ReflectionCache.methodCache.get(1801869758);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionCache.resolveClass(17
                                                - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                38 - TextUtils.getTrimmedLength(""), (char) (12036 - Color.blue(0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, cached);
                                    }
                                    secondLookup = (Integer) ((Method) cached).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // Unlike the other calls, a failure here is unwrapped and
                                    // rethrown immediately rather than routed through failure.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Table index as row times width plus column, using the second
                                // character's unchanged position.
                                int secondIndex = error.secondRow * convertedKeyChar + error.secondColumn;
                                tempOutputChars[error.index] = keyChars[secondLookup];
                                tempOutputChars[error.index + 1] = keyChars[secondIndex];
                            } else if (error.firstRow == error.secondRow) {
                                int shifted = phaseB + 27;
                                phaseA = shifted % 128;
                                int shiftedParity = shifted % 2;
                                // Adding width minus one before the modulo keeps the result
                                // non-negative. For example, width 5 and column 0 give (0 + 4) % 5
                                // = 4, the last column.
                                error.firstColumn = (error.firstColumn + convertedKeyChar - 1) % convertedKeyChar;
                                error.secondColumn = (error.secondColumn + convertedKeyChar - 1) % convertedKeyChar;
                                int firstIndex = error.firstRow * convertedKeyChar + error.firstColumn;
                                int secondIndex = error.secondRow * convertedKeyChar + error.secondColumn;
                                tempOutputChars[error.index] = keyChars[firstIndex];
                                tempOutputChars[error.index + 1] = keyChars[secondIndex];
                            } else {
                                int firstIndex = error.firstRow * convertedKeyChar + error.secondColumn;
                                int secondIndex = error.secondRow * convertedKeyChar + error.firstColumn;
                                tempOutputChars[error.index] = keyChars[firstIndex];
                                tempOutputChars[error.index + 1] = keyChars[secondIndex];
                            }
                        }
                        error.index += 2;
                    }
                }
                int counter = phaseA + 99;
                phaseB = counter % 128;
                int parity = counter % 2;
                int position = 0;
                while (position < intKey) {
                    int step = phaseA + 53;
                    phaseB = step % 128;
                    if (step % 2 == 0) {
                        tempOutputChars[position] ^= 0x2c9c;
                        position += 41;
                        continue;
                    }
                    // Each character is XORed with a constant, stepping one position at a time
                    // until intKey positions are covered.
                    tempOutputChars[position] ^= 0x359a;
                    position++;
                }
                // Builds the result string from the whole buffer and stores it in result[0] for
                // the caller.
                result[0] = new String(tempOutputChars);
                return;
            }
            // Reflection wraps an invoked method's exception in InvocationTargetException, so the
            // cause is rethrown when present, and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            // Every throwable escapes unchecked through rethrow, so callers need no throws clause.
            throw rethrow(unexpected);
        }
    }

    // Rebuilds a short string from running differences over the encoded byte table.
    private static void decryptString(int originalIntKey, int intKeyDiv5x, byte byteKey5, Object[] result) {
        // Starting running value. Each later output byte is this value minus the sum of the table
        // bytes read so far.
        int intKeyDiv512 = byteKey5 * 6 + 103;
        // readPosition is incremented before each read, so the first byte read is at 4 - 4 *
        // originalIntKey.
        int readPosition = 3 - originalIntKey * 4;
        byte[] decodedBytes = encodedBytes;
        int scaledLength = intKeyDiv5x * 4;
        // The buffer holds 1 - 4 * intKeyDiv5x bytes, and lastIndex is its final slot. Negative
        // intKeyDiv5x values lengthen the output.
        byte[] encryptedBytes = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int index;

        // With no table, the starting value is set from the two positions instead of the byteKey5
        // formula.
        if (decodedBytes == null) {
            index = 0;
            intKeyDiv512 = -readPosition + lastIndex;
        } else {
            index = 0;
        }

        // Each pass stores the running value and stops once the last slot is written. Otherwise it
        // reads the next table byte and subtracts it from the running value.
        while (true) {
            readPosition++;
            encryptedBytes[index] = (byte) intKeyDiv512;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // The hibyte constructor turns each byte into a char with a high byte of zero.
                result[0] = new String(encryptedBytes, 0);
                return;
            }
            byte nextValue = decodedBytes[readPosition];
            index = nextIndex;
            intKeyDiv512 = -nextValue + intKeyDiv512;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
