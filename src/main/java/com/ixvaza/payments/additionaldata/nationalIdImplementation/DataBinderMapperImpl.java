/*
 * Resolves data-binding objects for two layouts, national_id_activity and national_id_fragment. It
 * maps the layout values to internal codes 1 and 2, checks each view's tag against an expected
 * string and then builds the matching binding or throws. Layout names come from
 * LayoutIds.layoutIdsByName, binding ids from BrIdNames.names, and four other mappers from
 * collectDependencies. Every string is built at run time by a decode routine that calls helper
 * methods found once through reflection and cached in ReflectionCache.methods. Each class runs its
 * key setup in its static initializer before any decode call. The public methods step the shared
 * stateIndex/stateStep fields on each call.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation;

import android.graphics.Color;
import android.graphics.PointF;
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

import com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding.NationalIdActivityBindingImpl;
import com.ixvaza.payments.additionaldata.nationalIdImplementation.databinding.NationalIdFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.GridCursor;
import support.IndexCursor;
import support.PairCursor;
import support.ReflectionCache;
import support.XorCursor;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes stored as values in INTERNAL_LAYOUT_ID_LOOKUP. SparseIntArray.get returns 0 for
   * a key it lacks, and getDataBinder treats any value above 0 as known, so 0 must never be used
   * as a code.
   */
  private static final int LAYOUT_NATIONALIDACTIVITY = 1;

  private static final int LAYOUT_NATIONALIDFRAGMENT = 2;

  /**
   * Four round keys read by decodeTea and assigned in initTeaKeys. Before use, each is xored with
   * the same long constant and cut to its low 16 bits by the char cast.
   */
  private static char roundKey3;
  private static char roundKey2;
  private static char roundKey1;
  private static char roundKey0;
  /**
   * Delta bytes read by decodeMethodName, but only when the requested name is longer than one
   * byte.
   */
  private static final byte[] NAME_BYTES = {};
  private static final int NAME_SEED;
  /**
   * Step fields for decodeTea. Each update reads one field, adds a fixed offset and stores the
   * result modulo 128 in the other, so both stay in 0..127.
   */
  private static int cipherIndex;
  private static int cipherStep;
  /**
   * Step fields for the public methods. Each method reads one field and writes the other, so the
   * order of calls changes the parity that later calls see.
   */
  private static int stateIndex;
  private static int stateStep;
  /**
   * Maps a layout value to internal code 1 or 2. getDataBinder reads it and it is never changed
   * after the static initializer.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    NAME_SEED = 10;
    cipherIndex = 0;
    cipherStep = 1;
    stateIndex = 0;
    stateStep = 1;
    // The keys must be assigned here, before any decodeTea call. Only getDataBinder makes those
    // calls, and it can run only after class initialization has finished.
    initTeaKeys();
    // The capacity of 2 matches the two entries put below.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.national_id_activity, LAYOUT_NATIONALIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.national_id_fragment, LAYOUT_NATIONALIDFRAGMENT);
    int step = stateIndex + 81;
    stateStep = step % 128;
    if (step % 2 == 0) {
      int unusedQuotient = 54 / 0;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int unused = 2 % 2;
    // An unknown layoutId yields 0, which skips every check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      int step = stateStep + 3;
      stateIndex = step % 128;
      // Breaking out of this labeled block when the tag is null lands on the RuntimeException
      // after the block, so a view without a tag never gets a binding.
      checkTag: {
        Object tag;
        if (step % 2 != 0) {
          tag = view.getTag();
          int unusedQuotient = 43 / 0;
          if (tag == null) {
            break checkTag;
          }
        } else {
          tag = view.getTag();
          if (tag == null) {
            break checkTag;
          }
        }
        // Code 2 is handled inside this branch, and code 1 falls through to the activity check
        // below. Only 1 and 2 are ever stored, so the return null here covers any other positive
        // code.
        if (localizedLayoutId != LAYOUT_NATIONALIDACTIVITY) {
          if (localizedLayoutId == LAYOUT_NATIONALIDFRAGMENT) {
            int fragmentStep = stateStep + 71;
            stateIndex = fragmentStep % 128;
            // A tag mismatch breaks out of matchTag to the IllegalArgumentException. A match falls
            // through to construct the fragment binding.
            matchTag: {
              if (fragmentStep % 2 != 0) {
                int length = 30 / (byte) KeyEvent.getModifierMetaStateMask();
                char[] encoded = {};
                Object[] out = new Object[1];
                // decodeTea assigns the expected tag to out[0]. equals is called on the decoded
                // String, so a tag of any other type simply fails to match rather than throwing.
                decodeTea(length, encoded, out);
                if (!((String) out[0]).intern().equals(tag)) {
                  break matchTag;
                }
              } else {
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 30;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeTea(length, encoded, out);
                if (!((String) out[0]).intern().equals(tag)) {
                  break matchTag;
                }
              }
              return new NationalIdFragmentBindingImpl(bindingComponent, view);
            }
            // The exception message is a decoded prefix followed by the tag.
            // StringBuilder.append(Object) goes through String.valueOf, so the tag prints through
            // its toString.
            StringBuilder builder = new StringBuilder();
            int length = TextUtils.getOffsetAfter("", 0) + 55;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeTea(length, encoded, out);
            String message = builder.append(((String) out[0]).intern()).append(tag).toString();
            throw new IllegalArgumentException(message);
          }
          return null;
        }
        // Activity path: decode the expected tag for code 1. A match builds
        // NationalIdActivityBindingImpl, and anything else throws with the decoded prefix plus the
        // tag.
        int length = View.getDefaultSize(0, 0) + 29;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeTea(length, encoded, out);
        if (((String) out[0]).intern().equals(tag)) {
          return new NationalIdActivityBindingImpl(bindingComponent, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageLength = View.MeasureSpec.getSize(0) + 55;
        char[] messageEncoded = {};
        Object[] messageOut = new Object[1];
        decodeTea(messageLength, messageEncoded, messageOut);
        String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      // Reached only when the view's tag is null, that is, by breaking out of checkTag.
      int length = 20 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      char[] encoded = {};
      Object[] out = new Object[1];
      decodeTea(length, encoded, out);
      String message = ((String) out[0]).intern();
      throw new RuntimeException(message);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    int unused = 2 % 2;
    // A null or empty array skips every check and ends at return null.
    if (views != null && views.length != 0) {
      int step = stateStep + 79;
      stateIndex = step % 128;
      int parity = step % 2;
      // Only layouts known to INTERNAL_LAYOUT_ID_LOOKUP have their tags checked.
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        int tagStep = stateIndex + 101;
        stateStep = tagStep % 128;
        // The parity of tagStep picks which element's tag is checked. An even value reads
        // views[1], so that case assumes at least two views, and an odd value reads views[0].
        if (tagStep % 2 == 0 ? views[1].getTag() == null : views[0].getTag() == null) {
          // A missing tag throws a RuntimeException whose message is decoded at run time.
          int length = View.resolveSizeAndState(0, 0, 0) + 20;
          char[] encoded = {};
          Object[] out = new Object[1];
          decodeTea(length, encoded, out);
          String message = ((String) out[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    // When nothing throws, this overload returns null and never constructs a binding itself.
    int step = stateStep + 7;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      int unusedQuotient = 76 / 0;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int unused = 2 % 2;
    int step = stateStep + 23;
    stateIndex = step % 128;
    int parity = step % 2;
    int fallback = 0;
    // A null tag returns 0 before the map is read. An unknown name also returns 0, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIds runs its static initializer, which fills layoutIdsByName with
    // the two decoded names.
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    // HashMap.get returns null for an absent name, so the value is unboxed only when it exists.
    int layoutId = tmpVal != null ? tmpVal.intValue() : fallback;
    // This second step update leaves the returned layoutId unchanged.
    int nextStep = stateStep + 7;
    stateIndex = nextStep % 128;
    int nextParity = nextStep % 2;
    return layoutId;
  }

  // Decodes an obfuscated string of the given length into out[0].
  private static void decodeTea(int length, char[] encoded, Object[] out) {
    // Any Throwable from the body, checked or not, is rethrown unchanged by sneakyThrow, so this
    // method declares no checked exceptions.
    try {
      int unused = 2 % 2;
      // cursor.index marks the first char of the current pair, and decoded has the same length as
      // encoded.
      PairCursor cursor = new PairCursor();
      char[] decoded = new char[encoded.length];
      cursor.index = 0;
      char[] pair = new char[2];
      // Each step reads encoded[index] and encoded[index + 1], so encoded must hold an even number
      // of chars.
      while (cursor.index < encoded.length) {
        int step = cipherIndex + 123;
        cipherStep = step % 128;
        int parity = step % 2;
        pair[0] = encoded[cursor.index];
        pair[1] = encoded[cursor.index + 1];
        // sum falls by 40503 per round. After 16 rounds it is 58224 - 16 * 40503 = -589824, which
        // fits an int. It restarts for every pair.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          fail: {
            // Each pair gets 16 rounds. A round first replaces the high half using the low half,
            // then replaces the low half using the new high half, so swapping the two steps would
            // change every result.
            if (round < 16) {
              int roundStep = cipherIndex + 113;
              cipherStep = roundStep % 128;
              int roundParity = roundStep % 2;
              char high = pair[1];
              char low = pair[0];
              // Java binds + more tightly than ^, so mixed is (low + sum) ^ ((low << 4) + k),
              // where k is the low 16 bits of roundKey0 xor the constant. shifted and roundKey1 go
              // to the helper separately so it can combine them.
              int mixed = low + sum ^ (low << 4) + (char) (int) (roundKey0 ^ 0x82521d3608fd4743L);
              int shifted = low >>> 5;
              char key1 = DataBinderMapperImpl.roundKey1;
              char newHigh;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key1;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) high;
                // The helper is looked up once under this key and then served from
                // ReflectionCache.methods. The low-half step below uses the same key and
                // signature, so whichever step runs first fills the cache for both.
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  float origin = PointF.length(0.0F, 0.0F);
                  // The helper class comes from ReflectionCache.resolveClass with three computed
                  // arguments. The method name comes from decodeMethodName, and the method takes
                  // four int parameters.
                  Class helper = (Class) ReflectionCache.resolveClass(13
                      - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                      ExpandableListView.getPackedPositionType(0L) + 1501,
                      (char) (ViewConfiguration.getTouchSlop() >> 8));
                  byte start = (byte) -1;
                  byte next = (byte) (start + 1);
                  Object[] name = new Object[1];
                  decodeMethodName(start, next, (byte) (next + 1), name);
                  method = helper.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                // The helper is static, so it is invoked with a null receiver. Its Character
                // result is unboxed, and a result of another type would throw ClassCastException,
                // which the catch below records.
                newHigh = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break fail;
              }
              pair[1] = newHigh;
              char currentLow = pair[0];
              // The low half is replaced the same way: the new high half is mixed with sum and the
              // key from roundKey2, and roundKey3 is passed to the helper separately.
              int mixedHigh = newHigh + sum
                  ^ (newHigh << 4) + (char) (int) (roundKey2 ^ 0x82521d3608fd4743L);
              int shiftedHigh = newHigh >>> 5;
              char key3 = roundKey3;
              char newLow;
              try {
                Object[] args = new Object[4];
                args[3] = (int) key3;
                args[2] = shiftedHigh;
                args[1] = mixedHigh;
                args[0] = (int) currentLow;
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  Class helper = (Class) ReflectionCache.resolveClass(13
                      - (ViewConfiguration.getFadingEdgeLength() >> 16),
                      1500 - TextUtils.indexOf("", '0', 0, 0),
                      (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                  byte start = (byte) -1;
                  byte next = (byte) (start + 1);
                  Object[] name = new Object[1];
                  decodeMethodName(start, next, (byte) (next + 1), name);
                  method = helper.getMethod((String) name[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                newLow = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break fail;
              }
              pair[0] = newLow;
              sum -= 40503;
              round++;
              continue;
            }
            // After the 16th round, the finished pair is stored at the same two positions it was
            // read from.
            decoded[cursor.index] = pair[0];
            decoded[cursor.index + 1] = pair[1];
            try {
              // The helper receives the cursor twice. It is the only call in this loop that can
              // change cursor.index, so moving on to the next pair depends on it. The break leaves
              // the round loop for the next pair.
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(632818852);
              if (method == null) {
                Class helper = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                    0) + 57, TextUtils.lastIndexOf("", '0', 0, 0) + 1544,
                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                byte start = (byte) -1;
                byte next = (byte) (start + 1);
                Object[] name = new Object[1];
                // Unlike the two calls above, the third seed here is next rather than next + 1.
                // Because the value is valueSeed * 4 + 107, the first byte of this name differs by
                // 4 from the other helper's.
                decodeMethodName(start, next, (byte) next, name);
                method = helper.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(632818852, method);
              }
              ((Method) method).invoke(null, args);
              break;
            } catch (Throwable caught) {
              failure = caught;
            }
          }
          // Method.invoke wraps an exception thrown inside the helper in
          // InvocationTargetException. Rethrowing its cause surfaces the helper's own exception,
          // while lookup or cast failures have no cause and are rethrown as they are.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars become the result, so length can trim the output below
      // encoded.length. String(char[], int, int) throws if length is negative or larger than
      // decoded.length.
      String result = new String(decoded, 0, length);
      int endStep = cipherStep + 59;
      cipherIndex = endStep % 128;
      if (endStep % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // out[0] is assigned only on success, and callers cast it without a null check.
      out[0] = result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    int unused = 2 % 2;
    int step = stateIndex + 123;
    stateStep = step % 128;
    int parity = step % 2;
    // SparseArray.get returns null for an id that was never put, and only ids 0 to 11 are
    // registered. The first call runs the static initializer of BrIdNames.
    String name = BrIdNames.names.get(localId);
    if (parity == 0) {
      throw null;
    }
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    // The capacity of four matches the four mappers added, and the list order is the insertion
    // order. Each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = stateStep + 55;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return result;
  }

  /**
   * Assigns the four decodeTea round keys, and the static initializer calls it before anything
   * else can decode. The fields are not final, so calling it again simply reassigns the same
   * values.
   */
  static void initTeaKeys() {
    roundKey3 = '\ub09c';
    roundKey0 = '\u44b3';
    roundKey1 = '\uf1eb';
    roundKey2 = '\ufc9f';
  }

  // Builds the name of a reflectively called helper method into out[0].
  private static void decodeMethodName(byte positionSeed, byte lengthSeed, byte valueSeed, Object[] out) {
    // The output length is 1 - 3 * lengthSeed. lengthSeed 0 gives one byte and -1 gives four,
    // while any positive lengthSeed makes a negative size and throws NegativeArraySizeException.
    int length = 1 - lengthSeed * 3;
    // The first byte comes from valueSeed alone, and every later byte subtracts the next
    // NAME_BYTES entry from the running value.
    int value = valueSeed * 4 + 107;
    // position is incremented before each read, so the first delta read is source[positionSeed +
    // 5]. A one-byte name reads no delta at all.
    int position = positionSeed + 4;
    byte[] source = NAME_BYTES;
    byte[] bytes = new byte[length];
    int index;
    if (source == null) {
      value = -value + length;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      position++;
      int nextIndex = index + 1;
      // The byte cast keeps only the low 8 bits of the running value.
      bytes[index] = (byte) value;
      if (nextIndex == length) {
        // String(byte[], int hibyte) makes each char from its byte with high byte 0, so every char
        // lies in 0 to 255.
        out[0] = new String(bytes, 0);
        return;
      }
      value = -source[position] + value;
      index = nextIndex;
    }
  }

  /**
   * The cast to T is erased at run time, so no check happens and the original Throwable is thrown
   * as it is. Callers infer T as RuntimeException, which lets checked exceptions pass undeclared,
   * and the declared return type lets them write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Builds the table of binding id names once, at class initialization. It keeps its own step
   * fields and decoders apart from the outer class's.
   */
  static final class BrIdNames {
    /**
     * decodeGrid reads gridTable and gridWidthKey, and decodeXor reads xorKey. All three are
     * assigned in initGridKeys.
     */
    private static char[] gridTable;
    private static char gridWidthKey;
    private static long xorKey;
    /**
     * Delta bytes for decodeHelperName. NAME_SEED feeds one of the name seeds, masked in
     * decodeGrid.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int cipherIndex;
    private static int cipherStep;
    private static int stateIndex;
    private static int stateStep;
    /**
     * Maps ids 0 to 11 to names, and convertBrIdToString reads it. It is filled only in the static
     * initializer.
     */
    static final SparseArray<String> names;

    static {
      NAME_SEED = 222;
      cipherIndex = 0;
      cipherStep = 1;
      stateIndex = 0;
      stateStep = 1;
      // This must run before the first decodeGrid or decodeXor call below, because both read the
      // fields it assigns.
      initGridKeys();
      // The capacity of 12 matches the twelve puts that follow.
      names = new SparseArray<>(12);
      // Each entry passes an encoded char array and an output length to one of two decoders, both
      // computed from platform calls. The grid decoder also takes a shift.
      char[] encoded0 = {};
      byte shift0 = (byte) (102 - Gravity.getAbsoluteGravity(0, 0));
      int length0 = 4 - KeyEvent.keyCodeFromString("");
      Object[] out0 = new Object[1];
      decodeGrid(encoded0, shift0, length0, out0);
      // Interning makes each name share the canonical String instance for its contents.
      names.put(0, ((String) out0[0]).intern());
      int length1 = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      char[] encoded1 = {};
      Object[] out1 = new Object[1];
      decodeXor(length1, encoded1, out1);
      names.put(1, ((String) out1[0]).intern());
      char[] encoded2 = {};
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      byte shift2 = (byte) (122 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
      int length2 = 11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      Object[] out2 = new Object[1];
      decodeGrid(encoded2, shift2, length2, out2);
      names.put(2, ((String) out2[0]).intern());
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int length3 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
      char[] encoded3 = {};
      Object[] out3 = new Object[1];
      decodeXor(length3, encoded3, out3);
      names.put(3, ((String) out3[0]).intern());
      char[] encoded4 = {};
      byte shift4 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 36);
      float complexToFloat = TypedValue.complexToFloat(0);
      int length4 = 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] out4 = new Object[1];
      decodeGrid(encoded4, shift4, length4, out4);
      names.put(4, ((String) out4[0]).intern());
      char[] encoded5 = {};
      byte shift5 = (byte) (TextUtils.indexOf("", "", 0, 0) + 74);
      int length5 = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] out5 = new Object[1];
      decodeGrid(encoded5, shift5, length5, out5);
      names.put(5, ((String) out5[0]).intern());
      char[] encoded6 = {};
      byte shift6 = (byte) (39 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      int length6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
      Object[] out6 = new Object[1];
      decodeGrid(encoded6, shift6, length6, out6);
      names.put(6, ((String) out6[0]).intern());
      int length7 = Color.green(0) + 1;
      char[] encoded7 = {};
      Object[] out7 = new Object[1];
      decodeXor(length7, encoded7, out7);
      names.put(7, ((String) out7[0]).intern());
      char[] encoded8 = {};
      byte shift8 = (byte) (-16777165 - Color.rgb(0, 0, 0));
      int length8 = TextUtils.getOffsetBefore("", 0) + 10;
      Object[] out8 = new Object[1];
      decodeGrid(encoded8, shift8, length8, out8);
      names.put(8, ((String) out8[0]).intern());
      char[] encoded9 = {};
      byte shift9 = (byte) (35 - (ViewConfiguration.getFadingEdgeLength() >> 16));
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int length9 = 12 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      Object[] out9 = new Object[1];
      decodeGrid(encoded9, shift9, length9, out9);
      names.put(9, ((String) out9[0]).intern());
      char[] encoded10 = {};
      byte shift10 = (byte) (66 - (ViewConfiguration.getTapTimeout() >> 16));
      int length10 = 5 - TextUtils.indexOf("", "");
      Object[] out10 = new Object[1];
      decodeGrid(encoded10, shift10, length10, out10);
      names.put(10, ((String) out10[0]).intern());
      int length11 = -MotionEvent.axisFromString("");
      char[] encoded11 = {};
      Object[] out11 = new Object[1];
      decodeXor(length11, encoded11, out11);
      names.put(11, ((String) out11[0]).intern());
      int step = stateStep + 79;
      stateIndex = step % 128;
      if (step % 2 != 0) {
        int unusedQuotient = 27 / 0;
      }
    }

    // Decodes an xor-obfuscated string into out[0].
    private static void decodeXor(int length, char[] encoded, Object[] out) {
      try {
        int unused = 2 % 2;
        XorCursor cursor = new XorCursor();
        // XorCursor.expand gets xorKey xored with a constant, plus the encoded chars and the
        // length. The array it returns holds a four-char prefix ahead of the output chars.
        char[] chars = XorCursor.expand(xorKey ^ 0x6b41b274e570c68dL, encoded, length);
        // Decoding starts at index 4. This method writes only at cursor.position, so the four
        // prefix chars are read here but never rewritten.
        cursor.position = 4;
        int step = cipherIndex + 51;
        while (true) {
          cipherStep = step % 128;
          int parity = step % 2;
          if (cursor.position >= chars.length) {
            break;
          }
          cursor.offset = cursor.position - 4;
          int target = cursor.position;
          // Each char is mixed with one of the four prefix chars, chosen by position % 4. For
          // example, position 9 uses chars[1], with an offset of 9 - 4 = 5.
          long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
          long offset = cursor.offset;
          long key = xorKey;
          Throwable failure;
          fail: {
            char value;
            try {
              Object[] args = new Object[3];
              args[2] = key;
              args[1] = offset;
              args[0] = mixed;
              // This helper takes three longs, the mixed value, the output offset and xorKey, and
              // returns the decoded char that is stored back at the same index.
              Object method = ReflectionCache.methods.get(-1235113930);
              if (method == null) {
                Class helper = (Class) ReflectionCache.resolveClass((ViewConfiguration.getTouchSlop()
                    >> 8) + 4, 1434 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (android.os.Process.getGidForName("") + 1));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                // The name is one byte long, because lengthSeed 0 gives a length of 1, and it
                // comes from valueSeed 19.
                decodeHelperName((byte) 19, zero, (byte) zero, name);
                method = helper.getMethod((String) name[0], long.class, long.class, long.class);
                ReflectionCache.methods.put(-1235113930, method);
              }
              value = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break fail;
            }
            chars[target] = value;
            try {
              // The cursor helper is the only call in this loop that can advance cursor.position,
              // so it decides when the loop ends.
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(234402381);
              if (method == null) {
                int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
                int classOffset = 174 - Color.alpha(0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.resolveClass(classLength, classOffset,
                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                    + 725))).getMethod("", Object.class, Object.class);
                ReflectionCache.methods.put(234402381, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
              failure = caught;
              break fail;
            }
            // step is refreshed from cipherIndex, so the next iteration sets cipherStep from a new
            // sum.
            step = cipherIndex + 87;
            continue;
          }
          // This unwraps a reflective failure the same way decodeTea does.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        // The four prefix chars are left out of the result. The constructor throws if expand
        // returned fewer than four chars.
        out[0] = new String(chars, 4, chars.length - 4);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Decodes a grid-substituted string of the given length into out[0].
    private static void decodeGrid(char[] encoded, byte shift, int length, Object[] out) {
      try {
        int unused = 2 % 2;
        GridCursor cursor = new GridCursor();
        // The remapped table replaces only this local copy and gridTable is left unchanged, so
        // every call maps the whole table again.
        char[] table = gridTable;
        Throwable failure;
        fail: {
          if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            // Each table char passes through a one-int helper. That helper shares cache key
            // -575367556 with the width lookup below, so their lookups fill the same entry.
            for (int i = 0; i < tableLength; i++) {
              char c = table[i];
              char value;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methods.get(-575367556);
                if (method == null) {
                  Class helper = (Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration()
                      >> 16) + 18, MotionEvent.axisFromString("") + 1286,
                      (char) (TextUtils.lastIndexOf("", '0') + 7696));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] name = new Object[1];
                  decodeHelperName(zero, zeroCopy, (byte) zeroCopy, name);
                  method = helper.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-575367556,
                      method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break fail;
              }
              mapped[i] = value;
            }
            table = mapped;
          }
          // The grid width used in every row and column calculation is derived from gridWidthKey
          // by the same one-int helper.
          char widthKey = gridWidthKey;
          char width;
          try {
            Object[] args = {(int) widthKey};
            Object method = ReflectionCache.methods.get(-575367556);
            if (method == null) {
              int classLength = 18 - ExpandableListView.getPackedPositionGroup(0L);
              int classOffset = 1285 - (ViewConfiguration.getJumpTapTimeout() >> 16);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class helper = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                  (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                  + 7695));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeHelperName(zero, zeroCopy, (byte) zeroCopy, name);
              method = helper.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-575367556, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable caught) {
            failure = caught;
            break fail;
          }
          char[] decoded = new char[length];
          int pairedLength;
          // For an odd length, the last char is decoded alone by subtracting shift and the pairs
          // cover the rest. With length 5, decoded[4] = encoded[4] - shift and the pairs are (0,1)
          // and (2,3).
          if (length % 2 != 0) {
            int step = cipherIndex + 121;
            cipherStep = step % 128;
            int parity = step % 2;
            pairedLength = length - 1;
            decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
          } else {
            pairedLength = length;
          }
          // Pair decoding runs only when there are at least two chars to pair.
          if (pairedLength > 1) {
            int step = cipherStep + 37;
            cipherIndex = step % 128;
            int parity = step % 2;
            cursor.index = 0;
            while (cursor.index < pairedLength) {
              cursor.first = encoded[cursor.index];
              cursor.second = encoded[cursor.index + 1];
              // A pair of identical chars skips the table, and each is decoded by subtracting
              // shift.
              if (cursor.first == cursor.second) {
                int sameStep = cipherStep + 3;
                cipherIndex = sameStep % 128;
                int sameParity = sameStep % 2;
                decoded[cursor.index] = (char) (cursor.first - shift);
                decoded[cursor.index + 1] = (char) (cursor.second - shift);
              } else {
                int column;
                try {
                  // This helper receives the cursor and the width several times. The cursor's row
                  // and column fields read below are not set in this method before use, apart from
                  // the same-row case, and only these reflective calls receive the cursor.
                  Object[] args = new Object[13];
                  args[12] = cursor;
                  args[11] = (int) width;
                  args[10] = cursor;
                  args[9] = cursor;
                  args[8] = (int) width;
                  args[7] = cursor;
                  args[6] = cursor;
                  args[5] = (int) width;
                  args[4] = cursor;
                  args[3] = cursor;
                  args[2] = (int) width;
                  args[1] = cursor;
                  args[0] = cursor;
                  Object method = ReflectionCache.methods.get(33825412);
                  if (method == null) {
                    int classLength = 3 - android.os.Process.getGidForName("");
                    int classOffset = KeyEvent.getDeadChar(0, 0) + 1612;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    Class helper = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                        (char) ((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 65420));
                    // The mask keeps this seed in the range 0 to 7.
                    byte seed = (byte) (NAME_SEED & 7);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeHelperName(seed, zero, (byte) zero, name);
                    method = helper.getMethod((String) name[0], Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class);
                    ReflectionCache.methods.put(33825412,
                        method);
                  }
                  column = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  failure = caught;
                  break fail;
                }
                // When the helper's result equals secondColumn, a second helper gives the first
                // table index, and the second index is computed directly from the second row and
                // column.
                if (column == cursor.secondColumn) {
                  int columnStep = cipherStep + 89;
                  cipherIndex = columnStep % 128;
                  int columnParity = columnStep % 2;
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = cursor;
                    args[9] = (int) width;
                    args[8] = cursor;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = cursor;
                    args[4] = cursor;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(1801869758);
                    if (method == null) {
                      int classLength = View.resolveSizeAndState(0, 0, 0) + 17;
                      int classOffset = 38 - View.getDefaultSize(0, 0);
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                          0);
                      method = ((Class) ReflectionCache.resolveClass(classLength, classOffset,
                          (char) ((packedPositionForChild < 0L ? -1
                          : packedPositionForChild == 0L ? 0 : 1) + 12037)))
                          .getMethod("", Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class);
                      ReflectionCache.methods.put(1801869758,
                          method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable caught) {
                    failure = caught;
                    break fail;
                  }
                  // The table is read row by row: width 5, row 2 and column 3 give index 2 * 5 + 3
                  // = 13.
                  int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                  decoded[cursor.index] = table[firstIndex];
                  decoded[cursor.index + 1] = table[secondIndex];
                } else if (cursor.firstRow == cursor.secondRow) {
                  cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
                  cursor.secondColumn = (cursor.secondColumn + width - 1) % width;
                  int firstIndex = cursor.firstRow * width + cursor.firstColumn;
                  int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                  decoded[cursor.index] = table[firstIndex];
                  decoded[cursor.index + 1] = table[secondIndex];
                } else {
                  int firstIndex = cursor.firstRow * width + cursor.secondColumn;
                  int secondIndex = cursor.secondRow * width + cursor.firstColumn;
                  decoded[cursor.index] = table[firstIndex];
                  decoded[cursor.index + 1] = table[secondIndex];
                }
              }
              cursor.index += 2;
            }
          }
          // Every decoded char is xored with 0x359a, including the odd last char and identical
          // pairs. The compound ^= keeps the result as a 16-bit char.
          for (int i = 0; i < length; i++) {
            decoded[i] ^= 0x359a;
          }
          out[0] = new String(decoded);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Assigns the three decoder inputs. The static initializer calls it before the first decode.
     */
    static void initGridKeys() {
      gridWidthKey = '\u50bd';
      gridTable = new char[]{};
      xorKey = 7709060089553430526L;
    }

    // Builds the name of a reflectively called helper method into out[0].
    private static void decodeHelperName(int valueSeed, int lengthSeed, byte positionSeed, Object[] out) {
      // The array length is 1 - 3 * lengthSeed, and the loop stops after writing index -3 *
      // lengthSeed. So lengthSeed 0 writes one byte and reads no delta.
      int lengthShift = lengthSeed * 3;
      // The first byte comes from valueSeed + 103. Later bytes add NAME_BYTES deltas, where
      // decodeMethodName subtracts them.
      int value = valueSeed + 103;
      // position is incremented before each read, so the first delta read is source[4 - 4 *
      // positionSeed].
      int position = 3 - positionSeed * 4;
      byte[] source = NAME_BYTES;
      byte[] bytes = new byte[1 - lengthShift];
      int lastIndex = 0 - lengthShift;
      int index;
      if (source == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        bytes[index] = (byte) value;
        if (index == lastIndex) {
          out[0] = new String(bytes, 0);
          return;
        }
        position++;
        index++;
        value = source[position] + value;
      }
    }

    /**
     * This is the same unchecked rethrow as the outer class's sneakyThrow, so decodeXor and
     * decodeGrid need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Builds the layout name to layout value map used by getLayoutId. It is filled once, at class
   * initialization, from two decodeMasked results.
   */
  static final class LayoutIds {
    /**
     * Source table that decodeMasked slices its chars from, assigned by initMaskTable.
     */
    private static char[] charTable;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int cipherIndex;
    private static int cipherStep;
    private static int stateIndex;
    private static int stateStep;
    static final HashMap<String, Integer> layoutIdsByName;

    static {
      NAME_SEED = 127;
      cipherIndex = 0;
      cipherStep = 1;
      stateIndex = 0;
      stateStep = 1;
      // The table must be set before decodeMasked reads charTable below.
      initMaskTable();
      layoutIdsByName = new HashMap<>(2);
      int[] activityParams = {};
      // The mask holds one byte per output char. A value of 1 sends that char to the first
      // transform helper, and any other value sends it to the second.
      byte[] activityMask = {0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1};
      Object[] activityOut = new Object[1];
      // Both entries pass false for reverse, so the reversal step in decodeMasked does not run for
      // them.
      decodeMasked(activityParams, false, activityMask, activityOut);
      // The interned name is the key that getLayoutId matches against tags.
      layoutIdsByName.put(((String) activityOut[0]).intern(), R.layout.national_id_activity);
      int[] fragmentParams = {};
      byte[] fragmentMask = {};
      Object[] fragmentOut = new Object[1];
      decodeMasked(fragmentParams, false, fragmentMask, fragmentOut);
      layoutIdsByName.put(((String) fragmentOut[0]).intern(), R.layout.national_id_fragment);
      int step = stateStep + 45;
      stateIndex = step % 128;
      if (step % 2 != 0) {
        int unusedQuotient = 81 / 0;
      }
    }

    // Decodes a masked, rotated and shifted string into out[0].
    private static void decodeMasked(int[] params, boolean reverse, byte[] mask, Object[] out) {
      try {
        int unused = 2 % 2;
        IndexCursor cursor = new IndexCursor();
        // params holds four values in order: a start index into the table, the output length, an
        // offset subtracted at the end and a rotation amount. It must have at least four entries.
        int start = params[0];
        int length = params[1];
        int offset = params[2];
        int rotation = params[3];
        char[] table = charTable;
        Throwable failure;
        fail: {
          // Each char of a local copy of charTable goes through a one-int helper, and charTable
          // itself is unchanged.
          if (table != null) {
            int tableLength = table.length;
            char[] mapped = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
              int step = cipherIndex + 27;
              cipherStep = step % 128;
              int parity = step % 2;
              char c = table[i];
              char value;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methods.get(-647888390);
                if (method == null) {
                  int classLength = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                  int classOffset = View.combineMeasuredStates(0, 0) + 1435;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class helper = (Class) ReflectionCache.resolveClass(classLength, classOffset,
                      (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                  byte zero = (byte) 0;
                  byte seed = (byte) (zero + 2);
                  Object[] name = new Object[1];
                  decodeLookupName(zero, seed, (byte) (seed - 2), name);
                  method = helper.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-647888390,
                      method);
                }
                value = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break fail;
              }
              mapped[i] = value;
            }
            table = mapped;
          }
          char[] chars = new char[length];
          char previous = '\0';
          // Copies table[start, start + length). The copy throws if that range lies outside the
          // table.
          System.arraycopy(table, start, chars, 0, length);
          // A null mask skips the per-char transform and keeps the sliced chars as they are.
          if (mask != null) {
            int step = cipherStep + 109;
            cipherIndex = step % 128;
            char[] result;
            if (step % 2 != 0) {
              result = new char[length];
              cursor.index = 0;
            } else {
              result = new char[length];
              cursor.index = 0;
              previous = '\0';
            }
            while (true) {
              if (cursor.index >= length) {
                chars = result;
                break;
              }
              // Each char is transformed together with the previous result char, which starts at
              // '\0'. Because previous is set from result after each step, changing one char
              // changes every char after it.
              if (mask[cursor.index] == 1) {
                int target = cursor.index;
                char current = chars[cursor.index];
                char value;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-2099486902);
                  if (method == null) {
                    Class helper = (Class) ReflectionCache.resolveClass(Color.blue(0)
                        + 24, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1335,
                        (char) ExpandableListView.getPackedPositionType(0L));
                    byte zero = (byte) 0;
                    byte seed = (byte) (zero + 3);
                    Object[] name = new Object[1];
                    decodeLookupName(zero, seed, (byte) (seed - 3), name);
                    method = helper.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-2099486902,
                        method);
                  }
                  value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  failure = caught;
                  break fail;
                }
                result[target] = value;
              } else {
                int target = cursor.index;
                char current = chars[cursor.index];
                char value;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-195520454);
                  if (method == null) {
                    int classLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helper = (Class) ReflectionCache.resolveClass(classLength,
                        1473 - (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                        (char) (packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeLookupName(zero, zeroCopy, (byte) zeroCopy, name);
                    method = helper.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-195520454,
                        method);
                  }
                  value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                  // This branch rethrows directly instead of breaking to fail. The outcome is the
                  // same, since the outer catch still hands the Throwable to sneakyThrow.
                  Throwable cause = caught.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw caught;
                }
                result[target] = value;
              }
              previous = result[cursor.index];
              // The cursor helper is the only call that can advance cursor.index, so it controls
              // when the mask loop ends.
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(470937585);
                if (method == null) {
                  Class helper = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                      "", 0) + 4, 1489 - KeyEvent.normalizeMetaState(0),
                      (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                  byte zero = (byte) 0;
                  byte seed = (byte) (zero + 1);
                  Object[] name = new Object[1];
                  decodeLookupName(zero, seed, (byte) (seed - 1), name);
                  method = helper.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable caught) {
                failure = caught;
                break fail;
              }
            }
          }
          int index;
          if (rotation > 0) {
            int step = cipherIndex + 51;
            cipherStep = step % 128;
            if (step % 2 == 0) {
              char[] copy = new char[length];
              index = 0;
              System.arraycopy(chars, 0, copy, 0, length);
              System.arraycopy(copy, 1, chars, length * rotation, rotation);
              System.arraycopy(copy, rotation, chars, 1, length / rotation);
            } else {
              // This branch rotates left by rotation, which must not exceed length. With length 5
              // and rotation 2, "abcde" becomes "cdeab": copy[2..5) moves to the front and
              // copy[0..2) to the end.
              index = 0;
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 0, length);
              int split = length - rotation;
              System.arraycopy(copy, 0, chars, split, rotation);
              System.arraycopy(copy, rotation, chars, 0, split);
            }
          } else {
            index = 0;
          }
          // When reverse is set, index i takes chars[length - 1 - i].
          if (reverse) {
            char[] reversed = new char[length];
            while (true) {
              cursor.index = index;
              if (cursor.index >= length) {
                break;
              }
              reversed[cursor.index] = chars[length - cursor.index - 1];
              index = cursor.index + 1;
            }
            chars = reversed;
          }
          // params[2] is the same value as offset and is subtracted from every char. The char cast
          // wraps the result modulo 65536 when it falls below zero.
          if (offset > 0) {
            int shiftIndex = 0;
            while (true) {
              cursor.index = shiftIndex;
              if (cursor.index >= length) {
                break;
              }
              chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
              shiftIndex = cursor.index + 1;
            }
          }
          out[0] = new String(chars);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Assigns the table that decodeMasked slices from. The static initializer calls it before the
     * first decode.
     */
    static void initMaskTable() {
      charTable = new char[]{};
    }

    // Builds the name of a reflectively called helper method into out[0].
    private static void decodeLookupName(byte positionSeed, byte valueSeed, int lengthSeed, Object[] out) {
      byte[] source = NAME_BYTES;
      // The length is 1 - 4 * lengthSeed, and the first byte is 121 - valueSeed. position starts
      // at 3 - 3 * positionSeed and is incremented before each read, and each later byte adds the
      // next NAME_BYTES delta.
      int length = 1 - lengthSeed * 4;
      int position = 3 - positionSeed * 3;
      int value = 121 - valueSeed;
      byte[] bytes = new byte[length];
      int index;
      if (source == null) {
        index = 0;
        value = position + length;
      } else {
        index = 0;
      }
      while (true) {
        int nextIndex = index + 1;
        bytes[index] = (byte) value;
        if (nextIndex == length) {
          out[0] = new String(bytes, 0);
          return;
        }
        position++;
        byte delta = source[position];
        index = nextIndex;
        value = delta + value;
      }
    }

    /**
     * This is the same unchecked rethrow as the outer class's sneakyThrow, used by decodeMasked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
