/*
 * Holds typed references to the views of the reader selector button layout and creates them by
 * inflating or binding that layout. Both inflate overloads end in bind, which looks up each child
 * by id through DERTaggedObject.HB_ and builds the binding only when every lookup returns a view.
 * When a lookup returns null, bind builds a message from a decoded prefix plus the missing id's
 * resource name and throws NullPointerException. decryptString, with help from decodeMethodName
 * and rethrow, produces that prefix. Most methods also update a set of shared static counters
 * modulo 128 as they run.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.CharPairState;
import support.ReflectiveLookup;

public final class ReaderSelectorButtonBinding {
  /**
   * Byte table read by decodeMethodName, where each step after the first adds the next entry to a
   * running value.
   */
  private static final byte[] encodedTable = {};
  private static final int xorKey;
  /**
   * The opcode pair of counters is updated only inside decryptString, and the rotating pair only
   * by the binding methods; each update keeps values in 0 to 127 through modulo 128.
   */
  private static int opcodeIndexA;
  private static int opcodeIndexB;
  private static int rotatingIndexA;
  private static int rotatingIndexB;
  /**
   * Passed through a reflectively found char-to-char method in decryptString to give the width
   * used as the row length of the lookup grid.
   */
  private static char keyChar;
  /**
   * Alphabet grid for decryptString; each char is mapped through the same reflective method before
   * use, and the mapping step is skipped when the array is null.
   */
  private static char[] encryptedChars;

  /**
   * bind sets this to the same object as selectorButtonContainer, so getRoot and the container
   * field refer to one view.
   */
  private final LinearLayout rootLayout;

  public final RelativeLayout batteryAsset;

  public final AppCompatImageView batteryImageView;

  public final AppCompatImageView emptyIndicator;

  public final AppCompatImageView ivDownArrow;

  public final ImageView ivReaderTypeIcon;

  public final LinearLayout selectorButtonContainer;

  public final TextView tvSelectorButtonName;

  static {
    xorKey = 223;
    opcodeIndexA = 0;
    opcodeIndexB = 1;
    rotatingIndexA = 0;
    rotatingIndexB = 1;
    keyChar = '\u50bd';
    encryptedChars = new char[]{};
  }

  /**
   * Private, so instances come only from bind, and only after every child lookup succeeded.
   */
  private ReaderSelectorButtonBinding(LinearLayout rootLayout,
      RelativeLayout batteryAsset,
      AppCompatImageView batteryImageView,
      AppCompatImageView emptyIndicator,
      AppCompatImageView ivDownArrow,
      ImageView ivReaderTypeIcon,
      LinearLayout selectorButtonContainer,
      TextView tvSelectorButtonName) {
    this.rootLayout = rootLayout;
    this.batteryAsset = batteryAsset;
    this.batteryImageView = batteryImageView;
    this.emptyIndicator = emptyIndicator;
    this.ivDownArrow = ivDownArrow;
    this.ivReaderTypeIcon = ivReaderTypeIcon;
    this.selectorButtonContainer = selectorButtonContainer;
    this.tvSelectorButtonName = tvSelectorButtonName;
  }

  /**
   * Exposes the root as a plain View by delegating to getRootLayout.
   */
  public final View getRoot() {
    int zero = 2 % 2;
    int counter = rotatingIndexB + 89;
    rotatingIndexA = counter % 128;
    if (counter % 2 != 0) {
      getRootLayout();
      throw null;
    }
    return getRootLayout();
  }

  /**
   * Returns the stored root layout, which is the same LinearLayout that bind received as rootView.
   */
  public final LinearLayout getRootLayout() {
    int zero = 2 % 2;
    int counter = rotatingIndexA + 33;
    int next = rotatingIndexB = counter % 128;
    int parity = counter % 2;
    LinearLayout root = this.rootLayout;
    int nextCounter = next + 53;
    rotatingIndexA = nextCounter % 128;
    if (nextCounter % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return root;
  }

  /**
   * Passes a null parent, so the layout is inflated without layout params taken from a parent.
   */
  public static ReaderSelectorButtonBinding inflate(LayoutInflater inflater) {
    int count = 2 % 2;
    int counter = rotatingIndexB + 45;
    rotatingIndexA = counter % 128;
    return inflate(inflater, null, counter % 2 != 0);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because the root is then added to it
   * with addView.
   */
  public static ReaderSelectorButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int n = 2 % 2;
    int counter = rotatingIndexA + 5;
    rotatingIndexB = counter % 128;
    int parity = counter % 2;
    // Passing false here defers attachment to the explicit addView below, so root is always the
    // inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.reader_selector_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
      int nextCounter = rotatingIndexB + 41;
      rotatingIndexA = nextCounter % 128;
      int nextParity = nextCounter % 2;
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and sets id before every lookup, so on failure id names
   * the first missing view. rootView must be the top LinearLayout of reader_selector_button,
   * because it is cast and used as both the root and selectorButtonContainer.
   */
  public static ReaderSelectorButtonBinding bind(View rootView) {
    int rem = 2 % 2;
    int id = R.id.batteryAsset;
    RelativeLayout relativeLayout = (RelativeLayout) DERTaggedObject.HB_(rootView, id);
    // Labeled block: any null lookup breaks out to the error path after it, with id still holding
    // the id of the missing view.
    missingView: {
      if (relativeLayout != null) {
        id = R.id.batteryImageView;
        AppCompatImageView batteryImageView = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
        if (batteryImageView != null) {
          id = R.id.emptyIndicator;
          AppCompatImageView emptyIndicator = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
          if (emptyIndicator != null) {
            int counter = rotatingIndexB + 69;
            rotatingIndexA = counter % 128;
            AppCompatImageView appCompatImageView;
            if (counter % 2 != 0) {
              id = R.id.iv_downArrow;
              appCompatImageView = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
              int unreachable = 20 / 0;
              if (appCompatImageView == null) {
                break missingView;
              }
            } else {
              id = R.id.iv_downArrow;
              appCompatImageView = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
              if (appCompatImageView == null) {
                break missingView;
              }
            }
            id = R.id.iv_readerTypeIcon;
            ImageView imageView = (ImageView) DERTaggedObject.HB_(rootView, id);
            if (imageView != null) {
              int nextCounter = rotatingIndexA + 111;
              rotatingIndexB = nextCounter % 128;
              int parity = nextCounter % 2;
              // The root itself serves as the container; this cast throws ClassCastException if
              // rootView is not a LinearLayout.
              LinearLayout selectorButtonContainer = (LinearLayout) rootView;
              id = R.id.tv_selectorButtonName;
              TextView tvSelectorButtonName = (TextView) DERTaggedObject.HB_(rootView, id);
              if (tvSelectorButtonName != null) {
                // The same LinearLayout is passed twice, once as the root and once as
                // selectorButtonContainer.
                return new ReaderSelectorButtonBinding(selectorButtonContainer, relativeLayout, batteryImageView,
                    emptyIndicator, appCompatImageView, imageView, selectorButtonContainer, tvSelectorButtonName);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; resourceName is the full resource name of the
    // failing id, for example that of batteryAsset when the first lookup misses.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] encrypted = {};
    // offset and length come from framework calls and go to decryptString, where length is the
    // number of chars it produces.
    byte offset = (byte) (78 - Drawable.resolveOpacity(0, 0));
    int length = 31 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] objects = new Object[1];
    decryptString(encrypted, offset, length, objects);
    // The decoded prefix is interned and the resource name appended, forming the exception
    // message.
    String message = ((String) objects[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Descifra la cadena por pares de caracteres usando la tabla encryptedChars y deja el resultado en out[0]
  private static void decryptString(char[] encrypted, byte offset, int length, Object[] out) {
    // Works in three stages: it maps the alphabet and keyChar through a reflectively located char
    // method, decodes encrypted in pairs using grid rules with width as the row length, then XORs
    // every char with a fixed mask. A failure in any reflective call jumps to the end of the
    // failed block, where the failure is rethrown unchecked.
    try {
      int zero = 2 % 2;
      CharPairState state = new CharPairState();
      char[] alphabet = encryptedChars;
      Throwable failure;
      failed: {
        // When encryptedChars is null the mapping loop is skipped and alphabet stays null.
        if (alphabet != null) {
          int alphabetLength = alphabet.length;
          char[] decodedAlphabet = new char[alphabetLength];
          int counter = opcodeIndexB + 101;
          opcodeIndexA = counter % 128;
          int parity = counter % 2;
          for (int index = 0; index < alphabetLength; index++) {
            int loopCounter = opcodeIndexB + 113;
            opcodeIndexA = loopCounter % 128;
            int loopParity = loopCounter % 2;
            char current = alphabet[index];
            char decodedChar;
            try {
              Object[] args = {(int) current};
              // The located Method is cached under a fixed key, so the class lookup and name
              // decoding run only on a cache miss; the width lookup below reuses the same key.
              Object method = ReflectiveLookup.methodCache.get(-575367556);
              if (method == null) {
                Class helperClass = (Class) ReflectiveLookup.findClass(18
                    - ExpandableListView.getPackedPositionType(0L),
                    AndroidCharacter.getMirror('0') + 1237,
                    (char) (android.os.Process.getGidForName("") + 7696));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                // Seeds 0, 0 and 1 give nameLength = 1 - 0*3 = 1, so the decoded name is a single
                // byte.
                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                method = helperClass.getMethod((String) nameOut[0], int.class);
                ReflectiveLookup.methodCache.put(-575367556, method);
              }
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            decodedAlphabet[index] = decodedChar;
          }
          alphabet = decodedAlphabet;
        }
        // width is keyChar mapped through the same method as the alphabet, and every row and
        // column calculation below relies on it.
        char key = keyChar;
        char width;
        try {
          Object[] args = {(int) key};
          Object method = ReflectiveLookup.methodCache.get(-575367556);
          if (method == null) {
            Class helperClass = (Class) ReflectiveLookup.findClass(18
                - ExpandableListView.getPackedPositionGroup(0L),
                (KeyEvent.getMaxKeyCode() >> 16) + 1285, (char) (TextUtils.indexOf("", '0') + 7696));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] nameOut = new Object[1];
            decodeMethodName(first, second, (byte) (second + 1), nameOut);
            method = helperClass.getMethod((String) nameOut[0], int.class);
            ReflectiveLookup.methodCache.put(-575367556, method);
          }
          width = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        char[] result = new char[length];
        int pairLength;
        // With an odd length one trailing char falls outside the pairs and is decoded alone by
        // subtracting offset; for example, length 5 gives pairLength 4 and decodes result[4] this
        // way.
        if (length % 2 != 0) {
          pairLength = length - 1;
          result[pairLength] = (char) (encrypted[pairLength] - offset);
        } else {
          pairLength = length;
        }
        // Pairs are consumed two chars at a time from position 0; state is passed to the
        // reflective helpers, and its row and column fields are read after each call.
        if (pairLength > 1) {
          state.position = 0;
          while (state.position < pairLength) {
            state.firstChar = encrypted[state.position];
            state.secondChar = encrypted[state.position + 1];
            // A pair of identical chars is decoded without the grid, by arithmetic on offset; the
            // formula used depends on the parity of the counter.
            if (state.firstChar == state.secondChar) {
              int pairCounter = opcodeIndexA + 55;
              opcodeIndexB = pairCounter % 128;
              if (pairCounter % 2 == 0) {
                result[state.position] = (char) (state.firstChar >> offset);
                result[state.position + 1] = (char) (state.secondChar % offset);
              } else {
                result[state.position] = (char) (state.firstChar - offset);
                result[state.position + 1] = (char) (state.secondChar - offset);
              }
            } else {
              int positionCheck;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) width;
                args[10] = state;
                args[9] = state;
                args[8] = (int) width;
                args[7] = state;
                args[6] = state;
                args[5] = (int) width;
                args[4] = state;
                args[3] = state;
                args[2] = (int) width;
                args[1] = state;
                args[0] = state;
                // This helper receives state and width several times, and its return value is
                // compared with state.secondColumn to choose among the three grid cases.
                Object method = ReflectiveLookup.methodCache.get(33825412);
                if (method == null) {
                  Class helperClass = (Class) ReflectiveLookup.findClass(3
                      - TextUtils.lastIndexOf("", '0', 0, 0),
                      1612 - Drawable.resolveOpacity(0, 0),
                      (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 65419));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) second, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class,
                      int.class, Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class);
                  ReflectiveLookup.methodCache.put(33825412, method);
                }
                positionCheck = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // In case one the first index comes from a further helper, and the second is
              // row*width+column; for example, width 5, secondRow 2 and secondColumn 3 give index
              // 13.
              if (positionCheck == state.secondColumn) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) width;
                  args[8] = state;
                  args[7] = (int) width;
                  args[6] = (int) width;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) width;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectiveLookup.methodCache.get(1801869758);
                  if (method == null) {
                    int classSeed = MotionEvent.axisFromString("") + 18;
                    int nameSeed = Color.blue(0) + 38;
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class) ReflectiveLookup.findClass(classSeed, nameSeed,
                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12036)))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class);
                    ReflectiveLookup.methodCache.put(1801869758, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.position] = alphabet[firstIndex];
                result[state.position + 1] = alphabet[secondIndex];
                int indexCounter = opcodeIndexB + 115;
                opcodeIndexA = indexCounter % 128;
                int indexParity = indexCounter % 2;
              } else if (state.firstRow == state.secondRow) {
                state.firstColumn = (state.firstColumn + width - 1) % width;
                state.secondColumn = (state.secondColumn + width - 1) % width;
                int firstIndex = state.firstRow * width + state.firstColumn;
                int secondIndex = state.secondRow * width + state.secondColumn;
                result[state.position] = alphabet[firstIndex];
                result[state.position + 1] = alphabet[secondIndex];
              } else {
                int firstIndex = state.firstRow * width + state.secondColumn;
                int secondIndex = state.secondRow * width + state.firstColumn;
                result[state.position] = alphabet[firstIndex];
                result[state.position + 1] = alphabet[secondIndex];
              }
            }
            // Moves to the next pair; the loop stops at pairLength, so the odd trailing char is
            // never read as part of a pair.
            state.position += 2;
          }
        }
        // Every char, including the lone trailing one, is XORed with the same mask as the final
        // step.
        for (int index = 0; index < length; index++) {
          int xorCounter = opcodeIndexA + 107;
          opcodeIndexB = xorCounter % 128;
          int xorParity = xorCounter % 2;
          result[index] ^= 0x359a;
        }
        // The result is delivered through out[0] instead of a return value, matching how callers
        // read objects[0].
        out[0] = new String(result);
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
      // thrown when present to bring out the helper's own error.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow never returns normally; the throw here only satisfies Java's rules on how a method
      // must end.
      throw rethrow(thrown);
    }
  }

  // Reconstruye un nombre de método a partir de los bytes de encodedTable
  private static void decodeMethodName(short indexSeed, short lengthSeed, int valueSeed, Object[] out) {
    // Writes value as the first byte, then adds successive table entries starting after the
    // initial tableIndex, stopping once nameLength bytes are written. For example, lengthSeed 0
    // gives nameLength 1, so only the starting value is written and the table is never read.
    int nameLength = 1 - lengthSeed * 3;
    byte[] table = encodedTable;
    int value = 109 - valueSeed * 6;
    int tableIndex = 3 - indexSeed * 2;
    byte[] name = new byte[nameLength];
    int position;
    // A null table shifts the starting value by nameLength; in both branches writing begins at
    // position 0.
    if (table == null) {
      value += nameLength;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      name[position] = (byte) value;
      tableIndex++;
      if (next == nameLength) {
        // The hibyte constructor with 0 turns each byte into the char with the same low eight
        // bits, without any charset decoding.
        out[0] = new String(name, 0);
        return;
      }
      value += table[tableIndex];
      position = next;
    }
  }

  // Relanza cualquier Throwable sin declararlo
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lifts the checked-exception requirement, so the original throwable
    // propagates unchanged, and the declared RuntimeException return only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
