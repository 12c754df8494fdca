/*
 * Reads characters from a byte stream, choosing UTF-8, UTF-16BE or UTF-16LE from a byte order
 * mark. Nothing is read until the first read or close call, which runs ensureReader. That method
 * reads up to three bytes into a buffer, matches them against the three marks, pushes back
 * whatever is not part of a mark and wraps the stream in an InputStreamReader with the chosen
 * decoder. The three-byte read is a reflective call to an InputStream method, and its name is
 * built at run time by decodeChars, which in turn uses buildString, reflective helpers cached in
 * RuntimeLookup.methodCache and the static keys that initStatics sets.
 */
package o;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import support.RuntimeLookup;

public final class Preconditions extends Reader {

  private static final Charset utf8 = StandardCharsets.UTF_8;
  private static final Charset utf16Be = StandardCharsets.UTF_16BE;
  private static final Charset utf16Le = StandardCharsets.UTF_16LE;
  /**
   * Null until ensureReader first succeeds, so it also serves as the flag that the mark check has
   * run.
   */
  private InputStreamReader reader = null;
  /**
   * The pushback capacity of 3 matches the probe buffer, so every probed byte can be unread.
   */
  private PushbackInputStream pushback;

  public Preconditions(InputStream in) {
    pushback = new PushbackInputStream(in, 3);
  }

  private void ensureReader() throws IOException {
    try {
      if (reader != null) {
        return;
      }

      byte[] buf = new byte[3];
      PushbackInputStream stream = this.pushback;
      int n;
      try {
        // The arguments are buf, offset 0 and length 3, the usual shape of a bulk read that
        // returns how many bytes came in.
        java.lang.Object[] args = new java.lang.Object[3];
        args[2] = 3;
        args[1] = 0;
        args[0] = buf;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // shift is -1, 0 or 1 according to the sign of the converted value; mask adds -1, 0 or 1
        // to 17714 according to how the thread time compares with -1.
        int shift = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
        long threadTime = SystemClock.currentThreadTimeMillis();
        char mask = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17714);
        char[] keyChars = {};
        char[] encoded = {};
        char[] seedChars = {};
        java.lang.Object[] methodName = new java.lang.Object[1];
        decodeChars(shift, mask, keyChars, encoded, seedChars, methodName);
        n = (Integer) InputStream.class.getMethod((String) methodName[0], byte[].class, int.class, int.class)
            .invoke(stream, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }

      // A byte order mark selects the charset; bytes that are not part of it are pushed back.
      Charset enc = utf8;
      // excess counts the bytes that were read but are not part of a mark. Example: FE FF 41 with
      // n = 3 gives UTF-16BE and excess 1, so only buf[2] is pushed back. With no mark and n = 3,
      // all three bytes go back. At end of stream n is -1, so nothing is unread.
      int excess = n;
      if (buf[0] == (byte) 0xEF && buf[1] == (byte) 0xBB && buf[2] == (byte) 0xBF) {
        enc = utf8;
        excess = n - 3;
      } else if (buf[0] == (byte) 0xFE && buf[1] == (byte) 0xFF) {
        enc = utf16Be;
        excess = n - 2;
      } else if (buf[0] == (byte) 0xFF && buf[1] == (byte) 0xFE) {
        enc = utf16Le;
        excess = n - 2;
      }

      if (excess > 0) {
        // The content bytes always sit at the end of what was read, starting at n - excess.
        pushback.unread(buf, n - excess, excess);
      }

      // Unmappable input raises an error instead of being silently replaced.
      CharsetDecoder dec = enc.newDecoder().onUnmappableCharacter(CodingErrorAction.REPORT);
      reader = new InputStreamReader(pushback, dec);
    } catch (Throwable t) {
      // sneakyThrow rethrows any Throwable unchanged without wrapping it, checked exceptions
      // included.
      throw sneakyThrow(t);
    }
  }

  /**
   * Source of the first and second arguments to buildString: 195 & 5 is 1, which gives second 0,
   * and 195 & 0xe is 2, which also gives second 0.
   */
  private static final int tableSeed = 195;

