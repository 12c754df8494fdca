/*
 * Supplies the data binding framework with lookups from layout tags to layout ids and from binding
 * resource ids to names, plus the list of mappers it depends on. Layout tags resolve through the
 * LayoutIds map. Names resolve through StringTable, which fills its array once, when that nested
 * class is initialised, by decoding four entries with decryptChars. decryptString and decryptChars
 * turn char arrays into text by calling helper methods that are resolved through ReflectionCache
 * and cached under fixed integer keys. The outer keys must be set by initConstants, and
 * StringTable's key by initKey, before any decoding runs.
 */
package com.ixvaza.payments.termsAndConditionsPublic;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharDecoderState;
import support.ReflectionCache;
import support.StringDecoderState;

/**
 * Extends DataBinderMapper so the framework can query this module's bindings; all state is static
 * and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key parts mixed into every char that decryptString produces; they stay at their default 0
   * until initConstants runs.
   */
  private static int keyInt;

  private static long keyLong;

  private static char keyChar;

    private static final byte[] emptyBytes = {};

  private static final int rotationBits;

  /**
   * Step counters advanced inside decryptString's loop; each write to stateB takes a value modulo
   * 128.
   */
  static int stateA;
  static int stateB;
  /**
   * Shared step counters written by every public method; each write is a small non-negative sum
   * taken modulo 128, so the values stay in 0..127.
   */
  static int counterA;
  static int counterB;
  /**
   * Looked up by both getDataBinder overloads; SparseIntArray.get yields 0 for an id with no
   * entry, and the checks treat anything not above 0 as absent.
   */
  private static final SparseIntArray layoutIds;

  static {
      rotationBits = 6;
      stateA = 0;
      stateB = 1;
      counterA = 0;
      counterB = 1;
      // initConstants must run before any decryptString call, because the key fields default to 0
      // and every decoded char depends on them.
      initConstants();
      layoutIds = new SparseIntArray(0);
      int step = counterB + 27;
      counterA = step % 128;
      int parity = step % 2;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
      int unused = 2 % 2;
      int step = counterA + 115;
      counterB = step % 128;
      int parity = step % 2;
          // Only layout ids that map to a positive value are handled; any other id falls through
          // to return null.
          if (layoutIds.get(layoutId) > 0) {
              int nextStep = counterA + 63;
              counterB = nextStep % 128;
              int nextParity = nextStep % 2;
               // An untagged root view is reported by throwing a RuntimeException whose message
               // decryptString builds; intern returns the canonical copy of that text.
               if (view.getTag() == null)
               {
                   char mask = (char) Drawable.resolveOpacity(0, 0);
                   char[] key1 = {};
                   char[] key2 = {};
                   int offset = ViewConfiguration.getTouchSlop() >> 8;
                   char[] encoded = {};
                   Object[] data = new Object[1];
                   // decryptString writes its result into data[0], which is then cast to String.
                   decryptString(mask, key1, key2, offset, encoded, data);
                   String itemResult = ((String) data[0]).intern();
                   throw new RuntimeException(itemResult);
               }
          }
      return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
      int unused = 2 % 2;
      // A null or empty array returns null before views[0] is read, so that index can't go out of
      // range.
      if (views != null) {
          int step = counterA + 23;
          int stepMod = step % 128;
          counterB = stepMod;
          int parity = step % 2;
          if (views.length != 0) {
              stepMod += 41;
              counterA = stepMod % 128;
              int nextParity = stepMod % 2;
              if (layoutIds.get(layoutId) > 0) {
                  int lastStep = counterA + 13;
                  counterB = lastStep % 128;
                  int lastParity = lastStep % 2;
                  // Only the first view's tag is checked.
                  if (views[0].getTag() == null)
                  {
                      float maxVolume = AudioTrack.getMaxVolume();
                      // The nested conditional is the sign of maxVolume (-1, 0 or 1), so mask is
                      // 2, 1 or 0 when the volume is negative, zero or positive.
                      char mask = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                      char[] key1 = {};
                      char[] key2 = {};
                      int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                      char[] encoded = {};
                      Object[] data = new Object[1];
                      decryptString(mask, key1, key2, offset, encoded, data);
                      String itemResult = ((String) data[0]).intern();
                      throw new RuntimeException(itemResult);
                  }
              }
          }
      }
      return null;
  }


  @Override
  public int getLayoutId(String tag) {
      int unused = 2 % 2;
      int layoutId = 0;
      // A null tag yields 0 without touching the map; a tag absent from LayoutIds also ends as 0,
      // since layoutId keeps its initial value.
      if (tag == null) {
          return 0;
      }
      Integer tmpVal = LayoutIds.ids.get(tag);
      if (tmpVal != null) {
          int step = counterA + 81;
          counterB = step % 128;
          int parity = step % 2;
          // The null check above guards this unboxing against a missing entry.
          layoutId = tmpVal.intValue();
          int nextStep = counterB + 61;
          counterA = nextStep % 128;
          int nextParity = nextStep % 2;
      }
      return layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
      int unused = 2 % 2;
      int step = counterA + 87;
      counterB = step % 128;
      int parity = step % 2;
      // SparseArray.get returns null for an id StringTable has no entry for; entries 0 to 3 are
      // filled when StringTable is first initialised, which this access triggers.
      String itemResult = StringTable.strings.get(localId);
      int nextStep = counterA + 123;
      counterB = nextStep % 128;
      if (nextStep % 2 == 0) {
          int never = 63 / 0;
      }
      return itemResult;
  }

    @Override
  public List<DataBinderMapper> collectDependencies() {
      int unused = 2 % 2;
      // Capacity 2 matches the two mappers added: the data binding library's base-adapters mapper
      // and the utils module's mapper, so the framework also consults their bindings.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.ixvaza.utils.DataBinderMapperImpl());
      int step = counterB + 125;
      counterA = step % 128;
      if (step % 2 != 0) {
          int never = 75 / 0;
      }
      return result;
  }

    // Decodes an obfuscated string into out[0] using methods looked up by reflection.
    private static void decryptString(char mask, char[] key1, char[] key2, int offset, char[] encoded, Object[] out) {
        // The whole body sits in one try, so any failure, including causes unwrapped from
        // reflective calls, leaves through rethrow without a checked-exception declaration.
        try {
            int unused = 2 % 2;
            // state carries the loop position in index and a nextChar value that is copied into
            // work1 later in each pass.
            StringDecoderState state = new StringDecoderState();
            int length = key1.length;
            char[] work1 = new char[length];
            int secondLength = key2.length;
            char[] work2 = new char[secondLength];
            // Working copies leave the caller's key arrays unchanged while both copies are
            // modified in place during decoding.
            System.arraycopy(key1, 0, work1, 0, length);
            System.arraycopy(key2, 0, work2, 0, secondLength);
            // Only the first element of the first copy is XORed with mask, and only the third
            // element of the second copy is shifted by offset, so these arrays need at least one
            // and three elements respectively.
            work1[0] ^= mask;
            work2[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // Each pass decodes the char of encoded at state.index; decoded has the same length,
            // so an empty encoded array yields an empty string.
            while (state.index < encodedLength) {
                int step = stateA + 3;
                stateB = step % 128;
                int parity = step % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // Each helper is resolved once: its Method is cached in
                    // ReflectionCache.methodCache under a fixed key, and later passes reuse it
                    // instead of resolving the class and name again.
                    Object method = ReflectionCache.methodCache.get(1264827685);
                    if (method == null) {
                        // TextUtils.indexOf finds nothing in an empty string and returns -1, so
                        // classSeed is 14.
                        int classSeed = 13 - TextUtils.indexOf("", '0');
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The second argument subtracts the sign of the global action key timeout,
                        // giving 971, 972 or 973; View.resolveSize(0, 0) returns 0 for an
                        // unspecified spec, so the char argument is 0.
                        Class owner = (Class) ReflectionCache.resolveClass(classSeed,
                                972 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) View.resolveSize(0, 0));
                        byte nameSeed = (byte) 0;
                        byte nameBase = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        // decodeBytes builds the method name into nameOut[0]; the three name
                        // lookups in this loop differ only in their value seeds, 0, 1 and 2.
                        decodeBytes(nameSeed, nameBase, (byte) nameBase, nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, method);
                    }
                    // Invoking with a null receiver requires the resolved method to be static; the
                    // Integer it returns becomes an index into work2.
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown when present, which surfaces the helper's own
                    // failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methodCache.get(1116259111);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 38;
                        // TextUtils.lastIndexOf returns -1 on an empty string, so classOffset is
                        // 524.
                        int classOffset = 523 - TextUtils.lastIndexOf("", '0', 0, 0);
                        // The sign expression turns this packed long into -1, 0 or 1 before 1 is
                        // added for the char argument.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1));
                        byte nameSeed = (byte) 0;
                        byte nameBase = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(nameSeed, nameBase, (byte) (nameBase + 1), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // work1 is read cyclically through index % 4, so it must hold at least four
                // elements; the product fits in an int, since 65535 * 32718 is 2144174130.
                int mixed = work1[state.index % 4] * 32718;
                char keyValue = work2[firstIndex];
                try {
                    Object[] args = new Object[3];
                    // Arguments are filled from the last slot down, so the helper receives (state,
                    // mixed, keyValue), matching its Object, int, int parameters.
                    args[2] = (int) keyValue;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-1432081152);
                    if (method == null) {
                        // Thread priorities lie in -20..19, so adding 20 and shifting right by 6
                        // gives 0 and the class seed is 23; indexOf on an empty string gives -1,
                        // making the offset 307.
                        Class owner = (Class) ReflectionCache.resolveClass((android.os.Process.getThreadPriority(0)
                                + 20 >> 6) + 23, TextUtils.indexOf("", '0', 0) + 308,
                                (char) TextUtils.getCapsMode("", 0, 0));
                        byte nameSeed = (byte) 0;
                        byte nameBase = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeBytes(nameSeed, nameBase, (byte) (nameBase + 2), nameOut);
                        method = owner.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The second mix reads work1 at secondIndex rather than at the cyclic slot, while
                // keyValueSecond reads work2 at firstIndex again.
                int mixedSecond = work1[secondIndex] * 32718;
                char keyValueSecond = work2[firstIndex];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) keyValueSecond;
                    args[0] = mixedSecond;
                    Object method = ReflectionCache.methodCache.get(350408302);
                    if (method == null) {
                        int classSeed = ExpandableListView.getPackedPositionGroup(0L) + 33;
                        int classOffset = 131 - View.resolveSize(0, 0);
                        // The sign of uptimeMillis is added to 18514, so the char argument is
                        // 18513, 18514 or 18515.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(classSeed, classOffset,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18514)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, method);
                    }
                    // The helper returns a boxed Character that becomes the new work2 entry at
                    // secondIndex.
                    replacement = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Both working arrays change at secondIndex before the next pass, so later chars
                // depend on earlier ones and the passes must run in order.
                work2[secondIndex] = replacement;
                work1[secondIndex] = (char) state.nextChar;
                int position = state.index;
                char encodedChar = encoded[state.index];
                // The XOR chain runs in long arithmetic because keyLong is long; each key field is
                // XORed with the same constant, the (int) cast on keyInt's term keeps its low 32
                // bits, and the final char cast keeps the low 16 bits of the whole result.
                decoded[position] = (char) (int) (work1[secondIndex] ^ encodedChar ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
                int endStep = stateA + 51;
                stateB = endStep % 128;
                int endParity = endStep % 2;
            }
            // new String(char[]) copies decoded, so the array isn't shared with the caller.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached, but it lets the catch block
            // end abruptly.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the three key parts read by decryptString; the static block calls it before any
     * decoding.
     */
    static void initConstants() {
        keyLong = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = '\u2bc6';
    }

    /**
     * Builds a string of 1 - 2 * lengthSeed bytes. The first byte is valueSeed * 3 + 110, and each
     * later byte subtracts the next table entry, starting one past 3 - 4 * offsetSeed. With
     * lengthSeed 0, as in every call in decryptString, last is 0, so the loop returns after its
     * first store without reading table.
     */
    private static void decodeBytes(short offsetSeed, short lengthSeed, byte valueSeed, Object[] out) {
        byte[] table = emptyBytes;
        int value = valueSeed * 3 + 110;
        int position = 3 - offsetSeed * 4;
        int half = lengthSeed * 2;
        // lengthSeed must be 0 or negative for the size to be at least 1.
        byte[] result = new byte[1 - half];
        int last = 0 - half;
        int index;
        if (table == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            int next = index + 1;
            // The loop stops once the byte at index last is written, so exactly last + 1 bytes are
            // stored.
            if (index == last) {
                // String(byte[], int) uses the second argument as every char's high byte; with 0,
                // each byte maps to a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value = -table[position] + value;
            index = next;
        }
    }

    /**
     * Casting to the inferred type T lets a checked Throwable escape without a throws clause; the
     * cast isn't checked at run time, so the original exception object propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the names returned by convertBrIdToString, decoded once during class initialisation
     * into a four-slot SparseArray.
     */
    static final class StringTable {
        /**
         * Key mixed into each decoded value; it is 0 until initKey runs.
         */
        private static long nkey;
        private static final byte[] emptyBytes = {};
        private static final int rotationBits;
        private static int stateA;

        private static int stateB;

        static int counterA;

        static int counterB;
        static final SparseArray<String> strings;

        static {
            // 181 & 3 is 1, the name seed that the advancing helper lookups use below.
            rotationBits = 181;
            stateA = 0;
            stateB = 1;
            counterA = 0;
            counterB = 1;
            // initKey must run before the decryptChars calls below, since they read nkey.
            initKey();
            strings = new SparseArray<String>(4);
            String itemResult;
            // The priority term is 0 for thread priorities in -20..19, so this seed is 4421.
            int param1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4421;
            char[] param2 = {};
            Object[] data = new Object[1];
            decryptChars(param1, param2, data);
            itemResult = ((String) data[0]).intern();
            strings.put(0, itemResult);
            // For tap timeouts below 65536 ms the shift gives 0, leaving 22669.
            int param3 = 22669 - (ViewConfiguration.getTapTimeout() >> 16);
            char[] param4 = {};
            Object[] data1 = new Object[1];
            decryptChars(param3, param4, data1);
            itemResult = ((String) data1[0]).intern();
            strings.put(1, itemResult);
            int param5 = KeyEvent.keyCodeFromString("") + 2179;
            char[] param6 = {};
            Object[] data2 = new Object[1];
            decryptChars(param5, param6, data2);
            itemResult = ((String) data2[0]).intern();
            strings.put(2, itemResult);
            int param7 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 42649;
            char[] param8 = {};
            Object[] data3 = new Object[1];
            decryptChars(param7, param8, data3);
            itemResult = ((String) data3[0]).intern();
            strings.put(3, itemResult);
            int step = counterB + 97;
            counterA = step % 128;
            int parity = step % 2;
        }

        // Decodes an obfuscated string into out[0] using methods looked up by reflection.
        private static void decryptChars(int seed, char[] encoded, Object[] out) {
            // Decoding runs in two phases: every encoded char is first turned into a long in
            // values, then each long is narrowed to a char; a failure in any helper breaks out to
            // the shared handler at the end.
            try {
                int unused = 2 % 2;
                CharDecoderState state = new CharDecoderState();
                // The seed reaches the helpers inside state, not as a separate argument.
                state.seed = seed;
                int length = encoded.length;
                long[] values = new long[length];
                state.index = 0;
                Throwable failure;
                // This loop has no index increment of its own; it ends only when state.index
                // reaches encoded.length, so progress depends on the helper invoked with (state,
                // state) after each value.
                while (true) {
                    if (state.index >= encoded.length) {
                        char[] decoded = new char[length];
                        state.index = 0;
                        while (true) {
                            if (state.index >= encoded.length) {
                                out[0] = new String(decoded);
                                return;
                            }
                            int step = stateB + 53;
                            stateA = step % 128;
                            int parity = step % 2;
                            // The int and char casts keep the low 16 bits of the stored long.
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.resolveClass(4
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1600,
                                            (char) TextUtils.getTrimmedLength(""));
                                    // rotationBits & 3 is 1, so this class's decodeBytes gets
                                    // value seed 1, length seed 0 and offset seed -1, and builds a
                                    // one-byte name.
                                    byte nameSeed = (byte) (rotationBits & 3);
                                    byte nameBase = (byte) (nameSeed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), nameOut);
                                    method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // Failures leave both loops through failure, so a single handler
                                // unwraps them.
                                failure = error;
                                break;
                            }
                        }
                        break;
                    }
                    int step = stateA + 95;
                    stateB = step % 128;
                    // The parity of stateA + 95 picks a branch; the two branches locate the helper
                    // class with different expressions and mix different keys into the returned
                    // value.
                    if (step % 2 == 0) {
                        int current = state.index;
                        char encodedChar = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) encodedChar;
                            Object method = ReflectionCache.methodCache.get(-524510709);
                            if (method == null) {
                                int classSeed = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.resolveClass(classSeed,
                                        1438 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                byte nameSeed = (byte) 0;
                                byte nameBase = (byte) nameSeed;
                                Object[] nameOut = new Object[1];
                                // The value seed here is 0, against 1 for the advancing helper, so
                                // the two names differ.
                                decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-524510709, method);
                            }
                            // The helper gets (encodedChar, state, state) and returns a boxed
                            // Long.
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // Division binds tighter than XOR, so nkey is divided first; with the
                        // value set by initKey the quotient is 0, and the helper's result is
                        // stored as is.
                        values[current] = longValue ^ nkey / 6424824549583974111L;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.resolveClass((pointLength > 0.0F ? 1
                                        : pointLength == 0.0F ? 0 : -1) + 4,
                                        1600 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte nameSeed = (byte) (rotationBits & 3);
                                byte nameBase = (byte) (nameSeed - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            // On success the loop restarts and re-tests state.index; only a
                            // failure falls through to the break below.
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    } else {
                        int current = state.index;
                        char encodedChar = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) encodedChar;
                            Object method = ReflectionCache.methodCache.get(-524510709);
                            if (method == null) {
                                int classSeed = 4 - Color.alpha(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) ReflectionCache.resolveClass(classSeed,
                                        1439 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (decDegrees > 0.0 ? 1
                                        : decDegrees == 0.0 ? 0 : -1));
                                byte nameSeed = (byte) 0;
                                byte nameBase = (byte) nameSeed;
                                Object[] nameOut = new Object[1];
                                decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-524510709, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // This branch XORs with nkey ^ a constant instead, so the stored value
                        // depends on which branch ran for that index.
                        values[current] = longValue ^ (nkey ^ 0x59298fe33e296edfL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class owner = (Class) ReflectionCache.resolveClass(5
                                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1600,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte nameSeed = (byte) (rotationBits & 3);
                                byte nameBase = (byte) (nameSeed - 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(nameSeed, nameBase, (byte) (nameBase - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    break;
                }
                // Method.invoke wraps target exceptions, so the cause is thrown when present,
                // otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Sets nkey; the static block calls it before any decoding.
         */
        static void initKey() {
            nkey = 6313752260288275847L;
        }

        /**
         * Builds a string of 1 - 3 * lengthSeed bytes: the first is valueSeed * 2 + 100, and each
         * later byte adds the table entry after position, which starts at offsetSeed + 4. With
         * lengthSeed 0, as in every call here, the loop returns after one byte without reading
         * table.
         */
        private static void decodeBytes(int valueSeed, short lengthSeed, int offsetSeed, Object[] out) {
            int size = 1 - lengthSeed * 3;
            int position = offsetSeed + 4;
            byte[] table = emptyBytes;
            int value = valueSeed * 2 + 100;
            byte[] result = new byte[size];
            int index;
            if (table == null) {
                value = position + size;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                result[index] = (byte) value;
                position++;
                // next counts the stored bytes, so the loop stops after exactly size bytes; size
                // must be at least 1, because the first store happens before this test.
                if (next == size) {
                    out[0] = new String(result, 0);
                    return;
                }
                value += table[position];
                index = next;
            }
        }

        /**
         * Same unchecked-cast rethrow as the outer class, private to this nested class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Maps layout tag strings to layout ids for getLayoutId; it starts empty, and the field is
     * package-private, so only code in this package can add entries.
     */
    static final class LayoutIds {

        static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }

}
