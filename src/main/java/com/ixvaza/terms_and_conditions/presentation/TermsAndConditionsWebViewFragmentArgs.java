/*
 * Holds one required string argument, tycUrl, for a navigation destination and converts it to and
 * from a Bundle and a SavedStateHandle. The factory methods check that the key is present and the
 * value is non-null, then store the value in a private HashMap. getTycUrl, equals, hashCode and
 * the two export methods read back from that map. Each key and message string is rebuilt at run
 * time by decodeString, which calls helper methods found by reflection and caches them in
 * ReflectionCache. Builder fills its own map and passes it to the private constructor, which
 * copies it.
 */
package com.ixvaza.terms_and_conditions.presentation;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import o.CharDecodeCipher;
import o.KeyScheduleCipher;
import androidx.navigation.NavArgs;
import support.ReflectionCache;
import androidx.lifecycle.SavedStateHandle;

public class TermsAndConditionsWebViewFragmentArgs implements NavArgs {
  /**
   * Byte source for decodeName: each character of a reflected member name is the previous
   * character minus the byte at the next position here.
   */
  private static final byte[] NAME_DATA = {};
  /**
   * Its low bits, taken with masks such as & 1 and & 0xb in decodeString, pick the start offsets
   * that decodeName reads from NAME_DATA.
   */
  private static final int NAME_SEED;
  /**
   * These four counters are static, so every instance and every thread shares them; each update
   * adds a constant and reduces modulo 128, and the parity of the sum picks between branches.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int flowCounter;
  private static int flowState;
  /**
   * Packed key words for decodeString; each entry goes through a reflected int-to-int call before
   * it is used as a round key.
   */
  private static int[] keyTable;
  /**
   * Holds the URL under the key that decodeString builds from the four-int array repeated
   * throughout this class; it is absent until a factory or Builder stores it.
   */
  private final HashMap arguments = new HashMap<>();

  static {
    NAME_SEED = 247;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    keyTable = new int[]{};
  }

  /**
   * Used by the factory methods, which then fill the map themselves.
   */
  private TermsAndConditionsWebViewFragmentArgs() {
  }

