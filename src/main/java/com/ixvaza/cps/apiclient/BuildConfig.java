package com.ixvaza.cps.apiclient;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.ReflectionCache;
import internal.support;

public final class BuildConfig {
  private static final byte[] encodedBytes = {};

  private static final int keyOffset;

  private static int seed;

  private static int stateA;

  private static int stateB;

  private static int sequence;

  private static int flag;

  static {
    keyOffset = 162;
    stateA = 0;
    stateB = 1;
    sequence = 0;
    flag = 1;
    initSeed();
    int length = Drawable.resolveOpacity(0, 0) + 26;
    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 153;
    int rotation = 2 - ExpandableListView.getPackedPositionGroup(0L);
    char[] chars = new char[] {};
    Object[] out = new Object[1];
    decodeString(length, offset, false, rotation, chars, out);
    LIBRARY_PACKAGE_NAME = ((String) out[0]).intern();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
    offset = 156 - KeyEvent.keyCodeFromString("");
    rotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
    chars = new char[] {};
    out = new Object[1];
    decodeString(length, offset, true, rotation, chars, out);
    BUILD_TYPE = ((String) out[0]).intern();
    int counter = sequence + 107;
    flag = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
  }

  // Decodes an encoded string into out[0]; the per-character steps run through reflectively resolved helpers.
  private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
    try {
      int unused = 2 % 2;
      support s = new support();
      char[] result = new char[length];
      s.index = 0;
      while (s.index < length) {
        int counter = stateA + 11;
        stateB = counter % 128;
        int parity = counter % 2;
        s.value = chars[s.index];
        result[s.index] = (char) (offset + s.value);
        int position = s.index;
        char current = result[position];
        int currentSeed = seed;
        Throwable error;
        failed: {
          char decoded;
          try {
            Object[] args = new Object[2];
            args[1] = currentSeed;
            args[0] = (int) current;
            Object method = ReflectionCache.cache.get(-697320721);
            if (method == null) {
              int classId = 4 - View.resolveSize(0, 0);
              int classKey = 351 - AndroidCharacter.getMirror('0');
              float minVolume = AudioTrack.getMinVolume();
              Class decoderClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                  (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
              byte start = (byte) 0;
              byte base = (byte) start;
              Object[] nameOut = new Object[1];
              decodeBytes(start, base, (byte) base, nameOut);
              method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
              ReflectionCache.cache.put(-697320721, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          result[position] = decoded;
          try {
            // Advances s.index.
            Object[] args = {s, s};
            Object method = ReflectionCache.cache.get(-1901586004);
            if (method == null) {
              int classId = Color.alpha(0) + 39;
              int classKey = 407 - KeyEvent.normalizeMetaState(0);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class decoderClass = (Class) ReflectionCache.resolveClass(classId, classKey,
                  (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1));
              byte start = (byte) 0;
              byte base = (byte) (start + 1);
              Object[] nameOut = new Object[1];
              decodeBytes(start, base, (byte) (base - 1), nameOut);
              method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          int nextCounter = stateA + 33;
          stateB = nextCounter % 128;
          int nextParity = nextCounter % 2;
          continue;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      if (rotation > 0) {
        s.skip = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - s.skip, s.skip);
        System.arraycopy(copy, s.skip, result, 0, length - s.skip);
      }
      if (reverse) {
        char[] reversed = new char[length];
        s.index = 0;
        while (s.index < length) {
          reversed[s.index] = result[length - s.index - 1];
          try {
            // Advances s.index.
            Object[] args = {s, s};
            Object method = ReflectionCache.cache.get(-1901586004);
            if (method == null) {
              Class decoderClass = (Class) ReflectionCache.resolveClass(
                  39 - ExpandableListView.getPackedPositionGroup(0L),
                  KeyEvent.normalizeMetaState(0) + 407,
                  (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
              byte start = (byte) 0;
              byte base = (byte) (start + 1);
              Object[] nameOut = new Object[1];
              decodeBytes(start, base, (byte) (base - 1), nameOut);
              method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1901586004, method);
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
        result = reversed;
      }
      out[0] = new String(result);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static void initSeed() {
    seed = 1640644326;
  }

  // Builds a method name from encodedBytes into out[0].
  private static void decodeBytes(int start, byte base, byte lengthFactor, Object[] out) {
    byte[] data = encodedBytes;
    int pos = 4 - start * 4;
    int value = base + 72;
    int length = 1 - lengthFactor * 2;
    byte[] result = new byte[length];
    int count;
    if (data == null) {
      value = pos++ + -value;
      count = 0;
    } else {
      count = 0;
    }
    while (true) {
      int next = count + 1;
      result[count] = (byte) value;
      if (next == length) {
        out[0] = new String(result, 0);
        return;
      }
      byte delta = data[pos];
      pos++;
      value += -delta;
      count = next;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE;

  public static final String LIBRARY_PACKAGE_NAME;
}
