package com.ixvaza.featureActivationCode;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = true;

  private static int decodeKey;

  private static final byte[] methodNameData = {};

  private static final int methodNameKey = 232;

  private static int pathCounter = 0;

  private static int pathState = 1;

  private static int initState = 0;

  private static int initCounter = 1;

  public static final String LIBRARY_PACKAGE_NAME;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;

  static {
    initDecodeKey();
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int packageNameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 33;
    float complexToFloat = TypedValue.complexToFloat(0);
    int packageNameOffset = 275 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
    int packageNameRotation = TextUtils.getCapsMode("", 0, 0) + 2;
    char[] packageNameChars = {};
    Object[] packageNameResult = new Object[1];
    decodeString(packageNameLength, packageNameOffset, false, packageNameRotation, packageNameChars, packageNameResult);
    LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();
    int flavorLength = 10 - KeyEvent.keyCodeFromString("");
    int flavorOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 279;
    int flavorRotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
    char[] flavorChars = {};
    Object[] flavorResult = new Object[1];
    decodeString(flavorLength, flavorOffset, true, flavorRotation, flavorChars, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    int buildTypeLength = 7 - View.getDefaultSize(0, 0);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int buildTypeOffset = 280 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
    int buildTypeRotation = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
    char[] buildTypeChars = {};
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeLength, buildTypeOffset, false, buildTypeRotation, buildTypeChars, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int initValue = initCounter + 31;
    initState = initValue % 128;
    if (initValue % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Decodes an encoded character array into out[0], optionally rotating and reversing it.
   */
  private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
    try {
      int pathCheck = 2 % 2;
      DecodeState state = new DecodeState();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable failure;
      decodeLoop:
      while (true) {
        if (state.index >= length) {
          if (rotation > 0) {
            state.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
          }
          if (reverse) {
            int pathValue = pathCounter + 101;
            pathState = pathValue % 128;
            int pathParity = pathValue % 2;
            char[] reversed = new char[length];
            state.index = 0;
            while (state.index < length) {
              int branchValue = pathCounter + 57;
              pathState = branchValue % 128;
              if (branchValue % 2 == 0) {
                reversed[state.index] = decoded[(length >>> state.index) + 1];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methodCache.get(-1901586004);
                  if (method == null) {
                    int nameLength = 38 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int nameOffset = Color.red(0) + 407;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                        (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] methodName = new Object[1];
                    decodeMethodName(zero, minusOne, (byte) (minusOne + 1), methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decodeLoop;
                }
              } else {
                reversed[state.index] = decoded[length - state.index - 1];
                try {
                  Object[] args = {state, state};
                  Object method = ReflectionCache.methodCache.get(-1901586004);
                  if (method == null) {
                    Class decoderClass = (Class) ReflectionCache.loadClass(38
                        - TextUtils.indexOf("", '0', 0, 0),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 408, (char) Color.red(0));
                    byte zero = (byte) 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] methodName = new Object[1];
                    decodeMethodName(zero, minusOne, (byte) (minusOne + 1), methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decodeLoop;
                }
              }
              int loopValue = pathCounter + 111;
              pathState = loopValue % 128;
              int loopParity = loopValue % 2;
            }
            decoded = reversed;
          }
          out[0] = new String(decoded);
          return;
        }
        state.currentChar = encoded[state.index];
        decoded[state.index] = (char) (offset + state.currentChar);
        int index = state.index;
        char shifted = decoded[index];
        int key = BuildConfig.decodeKey;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          Object method = ReflectionCache.methodCache.get(-697320721);
          if (method == null) {
            Class decoderClass = (Class) ReflectionCache.loadClass(4
                - View.getDefaultSize(0, 0), 303 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) Color.argb(0, 0, 0, 0));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] methodName = new Object[1];
            decodeMethodName(zero, minusOne, (byte) -minusOne, methodName);
            method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
            ReflectionCache.methodCache.put(-697320721, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        decoded[index] = charValue;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methodCache.get(-1901586004);
          if (method == null) {
            Class decoderClass = (Class) ReflectionCache.loadClass(39
                - Gravity.getAbsoluteGravity(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 407,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            byte zero = (byte) 0;
            byte minusOne = (byte) (zero - 1);
            Object[] methodName = new Object[1];
            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), methodName);
            method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1901586004, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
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

  static void initDecodeKey() {
    decodeKey = 1640644223;
  }

  /**
   * Decodes a reflective method name from methodNameData into out[0].
   */
  private static void decodeMethodName(byte lengthSeed, int position, int seed, Object[] out) {
    int length = lengthSeed * 2 + 1;
    int current = 73 - seed;
    byte[] data = methodNameData;
    int index = position + 4;
    byte[] result = new byte[length];
    int written;
    if (data == null) {
      written = 0;
      current = -index + length;
    } else {
      written = 0;
    }
    while (true) {
      index++;
      int next = written + 1;
      result[written] = (byte) current;
      if (next == length) {
        out[0] = new String(result, 0);
        return;
      }
      byte delta = data[index];
      written = next;
      current = -delta + current;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
