package com.ixvaza.logger.stub;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.ReflectionCache;
import support.RetryState;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  static {
    initKeys();
  }
  static void initKeys(){keyLong = 8205551751029217665L;keyInt = -1171367551;keyChar = '\ucfac';}private static final byte[] encodedBytes = {};
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;
  // Builds a reflective member name from the encoded byte table.
  private static void decodeName(int seedOffset, byte length, short charOffset, Object[] result) {
    int charCode = charOffset + 4;
    int decodedLength = seedOffset * 2 + 1;
    byte[] data = encodedBytes;
    int offset = length * 3 + 110;

    byte[] decodedBytes = new byte[decodedLength];
    int dataIndex;
    if (data == null) {
        offset = -offset + charCode;
        dataIndex = 0;
    } else {
        dataIndex = 0;
    }

    while (true) {
        int next = dataIndex + 1;
        decodedBytes[dataIndex] = (byte) offset;
        if (next == decodedLength) {
            result[0] = new String(decodedBytes, 0);
            return;
        }
        charCode++;
        offset = -data[charCode] + offset;
        dataIndex = next;
    }
}
private static final int seedValue = 168;
private static int slotIndex = 0;
private static int slotOffset = 1;
private static int slotBase = 0;
private static int slotCounter = 1;
// Decodes an obfuscated string; helper methods are looked up reflectively and cached.
private static void decryptString(char part2, char[] part3, char[] part4, int part1, char[] part5, Object[] result) {
  try {
    int paritySwitch = 2 % 2;
    RetryState state = new RetryState();

    char[] table1 = new char[part3.length];
    char[] table2 = new char[part4.length];

    System.arraycopy(part3, 0, table1, 0, table1.length);
    System.arraycopy(part4, 0, table2, 0, table2.length);

    table1[0] = (char) (table1[0] ^ part2);
    table2[2] = (char) (table2[2] + (char) part1);

    char[] output = new char[part5.length];
    state.position = 0;

    for (state.position = 0; state.position < output.length; state.position++) {

        int slot1 = slotOffset + 85;

        slotIndex = slot1 % 128;


        int slot2 = slot1 % 2;

        int index2_hash;
        try {
            Object[] args = { state };
            Object method = ReflectionCache.methodCache.get(1264827685);
            if (method == null) {
                int classIndex = TextUtils.indexOf("", '0') + 15;
                long uptimeMillis = SystemClock.uptimeMillis();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classIndex,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 970,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second - 1), name);
                method = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.methodCache.put(1264827685, method);
            }
            index2_hash = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
        int index1_hash;
        try {
            Object[] args = { state };
            Object method = ReflectionCache.methodCache.get(1116259111);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", '0')
                        + 40, 523 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) -second, name);
                method = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.methodCache.put(1116259111, method);
            }
            index1_hash = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }


        int indexT1 = table1[state.position % 4] * 32718;
        char char2 = table2[index2_hash];

        try {
            Object[] args = new Object[3];
            args[2] = (int) char2;
            args[1] = indexT1;
            args[0] = state;
            Object method = ReflectionCache.methodCache.get(-1432081152);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                        >> 16) + 23, 306 - TextUtils.lastIndexOf("", '0'),
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                byte first = (byte) 0;
                byte second = (byte) (first + 2);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second - 3), name);
                method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                ReflectionCache.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }

        int indexT2 = table1[index1_hash] * 32718;
        char char3 = table2[index2_hash];

        char selectedSet;
        try {
            Object[] args = new Object[2];
            args[1] = (int) char3;
            args[0] = indexT2;
            Object method = ReflectionCache.methodCache.get(350408302);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 15,
                        131 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char) ((android.os.Process.myTid() >> 22) + 18515)))
                        .getMethod("", int.class, int.class);
                ReflectionCache.methodCache.put(350408302, method);
            }
            selectedSet = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }

        table2[index1_hash] = selectedSet;
        table1[index1_hash] = (char) state.lastValue;

        int outputIndex = state.position;
        char encodedChar = part5[state.position];
        output[outputIndex] = (char) (int) (table1[index1_hash] ^ encodedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));

    }


    String generatedString = new String(output);

    int oddEvenSwitch2 = slotOffset + 65;


    slotIndex = oddEvenSwitch2 % 128;


    int activeMode2 = oddEvenSwitch2 % 2;


    result[0] = generatedString;
  } catch (Throwable thrown) {
    throw sneakyThrow(thrown);
  }
}
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}public static final String LIBRARY_PACKAGE_NAME;
  static {
    float length = android.graphics.PointF.length(0.0F, 0.0F);char char3 = (char)(length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)); char[] char6 = {}; char[] char4 = {}; long elapsedRealtime = android.os.SystemClock.elapsedRealtime(); int int1 = (int)(1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))); char[] char7 = {}; Object[] obj = new Object[1]; decryptString(char3, char6, char4, int1, char7, obj);String str1 = ((String)obj[0]); LIBRARY_PACKAGE_NAME = str1.intern() ;
  }
  public static final String BUILD_TYPE;
  static {
    char char5 = (char)android.graphics.Color.red(0);char[] char6 = {}; char[] char10 = {}; int int2 = (int)(-1809255889 - android.graphics.Color.blue(0)); char[] char9 = {}; Object[] obj1 = new Object[1]; decryptString(char5, char6, char10, int2, char9, obj1);String str2 = ((String)obj1[0]); BUILD_TYPE = str2.intern() ;
  }
  static {
    int index = slotBase + 99;

    slotCounter = index % 128;
    int token = index % 2;


    if (token == 0) {
    throw null;
}
}}