  /**
   * putAll copies the mappings into this instance's own map, so later changes to the Builder's map
   * do not reach a built instance.
   */
  private TermsAndConditionsWebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the URL from a Bundle, with two failure paths: a missing key throws the last
   * IllegalArgumentException, and a present key whose value is null throws the earlier one.
   */
  public static TermsAndConditionsWebViewFragmentArgs fromBundle(Bundle bundle) {
    int unused = 2 % 2;
    TermsAndConditionsWebViewFragmentArgs __result = new TermsAndConditionsWebViewFragmentArgs();
    // Sets the class loader before any value is read, so the Bundle unparcels its contents with
    // this class's loader.
    bundle.setClassLoader(TermsAndConditionsWebViewFragmentArgs.class.getClassLoader());
    // Each length is built from a constant and a platform utility call; decodeString keeps only
    // this many characters of its decoded output.
    int keyLength = 5 - TextUtils.indexOf("", '0');
    int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
    Object[] decodedKey = new Object[1];
    decodeString(keyLength, encodedKey, decodedKey);
    // The presence check comes before getString because getString also returns null for a missing
    // key, and the two cases need different messages.
    if (bundle.containsKey(((String) decodedKey[0]).intern())) {
      int urlKeyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
      int[] encodedUrlKey = {-1398239478, -112473082, -81313957, 21117215};
      Object[] decodedUrlKey = new Object[1];
      decodeString(urlKeyLength, encodedUrlKey, decodedUrlKey);
      String tycUrl = bundle.getString(((String) decodedUrlKey[0]).intern());
      if (tycUrl != null) {
        // The parity of flowState + 99 picks which branch builds the key for put.
        int step = flowState + 99;
        flowCounter = step % 128;
        AbstractMap map;
        Object putKey;
        if (step % 2 != 0) {
          map = __result.arguments;
          int putKeyLength = 17 << View.getDefaultSize(0, 0);
          int[] encodedPutKey = {-1398239478, -112473082, -81313957, 21117215};
          Object[] decodedPutKey = new Object[1];
          decodeString(putKeyLength, encodedPutKey, decodedPutKey);
          putKey = decodedPutKey[0];
        } else {
          map = __result.arguments;
          int putKeyLength = 6 - View.getDefaultSize(0, 0);
          int[] encodedPutKey = {-1398239478, -112473082, -81313957, 21117215};
          Object[] decodedPutKey = new Object[1];
          decodeString(putKeyLength, encodedPutKey, decodedPutKey);
          putKey = decodedPutKey[0];
        }
        // Interning makes the key the same String instance as the keys built elsewhere in the
        // class; HashMap lookup still compares with equals.
        map.put(((String) putKey).intern(), tycUrl);
        int next = flowCounter + 27;
        flowState = next % 128;
        int parity = next % 2;
        return __result;
      }
      // Reached when the key exists but maps to null; the argument is treated as non-nullable.
      int messageLength = 68 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      int[] encodedMessage = {};
      Object[] decodedMessage = new Object[1];
      decodeString(messageLength, encodedMessage, decodedMessage);
      String message = ((String) decodedMessage[0]).intern();
      throw new IllegalArgumentException(message);
    }
    // Reached when the Bundle has no entry for the key at all.
    int messageLength = 79 - TextUtils.indexOf("", "");
    int[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    decodeString(messageLength, encodedMessage, decodedMessage);
    String message = ((String) decodedMessage[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * Works like fromBundle but reads from a SavedStateHandle, with the same split between a missing
   * key and a null value.
   */
  public static TermsAndConditionsWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateBundle) {
    int unused = 2 % 2;
    TermsAndConditionsWebViewFragmentArgs __result = new TermsAndConditionsWebViewFragmentArgs();
    int keyLength = View.MeasureSpec.getMode(0) + 6;
    int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
    Object[] decodedKey = new Object[1];
    decodeString(keyLength, encodedKey, decodedKey);
    String key = ((String) decodedKey[0]).intern();
    // Kotlin's null check on the decoded key: a null key throws here, before the handle is
    // queried.
    Intrinsics.checkNotNull(key, "");
    // contains separates an absent key from a stored null, which get alone cannot tell apart.
    if (savedStateBundle.contains(key)) {
      int step = flowCounter + 13;
      flowState = step % 128;
      // Both branches leave this block with break when the value is null, which leads to the
      // null-value exception after it.
      lookup: {
        String tycUrl;
        if (step % 2 == 0) {
          int urlKeyLength = 111 >>> ViewConfiguration.getScrollDefaultDelay() % 74;
          int[] encodedUrlKey = {-1398239478, -112473082, -81313957, 21117215};
          Object[] decodedUrlKey = new Object[1];
          decodeString(urlKeyLength, encodedUrlKey, decodedUrlKey);
          // SavedStateHandle.get returns Object, so the cast to String throws ClassCastException
          // if a value of another type was stored under the key.
          tycUrl = (String) savedStateBundle.get(((String) decodedUrlKey[0]).intern());
          if (tycUrl == null) {
            break lookup;
          }
        } else {
          int urlKeyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
          int[] encodedUrlKey = {-1398239478, -112473082, -81313957, 21117215};
          Object[] decodedUrlKey = new Object[1];
          decodeString(urlKeyLength, encodedUrlKey, decodedUrlKey);
          tycUrl = (String) savedStateBundle.get(((String) decodedUrlKey[0]).intern());
          if (tycUrl == null) {
            break lookup;
          }
        }
        // Reached only with a non-null tycUrl, because both null paths broke out of the block
        // above.
        AbstractMap map = __result.arguments;
        int putKeyLength = 5 - TextUtils.indexOf("", '0', 0);
        int[] encodedPutKey = {-1398239478, -112473082, -81313957, 21117215};
        Object[] decodedPutKey = new Object[1];
        decodeString(putKeyLength, encodedPutKey, decodedPutKey);
        map.put(((String) decodedPutKey[0]).intern(), tycUrl);
        int next = flowCounter + 27;
        flowState = next % 128;
        int parity = next % 2;
        return __result;
      }
      // Same message length as the null-value case in fromBundle.
      int messageLength = Color.green(0) + 68;
      int[] encodedMessage = {};
      Object[] decodedMessage = new Object[1];
      decodeString(messageLength, encodedMessage, decodedMessage);
      String message = ((String) decodedMessage[0]).intern();
      throw new IllegalArgumentException(message);
    }
    // Same message length as the missing-key case in fromBundle.
    int messageLength = (ViewConfiguration.getTouchSlop() >> 8) + 79;
    int[] encodedMessage = {};
    Object[] decodedMessage = new Object[1];
    decodeString(messageLength, encodedMessage, decodedMessage);
    String message = ((String) decodedMessage[0]).intern();
    throw new IllegalArgumentException(message);
  }

  /**
   * Returns the stored URL, or null if the map has no entry; every other reader in this class goes
   * through this lookup or repeats it.
   */
  public String getTycUrl() {
    int unused = 2 % 2;
    int step = flowCounter + 77;
    flowState = step % 128;
    int parity = step % 2;
    AbstractMap map = this.arguments;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int keyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5;
    int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
    Object[] decodedKey = new Object[1];
    decodeString(keyLength, encodedKey, decodedKey);
    // Rebuilds the key on every call instead of keeping it in a field, so each read pays for a
    // full decodeString pass.
    String tycUrl = (String) map.get(((String) decodedKey[0]).intern());
    int next = flowState + 65;
    flowCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return tycUrl;
  }

  /**
   * Writes the URL into a new Bundle only if the map has the key; an instance without it produces
   * an empty Bundle.
   */
  public Bundle toBundle() {
    int unused = 2 % 2;
    Bundle __result = new Bundle();
    AbstractMap map = this.arguments;
    int keyLength = TextUtils.indexOf("", '0') + 7;
    int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
    Object[] decodedKey = new Object[1];
    decodeString(keyLength, encodedKey, decodedKey);
    if (map.containsKey(((String) decodedKey[0]).intern())) {
      int step = flowCounter + 17;
      flowState = step % 128;
      int parity = step % 2;
      AbstractMap source = this.arguments;
      int getKeyLength = 5 - TextUtils.lastIndexOf("", '0');
      int[] encodedGetKey = {-1398239478, -112473082, -81313957, 21117215};
      Object[] decodedGetKey = new Object[1];
      decodeString(getKeyLength, encodedGetKey, decodedGetKey);
      // containsKey was checked just above, so a null here means the stored value itself is null.
      String tycUrl = (String) source.get(((String) decodedGetKey[0]).intern());
      int putKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
      int[] encodedPutKey = {-1398239478, -112473082, -81313957, 21117215};
      Object[] decodedPutKey = new Object[1];
      decodeString(putKeyLength, encodedPutKey, decodedPutKey);
      __result.putString(((String) decodedPutKey[0]).intern(), tycUrl);
    }
    int step = flowState + 9;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      int failing = 66 / 0;
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a SavedStateHandle: set runs only when the key is present in the map.
   */
  public SavedStateHandle toSavedStateHandle() {
    int unused = 2 % 2;
    SavedStateHandle __result = new SavedStateHandle();
    AbstractMap map = this.arguments;
    int keyLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
    int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
    Object[] decodedKey = new Object[1];
    decodeString(keyLength, encodedKey, decodedKey);
    if (map.containsKey(((String) decodedKey[0]).intern())) {
      int step = flowState + 37;
      flowCounter = step % 128;
      int parity = step % 2;
      AbstractMap source = this.arguments;
      int getKeyLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      int[] encodedGetKey = {-1398239478, -112473082, -81313957, 21117215};
      Object[] decodedGetKey = new Object[1];
      decodeString(getKeyLength, encodedGetKey, decodedGetKey);
      String tycUrl = (String) source.get(((String) decodedGetKey[0]).intern());
      int setKeyLength = 6 - View.combineMeasuredStates(0, 0);
      int[] encodedSetKey = {-1398239478, -112473082, -81313957, 21117215};
      Object[] decodedSetKey = new Object[1];
      decodeString(setKeyLength, encodedSetKey, decodedSetKey);
      // set stores the value under the same interned key that fromSavedStateHandle reads, so the
      // two methods round-trip.
      __result.set(((String) decodedSetKey[0]).intern(), tycUrl);
    }
    int step = flowState + 57;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return __result;
  }

  // Decodes an obfuscated string from pairs of packed ints using a reflected block cipher.
  private static void decodeString(int length, int[] data, Object[] out) {
    // Every Throwable raised in the body, checked or not, reaches the outer catch and leaves
    // through sneakyThrow, so callers need no throws clause.
    try {
      int unused = 2 % 2;
      KeyScheduleCipher cipher = new KeyScheduleCipher();
      char[] block = new char[4];
      // Two chars per input int, because each 32-bit int is split into two 16-bit halves.
      char[] chars = new char[data.length * 2];
      int[] table = TermsAndConditionsWebViewFragmentArgs.keyTable;
      Throwable failure;
      decode: {
        // First pass: turns each packed entry of keyTable into a usable int through a reflected
        // static method.
        if (table != null) {
          int tableLength = table.length;
          int[] unpacked = new int[tableLength];
          int index = 0;
          while (index < tableLength) {
            int step = decodeCounter + 93;
            decodeState = step % 128;
            if (step % 2 == 0) {
              int entry = table[index];
              int value;
              try {
                Object[] params = {entry};
                // The Method is resolved once, from a class found by ReflectionCache.loadClass and
                // a name built by decodeName, and then kept in the shared cache under this int id
                // so later calls skip the lookup.
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 4;
                  float minVolume = AudioTrack.getMinVolume();
                  Class owner = (Class) ReflectionCache.loadClass(nameLength,
                      (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1612,
                      (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                  byte start = (byte) (NAME_SEED & 1);
                  byte count = (byte) -start;
                  Object[] name = new Object[1];
                  decodeName(start, count, (byte) (count + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                // invoke with a null receiver works because the target is static; its boxed
                // Integer result is unboxed into value.
                value = (Integer) ((Method) method).invoke(null, params);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              unpacked[index] = value;
            } else {
              int entry = table[index];
              int value;
              try {
                Object[] params = {entry};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 4,
                      1612 - Color.argb(0, 0, 0, 0),
                      (char) (TextUtils.indexOf("", "") + 65419));
                  byte start = (byte) (NAME_SEED & 1);
                  byte count = (byte) -start;
                  Object[] name = new Object[1];
                  decodeName(start, count, (byte) (count + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                value = (Integer) ((Method) method).invoke(null, params);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              unpacked[index] = value;
              index++;
            }
            int next = decodeState + 53;
            decodeCounter = next % 128;
            int parity = next % 2;
          }
          table = unpacked;
        }
        // keys has one slot for each unpacked table entry; the cipher loop below reads keys[0] to
        // keys[17], so it needs at least 18 entries.
        int keyCount = table.length;
        int[] keys = new int[keyCount];
        // Reads keyTable a second time and converts it through the same cached method; this second
        // result is the one copied into keys.
        int[] source = TermsAndConditionsWebViewFragmentArgs.keyTable;
        if (source != null) {
          int step = decodeCounter + 125;
          decodeState = step % 128;
          int[] converted;
          int position;
          int sourceLength;
          if (step % 2 == 0) {
            sourceLength = source.length;
            converted = new int[sourceLength];
            position = 1;
          } else {
            sourceLength = source.length;
            converted = new int[sourceLength];
            position = 0;
          }
          for (; position < sourceLength; position++) {
            int entry = source[position];
            int value;
            try {
              Object[] params = {entry};
              Object method = ReflectionCache.methods.get(-1936319349);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass(4 - (KeyEvent.getMaxKeyCode() >> 16),
                    1612 - View.getDefaultSize(0, 0),
                    (char) (65418 - (byte) KeyEvent.getModifierMetaStateMask()));
                byte start = (byte) (NAME_SEED & 1);
                byte count = (byte) -start;
                Object[] name = new Object[1];
                decodeName(start, count, (byte) (count + 1), name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1936319349, method);
              }
              value = (Integer) ((Method) method).invoke(null, params);
            } catch (Throwable caught) {
              failure = caught;
              break decode;
            }
            converted[position] = value;
          }
          source = converted;
        }
        // Copies keyCount entries from the converted source, so source must be at least as long as
        // the unpacked table.
        System.arraycopy(source, 0, keys, 0, keyCount);
        cipher.index = 0;
        blocks: while (true) {
          // The loop never changes cipher.index itself: the only thing that moves it is the
          // reflected call at the end of each block, which receives the cipher object.
          if (cipher.index < data.length) {
            // Each block is two adjacent ints split into four 16-bit chars; for example, data
            // 0x00010002 gives block[0] = 1 and block[1] = 2, and then left = (1 << 16) + 2 =
            // 65538, the original int again.
            block[0] = (char) (data[cipher.index] >> 16);
            block[1] = (char) data[cipher.index];
            block[2] = (char) (data[cipher.index + 1] >> 16);
            block[3] = (char) data[cipher.index + 1];
            cipher.left = (block[0] << 16) + block[1];
            cipher.right = (block[2] << 16) + block[3];
            // Called before the rounds and again after the output is written, so keys passes
            // through reverseKeys twice for each block.
            KeyScheduleCipher.reverseKeys(keys);
            // Sixteen Feistel rounds: left is XORed with the round key and mixed, the reflected
            // call combines the result, and then the halves shift so that right becomes the new
            // value.
            for (int round = 0; round < 16; round++) {
              int step = decodeState + 119;
              decodeCounter = step % 128;
              int parity = step % 2;
              // keys[round] for round 0 to 15 are the round keys; keys[16] and keys[17] are used
              // only after the loop.
              cipher.left ^= keys[round];
              int mixed = KeyScheduleCipher.round(cipher.left);
              int value;
              try {
                Object[] params = new Object[4];
                params[3] = cipher;
                params[2] = cipher;
                params[1] = mixed;
                params[0] = cipher;
                Object method = ReflectionCache.methods.get(1613117724);
                if (method == null) {
                  int nameLength = (android.os.Process.myPid() >> 22) + 4;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class owner = (Class) ReflectionCache.loadClass(nameLength,
                      (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1611,
                      (char) (65419 - KeyEvent.keyCodeFromString("")));
                  byte start = (byte) 0;
                  byte count = (byte) (start - 1);
                  Object[] name = new Object[1];
                  decodeName(start, count, (byte) (count + 1), name);
                  method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                  ReflectionCache.methods.put(1613117724, method);
                }
                value = (Integer) ((Method) method).invoke(null, params);
              } catch (Throwable caught) {
                failure = caught;
                break blocks;
              }
              cipher.left = cipher.right;
              cipher.right = value;
            }
            // Swapping the halves back cancels the swap done by the last round, and then the two
            // remaining keys are XORed in.
            int swapped = cipher.left;
            cipher.left = cipher.right;
            cipher.right = swapped;
            cipher.right ^= keys[16];
            cipher.left ^= keys[17];
            int leftCopy = cipher.left;
            int rightCopy = cipher.right;
            block[0] = (char) (cipher.left >>> 16);
            block[1] = (char) cipher.left;
            block[2] = (char) (cipher.right >>> 16);
            block[3] = (char) cipher.right;
            KeyScheduleCipher.reverseKeys(keys);
            // cipher.index counts ints, so this block's four chars start at index * 2; the two
            // ints of the block fill four chars.
            chars[cipher.index * 2] = block[0];
            chars[cipher.index * 2 + 1] = block[1];
            chars[cipher.index * 2 + 2] = block[2];
            chars[cipher.index * 2 + 3] = block[3];
            // This reflected call takes the cipher twice and is the step the loop depends on to
            // advance cipher.index.
            try {
              Object[] params = {cipher, cipher};
              Object method = ReflectionCache.methods.get(-1698675553);
              if (method == null) {
                int nameLength = TextUtils.indexOf("", '0') + 31;
                int nameOffset = 904 - TextUtils.indexOf("", '0', 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class owner = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                byte start = (byte) (NAME_SEED & 0xb);
                byte count = (byte) (start - 4);
                Object[] name = new Object[1];
                decodeName(start, count, (byte) (count + 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1698675553, method);
              }
              ((Method) method).invoke(null, params);
              continue;
            } catch (Throwable caught) {
              failure = caught;
              break;
            }
          }
          // Keeps only the first length chars; a length above data.length * 2 makes the String
          // constructor throw IndexOutOfBoundsException.
          out[0] = new String(chars, 0, length);
          return;
        }
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is rethrown when present and the caller sees the original exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Two instances are equal when both or neither hold the key and their URLs are equal or both
   * null.
   */
  @Override
  public boolean equals(Object object) {
    int unused = 2 % 2;
    if (this == object) {
      return true;
    }
    if (object != null) {
      int step = flowState + 107;
      flowCounter = step % 128;
      int parity = step % 2;
      // Comparing getClass() instead of using instanceof means a subclass instance never equals a
      // base instance.
      if (getClass() == object.getClass()) {
        int next = flowState + 47;
        flowCounter = next % 128;
        int nextParity = next % 2;
        TermsAndConditionsWebViewFragmentArgs that = (TermsAndConditionsWebViewFragmentArgs) object;
        AbstractMap map = this.arguments;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int keyLength = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] encodedKey = {-1398239478, -112473082, -81313957, 21117215};
        Object[] decodedKey = new Object[1];
        decodeString(keyLength, encodedKey, decodedKey);
        boolean containsKey = map.containsKey(((String) decodedKey[0]).intern());
        AbstractMap otherMap = that.arguments;
        int otherKeyLength = TextUtils.indexOf("", "") + 6;
        int[] encodedOtherKey = {-1398239478, -112473082, -81313957, 21117215};
        Object[] decodedOtherKey = new Object[1];
        decodeString(otherKeyLength, encodedOtherKey, decodedOtherKey);
        // Checking key presence first tells an absent key apart from a key stored with null;
        // getTycUrl returns null in both cases.
        if (containsKey != otherMap.containsKey(((String) decodedOtherKey[0]).intern())) {
          return false;
        }
        if (getTycUrl() != null) {
          int check = flowCounter + 77;
          flowState = check % 128;
          int checkParity = check % 2;
          // getTycUrl runs again here and updates the shared counters each time it is called.
          if (getTycUrl().equals(that.getTycUrl())) {
            return true;
          }
        } else if (that.getTycUrl() == null) {
          return true;
        }
        return false;
      }
    }
    int step = flowState + 3;
    flowCounter = step % 128;
    int parity = step % 2;
    return false;
  }

  /**
   * Based only on the URL, which matches equals; an instance with no URL or a null URL hashes to 0
   * + 31 = 31.
   */
  @Override
  public int hashCode() {
    int unused = 2 % 2;
    int step = flowState + 21;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      getTycUrl();
      throw null;
    }
    int result;
    if (getTycUrl() != null) {
      result = getTycUrl().hashCode();
    } else {
      int next = flowCounter + 73;
      flowState = next % 128;
      int parity = next % 2;
      result = 0;
    }
    // For a URL whose String hash is 100, the result is 131; the constant is added once, with no
    // multiply.
    result += 31;
    return result;
  }

  /**
   * Builds the prefix, then the URL (printed as null when absent), then the suffix, each decoded
   * at the time of the call.
   */
  @Override
  public String toString() {
    int unused = 2 % 2;
    StringBuilder builder = new StringBuilder();
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int prefixLength = 46 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    int[] encodedPrefix = {};
    Object[] decodedPrefix = new Object[1];
    decodeString(prefixLength, encodedPrefix, decodedPrefix);
    StringBuilder withUrl = builder.append(((String) decodedPrefix[0]).intern()).append(getTycUrl());
    // The suffix length is derived from MotionEvent.axisFromString, negated, and passed to
    // decodeString along with the two-int array.
    int suffixLength = -MotionEvent.axisFromString("");
    int[] encodedSuffix = {655267312, -1956308241};
    Object[] decodedSuffix = new Object[1];
    decodeString(suffixLength, encodedSuffix, decodedSuffix);
    String text = withUrl.append(((String) decodedSuffix[0]).intern()).toString();
    int step = flowState + 87;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return text;
  }

  /**
   * Gives Builder access to the private map; it returns the live map, not a copy, and Builder
   * copies it with putAll.
   */
  static HashMap argumentsOf(TermsAndConditionsWebViewFragmentArgs original) {
    int unused = 2 % 2;
    int step = flowState + 123;
    flowCounter = step % 128;
    int parity = step % 2;
    HashMap map = original.arguments;
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return map;
  }

  // Builds a reflected member name from the embedded name bytes.
  private static void decodeName(short seed, byte start, byte count, Object[] out) {
    // The seed parameter is the first character and start is the read offset, so each call site
    // passes its own start, count and size as seed, start and count.
    byte[] data = NAME_DATA;
    int position = start + 4;
    int value = seed + 114;
    int scaled = count * 3;
    // Allocates 1 - 3 * count bytes, so count must be zero or negative: count 0 gives one byte and
    // count -1 gives four, while a positive count throws NegativeArraySizeException.
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (data == null) {
      value += -position;
      index = 0;
    } else {
      index = 0;
    }
    // The loop writes the current value, then steps the offset; it stops after writing index last,
    // so exactly 1 - scaled bytes are filled.
    while (true) {
      bytes[index] = (byte) value;
      position++;
      if (index == last) {
        // The String(byte[], int) constructor sets each char's high byte to this value, here 0, so
        // each byte becomes one char in the range 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      // The first byte read is at start + 5, because position is incremented once before this
      // read.
      value += -data[position];
    }
  }

  /**
   * The cast to T has no effect at run time because of type erasure, so the Throwable is thrown
   * unchanged while the compiler treats it as unchecked; the declared return type lets callers
   * write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Collects the URL in its own map; build copies that map into a new args instance, so one
   * Builder can produce several independent instances.
   */
  public static final class Builder {
    /**
     * Source bytes for buildName; each name character is the previous one plus the byte at the
     * next position.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Masked with & 5 and & 0xe in decodeChars to choose buildName's start values.
     */
    private static final int NAME_OFFSET;
    private static int charCounter;
    private static int charState;
    private static int callCounter;
    private static int callState;
    /**
     * Char table that decodeChars converts entry by entry through a reflected call, then slices at
     * the offset and length given by each call site.
     */
    private static char[] charTable;
    private final HashMap arguments = new HashMap<>();

    static {
      NAME_OFFSET = 227;
      charCounter = 0;
      charState = 1;
      callCounter = 0;
      callState = 1;
      charTable = new char[]{};
    }

    public Builder(TermsAndConditionsWebViewFragmentArgs original) {
      // argumentsOf returns the source's live map, and putAll copies its entries, so editing this
      // Builder leaves the original args unchanged.
      this.arguments.putAll(TermsAndConditionsWebViewFragmentArgs.argumentsOf(original));
    }

    /**
     * The URL is required: null is rejected with IllegalArgumentException, and only a non-null
     * value is stored.
     */
    public Builder(String tycUrl) {
      if (tycUrl != null) {
        int[] encodedKey = {};
        Object[] decodedKey = new Object[1];
        decodeChars(encodedKey, true, null, decodedKey);
        this.arguments.put(((String) decodedKey[0]).intern(), tycUrl);
        int step = callCounter + 123;
        callState = step % 128;
        if (step % 2 == 0) {
          ((Object) null).hashCode();
          throw null;
        }
        return;
      }
      int[] encodedMessage = {};
      byte[] mask = {};
      Object[] decodedMessage = new Object[1];
      decodeChars(encodedMessage, false, mask, decodedMessage);
      String message = ((String) decodedMessage[0]).intern();
      throw new IllegalArgumentException(message);
    }

    public final TermsAndConditionsWebViewFragmentArgs build() {
      int unused = 2 % 2;
      // The constructor copies the map, so later setTycUrl calls on this Builder do not change an
      // instance already built.
      TermsAndConditionsWebViewFragmentArgs result = new TermsAndConditionsWebViewFragmentArgs(arguments);
      int step = callCounter + 15;
      callState = step % 128;
      int parity = step % 2;
      return result;
    }

    /**
     * Replaces any earlier URL, because HashMap.put overwrites the entry for an equal key; null is
     * rejected just as in the constructor.
     */
    public final Builder setTycUrl(String tycUrl) {
      int unused = 2 % 2;
      int state = callState;
      int step = state + 117;
      callCounter = step % 128;
      int parity = step % 2;
      if (tycUrl != null) {
        state += 69;
        callCounter = state % 128;
        AbstractMap map;
        Object putKey;
        if (state % 2 != 0) {
          map = this.arguments;
          int[] encodedKey = {};
          Object[] decodedKey = new Object[1];
          decodeChars(encodedKey, true, null, decodedKey);
          putKey = decodedKey[0];
        } else {
          map = this.arguments;
          int[] encodedKey = {};
          Object[] decodedKey = new Object[1];
          decodeChars(encodedKey, true, null, decodedKey);
          putKey = decodedKey[0];
        }
        map.put(((String) putKey).intern(), tycUrl);
        return this;
      }
      int[] encodedMessage = {};
      byte[] mask = {};
      Object[] decodedMessage = new Object[1];
      decodeChars(encodedMessage, false, mask, decodedMessage);
      String message = ((String) decodedMessage[0]).intern();
      throw new IllegalArgumentException(message);
    }

    /**
     * Returns null only when no URL was stored, because both setters reject null.
     */
    public final String getTycUrl() {
      int unused = 2 % 2;
      int step = callState + 93;
      callCounter = step % 128;
      AbstractMap map;
      Object getKey;
      if (step % 2 != 0) {
        map = this.arguments;
        int[] encodedKey = {};
        Object[] decodedKey = new Object[1];
        decodeChars(encodedKey, true, null, decodedKey);
        getKey = decodedKey[0];
      } else {
        map = this.arguments;
        int[] encodedKey = {};
        Object[] decodedKey = new Object[1];
        decodeChars(encodedKey, true, null, decodedKey);
        getKey = decodedKey[0];
      }
      return (String) map.get(((String) getKey).intern());
    }

    // Decodes an obfuscated string from the char table: masking, rotation, reversal and shifting.
    private static void decodeChars(int[] data, boolean reverse, byte[] mask, Object[] out) {
      try {
        int unused = 2 % 2;
        CharDecodeCipher cipher = new CharDecodeCipher();
        // The first four header ints are the start offset into the table, the char count, the
        // shift amount and the rotation; data[4] is read only in one branch of the shift loop.
        int offset = data[0];
        int length = data[1];
        int shift = data[2];
        int rotation = data[3];
        char[] table = Builder.charTable;
        Throwable failure;
        decode: {
          // Converts every table entry through a reflected char method before slicing, so offset
          // refers to the converted table.
          if (table != null) {
            int tableLength = table.length;
            char[] unpacked = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
              char entry = table[index];
              char value;
              try {
                Object[] params = {(int) entry};
                Object method = ReflectionCache.methods.get(-647888390);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(4 - TextUtils.indexOf("", "", 0),
                      (byte) KeyEvent.getModifierMetaStateMask() + 1436,
                      (char) KeyEvent.getDeadChar(0, 0));
                  byte start = (byte) (NAME_OFFSET & 5);
                  byte count = (byte) -start;
                  Object[] name = new Object[1];
                  buildName(start, count, (byte) (count + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-647888390, method);
                }
                value = (Character) ((Method) method).invoke(null, params);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
              unpacked[index] = value;
            }
            table = unpacked;
          }
          char[] chars = new char[length];
          // Takes chars offset to offset + length - 1; a slice past the table's end throws
          // IndexOutOfBoundsException.
          System.arraycopy(table, offset, chars, 0, length);
          // With a mask, each char goes through one of two reflected functions, chosen by whether
          // its mask byte is 1; each function gets the current char and the previous output char,
          // so every output depends on the one before it.
          if (mask != null) {
            int step = charState + 71;
            charCounter = step % 128;
            int parity = step % 2;
            char[] masked = new char[length];
            cipher.index = 0;
            // The first char is combined with '\0' because it has no predecessor.
            char previous = '\0';
            while (cipher.index < length) {
              if (mask[cipher.index] == 1) {
                int position = cipher.index;
                char current = chars[cipher.index];
                char value;
                try {
                  Object[] params = new Object[2];
                  params[1] = (int) previous;
                  params[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-2099486902);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass(24 - (ViewConfiguration.getEdgeSlop() >> 16),
                        1334 - TextUtils.indexOf("", '0', 0, 0),
                        (char) ExpandableListView.getPackedPositionGroup(0L));
                    byte start = (byte) 0;
                    byte count = (byte) (start - 1);
                    Object[] name = new Object[1];
                    buildName(start, count, (byte) (count + 1), name);
                    method = owner.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-2099486902, method);
                  }
                  value = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable caught) {
                  failure = caught;
                  break decode;
                }
                masked[position] = value;
              } else {
                int position = cipher.index;
                char current = chars[cipher.index];
                char value;
                try {
                  Object[] params = new Object[2];
                  params[1] = (int) previous;
                  params[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-195520454);
                  if (method == null) {
                    int nameLength = Color.blue(0) + 4;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class owner = (Class) ReflectionCache.loadClass(nameLength,
                        1473 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) View.combineMeasuredStates(0, 0));
                    byte start = (byte) NAME_BYTES[0];
                    byte count = (byte) (start - 4);
                    Object[] name = new Object[1];
                    buildName(start, count, (byte) (count + 1), name);
                    method = owner.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-195520454, method);
                  }
                  value = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable caught) {
                  failure = caught;
                  break decode;
                }
                masked[position] = value;
              }
              // Chains from the transformed char, not the input char, so the step order matters.
              previous = masked[cipher.index];
              // The loop never changes cipher.index itself; this reflected call, which receives
              // the cipher, is what it depends on to move forward.
              try {
                Object[] params = {cipher, cipher};
                Object method = ReflectionCache.methods.get(470937585);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                      1489 - TextUtils.indexOf("", "", 0, 0),
                      (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  byte start = (byte) (NAME_OFFSET & 0xe);
                  byte count = (byte) (start - 3);
                  Object[] name = new Object[1];
                  buildName(start, count, (byte) (count + 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(470937585, method);
                }
                ((Method) method).invoke(null, params);
              } catch (Throwable caught) {
                failure = caught;
                break decode;
              }
            }
            chars = masked;
          }
          // Rotates left by rotation places: for "abcde" with rotation 2, split is 3, "ab" goes to
          // the end and "cde" to the front, which gives "cdeab".
          if (rotation > 0) {
            char[] buffer = new char[length];
            System.arraycopy(chars, 0, buffer, 0, length);
            int split = length - rotation;
            System.arraycopy(buffer, 0, chars, split, rotation);
            System.arraycopy(buffer, rotation, chars, 0, split);
          }
          // Reverses the whole array, for example "cdeab" to "baedc"; all key lookups pass true,
          // and the message decodes pass false.
          if (reverse) {
            int step = charState + 53;
            charCounter = step % 128;
            int parity = step % 2;
            char[] reversed = new char[length];
            int position = 0;
            while (true) {
              cipher.index = position;
              if (cipher.index >= length) {
                break;
              }
              reversed[cipher.index] = chars[length - cipher.index - 1];
              position = cipher.index + 1;
            }
            chars = reversed;
          }
          // Runs after masking, rotating and reversing; in the branch that advances, each char is
          // lowered by the shift value, for example 'e' (101) minus 3 gives 'b' (98).
          if (shift > 0) {
            int step = charState + 103;
            charCounter = step % 128;
            if (step % 2 != 0) {
              cipher.index = 1;
            } else {
              cipher.index = 0;
            }
            while (cipher.index < length) {
              int next = charCounter + 51;
              charState = next % 128;
              int position;
              if (next % 2 == 0) {
                chars[cipher.index] = (char) (chars[cipher.index] >>> data[4]);
                position = cipher.index;
              } else {
                chars[cipher.index] = (char) (chars[cipher.index] - data[2]);
                position = cipher.index + 1;
              }
              cipher.index = position;
            }
          }
          // Unlike decodeString, the result keeps every char of the slice, with no extra length
          // cut.
          out[0] = new String(chars);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Builds a reflected member name from the embedded name bytes.
    private static void buildName(byte start, byte count, int size, Object[] out) {
      // Reading starts one byte past count + 4, because position is incremented before each read.
      int position = count + 4;
      byte[] data = NAME_BYTES;
      int value = start + 118;
      int scaled = size * 2;
      // Allocates 1 - 2 * size bytes, so size must be zero or negative: size 0 gives one byte and
      // size -2 gives five, while a positive size throws NegativeArraySizeException.
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int index;
      if (data == null) {
        value = last + value;
        index = 0;
      } else {
        index = 0;
      }
      // Writes the current value and then stops once index reaches last; otherwise it adds the
      // next source byte to the running value.
      while (true) {
        position++;
        bytes[index] = (byte) value;
        int nextIndex = index + 1;
        if (index == last) {
          // The high byte 0 in String(byte[], int) maps each byte to a char from 0 to 255.
          out[0] = new String(bytes, 0);
          return;
        }
        value += data[position];
        index = nextIndex;
      }
    }

    /**
     * Same erasure-based rethrow as the outer class's helper, repeated so the nested decoder can
     * use it directly.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
