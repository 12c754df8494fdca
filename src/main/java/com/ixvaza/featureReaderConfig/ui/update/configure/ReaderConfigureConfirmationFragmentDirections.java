/*
 * Builds the navigation action that opens the reader update screen, plus a lookup action taken
 * from SelectReaderNavigationDirections. The nested ToReaderUpdate keeps its three arguments in a
 * HashMap, and its constructor, setters and getters all read and write that map under interned
 * keys made by decodeString. getArguments copies the map into a Bundle, choosing putParcelable or
 * putSerializable from each argument's class. The string and name decoders call helpers resolved
 * by reflection and cache them in MethodResolver.methodCache. Static counters, shared by every
 * instance, are advanced by almost every method, and their parity picks between paired branches.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.SelectReaderNavigationDirections;
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import o.StringDecodeState;
import support.CharCursor;
import androidx.navigation.NavDirections;
import o.MethodResolver;

/**
 * Holds only static factory methods, and the private constructor below keeps the class from being
 * instantiated.
 */
public class ReaderConfigureConfirmationFragmentDirections {
  private ReaderConfigureConfirmationFragmentDirections() {
  }

  /**
   * Passes all three values straight to the ToReaderUpdate constructor, which throws
   * IllegalArgumentException if any of them is null.
   */
  public static ToReaderUpdate toReaderUpdate(ReaderUpdateVersions latestVersion,
      ReaderConfigurationUpdate currentReaderData,
      ReaderModel readerType) {
    return new ToReaderUpdate(latestVersion, currentReaderData, readerType);
  }

  /**
   * Forwards to the shared navigation directions, so this screen and any other caller of
   * SelectReaderNavigationDirections.toLookUp get the same action object type.
   */
  public static SelectReaderNavigationDirections.ToLookUp toLookUp(ReaderModel readerType) {
    return SelectReaderNavigationDirections.toLookUp(readerType);
  }

  /**
   * A NavDirections whose action id is R.id.toReaderUpdate and whose arguments hold the latest
   * version, the current reader data and the reader type, each stored in the map under its own
   * decoded key.
   */
  public static class ToReaderUpdate implements NavDirections {
    // Bytes from which reflective method names are built.
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Branch counters updated by the string decoders.
    private static int decodeCounter;
    private static int decodeParity;
    // Branch counters updated by the instance methods.
    private static int flowCounter;
    private static int flowParity;
    /**
     * Source characters for decodeString; when it is null, the per-character unmasking pass is
     * skipped and the raw table is sliced instead.
     */
    private static char[] stringTable;
    /**
     * The four char keys below feed decipherString: each shift key is XORed with a long constant
     * and cut to its low 16 bits, and each mix key goes directly to a reflective helper.
     */
    private static char secondMixKey;
    private static char firstShiftKey;
    private static char firstMixKey;
    private static char secondShiftKey;
    /**
     * Raw HashMap from interned String keys to argument values, so callers must cast what get
     * returns; every setter and getter goes through it.
     */
    private final HashMap arguments = new HashMap();

    static {
      NAME_SEED = 110;
      decodeCounter = 0;
      decodeParity = 1;
      flowCounter = 0;
      flowParity = 1;
      stringTable = new char[]{};
      secondMixKey = '\u9a53';
      firstShiftKey = '\u03c9';
      firstMixKey = '\u6944';
      secondShiftKey = '\ued54';
    }

