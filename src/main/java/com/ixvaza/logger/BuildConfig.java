package com.ixvaza.logger;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  private static int[] keyCodes;
  private static final byte[] nameBytes = {};
  private static final int nameBase;
  private static int decodeCounter;
  private static int decodeToggle;
  private static int initCounter;
  private static int initToggle;
  public static final String LIBRARY_PACKAGE_NAME;
  public static final String BUILD_TYPE;

  static {
      nameBase = 29;
      decodeCounter = 0;
      decodeToggle = 1;
      initCounter = 0;
      initToggle = 1;
      initCodes();
      int packageNameLength = TextUtils.indexOf("", '0', 0, 0) + 20;
      int[] packageNameCodes = {};
      Object[] packageNameOut = new Object[1];
      decodeStrings(packageNameLength, packageNameCodes, packageNameOut);
      LIBRARY_PACKAGE_NAME = ((String) packageNameOut[0]).intern();
      float maxVolume = AudioTrack.getMaxVolume();
      int buildTypeLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6;
      int[] buildTypeCodes = {};
      Object[] buildTypeOut = new Object[1];
      decodeStrings(buildTypeLength, buildTypeCodes, buildTypeOut);
      BUILD_TYPE = ((String) buildTypeOut[0]).intern();
      int next = initCounter + 93;
      initToggle = next % 128;
      if (next % 2 == 0) {
          throw null;
      }
  }

  static void initCodes() {
      keyCodes = new int[]{};
  }

  /**
   * Decodes the packed codes block by block (16 rounds per block) and stores
   * the first {@code length} characters as a String in output[0].
   */
  private static void decodeStrings(int length, int[] codes, Object[] output) {
      try {
          int remainder = 2 % 2;
          CipherState state = new CipherState();
          char[] block = new char[4];
          char[] decoded = new char[codes.length * 2];
          int[] keys = BuildConfig.keyCodes;
          Throwable failure;
          decode: {
              if (keys != null) {
                  int keyCount = keys.length;
                  int[] resolvedKeys = new int[keyCount];
                  int index = 0;
                  while (index < keyCount) {
                      int next = decodeToggle + 95;
                      decodeCounter = next % 128;
                      if (next % 2 != 0) {
                          int key = keys[index];
                          int value;
                          try {
                              Object[] args = {key};
                              Object cached = ReflectionCache.methodCache.get(-1936319349);
                              if (cached == null) {
                                  Class loaded = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777220,
                                          1612 - Color.blue(0),
                                          (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 65419));
                                  byte b = (byte) -1;
                                  byte b2 = (byte) (b + 3);
                                  Object[] nameOut = new Object[1];
                                  decodeMethodName(b, b2, (byte) (b2 - 2), nameOut);
                                  cached = loaded.getMethod((String) nameOut[0], int.class);
                                  ReflectionCache.methodCache.put(-1936319349, cached);
                              }
                              value = (Integer) ((Method) cached).invoke(null, args);
                          } catch (Throwable th) {
                              failure = th;
                              break decode;
                          }
                          resolvedKeys[index] = value;
                          index %= 1;
                          continue;
                      }
                      int key = keys[index];
                      int value;
                      try {
                          Object[] args = {key};
                          Object cached = ReflectionCache.methodCache.get(-1936319349);
                          if (cached == null) {
                              int classArg = View.resolveSizeAndState(0, 0, 0) + 4;
                              int offsetArg = Color.red(0) + 1612;
                              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                              Class loaded = (Class) ReflectionCache.loadClass(classArg, offsetArg,
                                      (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 65418));
                              byte b = (byte) -1;
                              byte b2 = (byte) (b + 3);
                              Object[] nameOut = new Object[1];
                              decodeMethodName(b, b2, (byte) (b2 - 2), nameOut);
                              cached = loaded.getMethod((String) nameOut[0], int.class);
                              ReflectionCache.methodCache.put(-1936319349, cached);
                          }
                          value = (Integer) ((Method) cached).invoke(null, args);
                      } catch (Throwable th) {
                          failure = th;
                          break decode;
                      }
                      resolvedKeys[index] = value;
                      index++;
                  }
                  keys = resolvedKeys;
              }
              int keyLength = keys.length;
              int[] roundKeys = new int[keyLength];
              int[] sourceKeys = BuildConfig.keyCodes;
              if (sourceKeys != null) {
                  int sourceLength = sourceKeys.length;
                  int[] resolvedKeys = new int[sourceLength];
                  int next = decodeCounter + 59;
                  decodeToggle = next % 128;
                  int parity = next % 2;
                  for (int index = 0; index < sourceLength; index++) {
                      int key = sourceKeys[index];
                      int value;
                      try {
                          Object[] args = {key};
                          Object cached = ReflectionCache.methodCache.get(-1936319349);
                          if (cached == null) {
                              Class loaded = (Class) ReflectionCache.loadClass(4
                                      - (ViewConfiguration.getTapTimeout() >> 16),
                                      TextUtils.indexOf("", "", 0) + 1612,
                                      (char) (TextUtils.getOffsetBefore("", 0) + 65419));
                              byte b = (byte) -1;
                              byte b2 = (byte) (b + 3);
                              Object[] nameOut = new Object[1];
                              decodeMethodName(b, b2, (byte) (b2 - 2), nameOut);
                              cached = loaded.getMethod((String) nameOut[0], int.class);
                              ReflectionCache.methodCache.put(-1936319349, cached);
                          }
                          value = (Integer) ((Method) cached).invoke(null, args);
                      } catch (Throwable th) {
                          Throwable cause = th.getCause();
                          if (cause != null) {
                              throw cause;
                          }
                          throw th;
                      }
                      resolvedKeys[index] = value;
                  }
                  sourceKeys = resolvedKeys;
              }
              System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
              state.position = 0;
              blocks: while (true) {
                  if (state.position < codes.length) {
                      block[0] = (char) (codes[state.position] >> 16);
                      block[1] = (char) codes[state.position];
                      block[2] = (char) (codes[state.position + 1] >> 16);
                      block[3] = (char) codes[state.position + 1];
                      state.left = (block[0] << 16) + block[1];
                      state.right = (block[2] << 16) + block[3];
                      CipherState.prepareKeys(roundKeys);
                      for (int round = 0; round < 16; round++) {
                          state.left ^= roundKeys[round];
                          int mixed = CipherState.mixRound(state.left);
                          int value;
                          try {
                              Object[] args = new Object[4];
                              args[3] = state;
                              args[2] = state;
                              args[1] = mixed;
                              args[0] = state;
                              Object cached = ReflectionCache.methodCache.get(1613117724);
                              if (cached == null) {
                                  long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                  int classArg = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                          + 4;
                                  int offsetArg = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1612;
                                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                  Class loaded = (Class) ReflectionCache.loadClass(classArg, offsetArg,
                                          (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                          + 65418));
                                  byte b = (byte) -1;
                                  byte b2 = (byte) (b + 4);
                                  Object[] nameOut = new Object[1];
                                  decodeMethodName(b, b2, (byte) (b2 - 3), nameOut);
                                  cached = loaded.getMethod((String) nameOut[0], Object.class, int.class,
                                          Object.class, Object.class);
                                  ReflectionCache.methodCache.put(1613117724, cached);
                              }
                              value = (Integer) ((Method) cached).invoke(null, args);
                          } catch (Throwable th) {
                              failure = th;
                              break blocks;
                          }
                          state.left = state.right;
                          state.right = value;
                      }
                      int swap = state.left;
                      state.left = state.right;
                      state.right = swap;
                      state.right ^= roundKeys[16];
                      state.left ^= roundKeys[17];
                      int finalLeft = state.left;
                      int finalRight = state.right;
                      block[0] = (char) (state.left >>> 16);
                      block[1] = (char) state.left;
                      block[2] = (char) (state.right >>> 16);
                      block[3] = (char) state.right;
                      CipherState.prepareKeys(roundKeys);
                      decoded[state.position * 2] = block[0];
                      decoded[state.position * 2 + 1] = block[1];
                      decoded[state.position * 2 + 2] = block[2];
                      decoded[state.position * 2 + 3] = block[3];
                      try {
                          Object[] args = {state, state};
                          Object cached = ReflectionCache.methodCache.get(-1698675553);
                          if (cached == null) {
                              Class loaded = (Class) ReflectionCache.loadClass(29
                                      - ExpandableListView.getPackedPositionChild(0L),
                                      905 - (android.os.Process.myPid() >> 22), (char) TextUtils.getTrimmedLength(""));
                              byte b = (byte) -1;
                              byte b2 = (byte) (b + 1);
                              Object[] nameOut = new Object[1];
                              decodeMethodName(b, b2, (byte) b2, nameOut);
                              cached = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                              ReflectionCache.methodCache.put(-1698675553, cached);
                          }
                          ((Method) cached).invoke(null, args);
                          continue;
                      } catch (Throwable th) {
                          Throwable cause = th.getCause();
                          if (cause != null) {
                              throw cause;
                          }
                          throw th;
                      }
                  }
                  output[0] = new String(decoded, 0, length);
                  return;
              }
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
              throw cause;
          }
          throw failure;
      } catch (Throwable th) {
          throw rethrow(th);
      }
  }

  /**
   * Builds a method name from the byte table and stores it in output[0].
   */
  private static void decodeMethodName(short keyChars, byte valueHi, byte valueLo, Object[] output) {
      byte[] source = nameBytes;
      int length = 1 - valueLo * 2;
      int position = keyChars + 4;
      int value = 117 - valueHi;
      byte[] name = new byte[length];
      int index;
      if (source == null) {
          value = length + value;
          index = 0;
      } else {
          index = 0;
      }
      while (true) {
          position++;
          int next = index + 1;
          name[index] = (byte) value;
          if (next == length) {
              output[0] = new String(name, 0);
              return;
          }
          value += source[position];
          index = next;
      }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
