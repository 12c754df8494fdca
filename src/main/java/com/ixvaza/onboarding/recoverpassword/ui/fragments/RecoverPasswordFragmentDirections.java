/*
 * Describes the navigation step from the password-recovery screen to its success destination,
 * carrying a single email argument. toSuccess creates a ToSuccess, whose constructor stores the
 * email in an argument map under a key that decodeString computes at run time. setEmail, getEmail,
 * getArguments, equals and toString get their map keys or text pieces from decodeString in the
 * same way. decodeString finds a length and a start index through static helper methods that it
 * looks up by reflection and caches in ReflectionHelper.methodCache, then writes characters into a
 * StringBuilder. All instances share the static counters and state fields, which most methods
 * advance as they run.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.navigation.NavDirections;

import com.ixvaza.onboarding.recoverpassword.R;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.DecoderState;
import support.ReflectionHelper;

/**
 * Static entry point for the directions available from the recovery fragment; it exposes only the
 * toSuccess factory.
 */
public class RecoverPasswordFragmentDirections {
  /**
   * Private, so callers go through the static factory instead of creating instances.
   */
  private RecoverPasswordFragmentDirections() {
  }

  /**
   * A null email makes the ToSuccess constructor throw IllegalArgumentException, so callers get no
   * directions object without an address.
   */
  public static ToSuccess toSuccess(String email) {
    return new ToSuccess(email);
  }

  /**
   * Navigation action whose id is R.id.toSuccess; the email lives in a HashMap and is copied into
   * a Bundle when the framework asks for arguments.
   */
  public static class ToSuccess implements NavDirections {
    /**
     * decodeString reads 16-bit entries from this table, with the same XOR mask as the byte table,
     * when cipherData is null.
     */
    private static short[] shortTable;

    /**
     * Source bytes for buildString's running sums; decodeString also reads its first element to
     * size each helper method name.
     */
    private static final byte[] encodedChars = new byte[]{};

    private static final int seedValue = 96;

    /**
     * stateA and stateB are rolling values: each update adds a constant to the other one and
     * reduces modulo 128, so both stay within 0..127.
     */
    private static int stateA = 0;

    private static int stateB = 1;

    /**
     * counterA and counterB work like stateA and stateB but are advanced by the public methods
     * instead of decodeString; every instance shares them.
     */
    private static int counterA = 0;

    private static int counterB = 1;

    /**
     * keyA, keyB and keyC are passed as arguments to the reflective helpers, or XORed with the
     * 64-bit mask when table positions are computed.
     */
    private static int keyA = 2146192954;

    private static int keyB = 269037541;

    private static byte[] cipherData = new byte[]{};

    private static int keyC = -419196770;

    /**
     * Holds the email under a key that decodeString produces; getEmail, getArguments and equals
     * must decode the same text to find it.
     */
    private final HashMap arguments = new HashMap<>();

    // Builds a method name from encodedChars into result[0].
    private static void buildString(byte lengthKey, byte indexKey, byte valueKey, Object[] result) {
      byte[] source = encodedChars;
      // The first output byte is 106 - valueKey; each later byte adds the next source byte to the
      // previous one.
      int value = 106 - valueKey;
      int scaled = lengthKey * 3;
      int index = 3 - indexKey * 2;
      // The output holds 1 - 3*lengthKey bytes, so lengthKey must be zero or negative; for
      // lengthKey = -1 the array has 4 bytes, filled at pos 0..3, and the loop stops when pos
      // reaches last = 3.
      byte[] chars = new byte[1 - scaled];
      int last = 0 - scaled;
      int pos = -1;
      if (source == null) {
        pos = -1;
        value = index + last;
      }
      while (true) {
        // index moves forward before each write, so reads from source start at 4 - 2*indexKey and
        // advance by one per character.
        index++;
        pos++;
        chars[pos] = (byte) value;
        if (pos == last) {
          // The two-argument String constructor uses 0 as the high byte, so each char equals its
          // byte value taken unsigned, 0..255.
          result[0] = new String(chars, 0);
          return;
        }
        value = source[index] + value;
      }
    }

