package com.ixvaza.legacy;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String BUILD_TYPE;

  public static final String FLAVOR;
  private static int stateA = 0;
  private static int counterA = 0;
  private static int counterB = 1;
  private static int stateB = 1;
  private static int keyA;
  private static int keyB;
  private static int cipherSeed;
  private static byte[] encryptedBytes;
  private static short[] encryptedChars;
  private static final int rawLength = 202;
  private static final byte[] rawData;

  public BuildConfig() {
  }

  static {
    rawData = new byte[]{};
    initFields();
    short packageShift = (short) (-1 - TextUtils.indexOf("", '0'));
    long uptime = SystemClock.elapsedRealtime();
    int packageLengthSeed = -23 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
    int packageBuilderSeed = -2105209906 - TextUtils.indexOf("", '0', 0);
    float complexValue = TypedValue.complexToFloat(0);
    byte packageXor = (byte) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 36);
    int packageStart = Color.green(0) - 1751939096;
    Object[] packageOut = new Object[1];
    decryptString(packageShift, packageLengthSeed, packageBuilderSeed, packageXor, packageStart, packageOut);
    LIBRARY_PACKAGE_NAME = ((String) packageOut[0]).intern();

    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    short flavorShift = (short) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    int flavorLengthSeed = -24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    int flavorBuilderSeed = -2105209905 - (ViewConfiguration.getFadingEdgeLength() >> 16);
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    byte flavorXor = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 128);
    int flavorStart = -1751939077 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] flavorOut = new Object[1];
    decryptString(flavorShift, flavorLengthSeed, flavorBuilderSeed, flavorXor, flavorStart, flavorOut);
    FLAVOR = ((String) flavorOut[0]).intern();

    short buildTypeShift = (short) View.resolveSize(0, 0);
    int buildTypeLengthSeed = -24 - TextUtils.getCapsMode("", 0, 0);
    float pointLength = PointF.length(0.0F, 0.0F);
    int buildTypeBuilderSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 2105209890;
    byte buildTypeXor = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 83);
    int buildTypeStart = -1751939067 - View.MeasureSpec.getSize(0);
    Object[] buildTypeOut = new Object[1];
    decryptString(buildTypeShift, buildTypeLengthSeed, buildTypeBuilderSeed, buildTypeXor, buildTypeStart, buildTypeOut);
    BUILD_TYPE = ((String) buildTypeOut[0]).intern();

    int step = stateB + 95;
    stateA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an obfuscated string and stores it in out[0].
  private static void decryptString(short charShift, int lengthSeed, int builderSeed, byte xorKey, int startIndex, Object[] out) {
    try {
      int initialParity = 2 % 2;
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int lengthKey = keyB;
      Throwable failure;
      decode: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = lengthKey;
          args[0] = lengthSeed;
          Object method = ReflectionCache.methodCache.get(-1932739849);
          if (method == null) {
            Class helperClass = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0) + 4,
                TextUtils.lastIndexOf("", '0') + 1637, (char) (TextUtils.indexOf("", '0', 0, 0) + 30708));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            buildString(zero, zeroCopy, (byte) (zeroCopy + 2), name);
            method = helperClass.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methodCache.put(-1932739849, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }

        int recomputed;
        if (length == -1) {
          recomputed = 1;
        } else {
          recomputed = 0;
        }

        if (recomputed != 0) {
          int step = counterB + 125;
          counterA = step % 128;
          if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
          }

          byte[] bytes = encryptedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              byte value = bytes[index];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methodCache.get(-553899606);
                if (method == null) {
                  Class helperClass = (Class) ReflectionCache.loadClass(20
                      - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                      (ViewConfiguration.getWindowTouchSlop() >> 8) + 1303,
                      (char) (Color.blue(0) + 50760));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  buildString(zero, zeroCopy, (byte) zeroCopy, name);
                  method = helperClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-553899606, method);
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              converted[index] = convertedValue;
            }
            bytes = converted;
          }

          if (bytes != null) {
            int lengthParity = counterA + 71;
            counterB = lengthParity % 128;
            int lengthParityRest = lengthParity % 2;
            byte[] source = encryptedBytes;
            int indexKey = keyA;
            int sourceIndex;
            try {
              Object[] args = new Object[2];
              args[1] = indexKey;
              args[0] = startIndex;
              Object method = ReflectionCache.methodCache.get(-1932739849);
              if (method == null) {
                int classArg = TextUtils.indexOf("", "") + 4;
                int offsetArg = 1636 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long threadTime = SystemClock.currentThreadTimeMillis();
                Class helperClass = (Class) ReflectionCache.loadClass(classArg, offsetArg,
                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30706));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                buildString(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                method = helperClass.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methodCache.put(-1932739849, method);
              }
              sourceIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x38ded71b10092fc0L)
                + (int) (keyB ^ 0x38ded71b10092fc0L));
          } else {
            length = (short) ((short) (int) (encryptedChars[startIndex
                + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (keyB ^ 0x38ded71b10092fc0L));
          }
        }

        if (length > 0) {
          state.position = startIndex + length - 2 + (int) (keyA ^ 0x38ded71b10092fc0L) + recomputed;
          int seed = cipherSeed;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = seed;
            args[1] = builderSeed;
            args[0] = state;
            Object method = ReflectionCache.methodCache.get(1461278001);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                  >> 16) + 4, TextUtils.getTrimmedLength("") + 989, (char) Color.alpha(0));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              buildString(zero, zeroCopy, (byte) (zeroCopy + 1), name);
              method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methodCache.put(1461278001, method);
            }
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }

          ((StringBuilder) result).append(state.currentChar);
          state.previousChar = state.currentChar;
          byte[] bytes = encryptedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] converted = new byte[count];
            for (int index = 0; index < count; index++) {
              converted[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
            }
            bytes = converted;
          }

          int useBytes;
          if (bytes != null) {
            int step = counterA;
            int byteParity = step + 79;
            counterB = byteParity % 128;
            useBytes = byteParity % 2 == 0 ? 0 : 1;
            step += 23;
            counterB = step % 128;
            int stepRest = step % 2;
          } else {
            useBytes = 0;
          }

          state.counter = 1;
          int loopParity = counterB + 93;
          counterA = loopParity % 128;
          int loopParityRest = loopParity % 2;
          while (state.counter < length) {
            if (useBytes != 0) {
              int charParity = counterB + 95;
              counterA = charParity % 128;
              int charParityRest = charParity % 2;
              byte value = (byte) (int) (encryptedBytes[state.position--]
                  ^ 0x38ded71b10092fc0L);
              state.currentChar = (char) (state.previousChar + ((byte) (value + charShift) ^ xorKey));
            } else {
              short value = (short) (int) (encryptedChars[state.position--]
                  ^ 0x38ded71b10092fc0L);
              state.currentChar = (char) (state.previousChar + ((short) (value + charShift) ^ xorKey));
            }
            builder.append(state.currentChar);
            state.previousChar = state.currentChar;
            state.counter++;
          }
        }

        out[0] = builder.toString();
        return;
      }

      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initFields() {
    cipherSeed = 1836309332;
    keyA = 2019907544;
    encryptedBytes = new byte[]{};
    keyB = 269037527;
  }

  private static void buildString(byte count, byte offset, short base, Object[] out) {
    int value = 106 - base;
    byte[] data = rawData;
    int dataIndex = 3 - offset * 4;
    int last = count * 3;
    byte[] chars = new byte[last + 1];
    int position = 0;
    if (data == null) {
      value += last;
    }

    while (true) {
      dataIndex++;
      chars[position] = (byte) value;
      if (position == last) {
        out[0] = new String(chars, 0);
        return;
      }

      byte delta = data[dataIndex];
      position++;
      value += delta;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
