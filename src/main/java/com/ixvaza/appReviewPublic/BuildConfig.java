package com.ixvaza.appReviewPublic;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.ArrayDecodeState;
import support.MethodCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int seedA;
  private static final byte[] nameBytes = new byte[]{};
  private static final int stringSalt = 176;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;
  private static int keyIndex1 = 0;
  private static int keyIndex2 = 1;
  private static char[] keyChars;
  private static int slotIndex1 = 0;
  private static int slotIndex3 = 1;
  private static boolean useForward;
  private static boolean reverseKey;

  static {
    initKeyChars();
    int libraryShift = 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] libraryResult = new Object[1];
    decodeString(libraryShift, new byte[] {}, null, null, libraryResult);
    LIBRARY_PACKAGE_NAME = ((String) libraryResult[0]).intern();
    int buildTypeShift = 127 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeShift, new byte[] {}, null, null, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int next = slotIndex1 + 95;
    slotIndex3 = next % 128;
    int parity = next % 2;
  }

  static void initKeyChars() {
    keyChars = new char[]{};
    reverseKey = true;
    seedA = -5208735;
    useForward = true;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {throw (T)throwable;}

  // Decodes an obfuscated string from one of the index arrays and stores it in refToSave[0].
  private static void decodeString(final int shift, final byte[] bytesIn, final char[] charsIn, final int[] intsIn,
      Object[] refToSave) {
    try {
      int unused = 2 % 2;
      ArrayDecodeState decryptStringB = new ArrayDecodeState();
      char[] decoded = keyChars;
      Throwable failure;
      decode: {
        if (decoded != null) {
          int count = decoded.length;
          char[] mapped = new char[count];
          int counter = keyIndex2 + 49;
          keyIndex1 = counter % 128;
          int counterParity = counter % 2;
          for (int i = 0; i < count; i++) {
            char c = decoded[i];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = MethodCache.cache.get(398342046);
              if (method == null) {
                method = ((Class) MethodCache.loadClass(9 - TextUtils.indexOf("", '0', 0, 0),
                    TextUtils.getTrimmedLength("") + 74,
                    (char) (31330 - AndroidCharacter.getMirror('0')))).getMethod("", int.class);
                MethodCache.cache.put(398342046, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            mapped[i] = charValue;
          }
          int after = keyIndex1 + 49;
          keyIndex2 = after % 128;
          int afterParity = after % 2;
          decoded = mapped;
        }
        int seed = seedA;
        int v3;
        try {
          Object[] args = {seed};
          Object method = MethodCache.cache.get(-648424628);
          if (method == null) {
            Class owner = (Class) MethodCache.loadClass(4
                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                TextUtils.getOffsetAfter("", 0) + 1435, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
            byte first = (byte) nameBytes[0];
            byte second = (byte) (first - 1);
            Object[] name = new Object[1];
            decodeBytes(first, second, (byte) second, name);
            method = owner.getMethod((String) name[0], int.class);
            MethodCache.cache.put(-648424628, method);
          }
          v3 = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break decode;
        }
        if (useForward) {
          decryptStringB.length = bytesIn.length;
          final char[] w = new char[decryptStringB.length];
          decryptStringB.index = 0;
          while (decryptStringB.index < decryptStringB.length) {
            w[decryptStringB.index] = (char) (decoded[bytesIn[decryptStringB.length - 1
                - decryptStringB.index] + shift] - v3);
            try {
              Object[] args = {decryptStringB, decryptStringB};
              Object method = MethodCache.cache.get(-1829869348);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class owner = (Class) MethodCache.loadClass((zoomControlsTimeout
                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                    1490 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte first = (byte) (nameBytes[0] - 1);
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeBytes(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                MethodCache.cache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
          }
          refToSave[0] = new String(w);
          return;
        }
        if (reverseKey) {
          decryptStringB.length = charsIn.length;
          final char[] w = new char[decryptStringB.length];
          decryptStringB.index = 0;
          while (decryptStringB.index < decryptStringB.length) {
            w[decryptStringB.index] = (char) (decoded[charsIn[decryptStringB.length - 1
                - decryptStringB.index] - shift] - v3);
            try {
              Object[] args = {decryptStringB, decryptStringB};
              Object method = MethodCache.cache.get(-1829869348);
              if (method == null) {
                Class owner = (Class) MethodCache.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                    >> 16) + 4, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1489,
                    (char) ExpandableListView.getPackedPositionType(0L));
                byte first = (byte) (nameBytes[0] - 1);
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeBytes(first, second, (byte) second, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                MethodCache.cache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable error) {
              failure = error;
              break decode;
            }
            int step = keyIndex2 + 105;
            keyIndex1 = step % 128;
            int stepParity = step % 2;
          }
          refToSave[0] = new String(w);
          return;
        }
        decryptStringB.length = intsIn.length;
        final char[] w = new char[decryptStringB.length];
        decryptStringB.index = 0;
        while (decryptStringB.index < decryptStringB.length) {
          w[decryptStringB.index] = (char) (decoded[intsIn[decryptStringB.length - 1
              - decryptStringB.index] - shift] - v3);
          decryptStringB.index++;
        }
        refToSave[0] = new String(w);
        return;
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable unchecked) {
      throw sneakyThrow(unchecked);
    }
  }

  // Builds a reflected method name from nameBytes and stores it in refToSave[0].
  private static void decodeBytes(final short length, final short dest, final byte source, final Object[] refToSave) {
    final byte[] bytes = nameBytes;
    int span = dest * 4;
    int k = length * 2 + 99;
    int position = 4 - source * 4;
    final byte[] array = new byte[1 - span];
    int last = 0 - span;
    int i = -1;
    if (bytes == null) {
      k += position;
      position++;
      i = -1;
    }
    while (true) {
      i++;
      array[i] = (byte) k;
      if (i == last) {
        refToSave[0] = new String(array, 0);
        return;
      }
      k = bytes[position] + k;
      position++;
    }
  }
}
