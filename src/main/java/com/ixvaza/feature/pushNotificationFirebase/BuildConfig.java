package com.ixvaza.feature.pushNotificationFirebase;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ClassResolver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;
  public static final String FLAVOR;
  private static final int NAME_BASE = 20;
  private static char[] alphabet;
  private static boolean useBytes;
  private static int shiftKey;
  private static boolean useChars;
  private static final byte[] NAME_DATA = {};
  private static int branchIndex = 0;
  private static int branchSeed = 1;
  private static int initSeed = 0;
  private static int initIndex = 1;

  static {
    initKeys();
    int packageOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
    byte[] packageIndices = {};
    Object[] packageResult = new Object[1];
    decodeString(packageOffset, packageIndices, null, null, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    int flavorOffset = 128 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
    byte[] flavorIndices = {};
    Object[] flavorResult = new Object[1];
    decodeString(flavorOffset, flavorIndices, null, null, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    float complexValue = TypedValue.complexToFloat(0);
    int buildTypeOffset = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 127;
    byte[] buildTypeIndices = {};
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeOffset, buildTypeIndices, null, null, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int step = initSeed + 85;
    initIndex = step % 128;
    int parity = step % 2;
  }

  /**
   * Decodes an obfuscated string from one of the index arrays and stores it in out[0].
   * Helper methods are looked up reflectively once and kept in the shared cache.
   */
  private static void decodeString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] out) {
    try {
      int zero = 2 % 2;
      CharCursor cursor = new CharCursor();
      char[] chars = alphabet;
      Throwable error;
      failure: {
        if (chars != null) {
          int length = chars.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char original = chars[index];
            char converted;
            try {
              Object[] args = {(int) original};
              Object method = ClassResolver.methodCache.get(398342046);
              if (method == null) {
                method = ((Class) ClassResolver.resolveClass(9 - MotionEvent.axisFromString(""),
                    73 - android.os.Process.getGidForName(""),
                    (char) (31282 - Color.argb(0, 0, 0, 0)))).getMethod("", int.class);
                ClassResolver.methodCache.put(398342046, method);
              }
              converted = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            mapped[index] = converted;
          }
          chars = mapped;
        }
        int key = shiftKey;
        int shift;
        try {
          Object[] args = {key};
          Object method = ClassResolver.methodCache.get(-648424628);
          if (method == null) {
            Class owner = (Class) ClassResolver.resolveClass(Drawable.resolveOpacity(0,
                0) + 4, ExpandableListView.getPackedPositionType(0L) + 1435,
                (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
            byte nameStart = (byte) 0;
            byte nameShift = (byte) nameStart;
            Object[] name = new Object[1];
            decodeName(nameStart, nameShift, (byte) nameShift, name);
            method = owner.getMethod((String) name[0], int.class);
            ClassResolver.methodCache.put(-648424628, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break failure;
        }
        if (useBytes) {
          cursor.length = byteIndices.length;
          char[] decoded = new char[cursor.length];
          cursor.position = 0;
          while (cursor.position < cursor.length) {
            decoded[cursor.position] = (char) (chars[byteIndices[cursor.length - 1
                - cursor.position] + offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = ClassResolver.methodCache.get(-1829869348);
              if (method == null) {
                Class owner = (Class) ClassResolver.resolveClass(TextUtils.getTrimmedLength("")
                    + 4, View.MeasureSpec.makeMeasureSpec(0, 0) + 1489,
                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte nameStart = (byte) 0;
                byte nameShift = (byte) (nameStart + 1);
                Object[] name = new Object[1];
                decodeName(nameStart, nameShift, (byte) (nameShift - 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ClassResolver.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
          }
          String result = new String(decoded);
          int step = branchIndex + 57;
          branchSeed = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
          out[0] = result;
          return;
        }
        if (useChars) {
          int step = branchIndex + 33;
          branchSeed = step % 128;
          char[] decoded;
          if (step % 2 == 0) {
            cursor.length = charIndices.length;
            decoded = new char[cursor.length];
            cursor.position = 1;
          } else {
            cursor.length = charIndices.length;
            decoded = new char[cursor.length];
            cursor.position = 0;
          }
          while (cursor.position < cursor.length) {
            decoded[cursor.position] = (char) (chars[charIndices[cursor.length - 1
                - cursor.position] - offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = ClassResolver.methodCache.get(-1829869348);
              if (method == null) {
                int classIndex = View.resolveSize(0, 0) + 4;
                int classPosition = 1489 - KeyEvent.keyCodeFromString("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class owner = (Class) ClassResolver.resolveClass(classIndex, classPosition,
                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                byte nameStart = (byte) 0;
                byte nameShift = (byte) (nameStart + 1);
                Object[] name = new Object[1];
                decodeName(nameStart, nameShift, (byte) (nameShift - 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ClassResolver.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            int next = branchSeed + 93;
            branchIndex = next % 128;
            int nextParity = next % 2;
          }
          out[0] = new String(decoded);
          return;
        }
        cursor.length = intIndices.length;
        char[] decoded = new char[cursor.length];
        cursor.position = 0;
        while (cursor.position < cursor.length) {
          int step = branchSeed + 47;
          branchIndex = step % 128;
          int next;
          if (step % 2 != 0) {
            decoded[cursor.position] = (char) (chars[intIndices[cursor.length
                << cursor.position] / offset] << shift);
            next = cursor.position;
          } else {
            decoded[cursor.position] = (char) (chars[intIndices[cursor.length - 1
                - cursor.position] - offset] - shift);
            next = cursor.position + 1;
          }
          cursor.position = next;
        }
        out[0] = new String(decoded);
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Sets the alphabet, key and mode flags used by decodeString. */
  static void initKeys() {
    alphabet = new char[]{};
    useChars = true;
    shiftKey = -5209000;
    useBytes = true;
  }

  /** Builds a method name from NAME_DATA for the reflective lookups. */
  private static void decodeName(short start, byte shift, byte count, Object[] out) {
    int current = 101 - shift * 2;
    int position = 3 - start * 2;
    byte[] data = NAME_DATA;
    int scaled = count * 4;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (data == null) {
      current += -last;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      bytes[index] = (byte) current;
      int nextIndex = index + 1;
      if (index == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      current += -data[position];
      index = nextIndex;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
