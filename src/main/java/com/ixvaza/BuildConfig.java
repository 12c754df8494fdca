package com.ixvaza;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3;
import o.setAttestKeyAlias;

public final class BuildConfig {
  // field from build types
  public static final boolean DEBUG = false;
  public static final boolean IS_CERT = false;
  public static final boolean IS_DEXGUARDED = false;
  public static final boolean IS_HMS_ENABLED = true;
  public static final boolean IS_PREPROD = false;
  public static final boolean IS_QA = false;
  public static final boolean IS_RELEASE = true;
  public static final boolean IS_SANDBOX = false;
  public static final int VERSION_CODE = 21254;

  // fields for keeping string encrypt
  private static int[] keyTable;
  private static final byte[] encodedBytes = {};
  private static final int xorSeed;
  private static int cursor;
  private static int cursorNext;
  private static int mixIndex;
  private static int mixStep;

  public static final String VERSION_NAME;
  public static final String FLAVOR_PLATFORM;
  public static final String FLAVOR_MPOS_APP;
  public static final String FLAVOR;
  public static final String BUILD_TYPE;
  public static final String APPLICATION_ID;

  // static init decodes the string constants
  static {
    xorSeed = 82;
    cursor = 0;
    cursorNext = 1;
    mixIndex = 0;
    mixStep = 1;
    initKeyTable();
    int versionNameLength = ExpandableListView.getPackedPositionType(0L) + 7;
    int[] versionNameData = {};
    Object[] versionNameOut = new Object[1];
    decryptString(versionNameLength, versionNameData, versionNameOut);
    VERSION_NAME = ((String) versionNameOut[0]).intern();
    int platformLength = 3 - KeyEvent.getDeadChar(0, 0);
    int[] platformData = {-670178190, -1464623880};
    Object[] platformOut = new Object[1];
    decryptString(platformLength, platformData, platformOut);
    FLAVOR_PLATFORM = ((String) platformOut[0]).intern();
    int mposAppLength = 9 - TextUtils.lastIndexOf("", '0', 0);
    int[] mposAppData = {};
    Object[] mposAppOut = new Object[1];
    decryptString(mposAppLength, mposAppData, mposAppOut);
    FLAVOR_MPOS_APP = ((String) mposAppOut[0]).intern();
    int flavorLength = 13 - TextUtils.indexOf("", "");
    int[] flavorData = {};
    Object[] flavorOut = new Object[1];
    decryptString(flavorLength, flavorData, flavorOut);
    FLAVOR = ((String) flavorOut[0]).intern();
    int buildTypeLength = Color.rgb(0, 0, 0) + 16777223;
    int[] buildTypeData = {};
    Object[] buildTypeOut = new Object[1];
    decryptString(buildTypeLength, buildTypeData, buildTypeOut);
    BUILD_TYPE = ((String) buildTypeOut[0]).intern();
    int applicationIdLength = (ViewConfiguration.getEdgeSlop() >> 16) + 18;
    int[] applicationIdData = {};
    Object[] applicationIdOut = new Object[1];
    decryptString(applicationIdLength, applicationIdData, applicationIdOut);
    APPLICATION_ID = ((String) applicationIdOut[0]).intern();
    int step = mixStep + 61;
    mixIndex = step % 128;
    if (step % 2 != 0) {
      int unused = 91 / 0;
    }
  }

