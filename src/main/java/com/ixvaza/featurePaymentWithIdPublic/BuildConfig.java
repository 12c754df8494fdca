package com.ixvaza.featurePaymentWithIdPublic;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import protection.DesCryptUtil;
import internal.support;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int[] encodedInts;
  private static final byte[] encodedData = {};
  private static final int xorKey;
  private static int sequenceA;
  private static int sequenceB;
  private static int stateA;
  private static int stateB;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    xorKey = 66;
    sequenceA = 0;
    sequenceB = 1;
    stateA = 0;
    stateB = 1;
    initEncodedInts();
    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int packageNameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 40;
    int[] packageNameData = {};
    Object[] out = new Object[1];
    decodeString(packageNameLength, packageNameData, out);
    LIBRARY_PACKAGE_NAME = ((String) out[0]).intern();
    int buildTypeLength = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
    int[] buildTypeData = {};
    Object[] buildTypeOut = new Object[1];
    decodeString(buildTypeLength, buildTypeData, buildTypeOut);
    BUILD_TYPE = ((String) buildTypeOut[0]).intern();
    int state = stateB + 111;
    stateA = state % 128;
    int parity = state % 2;
  }

  private static void decodeString(final int len, final int[] encoded, final Object[] dst) {
    try {
      int unused = 2 % 2;
      final DesCryptUtil des = new DesCryptUtil();
      final char[] subLongBuff = new char[4];
      final char[] charBuff = new char[encoded.length * 2];
      int[] keys = encodedInts;
      Throwable failure;
      decode:
      {
        if (keys != null) {
          int keyCount = keys.length;
          final int[] n = new int[keyCount];
          int j = 0;
          while (j < keyCount) {
            int i1 = sequenceB + 101;
            sequenceA = i1 % 128;
            if (i1 % 2 != 0) {
              int encodedKey = keys[j];
              int decodedKey;
              try {
                Object[] args = {encodedKey};
                Object method = support.methodCache.get(-1936319349);
                if (method == null) {
                  // Resolves and caches the key-decoding method
                  Class keyClass = (Class) support.loadClass((ViewConfiguration.getFadingEdgeLength()
                      >> 16) + 4, 1611 - ImageFormat.getBitsPerPixel(0),
                      (char) (65419 - Gravity.getAbsoluteGravity(0, 0)));
                  byte seed = (byte) 0;
                  byte shift = (byte) (seed + 2);
                  Object[] name = new Object[1];
                  decodeBytes(seed, shift, (byte) (shift - 2), name);
                  method = keyClass.getMethod((String) name[0], int.class);
                  support.methodCache.put(-1936319349, method);
                }
                decodedKey = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              n[j] = decodedKey;
              continue;
            }
            int encodedKey = keys[j];
            int decodedKey;
            try {
              Object[] args = {encodedKey};
              Object method = support.methodCache.get(-1936319349);
              if (method == null) {
                int classKey = TextUtils.getOffsetBefore("", 0) + 4;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class keyClass = (Class) support.loadClass(classKey,
                    1613 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (char) (65419 - KeyEvent.normalizeMetaState(0)));
                byte seed = (byte) 0;
                byte shift = (byte) (seed + 2);
                Object[] name = new Object[1];
                decodeBytes(seed, shift, (byte) (shift - 2), name);
                method = keyClass.getMethod((String) name[0], int.class);
                support.methodCache.put(-1936319349, method);
              }
              decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            n[j] = decodedKey;
            j++;
          }
          keys = n;
        }

        int keyLength = keys.length;
        final int[] cbcs = new int[keyLength];
        int[] freshKeys = encodedInts;
        if (freshKeys != null) {
          int i2 = sequenceA + 63;
          sequenceB = i2 % 128;
          int keyLen;
          int[] newArrayOfKey;
          if (i2 % 2 == 0) {
            keyLen = freshKeys.length;
            newArrayOfKey = new int[keyLen];
          } else {
            keyLen = freshKeys.length;
            newArrayOfKey = new int[keyLen];
          }

          for (int i3 = 0; i3 < keyLen; i3++) {
            int encodedKey = freshKeys[i3];
            int decodedKey;
            try {
              Object[] args = {encodedKey};
              Object method = support.methodCache.get(-1936319349);
              if (method == null) {
                Class keyClass = (Class) support.loadClass(TextUtils.indexOf("",
                    '0', 0) + 5, 1612 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (65419 - TextUtils.getTrimmedLength("")));
                byte seed = (byte) 0;
                byte shift = (byte) (seed + 2);
                Object[] name = new Object[1];
                decodeBytes(seed, shift, (byte) (shift - 2), name);
                method = keyClass.getMethod((String) name[0], int.class);
                support.methodCache.put(-1936319349, method);
              }
              decodedKey = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            newArrayOfKey[i3] = decodedKey;
          }

          freshKeys = newArrayOfKey;
        }
        System.arraycopy(freshKeys, 0, cbcs, 0, keyLength);

        des.blockIndex = 0;
        while (true) {
          if (des.blockIndex < encoded.length) {
            int i4 = sequenceA + 99;
            sequenceB = i4 % 128;
            int parity = i4 % 2;
            subLongBuff[0] = (char) (encoded[des.blockIndex] >> 16);
            subLongBuff[1] = (char) encoded[des.blockIndex];
            subLongBuff[2] = (char) (encoded[des.blockIndex + 1] >> 16);
            subLongBuff[3] = (char) encoded[des.blockIndex + 1];
            des.left = (subLongBuff[0] << 16) + subLongBuff[1];
            des.right = (subLongBuff[2] << 16) + subLongBuff[3];
            DesCryptUtil.expandKey(cbcs);
            for (int i5 = 0; i5 < 16; i5++) {
              des.left ^= cbcs[i5];
              final int wvar = DesCryptUtil.roundFunction(des.left);
              int dvar;
              try {
                Object[] args = new Object[4];
                args[3] = des;
                args[2] = des;
                args[1] = wvar;
                args[0] = des;
                Object method = support.methodCache.get(1613117724);
                if (method == null) {
                  Class roundClass = (Class) support.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                      >> 16) + 4, View.MeasureSpec.getSize(0) + 1612,
                      (char) (65419 - (ViewConfiguration.getTouchSlop() >> 8)));
                  byte seed = (byte) 0;
                  byte shift = (byte) (seed + 3);
                  Object[] name = new Object[1];
                  decodeBytes(seed, shift, (byte) (shift - 3), name);
                  method = roundClass.getMethod((String) name[0], Object.class, int.class,
                      Object.class, Object.class);
                  support.methodCache.put(1613117724, method);
                }
                dvar = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw e;
              }
              des.left = des.right;
              des.right = dvar;
            }

            int dvar = des.left;
            des.left = des.right;
            des.right = dvar;
            des.right ^= cbcs[16];
            des.left ^= cbcs[17];
            int finalLeft = des.left;
            int finalRight = des.right;

            subLongBuff[0] = (char) (des.left >>> 16);
            subLongBuff[1] = (char) des.left;
            subLongBuff[2] = (char) (des.right >>> 16);
            subLongBuff[3] = (char) des.right;

            DesCryptUtil.expandKey(cbcs);

            charBuff[des.blockIndex * 2] = subLongBuff[0];
            charBuff[des.blockIndex * 2 + 1] = subLongBuff[1];
            charBuff[des.blockIndex * 2 + 2] = subLongBuff[2];
            charBuff[des.blockIndex * 2 + 3] = subLongBuff[3];

            try {
              Object[] args = {des, des};
              Object method = support.methodCache.get(-1698675553);
              if (method == null) {
                int classKey = 30 - View.MeasureSpec.makeMeasureSpec(0, 0);
                int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 905;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Class advanceClass = (Class) support.loadClass(classKey, classOffset,
                    (char) (1
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                byte seed = (byte) 0;
                byte shift = (byte) seed;
                Object[] name = new Object[1];
                decodeBytes(seed, shift, (byte) shift, name);
                method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                support.methodCache.put(-1698675553, method);
              }
              // Advances the block index
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          dst[0] = new String(charBuff, 0, len);
          return;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initEncodedInts() {
    encodedInts = new int[]{};
  }

  private static void decodeBytes(final int offsetFactor, final byte base, final byte lengthFactor, final Object[] dst) {
    final byte[] bytes = encodedData;
    int value = 117 - base;
    int doubled = lengthFactor * 2;
    int offset = 4 - offsetFactor * 4;
    final byte[] array = new byte[1 - doubled];
    final int lastIndex = 0 - doubled;
    int index = -1;
    if (bytes == null) {
      int nextOffset = offset;
      nextOffset++;
      index = -1;
      value = -offset + value;
      offset = nextOffset;
    }
    while (true) {
      ++index;
      array[index] = (byte) value;
      if (index == lastIndex) {
        dst[0] = new String(array, 0);
        return;
      }
      byte delta = bytes[offset];
      offset++;
      value = -delta + value;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
