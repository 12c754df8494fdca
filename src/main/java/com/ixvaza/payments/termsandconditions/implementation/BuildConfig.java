package com.ixvaza.payments.termsandconditions.implementation;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  private static char[] charTable;

  private static long longKey;

  private static final byte[] byteTable = new byte[]{};

  private static final int keyOffset;

  private static int sequenceStateA, sequenceStateB, seedState, cycleIndex;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String FLAVOR;

  public static final String BUILD_TYPE;

  // The public string constants are decoded at class initialization.
  static {
    keyOffset = 137;
    sequenceStateA = 0;
    sequenceStateB = 1;
    seedState = 0;
    cycleIndex = 1;
    addByteArrays();

    int start = ViewConfiguration.getPressedStateDuration() >> 16;
    int length = 55 - Color.blue(0);
    char key = (char) (58369 - ImageFormat.getBitsPerPixel(0));
    Object[] result = new Object[1];
    decode(start, length, key, result);
    LIBRARY_PACKAGE_NAME = ((String) result[0]).intern();

    int start1 = View.getDefaultSize(0, 0) + 55;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int length1 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9;
    char key1 = (char) (android.os.Process.getGidForName("") + 3055);
    Object[] result1 = new Object[1];
    decode(start1, length1, key1, result1);
    FLAVOR = ((String) result1[0]).intern();

    int start2 = ImageFormat.getBitsPerPixel(0) + 66;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int length2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 8;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    char key2 = (char) (36851 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
    Object[] result2 = new Object[1];
    decode(start2, length2, key2, result2);
    BUILD_TYPE = ((String) result2[0]).intern();

    int m = seedState + 69;
    cycleIndex = m % 128;
    int k = m % 2;
  }

  static void addByteArrays() {
    charTable = new char[]{
    };
    longKey = -6442481985975895179L;
  }

  private static void decode(int start, int length, char key, Object[] out) {
    int k = 2 % 2;
    DecodeCursor cursor = new DecodeCursor();
    long[] decoded = new long[length];
    cursor.position = 0;
    try {
      while (cursor.position < length) {
        int step = sequenceStateB + 7;
        sequenceStateA = step % 128;
        if (step % 2 != 0) {
          int index = cursor.position;
          char encoded = charTable[start >>> cursor.position];

          Object[] charArgs = {(int) encoded};
          Object charMethod = ReflectionCache.methods.get(-1345157123);
          if (charMethod == null) {
            Class owner = (Class) ReflectionCache.loadClass(53 - TextUtils.indexOf("", '0'),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1047,
                (char) (ViewConfiguration.getTapTimeout() >> 16));
            byte offset = (byte) -1;
            byte base = (byte) -offset;
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) (base - 1), name);
            charMethod = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-1345157123, charMethod);
          }
          long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);

          long position = cursor.position;
          long seed = longKey;
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seed;
          mixArgs[1] = position;
          mixArgs[0] = charValue;
          Object mixMethod = ReflectionCache.methods.get(755399885);
          if (mixMethod == null) {
            Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 4,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1620, (char) Color.alpha(0));
            byte offset = (byte) -1;
            byte base = (byte) (offset + 3);
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) (base - 2), name);
            mixMethod = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
            ReflectionCache.methods.put(755399885, mixMethod);
          }
          long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
          decoded[index] = mixed;

          Object[] advanceArgs = {cursor, cursor};
          Object advanceMethod = ReflectionCache.methods.get(-688781509);
          if (advanceMethod == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class owner = (Class) ReflectionCache.loadClass(
                18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                935 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (char) (android.os.Process.getGidForName("") + 1));
            byte offset = (byte) -1;
            byte base = (byte) (offset + 1);
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) base, name);
            advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-688781509, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        } else {
          int index = cursor.position;
          char encoded = charTable[start + cursor.position];

          Object[] charArgs = {(int) encoded};
          Object charMethod = ReflectionCache.methods.get(-1345157123);
          if (charMethod == null) {
            Class owner = (Class) ReflectionCache.loadClass(53 - TextUtils.indexOf("", '0', 0),
                1046 - TextUtils.indexOf("", '0'),
                (char) (Color.rgb(0, 0, 0) + 16777216));
            byte offset = (byte) -1;
            byte base = (byte) -offset;
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) (base - 1), name);
            charMethod = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-1345157123, charMethod);
          }
          long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);

          long position = cursor.position;
          long seed = longKey;
          Object[] mixArgs = new Object[4];
          mixArgs[3] = (int) key;
          mixArgs[2] = seed;
          mixArgs[1] = position;
          mixArgs[0] = charValue;
          Object mixMethod = ReflectionCache.methods.get(755399885);
          if (mixMethod == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            Class owner = (Class) ReflectionCache.loadClass(
                5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                1620 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (android.os.Process.myTid() >> 22));
            byte offset = (byte) -1;
            byte base = (byte) (offset + 3);
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) (base - 2), name);
            mixMethod = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
            ReflectionCache.methods.put(755399885, mixMethod);
          }
          long mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
          decoded[index] = mixed;

          Object[] advanceArgs = {cursor, cursor};
          Object advanceMethod = ReflectionCache.methods.get(-688781509);
          if (advanceMethod == null) {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Class owner = (Class) ReflectionCache.loadClass(
                17 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 935,
                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
            byte offset = (byte) -1;
            byte base = (byte) (offset + 1);
            Object[] name = new Object[1];
            decodeName(offset, base, (byte) base, name);
            advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-688781509, advanceMethod);
          }
          ((Method) advanceMethod).invoke(null, advanceArgs);
        }
      }

      char[] re = new char[length];
      cursor.position = 0;
      int x = sequenceStateB + 73;
      sequenceStateA = x % 128;
      int k2 = x % 2;
      while (cursor.position < length) {
        re[cursor.position] = (char) (int) decoded[cursor.position];

        Object[] advanceArgs = {cursor, cursor};
        Object advanceMethod = ReflectionCache.methods.get(-688781509);
        if (advanceMethod == null) {
          Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 18,
              935 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
              (char) (-16777216 - Color.rgb(0, 0, 0)));
          byte offset = (byte) -1;
          byte base = (byte) (offset + 1);
          Object[] name = new Object[1];
          decodeName(offset, base, (byte) base, name);
          advanceMethod = owner.getMethod((String) name[0], Object.class, Object.class);
          ReflectionCache.methods.put(-688781509, advanceMethod);
        }
        ((Method) advanceMethod).invoke(null, advanceArgs);
      }
      out[0] = new String(re);
    } catch (Throwable localThrowable) {
      // Reflective failures are rethrown as their underlying cause.
      Throwable localThrowable2 = localThrowable.getCause();
      if (localThrowable2 != null) {
        throw sneakyThrow(localThrowable2);
      }
      throw sneakyThrow(localThrowable);
    }
  }

  private static void decodeName(byte offset, byte base, short lengthSeed, Object[] out) {
    byte[] table = byteTable;
    int value = base + 66;
    int doubled = lengthSeed * 2;
    int tableIndex = offset + 4;
    byte[] bytes = new byte[1 - doubled];
    int last = 0 - doubled;
    int pos;
    if (table == null) {
      pos = 0;
      value = tableIndex + value;
    } else {
      pos = 0;
    }
    while (true) {
      bytes[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        out[0] = new String(bytes, 0);
        return;
      }
      tableIndex++;
      byte delta = table[tableIndex];
      pos = next;
      value = delta + value;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
