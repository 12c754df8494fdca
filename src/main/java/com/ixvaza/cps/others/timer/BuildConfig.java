package com.ixvaza.cps.others.timer;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ReportFragment;
import o.setAttestKeyAlias;

/**
 * The `BuildConfig` class provides constants related to the build data.
 */
public final class BuildConfig {

  private static final int keySeed = 106;
  private static final byte[] encodedBytes;

  private static int flowStateA = 0;
  private static int flowStateB = 1;

  private static int counterA = 0;
  private static int counterB = 1;

  static {
    encodedBytes = new byte[0];
    initTables();
  }

  public static final String LIBRARY_PACKAGE_NAME;

  static {
    Object[] tmpArray = new Object[1];
    decodeCharsToString(
        ViewConfiguration.getDoubleTapTimeout() >> 16,
        28 - ((byte) KeyEvent.getModifierMetaStateMask()),
        (char) (ViewConfiguration.getTapTimeout() >> 16), tmpArray);
    LIBRARY_PACKAGE_NAME = ((String) tmpArray[0]).intern();
  }

  public static final String BUILD_TYPE;

  static {
    Object[] tmpArray = new Object[1];
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    decodeCharsToString(
        29 + ExpandableListView.getPackedPositionType(0L),
        10 + View.resolveSizeAndState(0, 0, 0),
        (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 37453),
        tmpArray);
    BUILD_TYPE = ((String) tmpArray[0]).intern();
    int state = counterA + 39;
    counterB = state % 128;
    if (state % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * `true` if the application is in debug mode; `false` otherwise.
   */
  public static final boolean DEBUG = false;

  private static long tableSeed;

  /**
   * Initializes the cipher tables.
   */
  static void initTables() {
    charTable = "".toCharArray();

    tableSeed = 2445849062521000859L;
  }

  private BuildConfig() {
  }

  private static char[] charTable;

  /**
   * Decodes a string of the given length from the char table.
   * The helper methods are resolved reflectively once and cached by key.
   */
  private static void decodeCharsToString(int j, int i1, char c, Object[] array) {
    try {
      int i = 2 % 2;
      ReportFragment ip = new ReportFragment();
      long[] lp = new long[i1];
      ip.CipherOutputStream = 0;
      while (ip.CipherOutputStream < i1) {
        int state = flowStateB + 53;
        flowStateA = state % 128;
        if (state % 2 == 0) {
          int index = ip.CipherOutputStream;
          char c1 = charTable[j + ip.CipherOutputStream];
          long charValue;
          try {
            Object[] args = {(int) c1};
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
            if (method == null) {
              int classArg = Color.red(0) + 54;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(classArg,
                  1048 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                  (char) View.getDefaultSize(0, 0));
              byte first = (byte) 1;
              byte second = (byte) (first - 1);
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], int.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
            }
            charValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long position = ip.CipherOutputStream;
          long seed = tableSeed;
          long decodedValue;
          try {
            Object[] args = new Object[4];
            args[3] = (int) c;
            args[2] = seed;
            args[1] = position;
            args[0] = charValue;
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
            if (method == null) {
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(
                  4 - View.combineMeasuredStates(0, 0), 1620 - View.combineMeasuredStates(0, 0),
                  (char) (-1 - TextUtils.lastIndexOf("", '0')));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                  int.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          lp[index] = decodedValue;
          try {
            Object[] args = {ip, ip};
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
            if (method == null) {
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(
                  (ViewConfiguration.getScrollDefaultDelay() >> 16) + 17, TextUtils.indexOf("", "", 0) + 935,
                  (char) View.combineMeasuredStates(0, 0));
              byte first = (byte) (keySeed & 7);
              byte second = (byte) (first - 2);
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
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
          int index = ip.CipherOutputStream;
          char c1 = charTable[j >>> ip.CipherOutputStream];
          long charValue;
          try {
            Object[] args = {(int) c1};
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
            if (method == null) {
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(
                  (ViewConfiguration.getPressedStateDuration() >> 16) + 54, 1047 - View.getDefaultSize(0, 0),
                  (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
              byte first = (byte) 1;
              byte second = (byte) (first - 1);
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], int.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
            }
            charValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          long position = ip.CipherOutputStream;
          long seed = tableSeed;
          long decodedValue;
          try {
            Object[] args = new Object[4];
            args[3] = (int) c;
            args[2] = seed;
            args[1] = position;
            args[0] = charValue;
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
            if (method == null) {
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(
                  3 - ImageFormat.getBitsPerPixel(0),
                  (ViewConfiguration.getJumpTapTimeout() >> 16) + 1620,
                  (char) View.resolveSize(0, 0));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                  int.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          lp[index] = decodedValue;
          try {
            Object[] args = {ip, ip};
            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
            if (method == null) {
              int classArg = 17 - TextUtils.getOffsetBefore("", 0);
              int methodArg = 935 - Gravity.getAbsoluteGravity(0, 0);
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(classArg, methodArg,
                  (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
              byte first = (byte) (keySeed & 7);
              byte second = (byte) (first - 2);
              Object[] nameOut = new Object[1];
              decodeBytesToString(first, second, (byte) second, nameOut);
              method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
              setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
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
      }
      char[] chars = new char[i1];
      ip.CipherOutputStream = 0;
      while (ip.CipherOutputStream < i1) {
        int state = flowStateA + 9;
        flowStateB = state % 128;
        int parity = state % 2;
        chars[ip.CipherOutputStream] = ((char) (int) lp[ip.CipherOutputStream]);

        try {
          Object[] args = {ip, ip};
          Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
          if (method == null) {
            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(
                (android.os.Process.myPid() >> 22) + 17,
                935 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) Color.alpha(0));
            byte first = (byte) (keySeed & 7);
            byte second = (byte) (first - 2);
            Object[] nameOut = new Object[1];
            decodeBytesToString(first, second, (byte) second, nameOut);
            method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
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
      array[0] = new String(chars);
      return;

    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void decodeBytesToString(short i, byte j, short k, Object[] array) {
    int e = j * 2 + 4;
    int l = 68 - i;
    int i1 = k * 3;
    byte[] bArray = encodedBytes;
    byte[] bytes = new byte[i1 + 1];
    int k1;
    if (bArray == null) {
      k1 = e;
      e = k1 + 1;
      l = k1 + -i1;
      k1 = 0;
    } else {
      k1 = 0;
    }
    while (true) {
      bytes[k1] = ((byte) l);
      if (k1 == i1) {
        array[0] = new String(bytes, 0);
        return;
      }
      k1++;
      l = l + (-bArray[e]);
      e++;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

}
