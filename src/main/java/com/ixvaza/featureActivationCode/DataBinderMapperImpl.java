/*
 * Supplies the data-binding framework with the binding class for one layout, the activation-code
 * fragment, and with the name tables the framework asks a mapper for. getDataBinder turns a layout
 * resource id into an internal id, checks the root view's tag against a string decoded at run
 * time, and builds FragmentActivationCodeBindingImpl. getLayoutId and convertBrIdToString read
 * maps that the nested LayoutIdLookup and BrIdLookup fill in their static initializers, so the
 * first call to either one runs that decoding. Every decoded string comes from helper routines
 * that index encoded tables and call methods found by reflection and kept in
 * ReflectionCache.methodCache. Small static counters, shared by the methods of each class, are
 * stepped modulo 128 as calls go through.
 */
package com.ixvaza.featureActivationCode;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureActivationCode.databinding.FragmentActivationCodeBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BuildState;
import support.DecodeCursor;
import support.DecodeState;
import support.IndexHolder;
import support.ReflectionCache;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Character table that decodeString indexes; initStaticState sets it, so it must run before any
   * decodeString call, which the static initializer ensures.
   */
  private static char[] encodedChars;
  /**
   * When true, decodeString reads the byteIndices argument; when false, reverseMode chooses
   * between charIndices and intIndices.
   */
  private static boolean plainMode;
  /**
   * Passed through a reflective call in decodeString to produce the key that is applied to each
   * table character.
   */
  private static int maskValue;
  private static boolean reverseMode;
  /**
   * Source of the per-byte deltas that buildMethodName adds after the first byte; it is read only
   * when a caller asks for more than one byte.
   */
  private static final byte[] payloadBytes = {};
  private static final int payloadSeed;
  /**
   * cursorA and cursorB are written only inside decodeString, each as the other plus a constant
   * modulo 128. They start at 0 and 1 and only ever add positive constants, so they stay in 0 to
   * 127 and never overflow.
   */
  private static int cursorA;
  private static int cursorB;
  /**
   * stateWrite and stateRead follow the same modulo-128 stepping but are updated by the static
   * initializer and the public mapper methods rather than by decodeString.
   */
  private static int stateWrite;
  private static int stateRead;

  /**
   * Internal id stored as the value in the lookup below; it is positive, so getDataBinder's "> 0"
   * test can tell a registered layout from SparseIntArray's default of 0.
   */
  private static final int LAYOUT_FRAGMENTACTIVATIONCODE = 1;

  /**
   * Maps the app's layout resource id to the internal id above; SparseIntArray.get returns 0 for
   * any id that was never put, which the binder methods treat as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // The counters are seeded before initStaticState and the map are built, so that every later
    // modulo step starts from known values.
    payloadSeed = 151;
    cursorA = 0;
    cursorB = 1;
    stateWrite = 0;
    stateRead = 1;
    // Must run before the lookup is filled and before any getDataBinder call, because decodeString
    // reads encodedChars, maskValue and both mode flags.
    initStaticState();
    // Capacity 1 matches the single layout this mapper registers.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activation_code, LAYOUT_FRAGMENTACTIVATIONCODE);
    // Final counter step of class initialization; stateRead becomes (stateWrite + 81) mod 128,
    // which is 81 for the seeded stateWrite of 0.
    int step = stateWrite + 81;
    stateRead = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Resolves a binding for a single root view. A layout id that is not in the lookup gives null,
   * so the framework can try the dependency mappers; a registered one requires a non-null tag and
   * returns a new FragmentActivationCodeBindingImpl only when the tag equals the decoded expected
   * string; any other tag raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int zero = 2 % 2;
    // stateWrite becomes (stateRead + 99) mod 128, and its parity picks the branch below.
    int step = stateRead + 99;
    stateWrite = step % 128;
    if (step % 2 != 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      throw null;
    }
    // Zero here means the layout belongs to some other mapper, so control falls to the null return
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The framework uses the root view's tag to tell which layout produced the view, so the tag
      // is read before any binding is created.
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so the method stops with a
      // RuntimeException whose text is decoded at run time rather than stored as a literal.
      if (tag == null) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of elapsedRealtime is 1 for any positive uptime, which gives offset 128 - 1 =
        // 127; the offset is subtracted inside decodeString from each index read.
        int offset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        byte[] indices = {};
        Object[] result = new Object[1];
        decodeString(offset, indices, null, null, result);
        // Interning gives the decoded message the same canonical String instance that a matching
        // literal would have.
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      // stateRead is updated from stateWrite before the layout comparison.
      int tagStep = stateWrite + 97;
      stateRead = tagStep % 128;
      // Both arms of the conditional make the same comparison, so whatever the parity of tagStep,
      // the test is just localizedLayoutId == 1.
      if (tagStep % 2 == 0 ? localizedLayoutId == LAYOUT_FRAGMENTACTIVATIONCODE : localizedLayoutId == LAYOUT_FRAGMENTACTIVATIONCODE) {
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) returns 0, so the sign term is 0 and tagOffset is 127, the
        // same offset the null-tag path arrives at.
        int tagOffset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        byte[] tagIndices = {};
        Object[] tagResult = new Object[1];
        decodeString(tagOffset, tagIndices, null, null, tagResult);
        // The decoded string is compared against the tag object with equals, so a tag of any other
        // type or text falls through to the exception below.
        if (((String) tagResult[0]).intern().equals(tag)) {
          // The binding is built with the caller's component and view; the framework caches it on
          // the view.
          return new FragmentActivationCodeBindingImpl(component, view);
        }
        // The error text is the decoded prefix followed by the actual tag, so the message names
        // the layout variant that was really inflated.
        StringBuilder builder = new StringBuilder();
        // The shift keeps only the top byte of the maximum drawing-cache size, so the offset
        // depends on that device value.
        int messageOffset = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte[] messageIndices = {};
        Object[] messageResult = new Object[1];
        decodeString(messageOffset, messageIndices, null, null, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        // Thrown when the view was inflated from a layout whose tag does not match the registered
        // one.
        throw new IllegalArgumentException(message);
      }
    }
    // Reached for any layout id that the lookup does not map to 1, including the 0 that unknown
    // ids produce.
    return null;
  }

  /**
   * Multi-root variant used for layouts whose root is a merge. It returns null on every path that
   * does not throw, so this mapper builds no bindings from view arrays; it only insists that the
   * first view carries a tag when the layout id is registered.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int zero = 2 % 2;
    // stateRead becomes (stateWrite + 105) mod 128.
    int step = stateWrite + 105;
    stateRead = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Null or empty arrays and unregistered layout ids skip the tag check entirely and reach the
    // null return.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // The counter step inside the check does not change which views are examined.
      int tagStep = stateWrite + 63;
      stateRead = tagStep % 128;
      int tagParity = tagStep % 2;
      // Only the first view's tag is checked, because the framework tags the first root of a merge
      // layout.
      if (views[0].getTag() == null) {
        // Drawable.resolveOpacity returns its first argument when both are equal, so with (0, 0)
        // the offset is 0 + 127 = 127.
        int offset = Drawable.resolveOpacity(0, 0) + 127;
        byte[] indices = {};
        Object[] result = new Object[1];
        decodeString(offset, indices, null, null, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    // Closing counter step; stateRead is updated from stateWrite before the null return.
    int endStep = stateWrite + 45;
    stateRead = endStep % 128;
    if (endStep % 2 == 0) {
      int crash = 40 / 0;
    }
    // Null tells the framework that this mapper has no multi-root binding for the layout.
    return null;
  }

  /**
   * Maps a layout tag string to its layout resource id. A null tag returns 0 without touching
   * LayoutIdLookup; otherwise the first access to LayoutIdLookup runs its static initializer,
   * which decodes the key, and an unknown tag also yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    // stateRead becomes (stateWrite + 67) mod 128; the parity value is not used further.
    int step = stateWrite + 67;
    stateRead = step % 128;
    int parity = step % 2;
    int layoutId = 0;
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so the cast never fails; a missing key gives null, which
    // leaves layoutId at 0.
    Number tmpVal = (Integer) LayoutIdLookup.layoutIdsByName.get(tag);
    if (tmpVal != null) {
      layoutId = tmpVal.intValue();
      // Only a hit advances stateWrite here, so the counter sequence differs between found and
      // unknown tags.
      int foundStep = stateRead + 87;
      stateWrite = foundStep % 128;
      if (foundStep % 2 != 0) {
        int one = 4 / 4;
      }
    }
    // Either the resource id from the map or 0, the value the framework reads as "not handled by
    // this mapper".
    return layoutId;
  }

  /**
   * Returns the BR field name for a local id. SparseArray.get returns null for ids outside 0 to
   * 11, the keys BrIdLookup fills, and the first call triggers BrIdLookup's static initializer,
   * which decodes all twelve names at once.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    // stateRead becomes (stateWrite + 7) mod 128 before the lookup.
    int step = stateWrite + 7;
    stateRead = step % 128;
    int parity = step % 2;
    // The returned names are interned strings created once during BrIdLookup initialization and
    // shared by all callers.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    // Second counter step after the lookup, again writing stateRead from stateWrite.
    int endStep = stateWrite + 25;
    stateRead = endStep % 128;
    if (endStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // Null when the id has no registered name.
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this module depends on, so the merged mapper the
   * framework builds can also resolve their layouts; each call builds a new list with new mapper
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    // Capacity 5 matches the five mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    // The first entry is the base-adapters mapper from the androidx data-binding library; the
    // other four belong to the app's own modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    // Counter step before returning; it does not affect the list contents.
    int step = stateWrite + 19;
    stateRead = step % 128;
    if (step % 2 == 0) {
      int crash = 5 / 0;
    }
    return result;
  }

  // Decodes a string from the encoded table, walking one of the index arrays backwards.
  private static void decodeString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] result) {
    try {
      int zero = 2 % 2;
      // DecodeState carries the loop index and length; it is passed to a reflective method in some
      // branches, which is why they are fields and not locals.
      DecodeState state = new DecodeState();
      char[] table = encodedChars;
      Throwable failure;
      decode: {
        // With a null table the conversion is skipped and the original reference is used as it is.
        if (table != null) {
          // cursorA becomes (cursorB + 99) mod 128, and the parity sets where the conversion loop
          // starts.
          int step = cursorB + 99;
          cursorA = step % 128;
          int length;
          char[] converted;
          int index;
          if (step % 2 != 0) {
            length = table.length;
            converted = new char[length];
            index = 1;
          } else {
            length = table.length;
            converted = new char[length];
            index = 0;
          }
          for (; index < length; index++) {
            char value = table[index];
            char charValue;
            try {
              Object[] args = {(int) value};
              // Lookup-then-put on the shared cache: the first call resolves the class and method,
              // and later calls for any string reuse the same Method under the same integer key.
              Object method = ReflectionCache.methodCache.get(398342046);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(10 - TextUtils.indexOf("", ""),
                    74 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    (char) ((android.os.Process.myPid() >> 22) + 31282))).getMethod("", int.class);
                ReflectionCache.methodCache.put(398342046, method);
              }
              // The method is static, so invoke gets a null receiver, and the boxed Character is
              // unboxed into the converted array.
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // The labeled break leaves all decoding and goes to the shared unwrap-and-rethrow
              // code at the end, so no partial string is ever stored in result.
              failure = thrown;
              break decode;
            }
            converted[index] = charValue;
          }
          // Only the local reference is swapped; encodedChars itself keeps its unconverted
          // contents for the next call.
          table = converted;
        }
        // The key is recomputed on each call from maskValue instead of being cached.
        int mask = maskValue;
        int key;
        try {
          Object[] args = {mask};
          Object method = ReflectionCache.methodCache.get(-648424628);
          if (method == null) {
            // The class index and name arguments come from device and library values; the same
            // inputs always resolve the same Method, which is then cached under its key.
            int classIndex = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                1435 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                (char) TextUtils.indexOf("", "", 0));
            byte zeroByte = (byte) 0;
            byte sameByte = (byte) zeroByte;
            Object[] name = new Object[1];
            // Every call to buildMethodName passes count 0, so it returns a one-character name and
            // never reads payloadBytes.
            buildMethodName(zeroByte, sameByte, (byte) sameByte, name);
            method = owner.getMethod((String) name[0], int.class);
            ReflectionCache.methodCache.put(-648424628, method);
          }
          // The boxed Integer result is the key subtracted from each table character below.
          key = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        // Mode selection: plainMode uses byteIndices, otherwise reverseMode uses charIndices, and
        // otherwise intIndices. initStaticState sets plainMode to true, and every caller passes
        // null for charIndices and intIndices, which holds only because the byte branch is the one
        // taken.
        if (!plainMode) {
          if (reverseMode) {
            int step = cursorB + 55;
            cursorA = step % 128;
            int parity = step % 2;
            // The output length equals the index array length, so each index produces exactly one
            // character.
            state.length = charIndices.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            // No direct increment appears in this loop; it depends on the reflective method that
            // receives the state object twice to advance state.index.
            while (state.index < state.length) {
              decoded[state.index] = (char) (table[charIndices[state.length - 1
                  - state.index] - offset] - key);
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1829869348);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                      + 5, (ViewConfiguration.getWindowTouchSlop() >> 8) + 1489,
                      (char) (ViewConfiguration.getTapTimeout() >> 16));
                  byte zeroByte = (byte) 0;
                  byte oneByte = (byte) (zeroByte + 1);
                  Object[] name = new Object[1];
                  buildMethodName(zeroByte, oneByte, (byte) (oneByte - 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
            // The decoded string is returned through result[0] because the method itself is void.
            result[0] = new String(decoded);
            return;
          }
          // This branch advances the index itself, unlike the two branches that call out through
          // reflection.
          state.length = intIndices.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            // Indices are read from the end, so output position 0 uses the last index; for a
            // three-entry array, position 0 reads entry 2 and position 2 reads entry 0.
            decoded[state.index] = (char) (table[intIndices[state.length - 1
                - state.index] - offset] - key);
            state.index++;
          }
          result[0] = new String(decoded);
          return;
        }
        // Byte-index branch, the one that initStaticState's flag values select.
        state.length = byteIndices.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        // The loop exits only through the length check at its top, which stores the finished
        // string, or through the exception paths.
        while (true) {
          if (state.index >= state.length) {
            result[0] = new String(decoded);
            return;
          }
          // cursorB becomes (cursorA + 41) mod 128, and its parity chooses one of the two index
          // formulas.
          int step = cursorA + 41;
          cursorB = step % 128;
          if (step % 2 == 0) {
            decoded[state.index] = (char) (table[byteIndices[state.length
                >>> state.index] - offset] >> key);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                Class owner = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                    + 5, 1488 - ImageFormat.getBitsPerPixel(0),
                    (char) TextUtils.getTrimmedLength(""));
                byte zeroByte = (byte) 0;
                byte oneByte = (byte) (zeroByte + 1);
                Object[] name = new Object[1];
                buildMethodName(zeroByte, oneByte, (byte) (oneByte - 1), name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
              // After the reflective call advances the state, control goes straight back to the
              // length check.
              continue;
            } catch (Throwable thrown) {
              // This path rethrows the underlying cause directly instead of breaking out, but the
              // exception the caller finally sees is the same.
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          // Same shape as the other branches: index array read from the end, offset applied to the
          // index, key applied to the table character.
          decoded[state.index] = (char) (table[byteIndices[state.length - 1
              - state.index] + offset] - key);
          try {
            Object[] args = {state, state};
            // Shares cache key -1829869348 with the other advance calls, so whichever branch runs
            // first stores the Method for all of them.
            Object method = ReflectionCache.methodCache.get(-1829869348);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(4
                  - (ViewConfiguration.getScrollBarSize() >> 8), 1488 - TextUtils.indexOf("", '0'),
                  (char) TextUtils.getOffsetAfter("", 0));
              byte zeroByte = (byte) 0;
              byte oneByte = (byte) (zeroByte + 1);
              Object[] name = new Object[1];
              buildMethodName(zeroByte, oneByte, (byte) (oneByte - 1), name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1829869348, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
        }
      }
      // Reached only through a labeled break, so failure is always assigned here. Reflection wraps
      // errors from the target in InvocationTargetException, and unwrapping the cause makes
      // callers see the original exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked Throwables leave this method, which declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Sets the table, key source and mode flags that decodeString reads; the static initializer
   * calls it once, before the layout lookup is built.
   */
  static void initStaticState() {
    encodedChars = new char[]{};
    reverseMode = true;
    maskValue = -5208773;
    plainMode = true;
  }

  // Builds a reflective method name from the payload bytes.
  private static void buildMethodName(short count, short start, short position, Object[] result) {
    int last = count * 4;
    int value = 101 - start * 2;
    byte[] data = payloadBytes;
    // Start position in payloadBytes for the deltas added after the first byte.
    int index = position * 3 + 4;
    byte[] bytes = new byte[last + 1];
    int written = -1;
    // With a null payload array the index is folded into the starting value; any later read of
    // data would then fail, so this only works when count is 0.
    if (data == null) {
      value += index;
      index++;
      written = -1;
    }
    // written starts at -1 and is incremented before each store, so the first byte lands at index
    // 0 and the loop writes last + 1 bytes in all.
    while (true) {
      written++;
      bytes[written] = (byte) value;
      if (written == last) {
        // The deprecated String(byte[], int) constructor with high byte 0 turns each byte into the
        // character of the same low 8 bits.
        result[0] = new String(bytes, 0);
        return;
      }
      value += data[index];
      index++;
    }
  }

  /**
   * T is inferred as an unchecked type at the call sites, so any Throwable passes without a throws
   * clause; the declared RuntimeException return lets callers write "throw rethrow(...)" so the
   * compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the table of BR field names for convertBrIdToString. Its static initializer decodes
   * twelve names for ids 0 through 11, switching between decodeChars and decodeBytesToString, and
   * the remaining static fields are the keys those decoders read.
   */
  static final class BrIdLookup {
    /**
     * offsetBase, seedValue and keyValue feed decodeBytesToString; offsetBase and seedValue are
     * XORed with a fixed 64-bit constant before use, while keyValue goes as it is to a reflective
     * call.
     */
    private static int offsetBase;
    private static int keyValue;
    /**
     * maskChar, maskLong and secondSeed are XORed into every output character of decodeChars, each
     * after being combined with the same 64-bit constant.
     */
    private static char maskChar;
    private static int seedValue;
    private static long maskLong;
    /**
     * Read by decodeBytesToString only when byteTable is null.
     */
    private static short[] shortTable;
    private static int secondSeed;
    /**
     * Primary source table for decodeBytesToString; its presence selects the byte path over the
     * short path.
     */
    private static byte[] byteTable;
    /**
     * Delta source for buildKeyString, read only when more than one byte is requested.
     */
    private static final byte[] payloadBytes = {};
    private static final int payloadSeed;
    private static int cursorA;
    private static int cursorB;
    private static int stateWrite;
    private static int stateRead;
    /**
     * Filled once during class initialization and only read afterwards, through
     * convertBrIdToString.
     */
    static final SparseArray<String> brIdNames;

    static {
      payloadSeed = 17;
      cursorA = 0;
      cursorB = 1;
      stateWrite = 0;
      stateRead = 1;
      // Must run before the first decode below, since both decoders read the fields it sets.
      initStatics();
      // Capacity 12 matches the twelve puts that follow.
      brIdNames = new SparseArray<>(12);
      // TextUtils.lastIndexOf on an empty string returns -1, so the mask evaluates to 18599 + 1 =
      // 18600.
      char mask0 = (char) (18599 - TextUtils.lastIndexOf("", '0'));
      char[] firstKey0 = {};
      char[] secondKey0 = {};
      // indexOf on an empty string returns -1, so shift0 is -1 + 1 = 0.
      int shift0 = -1 - TextUtils.indexOf("", '0');
      char[] input0 = {};
      Object[] result0 = new Object[1];
      decodeChars(mask0, firstKey0, secondKey0, shift0, input0, result0);
      // Interning keeps one shared instance per name, so the framework receives the same String
      // object each time.
      brIdNames.put(0, ((String) result0[0]).intern());
      char mask1 = (char) View.resolveSize(0, 0);
      char[] firstKey1 = {};
      char[] secondKey1 = {};
      // getDefaultSize(0, 0) returns the size 0 for an unspecified measure spec, so the shift is
      // the constant itself.
      int shift1 = 1096378239 - View.getDefaultSize(0, 0);
      char[] input1 = {};
      Object[] result1 = new Object[1];
      decodeChars(mask1, firstKey1, secondKey1, shift1, input1, result1);
      brIdNames.put(1, ((String) result1[0]).intern());
      char mask2 = (char) ExpandableListView.getPackedPositionGroup(0L);
      char[] firstKey2 = {};
      char[] secondKey2 = {};
      int shift2 = -1369116125 - ImageFormat.getBitsPerPixel(0);
      char[] input2 = {};
      Object[] result2 = new Object[1];
      decodeChars(mask2, firstKey2, secondKey2, shift2, input2, result2);
      brIdNames.put(2, ((String) result2[0]).intern());
      int seed3 = -1060321506 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      byte xorKey3 = (byte) TextUtils.indexOf("", "", 0, 0);
      long threadTime = SystemClock.currentThreadTimeMillis();
      // currentThreadTimeMillis is never below -1, so the sign expression is 1 for any
      // non-negative time and lengthKey3 is 1 - 9 = -8.
      int lengthKey3 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 9;
      int offsetKey3 = 1826012550 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      short delta3 = (short) (98 - (byte) KeyEvent.getModifierMetaStateMask());
      Object[] result3 = new Object[1];
      decodeBytesToString(seed3, xorKey3, lengthKey3, offsetKey3, delta3, result3);
      brIdNames.put(3, ((String) result3[0]).intern());
      int seed4 = -1060321505 - View.resolveSizeAndState(0, 0, 0);
      byte xorKey4 = (byte) KeyEvent.keyCodeFromString("");
      float pointLength = PointF.length(0.0F, 0.0F);
      // The length of a zero vector is 0, so the sign term is 0 and lengthKey4 is -8, the same as
      // for id 3.
      int lengthKey4 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 8;
      double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      // convertQuartSecToDecDegrees(0) is 0.0, so offsetKey4 equals the constant 1826012558.
      int offsetKey4 = 1826012558 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // For any positive elapsedRealtime the sign term is 1, giving delta4 = 1 - 62 = -61.
      short delta4 = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 62);
      Object[] result4 = new Object[1];
      decodeBytesToString(seed4, xorKey4, lengthKey4, offsetKey4, delta4, result4);
      brIdNames.put(4, ((String) result4[0]).intern());
      char mask5 = (char) (android.os.Process.myTid() >> 22);
      char[] firstKey5 = {};
      char[] secondKey5 = {};
      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      // A positive global-action timeout gives a sign term of 1, so shift5 is 0.
      int shift5 = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1;
      char[] input5 = {};
      Object[] result5 = new Object[1];
      decodeChars(mask5, firstKey5, secondKey5, shift5, input5, result5);
      brIdNames.put(5, ((String) result5[0]).intern());
      int seed6 = (KeyEvent.getMaxKeyCode() >> 16) - 1060321502;
      byte xorKey6 = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
      int lengthKey6 = -8 - View.resolveSize(0, 0);
      int offsetKey6 = 1826012572 - Color.red(0);
      short delta6 = (short) (View.resolveSize(0, 0) + 15);
      Object[] result6 = new Object[1];
      decodeBytesToString(seed6, xorKey6, lengthKey6, offsetKey6, delta6, result6);
      brIdNames.put(6, ((String) result6[0]).intern());
      char mask7 = (char) (23409 - (KeyEvent.getMaxKeyCode() >> 16));
      char[] firstKey7 = {};
      char[] secondKey7 = {};
      int shift7 = TextUtils.indexOf("", '0') - 2128187004;
      char[] input7 = {};
      Object[] result7 = new Object[1];
      decodeChars(mask7, firstKey7, secondKey7, shift7, input7, result7);
      brIdNames.put(7, ((String) result7[0]).intern());
      int seed8 = ExpandableListView.getPackedPositionGroup(0L) - 1060321491;
      byte xorKey8 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      int lengthKey8 = View.MeasureSpec.getSize(0) - 8;
      int offsetKey8 = 1826012576 - TextUtils.indexOf("", "", 0);
      // axisFromString on an empty name returns -1, so delta8 is 0.
      short delta8 = (short) (MotionEvent.axisFromString("") + 1);
      Object[] result8 = new Object[1];
      decodeBytesToString(seed8, xorKey8, lengthKey8, offsetKey8, delta8, result8);
      brIdNames.put(8, ((String) result8[0]).intern());
      char mask9 = (char) TextUtils.getOffsetBefore("", 0);
      char[] firstKey9 = {};
      char[] secondKey9 = {};
      long actionTimeout9 = ViewConfiguration.getGlobalActionKeyTimeout();
      int shift9 = 1 - (actionTimeout9 < 0L ? -1 : actionTimeout9 == 0L ? 0 : 1);
      char[] input9 = {};
      Object[] result9 = new Object[1];
      decodeChars(mask9, firstKey9, secondKey9, shift9, input9, result9);
      brIdNames.put(9, ((String) result9[0]).intern());
      int seed10 = -1060321489 - Color.green(0);
      byte xorKey10 = (byte) TextUtils.getCapsMode("", 0, 0);
      int lengthKey10 = -9 - (byte) KeyEvent.getModifierMetaStateMask();
      int offsetKey10 = 1826012585 - TextUtils.lastIndexOf("", '0', 0);
      short delta10 = (short) (-109 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
      Object[] result10 = new Object[1];
      decodeBytesToString(seed10, xorKey10, lengthKey10, offsetKey10, delta10, result10);
      brIdNames.put(10, ((String) result10[0]).intern());
      char mask11 = (char) (MotionEvent.axisFromString("") + 1);
      char[] firstKey11 = {};
      char[] secondKey11 = {};
      int shift11 = (ViewConfiguration.getScrollBarSize() >> 8) + 1726720493;
      char[] input11 = {};
      Object[] result11 = new Object[1];
      decodeChars(mask11, firstKey11, secondKey11, shift11, input11, result11);
      brIdNames.put(11, ((String) result11[0]).intern());
      // Last counter step of class initialization; its parity is not used.
      int step = stateWrite + 47;
      stateRead = step % 128;
      int parity = step % 2;
    }

    // Decodes a string by mixing two key arrays through reflective helpers.
    private static void decodeChars(char firstMask, char[] firstKey, char[] secondKey, int secondMask, char[] input, Object[] result) {
      try {
        int zero = 2 % 2;
        // The cursor holds the loop index and the lastValue field that the reflective calls read
        // and update, so they share per-call state without statics.
        DecodeCursor cursor = new DecodeCursor();
        int firstLength = firstKey.length;
        char[] first = new char[firstLength];
        int secondLength = secondKey.length;
        char[] second = new char[secondLength];
        System.arraycopy(firstKey, 0, first, 0, firstLength);
        System.arraycopy(secondKey, 0, second, 0, secondLength);
        first[0] ^= firstMask;
        second[2] += (char) secondMask;
        int inputLength = input.length;
        char[] output = new char[inputLength];
        cursor.index = 0;
        while (cursor.index < inputLength) {
          // Counter step for each character; cursorB becomes (cursorA + 7) mod 128 and its parity
          // is unused.
          int step = cursorA + 7;
          cursorB = step % 128;
          int parity = step % 2;
          Throwable failure;
          decode: {
            int firstIndex;
            int secondIndex;
            try {
              Object[] args = {cursor};
              Object method = ReflectionCache.methodCache.get(1264827685);
              if (method == null) {
                int classIndex = 14 - TextUtils.getOffsetBefore("", 0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 972,
                    (char) View.getDefaultSize(0, 0));
                byte zeroByte = (byte) 0;
                Object[] name = new Object[1];
                buildKeyString(zeroByte, (byte) (zeroByte | 6), (byte) -1, name);
                method = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.methodCache.put(1264827685, method);
              }
              // firstIndex picks the second-key entry used in both mixing steps below, so it must
              // fall inside the second array.
              firstIndex = (Integer) ((Method) method).invoke(null, args);
              Object[] secondArgs = {cursor};
              Object secondMethod = ReflectionCache.methodCache.get(1116259111);
              if (secondMethod == null) {
                Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                    >> 16) + 39, TextUtils.indexOf("", '0', 0, 0) + 525,
                    (char) TextUtils.getCapsMode("", 0, 0));
                byte zeroByte = (byte) 0;
                Object[] name = new Object[1];
                buildKeyString(zeroByte, (byte) (zeroByte | 9), (byte) -1, name);
                secondMethod = owner.getMethod((String) name[0], Object.class);
                ReflectionCache.methodCache.put(1116259111, secondMethod);
              }
              // secondIndex is the slot in both arrays that this iteration overwrites, and the
              // slot the output reads.
              secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            // The index modulo 4 cycles through the first four entries of first, so firstKey needs
            // at least four elements; for example, index 5 uses entry 1.
            int scaled = first[cursor.index % 4] * 32718;
            char secondValue = second[firstIndex];
            try {
              Object[] args = new Object[3];
              args[2] = (int) secondValue;
              args[1] = scaled;
              args[0] = cursor;
              Object method = ReflectionCache.methodCache.get(-1432081152);
              if (method == null) {
                Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                    >> 16) + 23, 307 - View.MeasureSpec.getMode(0),
                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                byte zeroByte = (byte) 0;
                Object[] name = new Object[1];
                buildKeyString(zeroByte, (byte) (zeroByte | 0xc), (byte) -1, name);
                // The three-argument method gets the cursor plus two ints and returns nothing, so
                // its effect, if any, is on the cursor.
                method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                ReflectionCache.methodCache.put(-1432081152, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            // The scale factor 32718 matches the one used above, but here the entry is picked by
            // secondIndex rather than by index modulo 4.
            int rescaled = first[secondIndex] * 32718;
            char mixedValue = second[firstIndex];
            char charValue;
            try {
              Object[] args = new Object[2];
              args[1] = (int) mixedValue;
              args[0] = rescaled;
              Object method = ReflectionCache.methodCache.get(350408302);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                method = ((Class) ReflectionCache.resolveClass(33
                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 131,
                    (char) (18516 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                    .getMethod("", int.class, int.class);
                ReflectionCache.methodCache.put(350408302, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            // Writing the result back into second means later characters depend on earlier ones,
            // so the output must be produced strictly in order.
            second[secondIndex] = charValue;
            // cursor.lastValue is read only after the reflective calls of this iteration, so
            // first[secondIndex] holds whatever they left there.
            first[secondIndex] = (char) cursor.lastValue;
            int position = cursor.index;
            char inputValue = input[cursor.index];
            // The result is cast through int to char, so only the low 16 bits of each XOR term
            // reach the output character.
            output[position] = (char) (int) (first[secondIndex] ^ inputValue
                ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                ^ (int) (secondSeed ^ 0x71dff9d7ba2e5981L)
                ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
            // The index is advanced here, after the output is written, so the next iteration reads
            // the next input character.
            cursor.index++;
            continue;
          }
          // Reached only when a reflective call fails; the cause is rethrown so the caller sees
          // the target method's own exception.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        String decoded = new String(output);
        // Counter step after the loop, before the result is stored.
        int step = cursorB + 33;
        cursorA = step % 128;
        if (step % 2 != 0) {
          int crash = 24 / 0;
          result[0] = decoded;
          return;
        }
        // The string goes to the caller through result[0].
        result[0] = decoded;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Decodes a string from the byte or short table, each char built on the previous one.
    private static void decodeBytesToString(int seed, byte xorKey, int lengthKey, int offsetKey, short delta, Object[] result) {
      try {
        int zero = 2 % 2;
        // BuildState carries position, current, previous and count across the reflective call and
        // the loop.
        BuildState state = new BuildState();
        StringBuilder builder = new StringBuilder();
        // seedValue is copied before being boxed into the argument array, so the value passed is
        // the one current at the time of the call.
        int seedCopy = seedValue;
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = seedCopy;
          args[0] = lengthKey;
          Object method = ReflectionCache.methodCache.get(-1932739849);
          if (method == null) {
            Class owner = (Class) ReflectionCache.resolveClass(3
                - (byte) KeyEvent.getModifierMetaStateMask(), KeyEvent.normalizeMetaState(0) + 1636,
                (char) (30707 - (ViewConfiguration.getEdgeSlop() >> 16)));
            byte zeroByte = (byte) 0;
            byte sameByte = (byte) zeroByte;
            Object[] name = new Object[1];
            buildKeyString(zeroByte, sameByte, (byte) (sameByte - 1), name);
            method = owner.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methodCache.put(-1932739849, method);
          }
          // This call shares cache key -1932739849 with the table-index call further down, so
          // whichever runs first stores the two-int Method for both.
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          // Failures here are rethrown at once instead of through the shared exit below; the
          // caller sees the same unwrapped exception.
          Throwable cause = thrown.getCause();
          if (cause != null) {
            throw cause;
          }
          throw thrown;
        }
        int useTable;
        // -1 marks a string whose length must be read from a table rather than the computed value.
        if (length == -1) {
          useTable = 1;
        } else {
          int step = cursorA + 115;
          cursorB = step % 128;
          int parity = step % 2;
          useTable = 0;
        }
        Throwable failure;
        decode: {
          if (useTable != 0) {
            // cursorA becomes (cursorB + 113) mod 128, and stepMod keeps that value for the next
            // counter step.
            int step = cursorB + 113;
            int stepMod = cursorA = step % 128;
            byte[] table;
            convert: {
              if (step % 2 != 0) {
                table = byteTable;
                int crash = 8 / 0;
                if (table == null) {
                  break convert;
                }
              } else {
                // A null byteTable skips the conversion, and the code below then reads shortTable.
                table = byteTable;
                if (table == null) {
                  break convert;
                }
              }
              int nextStep = stepMod + 1;
              cursorB = nextStep % 128;
              int nextParity = nextStep % 2;
              // The conversion writes into a new array, so byteTable itself keeps its stored
              // values.
              int tableLength = table.length;
              byte[] converted = new byte[tableLength];
              for (int index = 0; index < tableLength; index++) {
                int loopStep = cursorB + 115;
                cursorA = loopStep % 128;
                int loopParity = loopStep % 2;
                byte value = table[index];
                byte byteValue;
                try {
                  Object[] args = {(int) value};
                  Object method = ReflectionCache.methodCache.get(-553899606);
                  if (method == null) {
                    int classIndex = 20 - ExpandableListView.getPackedPositionType(0L);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                        (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 1303,
                        (char) (50759 - android.os.Process.getGidForName("")));
                    byte zeroByte = (byte) 0;
                    byte twoByte = (byte) (zeroByte + 2);
                    Object[] name = new Object[1];
                    buildKeyString(zeroByte, twoByte, (byte) (twoByte - 3), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-553899606, method);
                  }
                  // Each byte is passed as an int and comes back as a boxed Byte from the cached
                  // reflective method.
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                converted[index] = byteValue;
              }
              int doneStep = cursorB + 9;
              cursorA = doneStep % 128;
              int doneParity = doneStep % 2;
              // After conversion the local table is non-null exactly when byteTable is non-null,
              // which decides the path at the next test.
              table = converted;
            }
            if (table != null) {
              // The length byte is read from byteTable itself, not from the converted copy, and is
              // XOR-unmasked inline.
              byte[] rawTable = byteTable;
              int offsetCopy = offsetBase;
              int tableIndex;
              try {
                Object[] args = new Object[2];
                args[1] = offsetCopy;
                args[0] = offsetKey;
                Object method = ReflectionCache.methodCache.get(-1932739849);
                if (method == null) {
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class owner = (Class) ReflectionCache.resolveClass(4
                      - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                      (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1635,
                      (char) (30707 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildKeyString(zeroByte, sameByte, (byte) (sameByte - 1), name);
                  method = owner.getMethod((String) name[0], int.class, int.class);
                  ReflectionCache.methodCache.put(-1932739849, method);
                }
                // The offsetKey and offsetBase pair is turned into the position of the length
                // entry within byteTable.
                tableIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              // Both terms are unmasked with the same 64-bit constant, and the byte cast keeps the
              // length in -128 to 127, so a negative stored length gives an empty result.
              length = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0x38ded71b10092fc0L)
                  + (int) (seedValue ^ 0x38ded71b10092fc0L));
            } else {
              // In the short path the entry index is offsetKey plus unmasked offsetBase, and the
              // short cast keeps the length in -32768 to 32767.
              length = (short) ((short) (int) (shortTable[offsetKey
                  + (int) (offsetBase ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                  + (int) (seedValue ^ 0x38ded71b10092fc0L));
            }
          }
          // A length of 0 or less skips every append, and the empty builder becomes the result.
          if (length > 0) {
            int step = cursorB + 81;
            cursorA = step % 128;
            int position;
            int extra;
            if (step % 2 != 0) {
              position = offsetKey % length % 5 + (int) (offsetBase | 0x38ded71b10092fc0L);
              if (useTable == 0) {
                extra = 0;
              } else {
                extra = 1;
              }
            } else {
              // The start position is offsetKey + length - 2 plus unmasked offsetBase; extra then
              // adds 1 when the length came from a table.
              position = offsetKey + length - 2 + (int) (offsetBase ^ 0x38ded71b10092fc0L);
              if (useTable == 0) {
                extra = 0;
              } else {
                extra = 1;
              }
            }
            // The position is stored in the shared state, where the reflective call and the loop
            // both read it.
            state.position = position + extra;
            int keyCopy = keyValue;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = keyCopy;
              args[1] = seed;
              args[0] = state;
              // The four-argument call receives the state, the seed, keyValue and the builder; its
              // return value is cast back to StringBuilder and used for the first append.
              Object method = ReflectionCache.methodCache.get(1461278001);
              if (method == null) {
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                Class owner = (Class) ReflectionCache.resolveClass(3
                    - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 989,
                    (char) (-1 - TextUtils.indexOf("", '0', 0)));
                byte zeroByte = (byte) 0;
                byte oneByte = (byte) (zeroByte + 1);
                Object[] name = new Object[1];
                buildKeyString(zeroByte, oneByte, (byte) -oneByte, name);
                method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionCache.methodCache.put(1461278001, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            // previous is the base to which each following character's delta is added.
            state.previous = state.current;
            // This XOR-converted copy is used only to set hasTable; the loop below reads byteTable
            // directly and unmasks each entry itself.
            byte[] table = byteTable;
            if (table != null) {
              int tableLength = table.length;
              byte[] converted = new byte[tableLength];
              for (int index = 0; index < tableLength; index++) {
                converted[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
              }
              table = converted;
            }
            int hasTable = table != null ? 1 : 0;
            // count starts at 1 because the first character is already appended; for length 3 the
            // loop runs with count 1 and 2, so the string ends with 3 characters.
            state.count = 1;
            while (state.count < length) {
              if (hasTable != 0) {
                // position is decremented after each read, so entries are consumed from higher
                // indices down to lower ones.
                byte entry = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                // Each character is relative to the previous one and wraps modulo 65536 through
                // the char cast; for example, previous 100, entry 3, delta 2 and xorKey 0 give
                // 105.
                state.current = (char) (state.previous + ((byte) (entry + delta) ^ xorKey));
                int loopStep = cursorB + 97;
                cursorA = loopStep % 128;
                if (loopStep % 2 != 0) {
                  int one = 4 % 4;
                }
              } else {
                // The short path applies the same relative step using 16-bit entries.
                short entry = (short) (int) (shortTable[state.position--]
                    ^ 0x38ded71b10092fc0L);
                state.current = (char) (state.previous + ((short) (entry + delta) ^ xorKey));
              }
              builder.append(state.current);
              state.previous = state.current;
              state.count++;
            }
          }
          // The full string, or an empty one when length was 0 or less, goes to result[0].
          result[0] = builder.toString();
          return;
        }
        // Reached only when a reflective call inside the decode block fails.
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
     * Sets the keys and tables read by both decoders; the static initializer calls it before the
     * first decode.
     */
    static void initStatics() {
      maskLong = 8205551751029217665L;
      secondSeed = -1349204665;
      maskChar = '\u5981';
      offsetBase = -2095026758;
      seedValue = 269037511;
      byteTable = new byte[]{};
      keyValue = 792336007;
    }

    // Builds a reflective method name from the payload bytes.
    private static void buildKeyString(int count, short start, short position, Object[] result) {
      int last = count * 2;
      int index = position + 4;
      byte[] data = payloadBytes;
      int value = start + 104;
      byte[] bytes = new byte[last + 1];
      int written;
      // With a null payload the start value is replaced by last + index; only a count of 0 avoids
      // a later read of the null array.
      if (data == null) {
        value = last + index;
        written = 0;
      } else {
        written = 0;
      }
      while (true) {
        bytes[written] = (byte) value;
        if (written == last) {
          // The deprecated constructor with high byte 0 keeps the low 8 bits of each byte as the
          // character.
          result[0] = new String(bytes, 0);
          return;
        }
        written++;
        index++;
        value += data[index];
      }
    }

    /**
     * Same unchecked rethrow as in the outer class, repeated so this nested class can use it
     * without reaching into its outer class.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the single map from a decoded layout tag to R.layout.fragment_activation_code, used by
   * getLayoutId; the key is decoded once in the static initializer with decodeLongs.
   */
  static final class LayoutIdLookup {
    /**
     * Seed passed, unchanged, to the four-argument reflective mixer in decodeLongs for every
     * character.
     */
    private static long seedLong;
    /**
     * Source table for decodeLongs; it needs at least start + length entries for the index pattern
     * used.
     */
    private static char[] encodedTable;
    private static final byte[] payloadBytes = {};
    private static final int payloadSeed;
    private static int cursorA;
    private static int cursorB;
    private static int stateWrite;
    private static int stateRead;
    /**
     * Read by getLayoutId; the table is filled once in the static initializer and never changed
     * afterwards.
     */
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      payloadSeed = 218;
      cursorA = 0;
      cursorB = 1;
      stateWrite = 0;
      stateRead = 1;
      // Must run before decodeLongs, which reads encodedTable and seedLong.
      initStatics();
      layoutIdsByName = new HashMap<>(1);
      // lastIndexOf on an empty string returns -1, so start is 0.
      int start = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
      // indexOf on an empty string returns -1, so the decoded name is 32 + 1 = 33 characters long.
      int length = 32 - TextUtils.indexOf("", '0');
      // MeasureSpec.getSize(0) is 0, so the key character passed on to the mixer is 0.
      char key = (char) View.MeasureSpec.getSize(0);
      Object[] result = new Object[1];
      decodeLongs(start, length, key, result);
      // The interned name becomes the map key, and lookups in getLayoutId match it through equals.
      layoutIdsByName.put(((String) result[0]).intern(), R.layout.fragment_activation_code);
      // Counter step at the end of initialization; stateWrite becomes (stateRead + 79) mod 128.
      int step = stateRead + 79;
      stateWrite = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
    }

    // Decodes a string via reflective long transforms over the encoded table.
    private static void decodeLongs(int start, int length, char key, Object[] result) {
      try {
        int zero = 2 % 2;
        // IndexHolder carries the loop index so that the reflective advance method can change it;
        // neither loop increments it directly.
        IndexHolder holder = new IndexHolder();
        long[] values = new long[length];
        holder.index = 0;
        Throwable failure;
        while (true) {
          if (holder.index < length) {
            // cursorB becomes (cursorA + 33) mod 128, and its parity picks the branch for this
            // position.
            int step = cursorA + 33;
            cursorB = step % 128;
            if (step % 2 == 0) {
              int position = holder.index;
              char encoded = encodedTable[start >> holder.index];
              long decoded;
              try {
                Object[] args = {(int) encoded};
                Object method = ReflectionCache.methodCache.get(-1345157123);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getWindowTouchSlop()
                      >> 8) + 54, (ViewConfiguration.getEdgeSlop() >> 16) + 1047,
                      (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) (sameByte + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-1345157123, method);
                }
                // The boxed Long is the raw value that the mixer combines with the position.
                decoded = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              long index = holder.index;
              long seed = seedLong;
              long mixed;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = seed;
                args[1] = index;
                args[0] = decoded;
                Object method = ReflectionCache.methodCache.get(755399885);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(4
                      - Color.green(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1620,
                      (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) (sameByte + 2), name);
                  method = owner.getMethod((String) name[0], long.class, long.class, long.class,
                      int.class);
                  ReflectionCache.methodCache.put(755399885, method);
                }
                // The mixer gets the value, its position as a long, the seed and the key as an
                // int, so equal table characters at different positions can decode differently.
                mixed = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              // The value is stored at the position captured before the advance call, so a change
              // to holder.index cannot misplace it.
              values[position] = mixed;
              try {
                Object[] args = {holder, holder};
                Object method = ReflectionCache.methodCache.get(-688781509);
                if (method == null) {
                  long uptime = SystemClock.uptimeMillis();
                  Class owner = (Class) ReflectionCache.resolveClass(18
                      - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                      935 - (ViewConfiguration.getTouchSlop() >> 8),
                      (char) (ViewConfiguration.getScrollBarSize() >> 8));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) sameByte, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-688781509, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            } else {
              int position = holder.index;
              // Reads the table at start plus the current index, walking forward from start.
              char encoded = encodedTable[start + holder.index];
              long decoded;
              try {
                Object[] args = {(int) encoded};
                Object method = ReflectionCache.methodCache.get(-1345157123);
                if (method == null) {
                  int classIndex = 54 - View.MeasureSpec.getSize(0);
                  long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                  Class owner = (Class) ReflectionCache.resolveClass(classIndex,
                      (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)
                      + 1047, (char) (KeyEvent.getMaxKeyCode() >> 16));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) (sameByte + 1), name);
                  method = owner.getMethod((String) name[0], int.class);
                  ReflectionCache.methodCache.put(-1345157123, method);
                }
                decoded = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              long index = holder.index;
              long seed = seedLong;
              long mixed;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = seed;
                args[1] = index;
                args[0] = decoded;
                Object method = ReflectionCache.methodCache.get(755399885);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(-16777212
                      - Color.rgb(0, 0, 0), 1619 - TextUtils.lastIndexOf("", '0', 0, 0),
                      (char) (ViewConfiguration.getEdgeSlop() >> 16));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) (sameByte + 2), name);
                  method = owner.getMethod((String) name[0], long.class, long.class, long.class,
                      int.class);
                  ReflectionCache.methodCache.put(755399885, method);
                }
                mixed = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              values[position] = mixed;
              try {
                Object[] args = {holder, holder};
                Object method = ReflectionCache.methodCache.get(-688781509);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(16
                      - android.os.Process.getGidForName(""),
                      935 - Gravity.getAbsoluteGravity(0, 0),
                      (char) (ViewConfiguration.getTouchSlop() >> 8));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  buildNameString(zeroByte, sameByte, (byte) sameByte, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-688781509, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            // Counter step after each position, before the loop test runs again.
            int endStep = cursorB + 97;
            cursorA = endStep % 128;
            int endParity = endStep % 2;
            continue;
          }
          // Second pass: with every value computed, each one is converted to a character in order.
          char[] chars = new char[length];
          holder.index = 0;
          while (true) {
            if (holder.index >= length) {
              String decoded = new String(chars);
              int step = cursorA + 71;
              cursorB = step % 128;
              int parity = step % 2;
              result[0] = decoded;
              return;
            }
            // The cast through int to char keeps only the low 16 bits of each mixed value.
            chars[holder.index] = (char) (int) values[holder.index];
            try {
              Object[] args = {holder, holder};
              Object method = ReflectionCache.methodCache.get(-688781509);
              if (method == null) {
                Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                    >> 16) + 17, 935 - View.getDefaultSize(0, 0),
                    (char) View.resolveSizeAndState(0, 0, 0));
                byte zeroByte = (byte) 0;
                byte sameByte = (byte) zeroByte;
                Object[] name = new Object[1];
                buildNameString(zeroByte, sameByte, (byte) sameByte, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Reached only when the inner loop broke on a failure, since success returns from inside
          // it.
          break;
        }
        // Unwraps the reflective exception so the caller sees the target method's own error.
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
     * Sets the table and seed used by decodeLongs; the static initializer calls it before the key
     * is decoded.
     */
    static void initStatics() {
      encodedTable = new char[]{};
      seedLong = 5960097715629396631L;
    }

    // Builds a reflective method name from the payload bytes.
    private static void buildNameString(int count, short position, int start, Object[] result) {
      int index = position * 2 + 4;
      byte[] data = payloadBytes;
      int value = start + 66;
      int scaled = count * 4;
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int written = -1;
      // With a null payload the index is added into the value; a later read would then fail, which
      // only a count of 0 avoids.
      if (data == null) {
        value = index + value;
        index++;
      }
      // written starts at -1 and is incremented before the store, so the first byte lands at index
      // 0 and the loop stops when written reaches last.
      while (true) {
        written++;
        bytes[written] = (byte) value;
        if (written == last) {
          result[0] = new String(bytes, 0);
          return;
        }
        value += data[index];
        index++;
      }
    }

    /**
     * Same unchecked rethrow as in the other two classes, kept local to this nested class.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
