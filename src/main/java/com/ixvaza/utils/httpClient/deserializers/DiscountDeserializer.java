/*
 * Turns a JSON object into a Discount for Gson. deserialize hands off to parseDiscount, which
 * reads four fields whose key strings are built at runtime by decodeString. decodeString copies
 * its seed arrays into working keys and then, for each encoded char, calls four helper methods
 * that it looks up by reflection, keeps in ReflectionCache, and drives through a shared
 * DecodeState. The static counters are read and rewritten by all three methods on every call, so
 * the branches they choose depend on earlier calls. When parseDiscount hits an Exception it
 * returns null instead of a Discount.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Discount;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import o.BundleKeys;
import support.DecodeState;
import support.ReflectionCache;

public class DiscountDeserializer implements JsonDeserializer {

  private static final byte[] lookupBytes = {};
  private static final int literalSeed;
  /**
   * These four counters are updated as step values modulo 128, which keeps them within 0 to 127
   * after their first update.
   */
  private static int decodeCounter;
  private static int decodeParity;
  private static int parseCounter;
  private static int parseParity;
  /**
   * These keys are XORed into every char that decodeString produces.
   */
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  static {
    literalSeed = 65;
    decodeCounter = 0;
    decodeParity = 1;
    parseCounter = 0;
    parseParity = 1;
    keyLong = -2070007369487985012L;
    keyInt = -1171367551;
    keyChar = '\u5981';
  }

  @Override
  public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
      throws JsonParseException {
    int unused = 2 % 2;
    // On the first call parseParity is 1, so step is 6 and is stored in parseCounter; the even
    // step means parseDiscount's result is returned from the last line.
    int step = parseParity + 5;
    parseCounter = step % 128;
    if (step % 2 != 0) {
      parseDiscount(json, type, context);
      throw null;
    }
    return parseDiscount(json, type, context);
  }

  public Discount parseDiscount(JsonElement json, Type type, JsonDeserializationContext context) {
    int unused = 2 % 2;
    try {
      // getAsJsonObject throws if the element is not an object, and the catch below turns that
      // into null.
      JsonObject jsonObject = json.getAsJsonObject();

      // Field names are decoded at runtime.
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      char nameKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 45712);
      int nameOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1;
      Object[] nameField = new Object[1];
      decodeString(nameKey, new char[] {}, new char[] {}, nameOffset, new char[] {}, nameField);
      // A missing key makes get return null, and the resulting NullPointerException also leads to
      // a null result.
      String name = jsonObject.get(((String) nameField[0]).intern()).getAsString();

      char idKey = (char) (-1 - android.os.Process.getGidForName(""));
      int idOffset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
      Object[] idField = new Object[1];
      decodeString(idKey, new char[] {}, new char[] {}, idOffset, new char[] {}, idField);
      // toString gives the element's JSON text, so a number parses but a quoted string keeps its
      // quotes and fails parseInt.
      int id = Integer.parseInt(jsonObject.get(((String) idField[0]).intern()).toString());

      float scrollFriction = ViewConfiguration.getScrollFriction();
      char amountKey = (char) (32453 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      long packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0);
      int amountOffset = (packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1) + 1;
      Object[] amountField = new Object[1];
      decodeString(amountKey, new char[] {}, new char[] {}, amountOffset, new char[] {}, amountField);
      // Same rule as the id: the value must be a bare JSON number for parseDouble to accept it.
      double amount = Double.parseDouble(jsonObject.get(((String) amountField[0]).intern()).toString());

      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      char percentageKey = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30381);
      int percentageOffset = ViewConfiguration.getTouchSlop() >> 8;
      Object[] percentageField = new Object[1];
      decodeString(percentageKey, new char[] {}, new char[] {}, percentageOffset, new char[] {}, percentageField);
      double percentage = Double.parseDouble(jsonObject.get(((String) percentageField[0]).intern()).toString());

      // A non-zero amount keeps this type, and the JSON amount is used as it is.
      BundleKeys.DiscountType discountType = BundleKeys.DiscountType.CUSTOM_AMOUNT;
      // Without a fixed amount the discount is taken as a percentage.
      if (amount == 0.0) {
        int step = parseCounter + 55;
        parseParity = step % 128;
        if (step % 2 == 0) {
          discountType = BundleKeys.DiscountType.PERCENTAGE;
          amount = percentage + 100.0;
        } else {
          discountType = BundleKeys.DiscountType.PERCENTAGE;
          // The percentage is scaled by 100, so 0.15 becomes an amount of 15.0.
          amount = percentage * 100.0;
        }
      }

      // The arguments go in the order type, amount, name, id.
      Discount discount = new Discount(discountType, amount, name, id);
      // The result is returned no matter what parity this update yields.
      int step = parseCounter + 33;
      parseParity = step % 128;
      int parity = step % 2;
      return discount;
    } catch (Exception e) {
      // Any Exception above, including parse and lookup failures, gives Gson a null value rather
      // than an error.
      return null;
    }
  }

  /**
   * Builds a string one char at a time from encoded, using keyA and keyB as working state that
   * changes on every iteration.
   */
  private static void decodeString(char key, char[] seedA, char[] seedB, int offset,
                                   char[] encoded, Object[] result) {
    try {
      int unused = 2 % 2;
      // DecodeState holds the loop index and a value that the reflective helpers share with this
      // loop.
      DecodeState decodeState = new DecodeState();
      int lengthA = seedA.length;
      char[] keyA = new char[lengthA];
      int lengthB = seedB.length;
      char[] keyB = new char[lengthB];
      // The seeds are copied so that the changes below never touch the caller's arrays.
      System.arraycopy(seedA, 0, keyA, 0, lengthA);
      System.arraycopy(seedB, 0, keyB, 0, lengthB);
      keyA[0] ^= key;
      keyB[2] += (char) offset;
      int length = encoded.length;
      char[] data = new char[length];
      decodeState.index = 0;
      int step = decodeCounter + 29;
      decodeParity = step % 128;
      int parity = step % 2;
      // Runs once per encoded char, so an empty encoded array yields an empty string.
      while (decodeState.index < length) {
        int loopStep = decodeCounter + 123;
        decodeParity = loopStep % 128;
        int loopParity = loopStep % 2;

        int first;
        try {
          Object[] args = {decodeState};
          // On a cache miss the class is loaded and the method name is built by decodeLiteral; the
          // Method is then stored under this id so later iterations reuse it.
          Object method = ReflectionCache.cache.get(1264827685);
          if (method == null) {
            int classId = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int classOffset = 971 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Class target = (Class) ReflectionCache.loadClass(classId, classOffset,
                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] methodName = new Object[1];
            decodeLiteral(zero, minusOne, (byte) (minusOne + 1), methodName);
            method = target.getMethod((String) methodName[0], Object.class);
            ReflectionCache.cache.put(1264827685, method);
          }
          // The int that comes back indexes keyB below.
          first = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Method.invoke wraps the helper's exception in an InvocationTargetException, so
          // throwing the cause surfaces the helper's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        int second;
        try {
          Object[] args = {decodeState};
          Object method = ReflectionCache.cache.get(1116259111);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class target = (Class) ReflectionCache.loadClass(40
                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                MotionEvent.axisFromString("") + 525, (char) KeyEvent.normalizeMetaState(0));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] methodName = new Object[1];
            decodeLiteral(zero, minusOne, (byte) -minusOne, methodName);
            method = target.getMethod((String) methodName[0], Object.class);
            ReflectionCache.cache.put(1116259111, method);
          }
          // This index selects the keyA and keyB slots that get overwritten later in this
          // iteration.
          second = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        // The helper receives the state, this product and keyB[first]; its return value is
        // ignored, and only decodeState.value is read afterwards.
        int mixA = keyA[decodeState.index % 4] * 32718;
        char valueB = keyB[first];
        try {
          Object[] args = new Object[3];
          args[2] = (int) valueB;
          args[1] = mixA;
          args[0] = decodeState;
          Object method = ReflectionCache.cache.get(-1432081152);
          if (method == null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Class target = (Class) ReflectionCache.loadClass(24
                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                307 - ExpandableListView.getPackedPositionType(0L),
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] methodName = new Object[1];
            decodeLiteral(zero, minusOne, (byte) (minusOne + 3), methodName);
            method = target.getMethod((String) methodName[0], Object.class, int.class, int.class);
            ReflectionCache.cache.put(-1432081152, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        int mixB = keyA[second] * 32718;
        char valueB2 = keyB[first];
        char mixed;
        try {
          Object[] args = new Object[2];
          args[1] = (int) valueB2;
          args[0] = mixB;
          Object method = ReflectionCache.cache.get(350408302);
          if (method == null) {
            int classId = TextUtils.indexOf("", '0', 0, 0) + 34;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            method = ((Class) ReflectionCache.loadClass(classId,
                132 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (char) (MotionEvent.axisFromString("") + 18516))).getMethod("", int.class, int.class);
            ReflectionCache.cache.put(350408302, method);
          }
          // The char that comes back replaces keyB[second].
          mixed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }

        keyB[second] = mixed;
        // This assignment must happen before the XOR below, which reads keyA[second] and so uses
        // decodeState.value.
        keyA[second] = decodeState.value;
        int index = decodeState.index;
        char encodedChar = encoded[decodeState.index];
        // Each static key is XORed with the same constant, and the cast to char keeps only the low
        // 16 bits of the combined XOR.
        data[index] = (char) (int) (keyA[second] ^ encodedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
        decodeState.index++;
      }
      // The string goes back through result[0], the same one-element-array pattern the callers
      // use.
      result[0] = new String(data);
    } catch (Throwable throwable) {
      // rethrow lets checked throwables pass through without being wrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * Every call in this class passes zero as param0, so len is 0, data holds one byte, and the loop
   * returns after storing delta without reading source.
   */
  private static void decodeLiteral(byte param0, short param1, byte param2, Object[] param3) {
    int len = param0 * 4;
    int off = param1 + 4;
    byte[] source = lookupBytes;
    int delta = param2 * 3 + 110;
    byte[] data = new byte[len + 1];
    int i = 0;
    if (source == null) {
      delta += -len;
    }
    while (true) {
      data[i] = (byte) delta;
      off++;
      if (i == len) {
        // Through this constructor each byte becomes a char whose high byte is 0, giving values
        // from 0 to 255.
        param3[0] = new String(data, 0);
        return;
      }
      i++;
      delta += -source[off];
    }
  }

  // Throws a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any throwable is thrown as it is while the compiler
    // asks for no throws clause.
    throw (T) thrown;
  }
}