  // Decodes an obfuscated string into out[0].
  private static void decodeChars(int shift, char mask, char[] keyChars, char[] encoded, char[] seedChars, java.lang.Object[] out) {
    try {
      ObservableRetryWhen state = new ObservableRetryWhen();
      int seedLength = seedChars.length;
      char[] seed = new char[seedLength];
      int keyLength = keyChars.length;
      char[] key = new char[keyLength];
      // Working copies are made, so the in-place edits below never change the caller's arrays.
      System.arraycopy(seedChars, 0, seed, 0, seedLength);
      System.arraycopy(keyChars, 0, key, 0, keyLength);
      seed[0] ^= mask;
      key[2] += (char) shift;
      int encodedLength = encoded.length;
      char[] decoded = new char[encodedLength];
      // state.CipherOutputStream is the output position. It lives in state because each reflective
      // helper is passed state and reads or changes it.
      state.CipherOutputStream = 0;
      while (state.CipherOutputStream < encodedLength) {
        try {
          java.lang.Object[] keyIndexArgs = {state};
          // Each helper Method is looked up once under a fixed integer key and then reused from
          // RuntimeLookup.methodCache for every later character and call.
          java.lang.Object keyIndexMethod = RuntimeLookup.methodCache.get(1264827685);
          if (keyIndexMethod == null) {
            Class owner = (Class) RuntimeLookup.loadClass(14
                - (ViewConfiguration.getPressedStateDuration() >> 16),
                TextUtils.lastIndexOf("", '0', 0) + 972, (char) (KeyEvent.getMaxKeyCode() >> 16));
            byte first = (byte) 0;
            byte second = first;
            java.lang.Object[] name = new java.lang.Object[1];
            buildString(first, second, (byte) second, name);
            keyIndexMethod = owner.getMethod((String) name[0], java.lang.Object.class);
            RuntimeLookup.methodCache.put(1264827685, keyIndexMethod);
          }
          int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);

          java.lang.Object[] seedIndexArgs = {state};
          java.lang.Object seedIndexMethod = RuntimeLookup.methodCache.get(1116259111);
          if (seedIndexMethod == null) {
            Class owner = (Class) RuntimeLookup.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                >> 16) + 39, View.getDefaultSize(0, 0) + 524,
                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
            byte first = (byte) (tableSeed & 5);
            byte second = (byte) (first - 1);
            java.lang.Object[] name = new java.lang.Object[1];
            buildString(first, second, (byte) second, name);
            seedIndexMethod = owner.getMethod((String) name[0], java.lang.Object.class);
            RuntimeLookup.methodCache.put(1116259111, seedIndexMethod);
          }
          int seedIndex = (Integer) ((Method) seedIndexMethod).invoke(null, seedIndexArgs);

          // seed is read cyclically over its first four slots, by position modulo 4.
          int seedMix = seed[state.CipherOutputStream % 4] * 32718;
          char keyChar = key[keyIndex];
          java.lang.Object[] stepArgs = new java.lang.Object[3];
          stepArgs[2] = (int) keyChar;
          stepArgs[1] = seedMix;
          stepArgs[0] = state;
          java.lang.Object stepMethod = RuntimeLookup.methodCache.get(-1432081152);
          if (stepMethod == null) {
            Class owner = (Class) RuntimeLookup.loadClass(23
                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                ImageFormat.getBitsPerPixel(0) + 308,
                (char) (ViewConfiguration.getEdgeSlop() >> 16));
            byte first = (byte) (tableSeed & 0xe);
            byte second = (byte) (first - 2);
            java.lang.Object[] name = new java.lang.Object[1];
            buildString(first, second, (byte) second, name);
            stepMethod = owner.getMethod((String) name[0], java.lang.Object.class, int.class,
                int.class);
            RuntimeLookup.methodCache.put(-1432081152, stepMethod);
          }
          ((Method) stepMethod).invoke(null, stepArgs);

          int indexMix = seed[seedIndex] * 32718;
          char indexedKeyChar = key[keyIndex];
          java.lang.Object[] mixArgs = new java.lang.Object[2];
          mixArgs[1] = (int) indexedKeyChar;
          mixArgs[0] = indexMix;
          java.lang.Object mixMethod = RuntimeLookup.methodCache.get(350408302);
          if (mixMethod == null) {
            mixMethod = ((Class) RuntimeLookup.loadClass(33
                - (ViewConfiguration.getPressedStateDuration() >> 16),
                ExpandableListView.getPackedPositionGroup(0L) + 131,
                (char) (18514 - android.os.Process.getGidForName(""))))
                .getMethod("", int.class, int.class);
            RuntimeLookup.methodCache.put(350408302, mixMethod);
          }
          char mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);

          key[seedIndex] = mixed;
          // The new seed value is taken from state.isValidPerfMetric after the step helper has
          // run.
          seed[seedIndex] = state.isValidPerfMetric;
          int position = state.CipherOutputStream;
          char encodedChar = encoded[state.CipherOutputStream];
          // Each output char is seed[seedIndex] XOR the encoded char XOR the three static keys,
          // each XORed with the same 64-bit constant and cut to long, int or char width. This
          // relies on the static block having run initStatics first.
          decoded[position] = (char) (int) (seed[seedIndex] ^ encodedChar
              ^ (longKey ^ 0x71dff9d7ba2e5981L)
              ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
          state.CipherOutputStream++;
        } catch (Throwable th2) {
          // Unwraps the reflection wrapper, so the helper's own exception is what reaches the
          // outer sneakyThrow.
          Throwable cause2 = th2.getCause();
          if (cause2 != null) {
            throw cause2;
          }
          throw th2;
        }
      }
      out[0] = new String(decoded);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public final void close() throws IOException {
    ensureReader();
    reader.close();
  }

  @Override
  public final int read(char[] cbuf, int off, int len) throws IOException {
    ensureReader();
    return reader.read(cbuf, off, len);
  }

  /**
   * Set only by initStatics from the static initializer and read by decodeChars when it builds
   * each char.
   */
  private static long longKey;
  private static int intKey;
  private static char charKey;

  static void initStatics() {

    longKey = 6184556684571578335L;

    intKey = -1171367551;

    charKey = '\u5981';
  }

  private static final byte[] scrambleTable = new byte[]{};

  private static void buildString(short first, int second, short third, java.lang.Object[] arrayBuilder) {
    final byte[] table = scrambleTable;
    // The result has third * 4 + 1 chars. The first comes from first * 3 + 110, and each later one
    // subtracts table[index] from the previous value, with index starting at second * 4 + 4. When
    // third is 0 the loop returns after one char and never reads the table.
    byte[] scramble = new byte[(third * 4) + 1];
    int i = 0;
    int index = (second * 4) + 4;
    int w = (first * 3) + 110;
    if (table == null) {
      int i2 = index;
      index++;
      w = i2 + -scramble.length;
    }
    while (true) {
      scramble[i] = (byte) w;
      i++;
      if (i == scramble.length) {
        // With a high byte of 0, each char is the matching byte read as an unsigned value from 0
        // to 255.
        arrayBuilder[0] = new String(scramble, 0);
        return;
      } else {
        w += -table[index];
        index++;
      }
    }
  }

  static {
    initStatics();
  }

  /**
   * The unchecked cast to T makes the compiler treat any Throwable as unchecked, and the declared
   * return type lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
