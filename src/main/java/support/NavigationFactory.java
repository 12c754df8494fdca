/*
 * Builds Android Intents that open a client detail screen, a feedback message screen and a history
 * operation detail screen, and each one copies the serialized login data from the caller's Bundle
 * under Constants.KEY_MATERIAL_LOGIN_DATA. It also creates the feedback message fragment and
 * checks that an Intent carries login data. Some extra names are not literals; decryptString
 * produces them at run time by driving helper methods that it finds by reflection and keeps in
 * ReflectionCache. The static counters stateIndex/stateNext and guardA/guardB are shared state
 * kept modulo 128, so their values depend on every earlier call in the process.
 */
package support;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage.ModernFeedbackMessageActivity;
import com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage.ModernFeedbackMessageFragment;
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.history.modernHistory.MaterialModernHistoryDetailActivity;
import com.ixvaza.model.Constants;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

public final class NavigationFactory {
   /**
    * Source bytes for decodeBytesToString, which reads them by index and subtracts each one from a
    * running value.
    */
   private static final byte[] encodedData = {};
   private static final int decodeSeed;
   private static int guardA;
   private static int guardB;
   private static int stateIndex;
   private static int stateNext;
   /**
    * longKey, intKey and charKey are each XORed with the same 64-bit mask in decryptString,
    * narrowed to long, int or char, and folded into every decoded character.
    */
   private static long longKey;
   private static int intKey;
   private static char charKey;

   static {
      decodeSeed = 8;
      guardA = 0;
      guardB = 1;
      stateIndex = 0;
      stateNext = 1;
      longKey = -5759932831061453851L;
      intKey = -1171367551;
      charKey = '\u5981';
   }

