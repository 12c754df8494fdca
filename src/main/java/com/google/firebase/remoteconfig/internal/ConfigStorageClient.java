/*
 * Stores a ConfigContainer as text in an app-private file named after a namespace, with one cached
 * client per namespace kept in a static map. write turns the container into a string, encodes it
 * to bytes with a charset name built at runtime by decodeChars, and pushes the bytes through
 * OutputStream methods looked up reflectively under names built by decodeString. read does the
 * reverse and parses the text with ConfigContainer.copyOf, yielding null for a missing file or bad
 * JSON. Instance methods lock the client, so read, write and clear on one namespace never
 * interleave. The static helpers depend on key fields that the static initializer sets before any
 * call, and cache looked-up Method objects in ReflectionCache.methods under fixed integer ids.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import support.CharDecodeState;
import support.ReflectionCache;
import o.StringDecodeState;

import org.json.JSONException;
import org.json.JSONObject;

/** Abstraction over a device-local storage client, used to {@link #read} and {@link #write} {@link ConfigContainer}s to files. */
public class ConfigStorageClient {
  /**
   * Byte table walked by decodeString, entries XORed with a long constant before use; initKeys
   * makes it an empty, non-null array, so decodeString takes its byte-table branches and not the
   * keyShorts ones.
   */
  private static byte[] keyBytes;
  private static int decodeKey;
  private static long charKey;
  private static int keyOffset;
  /**
   * Fallback table for decodeString, read only when keyBytes is null; no assignment to it appears
   * in this class.
   */
  private static short[] keyShorts;
  private static int indexOffset;
  /**
   * Source bytes for decodeName; being empty and non-null, decodeName starts its output from base
   * alone.
   */
  private static final byte[] nameBytes = {};
  private static final int nameSeed;
  private static int decodeCounter;
  private static int decodeStep;
  private static int accessCounter;
  private static int accessStep;
  /**
   * Per-namespace client cache guarded by the class lock in getInstance; entries are never
   * removed, so each namespace keeps one client for the life of the process.
   */
  private static final Map<String, ConfigStorageClient> clientInstances;
  private final Context context;
  /**
   * The namespace passed to getInstance, used unchanged as the name of the private file.
   */
  private final String fileName;

  static {
    nameSeed = 114;
    decodeCounter = 0;
    decodeStep = 1;
    accessCounter = 0;
    accessStep = 1;
    // Key setup must run here, before any decode helper is called, because every decode reads
    // keyOffset, indexOffset, keyBytes, decodeKey and charKey.
    initKeys();
    initCharKey();
    clientInstances = new HashMap<>();
    int step = accessStep + 107;
    accessCounter = step % 128;
    int parity = step % 2;
  }

