package com.ixvaza.featurePaymentSuccessPublic;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int key;
  private static final byte[] encodedData = new byte[]{};
  private static final int decodeBase = 92;
  private static int cursor = 0;
  private static int state = 1;
  private static int counter = 0;
  private static int seed = 1;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    init();

    Object[] packageNameResult = new Object[1];
    decode(TextUtils.getCapsMode("", 0, 0) + 40, 293 - TextUtils.indexOf("", "", 0), true,
        23 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, packageNameResult);
    LIBRARY_PACKAGE_NAME = ((String) packageNameResult[0]).intern();

    float minVolume = AudioTrack.getMinVolume();
    Object[] buildTypeResult = new Object[1];
    decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7, Color.blue(0) + 296, true,
        2 - (android.os.Process.myTid() >> 22), new char[]{}, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();

    int next = seed + 119;
    counter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
  }

  /**
   * Shifts each source char by {@code offset}, transforms it through a reflectively resolved method,
   * then optionally rotates and reverses the result. The decoded string is stored in {@code result[0]}.
   */
  private static void decode(int length, int offset, boolean reverse, int rotation, char[] source, Object[] result) {
    try {
      int unused = 2 % 2;
      DecodeState decodeState = new DecodeState();
      char[] chars = new char[length];
      decodeState.index = 0;
      while (decodeState.index < length) {
        int next = cursor + 83;
        state = next % 128;
        int parity = next % 2;
        decodeState.sourceChar = source[decodeState.index];
        chars[decodeState.index] = (char) (offset + decodeState.sourceChar);
        int position = decodeState.index;
        char current = chars[position];
        int currentKey = key;
        char transformed;
        try {
          Object[] args = new Object[2];
          args[1] = currentKey;
          args[0] = (int) current;
          Object method = ReflectionCache.methodCache.get(-697320721);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class cls = (Class) ReflectionCache.forName(
                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                ExpandableListView.getPackedPositionGroup(0L) + 303,
                (char) (ViewConfiguration.getEdgeSlop() >> 16));
            byte nameLength = (byte) 0;
            byte nameBase = (byte) (nameLength + 1);
            Object[] nameResult = new Object[1];
            decodeName(nameLength, nameBase, (byte) (nameBase - 1), nameResult);
            method = cls.getMethod((String) nameResult[0], int.class, int.class);
            ReflectionCache.methodCache.put(-697320721, method);
          }
          transformed = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        chars[position] = transformed;
        // advances decodeState to the next char
        try {
          Object[] args = {decodeState, decodeState};
          Object method = ReflectionCache.methodCache.get(-1901586004);
          if (method == null) {
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class cls = (Class) ReflectionCache.forName(
                39 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                ExpandableListView.getPackedPositionChild(0L) + 408,
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
            byte nameLength = (byte) 0;
            byte nameBase = (byte) nameLength;
            Object[] nameResult = new Object[1];
            decodeName(nameLength, nameBase, (byte) nameBase, nameResult);
            method = cls.getMethod((String) nameResult[0], Object.class, Object.class);
            ReflectionCache.methodCache.put(-1901586004, method);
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
      if (rotation > 0) {
        decodeState.shift = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - decodeState.shift, decodeState.shift);
        System.arraycopy(copy, decodeState.shift, chars, 0, length - decodeState.shift);
      }
      if (reverse) {
        char[] reversed = new char[length];
        decodeState.index = 0;
        while (decodeState.index < length) {
          reversed[decodeState.index] = chars[length - decodeState.index - 1];
          // advances decodeState to the next char
          try {
            Object[] args = {decodeState, decodeState};
            Object method = ReflectionCache.methodCache.get(-1901586004);
            if (method == null) {
              int classLength = 39 - (ViewConfiguration.getTouchSlop() >> 8);
              int classOffset = -16776809 - Color.rgb(0, 0, 0);
              float maxVolume = AudioTrack.getMaxVolume();
              Class cls = (Class) ReflectionCache.forName(classLength, classOffset,
                  (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
              byte nameLength = (byte) 0;
              byte nameBase = (byte) nameLength;
              Object[] nameResult = new Object[1];
              decodeName(nameLength, nameBase, (byte) nameBase, nameResult);
              method = cls.getMethod((String) nameResult[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int next = cursor + 25;
          state = next % 128;
          int parity = next % 2;
        }
        chars = reversed;
      }
      result[0] = new String(chars);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void init() {
    key = 1640644207;
  }

  /** Builds a method name from {@link #encodedData} and stores it in {@code result[0]}. */
  private static void decodeName(byte lengthArg, byte baseArg, int offsetArg, Object[] result) {
    int dataIndex = 4 - offsetArg * 2;
    int lengthTerm = lengthArg * 4;
    byte[] data = encodedData;
    int value = 73 - baseArg;
    byte[] bytes = new byte[1 - lengthTerm];
    int last = 0 - lengthTerm;
    int position = 0;
    if (data == null) {
      value = dataIndex + last;
      dataIndex++;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (position == last) {
        result[0] = new String(bytes, 0);
        return;
      }
      value += data[dataIndex];
      dataIndex++;
      position++;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
