package com.ixvaza.featureSelfManagmentPublic;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.LiveDataObserver;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static long key;

  private static final byte[] encodedBytes = {};

  private static final int decodeShift;

  private static int decodeBranch;

  private static int decodeCounter;

  private static int initBranch;

  private static int initCounter;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String BUILD_TYPE;

  static {
    decodeShift = 116;
    decodeBranch = 0;
    decodeCounter = 1;
    initBranch = 0;
    initCounter = 1;
    initKey();
    int packageSeed = Color.blue(0) + 33739;
    char[] packageChars = {};
    Object[] packageResult = new Object[1];
    decodeString(packageSeed, packageChars, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
    int buildSeed = KeyEvent.normalizeMetaState(0) + 58243;
    char[] buildChars = {};
    Object[] buildResult = new Object[1];
    decodeString(buildSeed, buildChars, buildResult);
    BUILD_TYPE = ((String) buildResult[0]).intern();
    int next = initCounter + 7;
    initBranch = next % 128;
    if (next % 2 != 0) {
      int unused = 84 / 0;
    }
  }

  // Decodes the given characters into a string stored in result[0].
  private static void decodeString(int seed, char[] encoded, Object[] result) {
    try {
      int unused = 2 % 2;
      LiveDataObserver state = new LiveDataObserver();
      state.seed = seed;
      int length = encoded.length;
      long[] decoded = new long[length];
      state.index = 0;
      Throwable failure;
      while (true) {
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          while (true) {
            if (state.index >= encoded.length) {
              result[0] = new String(chars);
              return;
            }
            int next = decodeCounter + 59;
            decodeBranch = next % 128;
            if (next % 2 != 0) {
              chars[state.index] = (char) (int) decoded[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class<?> type = (Class<?>) ReflectionCache.loadClass(4
                      - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                      1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                      (char) (1
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                  byte zero = (byte) 0;
                  byte same = (byte) zero;
                  Object[] name = new Object[1];
                  decodeBytes(zero, same, (byte) same, name);
                  method = type.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
              ((Object) null).hashCode();
              throw null;
            }
            chars[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass(4
                    - (ViewConfiguration.getEdgeSlop() >> 16),
                    Gravity.getAbsoluteGravity(0, 0) + 1600,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte zero = (byte) 0;
                byte same = (byte) zero;
                Object[] name = new Object[1];
                decodeBytes(zero, same, (byte) same, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        int next = decodeCounter + 29;
        decodeBranch = next % 128;
        int parity = next % 2;
        int position = state.index;
        char current = encoded[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          args[0] = (int) current;
          Object method = ReflectionCache.methods.get(-524510709);
          if (method == null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int first = 5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int second = ExpandableListView.getPackedPositionChild(0L) + 1440;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Class<?> type = (Class<?>) ReflectionCache.loadClass(first, second,
                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
            byte zero = (byte) 0;
            byte one = (byte) (zero + 1);
            Object[] name = new Object[1];
            decodeBytes(zero, one, (byte) (one - 1), name);
            method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methods.put(-524510709, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        decoded[position] = value
            ^ (key ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-1484494165);
          if (method == null) {
            Class<?> type = (Class<?>) ReflectionCache.loadClass(3
                - TextUtils.indexOf("", '0'), Color.green(0) + 1600,
                (char) TextUtils.indexOf("", "", 0, 0));
            byte zero = (byte) 0;
            byte same = (byte) zero;
            Object[] name = new Object[1];
            decodeBytes(zero, same, (byte) same, name);
            method = type.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1484494165, method);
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
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initKey() {
    key = 7974785138882545578L;
  }

  private static void decodeBytes(byte len, short shift, int off, Object[] result) {
    int value = 102 - (shift * 2);
    int position = 3 - (len * 2);
    int last = off * 4;
    byte[] output = new byte[(last + 1)];
    byte[] source = encodedBytes;
    int index = -1;
    if (source == null) {
      value = position + value;
      index = -1;
    }
    while (true) {
      index++;
      output[index] = (byte) value;
      position++;
      if (index == last) {
        result[0] = new String(output, 0);
        return;
      }
      value = source[position] + value;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