    // Decodes an obfuscated string into result[0], resolving helper methods reflectively.
    private static void decodeString(short offset, int lengthSeed, int charSeed, byte xorKey, int indexSeed, Object[] result) {
      try {
        int zero = 2 % 2;
        // Carries position, current and previous character, and count between this method and the
        // reflective character helper.
        DecoderState state = new DecoderState();
        StringBuilder builder = new StringBuilder();
        // The initial length comes from a two-int static helper called with (lengthSeed, keyB).
        int lengthKey = ToSuccess.keyB;
        Throwable failure;
        failed: {
          int length;
          try {
            Object[] lengthArgs = new Object[2];
            lengthArgs[1] = lengthKey;
            lengthArgs[0] = lengthSeed;
            // The helper Method is fetched once and cached under this integer; the index lookup
            // further down reuses the same cache entry, so both calls go to the same two-int
            // method.
            Object method = ReflectionHelper.methodCache.get(-1932739849);
            if (method == null) {
              // resolveClass gets three values that mix literals with ViewConfiguration and
              // Process results; the returned Class is searched for a public method whose name
              // buildString produces.
              Class helperClass = (Class) ReflectionHelper.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                  >> 16) + 4, 1635 - android.os.Process.getGidForName(""),
                  (char) (30707 - (ViewConfiguration.getLongPressTimeout() >> 16)));
              byte nameStart = (byte) (encodedChars[0] - 1);
              byte nameLength = (byte) nameStart;
              Object[] name = new Object[1];
              buildString(nameStart, nameLength, (byte) (nameLength + 2), name);
              method = helperClass.getMethod((String) name[0], int.class, int.class);
              ReflectionHelper.methodCache.put(-1932739849, method);
            }
            // invoke is given a null receiver, so the helper must be static; its boxed Integer
            // result is unboxed into length.
            length = (Integer) ((Method) method).invoke(null, lengthArgs);
          } catch (Throwable e) {
            // Any failure in the lookup or the call leaves the labeled block, and the rethrow
            // logic at its end handles it.
            failure = e;
            break failed;
          }
          int derived;
          // A helper result of -1 selects the table path: derived becomes 1, and length is then
          // read from a table instead.
          if (length == -1) {
            derived = 1;
          } else {
            derived = 0;
          }
          if (derived != 0) {
            // Each byte of cipherData passes through a one-int helper that returns a Byte,
            // producing a converted copy; table only ends up null when cipherData itself is null.
            byte[] table = cipherData;
            if (table != null) {
              int tableLength = table.length;
              byte[] copy = new byte[tableLength];
              for (int pos = 0; pos < tableLength; pos++) {
                int loopStep = stateA + 55;
                stateB = loopStep % 128;
                int loopParity = loopStep % 2;
                byte raw = table[pos];
                byte converted;
                try {
                  Object[] byteArgs = {(int) raw};
                  Object method = ReflectionHelper.methodCache.get(-553899606);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.resolveClass(20
                        - (ViewConfiguration.getScrollBarSize() >> 8),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1303,
                        (char) (ExpandableListView.getPackedPositionType(0L) + 50760));
                    byte nameStart = (byte) (encodedChars[0] - 1);
                    byte nameLength = (byte) nameStart;
                    Object[] name = new Object[1];
                    buildString(nameStart, nameLength, (byte) nameLength, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(-553899606, method);
                  }
                  converted = (Byte) ((Method) method).invoke(null, byteArgs);
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
                copy[pos] = converted;
              }
              table = copy;
            }
            // With a byte table present, a second helper call with (indexSeed, keyA) gives the
            // position to read the length from; otherwise the position comes from shortTable,
            // offset by the masked keyA.
            if (table != null) {
              int tableStep = stateB + 117;
              stateA = tableStep % 128;
              int tableParity = tableStep % 2;
              byte[] source = cipherData;
              int indexKey = ToSuccess.keyA;
              int tableIndex;
              try {
                Object[] indexArgs = new Object[2];
                indexArgs[1] = indexKey;
                indexArgs[0] = indexSeed;
                Object method = ReflectionHelper.methodCache.get(-1932739849);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  Class helperClass = (Class) ReflectionHelper.resolveClass(4
                      - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                      1684 - AndroidCharacter.getMirror('0'),
                      (char) (TextUtils.getCapsMode("", 0, 0) + 30707));
                  byte nameStart = (byte) (encodedChars[0] - 1);
                  byte nameLength = (byte) nameStart;
                  Object[] name = new Object[1];
                  buildString(nameStart, nameLength, (byte) (nameLength + 2), name);
                  method = helperClass.getMethod((String) name[0], int.class, int.class);
                  ReflectionHelper.methodCache.put(-1932739849, method);
                }
                tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              // (int) on the XORed long keeps its low 32 bits and (byte) keeps the low 8, so the
              // stored length is the sum of two masked values reduced to a signed byte.
              length = (byte) ((byte) (int) (source[tableIndex] ^ 0x38ded71b10092fc0L)
                  + (int) (ToSuccess.keyB ^ 0x38ded71b10092fc0L));
            } else {
              length = (short) ((short) (int) (shortTable[indexSeed
                  + (int) (ToSuccess.keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                  + (int) (ToSuccess.keyB ^ 0x38ded71b10092fc0L));
            }
          }
          // A zero or negative length skips decoding, and result[0] becomes the empty builder's
          // text.
          if (length > 0) {
            int stepBase = stateB;
            int countStep = stepBase + 85;
            stateA = countStep % 128;
            int countParity = countStep % 2;
            // The start position is indexSeed + length - 2 plus the masked keyA, with one more on
            // the table path. Reads then step downward (position--), so characters come from
            // decreasing table indexes.
            int start = indexSeed + length - 2 + (int) (ToSuccess.keyA ^ 0x38ded71b10092fc0L);
            int extra;
            if (derived != 0) {
              stepBase += 87;
              stateA = stepBase % 128;
              int extraParity = stepBase % 2;
              extra = 1;
            } else {
              extra = 0;
            }
            state.position = start + extra;
            int charKey = ToSuccess.keyC;
            Object target;
            try {
              // The four-argument helper gets the shared state, charSeed, keyC and the builder,
              // and returns the builder to append to; it must set state.currentChar, which becomes
              // the first character.
              Object[] charArgs = new Object[4];
              charArgs[3] = builder;
              charArgs[2] = charKey;
              charArgs[1] = charSeed;
              charArgs[0] = state;
              Object method = ReflectionHelper.methodCache.get(1461278001);
              if (method == null) {
                Class helperClass = (Class) ReflectionHelper.resolveClass(4
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    android.os.Process.getGidForName("") + 990,
                    (char) TextUtils.getOffsetBefore("", 0));
                byte nameEnd = encodedChars[0];
                byte nameStart = (byte) (nameEnd - 1);
                Object[] name = new Object[1];
                buildString(nameStart, (byte) nameStart, (byte) nameEnd, name);
                method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionHelper.methodCache.put(1461278001, method);
              }
              target = ((Method) method).invoke(null, charArgs);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            ((StringBuilder) target).append(state.currentChar);
            // Every following character is the previous one plus ((encoded + offset) ^ xorKey);
            // for example, previous 97 with a masked sum of 3 and xorKey 1 gives 97 + 2 = 99, so
            // an error in one step carries into all later characters.
            state.previousChar = (char) state.currentChar;
            byte[] table = cipherData;
            if (table != null) {
              int copyStep = stateB + 77;
              stateA = copyStep % 128;
              int copyParity = copyStep % 2;
              int tableLength = table.length;
              byte[] copy = new byte[tableLength];
              for (int pos = 0; pos < tableLength; pos++) {
                copy[pos] = (byte) (int) (table[pos] ^ 0x38ded71b10092fc0L);
              }
              table = copy;
            }
            // The loop reads cipherData directly and XORs each element itself; the masked copy
            // only decides whether bytes or shorts are used.
            int useBytes = table != null ? 1 : 0;
            // count starts at 1 because the helper already produced the first character, so the
            // loop adds length - 1 more and the string ends with exactly length characters.
            state.count = 1;
            while (state.count < length) {
              if (useBytes != 0) {
                byte encoded = (byte) (int) (cipherData[state.position--]
                    ^ 0x38ded71b10092fc0L);
                state.currentChar = (char) (state.previousChar + ((byte) (encoded + offset) ^ xorKey));
              } else {
                short encoded = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                state.currentChar = (char) (state.previousChar + ((short) (encoded + offset) ^ xorKey));
              }
              builder.append(state.currentChar);
              state.previousChar = (char) state.currentChar;
              state.count++;
            }
          }
          result[0] = builder.toString();
          return;
        }
        // Reflective calls wrap a helper's own exception, so its cause is rethrown when there is
        // one, to expose the original error.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable undeclared) {
        // Passes any Throwable, checked or not, out of a method that declares no throws clause.
        throw sneakyRethrow(undeclared);
      }
    }

    /**
     * The cast to T is erased at run time, so the throw passes the original Throwable through
     * unchanged; the RuntimeException return type only lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Each seed combines a literal with the result of a platform call, and decodeString turns the
     * seeds into the argument key, or into the error text when the email is null.
     */
    private ToSuccess(String email) {
      if (email != null) {
        short offset = (short) ExpandableListView.getPackedPositionType(0L);
        int lengthSeed = -33 - ExpandableListView.getPackedPositionChild(0L);
        int charSeed = AndroidCharacter.getMirror('0') + 150290647;
        byte xorKey = (byte) (KeyEvent.getDeadChar(0, 0) + 21);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int indexSeed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1877303802;
        Object[] key = new Object[1];
        decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, key);
        // The decoded key is interned before use; HashMap compares keys with equals, so lookups
        // elsewhere work as long as they decode the same text.
        arguments.put(((String) key[0]).intern(), email);
        int step = counterB + 59;
        counterA = step % 128;
        int parity = step % 2;
        return;
      }
      // Reached only for a null email: decodes a message and rejects construction with
      // IllegalArgumentException.
      float minVolume = AudioTrack.getMinVolume();
      short offset = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      float maxVolume = AudioTrack.getMaxVolume();
      int lengthSeed = 31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      float secondMinVolume = AudioTrack.getMinVolume();
      int charSeed = 150290659 - (secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1);
      byte xorKey = (byte) (-68 - (KeyEvent.getMaxKeyCode() >> 16));
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int indexSeed = -1877303797 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      Object[] decoded = new Object[1];
      decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, decoded);
      String message = ((String) decoded[0]).intern();
      throw new IllegalArgumentException(message);
    }

    /**
     * Replaces the email stored under the decoded key and returns this for chaining; a null email
     * throws IllegalArgumentException, so the stored value is never replaced with null.
     */
    public ToSuccess setEmail(String email) {
      int zero = 2 % 2;
      int step = counterB + 95;
      counterA = step % 128;
      if (step % 2 != 0) {
        int trap = 28 / 0;
      }
      if (email != null) {
        AbstractMap map = this.arguments;
        short offset = (short) (android.os.Process.getGidForName("") + 1);
        int lengthSeed = -32 - KeyEvent.keyCodeFromString("");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int charSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 150290694;
        byte xorKey = (byte) (View.MeasureSpec.getSize(0) + 21);
        int indexSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1877303802;
        Object[] key = new Object[1];
        decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, key);
        map.put(((String) key[0]).intern(), email);
        int nextStep = counterA + 53;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return this;
      }
      short offset = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int lengthSeed = 31 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      int charSeed = 150290659 - KeyEvent.normalizeMetaState(0);
      byte xorKey = (byte) (-68 - TextUtils.getCapsMode("", 0, 0));
      long uptimeMillis = SystemClock.uptimeMillis();
      int indexSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1877303799;
      Object[] decoded = new Object[1];
      decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, decoded);
      String message = ((String) decoded[0]).intern();
      throw new IllegalArgumentException(message);
    }