   /**
    * Opens clients.MaterialClientDetailFloatingActivity with the login data, the client id and one
    * boolean true flag whose extra name decryptString builds. If the bundle lacks the login key,
    * getSerializable gives null and the extra is stored as null.
    */
   public static Intent createClientDetailIntent(Context context, Bundle bundle, int clientId) {
      int zero = 2 % 2;
      Intent intent = new Intent(context, clients.MaterialClientDetailFloatingActivity.class);
      intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, bundle.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA));
      intent.putExtra(Constants.KEY_CLIENT_ID, clientId);
      // Gravity.getAbsoluteGravity(0, 0) and View.resolveSize(0, 0) both give 0 here, so the seed
      // is 0 and the offset is 1329935089.
      char seed = (char) Gravity.getAbsoluteGravity(0, 0);
      char[] key = {};
      char[] table = {};
      int offset = View.resolveSize(0, 0) + 1329935089;
      char[] encoded = {};
      java.lang.Object[] result = new java.lang.Object[1];
      decryptString(seed, key, table, offset, encoded, result);
      // decryptString leaves its String in result[0], and intern() returns the canonical instance
      // of that name.
      intent.putExtra(((String) result[0]).intern(), true);
      // Moves the shared counter forward: stateNext becomes (stateIndex + 25) mod 128, so
      // stateIndex 120 gives 17.
      int next = stateIndex + 25;
      stateNext = next % 128;
      int parity = next % 2;
      return intent;
   }

   /**
    * Opens ModernFeedbackMessageActivity with the feedback object and message text under names
    * built at run time, plus the login data copied from the bundle.
    */
   public static Intent createFeedbackMessageIntent(Context context, MaterialFeedback feedback, String message, Bundle bundle) {
      int zero = 2 % 2;
      Intent intent = new Intent(context, ModernFeedbackMessageActivity.class);
      // Any process id below 2^22 shifts to 0, which gives a seed of 63653.
      char feedbackSeed = (char) ((android.os.Process.myPid() >> 22) + 63653);
      char[] feedbackKey = {};
      char[] feedbackTable = {};
      float minVolume = AudioTrack.getMinVolume();
      // Maps the sign of AudioTrack.getMinVolume() to -1, 0 or 1; a minimum volume of 0.0 gives
      // offset 0.
      int feedbackOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
      char[] feedbackEncoded = {};
      java.lang.Object[] feedbackName = new java.lang.Object[1];
      decryptString(feedbackSeed, feedbackKey, feedbackTable, feedbackOffset, feedbackEncoded, feedbackName);
      intent.putExtra(((String) feedbackName[0]).intern(), feedback);
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      // A child packed position has its top bit set, so the long is negative, its sign is -1 and
      // the seed is -1 + 1 = 0.
      char messageSeed = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
      char[] messageKey = {};
      char[] messageTable = {};
      int messageOffset = Color.alpha(0);
      char[] messageEncoded = {};
      java.lang.Object[] messageName = new java.lang.Object[1];
      decryptString(messageSeed, messageKey, messageTable, messageOffset, messageEncoded, messageName);
      intent.putExtra(((String) messageName[0]).intern(), message);
      intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, bundle.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA));
      // stateIndex becomes (stateNext + 25) mod 128, and the parity of that sum picks the branch
      // below.
      int next = stateNext + 25;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         ((java.lang.Object) null).hashCode();
         throw null;
      }
      return intent;
   }

   /**
    * Opens MaterialModernHistoryDetailActivity in single-pane mode with the operation id and the
    * reader's language code. The bundle must hold a MaterialLoginData with non-null
    * readerSettings, or the dereference on the language line throws.
    */
   public static Intent createHistoryDetailIntent(Bundle bundle, Context context, int operationId) {
      int zero = 2 % 2;
      Intent intent = new Intent(context, MaterialModernHistoryDetailActivity.class);
      MaterialLoginData loginData = (MaterialLoginData) bundle.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
      intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
      intent.putExtra(Constants.KEY_HISTORY_OPERATION_ID, operationId);
      intent.putExtra(Constants.KEY_TWO_PANE, false);
      intent.putExtra(Constants.APP_LANGUAGE_CODE, loginData.readerSettings.languageCode);
      // For a drawing cache size under 2^24 bytes the shift gives 0, and a positive scroll
      // friction raises the offset to 1329935089, the same seed and offset
      // createClientDetailIntent passes.
      char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      char[] key = {};
      char[] table = {};
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int offset = 1329935088 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      char[] encoded = {};
      java.lang.Object[] result = new java.lang.Object[1];
      decryptString(seed, key, table, offset, encoded, result);
      intent.putExtra(((String) result[0]).intern(), true);
      int next = stateIndex + 33;
      stateNext = next % 128;
      int parity = next % 2;
      return intent;
   }

   /**
    * Returns normally only when the intent has the login-data extra. Otherwise it throws
    * IllegalArgumentException, and the parity of stateIndex + 91 picks which of the two checks
    * runs.
    */
   public static void requireLoginData(Intent intent) throws RuntimeException {
      int zero = 2 % 2;
      int next = stateIndex + 91;
      stateNext = next % 128;
      int branch;
      if (next % 2 == 0) {
         boolean hasLoginData = intent.hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
         int trap = 99 / 0;
         if (hasLoginData) {
            branch = stateNext + 115;
            stateIndex = branch % 128;
            int parity = branch % 2;
            return;
         }
      } else if (intent.hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
         branch = stateNext + 115;
         stateIndex = branch % 128;
         int parity = branch % 2;
         return;
      }
      throw new IllegalArgumentException("Argumento loginData no recibido");
   }

   // Builds a string from encodedData and stores it in result[0].
   private static void decodeBytesToString(short count, byte offset, byte start, java.lang.Object[] result) {
      // The output buffer has 1 - 2*count bytes and the loop stops once position reaches -2*count.
      // Each later byte is the previous value minus the next encodedData entry, read from index 4
      // - offset*4 onward. With count 0 it stores one byte and returns before reading encodedData.
      int value = start * 3 + 110;
      byte[] data = encodedData;
      int doubled = count * 2;
      int index = 3 - offset * 4;
      byte[] bytes = new byte[1 - doubled];
      int last = 0 - doubled;
      int position;
      if (data == null) {
         value += -last;
         position = 0;
      } else {
         position = 0;
      }
      while (true) {
         bytes[position] = (byte) value;
         index++;
         int nextPosition = position + 1;
         if (position == last) {
            // This String constructor uses 0 as the high byte, so each char is its byte taken as
            // unsigned.
            result[0] = new String(bytes, 0);
            return;
         }
         value += -data[index];
         position = nextPosition;
      }
   }

   // Decodes an obfuscated string through reflectively loaded helpers and stores it in result[0].
   private static void decryptString(char seed, char[] key, char[] table, int offset, char[] encoded, java.lang.Object[] result) {
      try {
         int zero = 2 % 2;
         // CipherState carries the loop position and the current key char between the reflective
         // helpers, which read and update it.
         CipherState state = new CipherState();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         // Works on copies so the caller's key and table arrays stay unchanged, then mixes seed
         // into key slot 0 and offset into table slot 2.
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         keyCopy[0] ^= seed;
         tableCopy[2] += (char) offset;
         int length = encoded.length;
         char[] decoded = new char[length];
         state.position = 0;
         // Each pass makes one output char: two helpers pick a table index and a key index from
         // the state, a third updates the state, and a fourth returns a new table char.
         while (state.position < length) {
            int guard = guardB + 33;
            guardA = guard % 128;
            int guardParity = guard % 2;
            Throwable failure;
            failed: {
               int firstIndex;
               int secondIndex;
               try {
                  java.lang.Object[] args = {state};
                  // Each helper Method is looked up once under a fixed integer id and reused on
                  // later passes and calls.
                  java.lang.Object method = ReflectionCache.methods.get(1264827685);
                  if (method == null) {
                     Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                           >> 16) + 14, View.combineMeasuredStates(0, 0) + 971,
                           (char) KeyEvent.normalizeMetaState(0));
                     byte zeroByte = (byte) 0;
                     byte start = (byte) zeroByte;
                     java.lang.Object[] name = new java.lang.Object[1];
                     decodeBytesToString(zeroByte, start, (byte) start, name);
                     method = target.getMethod((String) name[0], java.lang.Object.class);
                     ReflectionCache.methods.put(1264827685, method);
                  }
                  // Method.invoke wraps exceptions from the helper in InvocationTargetException,
                  // which the catch stores as failure.
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                  java.lang.Object[] secondArgs = {state};
                  java.lang.Object secondMethod = ReflectionCache.methods.get(1116259111);
                  if (secondMethod == null) {
                     Class target = (Class) ReflectionCache.loadClass(39
                           - (ViewConfiguration.getLongPressTimeout() >> 16),
                           MotionEvent.axisFromString("") + 525, (char) Drawable.resolveOpacity(0, 0));
                     byte zeroByte = (byte) 0;
                     byte start = (byte) zeroByte;
                     java.lang.Object[] name = new java.lang.Object[1];
                     decodeBytesToString(zeroByte, start, (byte) (start + 1), name);
                     secondMethod = target.getMethod((String) name[0], java.lang.Object.class);
                     ReflectionCache.methods.put(1116259111, secondMethod);
                  }
                  secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable caught) {
                  failure = caught;
                  break failed;
               }
               // Slot position % 4 of the key is used, so positions 0, 4 and 8 all read
               // keyCopy[0].
               int keyProduct = keyCopy[state.position % 4] * 32718;
               char tableValue = tableCopy[firstIndex];
               try {
                  java.lang.Object[] args = new java.lang.Object[3];
                  args[2] = (int) tableValue;
                  args[1] = keyProduct;
                  args[0] = state;
                  java.lang.Object method = ReflectionCache.methods.get(-1432081152);
                  if (method == null) {
                     int classIndex = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
                     long elapsedRealtime = SystemClock.elapsedRealtime();
                     Class target = (Class) ReflectionCache.loadClass(classIndex,
                           (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 306,
                           (char) Color.red(0));
                     byte zeroByte = (byte) 0;
                     byte start = (byte) zeroByte;
                     java.lang.Object[] name = new java.lang.Object[1];
                     decodeBytesToString(zeroByte, start, (byte) (start + 2), name);
                     method = target.getMethod((String) name[0], java.lang.Object.class, int.class,
                           int.class);
                     ReflectionCache.methods.put(-1432081152, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable caught) {
                  failure = caught;
                  break failed;
               }
               int mixedProduct = keyCopy[secondIndex] * 32718;
               char mixedValue = tableCopy[firstIndex];
               char mixed;
               try {
                  java.lang.Object[] args = new java.lang.Object[2];
                  args[1] = (int) mixedValue;
                  args[0] = mixedProduct;
                  java.lang.Object method = ReflectionCache.methods.get(350408302);
                  if (method == null) {
                     int classIndex = 32 - TextUtils.indexOf("", '0', 0);
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     method = ((Class) ReflectionCache.loadClass(classIndex,
                           (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 130,
                           (char) (18515 - (KeyEvent.getMaxKeyCode() >> 16))))
                           .getMethod("", int.class, int.class);
                     ReflectionCache.methods.put(350408302, method);
                  }
                  mixed = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable caught) {
                  failure = caught;
                  break failed;
               }
               // Writes the helper's char back into the table and the state's current char into
               // the key, so later positions depend on earlier ones.
               tableCopy[secondIndex] = mixed;
               keyCopy[secondIndex] = state.current;
               int position = state.position;
               char encodedChar = encoded[state.position];
               // The output char is the updated key char XOR the encoded char XOR the three masked
               // constants, cut to 16 bits.
               decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (longKey ^ 0x71dff9d7ba2e5981L)
                     ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                     ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
               // Only this path moves to the next position; a failed helper call leaves the
               // labelled block instead.
               state.position++;
               int nextGuard = guardA + 111;
               guardB = nextGuard % 128;
               int nextParity = nextGuard % 2;
               continue;
            }
            // Rethrows the helper's own exception when reflection wrapped it, otherwise the
            // reflective failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         result[0] = new String(decoded);
      } catch (Throwable thrown) {
         // sneakyThrow lets checked throwables leave without a throws clause, and the throw
         // keyword shows the compiler the method ends here.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Packs the arguments for dispatch, which forwards only the array; the three ints, one being
    * the current time cut to int, have no effect on the result.
    */
   public static ModernFeedbackMessageFragment newFeedbackFragment(Bundle bundle, MaterialFeedback feedback, boolean enabled) {
      return (ModernFeedbackMessageFragment) dispatch(new java.lang.Object[]{bundle, feedback, enabled}, 115797206,
            -115797206, (int) System.currentTimeMillis());
   }

   /**
    * The array order must be Bundle, MaterialFeedback, Boolean; any other order throws
    * ClassCastException, and a null third entry throws on unboxing.
    */
   private static java.lang.Object buildFeedbackFragment(java.lang.Object[] args) {
      Bundle bundle = (Bundle) args[0];
      MaterialFeedback feedback = (MaterialFeedback) args[1];
      boolean enabled = (Boolean) args[2];
      int zero = 2 % 2;
      int next = stateIndex + 39;
      stateNext = next % 128;
      int parity = next % 2;
      // The fragment gets the feedback, the login data from the bundle (null if absent) and the
      // enabled flag.
      ModernFeedbackMessageFragment fragment = ModernFeedbackMessageFragment.newInstance(feedback,
            (MaterialLoginData) bundle.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA), enabled);
      int after = stateNext + 119;
      stateIndex = after % 128;
      if (after % 2 != 0) {
         int trap = 55 / 0;
      }
      return fragment;
   }

   public static java.lang.Object dispatch(java.lang.Object[] args, int first, int second, int third) {
      return buildFeedbackFragment(args);
   }

   /**
    * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is thrown as
    * is; the declared return type is never produced.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