  // string decryption: decodes the packed chars of data into out[0]
  private static void decryptString(int length, int[] data, Object[] out) {
    try {
      int unused = 2 % 2;
      MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3 s = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3();
      char[] chars = new char[4];
      char[] result = new char[data.length * 2];
      int[] table = keyTable;
      Throwable error;
      decode: {
        if (table != null) {
          int counter = cursorNext + 119;
          cursor = counter % 128;
          int parity = counter % 2;
          int tableLength = table.length;
          int[] mapped = new int[tableLength];
          for (int i = 0; i < tableLength; i++) {
            int loopCounter = cursor + 61;
            cursorNext = loopCounter % 128;
            int loopParity = loopCounter % 2;
            int entry = table[i];
            int value;
            try {
              Object[] args = {entry};
              Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349);
              if (method == null) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class holder = (Class) setAttestKeyAlias.isValidPerfMetric((scrollFriction
                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                        (byte) KeyEvent.getModifierMetaStateMask() + 1613,
                        (char) (65419 - View.MeasureSpec.getMode(0)));
                byte base = (byte) 0;
                byte shift = (byte) (base + 1);
                Object[] nameOut = new Object[1];
                decodeLiteral(base, shift, (byte) (shift - 1), nameOut);
                method = holder.getMethod((String) nameOut[0], int.class);
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            mapped[i] = value;
          }
          int endCounter = cursor + 71;
          cursorNext = endCounter % 128;
          if (endCounter % 2 == 0) {
            int unusedMod = 2 % 5;
          }
          table = mapped;
        }
        int keyLength = table.length;
        int[] key = new int[keyLength];
        int[] source = keyTable;
        if (source != null) {
          int sourceLength = source.length;
          int[] mappedSource = new int[sourceLength];
          for (int i = 0; i < sourceLength; i++) {
            int entry = source[i];
            int value;
            try {
              Object[] args = {entry};
              Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1936319349);
              if (method == null) {
                Class holder = (Class) setAttestKeyAlias.isValidPerfMetric(3
                        - TextUtils.lastIndexOf("", '0', 0, 0),
                        1611 - android.os.Process.getGidForName(""),
                        (char) (65418 - ExpandableListView.getPackedPositionChild(0L)));
                byte base = (byte) 0;
                byte shift = (byte) (base + 1);
                Object[] nameOut = new Object[1];
                decodeLiteral(base, shift, (byte) (shift - 1), nameOut);
                method = holder.getMethod((String) nameOut[0], int.class);
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1936319349, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
              error = t;
              break decode;
            }
            mappedSource[i] = value;
          }
          source = mappedSource;
        }
        System.arraycopy(source, 0, key, 0, keyLength);
        s.createTranslationAppearAnimator = 0;
        int startCounter = cursor + 49;
        cursorNext = startCounter % 128;
        int startParity = startCounter % 2;
        blocks: while (true) {
          if (s.createTranslationAppearAnimator < data.length) {
            int blockCounter = cursor + 107;
            cursorNext = blockCounter % 128;
            int blockParity = blockCounter % 2;
            chars[0] = (char) (data[s.createTranslationAppearAnimator] >> 16);
            chars[1] = (char) data[s.createTranslationAppearAnimator];
            chars[2] = (char) (data[s.createTranslationAppearAnimator + 1] >> 16);
            chars[3] = (char) data[s.createTranslationAppearAnimator + 1];
            s.addByteArrays = (chars[0] << 16) + chars[1];
            s.CipherOutputStream = (chars[2] << 16) + chars[3];
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(key);
            for (int round = 0; round < 16; round++) {
              int roundCounter = cursor + 47;
              cursorNext = roundCounter % 128;
              int roundParity = roundCounter % 2;
              s.addByteArrays ^= key[round];
              int mixed = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.isValidPerfMetric(s.addByteArrays);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = s;
                args[2] = s;
                args[1] = mixed;
                args[0] = s;
                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1613117724);
                if (method == null) {
                  long threadTime = SystemClock.currentThreadTimeMillis();
                  Class holder = (Class) setAttestKeyAlias.isValidPerfMetric((threadTime
                          < -1L ? -1 : threadTime == -1L ? 0 : 1) + 3,
                          1612 - (android.os.Process.myTid() >> 22),
                          (char) (65419 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                  byte base = (byte) 0;
                  byte shift = (byte) base;
                  Object[] nameOut = new Object[1];
                  decodeLiteral(base, shift, (byte) shift, nameOut);
                  method = holder.getMethod((String) nameOut[0], Object.class, int.class,
                          Object.class, Object.class);
                  setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1613117724,
                          method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable t) {
                error = t;
                break blocks;
              }
              s.addByteArrays = s.CipherOutputStream;
              s.CipherOutputStream = value;
            }
            int left = s.addByteArrays;
            s.addByteArrays = s.CipherOutputStream;
            s.CipherOutputStream = left;
            s.CipherOutputStream ^= key[16];
            s.addByteArrays ^= key[17];
            int s1 = s.addByteArrays;
            int s2 = s.CipherOutputStream;
            chars[0] = (char) (s.addByteArrays >>> 16);
            chars[1] = (char) s.addByteArrays;
            chars[2] = (char) (s.CipherOutputStream >>> 16);
            chars[3] = (char) s.CipherOutputStream;
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda3.createTranslationAppearAnimator(key);
            result[s.createTranslationAppearAnimator * 2] = chars[0];
            result[s.createTranslationAppearAnimator * 2 + 1] = chars[1];
            result[s.createTranslationAppearAnimator * 2 + 2] = chars[2];
            result[s.createTranslationAppearAnimator * 2 + 3] = chars[3];
            try {
              Object[] args = {s, s};
              Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1698675553);
              if (method == null) {
                Class holder = (Class) setAttestKeyAlias.isValidPerfMetric(30
                        - TextUtils.getOffsetBefore("", 0), 904 - TextUtils.lastIndexOf("", '0'),
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                byte base = (byte) 0;
                byte shift = (byte) (base + 3);
                Object[] nameOut = new Object[1];
                decodeLiteral(base, shift, (byte) (shift - 3), nameOut);
                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1698675553, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable t) {
              error = t;
              break;
            }
          }
          out[0] = new String(result, 0, length);
          return;
        }
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw rethrowUnchecked(undeclared);
    }
  }

  static void initKeyTable() {
    keyTable = new int[]{};
  }

  // decodes a reflective method name from encodedBytes into out[0]
  private static void decodeLiteral(short offset, int seed, byte count, Object[] out) {
    int scaledCount = count * 3;
    byte[] source = encodedBytes;
    int value = seed + 114;
    int index = 3 - offset * 3;
    byte[] decoded = new byte[1 - scaledCount];
    int last = 0 - scaledCount;
    int position = -1;
    if (source == null) {
      value = -value + last;
      position = -1;
    }
    while (true) {
      position++;
      decoded[position] = (byte) value;
      if (position == last) {
        out[0] = new String(decoded, 0);
        return;
      }
      index++;
      value = -source[index] + value;
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