    public String getEmail() {
      int zero = 2 % 2;
      int step = counterA + 115;
      counterB = step % 128;
      int parity = step % 2;
      // map.get returns null when the decoded key is not present in the argument map.
      AbstractMap map = this.arguments;
      short offset = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
      float minVolume = AudioTrack.getMinVolume();
      int lengthSeed = -32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      int charSeed = 150290696 + TextUtils.indexOf("", '0');
      byte xorKey = (byte) (21 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
      int indexSeed = -1877303802 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] key = new Object[1];
      decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, key);
      String email = (String) map.get(((String) key[0]).intern());
      int nextStep = counterB + 9;
      counterA = nextStep % 128;
      if (nextStep % 2 != 0) {
        throw null;
      }
      return email;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
      int zero = 2 % 2;
      int step = counterA + 113;
      counterB = step % 128;
      int parity = step % 2;
      // Only R.id.toSuccess is returned, whatever the instance state.
      int actionId = R.id.toSuccess;
      if (parity == 0) {
        throw null;
      }
      return actionId;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
      int zero = 2 % 2;
      Bundle bundle = new Bundle();
      AbstractMap map = this.arguments;
      short containsOffset = (short) (ViewConfiguration.getTouchSlop() >> 8);
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int containsLengthSeed = -31 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      int containsCharSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 150290695;
      byte containsXorKey = (byte) (21 - (ViewConfiguration.getTouchSlop() >> 8));
      int containsIndexSeed = TextUtils.indexOf("", '0', 0, 0) - 1877303801;
      Object[] containsKey = new Object[1];
      decodeString(containsOffset, containsLengthSeed, containsCharSeed, containsXorKey, containsIndexSeed, containsKey);
      if (map.containsKey(((String) containsKey[0]).intern())) {
        int step = counterA + 55;
        counterB = step % 128;
        int parity = step % 2;
        short getOffset = (short) KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int getLengthSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 33;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int getCharSeed = 150290695 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte getXorKey = (byte) (21 - KeyEvent.normalizeMetaState(0));
        int getIndexSeed = (android.os.Process.myPid() >> 22) - 1877303802;
        Object[] getKey = new Object[1];
        decodeString(getOffset, getLengthSeed, getCharSeed, getXorKey, getIndexSeed, getKey);
        String email = (String) map.get(((String) getKey[0]).intern());
        short putOffset = (short) ExpandableListView.getPackedPositionGroup(0L);
        int putLengthSeed = Color.alpha(0) - 32;
        int putCharSeed = 150290695 - Color.green(0);
        byte putXorKey = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 21);
        int putIndexSeed = TextUtils.getOffsetBefore("", 0) - 1877303802;
        Object[] putKey = new Object[1];
        decodeString(putOffset, putLengthSeed, putCharSeed, putXorKey, putIndexSeed, putKey);
        // The email is stored as a String extra under the third decoded key, so the success screen
        // reads it under that name.
        bundle.putString(((String) putKey[0]).intern(), email);
        int putStep = counterA + 27;
        counterB = putStep % 128;
        int putParity = putStep % 2;
      }
      int returnStep = counterB + 89;
      counterA = returnStep % 128;
      int returnParity = returnStep % 2;
      return bundle;
    }

    @Override
    public boolean equals(Object object) {
      int zero = 2 % 2;
      int step = counterA + 31;
      counterB = step % 128;
      int parity = step % 2;
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        int matchStep = counterB + 77;
        counterA = matchStep % 128;
        int matchParity = matchStep % 2;
        ToSuccess toSuccess = (ToSuccess) object;
        AbstractMap map = this.arguments;
        float maxVolume = AudioTrack.getMaxVolume();
        short offset = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        int lengthSeed = Color.red(0) - 32;
        int charSeed = android.os.Process.getGidForName("") + 150290696;
        byte xorKey = (byte) (21 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int indexSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 1877303802;
        Object[] key = new Object[1];
        decodeString(offset, lengthSeed, charSeed, xorKey, indexSeed, key);
        // Presence is compared, not just the values, so an instance that lacks the key differs
        // from one that stores a value under it.
        boolean containsKey = map.containsKey(((String) key[0]).intern());
        AbstractMap otherMap = toSuccess.arguments;
        short otherOffset = (short) TextUtils.indexOf("", "");
        int otherLengthSeed = -32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float minVolume = AudioTrack.getMinVolume();
        int otherCharSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 150290695;
        float secondMinVolume = AudioTrack.getMinVolume();
        byte otherXorKey = (byte) ((secondMinVolume > 0.0F ? 1 : secondMinVolume == 0.0F ? 0 : -1) + 21);
        int otherIndexSeed = -1877303802 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] otherKey = new Object[1];
        decodeString(otherOffset, otherLengthSeed, otherCharSeed, otherXorKey, otherIndexSeed, otherKey);
        if (containsKey != otherMap.containsKey(((String) otherKey[0]).intern())) {
          int mismatchStep = counterB + 55;
          counterA = mismatchStep % 128;
          int mismatchParity = mismatchStep % 2;
          return false;
        }
        // Compares emails in a null-aware way: two nulls count as equal, and one null against a
        // value does not.
        if (getEmail() != null ? !getEmail().equals(toSuccess.getEmail()) : toSuccess.getEmail() != null) {
          return false;
        }
        if (getActionId() != toSuccess.getActionId()) {
          int actionStep = counterB + 49;
          counterA = actionStep % 128;
          return actionStep % 2 != 0;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int zero = 2 % 2;
      int step = counterA + 37;
      counterB = step % 128;
      int parity = step % 2;
      int hashCode;
      if (getEmail() != null) {
        int emailStep = counterA + 109;
        counterB = emailStep % 128;
        int emailParity = emailStep % 2;
        hashCode = getEmail().hashCode();
      } else {
        int nullStep = counterA + 35;
        counterB = nullStep % 128;
        int nullParity = nullStep % 2;
        hashCode = 0;
      }
      hashCode += 31;
      return hashCode * 31 + getActionId();
    }

    @Override
    public String toString() {
      int zero = 2 % 2;
      StringBuilder builder = new StringBuilder();
      short prefixOffset = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      int prefixLengthSeed = -18 - Color.blue(0);
      float minVolume = AudioTrack.getMinVolume();
      int prefixCharSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 150290678;
      byte prefixXorKey = (byte) (30 - Color.blue(0));
      int prefixIndexSeed = -1877303732 - (ViewConfiguration.getLongPressTimeout() >> 16);
      Object[] prefix = new Object[1];
      decodeString(prefixOffset, prefixLengthSeed, prefixCharSeed, prefixXorKey, prefixIndexSeed, prefix);
      StringBuilder withAction = builder.append(((String) prefix[0]).intern()).append(getActionId());
      short separatorOffset = (short) Color.argb(0, 0, 0, 0);
      int separatorLengthSeed = TextUtils.getOffsetBefore("", 0) - 29;
      int separatorCharSeed = Gravity.getAbsoluteGravity(0, 0) + 150290635;
      byte separatorXorKey = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 23);
      int separatorIndexSeed = Color.blue(0) - 1877303714;
      Object[] separator = new Object[1];
      decodeString(separatorOffset, separatorLengthSeed, separatorCharSeed, separatorXorKey, separatorIndexSeed, separator);
      StringBuilder withEmail = withAction.append(((String) separator[0]).intern()).append(getEmail());
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      short suffixOffset = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
      int suffixLengthSeed = -37 - TextUtils.lastIndexOf("", '0');
      int suffixCharSeed = 150290719 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      byte suffixXorKey = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 41);
      int suffixIndexSeed = View.MeasureSpec.getSize(0) - 1877303707;
      Object[] suffix = new Object[1];
      decodeString(suffixOffset, suffixLengthSeed, suffixCharSeed, suffixXorKey, suffixIndexSeed, suffix);
      String text = withEmail.append(((String) suffix[0]).intern()).toString();
      int step = counterA + 65;
      counterB = step % 128;
      int parity = step % 2;
      return text;
    }
  }
}
