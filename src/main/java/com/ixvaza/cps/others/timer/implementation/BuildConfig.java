package com.ixvaza.cps.others.timer.implementation;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharCipher;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static long cipherKey;
  private static final byte[] DECODE_TABLE = {};
  private static final int BYTE_SEED;
  private static int flowCounter;
  private static int flowState;
  private static int initCounter;
  private static int initState;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    BYTE_SEED = 194;
    flowCounter = 0;
    flowState = 1;
    initCounter = 0;
    initState = 1;
    initKey();
    float minVolume = AudioTrack.getMinVolume();
    int packageOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
    char[] packageChars = {};
    Object[] packageResult = new Object[1];
    decode(packageOffset, packageChars, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
    int buildTypeOffset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
    char[] buildTypeChars = {};
    Object[] buildTypeResult = new Object[1];
    decode(buildTypeOffset, buildTypeChars, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int counter = initCounter + 93;
    initState = counter % 128;
    if (counter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /** Decodes the given characters in place through reflectively loaded helpers and stores the result in {@code out[0]}. */
  private static void decode(int offset, char[] encoded, Object[] out) {
    try {
      int unused = 2 % 2;
      CharCipher state = new CharCipher();
      char[] chars = CharCipher.decode(cipherKey ^ 0x6b41b274e570c68dL, encoded, offset);
      state.index = 4;
      int counter = flowCounter + 5;
      flowState = counter % 128;
      int parity = counter % 2;
      while (state.index < chars.length) {
        int loopCounter = flowCounter + 71;
        flowState = loopCounter % 128;
        int loopParity = loopCounter % 2;
        state.offset = state.index - 4;
        int index = state.index;
        long mixed = chars[state.index] ^ chars[state.index % 4];
        long position = state.offset;
        long key = cipherKey;
        Throwable error;
        decodeStep: {
          char value;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = position;
            args[0] = mixed;
            Object method = ReflectionCache.METHODS.get(-1235113930);
            if (method == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class helperClass = (Class) ReflectionCache.loadClass((zoomControlsTimeout
                      < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                      1434 - TextUtils.lastIndexOf("", '0', 0), (char) View.getDefaultSize(0, 0));
              byte base = (byte) 0;
              byte length = (byte) base;
              Object[] nameResult = new Object[1];
              decodeName(base, length, (byte) length, nameResult);
              method = helperClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
              ReflectionCache.METHODS.put(-1235113930, method);
            }
            value = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break decodeStep;
          }
          chars[index] = value;
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.METHODS.get(234402381);
            if (method == null) {
              int classIndex = TextUtils.getTrimmedLength("") + 9;
              int classOffset = 173 - ExpandableListView.getPackedPositionChild(0L);
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
                      (char) (725 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                      .getMethod("", Object.class, Object.class);
              ReflectionCache.METHODS.put(234402381, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break decodeStep;
          }
          int stepCounter = flowState + 51;
          flowCounter = stepCounter % 128;
          int stepParity = stepCounter % 2;
          continue;
        }
        // Reflection wraps the real failure; rethrow the underlying cause when there is one
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      out[0] = new String(chars, 4, chars.length - 4);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  static void initKey() {
    cipherKey = 7674213015052974335L;
  }

  /** Builds a method name from the decode table and stores it in {@code out[0]}. */
  private static void decodeName(int offset, byte base, int length, Object[] out) {
    byte[] table = DECODE_TABLE;
    int value = 122 - base * 2;
    int position = 4 - offset * 4;
    int size = length * 2 + 1;
    byte[] result = new byte[size];
    int index;
    if (table == null) {
      int next = position;
      next++;
      index = 0;
      value = -position + value;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      result[index] = (byte) value;
      if (++index == size) {
        out[0] = new String(result, 0);
        return;
      }
      byte delta = table[position];
      position++;
      value = -delta + value;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
