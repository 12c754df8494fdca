package com.ixvaza.featuretaponphonepublic;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.BlockCipher;
import internal.support;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  static private int[] keyWords;
  static private final byte[] encodedStrings = {};
  static private final int stringsTableSize;
  static private int evenStateIndex;
  static private int oddStateIndex;
  static private int lastIndex;
  static private int seedIndex;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
    stringsTableSize = 72;
    evenStateIndex = 0;
    oddStateIndex = 1;
    lastIndex = 0;
    seedIndex = 1;
    initKeyWords();
    int keysLength = ExpandableListView.getPackedPositionType(0L) + 36;
    int[] keys = {};
    Object[] obja = new Object[1];
    decryptStringInto(keysLength, keys, obja);
    LIBRARY_PACKAGE_NAME = ((String) obja[0]).intern();
    int typeLength = 6 - TextUtils.indexOf("", '0');
    int[] typeKeys = {};
    Object[] typeResult = new Object[1];
    decryptStringInto(typeLength, typeKeys, typeResult);
    BUILD_TYPE = ((String) typeResult[0]).intern();
    int counter = seedIndex + 77;
    lastIndex = counter % 128;
    int parity = counter % 2;
  }

  static private void decryptStringInto(int len, int[] keys, Object[] result) {
    try {
      int zero = 2 % 2;
      BlockCipher blockCipher = new BlockCipher();
      char[] block = new char[4];
      char[] outputBuffer = new char[keys.length * 2];
      int[] k = keyWords;
      Throwable error;
      decrypt: {
        // Key words are passed through a reflectively looked-up transform before use
        if (k != null) {
          int length = k.length;
          int[] key = new int[length];
          int ki = 0;
          while (ki < length) {
            int counter = evenStateIndex + 23;
            oddStateIndex = counter % 128;
            if (counter % 2 == 0) {
              int word = k[ki];
              int decoded;
              try {
                Object[] args = {word};
                Object method = support.methodCache.get(-1936319349);
                if (method == null) {
                  int classIndex = 4 - KeyEvent.getDeadChar(0, 0);
                  int classOffset = 1612 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class owner = (Class) support.loadClass(classIndex, classOffset,
                      (char) ((packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1) + 65419));
                  byte lengthByte = (byte) 0;
                  byte fixupByte = (byte) (lengthByte + 2);
                  Object[] name = new Object[1];
                  decodeString(lengthByte, fixupByte, (byte) (fixupByte - 2), name);
                  method = owner.getMethod((String) name[0], int.class);
                  support.methodCache.put(-1936319349, method);
                }
                decoded = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decrypt;
              }
              key[ki] = decoded;
              continue;
            }
            int word = k[ki];
            int decoded;
            try {
              Object[] args = {word};
              Object method = support.methodCache.get(-1936319349);
              if (method == null) {
                Class owner = (Class) support.loadClass((ViewConfiguration.getEdgeSlop()
                    >> 16) + 4, 1611 - TextUtils.indexOf("", '0', 0, 0),
                    (char) (AndroidCharacter.getMirror('0') + 65371));
                byte lengthByte = (byte) 0;
                byte fixupByte = (byte) (lengthByte + 2);
                Object[] name = new Object[1];
                decodeString(lengthByte, fixupByte, (byte) (fixupByte - 2), name);
                method = owner.getMethod((String) name[0], int.class);
                support.methodCache.put(-1936319349, method);
              }
              decoded = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decrypt;
            }
            key[ki] = decoded;
            ki++;
          }
          k = key;
        }
        int length = k.length;
        int[] state = new int[length];
        int[] source = keyWords;
        if (source != null) {
          int sourceLength = source.length;
          int[] converted = new int[sourceLength];
          for (int ki = 0; ki < sourceLength; ki++) {
            int counter = oddStateIndex + 29;
            evenStateIndex = counter % 128;
            int parity = counter % 2;
            int word = source[ki];
            int decoded;
            try {
              Object[] args = {word};
              Object method = support.methodCache.get(-1936319349);
              if (method == null) {
                int classIndex = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                Class owner = (Class) support.loadClass(classIndex,
                    1612 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (Color.rgb(0, 0, 0) + 16842635));
                byte lengthByte = (byte) 0;
                byte fixupByte = (byte) (lengthByte + 2);
                Object[] name = new Object[1];
                decodeString(lengthByte, fixupByte, (byte) (fixupByte - 2), name);
                method = owner.getMethod((String) name[0], int.class);
                support.methodCache.put(-1936319349, method);
              }
              decoded = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decrypt;
            }
            converted[ki] = decoded;
          }
          source = converted;
        }
        System.arraycopy(source, 0, state, 0, length);
        blockCipher.blockIndex = 0;
        while (true) {
          if (blockCipher.blockIndex < keys.length) {
            int counter = evenStateIndex + 85;
            oddStateIndex = counter % 128;
            int parity = counter % 2;
            block[0] = (char) (keys[blockCipher.blockIndex] >> 16);
            block[1] = (char) keys[blockCipher.blockIndex];
            block[2] = (char) (keys[blockCipher.blockIndex + 1] >> 16);
            block[3] = (char) keys[blockCipher.blockIndex + 1];
            blockCipher.left = (block[0] << 16) + block[1];
            blockCipher.right = (block[2] << 16) + block[3];
            BlockCipher.expandKey(state);
            int round = 0;
            // Sixteen Feistel rounds over the current block
            while (round < 16) {
              int roundCounter = oddStateIndex + 75;
              evenStateIndex = roundCounter % 128;
              int roundParity = roundCounter % 2;
              blockCipher.left ^= state[round];
              int mixed = BlockCipher.roundFunction(blockCipher.left);
              int next;
              try {
                Object[] args = new Object[4];
                args[3] = blockCipher;
                args[2] = blockCipher;
                args[1] = mixed;
                args[0] = blockCipher;
                Object method = support.methodCache.get(1613117724);
                if (method == null) {
                  int classIndex = View.resolveSize(0, 0) + 4;
                  int classOffset = 1611 - android.os.Process.getGidForName("");
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class owner = (Class) support.loadClass(classIndex, classOffset,
                      (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                      + 65418));
                  byte lengthByte = (byte) 0;
                  byte fixupByte = (byte) (lengthByte + 3);
                  Object[] name = new Object[1];
                  decodeString(lengthByte, fixupByte, (byte) (fixupByte - 3), name);
                  method = owner.getMethod((String) name[0], Object.class, int.class,
                      Object.class, Object.class);
                  support.methodCache.put(1613117724, method);
                }
                next = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              blockCipher.left = blockCipher.right;
              blockCipher.right = next;
              round++;
              int stepCounter = oddStateIndex + 17;
              evenStateIndex = stepCounter % 128;
              int stepParity = stepCounter % 2;
            }
            int temp = blockCipher.left;
            blockCipher.left = blockCipher.right;
            blockCipher.right = temp;
            blockCipher.right ^= state[16];
            blockCipher.left ^= state[17];
            int finalLeft = blockCipher.left;
            int finalRight = blockCipher.right;
            block[0] = (char) (blockCipher.left >>> 16);
            block[1] = (char) blockCipher.left;
            block[2] = (char) (blockCipher.right >>> 16);
            block[3] = (char) blockCipher.right;
            BlockCipher.expandKey(state);
            outputBuffer[blockCipher.blockIndex * 2] = block[0];
            outputBuffer[blockCipher.blockIndex * 2 + 1] = block[1];
            outputBuffer[blockCipher.blockIndex * 2 + 2] = block[2];
            outputBuffer[blockCipher.blockIndex * 2 + 3] = block[3];
            try {
              Object[] args = {blockCipher, blockCipher};
              Object method = support.methodCache.get(-1698675553);
              if (method == null) {
                int classIndex = View.resolveSizeAndState(0, 0, 0) + 30;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Class owner = (Class) support.loadClass(classIndex,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 906,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                byte lengthByte = (byte) 0;
                byte fixupByte = (byte) lengthByte;
                Object[] name = new Object[1];
                decodeString(lengthByte, fixupByte, (byte) fixupByte, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                support.methodCache.put(-1698675553, method);
              }
              // Advances to the next block
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
          }
          result[0] = new String(outputBuffer, 0, len);
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static void initKeyWords() {
    keyWords = new int[]{};
  }

  static private void decodeString(byte length, byte fixupIndex, short timeIndex, Object[] result) {
    int last = length * 4;
    byte[] data = encodedStrings;
    int difference = 117 - fixupIndex;
    int index = 3 - timeIndex * 4;
    byte[] strBuffer = new byte[last + 1];
    int i = 0;
    if (data == null) {
      difference += last;
    }
    while (true) {
      index++;
      strBuffer[i] = (byte) difference;
      if (i == last) {
        result[0] = new String(strBuffer, 0);
        return;
      }
      i++;
      difference += data[index];
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
