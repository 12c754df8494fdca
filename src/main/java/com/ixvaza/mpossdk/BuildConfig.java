package com.ixvaza.mpossdk;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME;

  private static int stateA = 0;

  private static final int seedValue = 246;

  private static int stateB = 1;

  private static void decodeString(int byteCount, int offset,  boolean swapHalves, int keyOffset, char[] outputBuffer, Object[] outputObject) {
    try {
          // holds the running index and the current character
          DecoderState finalDecoder = new DecoderState();

          char[] encodedChars = new char[byteCount];

          // initialize state
          finalDecoder.index = 0;
          stateB = (stateA + 93) % 128;

          // process each character
          while (finalDecoder.index < byteCount) {
              finalDecoder.current = outputBuffer[finalDecoder.index];
              encodedChars[finalDecoder.index] = (char) (offset + finalDecoder.current);

              int cIndex = finalDecoder.index;
              char cVal = encodedChars[cIndex];

              // transform the character with the key through a reflectively loaded method
              try {
                  Object[] args = new Object[2];
                  args[1] = keyValue;
                  args[0] = (int) cVal;
                  Object m = ReflectionCache.methodCache.get(-697320721);
                  if (m == null) {
                      java.lang.Class<?> cls = (java.lang.Class<?>) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                              + 20 >> 6) + 4, 303 - View.MeasureSpec.makeMeasureSpec(0, 0),
                              (char) View.getDefaultSize(0, 0));
                      byte paramCount = (byte) 0;
                      Object[] methodName = new Object[1];
                      decodeBytes(paramCount, paramCount, paramCount, methodName);
                      m = cls.getMethod((String) methodName[0], int.class, int.class);
                      ReflectionCache.methodCache.put(-697320721, m);
                  }
                  encodedChars[cIndex] = (Character) ((Method) m).invoke(null, args);
              } catch (Throwable ex21) {
                  java.lang.Throwable cause = ex21;
                  if (cause.getCause() != null)
                      throw cause.getCause();
                  throw cause;
              }

              // advance the index reflectively
              try {
                  Object[] args2 = {finalDecoder, finalDecoder};
                  Object m2 = ReflectionCache.methodCache.get(-1901586004);
                  if (m2 == null) {
                      long elapsedRealtime = SystemClock.elapsedRealtime();
                      java.lang.Class<?> cls2 = (java.lang.Class<?>) ReflectionCache.loadClass(39 - (ViewConfiguration.getEdgeSlop() >> 16),
                              (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 406,
                              (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                      byte paramCount2 = (byte) 1;
                      byte paramCount2Low = (byte) (paramCount2 - 1);
                      Object[] methodName2 = new Object[1];
                      decodeBytes(paramCount2, paramCount2Low, paramCount2Low, methodName2);
                      m2 = cls2.getMethod((String) methodName2[0], Object.class, Object.class);
                      ReflectionCache.methodCache.put(-1901586004, m2);
                  }
                  ((Method) m2).invoke(null, args2);
              } catch (Throwable ex2) {
                  java.lang.Throwable cause2 = ex2;
                  if (cause2.getCause() != null)
                      throw cause2.getCause();
                  throw cause2;
              }
          }

          // rotate left by keyOffset characters
          if (keyOffset > 0) {
              stateA = (stateB + 121) % 128;

              finalDecoder.rotation = keyOffset;
              char[] tempArr = new char[byteCount];
              System.arraycopy(encodedChars, 0, tempArr, 0, byteCount);
              System.arraycopy(tempArr, 0, encodedChars, byteCount - finalDecoder.rotation, finalDecoder.rotation);
              System.arraycopy(tempArr, finalDecoder.rotation, encodedChars, 0, byteCount - finalDecoder.rotation);
          }

          if (swapHalves) {
              char[] reversedArr = new char[byteCount];
              finalDecoder.index = 0;
              stateA = (stateB + 31) % 128;
              while (finalDecoder.index < byteCount) {
                  stateA = (stateB + 115) % 128;

                  reversedArr[finalDecoder.index] = encodedChars[byteCount - finalDecoder.index - 1];
                  // advance the index reflectively
                  try {
                      Object[] args3 = {finalDecoder, finalDecoder};
                      Object m3 = ReflectionCache.methodCache.get(-1901586004);
                      if (m3 == null) {
                          long elapsedRealtime = SystemClock.elapsedRealtime();
                          java.lang.Class<?> cls3 = (java.lang.Class<?>) ReflectionCache.loadClass(40
                                  - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)),
                                  406 - TextUtils.lastIndexOf("", '0', 0),
                                  (char) (48 - AndroidCharacter.getMirror('0')));
                          byte paramCount3 = (byte) 1;
                          byte paramCount3Low = (byte) (paramCount3 - 1);
                          Object[] methodName3 = new Object[1];
                          decodeBytes(paramCount3, paramCount3Low, paramCount3Low, methodName3);
                          m3 = cls3.getMethod((String) methodName3[0], Object.class, Object.class);
                          ReflectionCache.methodCache.put(-1901586004, m3);
                      }
                      ((Method) m3).invoke(null, args3);
                  } catch (Throwable ex3) {
                      java.lang.Throwable cause3 = ex3;
                      if (cause3.getCause() != null)
                          throw cause3.getCause();
                      throw cause3;
                  }
              }
              encodedChars = reversedArr;
          }
          outputObject[0] = new String(encodedChars);
      } catch (Throwable e) { throw rethrowUnchecked(e); }
  }

  private static int counterA = 0;

  private static int counterB = 1;

  private static final byte[] encodedTable = {};

  // builds a method name from the encoded byte table
  private static void decodeBytes(short first, byte second, short third, Object[] outputObject) {
    int value = first + 72;
    byte[] table = encodedTable;
    int length = 1 - second * 3;
    int tableIndex = 3 - third * 3;
    byte[] bytes = new byte[length];
    int position;
    if (table == null) {
      value += -length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      bytes[position] = (byte) value;
      tableIndex++;
      if (next == length) {
        outputObject[0] = new String(bytes, 0);
        return;
      }
      value += -table[tableIndex];
      position = next;
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
          throw (T) exception;
      }

  public static final String BUILD_TYPE;
  public static final boolean IS_RELEASE = true;
  public static final boolean IS_SANDBOX = false;

  public static final boolean IS_QA = false;

  static void initKeyValue() {
          keyValue = 1640644321;

      }

  public static final boolean IS_SDK_BAJIO = false;
  public static final boolean IS_SDK_BANCO_MACRO_WALLET = false;
  public static final boolean IS_SDK_BANCOR = false;
  public static final boolean IS_PREPROD = false;

  private  static int keyValue;
  public static final boolean IS_SDK_BANCO_NEUQUEN = false;
  public static final boolean IS_SDK_COMPRA_AQUI = true;
  public static final boolean IS_SDK_CLUB_ALVI = false;
  public static final boolean IS_SDK_CABAL = false;
  public static final boolean IS_SDK_SANTANDER = false;
  public static final boolean IS_SDK_FIRSTDATA = false;
  public static final boolean IS_SDK_UALAMX = false;
  public static final boolean IS_SDK_ITAU = false;
  public static final boolean IS_SDK_MIO = false;
  public static final boolean IS_SDK_OPENPAY = false;
  public static final boolean IS_SDK_PUNTOCLAVE = false;
  public static final boolean IS_SDK_VENDEMAS = false;
  public static final boolean IS_SDK_WAPA = false;
  public static final boolean IS_SDK_MEDIANET = false;
  public static final boolean IS_SDK_XPAY = false;
  public static final boolean IS_SDK_OPENPAYCO = false;

  public static final String playIntegrityProjectId;
  public static final String fcmIndigitallConfigUrlDeviceApi;
  public static final String fcmIndigitallConfigSenderId;
  public static final String fcmIndigitallConfigApiKey;
  public static final String contentProviderName;
  public static final String INVOCATION_INTENTS_PREFIX;
  public static final String FLAVOR;

  static {
    initKeyValue();
    playIntegrityProjectId = "";
    fcmIndigitallConfigUrlDeviceApi = "";
    fcmIndigitallConfigSenderId = "";
    fcmIndigitallConfigApiKey = "";
    long timeMesurement = SystemClock.currentThreadTimeMillis();
    int numBytes = (timeMesurement < -1L ? -1 : (timeMesurement == -1L ? 0 : 1)) + 22;
    timeMesurement = SystemClock.currentThreadTimeMillis();
    int arrayBaseIndex = 152 - (timeMesurement < -1L ? -1 : (timeMesurement == -1L ? 0 : 1));
    int length = (ViewConfiguration.getTapTimeout() >> 16) + 15;
    char[] outChars = new char[] {};
    Object[] result = new Object[1];
    decodeString(numBytes, arrayBaseIndex, true, length, outChars, result);
    contentProviderName = ((String) result[0]).intern();
    numBytes = 20 - ExpandableListView.getPackedPositionGroup(0L);
    arrayBaseIndex = MotionEvent.axisFromString("") + 151;
    length = 8 - Color.green(0);
    outChars = new char[] {};
    Object[] output2 = new Object[1];
    decodeString(numBytes, arrayBaseIndex, true, length, outChars, output2);
    LIBRARY_PACKAGE_NAME = ((String) output2[0]).intern();
    numBytes = 10 - (android.os.Process.myPid() >> 22);
    arrayBaseIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 153;
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    length = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 5;
    outChars = new char[] {};
    Object[] output3 = new Object[1];
    decodeString(numBytes, arrayBaseIndex, true, length, outChars, output3);
    INVOCATION_INTENTS_PREFIX = ((String) output3[0]).intern();
    numBytes = TextUtils.indexOf("", '0', 0, 0) + 11;
    packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    arrayBaseIndex = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 153;
    length = MotionEvent.axisFromString("") + 5;
    outChars = new char[] {};
    Object[] output4 = new Object[1];
    decodeString(numBytes, arrayBaseIndex, true, length, outChars, output4);
    FLAVOR = ((String) output4[0]).intern();
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    numBytes = 8 - (zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1));
    arrayBaseIndex = Color.alpha(0) + 154;
    length = 3 - TextUtils.getOffsetBefore("", 0);
    outChars = new char[] {};
    Object[] output5 = new Object[1];
    decodeString(numBytes, arrayBaseIndex, false, length, outChars, output5);
    BUILD_TYPE = ((String) output5[0]).intern();
    counterB = (counterA + 89) % 128;
  }

}
