/*
 * Turns one Gson JSON element into a HistoryOperation by writing it back to JSON text, parsing
 * that with org.json and passing the JSONObject to HistoryOperationHelper. deserialize delegates
 * to parseOperation, which turns a JSONException into a JsonParseException whose message
 * decodeString builds at run time. decodeString maps an encoded char array through a grid of
 * characters (alphabet and width). It finds helper methods by reflection through RuntimeLoader,
 * caches them in RuntimeLoader.methodCache under integer keys, and gets their names from
 * decodeBytes. The static counters are stepped modulo 128 on many paths and are shared by every
 * call without synchronization.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.HistoryOperationHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import support.CipherState;
import support.RuntimeLoader;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HistoryOperationDeserializer extends Object implements JsonDeserializer {
   /**
    * Delta table read by decodeBytes: each byte read is added to the running value to give the
    * next output byte.
    */
   private static final byte[] encodedBytes = {};
   private static final int byteKey = 72;
   /**
    * These four counters are stepped modulo 128 as a side effect of the parse and decode paths,
    * and their parity chooses between branches in several places.
    */
   private static int decodeCounter = 0;
   private static int decodeCounterNext = 1;
   private static int parseCounterNext = 0;
   private static int parseCounter = 1;
   /**
    * Mapped through the reflected one-int-argument method to give the grid width that decodeString
    * uses.
    */
   private static char encodedWidth = '\u50bc';
   /**
    * Grid characters, indexed as row * width + column; when non-null, each entry is first mapped
    * through the same reflected method.
    */
   private static char[] encodedAlphabet = new char[]{};

   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      int zero = 2 % 2;
      int step = parseCounter + 31;
      parseCounterNext = step % 128;
      if (step % 2 != 0) {
         this.parseOperation(json, typeOfT, context);
         throw null;
      }
      HistoryOperation operation = this.parseOperation(json, typeOfT, context);
      int nextStep = parseCounter + 11;
      parseCounterNext = nextStep % 128;
      int parity = nextStep % 2;
      return operation;
   }

   /**
    * Writes the Gson tree back to text with toString because HistoryOperationHelper takes an
    * org.json JSONObject, not a Gson element.
    */
   public HistoryOperation parseOperation(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      int zero = 2 % 2;
      HistoryOperation operation;
      try {
         String text = json.toString();
         operation = HistoryOperationHelper.getOperationFrom(new JSONObject(text));
      } catch (JSONException e) {
         char[] encoded = {};
         byte key = (byte) (86 - TextUtils.indexOf("", "", 0));
         long uptimeMillis = SystemClock.uptimeMillis();
         int length = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
         Object[] result = new Object[1];
         decodeString(encoded, key, length, result);
         // Interning lets repeated failures share one String instance for the message.
         String message = ((String) result[0]).intern();
         throw new JsonParseException(message);
      }
      int step = parseCounterNext + 67;
      parseCounter = step % 128;
      if (step % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return operation;
   }

   // Decodes an obfuscated string and stores it in result[0].
   private static void decodeString(char[] encoded, byte key, int length, Object[] result) {
      // Every Throwable, including checked ones raised by reflection, goes out through sneakyThrow
      // without being wrapped.
      try {
         int zero = 2 % 2;
         // The reflected helpers receive this CipherState and read or write its fields, and the
         // pair loop then reads the rows and columns they leave in it.
         CipherState state = new CipherState();
         char[] alphabet = HistoryOperationDeserializer.encodedAlphabet;
         Throwable failure;
         // Labeled block: a reflective failure leaves it through break decode and is thrown after
         // the block, and the normal path returns from inside it.
         decode: {
            // Maps each alphabet entry into a fresh array, so the static field itself is never
            // rewritten.
            if (alphabet != null) {
               int counterStep = decodeCounter + 105;
               int counterValue = decodeCounterNext = counterStep % 128;
               int counterParity = counterStep % 2;
               int alphabetLength = alphabet.length;
               char[] decodedAlphabet = new char[alphabetLength];
               int nextStep = counterValue + 83;
               decodeCounter = nextStep % 128;
               int nextParity = nextStep % 2;
               for (int index = 0; index < alphabetLength; index++) {
                  int loopStep = decodeCounter + 101;
                  decodeCounterNext = loopStep % 128;
                  // Both branches do the same mapping, and the counter parity only decides which
                  // copy runs.
                  if (loopStep % 2 == 0) {
                     char encodedChar = alphabet[index];
                     char decodedChar;
                     try {
                        Object[] arguments = {(int) encodedChar};
                        // The method is looked up once and cached under the key also used for the
                        // width lookup below, so whichever lookup runs first fills the cache and
                        // later calls skip loadClass and getMethod.
                        Object method = RuntimeLoader.methodCache.get(-575367556);
                        if (method == null) {
                           // These arguments equal the other branch's: getPackedPositionChild(0L)
                           // is -1 for a group position, giving 18; getScrollDefaultDelay() >> 16
                           // is 0 for a delay below 65536, giving 1285; and resolveSize(0, 0) is
                           // 0, giving 7695.
                           Class loadedClass = (Class) RuntimeLoader.loadClass(17
                                 - ExpandableListView.getPackedPositionChild(0L),
                                 (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1285,
                                 (char) (7695 - View.resolveSize(0, 0)));
                           byte first = (byte) 0;
                           byte second = (byte) first;
                           Object[] name = new Object[1];
                           // decodeBytes supplies the method name, and getMethod then looks for a
                           // public method with a single int parameter.
                           decodeBytes(first, second, (byte) (second + 1), name);
                           method = loadedClass.getMethod((String) name[0], int.class);
                           RuntimeLoader.methodCache.put(-575367556, method);
                        }
                        // A null receiver means a static call, and the boxed result is unboxed as
                        // a Character.
                        decodedChar = (Character) ((Method) method).invoke(null, arguments);
                     } catch (Throwable error) {
                        failure = error;
                        break decode;
                     }
                     decodedAlphabet[index] = decodedChar;
                  } else {
                     char encodedChar = alphabet[index];
                     char decodedChar;
                     try {
                        Object[] arguments = {(int) encodedChar};
                        Object method = RuntimeLoader.methodCache.get(-575367556);
                        if (method == null) {
                           // Color.blue(0) is 0, axisFromString("") is -1 for an unknown name and
                           // getMode(0) is 0, so the class arguments are 18, 1285 and 7695.
                           Class loadedClass = (Class) RuntimeLoader.loadClass(Color.blue(0)
                                 + 18, 1284 - MotionEvent.axisFromString(""),
                                 (char) (7695 - View.MeasureSpec.getMode(0)));
                           byte first = (byte) 0;
                           byte second = (byte) first;
                           Object[] name = new Object[1];
                           decodeBytes(first, second, (byte) (second + 1), name);
                           method = loadedClass.getMethod((String) name[0], int.class);
                           RuntimeLoader.methodCache.put(-575367556, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, arguments);
                     } catch (Throwable error) {
                        failure = error;
                        break decode;
                     }
                     decodedAlphabet[index] = decodedChar;
                  }
               }
               alphabet = decodedAlphabet;
            }
            // The width is found through the same cached char method, applied to encodedWidth.
            char encodedWidthChar = HistoryOperationDeserializer.encodedWidth;
            char width;
            try {
               Object[] arguments = {(int) encodedWidthChar};
               Object method = RuntimeLoader.methodCache.get(-575367556);
               if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  // getMinVolume() is 0.0 and normalizeMetaState(0) is 0, so this gives 18 and
                  // 1285, and with a positive elapsedRealtime the char argument is 7695, the same
                  // class as above.
                  int classNameLength = 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                  int classNameOffset = 1285 - KeyEvent.normalizeMetaState(0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class loadedClass = (Class) RuntimeLoader.loadClass(classNameLength, classNameOffset,
                        (char) (7696 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) (second + 1), name);
                  method = loadedClass.getMethod((String) name[0], int.class);
                  RuntimeLoader.methodCache.put(-575367556, method);
               }
               width = (Character) ((Method) method).invoke(null, arguments);
            } catch (Throwable error) {
               failure = error;
               break decode;
            }
            // With an odd length the last char has no partner and only key is subtracted from it;
            // for example, length 5 gives pairedLength 4 and decoded[4] = encoded[4] - key.
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
               pairedLength = length - 1;
               decoded[pairedLength] = (char) (encoded[pairedLength] - key);
            } else {
               pairedLength = length;
            }
            if (pairedLength > 1) {
               state.position = 0;
               // Chars are handled in pairs and position advances by 2, so an even pairedLength
               // keeps position + 1 inside the array.
               while (state.position < pairedLength) {
                  state.firstChar = encoded[state.position];
                  state.secondChar = encoded[state.position + 1];
                  // A pair of identical characters skips the grid and is shifted by key alone.
                  if (state.firstChar == state.secondChar) {
                     int step = decodeCounterNext + 59;
                     decodeCounter = step % 128;
                     if (step % 2 != 0) {
                        decoded[state.position] = (char) (state.firstChar >>> key);
                        decoded[state.position] = (char) (state.secondChar << key);
                     } else {
                        // For example, with key 10, a pair of 'x' (120) becomes two chars of value
                        // 110 before the final XOR.
                        decoded[state.position] = (char) (state.firstChar - key);
                        decoded[state.position + 1] = (char) (state.secondChar - key);
                     }
                  } else {
                     int computedColumn;
                     try {
                        // The 13-argument helper takes the state and width and returns a column;
                        // comparing it with state.secondColumn picks one of three rules for the
                        // pair.
                        Object[] arguments = new Object[13];
                        arguments[12] = state;
                        arguments[11] = (int) width;
                        arguments[10] = state;
                        arguments[9] = state;
                        arguments[8] = (int) width;
                        arguments[7] = state;
                        arguments[6] = state;
                        arguments[5] = (int) width;
                        arguments[4] = state;
                        arguments[3] = state;
                        arguments[2] = (int) width;
                        arguments[1] = state;
                        arguments[0] = state;
                        Object method = RuntimeLoader.methodCache.get(33825412);
                        if (method == null) {
                           Class loadedClass = (Class) RuntimeLoader.loadClass(View.MeasureSpec.getSize(0)
                                 + 4, TextUtils.lastIndexOf("", '0') + 1613,
                                 (char) (TextUtils.getCapsMode("", 0, 0) + 65419));
                           byte first = (byte) 0;
                           byte second = (byte) first;
                           Object[] name = new Object[1];
                           // The offset passed here is 0, where the char-method lookups pass 1, so
                           // decodeBytes starts from a different value and builds a different
                           // name.
                           decodeBytes(first, second, (byte) second, name);
                           method = loadedClass.getMethod((String) name[0], Object.class, Object.class,
                                 int.class, Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class);
                           RuntimeLoader.methodCache.put(33825412, method);
                        }
                        computedColumn = (Integer) ((Method) method).invoke(null, arguments);
                     } catch (Throwable error) {
                        failure = error;
                        break decode;
                     }
                     // The pair is handled by one of three rules: a column match, a shared row,
                     // or, otherwise, swapped columns.
                     if (computedColumn == state.secondColumn) {
                        int step = decodeCounter + 19;
                        decodeCounterNext = step % 128;
                        int parity = step % 2;
                        // The first char's index comes from a further reflected helper, while the
                        // second uses secondRow * width + secondColumn directly; for example, row
                        // 2, column 3 and width 8 give 19.
                        int shiftedIndex;
                        try {
                           Object[] arguments = new Object[11];
                           arguments[10] = state;
                           arguments[9] = (int) width;
                           arguments[8] = state;
                           arguments[7] = (int) width;
                           arguments[6] = (int) width;
                           arguments[5] = state;
                           arguments[4] = state;
                           arguments[3] = (int) width;
                           arguments[2] = (int) width;
                           arguments[1] = state;
                           arguments[0] = state;
                           // This helper has its own cache key, so it is resolved separately from
                           // the char and column helpers.
                           Object method = RuntimeLoader.methodCache.get(1801869758);
                           if (method == null) {
                              int classNameLength = 17 - (ViewConfiguration.getTouchSlop() >> 8);
                              float maxVolume = AudioTrack.getMaxVolume();
                              method = ((Class) RuntimeLoader.loadClass(classNameLength,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37,
                                    (char) (TextUtils.indexOf("", '0') + 12037)))
                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class);
                              RuntimeLoader.methodCache.put(1801869758, method);
                           }
                           shiftedIndex = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable error) {
                           failure = error;
                           break decode;
                        }
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        decoded[state.position] = alphabet[shiftedIndex];
                        decoded[state.position + 1] = alphabet[secondIndex];
                     } else if (state.firstRow == state.secondRow) {
                        int step = decodeCounterNext + 49;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        // In a shared row each column moves one step left and wraps around; adding
                        // width - 1 before % keeps the result non-negative, so with width 8,
                        // column 0 becomes 7 and column 5 becomes 4.
                        state.firstColumn = (state.firstColumn + width - 1) % width;
                        state.secondColumn = (state.secondColumn + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstColumn;
                        int secondIndex = state.secondRow * width + state.secondColumn;
                        decoded[state.position] = alphabet[firstIndex];
                        decoded[state.position + 1] = alphabet[secondIndex];
                     } else {
                        // When rows and columns both differ, each char takes the other's column in
                        // its own row; for example, with width 8, (1,2) and (3,6) give indexes
                        // 1*8+6 = 14 and 3*8+2 = 26.
                        int firstIndex = state.firstRow * width + state.secondColumn;
                        int secondIndex = state.secondRow * width + state.firstColumn;
                        decoded[state.position] = alphabet[firstIndex];
                        decoded[state.position + 1] = alphabet[secondIndex];
                     }
                  }
                  state.position += 2;
               }
            }
            int finalStep = decodeCounterNext + 83;
            decodeCounter = finalStep % 128;
            int finalParity = finalStep % 2;
            // Each char up to length, the unpaired last one included, is XORed with 0x359a before
            // the String is built.
            for (int index = 0; index < length; index++) {
               decoded[index] ^= 0x359a;
            }
            result[0] = new String(decoded);
            return;
         }
         // Method.invoke wraps a helper's exception in InvocationTargetException, so throwing the
         // cause when there is one brings out the helper's own exception.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Builds a string from the encoded byte deltas and stores it in result[0].
   private static void decodeBytes(byte seed, short count, short offset, Object[] result) {
      int value = 109 - offset * 6;
      int position = 4 - seed * 2;
      byte[] data = encodedBytes;
      int outputLength = count * 4 + 1;
      byte[] output = new byte[outputLength];
      int outputIndex;
      // With a null table the starting value becomes position + outputLength, and position moves
      // one ahead.
      if (data == null) {
         int nextPosition = position;
         nextPosition++;
         outputIndex = 0;
         value = position + outputLength;
         position = nextPosition;
      } else {
         outputIndex = 0;
      }
      while (true) {
         int nextIndex = outputIndex + 1;
         // Each byte is written before the length check, so outputLength bytes are produced from
         // outputLength - 1 deltas.
         output[outputIndex] = (byte) value;
         if (nextIndex == outputLength) {
            // The String(byte[], int hibyte) constructor sets each char's high byte to 0, so each
            // output byte becomes one char from 0 to 255, with negative bytes mapping to 128 to
            // 255.
            result[0] = new String(output, 0);
            return;
         }
         byte delta = data[position];
         position++;
         outputIndex = nextIndex;
         value += delta;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so it never fails, and checked exceptions escape
      // without a throws clause; the RuntimeException return type lets callers write throw
      // sneakyThrow(...), though no value is ever returned.
      throw (T) thrown;
   }
}
