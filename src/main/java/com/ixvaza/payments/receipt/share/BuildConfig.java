package com.ixvaza.payments.receipt.share;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

public final class BuildConfig {
  private static char[] charTable;

  private static boolean isReversed;

  private static int seed;

  private static boolean isEncoded;

  private static final byte[] encodedBytes = {};

  private static final int dataOffset;

  private static int stateA;

  private static int stateB;

  private static int counter;

  private static int offset;

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String FLAVOR;

  public static final String BUILD_TYPE;

  private static void decodeString(int shift, byte[] bytes, char[] chars, int[] ints, Object[] result) {
    try {
      int unused = 2 % 2;
      DecodeCursor cursor = new DecodeCursor();
      char[] table = BuildConfig.charTable;
      Throwable failure;
      decode: {
        // Maps every table character through a reflectively resolved method
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int i = 0; i < length; i++) {
            char c = table[i];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(398342046);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                    : scrollFriction == 0.0F ? 0 : -1) + 9, TextUtils.lastIndexOf("", '0', 0) + 75,
                    (char) (KeyEvent.keyCodeFromString("") + 31282))).getMethod("", int.class);
                ReflectionCache.methods.put(398342046, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[i] = charValue;
          }
          table = mapped;
        }
        int seedValue = seed;
        int key;
        try {
          Object[] args = {seedValue};
          Object method = ReflectionCache.methods.get(-648424628);
          if (method == null) {
            Class loaded = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0')
                + 5, 1434 - TextUtils.lastIndexOf("", '0', 0), (char) KeyEvent.getDeadChar(0, 0));
            byte first = (byte) 0;
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeName(first, second, (byte) second, name);
            method = loaded.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-648424628, method);
          }
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        if (isEncoded) {
          int step = stateB + 27;
          stateA = step % 128;
          int parity = step % 2;
          cursor.length = bytes.length;
          char[] decoded = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int branch = stateA + 29;
            stateB = branch % 128;
            if (branch % 2 == 0) {
              decoded[cursor.index] = (char) (table[bytes[cursor.length
                  - cursor.index] >>> shift] >>> key);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1829869348);
                if (method == null) {
                  Class loaded = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                      "", 0, 0) + 4, 1489 - Color.alpha(0),
                      (char) (-1 - MotionEvent.axisFromString("")));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 1), name);
                  method = loaded.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
            } else {
              decoded[cursor.index] = (char) (table[bytes[cursor.length
                  - 1 - cursor.index] + shift] - key);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1829869348);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class loaded = (Class) ReflectionCache.loadClass(5
                      - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                      1489 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      (char) TextUtils.getCapsMode("", 0, 0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) (second + 1), name);
                  method = loaded.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            int next = stateB + 49;
            stateA = next % 128;
            if (next % 2 != 0) {
              int unusedRemainder = 4 % 3;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        if (isReversed) {
          cursor.length = chars.length;
          char[] decoded = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int step = stateA + 11;
            stateB = step % 128;
            int parity = step % 2;
            decoded[cursor.index] = (char) (table[chars[cursor.length
                - 1 - cursor.index] - shift] - key);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1829869348);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                    + 4, TextUtils.getCapsMode("", 0, 0) + 1489,
                    (char) (TextUtils.indexOf("", '0') + 1));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        cursor.length = ints.length;
        char[] decoded = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          decoded[cursor.index] = (char) (table[ints[cursor.length
              - 1 - cursor.index] - shift] - key);
          cursor.index++;
        }
        result[0] = new String(decoded);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static {
    dataOffset = 27;
    stateA = 0;
    stateB = 1;
    counter = 0;
    offset = 1;
    initTables();
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int packageShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
    byte[] packageBytes = {};
    Object[] packageResult = new Object[1];
    decodeString(packageShift, packageBytes, null, null, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
    int flavorShift = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
    byte[] flavorBytes = {};
    Object[] flavorResult = new Object[1];
    decodeString(flavorShift, flavorBytes, null, null, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    int buildTypeShift = 126 - TextUtils.lastIndexOf("", '0', 0);
    byte[] buildTypeBytes = {};
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeShift, buildTypeBytes, null, null, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int step = offset + 85;
    counter = step % 128;
    int parity = step % 2;
  }

  static void initTables() {
    charTable = new char[]{};
    isReversed = true;
    seed = -5208645;
    isEncoded = true;
  }

  private static void decodeName(short position, short count, byte start, Object[] result) {
    byte[] data = encodedBytes;
    int value = 101 - start * 2;
    int index = position * 3 + 4;
    int scaled = count * 4;
    byte[] out = new byte[1 - scaled];
    int last = 0 - scaled;
    int i;
    if (data == null) {
      value += last;
      index++;
      i = 0;
    } else {
      i = 0;
    }
    while (true) {
      out[i] = (byte) value;
      int next = i + 1;
      if (i == last) {
        result[0] = new String(out, 0);
        return;
      }
      value += data[index];
      index++;
      i = next;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    throw (T) paramThrowable;
  }
}
