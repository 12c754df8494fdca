/*
 * Supplies the data-binding framework with binding objects, layout ids and binding-field names for
 * two layouts, plus the mappers of four other modules. getLayoutId resolves a tag through
 * LayoutLookup's map. getDataBinder checks INTERNAL_LAYOUT_ID_LOOKUP, then matches the root view's
 * tag against text built by decodeString before constructing CvvActivityBindingImpl or
 * CvvFragmentBindingImpl. convertBrIdToString reads DecodeTable's SparseArray. Every string is
 * rebuilt at run time by decode routines that resolve helper methods reflectively and keep them in
 * ReflectionCache.methods under fixed int keys, while many methods also update shared mod-128
 * static counters without synchronization.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.additionaldata.cvvImplementation.databinding.CvvActivityBindingImpl;
import com.ixvaza.payments.additionaldata.cvvImplementation.databinding.CvvFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeContext;
import support.DecodeLambda;
import support.DecodeState;
import support.LookupContext;
import support.ReflectionCache;

/**
 * Lookups go through INTERNAL_LAYOUT_ID_LOOKUP here and through the maps in the nested classes,
 * which the JVM initializes only on first access, so the first getLayoutId or convertBrIdToString
 * call pays for decoding those maps.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes stored in INTERNAL_LAYOUT_ID_LOOKUP start at 1 because SparseIntArray.get yields 0
   * for an unknown key, which getDataBinder treats as no match.
   */
  private static final int LAYOUT_CVVACTIVITY = 1;

  private static final int LAYOUT_CVVFRAGMENT = 2;

  /**
   * Mixed into every value decodeString produces; initKeys sets it during static initialization,
   * so decodeString must not run before initKeys.
   */
  private static long decodeKey;

  /**
   * Read by decodeBytes only when it must emit more than one byte; every call here asks for a
   * length of 0, which yields a single byte without reading this array.
   */
  private static final byte[] encodedBytes = {};

  private static final int seedValue;

  /**
   * stateCounter, stateStep, stateIndex and stateOffset stay in 0..127 because each update takes %
   * 128; stateIndex and stateOffset feed each other across getDataBinder, getLayoutId,
   * convertBrIdToString and collectDependencies.
   */
  private static int stateCounter;

  private static int stateStep;

  private static int stateIndex;

  private static int stateOffset;

  /**
   * Maps each layout resource id to LAYOUT_CVVACTIVITY or LAYOUT_CVVFRAGMENT; the initial capacity
   * of 2 matches the two entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    seedValue = 155;
    stateCounter = 0;
    stateStep = 1;
    stateIndex = 0;
    stateOffset = 1;
    // initKeys runs first so that decodeKey is already set if any later step reaches decodeString.
    initKeys();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cvv_activity, LAYOUT_CVVACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cvv_fragment, LAYOUT_CVVFRAGMENT);
    // Worked example: stateOffset starts at 1, so step is 60, stateIndex becomes 60, and the even
    // value lets class initialization complete.
    int step = stateOffset + 59;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Builds the binding for a single root view: the layout id must be one of the two in
   * INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a tag, and the tag must equal the decoded text
   * for that layout, otherwise an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int ignored = 2 % 2;
    // With stateOffset at 1 on the first call, step is 38, so stateIndex becomes 38 and the even
    // case goes on to the real lookup.
    int step = stateOffset + 37;
    stateIndex = step % 128;
    if (step % 2 != 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      ((Object) null).hashCode();
      throw null;
    }
    // A result of 0 means the id is not one of this module's layouts, so the method skips to
    // returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a binding class, so it fails with a
      // RuntimeException whose message is decoded from seed 2207; PointF.length(0, 0) is 0, so the
      // sign term subtracts nothing.
      if (tag == null) {
        float length = PointF.length(0.0F, 0.0F);
        int seed = 2207 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char[] encoded = {};
        // The one-element array acts as an out-parameter, since decodeString returns void and
        // writes its text into result[0].
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      // Reads the stateIndex written at the top of the method, so the parity chosen here depends
      // on the call history: after the first-call trace, 38 + 27 is 65, stateOffset becomes 65
      // and, being odd, the test compares against LAYOUT_CVVACTIVITY.
      int counter = stateIndex;
      int next = counter + 27;
      stateOffset = next % 128;
      if (next % 2 == 0 ? localizedLayoutId == 0 : localizedLayoutId == LAYOUT_CVVACTIVITY) {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 17508;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        // The tag must equal the decoded text exactly; intern only shares the String instance and
        // does not change the equals result.
        if (((String) result[0]).intern().equals(tag)) {
          return new CvvActivityBindingImpl(component, view);
        }
        // On a mismatch the exception message is the decoded prefix with the actual tag appended,
        // so the unexpected value appears in the message.
        StringBuilder builder = new StringBuilder();
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so messageSeed is 23041.
        int messageSeed = Color.rgb(0, 0, 0) + 16800257;
        char[] messageEncoded = {};
        Object[] messageResult = new Object[1];
        decodeString(messageSeed, messageEncoded, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      // The fragment layout follows the same match-or-throw pattern as the activity layout with
      // its own seeds; stateOffset is first advanced by 49 from the counter read above.
      if (localizedLayoutId == LAYOUT_CVVFRAGMENT) {
        counter += 49;
        stateOffset = counter % 128;
        int parity = counter % 2;
        // MeasureSpec.getSize(0) is 0, so the seed passed to decodeString is 28559.
        int seed = View.MeasureSpec.getSize(0) + 28559;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new CvvFragmentBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageSeed = TextUtils.lastIndexOf("", '0', 0) + 51044;
        char[] messageEncoded = {};
        Object[] messageResult = new Object[1];
        decodeString(messageSeed, messageEncoded, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    // Layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP return null rather than throwing.
    return null;
  }

  // Decodes an obfuscated string into result[0], resolving helpers reflectively.
  private static void decodeString(int seed, char[] encoded, Object[] result) {
    // Works in two passes over state.index: the first turns each encoded char into a long through
    // a reflective helper and XORs it with decodeKey ^ 0x59298fe33e296edfL, and the second narrows
    // each long to a char and builds the String placed in result[0].
    try {
      int ignored = 2 % 2;
      // state.index drives both passes, but this method never increments it; each iteration
      // depends on the reflective (state, state) call to move it forward, and a helper that did
      // not advance it would keep the loop on the same index.
      DecodeLambda state = new DecodeLambda();
      state.seed = seed;
      // decoded holds one long per encoded char; for a zero-length array both passes are skipped
      // and no reflective lookup is made.
      int length = encoded.length;
      long[] decoded = new long[length];
      state.index = 0;
      Throwable failure;
      while (true) {
        if (state.index >= encoded.length) {
          char[] chars = new char[length];
          state.index = 0;
          while (true) {
            if (state.index >= encoded.length) {
              result[0] = new String(chars);
              return;
            }
            int step = stateStep + 29;
            stateCounter = step % 128;
            if (step % 2 != 0) {
              chars[state.index] = (char) (int) decoded[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(4
                      - Drawable.resolveOpacity(0, 0),
                      1599 - TextUtils.lastIndexOf("", '0', 0, 0),
                      (char) (android.os.Process.myPid() >> 22));
                  byte lengthByte = (byte) 0;
                  byte keyByte = (byte) (lengthByte + 1);
                  Object[] name = new Object[1];
                  decodeBytes(lengthByte, keyByte, (byte) (keyByte - 1), name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break;
              }
              ((Object) null).hashCode();
              throw null;
            }
            // Narrowing to char keeps only the low 16 bits of each XORed long, so any higher bits
            // left by the key mixing are dropped.
            chars[state.index] = (char) (int) decoded[state.index];
            try {
              Object[] args = {state, state};
              // The advance helper is looked up once under key -1484494165 and reused; all three
              // lookup sites in this method store a Method under that same key, so whichever runs
              // first fills the cache for the others.
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Class owner = (Class) ReflectionCache.loadClass(5
                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1599 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                byte lengthByte = (byte) 0;
                byte keyByte = (byte) (lengthByte + 1);
                Object[] name = new Object[1];
                decodeBytes(lengthByte, keyByte, (byte) (keyByte - 1), name);
                // invoke is called with a null receiver below, so the method found by getMethod
                // must be public and static and take two Object parameters.
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        int step = stateStep + 65;
        stateCounter = step % 128;
        int parity = step % 2;
        // position is captured before the helper calls because the advance call below changes
        // state.index.
        int position = state.index;
        char source = encoded[state.index];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = state;
          args[1] = state;
          // The helper receives the char widened to int and the state object twice and must return
          // a boxed Long; a different return type makes the cast throw ClassCastException, which
          // is caught and rethrown like any other failure.
          args[0] = (int) source;
          Object method = ReflectionCache.methods.get(-524510709);
          if (method == null) {
            int classIndex = 52 - AndroidCharacter.getMirror('0');
            // Color.blue(0) is 0, so classOffset is 1439.
            int classOffset = Color.blue(0) + 1439;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Class owner = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
            byte lengthByte = (byte) 0;
            byte keyByte = (byte) lengthByte;
            Object[] name = new Object[1];
            decodeBytes(lengthByte, keyByte, (byte) keyByte, name);
            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
            ReflectionCache.methods.put(-524510709, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break;
        }
        // decodeKey is 3350380942695269171L after initKeys; XOR is its own inverse, so applying
        // the same combined mask a second time would give back the helper's raw output.
        decoded[position] = value
            ^ (decodeKey ^ 0x59298fe33e296edfL);
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.methods.get(-1484494165);
          if (method == null) {
            Class owner = (Class) ReflectionCache.loadClass(3
                - TextUtils.lastIndexOf("", '0', 0, 0), 1600 - Color.green(0),
                (char) View.resolveSize(0, 0));
            byte lengthByte = (byte) 0;
            byte keyByte = (byte) (lengthByte + 1);
            Object[] name = new Object[1];
            decodeBytes(lengthByte, keyByte, (byte) (keyByte - 1), name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1484494165, method);
          }
          ((Method) method).invoke(null, args);
          // continue goes back to the bounds check for the next char; the break below is reached
          // only when the advance call threw.
          continue;
        } catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so the
      // cause is preferred when present to surface the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow lets checked exceptions such as NoSuchMethodException escape without a throws
      // clause on this method.
      throw rethrow(thrown);
    }
  }

  /**
   * This mapper builds no binding from a view array: every path either throws or returns null, and
   * the only check made is that the first view of a known layout carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int ignored = 2 % 2;
    // A null or empty array skips every check and falls through to return null.
    if (views != null && views.length != 0) {
      int step = stateOffset + 51;
      stateIndex = step % 128;
      if (step % 2 != 0) {
        INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        throw null;
      }
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
        // The double-tap timeout is far below 65536, so shifting it right by 16 gives 0 and the
        // seed is 2207, the same message seed the single-view overload uses.
        int seed = 2207 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    int step = stateOffset + 31;
    stateIndex = step % 128;
    int parity = step % 2;
    return null;
  }

  /**
   * Turns a layout tag string into a layout resource id through LayoutLookup.layoutIdMap; a null
   * tag or a tag that is not in the map gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int ignored = 2 % 2;
    int layoutId = 0;
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutLookup runs its static initializer, which decodes the names and
    // fills the map; later calls only do a HashMap lookup.
    Integer tmpVal = LayoutLookup.layoutIdMap.get(tag);
    if (tmpVal != null) {
      layoutId = tmpVal.intValue();
      int step = stateIndex + 23;
      stateOffset = step % 128;
      int parity = step % 2;
    }
    // Both the hit and miss paths advance stateOffset from stateIndex, so the counters move even
    // when the tag is unknown.
    int step = stateIndex + 9;
    stateOffset = step % 128;
    int parity = step % 2;
    return layoutId;
  }

  /**
   * Returns the binding-field name stored under localId in DecodeTable.decodedNames, or null for
   * an id outside 0..11, since SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int ignored = 2 % 2;
    int step = stateOffset + 31;
    stateIndex = step % 128;
    String tmpVal;
    if (step % 2 != 0) {
      tmpVal = DecodeTable.decodedNames.get(localId);
      int crash = 52 / 0;
    } else {
      tmpVal = DecodeTable.decodedNames.get(localId);
    }
    int next = stateOffset + 17;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      int crash = 1 / 0;
    }
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding four mapper instances, one from the data-binding base
   * adapters library and three from other modules; the capacity of 4 matches the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int ignored = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = stateOffset + 113;
    stateIndex = step % 128;
    int parity = step % 2;
    return result;
  }

  /**
   * Must run before decodeString reads decodeKey; the static block calls it first.
   */
  static void initKeys() {
    decodeKey = 3350380942695269171L;
  }

  /**
   * Produces 1 - 3 * length bytes, starting from decryptKey * 2 + 100 and subtracting successive
   * bytes of encodedBytes from index dataIndex * 4 + 4 onward, then wraps them with String(byte[],
   * int), which uses the int as the high byte of every char. length must be 0 or negative, because
   * a positive value makes the array size negative; every call here passes 0, which emits one byte
   * from the key alone.
   */
  private static void decodeBytes(int length, byte decryptKey, short dataIndex, Object[] returnObjects) {
    int decryptedKeyInt = decryptKey * 2 + 100;
    int decryptedIndex = dataIndex * 4 + 4;
    byte[] localBytes = encodedBytes;
    int scaledLength = length * 3;
    byte[] newBytes = new byte[1 - scaledLength];
    int lastIndex = 0 - scaledLength;
    int i = 0;
    if (localBytes == null) {
      int nextIndex = decryptedIndex;
      nextIndex++;
      decryptedKeyInt = decryptedIndex + -lastIndex;
      decryptedIndex = nextIndex;
    }
    // The value is written before the end test, so lastIndex + 1 bytes are emitted while only
    // lastIndex table bytes are read.
    while (true) {
      newBytes[i] = (byte) decryptedKeyInt;
      if (i == lastIndex) {
        returnObjects[0] = new String(newBytes, 0);
        return;
      }
      byte decryptedByte = localBytes[decryptedIndex];
      i++;
      decryptedIndex++;
      decryptedKeyInt += -decryptedByte;
    }
  }

  /**
   * The cast to the type parameter is erased at run time, so any Throwable, checked or not,
   * propagates unchanged; the RuntimeException return type only lets callers write throw
   * rethrow(x) to satisfy flow analysis, since the method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the twelve binding-field names read by convertBrIdToString, decoded once when the class
   * is first initialized; the tables and keys must be set by initTables before any name is
   * decoded.
   */
  static final class DecodeTable {

    /**
     * keyChars is the alphabet for decodeWithKey and valueChars the source chars for decodeChars;
     * initTables sets both.
     */
    private static char[] keyChars;

    private static long keyLong;

    /**
     * reverseFirst and then reverseSecond choose which index array decodeWithKey reads; initTables
     * sets both to true, so the byteIndices path is taken.
     */
    private static boolean reverseFirst;

    private static boolean reverseSecond;

    private static char[] valueChars;

    private static int keyInt;

    private static final byte[] encodedBytes = {};

    private static final int seedValue;

    private static int stateCounter;

    private static int stateStep;

    private static int stateA;

    private static int stateB;

    /**
     * Keyed 0..11 by the ids convertBrIdToString receives; every stored value is interned.
     */
    static final SparseArray<String> decodedNames;

    static {
      // seedValue and the counters are set before initTables and the decodes, so the counter
      // updates inside decodeChars and decodeWithKey start from known values.
      seedValue = 205;
      stateCounter = 0;
      stateStep = 1;
      stateA = 0;
      stateB = 1;
      // initTables must precede the decode calls below, which read the tables, flags and keys it
      // sets.
      initTables();
      decodedNames = new SparseArray<String>(12);
      int seed0 = TextUtils.indexOf("", '0') + 128;
      byte[] indices0 = {};
      Object[] out0 = new Object[1];
      decodeWithKey(seed0, indices0, null, null, out0);
      decodedNames.put(0, ((String) out0[0]).intern());
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      char key1 = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
      // getPackedPositionGroup(0L) is 0, so entry 1 starts at offset 0 of valueChars;
      // complexToFloat(0) is 0, so count1 is 11.
      int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
      float complexToFloat = TypedValue.complexToFloat(0);
      int count1 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11;
      Object[] out1 = new Object[1];
      decodeChars(key1, packedPositionGroup, count1, out1);
      decodedNames.put(1, ((String) out1[0]).intern());
      char key2 = (char) ExpandableListView.getPackedPositionGroup(0L);
      float complexToFloat1 = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0, so offset2 is 11 and entry 2 starts right after the 11 chars of
      // entry 1.
      int offset2 = 11 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
      int count2 = 11 - TextUtils.getOffsetBefore("", 0);
      Object[] out2 = new Object[1];
      decodeChars(key2, offset2, count2, out2);
      decodedNames.put(2, ((String) out2[0]).intern());
      int seed3 = TextUtils.indexOf("", '0', 0, 0) + 128;
      byte[] indices3 = {};
      Object[] out3 = new Object[1];
      decodeWithKey(seed3, indices3, null, null, out3);
      decodedNames.put(3, ((String) out3[0]).intern());
      char key4 = (char) (45037 - TextUtils.indexOf("", ""));
      int offset4 = MotionEvent.axisFromString("") + 23;
      int count4 = 13 - ExpandableListView.getPackedPositionChild(0L);
      Object[] out4 = new Object[1];
      decodeChars(key4, offset4, count4, out4);
      decodedNames.put(4, ((String) out4[0]).intern());
      char key5 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      // Color.rgb(0, 0, 0) is -16777216, so offset5 is 36; when myPid() >> 22 is 0, count5 is 8
      // and entry 5 spans offsets 36..43.
      int offset5 = -16777180 - Color.rgb(0, 0, 0);
      int count5 = 8 - (android.os.Process.myPid() >> 22);
      Object[] out5 = new Object[1];
      decodeChars(key5, offset5, count5, out5);
      decodedNames.put(5, ((String) out5[0]).intern());
      float complexToFloat2 = TypedValue.complexToFloat(0);
      char key6 = (char) (17616 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1));
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      // complexToFraction of 0 is 0, so offset6 is 44, directly after entry 5; the same Color.rgb
      // term makes count6 equal 4.
      int offset6 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 44;
      int count6 = -16777212 - Color.rgb(0, 0, 0);
      Object[] out6 = new Object[1];
      decodeChars(key6, offset6, count6, out6);
      decodedNames.put(6, ((String) out6[0]).intern());
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      int seed7 = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
      byte[] indices7 = {};
      Object[] out7 = new Object[1];
      decodeWithKey(seed7, indices7, null, null, out7);
      decodedNames.put(7, ((String) out7[0]).intern());
      char key8 = (char) (48 - AndroidCharacter.getMirror('0'));
      int offset8 = TextUtils.getOffsetBefore("", 0) + 48;
      int count8 = 10 - KeyEvent.normalizeMetaState(0);
      Object[] out8 = new Object[1];
      decodeChars(key8, offset8, count8, out8);
      decodedNames.put(8, ((String) out8[0]).intern());
      char key9 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
      int offset9 = 58 - TextUtils.indexOf("", "");
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      // elapsedRealtimeNanos is positive on a running device, so the sign term is 1 and count9 is
      // 12.
      int count9 = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      Object[] out9 = new Object[1];
      decodeChars(key9, offset9, count9, out9);
      decodedNames.put(9, ((String) out9[0]).intern());
      int seed10 = 175 - AndroidCharacter.getMirror('0');
      byte[] indices10 = {};
      Object[] out10 = new Object[1];
      decodeWithKey(seed10, indices10, null, null, out10);
      decodedNames.put(10, ((String) out10[0]).intern());
      // For the decodeWithKey entries the seed is the base added to each signed index byte, so a
      // base near 128 maps bytes in -128..127 to alphabet positions near 0..255.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int seed11 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
      byte[] indices11 = {};
      Object[] out11 = new Object[1];
      decodeWithKey(seed11, indices11, null, null, out11);
      decodedNames.put(11, ((String) out11[0]).intern());
      int step = stateB + 1;
      stateA = step % 128;
      int parity = step % 2;
    }

    /**
     * Builds count chars from valueChars[offset] through valueChars[offset + count - 1]: each
     * source char goes through one reflective helper, the result is combined with its index,
     * keyLong and key by a second helper, and a second pass narrows the longs to chars. offset +
     * count must not exceed valueChars.length, or the read throws ArrayIndexOutOfBoundsException,
     * which is rethrown.
     */
    private static void decodeChars(char key, int offset, int count, Object[] out) {
      try {
        int ignored = 2 % 2;
        DecodeState state = new DecodeState();
        long[] values = new long[count];
        state.index = 0;
        Throwable failure;
        while (true) {
          if (state.index < count) {
            int step = stateCounter + 125;
            stateStep = step % 128;
            int parity = step % 2;
            // position and the index passed to the second helper are snapshots of state.index
            // taken before the advance helper changes it.
            int position = state.index;
            char source = valueChars[offset + state.index];
            long scrambled;
            try {
              Object[] args = {(int) source};
              Object method = ReflectionCache.methods.get(-1345157123);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                    >> 16) + 54, 1047 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                byte initial = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesAlt((byte) 34, initial, (byte) initial, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1345157123, method);
              }
              scrambled = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            long index = state.index;
            long seed = keyLong;
            long value;
            try {
              Object[] args = new Object[4];
              // The slots are filled from the last down but form the order (scrambled, index,
              // keyLong, key), matching the long, long, long, int signature looked up below.
              args[3] = (int) key;
              args[2] = seed;
              args[1] = index;
              args[0] = scrambled;
              Object method = ReflectionCache.methods.get(755399885);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                    '0') + 5, 1620 - Color.argb(0, 0, 0, 0),
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte initial = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesAlt((byte) 33, initial, (byte) initial, name);
                method = owner.getMethod((String) name[0], long.class, long.class, long.class,
                    int.class);
                ReflectionCache.methods.put(755399885, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            values[position] = value;
            try {
              Object[] args = {state, state};
              // Both passes share the advance helper cached under key -688781509, so a lookup in
              // either pass serves the other.
              Object method = ReflectionCache.methods.get(-688781509);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int classIndex = 18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 935;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class owner = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                byte initial = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesAlt((byte) 35, initial, (byte) initial, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
            int next = stateStep + 107;
            stateCounter = next % 128;
            int nextParity = next % 2;
            continue;
          }
          char[] chars = new char[count];
          state.index = 0;
          while (true) {
            if (state.index >= count) {
              out[0] = new String(chars);
              return;
            }
            int step = stateCounter + 41;
            stateStep = step % 128;
            int parity = step % 2;
            // Each long keeps only its low 16 bits when narrowed to char.
            chars[state.index] = (char) (int) values[state.index];
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-688781509);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass(17
                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    TextUtils.indexOf("", '0') + 936,
                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                byte initial = (byte) 0;
                Object[] name = new Object[1];
                decodeBytesAlt((byte) 35, initial, (byte) initial, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break;
            }
          }
          break;
        }
        // Every failure from a lookup, an invoke or a bad cast reaches this point after its break;
        // the wrapped cause is preferred so callers see the helper's own exception.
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
     * Builds a string by reading alphabet entries through an index array in reverse order and
     * subtracting a shift. The alphabet is keyChars after each char passes through a reflective
     * char helper, and the shift comes from another helper given keyInt. reverseFirst is checked
     * first, then reverseSecond, so callers that pass only byteIndices depend on reverseFirst
     * being true.
     */
    private static void decodeWithKey(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] out) {
      try {
        int ignored = 2 % 2;
        LookupContext context = new LookupContext();
        char[] alphabet = keyChars;
        if (alphabet != null) {
          int length = alphabet.length;
          // converted is a new array, so keyChars itself is left untouched and the char mapping is
          // redone on every call.
          char[] converted = new char[length];
          for (int i = 0; i < length; i++) {
            char c = alphabet[i];
            char charValue;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(398342046);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(10 - Color.red(0),
                    ExpandableListView.getPackedPositionType(0L) + 74,
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31282)))
                    .getMethod("", int.class);
                ReflectionCache.methods.put(398342046, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // A failure in this mapping loop is rethrown directly instead of passing through the
              // labeled block below.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            converted[i] = charValue;
          }
          alphabet = converted;
        }
        int key = keyInt;
        Throwable failure;
        // The labeled block gives every failing reflective call a single exit; each of the three
        // decode paths returns from inside it on success.
        decode: {
          int shift;
          try {
            Object[] args = {key};
            Object method = ReflectionCache.methods.get(-648424628);
            if (method == null) {
              Class owner = (Class) ReflectionCache.loadClass(4
                  - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                  1435 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) (-1 - MotionEvent.axisFromString("")));
              byte initial = (byte) 0;
              byte delta = (byte) initial;
              Object[] name = new Object[1];
              decodeBytesAlt(initial, delta, (byte) delta, name);
              method = owner.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-648424628, method);
            }
            shift = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          // byteIndices is read from the last element to the first, so the output follows the
          // index array reversed; offset is added because the indices are signed bytes. Example:
          // with offset 128, a last byte of -128 makes chars[0] come from alphabet[0] minus shift.
          if (reverseFirst) {
            context.length = byteIndices.length;
            char[] chars = new char[context.length];
            context.index = 0;
            while (context.index < context.length) {
              chars[context.index] = (char) (alphabet[byteIndices[context.length - 1
                  - context.index] + offset] - shift);
              try {
                Object[] args = {context, context};
                Object method = ReflectionCache.methods.get(-1829869348);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                      "", 0, 0) + 4, 1489 - ExpandableListView.getPackedPositionType(0L),
                      (char) (android.os.Process.myTid() >> 22));
                  byte initial = (byte) 2;
                  byte delta = (byte) (initial - 2);
                  Object[] name = new Object[1];
                  decodeBytesAlt(initial, delta, (byte) delta, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            out[0] = new String(chars);
            return;
          }
          // Used only when reverseFirst is false; it reads charIndices and subtracts offset
          // instead of adding it.
          if (reverseSecond) {
            int step = stateCounter + 69;
            stateStep = step % 128;
            char[] chars;
            if (step % 2 == 0) {
              context.length = charIndices.length;
              chars = new char[context.length];
              context.index = 1;
            } else {
              context.length = charIndices.length;
              chars = new char[context.length];
              context.index = 0;
            }
            while (context.index < context.length) {
              int next = stateCounter + 35;
              stateStep = next % 128;
              int parity = next % 2;
              chars[context.index] = (char) (alphabet[charIndices[context.length - 1
                  - context.index] - offset] - shift);
              try {
                Object[] args = {context, context};
                Object method = ReflectionCache.methods.get(-1829869348);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                      + 4, 1488 - TextUtils.indexOf("", '0'),
                      (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                  byte initial = (byte) 2;
                  byte delta = (byte) (initial - 2);
                  Object[] name = new Object[1];
                  decodeBytesAlt(initial, delta, (byte) delta, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
            out[0] = new String(chars);
            return;
          }
          // This int path advances context.index itself, while the other two paths depend on the
          // reflective advance helper to do it.
          context.length = intIndices.length;
          char[] chars = new char[context.length];
          context.index = 0;
          while (context.index < context.length) {
            chars[context.index] = (char) (alphabet[intIndices[context.length - 1
                - context.index] - offset] - shift);
            context.index++;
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
        throw rethrow(thrown);
      }
    }

    /**
     * Sets the tables, flags and keys read by decodeChars and decodeWithKey; the static block
     * calls it before any decoding, and a second call would reset all of them.
     */
    static void initTables() {
      keyChars = new char[]{};
      reverseSecond = true;
      keyInt = -5208672;
      reverseFirst = true;
      valueChars = new char[]{};
      keyLong = -1748078667416173060L;
    }

    /**
     * Produces deltaValue * 4 + 1 bytes, starting from 101 - initialKey and adding successive
     * bytes of encodedBytes from index 4 - stepValue * 3 onward, then wraps them with the
     * high-byte String constructor. Every call here passes a deltaValue of 0, so one byte is
     * produced from initialKey alone and the table is never read; callers get different helper
     * names only through initialKey.
     */
    private static void decodeBytesAlt(byte initialKey, byte deltaValue, byte stepValue, Object[] output) {
      byte[] localBytes = encodedBytes;
      int initKeyInt = 101 - initialKey;
      int decodedInt = deltaValue * 4;
      int arrayIndex = 3 - stepValue * 3;
      byte[] newArray = new byte[decodedInt + 1];
      int offset;
      if (localBytes == null) {
        offset = 0;
        initKeyInt += decodedInt;
      } else {
        offset = 0;
      }
      while (true) {
        newArray[offset] = (byte) initKeyInt;
        if (offset == decodedInt) {
          output[0] = new String(newArray, 0);
          return;
        }
        offset++;
        arrayIndex++;
        initKeyInt += localBytes[arrayIndex];
      }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
    }
  }

  /**
   * Holds the map from layout tag strings to layout resource ids used by getLayoutId, built once
   * on first access; initLookup must set layoutKey and layoutChars before decodeLayoutName runs.
   */
  static final class LayoutLookup {

    private static char[] layoutChars;

    private static char layoutKey;

    private static final byte[] encodedBytes = {};

    private static final int seedValue;

    private static int stateCounter;

    private static int stateStep;

    private static int lookupA;

    private static int lookupB;

    /**
     * Keys are the interned decoded names and values are the same two layout resources
     * INTERNAL_LAYOUT_ID_LOOKUP uses, so getLayoutId and getDataBinder agree on the ids.
     */
    static final HashMap<String, Integer> layoutIdMap;

    static {
      seedValue = 56;
      stateCounter = 0;
      stateStep = 1;
      lookupA = 0;
      lookupB = 1;
      // initLookup runs before the two decodes because decodeLayoutName reads layoutChars and
      // layoutKey.
      initLookup();
      layoutIdMap = new HashMap<String, Integer>(2);
      char[] encoded0 = {};
      // getJumpTapTimeout() >> 16 is 0 for any timeout under 65536 ms, so key0 is 43;
      // getPackedPositionChild(0L) is -1 for a group position, so length0 is 21.
      byte key0 = (byte) (43 - (ViewConfiguration.getJumpTapTimeout() >> 16));
      int length0 = 20 - ExpandableListView.getPackedPositionChild(0L);
      Object[] out0 = new Object[1];
      decodeLayoutName(encoded0, key0, length0, out0);
      layoutIdMap.put(((String) out0[0]).intern(), R.layout.cvv_activity);
      char[] encoded1 = {};
      // getPackedPositionChild(0L) is -1, so key1 is 114; getMirror('0') returns '0' (48)
      // unchanged, so length1 is 21.
      byte key1 = (byte) (ExpandableListView.getPackedPositionChild(0L) + 115);
      int length1 = AndroidCharacter.getMirror('0') - 27;
      Object[] out1 = new Object[1];
      decodeLayoutName(encoded1, key1, length1, out1);
      layoutIdMap.put(((String) out1[0]).intern(), R.layout.cvv_fragment);
      int step = lookupA + 83;
      lookupB = step % 128;
      int parity = step % 2;
    }

    // Pairwise table cipher over layoutChars, finished with an XOR mask.
    private static void decodeLayoutName(char[] c, byte key, int length, Object[] out) {
      // Decodes length chars of c in pairs through an alphabet grid with width columns, where a
      // position is row * width + column. alphabet is layoutChars mapped char by char through a
      // reflective helper, and width comes from the same helper applied to layoutKey. A trailing
      // odd char is decoded alone by subtracting key, and the XOR with 0x359a is applied to every
      // output char last.
      try {
        int ignored = 2 % 2;
        DecodeContext context = new DecodeContext();
        char[] alphabet = layoutChars;
        if (alphabet != null) {
          int step = stateStep + 75;
          stateCounter = step % 128;
          int parity = step % 2;
          int alphabetLength = alphabet.length;
          char[] converted = new char[alphabetLength];
          for (int i = 0; i < alphabetLength; i++) {
            char source = alphabet[i];
            char charValue;
            try {
              Object[] args = {(int) source};
              Object method = ReflectionCache.methods.get(-575367556);
              if (method == null) {
                Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                    >> 8) + 18, (KeyEvent.getMaxKeyCode() >> 16) + 1285,
                    (char) (7743 - AndroidCharacter.getMirror('0')));
                byte initial = (byte) 0;
                byte delta = (byte) initial;
                Object[] name = new Object[1];
                decodeBytes(initial, delta, (byte) delta, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-575367556, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
            converted[i] = charValue;
          }
          alphabet = converted;
        }
        char keyChar = layoutKey;
        Throwable failure;
        decode: {
          char width;
          try {
            Object[] args = {(int) keyChar};
            Object method = ReflectionCache.methods.get(-575367556);
            if (method == null) {
              Class owner = (Class) ReflectionCache.loadClass(18
                  - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                  KeyEvent.keyCodeFromString("") + 1285,
                  (char) (TextUtils.indexOf("", "", 0, 0) + 7695));
              byte initial = (byte) 0;
              byte delta = (byte) initial;
              Object[] name = new Object[1];
              decodeBytes(initial, delta, (byte) delta, name);
              method = owner.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-575367556, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          char[] chars = new char[length];
          int pairLength;
          // Example: length 21 gives pairLength 20, so chars[20] is c[20] - key and the pairs
          // cover indices 0..19.
          if (length % 2 != 0) {
            pairLength = length - 1;
            chars[pairLength] = (char) (c[pairLength] - key);
          } else {
            pairLength = length;
          }
          // A pairLength of 0 skips pairing; the loop steps by 2 so both chars of a pair are
          // written together.
          if (pairLength > 1) {
            context.index = 0;
            while (context.index < pairLength) {
              context.firstChar = c[context.index];
              context.secondChar = c[context.index + 1];
              // A pair of identical chars is not looked up in the grid; on the even-parity path
              // each char simply has key subtracted.
              if (context.firstChar == context.secondChar) {
                int step = stateStep + 33;
                stateCounter = step % 128;
                if (step % 2 != 0) {
                  chars[context.index] = (char) (context.firstChar * key);
                  chars[context.index % 1] = (char) (context.secondChar >> key);
                } else {
                  chars[context.index] = (char) (context.firstChar - key);
                  chars[context.index + 1] = (char) (context.secondChar - key);
                }
              } else {
                // context's firstRow, secondRow, firstColumn and secondColumn are read below but
                // never assigned in this method, so they must be set by this helper or the next;
                // its returned column is compared with context.secondColumn to pick the case.
                int column;
                try {
                  Object[] args = new Object[13];
                  args[12] = context;
                  args[11] = (int) width;
                  args[10] = context;
                  args[9] = context;
                  args[8] = (int) width;
                  args[7] = context;
                  args[6] = context;
                  args[5] = (int) width;
                  args[4] = context;
                  args[3] = context;
                  args[2] = (int) width;
                  args[1] = context;
                  args[0] = context;
                  Object method = ReflectionCache.methods.get(33825412);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                        + 5, 1612 - (android.os.Process.myPid() >> 22),
                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 65419));
                    byte initial = (byte) 1;
                    byte delta = (byte) (initial - 1);
                    Object[] name = new Object[1];
                    decodeBytes(initial, delta, (byte) delta, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class);
                    ReflectionCache.methods.put(33825412, method);
                  }
                  column = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                // Matching column: the first position comes from a second reflective helper, while
                // the second is computed directly as secondRow * width + secondColumn.
                if (column == context.secondColumn) {
                  int firstPosition;
                  try {
                    Object[] args = new Object[11];
                    args[10] = context;
                    args[9] = (int) width;
                    args[8] = context;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = context;
                    args[4] = context;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = context;
                    args[0] = context;
                    Object method = ReflectionCache.methods.get(1801869758);
                    if (method == null) {
                      method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0',
                          0, 0) + 18, View.MeasureSpec.getSize(0) + 38,
                          (char) (View.resolveSize(0, 0) + 12036)))
                          .getMethod("", Object.class, Object.class, int.class, int.class,
                          Object.class, Object.class, int.class, int.class, Object.class,
                          int.class, Object.class);
                      ReflectionCache.methods.put(1801869758, method);
                    }
                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                  int secondPosition = context.secondRow * width + context.secondColumn;
                  chars[context.index] = alphabet[firstPosition];
                  chars[context.index + 1] = alphabet[secondPosition];
                  int step = stateStep + 49;
                  stateCounter = step % 128;
                  int parity = step % 2;
                } else if (context.firstRow == context.secondRow) {
                  int step = stateCounter + 11;
                  stateStep = step % 128;
                  int parity = step % 2;
                  context.firstColumn = (context.firstColumn + width - 1) % width;
                  context.secondColumn = (context.secondColumn + width - 1) % width;
                  int firstPosition = context.firstRow * width + context.firstColumn;
                  int secondPosition = context.secondRow * width + context.secondColumn;
                  chars[context.index] = alphabet[firstPosition];
                  chars[context.index + 1] = alphabet[secondPosition];
                } else {
                  int firstPosition = context.firstRow * width + context.secondColumn;
                  int secondPosition = context.secondRow * width + context.firstColumn;
                  chars[context.index] = alphabet[firstPosition];
                  chars[context.index + 1] = alphabet[secondPosition];
                }
              }
              context.index += 2;
            }
          }
          // The XOR covers all length chars, including the odd trailing one and identical-pair
          // chars, after pair decoding is finished; XOR with 0x359a twice would restore the value.
          for (int i = 0; i < length; i++) {
            int step = stateStep + 61;
            stateCounter = step % 128;
            int parity = step % 2;
            chars[i] ^= 0x359a;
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
        throw rethrow(thrown);
      }
    }

    /**
     * Sets the key char and alphabet read by decodeLayoutName; the static block calls it before
     * the first decode.
     */
    static void initLookup() {
      layoutKey = '\u50bd';
      layoutChars = new char[]{};
    }

    /**
     * Produces length * 3 + 1 bytes, starting from base * 6 + 103 and adding successive bytes of
     * encodedBytes from index 4 - start * 4 onward, wrapped with the high-byte String constructor.
     * Every call here passes length 0, so a single byte derived from base is returned and the
     * table is not read; bases 0 and 1 give the two helper names decodeLayoutName looks up.
     */
    private static void decodeBytes(byte base, int length, short start, Object[] out) {
      int byteCount = length * 3 + 1;
      int dataIndex = 3 - start * 4;
      byte[] localBytes = encodedBytes;
      int value = base * 6 + 103;
      byte[] newBytes = new byte[byteCount];
      int position;
      if (localBytes == null) {
        position = 0;
        value = dataIndex + byteCount;
      } else {
        position = 0;
      }
      while (true) {
        newBytes[position] = (byte) value;
        // The pre-increment makes the test count bytes already written, so exactly byteCount bytes
        // are emitted.
        if (++position == byteCount) {
          out[0] = new String(newBytes, 0);
          return;
        }
        dataIndex++;
        value += localBytes[dataIndex];
      }
    }

    /**
     * The same unchecked rethrow as the outer class, private to this nested class so its decode
     * methods can use it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
    }
  }
}
