/*
 * Binds the views of the material_settings_item layout. inflate builds the view tree and hands it
 * to bind, which looks up five child views by id and wraps them, with the root LinearLayout, in a
 * holder of final fields. When a child is absent, bind builds an error text with decode, appends
 * the resource name of the missing id and throws NullPointerException. decode calls helper methods
 * found by reflection and cached in ReflectionCache, whose names come from decodeName. The public
 * methods also update the shared static counters flowIndex and flowState, which always stay in
 * 0..127 because every update is taken modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/** @noinspection rawtypes*/
public final class MaterialSettingsItemBinding  {
   /**
    * decodeName reads this table as differences added to each byte after the first; it is only
    * read, never written.
    */
   private static final byte[] NAME_TABLE = {};
   private static final int NAME_SEED;
   /**
    * decodeIndex and decodeState are updated by decode; flowIndex and flowState are updated by the
    * public methods.
    */
   private static int decodeIndex;
   private static int decodeState;
   private static int flowIndex;
   private static int flowState;
   /**
    * These three values are each XORed with the same 64-bit constant inside decode and folded into
    * every output character.
    */
   private static long cipherKey;
   private static int cipherMask;
   private static char cipherChar;
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView chevronIcon;
   @NonNull
   public final ConstraintLayout settingButton;
   @NonNull
   public final AppCompatTextView settingChoice;
   @NonNull
   public final ImageView settingIcon;
   @NonNull
   public final AppCompatTextView settingLabel;

   static {
      NAME_SEED = 85;
      decodeIndex = 0;
      decodeState = 1;
      flowIndex = 0;
      flowState = 1;
      cipherKey = 8205551751029217665L;
      cipherMask = -71792900;
      cipherChar = '\u5981';
   }

   /**
    * Returns the same LinearLayout as getRootLayout, typed as View.
    */
   public final View getRoot() {
      int zero = 2 % 2;
      // For example, with the initial flowState of 1 this gives 24, so flowIndex becomes 24.
      int next = flowState + 23;
      flowIndex = next % 128;
      int parity = next % 2;
      LinearLayout root = getRootLayout();
      int after = flowIndex + 113;
      flowState = after % 128;
      if (after % 2 == 0) {
         throw null;
      }
      return root;
   }

