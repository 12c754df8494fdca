package com.ixvaza.feature.notificationManager;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ClassResolver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;
  public static final String FLAVOR;
  private static final int NAME_BASE = 149;
  private static char charKey;
  private static long longKey;
  private static int intKey;
  private static final byte[] NAME_DATA = {};
  private static int branchIndex = 0;
  private static int branchSeed = 1;
  private static int initIndex = 0;
  private static int initSeed = 1;

  static {
    initKeys();
    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
    char packageKey = (char) (30844 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
    char[] packageSeedA = {};
    char[] packageSeedB = {};
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    int packageAdjust = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1;
    char[] packageData = {};
    Object[] packageResult = new Object[1];
    decodeString(packageKey, packageSeedA, packageSeedB, packageAdjust, packageData, packageResult);
    LIBRARY_PACKAGE_NAME = ((String) packageResult[0]).intern();
    char flavorKey = (char) View.combineMeasuredStates(0, 0);
    char[] flavorSeedA = {};
    char[] flavorSeedB = {};
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int flavorAdjust = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    char[] flavorData = {};
    Object[] flavorResult = new Object[1];
    decodeString(flavorKey, flavorSeedA, flavorSeedB, flavorAdjust, flavorData, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    char buildTypeKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
    char[] buildTypeSeedA = {};
    char[] buildTypeSeedB = {};
    int buildTypeAdjust = -966679703 - Color.red(0);
    char[] buildTypeData = {};
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeKey, buildTypeSeedA, buildTypeSeedB, buildTypeAdjust, buildTypeData, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int step = initSeed + 57;
    initIndex = step % 128;
    if (step % 2 != 0) {
      int trap = 20 / 0;
    }
  }

  /**
   * Decodes an obfuscated string and stores it in out[0].
   * Helper methods are looked up reflectively once and kept in the shared cache.
   */
  private static void decodeString(char xorKey, char[] seedA, char[] seedB, int adjust, char[] encoded, Object[] out) {
    try {
      int zero = 2 % 2;
      CipherState state = new CipherState();
      int lengthA = seedA.length;
      char[] keysA = new char[lengthA];
      int lengthB = seedB.length;
      char[] keysB = new char[lengthB];
      System.arraycopy(seedA, 0, keysA, 0, lengthA);
      System.arraycopy(seedB, 0, keysB, 0, lengthB);
      keysA[0] ^= xorKey;
      keysB[2] += (char) adjust;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      while (state.index < length) {
        int step = branchSeed + 115;
        branchIndex = step % 128;
        int parity = step % 2;
        Throwable error;
        failure: {
          int first;
          int second;
          try {
            Object[] firstArgs = {state};
            Object firstMethod = ClassResolver.methodCache.get(1264827685);
            if (firstMethod == null) {
              int classIndex = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class owner = (Class) ClassResolver.resolveClass(classIndex,
                  971 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                  (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
              byte nameStart = (byte) -1;
              byte nameShift = (byte) (nameStart + 1);
              Object[] name = new Object[1];
              decodeName(nameStart, nameShift, (byte) nameShift, name);
              firstMethod = owner.getMethod((String) name[0], Object.class);
              ClassResolver.methodCache.put(1264827685, firstMethod);
            }
            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
            Object[] secondArgs = {state};
            Object secondMethod = ClassResolver.methodCache.get(1116259111);
            if (secondMethod == null) {
              Class owner = (Class) ClassResolver.resolveClass(38
                  - (byte) KeyEvent.getModifierMetaStateMask(), 523 - ImageFormat.getBitsPerPixel(0),
                  (char) TextUtils.getOffsetBefore("", 0));
              byte nameStart = (byte) -1;
              byte nameShift = (byte) -nameStart;
              Object[] name = new Object[1];
              decodeName(nameStart, nameShift, (byte) (nameShift - 1), name);
              secondMethod = owner.getMethod((String) name[0], Object.class);
              ClassResolver.methodCache.put(1116259111, secondMethod);
            }
            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
          } catch (Throwable thrown) {
            error = thrown;
            break failure;
          }
          int rotated = keysA[state.index % 4] * 32718;
          char keyChar = keysB[first];
          try {
            Object[] args = new Object[3];
            args[2] = (int) keyChar;
            args[1] = rotated;
            args[0] = state;
            Object method = ClassResolver.methodCache.get(-1432081152);
            if (method == null) {
              Class owner = (Class) ClassResolver.resolveClass(22
                  - ExpandableListView.getPackedPositionChild(0L),
                  AndroidCharacter.getMirror('0') + 259,
                  (char) View.MeasureSpec.makeMeasureSpec(0, 0));
              byte nameStart = (byte) -1;
              byte nameShift = (byte) (nameStart + 3);
              Object[] name = new Object[1];
              decodeName(nameStart, nameShift, (byte) (nameShift - 2), name);
              method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
              ClassResolver.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failure;
          }
          int scaled = keysA[second] * 32718;
          char pairChar = keysB[first];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) pairChar;
            args[0] = scaled;
            Object method = ClassResolver.methodCache.get(350408302);
            if (method == null) {
              method = ((Class) ClassResolver.resolveClass((ViewConfiguration.getLongPressTimeout()
                  >> 16) + 33, 130 - TextUtils.lastIndexOf("", '0'),
                  (char) (18515 - View.MeasureSpec.getMode(0)))).getMethod("", int.class, int.class);
              ClassResolver.methodCache.put(350408302, method);
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failure;
          }
          keysB[second] = mixed;
          keysA[second] = (char) state.value;
          int index = state.index;
          char encodedChar = encoded[state.index];
          decoded[index] = (char) (int) (keysA[second] ^ encodedChar ^ (longKey ^ 0x71dff9d7ba2e5981L)
              ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
          state.index++;
          int next = branchIndex + 111;
          branchSeed = next % 128;
          int nextParity = next % 2;
          continue;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Sets the keys used by decodeString. */
  static void initKeys() {
    longKey = -4626618109151586423L;
    intKey = -1171367551;
    charKey = '\u5981';
  }

  /** Builds a method name from NAME_DATA for the reflective lookups. */
  private static void decodeName(byte start, byte shift, int count, Object[] out) {
    byte[] data = NAME_DATA;
    int current = shift * 3 + 110;
    int position = start + 4;
    int scaled = count * 3;
    byte[] bytes = new byte[1 - scaled];
    int last = 0 - scaled;
    int index;
    if (data == null) {
      index = 0;
      current = position + last;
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
      byte delta = data[position];
      index = nextIndex;
      current += delta;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
