/*
 * Binds the views of the setting_option_switch_item layout to typed fields. The inflate overloads
 * build the view tree without attaching it, optionally add it to a parent, and pass the root to
 * bind. bind looks up four children by id and builds the instance; if one is missing, it builds a
 * message prefix through decodeString and throws NullPointerException with that prefix followed by
 * the missing resource name. Each public method updates the shared static counters flowState and
 * flowSeed modulo 128, and decodeString updates decodeState and decodeSeed the same way, without
 * synchronization. decodeString finds helper methods by reflection and caches them in
 * RuntimeLookup.cache under integer keys.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.RuntimeLookup;
import androidx.viewbinding.ViewBindings;

public final class SettingOptionSwitchItemBinding {
   /**
    * The byte source that decodeSymbol reads from; its length is zero, so decodeSymbol can only
    * return when it finishes before reading any element.
    */
   private static final byte[] EMPTY_BYTES = {};
   private static final int DECODE_BASE = 98;
   /**
    * This counter and the three below are kept in 0..127 by the modulo 128 applied on every
    * update; a caller's result never depends on their values.
    */
   private static int decodeState = 0;
   private static int decodeSeed = 1;
   private static int flowState = 0;
   private static int flowSeed = 1;
   /**
    * Passed through the cached reflective character mapping in decodeString to get the width used
    * as the row length of the substitution table, so indexes are computed as row * width + column.
    */
   private static char tableWidth = '\u50bd';
   /**
    * decodeString maps each character of this table through a reflective call into a new array;
    * when the table is empty, that loop runs zero times and the mapped table is also empty.
    */
   private static char[] substitutionTable = new char[]{};

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final AppCompatTextView optionSettingName;

   @NonNull
   public final SwitchCompat optionSwitch;

   @NonNull
   public final LinearLayout settingButton;

   /**
    * Returns the same LinearLayout given to bind, through getRootLayout. With flowSeed 1, step is
    * 114, so flowState becomes 114 before the delegate call changes it again.
    */
   @NonNull
   public final View getRoot() {
      int zero = 2 % 2;
      int step = flowSeed + 113;
      flowState = step % 128;
      int parity = step % 2;
      LinearLayout root = getRootLayout();
      int nextStep = flowState + 67;
      flowSeed = nextStep % 128;
      int nextParity = nextStep % 2;
      return root;
   }

   private  SettingOptionSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull AppCompatTextView optionSettingName, @NonNull SwitchCompat optionSwitch,
      @NonNull LinearLayout settingButton) {
      this.rootView = rootView;
      this.icon = icon;
      this.optionSettingName = optionSettingName;
      this.optionSwitch = optionSwitch;
      this.settingButton = settingButton;
   }

   @NonNull
   public final LinearLayout getRootLayout() {
      int zero = 2 % 2;
      // Both steps are derived from this single read of flowSeed, so the second write to flowState
      // replaces the first, and flowSeed itself is left unchanged.
      int seed = flowSeed;
      int step = seed + 119;
      flowState = step % 128;
      int parity = step % 2;
      LinearLayout linearLayout = this.rootView;
      int nextStep = seed + 109;
      flowState = nextStep % 128;
      int nextParity = nextStep % 2;
      return linearLayout;
   }

   @NonNull
   public static SettingOptionSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
      int zero = 2 % 2;
      int step = flowState + 35;
      flowSeed = step % 128;
      int parity = step % 2;
      SettingOptionSwitchItemBinding binding = inflate(inflater, null, false);
      int nextStep = flowSeed + 59;
      flowState = nextStep % 128;
      int nextParity = nextStep % 2;
      return binding;
   }

   @NonNull
   public static SettingOptionSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      int zero = 2 % 2;
      int step = flowSeed + 59;
      flowState = step % 128;
      int parity = step % 2;
      // attachToRoot is always false here, so inflate returns the layout's own root rather than
      // the parent. Any attaching is then done by addView below, and a non-null parent still
      // supplies layout params.
      View root = inflater.inflate(R.layout.setting_option_switch_item, parent, false);
      // Passing true with a null parent fails at addView with a NullPointerException before bind
      // is reached.
      if (attachToParent) {
         int attachStep = flowSeed + 27;
         flowState = attachStep % 128;
         if (attachStep % 2 != 0) {
            parent.addView(root);
            ((Object) null).hashCode();
            throw null;
         }
         parent.addView(root);
      }

      // bind performs every child lookup, so inflated and externally created roots go through the
      // same checks.
      return bind(root);
   }

   @NonNull
   public static SettingOptionSwitchItemBinding bind(@NonNull View rootView) {
      int zero = 2 % 2;
      int step = flowSeed + 21;
      flowState = step % 128;
      if (step % 2 != 0) {
         ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
         ((Object) null).hashCode();
         throw null;
      }
      // id is assigned before each lookup so the failure path below can report it.
      int id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
         id = R.id.optionSettingName;
         AppCompatTextView optionSettingName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (optionSettingName != null) {
            int nameStep = flowState + 11;
            flowSeed = nameStep % 128;
            if (nameStep % 2 == 0) {
               SwitchCompat optionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView,
                        R.id.optionSwitch);
               throw null;
            }
            id = R.id.optionSwitch;
            SwitchCompat optionSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch != null) {
               id = R.id.settingButton;
               LinearLayout settingButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
               if (settingButton != null) {
                  return new SettingOptionSwitchItemBinding((LinearLayout) rootView, icon, optionSettingName, optionSwitch, settingButton);
               }
            }
         }
      }
      // Example: if icon is found but optionSettingName is not, id still holds
      // R.id.optionSettingName, and that is the name appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      char[] encoded = {};
      byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 111);
      int length = Color.blue(0) + 31;
      Object[] objArr = new Object[1];
      // decodeString writes its String into objArr[0]. The result is interned and then
      // concatenated with the resource name, so the message is the decoded prefix followed
      // directly by the name.
      decodeString(encoded, shift, length, objArr);
      String message = ((String) objArr[0]).intern().concat(missingId);
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string with a digraph substitution table followed by an XOR pass.
   private static void decodeString(char[] encoded, byte shift, int length, Object[] result) {
      // Every failure inside the labeled block leaves through break decode with failure set. Only
      // a completed decode reaches the return inside the block.
      try {
         int zero = 2 % 2;
         CipherState state = new CipherState();
         char[] table = substitutionTable;
         Throwable failure;
         decode: {
            // The first stage replaces each table character with the result of a reflectively
            // invoked static method taking an int. The mapped array, not the static field, is used
            // for all later lookups.
            if (table != null) {
               int step = decodeSeed + 83;
               decodeState = step % 128;
               int parity = step % 2;
               int tableLength = table.length;
               char[] mappedTable = new char[tableLength];
               for (int index = 0; index < tableLength; index++) {
                  int loopStep = decodeSeed + 83;
                  decodeState = loopStep % 128;
                  int loopParity = loopStep % 2;
                  char item = table[index];
                  char mappedChar;
                  try {
                     Object[] args = {(int) item};
                     // The Method is resolved once and then reused from RuntimeLookup.cache under
                     // this key. The class comes from RuntimeLookup.resolveClass, and the method
                     // name comes from decodeSymbol.
                     Object method = RuntimeLookup.cache.get(-575367556);
                     if (method == null) {
                        int first = Drawable.resolveOpacity(0, 0) + 18;
                        int second = 1284 - TextUtils.indexOf("", '0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class<?> targetClass = (Class<?>) RuntimeLookup.resolveClass(first, second,
                                (char) (7696
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        Object[] nameHolder = new Object[1];
                        decodeSymbol(base, count, (byte) count, nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], int.class);
                        RuntimeLookup.cache.put(-575367556, method);
                     }
                     mappedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decode;
                  }
                  mappedTable[index] = mappedChar;
               }
               table = mappedTable;
            }
            char widthSeed = tableWidth;
            char width;
            try {
               Object[] args = {(int) widthSeed};
               // This uses the same cache key as the table mapping, so when the table loop ran,
               // this lookup finds the already cached Method.
               Object method = RuntimeLookup.cache.get(-575367556);
               if (method == null) {
                  Class<?> targetClass = (Class<?>) RuntimeLookup.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                          + 19, 1284 - TextUtils.indexOf("", '0', 0),
                          (char) (7695 - (ViewConfiguration.getEdgeSlop() >> 16)));
                  byte base = (byte) 0;
                  byte count = (byte) base;
                  Object[] nameHolder = new Object[1];
                  decodeSymbol(base, count, (byte) count, nameHolder);
                  method = targetClass.getMethod((String) nameHolder[0], int.class);
                  RuntimeLookup.cache.put(-575367556, method);
               }
               width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break decode;
            }
            // Characters are decoded in pairs. With an odd length, the last one is handled alone
            // by subtracting shift. For example, length 5 gives pairEnd 4: decoded[4] is set here,
            // and the pairs start at 0 and 2.
            char[] decoded = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
               pairEnd = length - 1;
               decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
            } else {
               pairEnd = length;
            }
            if (pairEnd > 1) {
               int startStep = decodeSeed + 63;
               decodeState = startStep % 128;
               if (startStep % 2 != 0) {
                  state.index = 1;
               } else {
                  state.index = 0;
               }
               int afterStep = decodeState + 71;
               decodeSeed = afterStep % 128;
               int afterParity = afterStep % 2;
               while (state.index < pairEnd) {
                  int pairStep = decodeSeed + 93;
                  decodeState = pairStep % 128;
                  int pairParity = pairStep % 2;
                  // Both characters of a pair are read from the current index before any branch,
                  // and state.index advances by 2 after each pair.
                  state.charA = encoded[state.index];
                  state.charB = encoded[state.index + 1];
                  // Identical characters bypass the table, and each is reduced by shift.
                  if (state.charA == state.charB) {
                     int sameStep = decodeSeed + 77;
                     decodeState = sameStep % 128;
                     int sameParity = sameStep % 2;
                     decoded[state.index] = (char) (state.charA - shift);
                     decoded[state.index + 1] = (char) (state.charB - shift);
                  } else {
                     int rowMatch;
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
                        // The row-match helper receives state and width in a fixed 13-argument
                        // order. The fields keyA, keyB, offsetA and offsetB are only read in this
                        // class, never assigned, so their values come from CipherState or from the
                        // helpers that receive state.
                        Object method = RuntimeLookup.cache.get(33825412);
                        if (method == null) {
                           int first = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                           long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                           Class<?> targetClass = (Class<?>) RuntimeLookup.resolveClass(first,
                                   1613 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                   (char) (-16711797 - Color.rgb(0, 0, 0)));
                           byte base = (byte) 1;
                           byte count = (byte) (base - 1);
                           Object[] nameHolder = new Object[1];
                           decodeSymbol(base, count, (byte) count, nameHolder);
                           method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class,
                                   int.class, Object.class, Object.class, int.class, Object.class,
                                   Object.class, int.class, Object.class, Object.class, int.class,
                                   Object.class);
                           RuntimeLookup.cache.put(33825412, method);
                        }
                        rowMatch = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                     }
                     // The three branches pick table positions by comparing state fields, in the
                     // style of a digraph table: a match with offsetA uses a helper-computed first
                     // index, equal keys shift both columns, and otherwise the columns are
                     // exchanged.
                     if (rowMatch == state.offsetA) {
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
                           Object method = RuntimeLookup.cache.get(1801869758);
                           if (method == null) {
                              method = ((Class<?>) RuntimeLookup.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                      >> 16) + 17, 38 - TextUtils.getCapsMode("", 0, 0),
                                      (char) (Color.alpha(0) + 12036)))
                                      .getMethod("", Object.class, Object.class, int.class, int.class,
                                      Object.class, Object.class, int.class, int.class, Object.class,
                                      int.class, Object.class);
                              RuntimeLookup.cache.put(1801869758, method);
                           }
                           firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break decode;
                        }
                        // The second index is row keyA, column offsetA. For example, keyA 2, width
                        // 5 and offsetA 1 give 2 * 5 + 1 = 11.
                        int secondIndex = state.keyA * width + state.offsetA;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                     } else if (state.keyB == state.keyA) {
                        // Moves each column one step to the left with wrap-around. With width 5,
                        // offset 0 becomes (0 + 4) % 5 = 4, the last column, and offset 3 becomes
                        // 2.
                        state.offsetB = (state.offsetB + width - 1) % width;
                        state.offsetA = (state.offsetA + width - 1) % width;
                        int firstIndex = state.keyB * width + state.offsetB;
                        int secondIndex = state.keyA * width + state.offsetA;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                        int rowStep = decodeSeed + 111;
                        decodeState = rowStep % 128;
                        int rowParity = rowStep % 2;
                     } else {
                        // Each character takes its own row with the other character's column. For
                        // example, keyB 1, offsetA 3 and width 5 give first index 8.
                        int firstIndex = state.keyB * width + state.offsetA;
                        int secondIndex = state.keyA * width + state.offsetB;
                        decoded[state.index] = table[firstIndex];
                        decoded[state.index + 1] = table[secondIndex];
                     }
                  }
                  state.index += 2;
               }
            }
            int position = 0;
            // Each iteration picks an XOR branch from the parity of decodeSeed + 121. decodeSeed
            // is not changed inside this loop, so every iteration takes the same branch: either
            // each character is XORed, or only every 26th one is. For example, decodeSeed 1 gives
            // 122, which is even, so each position is XORed and advances by 1.
            while (position < length) {
               int xorStep = decodeSeed + 121;
               decodeState = xorStep % 128;
               if (xorStep % 2 != 0) {
                  decoded[position] ^= 0x1ad8;
                  position += 26;
                  continue;
               }
               decoded[position] ^= 0x359a;
               position++;
            }
            // The decoded characters become the result only after both stages have finished.
            result[0] = new String(decoded);
            return;
         }
         // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
         // the cause is rethrown when there is one, and the wrapper itself otherwise.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         // rethrow never returns, so writing throw here only satisfies the compiler. Checked
         // exceptions from reflection reach the caller unchanged and undeclared.
         throw rethrow(thrown);
      }
   }

   /**
    * Builds count * 2 + 1 bytes: the first byte is derived from base, and each later byte
    * subtracts the next source byte. Every caller passes count 0, so last is 0, one byte is
    * written, and the method returns before reading source.
    */
   private static void decodeSymbol(byte base, short count, byte start, Object[] objArr) {
      byte[] source = EMPTY_BYTES;
      int last = count * 2;
      int position = 4 - start * 2;
      int value = base * 6 + 103;
      byte[] bArr = new byte[last + 1];
      int index = -1;
      if (source == null) {
         value = position + -value;
         position++;
         index = -1;
      }
      while (true) {
         index++;
         bArr[index] = (byte) value;
         if (index == last) {
            // The two-argument byte constructor with high byte 0 turns each byte into one char,
            // from its low 8 bits.
            objArr[0] = new String(bArr, 0);
            return;
         }
         value += -source[position];
         position++;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged, and
      // callers need not declare it.
      throw (T) thrown;
   }
}