    /**
     * Checks and stores the arguments in order: latestVersion, then currentReaderData, then
     * readerType; a null value stops construction with IllegalArgumentException after the earlier
     * entries have been put.
     */
    private ToReaderUpdate(ReaderUpdateVersions latestVersion,
        ReaderConfigurationUpdate currentReaderData,
        ReaderModel readerType) {
      if (latestVersion != null) {
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] decoded = new Object[1];
        decodeString(keyParams, true, keyMask, decoded);
        // intern() makes every key decoded at a different call site the same String instance,
        // though HashMap lookups would also match by equals.
        arguments.put(((String) decoded[0]).intern(), latestVersion);
        if (currentReaderData != null) {
          // The counter advances by 27 modulo 128, and the parity of the step only selects which
          // decodeString flag builds the data key; both branches then test readerType for null.
          int step = flowCounter + 27;
          flowParity = step % 128;
          readerTypeCheck: {
            if (step % 2 == 0) {
              int[] dataKeyParams = {};
              byte[] dataKeyMask = {};
              Object[] dataKey = new Object[1];
              decodeString(dataKeyParams, true, dataKeyMask, dataKey);
              arguments.put(((String) dataKey[0]).intern(), currentReaderData);
              if (readerType == null) {
                break readerTypeCheck;
              }
            } else {
              int[] dataKeyParams = {};
              byte[] dataKeyMask = {};
              Object[] dataKey = new Object[1];
              decodeString(dataKeyParams, false, dataKeyMask, dataKey);
              arguments.put(((String) dataKey[0]).intern(), currentReaderData);
              if (readerType == null) {
                break readerTypeCheck;
              }
            }
            // Reached only when readerType is non-null; it is stored under the third decoded key,
            // the one getReaderType and getArguments look up.
            int[] typeKeyParams = {};
            byte[] typeKeyMask = {};
            Object[] typeKey = new Object[1];
            decodeString(typeKeyParams, true, typeKeyMask, typeKey);
            arguments.put(((String) typeKey[0]).intern(), readerType);
            int nextStep = flowParity + 17;
            flowCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
              throw null;
            }
            return;
          }
          // Reached when readerType is null, so the data entry has already been put before the
          // exception ends construction.
          int[] messageParams = {};
          byte[] messageMask = {};
          Object[] message = new Object[1];
          decodeString(messageParams, false, messageMask, message);
          String text = ((String) message[0]).intern();
          throw new IllegalArgumentException(text);
        }
        // Reached when currentReaderData is null, after latestVersion has already been stored.
        int[] messageParams = {};
        byte[] messageMask = {};
        Object[] message = new Object[1];
        decodeString(messageParams, true, messageMask, message);
        String text = ((String) message[0]).intern();
        throw new IllegalArgumentException(text);
      }
      // The length is derived from a platform call on empty or constant input, so it is fixed at
      // run time; decipherString uses it to cut the decoded message.
      int length = 74 - TextUtils.indexOf("", '0', 0, 0);
      char[] encrypted = {};
      Object[] message = new Object[1];
      decipherString(length, encrypted, message);
      String text = ((String) message[0]).intern();
      throw new IllegalArgumentException(text);
    }

    /**
     * Replaces the stored latest version and returns this so calls can be chained; a null argument
     * throws IllegalArgumentException and leaves the map unchanged.
     */
    public ToReaderUpdate setLatestVersion(ReaderUpdateVersions latestVersion) {
      int ignored = 2 % 2;
      int step = flowCounter + 63;
      int nextState = step % 128;
      flowParity = nextState;
      if (step % 2 == 0) {
        throw null;
      }
      // nextState already holds the previous step modulo 128, so adding 117 and reducing modulo
      // 128 again keeps flowCounter in 0..127.
      if (latestVersion != null) {
        nextState += 117;
        flowCounter = nextState % 128;
        AbstractMap arguments;
        Object key;
        if (nextState % 2 != 0) {
          arguments = this.arguments;
          int[] keyParams = {};
          byte[] keyMask = {};
          Object[] decoded = new Object[1];
          decodeString(keyParams, false, keyMask, decoded);
          key = decoded[0];
        } else {
          arguments = this.arguments;
          int[] keyParams = {};
          byte[] keyMask = {};
          Object[] decoded = new Object[1];
          decodeString(keyParams, true, keyMask, decoded);
          key = decoded[0];
        }
        // put overwrites any value the constructor stored under the same key, so the map never
        // holds two entries for one argument.
        arguments.put(((String) key).intern(), latestVersion);
        return this;
      }
      // Message length comes from a MeasureSpec built from zeros, a constant value, and is handed
      // to decipherString for the null-argument error.
      int length = 75 - View.MeasureSpec.makeMeasureSpec(0, 0);
      char[] encrypted = {};
      Object[] message = new Object[1];
      decipherString(length, encrypted, message);
      String text = ((String) message[0]).intern();
      throw new IllegalArgumentException(text);
    }

    /**
     * Same contract as setLatestVersion: non-null values replace the data entry and return this,
     * null throws IllegalArgumentException.
     */
    public ToReaderUpdate setCurrentReaderData(ReaderConfigurationUpdate currentReaderData) {
      int ignored = 2 % 2;
      if (currentReaderData != null) {
        int step = flowParity + 111;
        flowCounter = step % 128;
        int stepParity = step % 2;
        AbstractMap arguments = this.arguments;
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] decoded = new Object[1];
        decodeString(keyParams, false, keyMask, decoded);
        // The parity values computed around this put are never read; only the updated counters
        // persist in the static fields.
        arguments.put(((String) decoded[0]).intern(), currentReaderData);
        int nextStep = flowCounter + 57;
        flowParity = nextStep % 128;
        int nextStepParity = nextStep % 2;
        return this;
      }
      int[] messageParams = {};
      byte[] messageMask = {};
      Object[] message = new Object[1];
      decodeString(messageParams, true, messageMask, message);
      String text = ((String) message[0]).intern();
      throw new IllegalArgumentException(text);
    }

    /**
     * Stores a non-null reader type and returns this; a null argument skips the store block and
     * ends in IllegalArgumentException.
     */
    public ToReaderUpdate setReaderType(ReaderModel readerType) {
      int ignored = 2 % 2;
      int step = flowParity + 5;
      flowCounter = step % 128;
      store: {
        if (step % 2 != 0) {
          int trap = 14 / 0;
          if (readerType == null) {
            break store;
          }
        } else if (readerType == null) {
          break store;
        }
        // Both routes into the store block have already ruled out a null readerType.
        AbstractMap arguments = this.arguments;
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] decoded = new Object[1];
        decodeString(keyParams, true, keyMask, decoded);
        arguments.put(((String) decoded[0]).intern(), readerType);
        int nextStep = flowParity + 47;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
          int trap = 61 / 0;
        }
        return this;
      }
      int[] messageParams = {};
      byte[] messageMask = {};
      Object[] message = new Object[1];
      decodeString(messageParams, false, messageMask, message);
      String text = ((String) message[0]).intern();
      throw new IllegalArgumentException(text);
    }

    // Deciphers pairs of characters in 16 rounds through reflectively resolved helpers.
    private static void decipherString(int length, char[] encrypted, Object[] result) {
      // Every failure, checked or not, is caught at the end and rethrown unchanged through
      // sneakyThrow, so the method declares no exceptions.
      try {
        int ignored = 2 % 2;
        CharCursor cursor = new CharCursor();
        // Output buffer matching the input length; the final string may use fewer characters than
        // this, as set by length.
        char[] plain = new char[encrypted.length];
        cursor.index = 0;
        char[] pair = new char[2];
        int step = decodeCounter + 105;
        decodeParity = step % 128;
        int stepParity = step % 2;
        // Works on two chars at a time and reads index and index + 1, so an odd-length input would
        // read past the end of the array.
        while (cursor.index < encrypted.length) {
          int pairStep = decodeCounter + 9;
          decodeParity = pairStep % 128;
          int pairStepParity = pairStep % 2;
          // cursor.index is advanced only by the reflective call taking (cursor, cursor) after
          // each pair, since nothing else in the loop changes it, so the loop ends only if that
          // call moves the index forward.
          pair[0] = encrypted[cursor.index];
          pair[1] = encrypted[cursor.index + 1];
          // Each pair runs 16 rounds, and the running sum drops by 40503 per round, from 58224 to
          // 58224 - 16 × 40503 = -589824 after the last round, so it goes negative while still
          // being added to the chars as an int.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            decode: {
              if (round < 16) {
                int roundStep = decodeCounter + 49;
                decodeParity = roundStep % 128;
                int roundStepParity = roundStep % 2;
                char high = pair[1];
                char low = pair[0];
                // Java evaluates + before ^, so this is (low + sum) XOR ((low << 4) + key), where
                // the key is the low 16 bits of firstShiftKey XORed with the long constant.
                int mixed = low + sum ^ (low << 4) + (char) (int) (firstShiftKey ^ 0x82521d3608fd4743L);
                int shifted = low >>> 5;
                char mixKey = firstMixKey;
                char highValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) mixKey;
                  args[2] = shifted;
                  args[1] = mixed;
                  args[0] = (int) high;
                  // The helper Method is looked up once under an int key and cached in
                  // MethodResolver.methodCache; later rounds and later calls reuse it without
                  // reflection lookups.
                  Object method = MethodResolver.methodCache.get(-1727891620);
                  if (method == null) {
                    // The class is found by MethodResolver.resolveClass from three values built
                    // from platform calls on constant input, and the method name comes from
                    // decodeName.
                    Class resolved = (Class) MethodResolver.resolveClass(View.MeasureSpec.makeMeasureSpec(0,
                        0) + 13, 1500 - MotionEvent.axisFromString(""),
                        (char) TextUtils.indexOf("", "", 0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 0xa), (byte) -1, name);
                    method = resolved.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    MethodResolver.methodCache.put(-1727891620, method);
                  }
                  // invoke with a null target calls a static method; its boxed Character result is
                  // unboxed into the new high char.
                  highValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                // The high char is replaced before the low half is computed, so the second half of
                // the round uses the updated high value, as in a Feistel round.
                pair[1] = highValue;
                char lowValue = pair[0];
                int mixedHigh = highValue + sum ^ (highValue << 4)
                    + (char) (int) (secondShiftKey ^ 0x82521d3608fd4743L);
                int shiftedHigh = highValue >>> 5;
                char secondKey = secondMixKey;
                char lowResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) secondKey;
                  args[2] = shiftedHigh;
                  args[1] = mixedHigh;
                  args[0] = (int) lowValue;
                  Object method = MethodResolver.methodCache.get(-1727891620);
                  if (method == null) {
                    Class resolved = (Class) MethodResolver.resolveClass(KeyEvent.normalizeMetaState(0)
                        + 13, Color.green(0) + 1501, (char) Color.red(0));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 0xa), (byte) -1, name);
                    method = resolved.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    MethodResolver.methodCache.put(-1727891620, method);
                  }
                  lowResult = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                pair[0] = lowResult;
                // The sum changes only after both halves of a round are done, so both halves of
                // one round use the same sum.
                sum -= 40503;
                round++;
                continue;
              }
              // The pair is written back at the same positions it was read from, so plain keeps
              // the order of the input.
              plain[cursor.index] = pair[0];
              plain[cursor.index + 1] = pair[1];
              try {
                // Passes the cursor twice to a cached static helper; see the note at the loop head
                // about how the index advances.
                Object[] args = {cursor, cursor};
                Object method = MethodResolver.methodCache.get(632818852);
                if (method == null) {
                  int classIndex = 57 - TextUtils.getOffsetBefore("", 0);
                  int classOffset = 1543 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  Class resolved = (Class) MethodResolver.resolveClass(classIndex, classOffset,
                      (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                  byte zero = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(zero, (byte) (zero | 0xe), (byte) -1, name);
                  method = resolved.getMethod((String) name[0], Object.class, Object.class);
                  MethodResolver.methodCache.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              int doneStep = decodeParity + 29;
              decodeCounter = doneStep % 128;
              int doneStepParity = doneStep % 2;
              break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // new String(plain, 0, length) throws StringIndexOutOfBoundsException if length is larger
        // than the deciphered array.
        result[0] = new String(plain, 0, length);
      } catch (Throwable thrown) {
        // sneakyThrow returns nothing in practice; the throw keyword only satisfies the compiler's
        // flow analysis.
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public Bundle getArguments() {
      int ignored = 2 % 2;
      // Builds a fresh Bundle on each call, so callers can change it without touching the stored
      // map.
      Bundle bundle = new Bundle();
      AbstractMap versionArgs = this.arguments;
      int[] versionKeyParams = {};
      byte[] versionKeyMask = {};
      Object[] versionKey = new Object[1];
      decodeString(versionKeyParams, true, versionKeyMask, versionKey);
      putLatestVersion: {
        // A missing key puts nothing in the Bundle; the constructor stores all three keys, so this
        // test fails only if an entry was removed by other code.
        if (versionArgs.containsKey(((String) versionKey[0]).intern())) {
          int step = flowCounter + 23;
          flowParity = step % 128;
          ReaderUpdateVersions latestVersion;
          parcelableCase: {
            if (step % 2 == 0) {
              AbstractMap values = this.arguments;
              int[] lookupParams = {};
              byte[] lookupMask = {};
              Object[] lookupKey = new Object[1];
              decodeString(lookupParams, false, lookupMask, lookupKey);
              latestVersion = (ReaderUpdateVersions) values.get(((String) lookupKey[0]).intern());
              // A Parcelable class goes straight to putParcelable at the end of the block, even
              // for a null value, since Class.cast passes null through.
              if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                break parcelableCase;
              }
            } else {
              AbstractMap values = this.arguments;
              int[] lookupParams = {};
              byte[] lookupMask = {};
              Object[] lookupKey = new Object[1];
              decodeString(lookupParams, true, lookupMask, lookupKey);
              latestVersion = (ReaderUpdateVersions) values.get(((String) lookupKey[0]).intern());
              if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                break parcelableCase;
              }
            }
            int nextStep = flowParity + 57;
            flowCounter = nextStep % 128;
            int nextStepParity = nextStep % 2;
            // For a non-Parcelable class, a null value skips both branches and also falls through
            // to putParcelable with null.
            if (latestVersion != null) {
              if (Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                int[] keyParams = {};
                byte[] keyMask = {};
                Object[] key = new Object[1];
                decodeString(keyParams, true, keyMask, key);
                bundle.putSerializable(((String) key[0]).intern(),
                    Serializable.class.cast(latestVersion));
                break putLatestVersion;
              }
              // Neither Parcelable nor Serializable: the message is the class name followed by a
              // decoded suffix, and the exception ends bundle building with the later arguments
              // not yet added.
              StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
              int[] suffixParams = {};
              byte[] suffixMask = {};
              Object[] suffix = new Object[1];
              decodeString(suffixParams, true, suffixMask, suffix);
              StringBuilder message = builder.append(((String) suffix[0]).intern());
              throw new UnsupportedOperationException(message.toString());
            }
          }
          int[] keyParams = {};
          byte[] keyMask = {};
          Object[] key = new Object[1];
          decodeString(keyParams, true, keyMask, key);
          // Also reached for a null value of a non-Parcelable class, where the cast yields null
          // and the bundle stores a null entry.
          bundle.putParcelable(((String) key[0]).intern(), Parcelable.class.cast(latestVersion));
        }
      }
      AbstractMap dataArgs = this.arguments;
      int[] dataKeyParams = {};
      byte[] dataKeyMask = {};
      Object[] dataKey = new Object[1];
      decodeString(dataKeyParams, false, dataKeyMask, dataKey);
      putCurrentReaderData: {
        // Same three-way choice as for the latest version, written with the Parcelable test
        // inverted: Parcelable values skip to putParcelable at the end of this block.
        if (dataArgs.containsKey(((String) dataKey[0]).intern())) {
          AbstractMap values = this.arguments;
          int[] lookupParams = {};
          byte[] lookupMask = {};
          Object[] lookupKey = new Object[1];
          decodeString(lookupParams, false, lookupMask, lookupKey);
          ReaderConfigurationUpdate currentReaderData = (ReaderConfigurationUpdate) values.get(((String) lookupKey[0])
              .intern());
          // Only a non-Parcelable class enters this block; a null value inside it skips the
          // Serializable test and falls through to putParcelable.
          if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
            int step = flowParity + 95;
            flowCounter = step % 128;
            if (step % 2 != 0) {
              ((Object) null).hashCode();
              throw null;
            }
            if (currentReaderData != null) {
              if (Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                int serialStep = flowCounter + 85;
                flowParity = serialStep % 128;
                int serialStepParity = serialStep % 2;
                int[] keyParams = {};
                byte[] keyMask = {};
                Object[] key = new Object[1];
                decodeString(keyParams, false, keyMask, key);
                bundle.putSerializable(((String) key[0]).intern(),
                    Serializable.class.cast(currentReaderData));
                break putCurrentReaderData;
              }
              StringBuilder builder = new StringBuilder()
                  .append(ReaderConfigurationUpdate.class.getName());
              int[] suffixParams = {};
              byte[] suffixMask = {};
              Object[] suffix = new Object[1];
              decodeString(suffixParams, true, suffixMask, suffix);
              StringBuilder message = builder.append(((String) suffix[0]).intern());
              throw new UnsupportedOperationException(message.toString());
            }
          }
          int[] keyParams = {};
          byte[] keyMask = {};
          Object[] key = new Object[1];
          decodeString(keyParams, false, keyMask, key);
          // Shared exit for Parcelable values and for null values of other classes.
          bundle.putParcelable(((String) key[0]).intern(), Parcelable.class.cast(currentReaderData));
        }
      }
      AbstractMap typeArgs = this.arguments;
      int[] typeKeyParams = {};
      byte[] typeKeyMask = {};
      Object[] typeKey = new Object[1];
      decodeString(typeKeyParams, true, typeKeyMask, typeKey);
      // The reader type is the last argument, so its Serializable branch returns the Bundle
      // directly instead of breaking out of a block.
      if (typeArgs.containsKey(((String) typeKey[0]).intern())) {
        int step = flowParity + 31;
        flowCounter = step % 128;
        ReaderModel readerType;
        parcelableCase: {
          if (step % 2 != 0) {
            AbstractMap values = this.arguments;
            int[] lookupParams = {};
            byte[] lookupMask = {};
            Object[] lookupKey = new Object[1];
            decodeString(lookupParams, false, lookupMask, lookupKey);
            readerType = (ReaderModel) values.get(((String) lookupKey[0]).intern());
            if (Parcelable.class.isAssignableFrom(ReaderModel.class)) {
              break parcelableCase;
            }
          } else {
            AbstractMap values = this.arguments;
            int[] lookupParams = {};
            byte[] lookupMask = {};
            Object[] lookupKey = new Object[1];
            decodeString(lookupParams, true, lookupMask, lookupKey);
            readerType = (ReaderModel) values.get(((String) lookupKey[0]).intern());
            if (Parcelable.class.isAssignableFrom(ReaderModel.class)) {
              break parcelableCase;
            }
          }
          // A null reader type of a non-Parcelable class skips to putParcelable with null,
          // matching the other two arguments.
          if (readerType != null) {
            if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
              int[] keyParams = {};
              byte[] keyMask = {};
              Object[] key = new Object[1];
              decodeString(keyParams, true, keyMask, key);
              bundle.putSerializable(((String) key[0]).intern(),
                  Serializable.class.cast(readerType));
              return bundle;
            }
            StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
            int[] suffixParams = {};
            byte[] suffixMask = {};
            Object[] suffix = new Object[1];
            decodeString(suffixParams, true, suffixMask, suffix);
            StringBuilder message = builder.append(((String) suffix[0]).intern());
            throw new UnsupportedOperationException(message.toString());
          }
        }
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] key = new Object[1];
        decodeString(keyParams, true, keyMask, key);
        bundle.putParcelable(((String) key[0]).intern(), Parcelable.class.cast(readerType));
      }
      // Reached when the type key is absent or after putParcelable; in both cases the earlier
      // arguments are already in the bundle.
      return bundle;
    }

    @Override
    public int getActionId() {
      int ignored = 2 % 2;
      int step = flowParity + 59;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        int actionId = R.id.toReaderUpdate;
        ((Object) null).hashCode();
        throw null;
      }
      // The destination action id comes from the generated resource R.id.toReaderUpdate and does
      // not depend on any stored argument.
      int actionId = R.id.toReaderUpdate;
      int nextStep = flowParity + 79;
      flowCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      return actionId;
    }

    /**
     * Returns null if the key is absent or mapped to null; these getters do not tell the two cases
     * apart, which is why equals also compares key presence.
     */
    public ReaderUpdateVersions getLatestVersion() {
      int ignored = 2 % 2;
      int step = flowParity + 65;
      flowCounter = step % 128;
      int stepParity = step % 2;
      AbstractMap arguments = this.arguments;
      int[] keyParams = {};
      byte[] keyMask = {};
      Object[] key = new Object[1];
      decodeString(keyParams, true, keyMask, key);
      ReaderUpdateVersions latestVersion = (ReaderUpdateVersions) arguments.get(((String) key[0]).intern());
      int nextStep = flowCounter + 111;
      flowParity = nextStep % 128;
      int nextStepParity = nextStep % 2;
      return latestVersion;
    }

    /**
     * Same lookup as getLatestVersion under the data key; counter updates around it have no effect
     * on the returned value.
     */
    public ReaderConfigurationUpdate getCurrentReaderData() {
      int ignored = 2 % 2;
      int step = flowParity + 63;
      flowCounter = step % 128;
      int stepParity = step % 2;
      AbstractMap arguments = this.arguments;
      int[] keyParams = {};
      byte[] keyMask = {};
      Object[] key = new Object[1];
      decodeString(keyParams, false, keyMask, key);
      ReaderConfigurationUpdate currentReaderData = (ReaderConfigurationUpdate) arguments.get(((String) key[0]).intern());
      int nextStep = flowParity + 11;
      flowCounter = nextStep % 128;
      int nextStepParity = nextStep % 2;
      return currentReaderData;
    }

    /**
     * The branch picks the decodeString flag for the key, and the chosen key is then used for a
     * plain map lookup.
     */
    public ReaderModel getReaderType() {
      int ignored = 2 % 2;
      int step = flowParity + 95;
      flowCounter = step % 128;
      AbstractMap arguments;
      Object key;
      if (step % 2 != 0) {
        arguments = this.arguments;
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] decoded = new Object[1];
        decodeString(keyParams, false, keyMask, decoded);
        key = decoded[0];
      } else {
        arguments = this.arguments;
        int[] keyParams = {};
        byte[] keyMask = {};
        Object[] decoded = new Object[1];
        decodeString(keyParams, true, keyMask, decoded);
        key = decoded[0];
      }
      return (ReaderModel) arguments.get(((String) key).intern());
    }

    @Override
    public boolean equals(Object object) {
      int ignored = 2 % 2;
      // Identity short-circuits before any key decoding.
      if (this == object) {
        int step = flowCounter + 101;
        flowParity = step % 128;
        int stepParity = step % 2;
        return true;
      }
      // getClass equality rejects subclasses and other NavDirections, so equals stays symmetric.
      if (object != null && getClass() == object.getClass()) {
        int step = flowCounter + 111;
        flowParity = step % 128;
        int stepParity = step % 2;
        ToReaderUpdate that = (ToReaderUpdate) object;
        AbstractMap ownVersionArgs = this.arguments;
        int[] versionKeyParams = {};
        byte[] versionKeyMask = {};
        Object[] versionKey = new Object[1];
        decodeString(versionKeyParams, true, versionKeyMask, versionKey);
        boolean hasLatestVersion = ownVersionArgs.containsKey(((String) versionKey[0]).intern());
        AbstractMap otherVersionArgs = that.arguments;
        int[] otherVersionKeyParams = {};
        byte[] otherVersionKeyMask = {};
        Object[] otherVersionKey = new Object[1];
        decodeString(otherVersionKeyParams, true, otherVersionKeyMask, otherVersionKey);
        // Key presence is compared before values so that an entry mapped to null differs from a
        // missing entry, even though the getters return null for both.
        if (hasLatestVersion != otherVersionArgs.containsKey(((String) otherVersionKey[0]).intern())) {
          return false;
        }
        // Null-safe value comparison: two nulls are equal, and otherwise the argument's own equals
        // decides.
        if (getLatestVersion() != null ? !getLatestVersion().equals(that.getLatestVersion())
            : that.getLatestVersion() != null) {
          return false;
        }
        AbstractMap ownDataArgs = this.arguments;
        int[] dataKeyParams = {};
        byte[] dataKeyMask = {};
        Object[] dataKey = new Object[1];
        decodeString(dataKeyParams, false, dataKeyMask, dataKey);
        boolean hasCurrentReaderData = ownDataArgs.containsKey(((String) dataKey[0]).intern());
        AbstractMap otherDataArgs = that.arguments;
        int[] otherDataKeyParams = {};
        byte[] otherDataKeyMask = {};
        Object[] otherDataKey = new Object[1];
        decodeString(otherDataKeyParams, false, otherDataKeyMask, otherDataKey);
        if (hasCurrentReaderData != otherDataArgs.containsKey(((String) otherDataKey[0]).intern())) {
          int nextStep = flowCounter + 125;
          flowParity = nextStep % 128;
          int nextStepParity = nextStep % 2;
          return false;
        }
        if (getCurrentReaderData() != null) {
          int nextStep = flowParity + 41;
          flowCounter = nextStep % 128;
          if (nextStep % 2 != 0) {
            boolean equal = getCurrentReaderData().equals(that.getCurrentReaderData());
            int trap = 96 / 0;
            if (!equal) {
              return false;
            }
          } else if (!getCurrentReaderData().equals(that.getCurrentReaderData())) {
            return false;
          }
        } else if (that.getCurrentReaderData() != null) {
          return false;
        }
        AbstractMap ownTypeArgs = this.arguments;
        int[] typeKeyParams = {};
        byte[] typeKeyMask = {};
        Object[] typeKey = new Object[1];
        decodeString(typeKeyParams, true, typeKeyMask, typeKey);
        boolean hasReaderType = ownTypeArgs.containsKey(((String) typeKey[0]).intern());
        AbstractMap otherTypeArgs = that.arguments;
        int[] otherTypeKeyParams = {};
        byte[] otherTypeKeyMask = {};
        Object[] otherTypeKey = new Object[1];
        decodeString(otherTypeKeyParams, true, otherTypeKeyMask, otherTypeKey);
        if (hasReaderType != otherTypeArgs.containsKey(((String) otherTypeKey[0]).intern())) {
          return false;
        }
        if (getReaderType() != null ? !getReaderType().equals(that.getReaderType())
            : that.getReaderType() != null) {
          int nextStep = flowParity + 113;
          flowCounter = nextStep % 128;
          int nextStepParity = nextStep % 2;
          return false;
        }
        // Action ids are compared last; for two ToReaderUpdate objects they come from the same
        // resource id.
        if (getActionId() != that.getActionId()) {
          int nextStep = flowParity + 15;
          flowCounter = nextStep % 128;
          int nextStepParity = nextStep % 2;
          return false;
        }
        return true;
      }
      return false;
    }

    // Builds a string from the character table: unmask, rotate, optionally reverse, then shift.
    private static void decodeString(int[] keyParams, boolean reverse, byte[] keyMask, Object[] result) {
      try {
        int ignored = 2 % 2;
        StringDecodeState state = new StringDecodeState();
        // keyParams holds offset, length, shift and rotation in that order, so it needs at least
        // four entries.
        int offset = keyParams[0];
        int length = keyParams[1];
        int shift = keyParams[2];
        int rotation = keyParams[3];
        // The table is read from the static field on each call, so every key and message is sliced
        // from the same shared characters.
        char[] table = stringTable;
        Throwable error;
        decode: {
          // Each table char is first mapped through a cached one-argument static helper, replacing
          // the whole table before slicing.
          if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int position = 0; position < tableLength; position++) {
              int step = decodeParity + 37;
              decodeCounter = step % 128;
              int stepParity = step % 2;
              char encoded = table[position];
              char charValue;
              try {
                Object[] args = {(int) encoded};
                Object method = MethodResolver.methodCache.get(-647888390);
                if (method == null) {
                  Class resolved = (Class) MethodResolver.resolveClass(4
                      - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.alpha(0) + 1435,
                      (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte zero = (byte) 0;
                  byte nameStart = (byte) (zero + 2);
                  Object[] name = new Object[1];
                  decodeName(zero, nameStart, (byte) (nameStart - 3), name);
                  method = resolved.getMethod((String) name[0], int.class);
                  MethodResolver.methodCache.put(-647888390, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              unmasked[position] = charValue;
            }
            table = unmasked;
          }
          char[] chars = new char[length];
          // Copies length chars starting at offset; offset + length must not exceed the table
          // length or arraycopy throws IndexOutOfBoundsException.
          System.arraycopy(table, offset, chars, 0, length);
          // With a mask, each output char depends on the input char and on the previous output
          // char, starting from '\0', so the chars must be processed in order.
          if (keyMask != null) {
            int maskStep = decodeParity + 103;
            decodeCounter = maskStep % 128;
            int maskStepParity = maskStep % 2;
            char[] masked = new char[length];
            state.index = 0;
            char previous = '\0';
            while (state.index < length) {
              // A mask byte of 1 selects one cached two-argument helper, and any other value
              // selects a second one.
              if (keyMask[state.index] == 1) {
                int branchStep = decodeParity + 81;
                decodeCounter = branchStep % 128;
                if (branchStep % 2 != 0) {
                  int index = state.index;
                  char current = chars[state.index];
                  char charValue;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Object method = MethodResolver.methodCache.get(-2099486902);
                    if (method == null) {
                      Class resolved = (Class) MethodResolver.resolveClass(TextUtils.indexOf("",
                          "", 0, 0) + 24,
                          (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1335,
                          (char) TextUtils.indexOf("", ""));
                      byte zero = (byte) 0;
                      byte nameStart = (byte) (zero + 3);
                      Object[] name = new Object[1];
                      decodeName(zero, nameStart, (byte) (nameStart - 4), name);
                      method = resolved.getMethod((String) name[0], int.class, int.class);
                      MethodResolver.methodCache.put(-2099486902, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                  }
                  masked[index] = charValue;
                  ((Object) null).hashCode();
                  throw null;
                }
                int index = state.index;
                char current = chars[state.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodResolver.methodCache.get(-2099486902);
                  if (method == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    Class resolved = (Class) MethodResolver.resolveClass((packedPosition
                        < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24,
                        1335 - (KeyEvent.getMaxKeyCode() >> 16),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte zero = (byte) 0;
                    byte nameStart = (byte) (zero + 3);
                    Object[] name = new Object[1];
                    decodeName(zero, nameStart, (byte) (nameStart - 4), name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    MethodResolver.methodCache.put(-2099486902, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                masked[index] = charValue;
              } else {
                int index = state.index;
                char current = chars[state.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = MethodResolver.methodCache.get(-195520454);
                  if (method == null) {
                    int classIndex = 4 - ExpandableListView.getPackedPositionGroup(0L);
                    int classOffset = Color.rgb(0, 0, 0) + 16778689;
                    float distance = PointF.length(0.0F, 0.0F);
                    Class resolved = (Class) MethodResolver.resolveClass(classIndex, classOffset,
                        (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    byte nameStart = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, nameStart, (byte) (nameStart - 1), name);
                    method = resolved.getMethod((String) name[0], int.class, int.class);
                    MethodResolver.methodCache.put(-195520454, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                masked[index] = charValue;
              }
              // The char just produced becomes the previous value for the next position, chaining
              // each char to the one before it.
              previous = masked[state.index];
              // state.index is not incremented anywhere else in this loop, so the loop ends only
              // when this reflective call advances it.
              try {
                Object[] args = {state, state};
                Object method = MethodResolver.methodCache.get(470937585);
                if (method == null) {
                  Class resolved = (Class) MethodResolver.resolveClass(4
                      - (ViewConfiguration.getTapTimeout() >> 16), Color.green(0) + 1489,
                      (char) (AndroidCharacter.getMirror('0') - 48));
                  byte zero = (byte) 0;
                  byte nameStart = (byte) (zero + 1);
                  Object[] name = new Object[1];
                  decodeName(zero, nameStart, (byte) -nameStart, name);
                  method = resolved.getMethod((String) name[0], Object.class, Object.class);
                  MethodResolver.methodCache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            }
            chars = masked;
          }
          // Left rotation by rotation places: for length 5 and rotation 2, "abcde" has "ab" copied
          // to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab". Rotation must not
          // exceed length.
          if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          }
          // Both branches build the same empty array and start index; the reversal writes
          // reversed[i] = chars[length - 1 - i], so "cdeab" becomes "baedc".
          if (reverse) {
            int reverseStep = decodeParity + 43;
            decodeCounter = reverseStep % 128;
            char[] reversed;
            int next;
            if (reverseStep % 2 != 0) {
              reversed = new char[length];
              next = 0;
            } else {
              next = 0;
              reversed = new char[length];
            }
            while (true) {
              state.index = next;
              if (state.index >= length) {
                break;
              }
              reversed[state.index] = chars[length - state.index - 1];
              next = state.index + 1;
            }
            chars = reversed;
          }
          // Only a positive shift is applied; zero or negative values leave the chars unchanged.
          if (shift > 0) {
            state.index = 0;
            while (state.index < length) {
              chars[state.index] = (char) (chars[state.index] - keyParams[2]);
              state.index++;
              int shiftStep = decodeParity + 77;
              decodeCounter = shiftStep % 128;
              int shiftStepParity = shiftStep % 2;
            }
          }
          result[0] = new String(chars);
          return;
        }
        // Reached only by a break out of the decode block after a reflective failure, with error
        // set; a null table never breaks out.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public int hashCode() {
      int ignored = 2 % 2;
      int step = flowParity + 47;
      flowCounter = step % 128;
      int stepParity = step % 2;
      // Uses the same three getters as equals, so equal objects give equal hashes.
      ReaderUpdateVersions latestVersion = getLatestVersion();
      int readerTypeHash = 0;
      int result;
      if (latestVersion != null) {
        result = getLatestVersion().hashCode();
        int nextStep = flowParity + 13;
        flowCounter = nextStep % 128;
        int nextStepParity = nextStep % 2;
      } else {
        result = 0;
      }
      int dataHash = getCurrentReaderData() != null ? getCurrentReaderData().hashCode() : 0;
      if (getReaderType() != null) {
        int typeStep = flowCounter + 109;
        flowParity = typeStep % 128;
        int typeStepParity = typeStep % 2;
        readerTypeHash = getReaderType().hashCode();
        int afterStep = flowParity + 27;
        flowCounter = afterStep % 128;
        int afterStepParity = afterStep % 2;
      }
      // Starting from 1, each step is result * 31 + field hash; with all three arguments null the
      // result is 31 × 31 × 31 × 31 + actionId, that is 923521 + actionId.
      result += 31;
      return ((result * 31 + dataHash) * 31 + readerTypeHash) * 31 + getActionId();
    }

    @Override
    public String toString() {
      int ignored = 2 % 2;
      // The text is built as a decoded prefix, the action id, then a decoded label before each
      // getter's value, and a decoded suffix.
      StringBuilder builder = new StringBuilder();
      int prefixLength = TextUtils.indexOf("", "", 0, 0) + 24;
      char[] prefixChars = {};
      Object[] prefix = new Object[1];
      // Each label's length comes from a platform call on constant input and tells decipherString
      // how many deciphered chars to keep.
      decipherString(prefixLength, prefixChars, prefix);
      StringBuilder withActionId = builder.append(((String) prefix[0]).intern()).append(getActionId());
      int versionLabelLength = 16 - Color.blue(0);
      char[] versionLabelChars = {};
      Object[] versionLabel = new Object[1];
      decipherString(versionLabelLength, versionLabelChars, versionLabel);
      StringBuilder withLatestVersion = withActionId.append(((String) versionLabel[0]).intern()).append(getLatestVersion());
      int dataLabelLength = (ViewConfiguration.getTouchSlop() >> 8) + 20;
      char[] dataLabelChars = {};
      Object[] dataLabel = new Object[1];
      decipherString(dataLabelLength, dataLabelChars, dataLabel);
      StringBuilder withCurrentReaderData = withLatestVersion.append(((String) dataLabel[0]).intern()).append(getCurrentReaderData());
      int[] typeLabelParams = {};
      byte[] typeLabelMask = {};
      Object[] typeLabel = new Object[1];
      decodeString(typeLabelParams, false, typeLabelMask, typeLabel);
      StringBuilder withReaderType = withCurrentReaderData.append(((String) typeLabel[0]).intern()).append(getReaderType());
      int suffixLength = -ExpandableListView.getPackedPositionChild(0L);
      // Two chars make one deciphered pair, the smallest input decipherString accepts.
      char[] suffixChars = {'\u73cb', '\ubdd7'};
      Object[] suffix = new Object[1];
      decipherString(suffixLength, suffixChars, suffix);
      String result = withReaderType.append(((String) suffix[0]).intern()).toString();
      int step = flowParity + 31;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        int trap = 94 / 0;
      }
      return result;
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(byte seed, short start, short index, Object[] result) {
      // With a seed of 0, which every call here passes, the length is 1, so the loop writes only
      // the first byte, 121 - start, and returns before reading NAME_BYTES.
      int length = 1 - seed * 2;
      int value = 121 - start;
      int position = index + 4;
      byte[] source = NAME_BYTES;
      byte[] bytes = new byte[length];
      int written;
      // A null source changes the first value to length minus position; otherwise only the write
      // count is reset.
      if (source == null) {
        value = length + -position;
        written = 0;
      } else {
        written = 0;
      }
      while (true) {
        int next = written + 1;
        // Each later byte subtracts the next source byte from the running value, with position
        // starting at index + 4 and moving up by one before each read.
        bytes[written] = (byte) value;
        if (next == length) {
          // The String(byte[], int) constructor with a high byte of 0 turns each byte into the
          // char with the same low eight bits.
          result[0] = new String(bytes, 0);
          return;
        }
        position++;
        value += -source[position];
        written = next;
      }
    }

    /**
     * Generic erasure turns the cast to T into no check at run time, so any Throwable, checked or
     * not, is rethrown without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