  /** Decodes an obfuscated char sequence into {@code out[0]}. */
  private static void decodeChars(int offset, char[] chars, Object[] out) {
    // decodeChars fills out[0] instead of returning, and any Throwable, checked or not, leaves
    // through rethrow.
    try {
      int remainder = 2 % 2;
      CharDecodeState state = new CharDecodeState();
      // prepare is seeded with charKey XOR a fixed mask, so changing charKey or initCharKey
      // changes every charset name this class produces.
      char[] decoded = CharDecodeState.prepare(ConfigStorageClient.charKey
          ^ 0x6b41b274e570c68dL, chars, offset);
      // Slots 0 to 3 act as a repeating four-char key: each later char is XORed with decoded[index
      // % 4], and the final string skips them.
      state.index = 4;
      int step = decodeStep + 125;
      decodeCounter = step % 128;
      int parity = step % 2;
      // Nothing in this loop body changes state.index except the second reflective call, so the
      // loop ends only if that call moves the index forward.
      while (state.index < decoded.length) {
        int loopStep = decodeStep + 89;
        decodeCounter = loopStep % 128;
        int loopParity = loopStep % 2;
        state.position = state.index - 4;
        int index = state.index;
        long value = decoded[state.index] ^ decoded[state.index % 4];
        long position = state.position;
        long key = ConfigStorageClient.charKey;
        char decodedChar;
        try {
          Object[] args = new Object[3];
          args[2] = key;
          args[1] = position;
          args[0] = value;
          // The Method is fetched once and cached under a fixed id; its class and name are rebuilt
          // only on a cache miss, with ReflectionCache.loadClass taking the arithmetic results as
          // its lookup arguments.
          Object method = ReflectionCache.methods.get(-1235113930);
          if (method == null) {
            int classId = 4 - Color.blue(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Class cls = (Class) ReflectionCache.loadClass(classId,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1434,
                (char) (-1 - TextUtils.indexOf("", '0', 0)));
            byte nameBase = (byte) 0;
            byte nameOffset = (byte) nameBase;
            Object[] name = new Object[1];
            decodeName(nameBase, nameOffset, (byte) nameOffset, name);
            method = cls.getMethod((String) name[0], long.class, long.class, long.class);
            ReflectionCache.methods.put(-1235113930, method);
          }
          decodedChar = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        // The result overwrites the slot in place, so later steps read the converted value, not
        // the prepared one.
        decoded[index] = decodedChar;
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(234402381);
          if (method == null) {
            int classId = ExpandableListView.getPackedPositionChild(0L) + 10;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ((Class) ReflectionCache.loadClass(classId,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 174,
                (char) (Color.green(0) + 725))).getMethod("", Object.class, Object.class);
            ReflectionCache.methods.put(234402381, method);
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
      // Drops the four key slots; a prepared array of four chars or fewer would make the length
      // zero or negative here.
      out[0] = new String(decoded, 4, decoded.length - 4);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Instances are built only through getInstance, which keeps one per namespace.
   */
  private ConfigStorageClient(Context context, String fileName) {
    this.context = context;
    this.fileName = fileName;
  }

  /**
   * Always returns null on success; any failure, including an IOException from opening the file,
   * propagates through rethrow.
   */
  public Void write(ConfigContainer configContainer) throws IOException {
    try {
      synchronized (this) {
        // Mode 0 opens the file private to the app and replaces earlier contents rather than
        // appending.
        FileOutputStream fileOutputStream = context.openFileOutput(fileName, 0);
        try {
          byte[] bytes;
          // The stored text is whatever ConfigContainer.toString yields; read later parses it as a
          // JSONObject, so the two must stay compatible.
          String json = configContainer.toString();
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
          char[] chars = {};
          Object[] charset = new Object[1];
          decodeChars(offset, chars, charset);
          // The charset name comes from decodeChars; read builds its own name the same way, and
          // both must name the same charset for stored text to round-trip.
          bytes = json.getBytes(((String) charset[0]).intern());
          try {
            Object[] args = {bytes};
            byte mask = (byte) Color.argb(0, 0, 0, 0);
            int start = -391834876 + View.MeasureSpec.getMode(0);
            short shift = (short) (-72 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = -71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            int seed = 1417572788 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] name = new Object[1];
            decodeString(mask, start, shift, length, seed, name);
            // Calls the OutputStream method, taking one byte array, whose name decodeString builds
            // from these platform-derived arguments.
            OutputStream.class.getMethod((String) name[0], byte[].class).invoke(fileOutputStream, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        } catch (Throwable e) {
          // On any failure while encoding or writing, a no-argument stream method is invoked
          // before the original error is rethrown; an error from that call replaces the original.
          try {
            byte mask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
            int start = (android.os.Process.myPid() >> 22) - 391834880;
            short shift = (short) (112 - Color.red(0));
            int length = KeyEvent.normalizeMetaState(0) - 72;
            int seed = 1417572768 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] name = new Object[1];
            decodeString(mask, start, shift, length, seed, name);
            OutputStream.class.getMethod((String) name[0], null).invoke(fileOutputStream, null);
          } catch (Throwable closeError) {
            Throwable cause = closeError.getCause();
            if (cause != null) {
              throw cause;
            }
            throw closeError;
          }
          throw e;
        }
        try {
          byte mask = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
          int start = -391834880 - KeyEvent.getDeadChar(0, 0);
          short shift = (short) (TextUtils.lastIndexOf("", '0') + 113);
          int length = -72 - Color.argb(0, 0, 0, 0);
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int seed = 1417572768
              - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
          Object[] name = new Object[1];
          decodeString(mask, start, shift, length, seed, name);
          // On success another no-argument stream method is invoked before returning; it runs only
          // when the write path finished without throwing.
          OutputStream.class.getMethod((String) name[0], null).invoke(fileOutputStream, null);
          return null;
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
    } catch (Throwable undeclared) {
      // The sneaky rethrow lets checked Throwables other than IOException escape even though only
      // IOException is declared.
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads and returns the {@link ConfigContainer} stored in the file using {@link
   * #getInstance}. Returns null if no container has been written yet or it is not valid JSON.
   */
  @Nullable
  public ConfigContainer read() throws IOException {
    try {
      synchronized (this) {
        FileInputStream fileInputStream = null;
        ConfigContainer configContainer;
        try {
          // If the file does not exist, openFileInput throws FileNotFoundException while
          // fileInputStream is still null, so the catch returns null without touching any stream.
          fileInputStream = context.openFileInput(fileName);
          int available;
          try {
            byte mask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int start = -391834892
                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            short shift = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 126);
            int length = View.getDefaultSize(0, 0) - 68;
            int seed = 1417572766 - TextUtils.getCapsMode("", 0, 0);
            Object[] name = new Object[1];
            decodeString(mask, start, shift, length, seed, name);
            // The buffer size is the int returned by a no-argument InputStream method named at
            // runtime; it must be non-negative or the array allocation below fails.
            available = (Integer) InputStream.class.getMethod((String) name[0], null).invoke(fileInputStream, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The whole file is expected to fit this single buffer, which is sized once and filled
          // by one call.
          byte[] bytes = new byte[available];
          try {
            Object[] args = new Object[3];
            args[2] = available;
            args[1] = 0;
            args[0] = bytes;
            byte mask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int start = -391834883 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            short shift = (short) (-13 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            float maxVolume = AudioTrack.getMaxVolume();
            int length = -72 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int seed = Drawable.resolveOpacity(0, 0) + 1417572783;
            Object[] name = new Object[1];
            // Reads into bytes from offset 0 for up to available bytes; the count returned by that
            // call is discarded, and the buffer is decoded in full.
            decodeString(mask, start, shift, length, seed, name);
            ((Integer) InputStream.class
                .getMethod((String) name[0], byte[].class, int.class, int.class)
                .invoke(fileInputStream, args)).intValue();
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int offset = Color.red(0);
          char[] chars = {};
          Object[] charset = new Object[1];
          decodeChars(offset, chars, charset);
          // Must resolve to the same charset that write used, or the parsed JSON will differ from
          // what was stored.
          String charsetName = ((String) charset[0]).intern();
          String json = new String(bytes, charsetName);
          // copyOf rebuilds the container from the parsed object; a JSONException from either step
          // reaches the catch below and yields null.
          configContainer = ConfigContainer.copyOf(new JSONObject(json));
        } catch (JSONException | FileNotFoundException e) {
          // For bad JSON the stream is open, so a no-argument stream method runs before null is
          // returned; for a missing file the stream is null and that step is skipped.
          if (fileInputStream != null) {
            try {
              byte mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
              int start = (ViewConfiguration.getWindowTouchSlop() >> 8) - 391834880;
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              short shift = (short) (113
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
              int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 72;
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int seed = 1417572769 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
              Object[] name = new Object[1];
              decodeString(mask, start, shift, length, seed, name);
              InputStream.class.getMethod((String) name[0], null).invoke(fileInputStream, null);
            } catch (Throwable closeError) {
              Throwable cause = closeError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw closeError;
            }
          }
          return null;
        } catch (Throwable e) {
          // Any other failure also runs the no-argument stream method when a stream exists, then
          // rethrows the original error unless that call itself throws.
          if (fileInputStream != null) {
            try {
              byte mask = (byte) KeyEvent.getDeadChar(0, 0);
              int start = ImageFormat.getBitsPerPixel(0) - 391834879;
              float maxVolume = AudioTrack.getMaxVolume();
              short shift = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 111);
              int length = -72 - ExpandableListView.getPackedPositionType(0L);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              int seed = 1417572768 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
              Object[] name = new Object[1];
              decodeString(mask, start, shift, length, seed, name);
              InputStream.class.getMethod((String) name[0], null).invoke(fileInputStream, null);
            } catch (Throwable closeError) {
              Throwable cause = closeError.getCause();
              if (cause != null) {
                throw cause;
              }
              throw closeError;
            }
          }
          throw e;
        }
        // Reached only when parsing succeeded; the stream is then non-null, and the no-argument
        // stream method runs before the container is returned.
        if (fileInputStream != null) {
          try {
            byte mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
            int start = -391834880 - (ViewConfiguration.getTapTimeout() >> 16);
            short shift = (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112);
            int length = -73 - TextUtils.lastIndexOf("", '0', 0);
            int seed = 1417572767 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] name = new Object[1];
            decodeString(mask, start, shift, length, seed, name);
            InputStream.class.getMethod((String) name[0], null).invoke(fileInputStream, null);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
        }
        return configContainer;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /** Deletes the file if it exists. */
  public Void clear() {
    synchronized (this) {
      // Context.deleteFile returns false when nothing was deleted; that result is ignored, so
      // clearing a missing file is silent.
      context.deleteFile(fileName);
    }
    return null;
  }

  /**
   * Returns a device-local storage client, used to {@link #read} and {@link #write} {@link
   * ConfigContainer}s to files. If you supply different filenames, different storage clients will
   * be returned.
   *
   * @param context     {@link Context} used to read the files.
   * @param namespace   namespace used to define the filename
   * @return            a {@link ConfigStorageClient} that can be used to read and write data
   */
  public static ConfigStorageClient getInstance(Context context, String namespace) {
    // The class-level lock makes check-and-insert atomic, so concurrent callers with one namespace
    // receive the same instance.
    synchronized (ConfigStorageClient.class) {
      // Only the first call for a namespace stores its context; later calls with a different
      // context get the client that holds the first one.
      if (!clientInstances.containsKey(namespace)) {
        clientInstances.put(namespace, new ConfigStorageClient(context, namespace));
      }
      return clientInstances.get(namespace);
    }
  }

  /**
   * Reads the namespace fixed at construction, rewriting accessStep from accessCounter on the way.
   */
  String getFileName() {
    int remainder = 2 % 2;
    int counter = accessCounter;
    int step = counter + 47;
    accessStep = step % 128;
    int parity = step % 2;
    String fileName = this.fileName;
    int nextStep = counter + 89;
    accessStep = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return fileName;
  }

  /** Decodes an obfuscated string into {@code out[0]}. */
  private static void decodeString(byte mask, int start, short shift, int encodedLength, int seed, Object[] out) {
    // Output goes to out[0]; a computed length of zero or less leaves the builder empty, so out[0]
    // becomes an empty string.
    try {
      StringDecodeState state = new StringDecodeState();
      StringBuilder builder = new StringBuilder();
      // The reflective call below maps encodedLength and keyOffset to a length; a result of -1
      // means the length must be read from the key tables instead.
      int currentKeyOffset = ConfigStorageClient.keyOffset;
      int length;
      try {
        Object[] args = new Object[2];
        args[1] = currentKeyOffset;
        args[0] = encodedLength;
        Object method = ReflectionCache.methods.get(-1932739849);
        if (method == null) {
          Class cls = (Class) ReflectionCache.loadClass(4 - View.resolveSize(0, 0),
              TextUtils.getTrimmedLength("") + 1636,
              (char) (30707 - TextUtils.getOffsetBefore("", 0)));
          byte nameBase = (byte) (nameSeed & 0x1f);
          byte nameOffset = (byte) 0;
          Object[] name = new Object[1];
          decodeName(nameBase, nameOffset, (byte) nameOffset, name);
          method = cls.getMethod((String) name[0], int.class, int.class);
          ReflectionCache.methods.put(-1932739849, method);
        }
        length = (Integer) ((Method) method).invoke(null, args);
      } catch (Throwable e) {
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      int fromKeyBytes;
      // fromKeyBytes records that the length came from the tables and later adds 1 to the starting
      // table index.
      if (length == -1) {
        fromKeyBytes = 1;
      } else {
        fromKeyBytes = 0;
      }
      if (fromKeyBytes != 0) {
        // This first pass converts every keyBytes entry through a reflective single-int method;
        // the converted array only decides the branch below, while the length itself is read from
        // the raw table.
        byte[] key = keyBytes;
        if (key != null) {
          int keyLength = key.length;
          byte[] decodedKey = new byte[keyLength];
          for (int k = 0; k < keyLength; k++) {
            byte keyByte = key[k];
            byte decodedByte;
            try {
              Object[] args = {(int) keyByte};
              Object method = ReflectionCache.methods.get(-553899606);
              if (method == null) {
                int classId = 20 - (android.os.Process.myPid() >> 22);
                int classOffset = 1302 - TextUtils.indexOf("", '0', 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Class cls = (Class) ReflectionCache.loadClass(classId, classOffset,
                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                    + 50760));
                byte nameBase = (byte) (nameSeed & 0x1c);
                byte nameOffset = (byte) 0;
                Object[] name = new Object[1];
                decodeName(nameBase, nameOffset, (byte) nameOffset, name);
                method = cls.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-553899606, method);
              }
              decodedByte = (Byte) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            decodedKey[k] = decodedByte;
          }
          key = decodedKey;
        }
        // With keyBytes set, the length comes from one byte entry; otherwise it comes from
        // keyShorts indexed by start plus the unmasked indexOffset.
        if (key != null) {
          byte[] rawKey = keyBytes;
          int currentIndexOffset = ConfigStorageClient.indexOffset;
          int keyIndex;
          try {
            Object[] args = new Object[2];
            args[1] = currentIndexOffset;
            args[0] = start;
            Object method = ReflectionCache.methods.get(-1932739849);
            if (method == null) {
              Class cls = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                  + 5, 1636 - (KeyEvent.getMaxKeyCode() >> 16),
                  (char) (30707 - TextUtils.indexOf("", "", 0, 0)));
              byte nameBase = (byte) (nameSeed & 0x1f);
              byte nameOffset = (byte) 0;
              Object[] name = new Object[1];
              decodeName(nameBase, nameOffset, (byte) nameOffset, name);
              method = cls.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(-1932739849, method);
            }
            keyIndex = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Both operands are XORed with the same long constant and narrowed, so only the low bits
          // of each XOR survive; the sum is cast to byte, capping this length at 127.
          length = (byte) ((byte) (int) (rawKey[keyIndex] ^ 0x38ded71b10092fc0L)
              + (int) (ConfigStorageClient.keyOffset ^ 0x38ded71b10092fc0L));
        } else {
          length = (short) ((short) (int) (keyShorts[start
              + (int) (ConfigStorageClient.indexOffset ^ 0x38ded71b10092fc0L)]
              ^ 0x38ded71b10092fc0L)
              + (int) (ConfigStorageClient.keyOffset ^ 0x38ded71b10092fc0L));
        }
      }
      if (length > 0) {
        // Characters are taken from the table walking backwards, so the start index points at the
        // last entry of this string's span.
        state.index = start + length - 2
            + (int) (ConfigStorageClient.indexOffset ^ 0x38ded71b10092fc0L) + fromKeyBytes;
        int currentDecodeKey = decodeKey;
        Object result;
        try {
          Object[] args = new Object[4];
          args[3] = builder;
          args[2] = currentDecodeKey;
          args[1] = seed;
          args[0] = state;
          // This reflective call receives state, seed, decodeKey and builder, and the first
          // character is read from state.current once it returns.
          Object method = ReflectionCache.methods.get(1461278001);
          if (method == null) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class cls = (Class) ReflectionCache.loadClass(4
                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                989 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (char) Color.blue(0));
            byte nameOffset = (byte) 0;
            Object[] name = new Object[1];
            decodeName((byte) 17, nameOffset, (byte) nameOffset, name);
            method = cls.getMethod((String) name[0], Object.class, int.class, int.class,
                Object.class);
            ReflectionCache.methods.put(1461278001, method);
          }
          result = ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        ((StringBuilder) result).append(state.current);
        // Each later character is stored as a difference from the one before, so previous must
        // hold the last emitted character.
        state.previous = state.current;
        byte[] key = keyBytes;
        if (key != null) {
          int keyLength = key.length;
          byte[] decodedKey = new byte[keyLength];
          for (int k = 0; k < keyLength; k++) {
            decodedKey[k] = (byte) (int) (key[k] ^ 0x38ded71b10092fc0L);
          }
          key = decodedKey;
        }
        // The keyBytes path is used whenever keyBytes is non-null, even if the byte table is
        // empty; keyShorts is read only when keyBytes is null.
        int useKeyBytes = key != null ? 1 : 0;
        state.count = 1;
        // count starts at 1 because the first character was already appended, so the loop adds
        // length minus one more.
        while (state.count < length) {
          if (useKeyBytes != 0) {
            byte keyByte = (byte) (int) (keyBytes[state.index--] ^ 0x38ded71b10092fc0L);
            // Each entry plus shift, narrowed to byte and XORed with mask, is added to the
            // previous char; for example previous 100, entry 5, shift 2 and mask 0 give 100 + 7 =
            // 107.
            state.current = (char) (state.previous + ((byte) (keyByte + shift) ^ mask));
          } else {
            short keyShort = (short) (int) (keyShorts[state.index--]
                ^ 0x38ded71b10092fc0L);
            state.current = (char) (state.previous + ((short) (keyShort + shift) ^ mask));
          }
          builder.append(state.current);
          state.previous = state.current;
          state.count++;
        }
      }
      // The builder holds the characters appended in the loop; the first character went to the
      // builder returned by the reflective call.
      out[0] = builder.toString();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Called from the static initializer before any decode; the offsets here are XORed with a long
   * constant wherever decodeString uses them.
   */
  static void initKeys() {
    indexOffset = 122929867;
    keyOffset = 269037453;
    keyBytes = new byte[]{};
    decodeKey = -1148673789;
  }

  /**
   * Kept separate from initKeys and also run from the static initializer; decodeChars reads it on
   * each call.
   */
  static void initCharKey() {
    charKey = 1887296426256476253L;
  }

  /** Decodes a reflectively looked-up name into {@code out[0]}. */
  private static void decodeName(byte base, short lengthSeed, byte offsetSeed, Object[] out) {
    // Output length is 1 - 2 * lengthSeed and reading starts at index 4 - 3 * offsetSeed; with
    // lengthSeed 0 only the first byte is produced and source is never indexed.
    byte[] source = nameBytes;
    int index = 4 - offsetSeed * 3;
    int length = 1 - lengthSeed * 2;
    // The first output byte is 122 - base; each later byte is the running sum of the previous
    // value and the next source byte.
    int value = 122 - base;
    byte[] result = new byte[length];
    int count;
    // A null source would add the starting index to the first value, but the loop would then fail
    // on a later index, so only a one-byte result works with null.
    if (source == null) {
      int previous = index;
      index++;
      value += previous;
      count = 0;
    } else {
      count = 0;
    }
    while (true) {
      result[count] = (byte) value;
      if (++count == length) {
        // This String constructor uses the given value as the high byte of each char, so with 0
        // every char equals its byte value taken as unsigned.
        out[0] = new String(result, 0);
        return;
      }
      byte next = source[index];
      index++;
      value = next + value;
    }
  }

  /**
   * Java erases the type parameter, so this throws any Throwable without a checked-exception
   * declaration; the RuntimeException return type lets callers write throw rethrow(e) and the
   * compiler treats that path as ending there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
