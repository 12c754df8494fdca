package com.ixvaza.payments.transaction;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {
  private static char keyChar;
  public static final boolean DEBUG = false;
  private static long keyLong;
  private static int keyInt;
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  private static int decodeCounter;
  private static int decodeToggle;
  private static int initState;
  private static int initStep;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    nameSeed = 118;
    decodeCounter = 0;
    decodeToggle = 1;
    initState = 0;
    initStep = 1;
    initKeys();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    char packageMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
    char[] packageKey = {};
    char[] packageSeed = {};
    int packageOffset = -1419254349 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    char[] packageEncoded = {};
    Object[] packageResult;
    Object[] packageHolder = packageResult = new Object[1];
    decode(packageMask, packageKey, packageSeed, packageOffset, packageEncoded, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageHolder[0]).intern();
    char typeMask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    char[] typeKey = {};
    char[] typeSeed = {};
    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
    char[] typeEncoded = {};
    Object[] typeResult;
    Object[] typeHolder = typeResult = new Object[1];
    decode(typeMask, typeKey, typeSeed, absoluteGravity, typeEncoded, typeResult);
    BUILD_TYPE = ((String) typeHolder[0]).intern();
    int step = initStep + 15;
    initState = step % 128;
    if (step % 2 != 0) {
      int trap = 74 / 0;
    }
  }

  // Decodes an obfuscated string into result[0], resolving the helper methods reflectively.
  private static void decode(char mask, char[] keyPart, char[] seedPart, int offset, char[] encoded, Object[] result) {
    try {
      int parity = 2 % 2;
      DecodeState state = new DecodeState();
      int keyLength = keyPart.length;
      char[] key = new char[keyLength];
      int seedLength = seedPart.length;
      char[] seed = new char[seedLength];
      System.arraycopy(keyPart, 0, key, 0, keyLength);
      System.arraycopy(seedPart, 0, seed, 0, seedLength);
      key[0] ^= mask;
      seed[2] += (char) offset;
      int outLength = encoded.length;
      char[] out = new char[outLength];
      state.position = 0;
      int next = decodeCounter + 77;
      decodeToggle = next % 128;
      int branch = next % 2;
      while (state.position < outLength) {
        int loopNext = decodeToggle + 37;
        decodeCounter = loopNext % 128;
        int loopBranch = loopNext % 2;
        int seedIndex;
        try {
          Object[] args = {state};
          Object method = ReflectionCache.cache.get(1264827685);
          if (method == null) {
            Class target = (Class) ReflectionCache.load((ViewConfiguration.getEdgeSlop()
                >> 16) + 14, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 971,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
            byte nameByte = (byte) -nameBytes[1];
            Object[] name = new Object[1];
            decodeName((byte) 0, nameByte, (byte) (nameByte - 2), name);
            method = target.getMethod((String) name[0], Object.class);
            ReflectionCache.cache.put(1264827685, method);
          }
          seedIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int keyIndex;
        try {
          Object[] args = {state};
          Object method = ReflectionCache.cache.get(1116259111);
          if (method == null) {
            Class target = (Class) ReflectionCache.load(39
                - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                524 - View.getDefaultSize(0, 0), (char) Color.blue(0));
            byte nameByte = (byte) 0;
            byte nextNameByte = (byte) (nameByte + 1);
            Object[] name = new Object[1];
            decodeName(nameByte, nextNameByte, (byte) (nextNameByte - 1), name);
            method = target.getMethod((String) name[0], Object.class);
            ReflectionCache.cache.put(1116259111, method);
          }
          keyIndex = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int mixed = key[state.position % 4] * 32718;
        char seedChar = seed[seedIndex];
        try {
          Object[] args = new Object[3];
          args[2] = (int) seedChar;
          args[1] = mixed;
          args[0] = state;
          Object method = ReflectionCache.cache.get(-1432081152);
          if (method == null) {
            int classIndex = TextUtils.indexOf("", "", 0) + 23;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Class target = (Class) ReflectionCache.load(classIndex,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 307,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            byte nameByte = (byte) 0;
            byte nextNameByte = (byte) nameByte;
            Object[] name = new Object[1];
            decodeName(nameByte, nextNameByte, (byte) nextNameByte, name);
            method = target.getMethod((String) name[0], Object.class, int.class, int.class);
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
        int keyMixed = key[keyIndex] * 32718;
        char nextSeedChar = seed[seedIndex];
        char swapped;
        try {
          Object[] args = new Object[2];
          args[1] = (int) nextSeedChar;
          args[0] = keyMixed;
          Object method = ReflectionCache.cache.get(350408302);
          if (method == null) {
            method = ((Class) ReflectionCache.load(MotionEvent.axisFromString("") + 34,
                KeyEvent.getDeadChar(0, 0) + 131,
                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 18515)))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(350408302, method);
          }
          swapped = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        seed[keyIndex] = swapped;
        key[keyIndex] = state.current;
        int position = state.position;
        char encodedChar = encoded[state.position];
        out[position] = (char) (int) (key[keyIndex] ^ encodedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
        state.position++;
      }
      result[0] = new String(out);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initKeys() {
    keyLong = -2913198390167314525L;
    keyInt = -1171367551;
    keyChar = '\u5981';
  }

  // Builds a reflective member name from nameBytes into result[0].
  private static void decodeName(byte length, byte base, int start, Object[] result) {
    int size = length * 3 + 1;
    byte[] source = nameBytes;
    int value = 116 - base * 3;
    int sourceIndex = start * 2 + 4;
    byte[] bytes = new byte[size];
    int index;
    if (source == null) {
      value = size + sourceIndex;
      sourceIndex++;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      bytes[index] = (byte) value;
      if (++index == size) {
        result[0] = new String(bytes, 0);
        return;
      }
      value += source[sourceIndex];
      sourceIndex++;
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
