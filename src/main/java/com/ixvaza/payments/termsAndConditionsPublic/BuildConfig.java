package com.ixvaza.payments.termsAndConditionsPublic;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.CharDecoderState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static long keyValue;
  private static final byte[] encodedBytes = {};
  private static final int encodedLength;
  private static int decryptCounter;
  private static int decryptCounterMod;
  private static int initCounter;
  private static int initCounterMod;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    encodedLength = 80;
    decryptCounter = 0;
    decryptCounterMod = 1;
    initCounter = 0;
    initCounterMod = 1;
    initKey();
    int packageNameOffset = -TextUtils.lastIndexOf("", '0', 0);
    char[] packageNameChars = {};
    Object[] packageNameResult = new Object[1];
    decryptString(packageNameOffset, packageNameChars, packageNameResult);
    LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();
    int buildTypeOffset = -TextUtils.lastIndexOf("", '0');
    char[] buildTypeChars = {};
    Object[] buildTypeResult = new Object[1];
    decryptString(buildTypeOffset, buildTypeChars, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int counter = initCounter + 37;
    initCounterMod = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
  }

  static void initKey() {
    keyValue = -6446339912032169218L;
  }

  private static void decodeBytes(int lengthSeed, int valueSeed, short readOffset, Object[] out) {
    int scaled = lengthSeed * 4;
    int value = valueSeed * 3 + 122;
    final byte[] source = encodedBytes;
    int readIndex = readOffset + 4;
    final byte[] decoded = new byte[1 - scaled];
    int lastIndex = 0 - scaled;
    int writeIndex = 0;
    if (source == null) {
      value += lastIndex;
    }
    while (true) {
      readIndex++;
      decoded[writeIndex] = (byte) value;
      if (writeIndex == lastIndex) {
        out[0] = new String(decoded, 0);
        return;
      }
      writeIndex++;
      value += source[readIndex];
    }
  }

  private static void decryptString(int offset, char[] chars, Object[] out) {
    try {
      int zero = 2 % 2;
      final CharDecoderState state = new CharDecoderState();
      final char[] result = CharDecoderState.unpack(BuildConfig.keyValue ^ 0x6B41B274E570C68DL, chars, offset);
      state.index = 4;
      int counter = decryptCounter + 49;
      decryptCounterMod = counter % 128;
      int parity = counter % 2;
      while (state.index < result.length) {
        int loopCounter = decryptCounterMod + 23;
        decryptCounter = loopCounter % 128;
        int loopParity = loopCounter % 2;
        state.offset = state.index - 4;
        int index = state.index;
        long mixed = result[state.index] ^ result[state.index % 4];
        long position = state.offset;
        long key = BuildConfig.keyValue;
        char charValue;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = position;
          args[0] = mixed;
          Object method = ReflectionCache.methodCache.get(-1235113930);
          if (method == null) {
            int classIndex = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            float minVolume = AudioTrack.getMinVolume();
            Class cipherClass = (Class) ReflectionCache.loadClass(classIndex,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1434,
                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            byte seed = (byte) 0;
            byte seedCopy = (byte) seed;
            Object[] nameOut = new Object[1];
            decodeBytes(seed, seedCopy, (byte) (seedCopy - 1), nameOut);
            method = cipherClass.getMethod((String) nameOut[0], long.class, long.class, long.class);
            ReflectionCache.methodCache.put(-1235113930, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        result[index] = charValue;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methodCache.get(234402381);
          if (method == null) {
            int classIndex = KeyEvent.getDeadChar(0, 0) + 9;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            method = ((Class) ReflectionCache.loadClass(classIndex,
                175 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (Gravity.getAbsoluteGravity(0, 0) + 725)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(234402381, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      String decoded = new String(result, 4, result.length - 4);
      int endCounter = decryptCounter + 25;
      decryptCounterMod = endCounter % 128;
      int endParity = endCounter % 2;
      out[0] = decoded;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
