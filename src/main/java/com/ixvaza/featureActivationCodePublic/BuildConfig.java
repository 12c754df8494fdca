package com.ixvaza.featureActivationCodePublic;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.ReflectionHelper;
import support.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static long seed;
  private static final byte[] nameBytes = {};
  private static final int nameBase;
  private static int decodeCounter;
  private static int decodeState;
  private static int initCounter;
  private static int initState;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    nameBase = 248;
    decodeCounter = 0;
    decodeState = 1;
    initCounter = 0;
    initState = 1;
    initSeed();
    int packageNameShift = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
    char[] packageNameChars = {};
    Object[] packageNameResult = new Object[1];
    decodeString(packageNameShift, packageNameChars, packageNameResult);
    LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();
    int buildTypeShift = android.os.Process.myTid() >> 22;
    char[] buildTypeChars = {};
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeShift, buildTypeChars, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int counter = initCounter + 85;
    initState = counter % 128;
    if (counter % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an encoded char array, resolving the per-char decoding methods reflectively.
  private static void decodeString(int shift, char[] encoded, Object[] result) {
    try {
      int zero = 2 % 2;
      StringDecoder state = new StringDecoder();
      char[] chars = StringDecoder.decode(seed ^ 0x6b41b274e570c68dL, encoded, shift);
      state.index = 4;
      int counter = decodeCounter + 51;
      decodeState = counter % 128;
      int parity = counter % 2;
      while (state.index < chars.length) {
        state.offset = state.index - 4;
        int index = state.index;
        long value = chars[state.index] ^ chars[state.index % 4];
        long offset = state.offset;
        long key = seed;
        Throwable error;
        invoke: {
          char decoded;
          try {
            Object[] args = new Object[3];
            args[2] = key;
            args[1] = offset;
            args[0] = value;
            Object method = ReflectionHelper.methodCache.get(-1235113930);
            if (method == null) {
              int classIndex = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
              int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1436;
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class decoderClass = (Class) ReflectionHelper.resolveClass(classIndex, classOffset,
                  (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
              byte lengthFactor = (byte) 0;
              byte indexFactor = (byte) lengthFactor;
              Object[] nameResult = new Object[1];
              decodeName(lengthFactor, indexFactor, (byte) indexFactor, nameResult);
              method = decoderClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
              ReflectionHelper.methodCache.put(-1235113930, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break invoke;
          }
          chars[index] = decoded;
          try {
            Object[] args = {state, state};
            Object method = ReflectionHelper.methodCache.get(234402381);
            if (method == null) {
              int classIndex = 9 - View.getDefaultSize(0, 0);
              int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 174;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              method = ((Class) ReflectionHelper.resolveClass(classIndex, classOffset,
                  (char) (725 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                  .getMethod("", Object.class, Object.class);
              ReflectionHelper.methodCache.put(234402381, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable e) {
            error = e;
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      String decodedString = new String(chars, 4, chars.length - 4);
      int exitCounter = decodeCounter + 73;
      decodeState = exitCounter % 128;
      if (exitCounter % 2 == 0) {
        throw null;
      }
      result[0] = decodedString;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initSeed() {
    seed = 5030930920215797713L;
  }

  // Builds a method name from running sums over nameBytes.
  private static void decodeName(byte lengthFactor, byte indexFactor, byte valueFactor, Object[] result) {
    int value = valueFactor * 4 + 122;
    int index = 3 - indexFactor * 2;
    byte[] source = nameBytes;
    int length = lengthFactor * 4 + 1;
    byte[] bytes = new byte[length];
    int position;
    if (source == null) {
      value += length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      index++;
      int next = position + 1;
      bytes[position] = (byte) value;
      if (next == length) {
        result[0] = new String(bytes, 0);
        return;
      }
      value += source[index];
      position = next;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
