package com.ixvaza.appReview;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CharDecodeState;
import support.MethodCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int keySeed;
  private static final byte[] nameBytes = new byte[]{};
  private static final int stringSalt = 77;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;
  private static int keyIndex1 = 0;
  private static int keyIndex2 = 1;
  private static int slotIndex1 = 0;
  private static int slotIndex3 = 1;

  static {
    initKeySeed();
    int libraryLength = 22 - TextUtils.indexOf("", "");
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int libraryOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 281;
    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int libraryRotation = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 18;
    Object[] libraryResult = new Object[1];
    decodeString(libraryLength, libraryOffset, false, libraryRotation, new char[] {}, libraryResult);
    LIBRARY_PACKAGE_NAME = ((String) libraryResult[0]).intern();
    int flavorLength = Color.green(0) + 10;
    int flavorOffset = 286 - (ViewConfiguration.getPressedStateDuration() >> 16);
    int flavorRotation = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
    Object[] flavorResult = new Object[1];
    decodeString(flavorLength, flavorOffset, false, flavorRotation, new char[] {}, flavorResult);
    FLAVOR = ((String) flavorResult[0]).intern();
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    int buildTypeLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6;
    int buildTypeOffset = 287 - Color.green(0);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    int buildTypeRotation = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
    Object[] buildTypeResult = new Object[1];
    decodeString(buildTypeLength, buildTypeOffset, false, buildTypeRotation, new char[] {}, buildTypeResult);
    BUILD_TYPE = ((String) buildTypeResult[0]).intern();
    int next = slotIndex1 + 51;
    slotIndex3 = next % 128;
    int parity = next % 2;
  }

  static void initKeySeed() {
    keySeed = 1640644198;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {throw (T)throwable;}

  // Decodes an obfuscated string and stores it in refToSave[0].
  private static void decodeString(final int length, final int rotate, final boolean flag, final int delta,
      final char[] charCodes, Object[] refToSave) {
    try {
      int unused = 2 % 2;
      CharDecodeState state = new CharDecodeState();
      char[] decoded = new char[length];
      state.index = 0;
      Throwable failure;
      decode: while (true) {
        if (state.index >= length) {
          if (delta > 0) {
            state.rotation = delta;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
          }
          if (flag) {
            char[] reversed = new char[length];
            state.index = 0;
            int counter = keyIndex2 + 97;
            keyIndex1 = counter % 128;
            int counterParity = counter % 2;
            while (state.index < length) {
              int step = keyIndex2 + 57;
              keyIndex1 = step % 128;
              if (step % 2 != 0) {
                reversed[state.index] = decoded[state.index + length >> 1];
                try {
                  Object[] args = {state, state};
                  Object method = MethodCache.cache.get(-1901586004);
                  if (method == null) {
                    Class owner = (Class) MethodCache.loadClass(38
                        - ExpandableListView.getPackedPositionChild(0L),
                        407 - View.getDefaultSize(0, 0), (char) KeyEvent.keyCodeFromString(""));
                    byte first = (byte) nameBytes[3];
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) second, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    MethodCache.cache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
              } else {
                reversed[state.index] = decoded[length - state.index - 1];
                try {
                  Object[] args = {state, state};
                  Object method = MethodCache.cache.get(-1901586004);
                  if (method == null) {
                    int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                    float maxVolume = AudioTrack.getMaxVolume();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    Class owner = (Class) MethodCache.loadClass(classId,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 406,
                        (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1));
                    byte first = (byte) nameBytes[3];
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeBytes(first, second, (byte) second, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    MethodCache.cache.put(-1901586004, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                  failure = error;
                  break decode;
                }
              }
            }
            decoded = reversed;
          }
          refToSave[0] = new String(decoded);
          return;
        }
        state.current = charCodes[state.index];
        decoded[state.index] = (char) (rotate + state.current);
        int slot = state.index;
        char c = decoded[slot];
        int seed = keySeed;
        char charValue;
        try {
          Object[] args = new Object[2];
          args[1] = seed;
          args[0] = (int) c;
          Object method = MethodCache.cache.get(-697320721);
          if (method == null) {
            int classId = ExpandableListView.getPackedPositionType(0L) + 4;
            float minVolume = AudioTrack.getMinVolume();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class owner = (Class) MethodCache.loadClass(classId,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 303,
                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            byte first = (byte) nameBytes[3];
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeBytes(first, second, (byte) (second + 1), name);
            method = owner.getMethod((String) name[0], int.class, int.class);
            MethodCache.cache.put(-697320721, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable error) {
          failure = error;
          break;
        }
        decoded[slot] = charValue;
        try {
          Object[] args = {state, state};
          Object method = MethodCache.cache.get(-1901586004);
          if (method == null) {
            Class owner = (Class) MethodCache.loadClass(39
                - KeyEvent.normalizeMetaState(0), (byte) KeyEvent.getModifierMetaStateMask() + 408,
                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
            byte first = (byte) nameBytes[3];
            byte second = (byte) first;
            Object[] name = new Object[1];
            decodeBytes(first, second, (byte) second, name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            MethodCache.cache.put(-1901586004, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable error) {
          failure = error;
        }
        break;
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
  private static void decodeBytes(short count, int start, short base, Object[] refToSave) {
    byte[] source = nameBytes;
    int value = 73 - base;
    int last = count * 2;
    int position = 4 - start * 4;
    byte[] out = new byte[last + 1];
    int index = -1;
    if (source == null) {
      int next = position;
      next++;
      index = -1;
      value = -position + value;
      position = next;
    }
    while (true) {
      index++;
      out[index] = (byte) value;
      if (index == last) {
        refToSave[0] = new String(out, 0);
        return;
      }
      byte step = source[position];
      position++;
      value = -step + value;
    }
  }
}
