package com.ixvaza.payments.branding;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static char[] encodedChars;

  private static final byte[] encodedBytes = {};

  private static final int decodeKey;

  private static int parityState;

  private static int nextState;

  private static int bitState;

  private static int toggleState;

  public static final java.lang.String LIBRARY_PACKAGE_NAME;

  public static final java.lang.String FLAVOR;

  public static final java.lang.String BUILD_TYPE;

  static {
    decodeKey = 164;
    BuildConfig.parityState = 0;
    BuildConfig.nextState = 1;
    BuildConfig.bitState = 0;
    BuildConfig.toggleState = 1;
    initEncodedChars();
    int[] packageInfos = {};
    byte[] packageModes = {};
    java.lang.Object[] packageResult = new java.lang.Object[1];
    decodeIntoCharArray(packageInfos, true, packageModes, packageResult);
    LIBRARY_PACKAGE_NAME = ((java.lang.String) packageResult[0]).intern();
    int[] flavorInfos = {};
    byte[] flavorModes = {};
    java.lang.Object[] flavorResult = new java.lang.Object[1];
    decodeIntoCharArray(flavorInfos, true, flavorModes, flavorResult);
    FLAVOR = ((java.lang.String) flavorResult[0]).intern();
    int[] buildTypeInfos = {};
    byte[] buildTypeModes = {0, 0, 1, 1, 1, 1, 0};
    java.lang.Object[] buildTypeResult = new java.lang.Object[1];
    decodeIntoCharArray(buildTypeInfos, false, buildTypeModes, buildTypeResult);
    BUILD_TYPE = ((java.lang.String) buildTypeResult[0]).intern();
    int toggle = BuildConfig.toggleState + 67;
    BuildConfig.bitState = toggle % 128;
    if (toggle % 2 != 0) {
      throw null;
    }
  }

  // Decodes a string from the encoded character table and stores it in results[0].
  private static void decodeIntoCharArray(int[] infos, boolean reset, byte[] modes,
      java.lang.Object[] results) {
    try {
      int toggle = 2 % 2;
      IndexHolder indexHolder = new IndexHolder();
      int start = infos[0];
      int len = infos[1];
      int hash = infos[2];
      int offset = infos[3];
      char[] chars = BuildConfig.encodedChars;
      Throwable failure;
      decode: {
        if (chars != null) {
          int length = chars.length;
          char[] modified = new char[length];
          for (int i = 0; i < length; i++) {
            char current = chars[i];
            char next;
            try {
              java.lang.Object[] args = {(int) current};
              java.lang.Object helperMethod = ReflectionCache.methodCache.get(-647888390);
              if (helperMethod == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class<?> cls = (Class<?>) ReflectionCache.loadClass((zoomControlsTimeout
                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                    1435 - TextUtils.indexOf("", ""), (char) (TextUtils.indexOf("", '0', 0) + 1));
                byte nameByte = (byte) 2;
                byte nameIndex = (byte) (nameByte - 2);
                java.lang.Object[] methodName = new java.lang.Object[1];
                decodeName(nameByte, nameIndex, (byte) nameIndex, methodName);
                helperMethod = cls.getMethod((java.lang.String) methodName[0], int.class);
                ReflectionCache.methodCache.put(-647888390, helperMethod);
              }
              next = (Character) ((Method) helperMethod).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break decode;
            }
            modified[i] = next;
          }
          toggle = BuildConfig.nextState + 1;
          BuildConfig.parityState = toggle % 128;
          int bit = toggle % 2;
          chars = modified;
        }
        char[] decoded = new char[len];
        java.lang.System.arraycopy(chars, start, decoded, 0, len);
        if (modes != null) {
          char[] modified = new char[len];
          indexHolder.index = 0;
          char previous = '\0';
          while (indexHolder.index < len) {
            if (modes[indexHolder.index] == 1) {
              toggle = BuildConfig.parityState + 9;
              BuildConfig.nextState = toggle % 128;
              int bit = toggle % 2;
              int position = indexHolder.index;
              char current = decoded[indexHolder.index];
              char next;
              try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                java.lang.Object helperMethod = ReflectionCache.methodCache.get(-2099486902);
                if (helperMethod == null) {
                  long uptimeMillis = SystemClock.uptimeMillis();
                  double quartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass(25
                      - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      1335 - (quartSecToDecDegrees > 0.0 ? 1
                      : quartSecToDecDegrees == 0.0 ? 0 : -1),
                      (char) (TextUtils.lastIndexOf("", '0') + 1));
                  byte nameByte = (byte) 3;
                  byte nameIndex = (byte) (nameByte - 3);
                  java.lang.Object[] methodName = new java.lang.Object[1];
                  decodeName(nameByte, nameIndex, (byte) nameIndex, methodName);
                  helperMethod = cls.getMethod((java.lang.String) methodName[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-2099486902, helperMethod);
                }
                next = (Character) ((Method) helperMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              modified[position] = next;
            } else {
              int position = indexHolder.index;
              char current = decoded[indexHolder.index];
              char next;
              try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                java.lang.Object helperMethod = ReflectionCache.methodCache.get(-195520454);
                if (helperMethod == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int classKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
                  int classOffset = 1473 - (ViewConfiguration.getLongPressTimeout() >> 16);
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class<?> cls = (Class<?>) ReflectionCache.loadClass(classKey, classOffset,
                      (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                  byte nameByte = (byte) 0;
                  byte nameIndex = (byte) nameByte;
                  java.lang.Object[] methodName = new java.lang.Object[1];
                  decodeName(nameByte, nameIndex, (byte) nameIndex, methodName);
                  helperMethod = cls.getMethod((java.lang.String) methodName[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-195520454, helperMethod);
                }
                next = (Character) ((Method) helperMethod).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break decode;
              }
              modified[position] = next;
            }
            previous = modified[indexHolder.index];
            // Advances indexHolder.index through a reflective helper.
            try {
              java.lang.Object[] args = {indexHolder, indexHolder};
              java.lang.Object helperMethod = ReflectionCache.methodCache.get(470937585);
              if (helperMethod == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                Class<?> cls = (Class<?>) ReflectionCache.loadClass((packedPositionForGroup
                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4,
                    View.MeasureSpec.getMode(0) + 1489,
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                byte nameByte = (byte) 1;
                byte nameIndex = (byte) (nameByte - 1);
                java.lang.Object[] methodName = new java.lang.Object[1];
                decodeName(nameByte, nameIndex, (byte) nameIndex, methodName);
                helperMethod = cls.getMethod((java.lang.String) methodName[0], java.lang.Object.class,
                    java.lang.Object.class);
                ReflectionCache.methodCache.put(470937585, helperMethod);
              }
              ((Method) helperMethod).invoke(null, args);
            } catch (Throwable t) {
              Throwable cause = t.getCause();
              if (cause != null) {
                throw cause;
              }
              throw t;
            }
          }
          decoded = modified;
        }
        if (offset > 0) {
          char[] modified = new char[len];
          java.lang.System.arraycopy(decoded, 0, modified, 0, len);
          int split = len - offset;
          java.lang.System.arraycopy(modified, 0, decoded, split, offset);
          java.lang.System.arraycopy(modified, offset, decoded, 0, split);
        }
        if (reset) {
          toggle = BuildConfig.nextState + 35;
          BuildConfig.parityState = toggle % 128;
          int bit = toggle % 2;
          char[] modified = new char[len];
          int i = 0;
          while (true) {
            indexHolder.index = i;
            if (indexHolder.index >= len) {
              break;
            }
            modified[indexHolder.index] = decoded[len - indexHolder.index - 1];
            i = indexHolder.index + 1;
          }
          decoded = modified;
        }
        if (hash > 0) {
          int i = 0;
          while (true) {
            indexHolder.index = i;
            if (indexHolder.index >= len) {
              break;
            }
            decoded[indexHolder.index] = (char) (decoded[indexHolder.index] - infos[2]);
            i = indexHolder.index + 1;
          }
        }
        results[0] = new java.lang.String(decoded);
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

  static void initEncodedChars() {
    BuildConfig.encodedChars = new char[]{};
  }

  // Builds a reflective method name from encodedBytes and stores it in arr[0].
  private static void decodeName(byte b, byte b2, short num, java.lang.Object[] arr) {
    int length = 1 - b2 * 4;
    int value = 121 - b;
    int i = 3 - num * 3;
    byte[] decodeMap = encodedBytes;
    byte[] result = new byte[length];
    int count;
    if (decodeMap == null) {
      count = 0;
      value = i + -length;
    } else {
      count = 0;
    }
    while (true) {
      i++;
      int nextCount = count + 1;
      result[count] = (byte) value;
      if (nextCount == length) {
        arr[0] = new java.lang.String(result, 0);
        return;
      }
      byte step = decodeMap[i];
      count = nextCount;
      value += -step;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