   /**
    * Only bind calls this constructor, after it has checked every view for null.
    */
   private  MaterialSettingsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevronIcon, @NonNull ConstraintLayout settingButton, @NonNull AppCompatTextView settingChoice, @NonNull ImageView settingIcon, @NonNull AppCompatTextView settingLabel) {
      this.rootView = rootView;
      this.chevronIcon = chevronIcon;
      this.settingButton = settingButton;
      this.settingChoice = settingChoice;
      this.settingIcon = settingIcon;
      this.settingLabel = settingLabel;
   }

   @NonNull
   public final LinearLayout getRootLayout() {
      int zero = 2 % 2;
      int next = flowIndex + 25;
      flowState = next % 128;
      int parity = next % 2;
      LinearLayout rootView = this.rootView;
      if (parity == 0) {
         int failure = 73 / 0;
      }
      return rootView;
   }

   @NonNull
   public static MaterialSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
      int zero = 2 % 2;
      int next = flowIndex + 93;
      flowState = next % 128;
      int parity = next % 2;
      MaterialSettingsItemBinding binding = inflate(inflater, (ViewGroup)((ViewGroup)null), false);
      int after = flowState + 101;
      flowIndex = after % 128;
      int afterParity = after % 2;
      return binding;
   }

   @NonNull
   public static MaterialSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int zero = 2 % 2;
      int next = flowState + 83;
      flowIndex = next % 128;
      int parity = next % 2;
      // Passing parent lets the inflater build layout params. attachToRoot false makes inflate
      // return the inflated root itself, not parent, so bind receives the LinearLayout.
      View root = inflater.inflate(R.layout.material_settings_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      MaterialSettingsItemBinding binding = bind(root);
      int after = flowState + 9;
      flowIndex = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return binding;
   }

   @NonNull
   public static MaterialSettingsItemBinding bind(@NonNull View rootView) {
      int zero = 2 % 2;
      int next = flowState + 101;
      flowIndex = next % 128;
      if (next % 2 != 0) {
         ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevronIcon);
         ((Object) null).hashCode();
         throw null;
      }
      // id always holds the id of the current lookup. For example, if settingChoice is missing,
      // the chain exits with id equal to R.id.settingChoice, and the message names that view.
      int id = R.id.chevronIcon;
      ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon != null) {
         id = R.id.settingButton;
         ConstraintLayout settingButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (settingButton != null) {
            id = R.id.settingChoice;
            AppCompatTextView settingChoice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (settingChoice != null) {
               id = R.id.settingIcon;
               ImageView settingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
               if (settingIcon != null) {
                  int step = flowIndex + 23;
                  flowState = step % 128;
                  int stepParity = step % 2;
                  id = R.id.settingLabel;
                  AppCompatTextView settingLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                  if (settingLabel != null) {
                     // rootView must really be a LinearLayout, or this cast throws
                     // ClassCastException.
                     LinearLayout root = (LinearLayout) rootView;
                     return new MaterialSettingsItemBinding(root, chevronIcon, settingButton, settingChoice, settingIcon, settingLabel);
                  }
               }
            }
         }
      }
      // Builds the "missing view" message from an encoded prefix and the resource name.
      String resourceName = rootView.getResources().getResourceName(id);
      // The seed depends only on the sign of the elapsed CPU time: a positive time gives 24913,
      // zero gives 24914 and a negative time gives 24915.
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      char seed = (char) (24914 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
      char[] keyChars = {};
      char[] stateChars = {};
      // Any timeout below 65536 shifts to 0, which leaves the offset at 1664026827.
      int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1664026827;
      char[] encoded = {};
      Object[] result = new Object[1];
      decode(seed, keyChars, stateChars, offset, encoded, result);
      // The decoded prefix is interned, then the resource name of the missing id is appended to
      // it.
      String message = ((String) result[0]).intern().concat(resourceName);
      throw new NullPointerException(message);
   }

   // Decodes an obfuscated string using reflectively resolved helper methods.
   private static void decode(char keyChar, char[] key, char[] state, int offset, char[] input, Object[] out) {
      try {
         int zero = 2 % 2;
         CipherState cipherState = new CipherState();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int stateLength = state.length;
         char[] stateCopy = new char[stateLength];
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(state, 0, stateCopy, 0, stateLength);
         keyCopy[0] ^= keyChar;
         stateCopy[2] += (char) offset;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         cipherState.index = 0;
         // cipherState.index is the current position, and the reflective helpers read it through
         // cipherState.
         while (cipherState.index < inputLength) {
            int next = decodeState + 1;
            decodeIndex = next % 128;
            int parity = next % 2;
            Throwable failure;
            step: {
               int firstIndex;
               int secondIndex;
               try {
                  Object[] args = {cipherState};
                  // Each helper Method is cached under a fixed integer key. The class is loaded
                  // and the name decoded only on the first miss; later characters reuse the cached
                  // Method.
                  Object method = ReflectionCache.methods.get(1264827685);
                  if (method == null) {
                     Class loadedClass = (Class) ReflectionCache.loadClass(Color.blue(0) + 14,
                           971 - KeyEvent.keyCodeFromString(""), (char) KeyEvent.normalizeMetaState(0));
                     byte low = (byte) 0;
                     byte high = (byte) low;
                     Object[] name = new Object[1];
                     decodeName(low, high, (byte) high, name);
                     method = loadedClass.getMethod((String) name[0], Object.class);
                     ReflectionCache.methods.put(1264827685, method);
                  }
                  // firstIndex and secondIndex come from the helpers. They index stateCopy and
                  // keyCopy below, so they must fall inside those arrays.
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                  Object[] secondArgs = {cipherState};
                  Object secondMethod = ReflectionCache.methods.get(1116259111);
                  if (secondMethod == null) {
                     float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     float pointLength = PointF.length(0.0F, 0.0F);
                     Class loadedClass = (Class) ReflectionCache.loadClass(39
                           - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                           (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 524,
                           (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                     byte low = (byte) 0;
                     byte high = (byte) (low + 1);
                     Object[] name = new Object[1];
                     decodeName(low, high, (byte) (high - 1), name);
                     secondMethod = loadedClass.getMethod((String) name[0], Object.class);
                     ReflectionCache.methods.put(1116259111, secondMethod);
                  }
                  secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // The key slot cycles over four positions. For example, index 5 reads keyCopy[1],
               // so key must have at least four elements.
               int scaledKey = keyCopy[cipherState.index % 4] * 32718;
               char stateChar = stateCopy[firstIndex];
               try {
                  // This helper's return value is ignored. Its only effect can come through the
                  // cipherState it receives.
                  Object[] args = new Object[3];
                  args[2] = (int) stateChar;
                  args[1] = scaledKey;
                  args[0] = cipherState;
                  Object method = ReflectionCache.methods.get(-1432081152);
                  if (method == null) {
                     Class loadedClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                           + 23, 307 - KeyEvent.getDeadChar(0, 0), (char) TextUtils.getOffsetAfter("", 0));
                     byte low = (byte) 0;
                     byte high = (byte) (low + 2);
                     Object[] name = new Object[1];
                     decodeName(low, high, (byte) (high - 2), name);
                     method = loadedClass.getMethod((String) name[0], Object.class, int.class, int.class);
                     ReflectionCache.methods.put(-1432081152, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               int scaledSecond = keyCopy[secondIndex] * 32718;
               char secondStateChar = stateCopy[firstIndex];
               char mixed;
               try {
                  Object[] args = new Object[2];
                  args[1] = (int) secondStateChar;
                  args[0] = scaledSecond;
                  Object method = ReflectionCache.methods.get(350408302);
                  if (method == null) {
                     method = ((Class) ReflectionCache.loadClass(32 - TextUtils.lastIndexOf("", '0'),
                           View.resolveSize(0, 0) + 131, (char) (18514 - TextUtils.lastIndexOf("", '0', 0, 0))))
                           .getMethod("", int.class, int.class);
                     ReflectionCache.methods.put(350408302, method);
                  }
                  mixed = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // Writing the mixed character and the carry back means later positions use the
               // updated state and key.
               stateCopy[secondIndex] = mixed;
               keyCopy[secondIndex] = cipherState.carry;
               int position = cipherState.index;
               char inputChar = input[cipherState.index];
               // Each output character is the XOR of the updated key character, the input
               // character and the three static values, narrowed to 16 bits.
               output[position] = (char) (int) (keyCopy[secondIndex] ^ inputChar ^ (cipherKey ^ 0x71dff9d7ba2e5981L)
                     ^ (int) (cipherMask ^ 0x71dff9d7ba2e5981L)
                     ^ (char) (int) (cipherChar ^ 0x71dff9d7ba2e5981L));
               cipherState.index++;
               int after = decodeState + 97;
               decodeIndex = after % 128;
               int afterParity = after % 2;
               continue;
            }
            // Method.invoke wraps a helper's exception in an InvocationTargetException, so the
            // cause is rethrown when there is one. Otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // out[0] is set only after every input character has been processed. If a helper fails,
         // out is left untouched.
         out[0] = new String(output);
      } catch (Throwable undeclared) {
         // Rethrows checked throwables unchanged, without a throws clause on decode.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Builds a byte array of length third times 3 plus one; for example, third equal to 1 gives
    * four bytes. The first byte is second times 3 plus 110. Each later byte adds the next table
    * entry to the previous value, and the table read starts at index 4 minus twice first.
    */
   private static void decodeName(int first, byte second, int third, Object[] out) {
      int last = third * 3;
      int position = 3 - first * 2;
      byte[] table = NAME_TABLE;
      int value = second * 3 + 110;
      byte[] bytes = new byte[last + 1];
      int index;
      if (table == null) {
         index = 0;
         value = last + value;
      } else {
         index = 0;
      }
      while (true) {
         bytes[index] = (byte) value;
         position++;
         if (index == last) {
            // The hibyte constructor maps each byte to a char with a zero high byte, so every byte
            // becomes one character from 0 to 255.
            out[0] = new String(bytes, 0);
            return;
         }
         index++;
         value += table[position];
      }
   }

   /**
    * The unchecked cast to T is erased, so any Throwable can leave here without being declared.
    * The return type exists only so callers can write throw sneakyThrow(...); the method never
    * returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
