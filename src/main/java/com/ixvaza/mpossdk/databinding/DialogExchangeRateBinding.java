/*
 * Binds the views of the exchange-rate dialog layout to typed public fields. inflate builds the
 * view tree and hands it to bind, which looks up each child by id and constructs an instance only
 * when every lookup returns a view. When a child is missing, bind builds a message prefix by
 * passing a char array to decode, appends the missing resource name and throws
 * NullPointerException. decode and decodeName resolve helper methods by reflection and store them
 * in ReflectionCache.methodCache under integer keys, so later calls skip the class load. The
 * static counters are rewritten modulo 128 by most methods and are shared across all instances and
 * threads.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DialogExchangeRateBinding {
   /**
    * Byte table read by decodeName: each output byte after the first adds the next entry of this
    * table to a running value.
    */
   private static final byte[] NAME_DATA = {};
   /**
    * Base that the reflective lookups in decode offset by 2 or 3 to get the start and step they
    * pass to decodeName.
    */
   private static final int NAME_SEED;
   /**
    * decodeState and decodeStateNext are written only by decode and keep values in 0..127 through
    * the modulo 128 updates.
    */
   private static int decodeState;
   private static int decodeStateNext;
   /**
    * flowState and flowStateNext are written by the inflate, bind and root getters, each adding a
    * constant and keeping the result modulo 128.
    */
   private static int flowState;
   private static int flowStateNext;
   /**
    * Passed through the reflective char mapping in decode; the result is used as the row width
    * when turning a row and column into an alphabet index.
    */
   private static char cipherKey;
   /**
    * Symbol table for decode; each entry is mapped through the same reflective method before
    * lookup, and a null table is used without mapping.
    */
   private static char[] cipherAlphabet;

   public final Button buttonAccept;

   public final Button buttonCancel;

   public final LinearLayout dialogTitle;

   public final EditText editText;

   public final TextView textView1;

   public final TextView textView2;

   public final TextView textViewTitle;

   public final View viewButtonSeparator;
   /**
    * Holds the view passed to bind, cast to LinearLayout, so a root of any other type fails in
    * bind with ClassCastException.
    */
   private final LinearLayout rootView;

   static {
      NAME_SEED = 3;
      decodeState = 0;
      decodeStateNext = 1;
      flowState = 0;
      flowStateNext = 1;
      cipherKey = '\u50bd';
      cipherAlphabet = new char[]{};
   }

   /**
    * Only bind calls this, and only after every lookup returned a view, so none of the fields is
    * null.
    */
   private DialogExchangeRateBinding(LinearLayout rootView, Button buttonAccept, Button buttonCancel, LinearLayout dialogTitle, EditText editText, TextView textView1, TextView textView2, TextView textViewTitle, View viewButtonSeparator) {
      this.rootView = rootView;
      this.buttonAccept = buttonAccept;
      this.buttonCancel = buttonCancel;
      this.dialogTitle = dialogTitle;
      this.editText = editText;
      this.textView1 = textView1;
      this.textView2 = textView2;
      this.textViewTitle = textViewTitle;
      this.viewButtonSeparator = viewButtonSeparator;
   }

   /**
    * Passes a null parent and false, so the returned root is not attached anywhere and the caller
    * must add it. With flowState 0 the counter step stores 117 in flowStateNext.
    */
   public static DialogExchangeRateBinding inflate(LayoutInflater inflater) {
      int ignored = 2 % 2;
      int next = flowState + 117;
      flowStateNext = next % 128;
      int parity = next % 2;
      DialogExchangeRateBinding binding = inflate(inflater, null, false);
      int check = flowStateNext + 99;
      flowState = check % 128;
      int checkParity = check % 2;
      return binding;
   }

   public static DialogExchangeRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      int ignored = 2 % 2;
      int next = flowState + 9;
      flowStateNext = next % 128;
      int parity = next % 2;
      // attachToRoot is always false here; parent is still passed so the inflater can build layout
      // params for the root, and the addView below attaches it when asked. A true attachToParent
      // with a null parent fails at addView.
      View root = inflater.inflate(R.layout.dialog_exchange_rate, parent, false);
      if (attachToParent) {
         parent.addView(root);
         int check = flowState + 19;
         flowStateNext = check % 128;
         int checkParity = check % 2;
      }
      return bind(root);
   }

   public static DialogExchangeRateBinding bind(View rootView) {
      int ignored = 2 % 2;
      int next = flowState + 125;
      flowStateNext = next % 128;
      int parity = next % 2;
      // Holds the id of the most recent lookup, so after a break it names the view that was
      // missing.
      int id;
      // Each null lookup breaks out of this block to the error path below; falling through it only
      // happens via the return.
      missingId: {
         id = R.id.buttonAccept;
         // findChildViewById returns null when rootView has no descendant with this id; the cast
         // fails if the view found has another type.
         Button buttonAccept = (Button) ViewBindings.findChildViewById(rootView, id);
         if (buttonAccept == null) {
            break missingId;
         }

         id = R.id.buttonCancel;
         Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
         if (buttonCancel == null) {
            break missingId;
         }

         id = R.id.dialogTitle;
         LinearLayout dialogTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (dialogTitle == null) {
            break missingId;
         }

         id = R.id.editText;
         EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (editText == null) {
            break missingId;
         }

         id = R.id.textView1;
         TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView1 == null) {
            break missingId;
         }

         id = R.id.textView2;
         TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView2 == null) {
            break missingId;
         }

         int check = flowStateNext + 115;
         flowState = check % 128;
         if (check % 2 != 0) {
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            ((Object) null).hashCode();
            throw null;
         }

         id = R.id.textViewTitle;
         TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textViewTitle == null) {
            break missingId;
         }

         id = R.id.viewButtonSeparator;
         View viewButtonSeparator = ViewBindings.findChildViewById(rootView, id);
         if (viewButtonSeparator == null) {
            break missingId;
         }

         // Every lookup succeeded here, so the constructor receives only non-null views.
         return new DialogExchangeRateBinding((LinearLayout) rootView, buttonAccept, buttonCancel,
                 dialogTitle, editText, textView1, textView2, textViewTitle, viewButtonSeparator);
      }

      // getResourceName returns the full package:type/entry name of the missing id, which ends the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      char[] encoded = {};
      // offset and length are derived from platform calls and go to decode together with the char
      // array; decode returns the message prefix in decoded[0].
      byte offset = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 71);
      int length = 31 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] decoded = new Object[1];
      decode(encoded, offset, length, decoded);
      // Interning returns the canonical instance of the decoded prefix, and concat appends the
      // missing resource name.
      String message = ((String) decoded[0]).intern().concat(missingId);
      throw new NullPointerException(message);
   }

   /**
    * Returns the same LinearLayout that getRootLayout returns, typed as View.
    */
   public final View getRoot() {
      int ignored = 2 % 2;
      int next = flowState + 89;
      flowStateNext = next % 128;
      int parity = next % 2;
      LinearLayout root = getRootLayout();
      int check = flowStateNext + 71;
      flowState = check % 128;
      if (check % 2 != 0) {
         throw null;
      }
      return root;
   }

   public final LinearLayout getRootLayout() {
      int ignored = 2 % 2;
      // Reads flowStateNext once; both updates derive from that value, so the second write to
      // flowState replaces the first.
      int current = flowStateNext;
      int next = current + 63;
      flowState = next % 128;
      int parity = next % 2;
      LinearLayout rootView = this.rootView;
      int check = current + 47;
      flowState = check % 128;
      if (check % 2 != 0) {
         throw null;
      }
      return rootView;
   }

   // Decodes an obfuscated string with a pair cipher over a reflectively mapped alphabet.
   private static void decode(char[] encoded, byte offset, int length, Object[] out) {
      // Wraps the whole body so checked Throwables from reflection leave through sneakyThrow
      // without a throws clause.
      try {
         int ignored = 2 % 2;
         // The pair loop reads index, the two chars, and the row and column fields of this object;
         // the reflective lookup below receives it in its arguments before the row and column
         // fields are read.
         CipherState state = new CipherState();
         char[] alphabet = cipherAlphabet;
         Throwable failure;
         decoding: {
            if (alphabet != null) {
               int alphabetLength = alphabet.length;
               char[] mapped = new char[alphabetLength];
               // Maps each symbol in turn; on the first call the method is resolved by loading a
               // class and decoding its name, then cached under -575367556 for the remaining
               // symbols.
               for (int position = 0; position < alphabetLength; position++) {
                  int next = decodeState + 65;
                  decodeStateNext = next % 128;
                  int parity = next % 2;
                  char symbol = alphabet[position];
                  char mappedSymbol;
                  try {
                     Object[] args = {(int) symbol};
                     Object method = ReflectionCache.methodCache.get(-575367556);
                     if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float minVolume = AudioTrack.getMinVolume();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class cipherClass = (Class) ReflectionCache.loadClass(19
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1285,
                                (char) (7695 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)));
                        byte nameStart = (byte) (NAME_SEED - 2);
                        byte nameStep = (byte) -nameStart;
                        Object[] name = new Object[1];
                        decodeName(nameStart, nameStep, (byte) (nameStep + 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                     }
                     // invoke with a null receiver calls a static method; the boxed result must be
                     // a Character or the cast throws.
                     mappedSymbol = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable error) {
                     // Any failure is kept and the block is left, so the rethrow code after it
                     // sees it.
                     failure = error;
                     break decoding;
                  }
                  mapped[position] = mappedSymbol;
               }
               alphabet = mapped;
            }
            // The width comes from the same cached method as the symbol mapping, so the two share
            // one resolved Method.
            char key = cipherKey;
            char width;
            try {
               Object[] args = {(int) key};
               Object method = ReflectionCache.methodCache.get(-575367556);
               if (method == null) {
                  Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                          >> 16) + 18, 1285 - TextUtils.indexOf("", "", 0, 0),
                          (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7695));
                  byte nameStart = (byte) (NAME_SEED - 2);
                  byte nameStep = (byte) -nameStart;
                  Object[] name = new Object[1];
                  decodeName(nameStart, nameStep, (byte) (nameStep + 1), name);
                  method = cipherClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-575367556, method);
               }
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
               failure = error;
               break decoding;
            }
            // An odd length leaves the last char without a partner; it is only shifted by offset.
            // For length 5, pairedLength is 4 and result[4] = encoded[4] - offset.
            char[] result = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
               pairedLength = length - 1;
               result[pairedLength] = (char) (encoded[pairedLength] - offset);
            } else {
               pairedLength = length;
            }
            if (pairedLength > 1) {
               int next = decodeStateNext + 125;
               decodeState = next % 128;
               int parity = next % 2;
               state.index = 0;
               while (state.index < pairedLength) {
                  state.first = encoded[state.index];
                  state.second = encoded[state.index + 1];
                  // Two equal chars cannot be placed as a pair, so each is only shifted back by
                  // offset.
                  if (state.first == state.second) {
                     int pairNext = decodeStateNext + 23;
                     decodeState = pairNext % 128;
                     int pairParity = pairNext % 2;
                     result[state.index] = (char) (state.first - offset);
                     result[state.index + 1] = (char) (state.second - offset);
                  } else {
                     int lookedUpColumn;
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
                        // The lookup method takes 13 arguments; its result is compared with
                        // state.secondColumn to choose among three cases.
                        Object method = ReflectionCache.methodCache.get(33825412);
                        if (method == null) {
                           float complexToFloat = TypedValue.complexToFloat(0);
                           float minVolume = AudioTrack.getMinVolume();
                           Class cipherClass = (Class) ReflectionCache.loadClass((complexToFloat
                                   > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                   1612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                   (char) (TextUtils.indexOf("", "", 0, 0) + 65419));
                           byte nameStart = (byte) (NAME_SEED - 3);
                           byte nameStep = (byte) (nameStart - 1);
                           Object[] name = new Object[1];
                           decodeName(nameStart, nameStep, (byte) (nameStep + 1), name);
                           method = cipherClass.getMethod((String) name[0], Object.class, Object.class,
                                   int.class, Object.class, Object.class, int.class, Object.class,
                                   Object.class, int.class, Object.class, Object.class, int.class,
                                   Object.class);
                           ReflectionCache.methodCache.put(33825412, method);
                        }
                        lookedUpColumn = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break decoding;
                     }
                     // Three cases follow: matching column uses a second reflective helper, same
                     // row shifts columns, and otherwise the columns are swapped.
                     if (lookedUpColumn == state.secondColumn) {
                        int pairNext = decodeStateNext + 113;
                        decodeState = pairNext % 128;
                        int pairParity = pairNext % 2;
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
                           Object method = ReflectionCache.methodCache.get(1801869758);
                           if (method == null) {
                              int classIndex = AndroidCharacter.getMirror('0') - 31;
                              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                              method = ((Class) ReflectionCache.loadClass(classIndex,
                                      (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                      + 39,
                                      (char) (12036 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                                      .getMethod("", Object.class, Object.class, int.class, int.class,
                                      Object.class, Object.class, int.class, int.class, Object.class,
                                      int.class, Object.class);
                              ReflectionCache.methodCache.put(1801869758, method);
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                           // Unlike the other lookups, failures here rethrow the unwrapped cause
                           // at once instead of going through failure.
                           Throwable cause = error.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw error;
                        }
                        // The second char keeps its own row and column, so its index is row times
                        // width plus column.
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                     } else if (state.firstRow == state.secondRow) {
                        // Moves each column one step left with wrap-around; with width 5, column 0
                        // becomes (0 + 5 - 1) % 5 = 4.
                        state.firstColumn = (state.firstColumn + width - 1) % width;
                        state.secondColumn = (state.secondColumn + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstColumn;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                     } else {
                        // Each char keeps its own row and takes the other's column; with width 4,
                        // positions (1,0) and (2,3) give indexes 1*4+3 = 7 and 2*4+0 = 8.
                        int firstIndex = state.firstRow * width + state.secondColumn;
                        int secondIndex = state.secondRow * width + state.firstColumn;
                        result[state.index] = alphabet[firstIndex];
                        result[state.index + 1] = alphabet[secondIndex];
                     }
                  }
                  state.index += 2;
               }
            }
            // Runs over all length chars, so the odd tail and equal pairs are XORed too, after the
            // pair stage.
            for (int position = 0; position < length; position++) {
               result[position] ^= 0x359a;
            }
            // Results leave through out[0] because the method returns void.
            out[0] = new String(result);
            return;
         }
         // Reflective calls wrap exceptions from the target, so the cause is rethrown when present
         // and the wrapper otherwise.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler.
         throw sneakyThrow(undeclared);
      }
   }

   // Builds a method name for the reflective lookups from the encoded byte table.
   private static void decodeName(int seed, byte start, short count, Object[] out) {
      // position starts at start + 4 and is incremented before each write, so the table is read
      // from index start + 5 onward.
      int position = start + 4;
      // Output length is 1 - 2 * count, so count must be zero or negative to get at least one
      // byte.
      int size = 1 - count * 2;
      int value = 109 - seed * 6;
      byte[] source = NAME_DATA;
      byte[] bytes = new byte[size];
      int index;
      // A null table only moves the starting value by position; the index starts at 0 either way.
      if (source == null) {
         value += position;
         index = 0;
      } else {
         index = 0;
      }
      // Writes the running value, stops once size bytes are written, and otherwise adds the next
      // table entry; each byte is therefore the start value plus a prefix sum of the table.
      while (true) {
         int nextIndex = index + 1;
         position++;
         bytes[index] = (byte) value;
         if (nextIndex == size) {
            // This String constructor uses 0 as the high byte, so each byte becomes one char in
            // the range 0 to 255.
            out[0] = new String(bytes, 0);
            return;
         }
         value += source[position];
         index = nextIndex;
      }
   }

   /**
    * The cast to T is erased, so any Throwable leaves unchanged without a checked-exception
    * declaration; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
