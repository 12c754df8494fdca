package com.ixvaza.apiclient;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
  private static short[] shortTable;
  public static final boolean DEBUG = false;
  private static int builderKey;
  private static byte[] byteTable;
  private static int offsetKey;
  private static int indexKey;
  private static final byte[] nameTable = {};
  private static final int nameSeed;
  private static int flowState;
  private static int flowCounter;
  private static int initState;
  private static int initCounter;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;

  static {
    nameSeed = 17;
    flowState = 0;
    flowCounter = 1;
    initState = 0;
    initCounter = 1;
    initTables();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    short delta = (short) (-74 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int lengthKey = -20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    int seedKey = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1827321321;
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    byte mask = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
    int start = 945915956 - TextUtils.indexOf("", "", 0, 0);
    Object[] result = new Object[1];
    decode(delta, lengthKey, seedKey, mask, start, result);
    LIBRARY_PACKAGE_NAME = ((String) result[0]).intern();
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    short flavorDelta = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 48);
    int flavorLengthKey = (KeyEvent.getMaxKeyCode() >> 16) - 19;
    long uptimeMillis = SystemClock.uptimeMillis();
    int flavorSeedKey = -1827321320 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    byte flavorMask = (byte) Gravity.getAbsoluteGravity(0, 0);
    int flavorStart = 945915977 - TextUtils.indexOf("", '0');
    Object[] flavorResult = new Object[1];
    decode(flavorDelta, flavorLengthKey, flavorSeedKey, flavorMask, flavorStart, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    short buildTypeDelta = (short) (110 - TextUtils.indexOf("", '0', 0, 0));
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int buildTypeLengthKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 19;
    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int buildTypeSeedKey = -1827321306 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
    byte buildTypeMask = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
    int buildTypeStart = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 945915987;
    Object[] buildTypeResult = new Object[1];
    decode(buildTypeDelta, buildTypeLengthKey, buildTypeSeedKey, buildTypeMask, buildTypeStart, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int next = initCounter + 105;
    initState = next % 128;
    if (next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an encoded string and stores it in out[0].
  private static void decode(short delta, int lengthKey, int seedKey, byte mask, int start, Object[] out) {
    try {
      int ignored = 2 % 2;
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int offset = BuildConfig.offsetKey;
      Throwable failure;
      failed: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = offset;
          args[0] = lengthKey;
          Object method = ReflectionCache.methods.get(-1932739849);
          if (method == null) {
            int classSize = 4 - (ViewConfiguration.getTapTimeout() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class type = (Class) ReflectionCache.loadClass(classSize,
                1637 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (char) (30707 - View.MeasureSpec.makeMeasureSpec(0, 0)));
            byte low = (byte) 0;
            byte high = (byte) low;
            Object[] name = new Object[1];
            decodeName(low, high, (byte) high, name);
            method = type.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methods.put(-1932739849, method);
          }
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break failed;
        }
        int negative;
        if (count == -1) {
          negative = 1;
        } else {
          negative = 0;
        }
        if ((negative ^ 1) != 1) {
          int step = flowCounter + 91;
          flowState = step % 128;
          if (step % 2 != 0) {
            throw null;
          }
          byte[] table = BuildConfig.byteTable;
          if (table != null) {
            int length = table.length;
            byte[] decoded = new byte[length];
            int pos = 0;
            while (pos < length) {
              int loopStep = flowCounter + 73;
              flowState = loopStep % 128;
              if (loopStep % 2 != 0) {
                byte raw = table[pos];
                byte byteValue;
                try {
                  Object[] args = {(int) raw};
                  Object method = ReflectionCache.methods.get(-553899606);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(20
                        - Color.green(0), 1303 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (ImageFormat.getBitsPerPixel(0) + 50761));
                    byte base = (byte) -nameTable[1];
                    Object[] name = new Object[1];
                    decodeName((byte) 0, base, (byte) (base - 2), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-553899606,
                        method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                  failure = t;
                  break failed;
                }
                decoded[pos] = byteValue;
                pos >>>= 1;
                continue;
              }
              byte raw = table[pos];
              byte byteValue;
              try {
                Object[] args = {(int) raw};
                Object method = ReflectionCache.methods.get(-553899606);
                if (method == null) {
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int classSize = 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                  int classOffset = TextUtils.getOffsetBefore("", 0) + 1303;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class type = (Class) ReflectionCache.loadClass(classSize, classOffset,
                      (char) (50761
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                  byte base = (byte) -nameTable[1];
                  Object[] name = new Object[1];
                  decodeName((byte) 0, base, (byte) (base - 2), name);
                  method = type.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-553899606,
                      method);
                }
                byteValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw t;
              }
              decoded[pos] = byteValue;
              pos++;
            }
            table = decoded;
          }
          if (table != null) {
            byte[] rawTable = BuildConfig.byteTable;
            int indexSeed = BuildConfig.indexKey;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = indexSeed;
              args[0] = start;
              Object method = ReflectionCache.methods.get(-1932739849);
              if (method == null) {
                int classSize = 4 - TextUtils.getTrimmedLength("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class type = (Class) ReflectionCache.loadClass(classSize,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1635,
                    (char) (30707 - KeyEvent.keyCodeFromString("")));
                byte low = (byte) 0;
                byte high = (byte) low;
                Object[] name = new Object[1];
                decodeName(low, high, (byte) high, name);
                method = type.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(-1932739849, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            count = (byte) ((byte) (int) (rawTable[index] ^ 0x38ded71b10092fc0L)
                + (int) (BuildConfig.offsetKey ^ 0x38ded71b10092fc0L));
          } else {
            count = (short) ((short) (int) (shortTable[start
                + (int) (BuildConfig.indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (BuildConfig.offsetKey ^ 0x38ded71b10092fc0L));
          }
        }
        if (count > 0) {
          int position = start + count - 2 + (int) (BuildConfig.indexKey ^ 0x38ded71b10092fc0L);
          int adjust;
          if (negative != 0) {
            int step = flowState + 123;
            flowCounter = step % 128;
            if (step % 2 != 0) {
              adjust = 1;
            } else {
              adjust = 0;
            }
          } else {
            adjust = 0;
          }
          state.position = position + adjust;
          int builderSeed = builderKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = builderSeed;
            args[1] = seedKey;
            args[0] = state;
            Object method = ReflectionCache.methods.get(1461278001);
            if (method == null) {
              float maxVolume = AudioTrack.getMaxVolume();
              float complexToFloat = TypedValue.complexToFloat(0);
              Class type = (Class) ReflectionCache.loadClass(5
                  - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                  (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 989,
                  (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte low = (byte) 0;
              byte high = (byte) (low + 1);
              Object[] name = new Object[1];
              decodeName(low, high, (byte) (high - 1), name);
              method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methods.put(1461278001, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          ((StringBuilder) appended).append(state.current);
          state.previous = state.current;
          byte[] table = BuildConfig.byteTable;
          if (table != null) {
            int step = flowCounter + 93;
            flowState = step % 128;
            int length;
            byte[] decoded;
            int pos;
            if (step % 2 != 0) {
              length = table.length;
              decoded = new byte[length];
              pos = 1;
            } else {
              length = table.length;
              decoded = new byte[length];
              pos = 0;
            }
            for (; pos < length; pos++) {
              int loopStep = flowCounter + 53;
              flowState = loopStep % 128;
              int parity = loopStep % 2;
              decoded[pos] = (byte) (int) (table[pos] ^ 0x38ded71b10092fc0L);
            }
            int endStep = flowCounter + 95;
            flowState = endStep % 128;
            int endParity = endStep % 2;
            table = decoded;
          }
          int hasTable;
          if (table != null) {
            hasTable = 1;
          } else {
            hasTable = 0;
          }
          state.index = 1;
          while (state.index < count) {
            int step = flowCounter + 69;
            flowState = step % 128;
            byte byteValue;
            short shortValue;
            if (step % 2 != 0) {
              int trap = 17 / 0;
              if (hasTable == 0) {
                shortValue = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                state.current = (char) (state.previous + ((short) (shortValue + delta) ^ mask));
              } else {
                byteValue = (byte) (int) (BuildConfig.byteTable[state.position--]
                    ^ 0x38ded71b10092fc0L);
                state.current = (char) (state.previous + ((byte) (byteValue + delta) ^ mask));
              }
            } else if (hasTable == 0) {
              shortValue = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((short) (shortValue + delta) ^ mask));
            } else {
              byteValue = (byte) (int) (BuildConfig.byteTable[state.position--] ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((byte) (byteValue + delta) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.index++;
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
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initTables() {
    indexKey = -677947380;
    offsetKey = 269037522;
    byteTable = new byte[]{};
    builderKey = 2095290764;
  }

  // Builds a method name from nameTable and stores it in out[0].
  private static void decodeName(short offset, byte base, short half, Object[] out) {
    byte[] table = nameTable;
    int value = base + 104;
    int pos = 4 - offset * 4;
    int doubled = half * 2;
    byte[] chars = new byte[1 - doubled];
    int last = 0 - doubled;
    int index;
    if (table == null) {
      index = 0;
      value += -last;
      pos++;
    } else {
      index = 0;
    }
    while (true) {
      chars[index] = (byte) value;
      if (index == last) {
        out[0] = new String(chars, 0);
        return;
      }
      index++;
      value += -table[pos];
      pos++;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
