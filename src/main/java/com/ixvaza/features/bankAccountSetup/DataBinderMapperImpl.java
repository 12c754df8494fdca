/*
 * Maps the bank account setup fragment's layout to its generated view binding and answers the tag,
 * binding-name and dependency queries that the data binding framework makes. Both getDataBinder
 * overloads find the layout in layoutIds and then compare the root view's tag with a string that
 * decryptChars rebuilds at call time. getLayoutId and convertBrIdToString read the tables that the
 * nested LayoutIds and StringTable classes fill in their static initializers. Every string on
 * these paths is rebuilt from encoded arrays by static decoders. The decoders call helper methods
 * found by reflection and kept in ReflectionCache, so initKeys, initTables or initCharTable must
 * set their keys before any decoder runs. Counter fields are advanced in many methods, and their
 * parity steers some branches.
 */
package com.ixvaza.features.bankAccountSetup;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import com.ixvaza.features.bankAccountSetup.databinding.BankAccountSetupFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.BlockState;
import support.CipherState;
import support.LoopState;
import support.ReflectionCache;
import support.RoundCipher;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Together with keyChar and keyInt, set by initKeys and XORed with one long constant inside
   * decryptChars. The whole sum is cast to char, so only the low 16 bits of the combined mask
   * affect the output.
   */
  private static long keyLong;

  private static char keyChar;

  private static int keyInt;

  /**
   * Delta table for decodeBytes: each output byte after the first is the previous byte plus the
   * next entry here.
   */
  private static final byte[] byteTable={};

  /**
   * Feeds the byte arguments that decryptChars passes to decodeBytes when it resolves helper
   * method names.
   */
  private static final int tableSeed=7;

  /**
   * loopCounter and loopCounterMirror are advanced inside the decoder loops. Each update takes %
   * 128 of a non-negative sum, so the values stay in 0..127, and apart from further updates only
   * their parity is ever used.
   */
  private static int loopCounter=0;

  private static int loopCounterMirror=1;

  /**
   * callCounter and callCounterMirror play the same role for the public mapper methods and the
   * static initializer.
   */
  private static int callCounter=0;

  private static int callCounterMirror=1;

  /**
   * Maps a layout resource id to the case number that getDataBinder switches on. A missing key
   * returns the SparseIntArray default of 0, which callers treat as not handled.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Sets the key fields that decryptChars reads, before any method of this class can reach it.
    initKeys();
    layoutIds = new SparseIntArray(1);
    // Only one layout is registered, so 1 is the only case number getDataBinder ever sees.
    layoutIds.put(R.layout.bank_account_setup_fragment, 1);
    int i = callCounter + 47;
    callCounterMirror = i % 128;
    if (i % 2 == 0) {
      int i1 = 7 / 0;
    }
  }

  /**
   * Builds the binding for a single root view. An unknown layout id returns null, and a registered
   * one needs a non-null view tag. That tag must equal the expected string, decoded at call time,
   * before a BankAccountSetupFragmentBindingImpl is created.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int i1 = 2 % 2;
    // Example: a layout id that is not in layoutIds yields 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      int i = callCounterMirror + 85;
      callCounter = i % 128;
      int i3 = i % 2;
      final Object tag = view.getTag();
      // A registered layout with no tag cannot be matched, so the method throws a RuntimeException
      // with a freshly decoded message instead of returning null.
      if(tag == null) {
        // The seed and the increment come from ViewConfiguration values shifted right by 16 and go
        // straight into decryptChars as seed0 and increment.
        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        char[] cArray8 = {};
        char[] cArray9 = {};
        int i2 = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char[] cArray10 = {};
        Object[] objectArray11;
        objectArray11 = new Object[1];
        decryptChars(c, cArray8, cArray9, i2, cArray10, objectArray11);
        // intern returns the canonical instance, so repeated failures share one String object.
        String message = ((String)objectArray11[0]).intern();
        throw new RuntimeException(message);
      }
      // Case 1 is the only value that layoutIds stores, so any other positive value would fall
      // through to the final return null.
      switch(localizedLayoutId) {
        case  1: {{
          char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
          char[] cArray0 = {};
          char[] cArray1 = {};
          int i6 = ViewConfiguration.getFadingEdgeLength() >> 16;
          char[] cArray2 = {};
          Object[] objectArray0;
          objectArray0 = new Object[1];
          // Decodes the tag the view must carry; this runs on every call, and the result is not
          // kept between calls.
          decryptChars(c, cArray0, cArray1, i6, cArray2, objectArray0);
          // equals is called on the decoded String with the tag as its argument, so a tag that is
          // not a String simply compares unequal.
          if(! ((String)objectArray0[0]).intern().equals(tag)) {
            StringBuilder stringBuilder = new StringBuilder();
            // TextUtils.indexOf finds no '0' in an empty string and returns -1, so this seed is 0.
            // The mode bits of a zero MeasureSpec are also 0.
            char c1 = (char) (TextUtils.indexOf("", '0', 0) + 1);
            char[] cArray3 = {};
            char[] cArray4 = {};
            int i4 = View.MeasureSpec.getMode(0);
            char[] cArray5 = {};
            Object[] objectArray1;
            objectArray1 = new Object[1];
            decryptChars(c1, cArray3, cArray4, i4, cArray5, objectArray1);
            String prefix = ((String)objectArray1[0]).intern();
            // The exception text is the decoded prefix followed by the tag's string form, which
            // shows the caller the tag that was actually found.
            String s = stringBuilder.append(prefix).append(tag).toString();
            throw new IllegalArgumentException(s);
          }
          // Created only after the tag check passes, so the binding always gets a view whose tag
          // matched.
          BankAccountSetupFragmentBindingImpl binding = new BankAccountSetupFragmentBindingImpl(component, view);
          int i2 = callCounter + 37;
          callCounterMirror = i2 % 128;
          int i5 = i2 % 2;
          return binding;
        }}
      }
    }
    // Reached for unregistered layouts and for any case value without a branch.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. This mapper builds no such binding, so
   * after its checks this overload ends only in null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    int i1 = 2 % 2;
    int i2 = callCounter;
    int i = i2 + 35;
    callCounterMirror = i % 128;
    if (i % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // A null or empty array has no first view to inspect, so the method returns null before the
    // layout lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int i3 = i2 + 23;
    callCounterMirror = i3 % 128;
    int i4 = i3 % 2;
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = view[0].getTag();
      // As in the single-view overload, a registered layout whose first view has no tag is treated
      // as an error.
      if(tag == null) {
        // The seed comes from the process id shifted right by 22, and the increment from the sign
        // of the zoom controls timeout.
        char c = (char) (android.os.Process.myPid() >> 22);
        char[] cArray2 = {};
        char[] cArray3 = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i5 = 1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
        char[] cArray4 = {};
        Object[] objectArray3;
        objectArray3 = new Object[1];
        decryptChars(c, cArray2, cArray3, i5, cArray4, objectArray3);
        String message = ((String)objectArray3[0]).intern();
        throw new RuntimeException(message);
      }
    }
    // Even when the tag is present, this overload produces no binding.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: returns the layout resource id for a tag string, or 0
   * when the tag is null or absent from LayoutIds.ids.
   */
  @Override
  public int getLayoutId(String tag) {
    int i = 2 % 2;
    int i1 = callCounter + 69;
    int i2 = i1 % 128;
    callCounterMirror = i2;
    int i3 = i1 % 2;
    if (tag == null) {
      int i4 = i2 + 95;
      callCounter = i4 % 128;
      int i5 = i4 % 2;
      return 0;
    }
    // The first read of LayoutIds.ids runs that class's static initializer, which decodes and
    // registers its single tag.
    Integer tmpVal = LayoutIds.ids.get(tag);
    // The null check avoids unboxing a missing entry. For example, an unknown tag gives tmpVal
    // null, and the method returns 0.
    int tmpR = tmpVal == null ? 0 : tmpVal;
    if (tmpVal != null) {
      int i5 = callCounterMirror + 59;
      callCounter = i5 % 128;
      int i6 = i5 % 2;
    }
    return tmpR;
  }

  /**
   * Looks up the name for a binding id in StringTable.strings. Ids outside 0..11 return null, the
   * SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int i1 = 2 % 2;
    int i2 = callCounterMirror + 121;
    callCounter = i2 % 128;
    int i3 = i2 % 2;
    // The first access initializes StringTable, which decodes all twelve names at once.
    String tmpVal = StringTable.strings.get(localId);
    int i = callCounterMirror + 125;
    callCounter = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, each newly constructed on every call.
   * The initial capacity of 5 matches the five entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int i1 = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list keeps insertion order: the base adapters mapper first, then the four module
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.features.bankAccountSetup.model.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int i = callCounter + 17;
    callCounterMirror = i % 128;
    if (i % 2 == 0) {
      int i2 = 72 / 0;
    }
    return result;
  }

  // Decodes an obfuscated string and stores it in ref[0].
  private static void decryptChars(char seed0, char[] encrypted0, char[] sbox, int increment, char[] source, Object[] ref) {
    // work1 and work2 are private copies of encrypted0 and sbox, so the caller's arrays are not
    // changed. encrypted0 needs at least one entry and sbox at least three, because work1[0] and
    // work2[2] are adjusted before the loop.
    try {
      int i1 = 2 % 2;
      CipherState state = new CipherState();
      int work1Len = encrypted0.length;
      char[] work1 = new char[work1Len];
      int keyLen = sbox.length;
      char[] work2 = new char[keyLen];
      System.arraycopy(encrypted0, 0, work1, 0, work1Len);
      System.arraycopy(sbox, 0, work2, 0, keyLen);
      // seed0 is XORed into the first entry and increment is added to the third, so the same pair
      // of arrays yields different output for different seeds.
      work1[0]^=seed0;
      work2[2]+=(char) increment;
      int sourceLen = source.length;
      char[] output = new char[sourceLen];
      // keyIndex lives in the shared CipherState so that the reflected helpers can read it. The
      // loop writes one output char per source char, in order.
      state.keyIndex = 0;

      while(state.keyIndex < sourceLen)
      {
        int i3 = loopCounter + 51;
        loopCounterMirror = i3 % 128;
        int i = i3 % 2;
        int i5;
        try {
          Object[] objectArray0 = new Object[1];
          objectArray0[0] = state;
          // Each helper method is resolved once by reflection, stored in ReflectionCache under a
          // fixed key, and reused on later iterations and later calls.
          Object object0 = ReflectionCache.cache.get(1264827685);
          if (object0 == null) {
            int i2 = 14 - ExpandableListView.getPackedPositionType(0L);
            int s0 = 971 - Color.blue(0);
            char c0 = (char)(ViewConfiguration.getKeyRepeatDelay() >> 16);
            // ReflectionCache.lookup returns the class that owns the helper; decodeBytes supplies
            // the method name passed to getMethod.
            Class clazz0 = (Class)ReflectionCache.lookup(i2, s0, c0);
            byte b0 = (byte)0;
            byte b1 = (byte)b0;
            Object[] objectArray1 = new Object[1];
            decodeBytes(b0, b1, (byte)b1, objectArray1);
            object0 = clazz0.getMethod((String)objectArray1[0], Object.class);
            ReflectionCache.cache.put(1264827685, object0);
          }
          // The first helper returns i5, which is used below as an index into work2.
          i5 = (Integer)((Method)object0).invoke(null, objectArray0);
        } catch(Throwable throwable15) {
          // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
          // Rethrowing the cause surfaces the helper's own exception, and the outer catch passes
          // it on unchanged.
          Throwable throwable = throwable15.getCause();
          if(throwable != null) {
            throw throwable;
          }
          throw throwable15;
        }
        int i6;
        try {
          Object[] objectArray2 = new Object[1];
          objectArray2[0] = state;
          Object object1 = ReflectionCache.cache.get(1116259111);
          if (object1 == null) {
            int i7 = KeyEvent.normalizeMetaState(0) + 39;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int s1 = (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 525;
            char c1 = (char)(1 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)));
            Class clazz1 = (Class)ReflectionCache.lookup(i7, s1, c1);
            byte b2 = (byte)(tableSeed >>> 2);
            byte b3 = (byte)(b2 - 1);
            Object[] objectArray3 = new Object[1];
            decodeBytes(b2, b3, (byte)b3, objectArray3);
            object1 = clazz1.getMethod((String)objectArray3[0], Object.class);
            ReflectionCache.cache.put(1116259111, object1);
          }
          // The second helper returns i6, the slot in work1 and work2 that this step updates.
          i6 = (Integer)((Method)object1).invoke(null, objectArray2);
        } catch(Throwable throwable19) {
          Throwable throwable = throwable19.getCause();
          if(throwable != null) {
            throw throwable;
          }
          throw throwable19;
        }
        // Only work1[0..3] is read here through keyIndex % 4, so work1 needs four entries once
        // source has four or more chars. For example, keyIndex 6 reads work1[2].
        int mul = work1[state.keyIndex % 4] * 32718;
        char chr = work2[i5];
        try {
          // The third helper takes state, mul and chr and returns nothing. It must run before
          // stateValue is read a few steps later, so this order cannot change.
          Object[] objectArray4 = new Object[3];
          objectArray4[2] = (int)(chr);
          objectArray4[1] = mul;
          objectArray4[0] = state;
          Object object2 = ReflectionCache.cache.get(-1432081152);
          if (object2 == null) {
            int i9 = (android.os.Process.myTid() >> 22) + 23;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int s2 = 308 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
            char c2 = (char)((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1);
            Class clazz2 = (Class)ReflectionCache.lookup(i9, s2, c2);
            byte b4 = (byte)(tableSeed - 5);
            byte b5 = (byte)(b4 - 2);
            Object[] objectArray5 = new Object[1];
            decodeBytes(b4, b5, (byte)b5, objectArray5);
            object2 = clazz2.getMethod((String)objectArray5[0], Object.class, int.class, int.class);
            ReflectionCache.cache.put(-1432081152, object2);
          }
          ((Method)object2).invoke(null, objectArray4);
        } catch(Throwable throwable23) {
          Throwable throwable = throwable23.getCause();
          if(throwable != null) {
            throw throwable;
          }
          throw throwable23;
        }
        // mul2 uses the slot i6 chosen for this step rather than keyIndex % 4, so earlier steps
        // feed later ones through the values written into work1 and work2.
        int mul2 = work1[i6] * 32718;
        char chr2 = work2[i5];
        char setField0;
        try {
          Object[] objectArray6 = new Object[2];
          objectArray6[1] = (int)(chr2);
          objectArray6[0] = mul2;
          Object object3 = ReflectionCache.cache.get(350408302);
          if (object3 == null) {
            object3 = ((Class)ReflectionCache.lookup(ExpandableListView.getPackedPositionChild(0L) + 34,
                TextUtils.getOffsetBefore("", 0) + 131, (char)(Color.argb(0, 0, 0, 0) + 18515)))
                .getMethod("", int.class, int.class);
            ReflectionCache.cache.put(350408302, object3);
          }
          // The fourth helper combines mul2 and chr2 into the char that replaces work2[i6].
          setField0 = (Character)((Method)object3).invoke(null, objectArray6);
        } catch(Throwable throwable28) {
          Throwable throwable = throwable28.getCause();
          if(throwable != null) {
            throw throwable;
          }
          throw throwable28;
        }
        // Both arrays are written at i6 before the output char is computed, so that char uses the
        // updated work1 entry.
        work2[i6] = setField0;
        work1[i6] = (char) state.stateValue;
        int outIndex = state.keyIndex;
        char chr3 = source[state.keyIndex];
        // The output char is the updated work1 entry XORed with the source char and with the three
        // key fields, each first XORed with one long constant. The cast to char keeps only the low
        // 16 bits, so the keys act as one fixed 16-bit mask.
        output[outIndex] = (char)(int)(work1[i6] ^ chr3 ^ (keyLong ^ 0x71dff9d7ba2e5981L) ^ (int)(keyInt ^ 0x71dff9d7ba2e5981L) ^ (char)(int)(keyChar ^ 0x71dff9d7ba2e5981L));
        // Moves to the next source char; the loop stops once keyIndex reaches source.length.
        state.keyIndex++;
        int i11 = loopCounterMirror + 77;
        loopCounter = i11 % 128;
        int i8 = i11 % 2;
      }
      // The decoded text goes back through ref[0] because the method returns void.
      ref[0] = new String(output);
    } catch(Throwable undeclared) {
      // rethrowUnchecked lets checked throwables from the helpers leave this method without a
      // throws clause.
      throw rethrowUnchecked(undeclared);
    }
  }

  /**
   * Called from the static initializer. The three values are used only after each is XORed with
   * the constant in decryptChars.
   */
  static void initKeys() {
    keyLong = 8205551751029217665L;
    keyInt = -1171367551;
    keyChar = '\ud783';
  }

  // Builds a string from the byte table into ref[0].
  private static void decodeBytes(short seed1, short seed2, byte lengthSeed, Object[] ref) {
    // Output length is 1 - 4 * lengthSeed, so lengthSeed 0 gives one byte and -1 gives five. A
    // positive lengthSeed makes the length negative, and new byte[] throws
    // NegativeArraySizeException.
    int length = 1-(lengthSeed*4);
    // Deltas are read from byteTable starting at index 4 * seed2 + 4; for example, seed2 = 1
    // starts at index 8.
    int position = seed2*4 + 4;
    byte[] inputData = byteTable;
    // The first output byte is 110 + 3 * seed1. Each later byte adds the next delta, and the cast
    // to byte wraps any overflow.
    int value = 110+(seed1*3);
    byte[] output = new byte[length];
    int count = 0;
    if(inputData == null) {
      value = position + value;
      position++;
    }
    // Each pass writes before it tests the count, so exactly length bytes are produced and length
    // - 1 deltas are consumed.
    while(true) {
      output[count++] = (byte)value;
      if(count == length) {
        break;
      }
      value+=inputData[position++];
    }
    // The hibyte form of the String constructor maps each byte b to the char (b & 0xff), with no
    // charset involved.
    ref[0] = new String(output, 0);
  }

  /**
   * Erasure makes the cast to T a no-op, so the given throwable, checked or not, is thrown
   * unchanged. The RuntimeException return type only lets callers write throw in front of the
   * call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }

  /**
   * Lazily built table of binding id names for convertBrIdToString. Its static initializer decodes
   * all twelve entries, using decryptChars or decryptInts for each one.
   */
  static final class StringTable {
    /**
     * Round key source for decryptInts; each entry passes through a reflected int helper before
     * use.
     */
    private static int[] intTable;

    /**
     * XORed with a fixed constant to form the mask that decryptChars applies to every long it gets
     * from its helper.
     */
    private static long longKey;

    private static final byte[] byteTable={};

    private static final int tableSeed=144;

    /**
     * These counters follow the same 0..127 updates and parity use as those in the outer class.
     */
    private static int loopCounter=0;

    private static int loopCounterMirror=1;

    private static int initCounter=0;

    private static int initCounterMirror=1;

    /**
     * Keys 0 to 11 map to interned names; get returns null for any other key.
     */
    static final SparseArray<String> strings;

    static {
      // initTables must run first because the decoders read longKey and intTable.
      initTables();
      strings = new SparseArray<String>(12);
      // Each seed is a fixed base adjusted by a platform call with fixed arguments. Char-based
      // entries use decryptChars, with the seed as the starting stateValue; int-based entries use
      // decryptInts, with the seed as the output length.
      int s0 = 1950 - TextUtils.lastIndexOf("", '0', 0);
      char[] secret0 = {};
      Object[] ref0 = new Object[1];
      decryptChars(s0, secret0, ref0);
      strings.put(0, ((String)ref0[0]).intern());
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // elapsedRealtime counts time since boot, so its sign term adds a small adjustment to the
      // base.
      int s1 = 33458 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1));
      char[] secret1 = {};
      Object[] ref1 = new Object[1];
      decryptChars(s1, secret1, ref1);
      strings.put(1, ((String)ref1[0]).intern());
      int s2 = 11 - View.combineMeasuredStates(0, 0);
      int[] secret2 = {};
      Object[] ref2 = new Object[1];
      // For decryptInts, the first argument is the number of chars kept from the decoded blocks,
      // which trims padding from the last block.
      decryptInts(s2, secret2, ref2);
      strings.put(2, ((String)ref2[0]).intern());
      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      int s3 = (elapsedRealtime1 < 0L ? -1 : (elapsedRealtime1 == 0L ? 0 : 1)) + 51826;
      char[] secret3 = {};
      Object[] ref3 = new Object[1];
      decryptChars(s3, secret3, ref3);
      strings.put(3, ((String)ref3[0]).intern());
      int s4 = 30509 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char[] secret4 = {};
      Object[] ref4 = new Object[1];
      decryptChars(s4, secret4, ref4);
      strings.put(4, ((String)ref4[0]).intern());
      float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
      int s5 = (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 8;
      int[] secret5 = {};
      Object[] ref5 = new Object[1];
      decryptInts(s5, secret5, ref5);
      strings.put(5, ((String)ref5[0]).intern());
      int s6 = ExpandableListView.getPackedPositionGroup(0L) + 41543;
      char[] secret6 = {};
      Object[] ref6 = new Object[1];
      decryptChars(s6, secret6, ref6);
      strings.put(6, ((String)ref6[0]).intern());
      int s7 = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
      int[] secret7 = {};
      Object[] ref7 = new Object[1];
      decryptInts(s7, secret7, ref7);
      strings.put(7, ((String)ref7[0]).intern());
      int s8 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16481;
      char[] secret8 = {};
      Object[] ref8 = new Object[1];
      decryptChars(s8, secret8, ref8);
      strings.put(8, ((String)ref8[0]).intern());
      float complexToFloat = TypedValue.complexToFloat(0);
      int s9 = 10 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
      int[] secret9 = {};
      Object[] ref9 = new Object[1];
      decryptInts(s9, secret9, ref9);
      strings.put(9, ((String)ref9[0]).intern());
      int s10 = TextUtils.indexOf("", "", 0) + 12;
      int[] secret10 = {};
      Object[] ref10 = new Object[1];
      decryptInts(s10, secret10, ref10);
      strings.put(10, ((String)ref10[0]).intern());
      int s11 = 2503 - Drawable.resolveOpacity(0, 0);
      char[] secret11 = {};
      Object[] ref11 = new Object[1];
      decryptChars(s11, secret11, ref11);
      strings.put(11, ((String)ref11[0]).intern());
      int i = initCounter + 51;
      initCounterMirror = i % 128;
      if (i % 2 == 0) {
        throw null;
      }
    }

    // Decodes an obfuscated string and stores it in ref[0].
    private static void decryptChars(int seed0, char[] encrypted0, Object[] ref) {
      // LoopState carries both the running stateValue, seeded from seed0, and the index. Each
      // reflected helper receives the state and may change either field.
      try {
        int i1 = 2 % 2;
        LoopState state = new LoopState();
        state.stateValue = seed0;
        int length = encrypted0.length;
        long[] output = new long[length];
        state.index = 0;
        // First pass: each input char, together with the state, goes to a helper that returns a
        // long. That long is XORed with longKey ^ constant and stored in output.
        while(state.index < encrypted0.length) {
          int indexVal = state.index;
          char c = encrypted0[state.index];
          long longVal;
          try {
            Object[] objectArray0 = new Object[3];
            objectArray0[2] = state;
            objectArray0[1] = state;
            objectArray0[0] = (int)(c);
            // As in the outer decoder, the helper is looked up once and then reused from
            // ReflectionCache.
            Object object0 = ReflectionCache.cache.get(-524510709);
            if (object0 == null) {
              int i4 = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
              float maxVolume = AudioTrack.getMaxVolume();
              int s0 = (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 1438;
              char c0 = (char)Gravity.getAbsoluteGravity(0, 0);
              Class clazz0 = (Class)ReflectionCache.lookup(i4, s0, c0);
              byte b0 = (byte)0;
              byte b1 = (byte)(b0 - 1);
              Object[] objectArray1 = new Object[1];
              decodeBytes(b0, b1, (byte)(b1 + 1), objectArray1);
              object0 = clazz0.getMethod((String)objectArray1[0], int.class, Object.class, Object.class);
              ReflectionCache.cache.put(-524510709, object0);
            }
            longVal = (Long)((Method)object0).invoke(null, objectArray0);
          } catch(Throwable throwable9) {
            Throwable throwable = throwable9.getCause();
            if(throwable != null) {
              throw throwable;
            }
            throw throwable9;
          }
          // The mask is the same at every position, so the varying part of each stored long comes
          // from the helper.
          output[indexVal] = longVal^(longKey ^ 0x59298fe33e296edfL);
          // This helper is what moves the loop along: nothing else in the loop body changes
          // state.index, so the loop ends only if the helper advances it.
          try {
            Object[] objectArray2 = new Object[2];
            objectArray2[1] = state;
            objectArray2[0] = state;
            Object object1 = ReflectionCache.cache.get(-1484494165);
            if (object1 == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int i5 = 5 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1));
              int s1 = View.combineMeasuredStates(0, 0) + 1600;
              char c1 = (char)View.resolveSize(0, 0);
              Class clazz1 = (Class)ReflectionCache.lookup(i5, s1, c1);
              byte b3 = (byte)-byteTable[1];
              byte b4 = (byte)(b3 - 3);
              Object[] objectArray3 = new Object[1];
              decodeBytes(b3, b4, (byte)(b4 + 1), objectArray3);
              object1 = clazz1.getMethod((String)objectArray3[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1484494165, object1);
            }
            ((Method)object1).invoke(null, objectArray2);
          } catch(Throwable throwable11) {
            Throwable throwable = throwable11.getCause();
            if(throwable != null) {
              throw throwable;
            }
            throw throwable11;
          }
          int i4 = loopCounter + 27;
          loopCounterMirror = i4 % 128;
          int i3 = i4 % 2;
        }
        // Second pass: each long is narrowed to a char, keeping its low 16 bits.
        char[] workArray = new char[length];
        state.index = 0;
        // The same advancing helper, cached under the same key as in the first pass, moves
        // state.index forward here as well.
        while(state.index < encrypted0.length) {
          int i3 = loopCounter + 113;
          loopCounterMirror = i3 % 128;
          if (i3 % 2 == 0) {
            workArray[state.index] = (char)(int)output[state.index];
            try {
              Object[] objectArray4 = new Object[2];
              objectArray4[1] = state;
              objectArray4[0] = state;
              Object object3 = ReflectionCache.cache.get(-1484494165);
              if (object3 == null) {
                int i6 = MotionEvent.axisFromString("") + 5;
                int s3 = 1600 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char c3 = (char)(ViewConfiguration.getEdgeSlop() >> 16);
                Class clazz3 = (Class)ReflectionCache.lookup(i6, s3, c3);
                byte b8 = (byte)-byteTable[1];
                byte b9 = (byte)(b8 - 3);
                Object[] objectArray6 = new Object[1];
                decodeBytes(b8, b9, (byte)(b9 + 1), objectArray6);
                object3 = clazz3.getMethod((String)objectArray6[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1484494165, object3);
              }
              ((Method)object3).invoke(null, objectArray4);
            } catch(Throwable throwable16) {
              Throwable throwable = throwable16.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable16;
            }
            ((Object) null).hashCode();
            throw null;
          }
          // The (char)(int) cast drops the upper 48 bits; for example, the long 0x100000041
          // becomes the char 0x0041.
          workArray[state.index] = (char)(int)output[state.index];
          try {
            Object[] objectArray5 = new Object[2];
            objectArray5[1] = state;
            objectArray5[0] = state;
            Object object4 = ReflectionCache.cache.get(-1484494165);
            if (object4 == null) {
              float pointLength = PointF.length(0.0f, 0.0f);
              int i7 = 4 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1));
              int s4 = 1600 - TextUtils.indexOf("", "", 0, 0);
              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              char c4 = (char)(degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
              Class clazz4 = (Class)ReflectionCache.lookup(i7, s4, c4);
              byte b10 = (byte)-byteTable[1];
              byte b11 = (byte)(b10 - 3);
              Object[] objectArray7 = new Object[1];
              decodeBytes(b10, b11, (byte)(b11 + 1), objectArray7);
              object4 = clazz4.getMethod((String)objectArray7[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1484494165, object4);
            }
            ((Method)object4).invoke(null, objectArray5);
          } catch(Throwable throwable19) {
            Throwable throwable = throwable19.getCause();
            if(throwable != null) {
              throw throwable;
            }
            throw throwable19;
          }
        }
        // The output length equals encrypted0.length: one char per input char.
        ref[0] = new String(workArray);
      } catch(Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    // Decodes an obfuscated string from 32-bit blocks and stores its first length chars in ref[0].
    private static void decryptInts(int length, int[] encrypted2, Object[] ref) {
      // Works on pairs of ints. Each pair forms a left and a right 32-bit half, goes through 16
      // keyed rounds and yields four chars.
      try {
        int i1 = 2 % 2;
        RoundCipher cipher = new RoundCipher();
        char[] outChars = new char[4];
        // Has room for two chars per input int; the final String keeps only the first length
        // chars.
        char[] resultChars = new char[encrypted2.length*2];
        int[] keyTable = intTable;
        // Each entry of intTable is transformed by a reflected int helper. Only the size of this
        // transformed table is used later, to size roundKeys.
        if(keyTable != null) {
          int tblLen = keyTable.length;
          int[] newKeys = new int[tblLen];
          for(int idx = 0; idx < tblLen; idx++) {
            int i5 = loopCounter + 117;
            loopCounterMirror = i5 % 128;
            int i6 = i5 % 2;
            int key = keyTable[idx];
            int intVal0;
            try {
              Object[] objectArray0 = new Object[1];
              objectArray0[0] = key;
              Object object2 = ReflectionCache.cache.get(-1936319349);
              if (object2 == null) {
                int i7 = ExpandableListView.getPackedPositionType(0L) + 4;
                int s5 = 1612 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char c7 = (char)((android.os.Process.myTid() >> 22) + 65419);
                Class clazz5 = (Class)ReflectionCache.lookup(i7, s5, c7);
                byte b11 = (byte)(byteTable[1]+1);
                Object[] objectArray1 = new Object[1];
                decodeBytes((byte)15, b11, (byte)(b11 + 1), objectArray1);
                object2 = clazz5.getMethod((String)objectArray1[0], int.class);
                ReflectionCache.cache.put(-1936319349, object2);
              }
              intVal0 = (Integer)((Method)object2).invoke(null, objectArray0);
            } catch(Throwable throwable14) {
              Throwable throwable = throwable14.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable14;
            }
            newKeys[idx] = intVal0;
          }
          keyTable = newKeys;
        }
        int keyCount = keyTable.length;
        int[] roundKeys = new int[keyCount];
        int[] sourceKeys = intTable;
        // intTable is transformed a second time by the same helper, and this copy supplies the
        // actual round key values.
        if(sourceKeys != null) {
          int i3 = loopCounterMirror + 51;
          loopCounter = i3 % 128;
          int i4 = i3 % 2;
          int sourceLen = sourceKeys.length;
          int[] decodedKeys = new int[sourceLen];
          for(int idx = 0; idx < sourceLen; idx++) {
            int key = sourceKeys[idx];
            int intVal1;
            try {
              Object[] objectArray3 = new Object[1];
              objectArray3[0] = key;
              Object object0 = ReflectionCache.cache.get(-1936319349);
              if (object0 == null) {
                int i5 = 4 - (KeyEvent.getMaxKeyCode() >> 16);
                int s0 = 1612 - View.resolveSizeAndState(0, 0, 0);
                char c2 = (char)(View.getDefaultSize(0, 0) + 65419);
                Class clazz0 = (Class)ReflectionCache.lookup(i5, s0, c2);
                byte b2 = (byte)(byteTable[1]+1);
                Object[] objectArray4 = new Object[1];
                decodeBytes((byte)15, b2, (byte)(b2 + 1), objectArray4);
                object0 = clazz0.getMethod((String)objectArray4[0], int.class);
                ReflectionCache.cache.put(-1936319349, object0);
              }
              intVal1 = (Integer)((Method)object0).invoke(null, objectArray3);
            } catch(Throwable throwable1) {
              Throwable throwable = throwable1.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable1;
            }
            decodedKeys[idx] = intVal1;
          }
          sourceKeys = decodedKeys;
        }
        // roundKeys must hold at least 18 entries, because indexes 0 to 15 are used in the rounds
        // and 16 and 17 after them.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
        cipher.index = 0;
        // encrypted2 is read at cipher.index and cipher.index + 1, two ints per block. Only the
        // helpers that receive cipher change cipher.index, so they decide how far each block
        // advances.
        while(cipher.index < encrypted2.length) {
          int i5 = loopCounterMirror + 25;
          loopCounter = i5 % 128;
          int i3 = i5 % 2;
          // Each int is split into its high and low 16-bit halves and then rejoined, so left holds
          // the bits of encrypted2[index] and right holds those of encrypted2[index + 1].
          outChars[0] = (char)(encrypted2[cipher.index]>>16);
          outChars[1] = (char)encrypted2[cipher.index];
          outChars[2] = (char)(encrypted2[cipher.index+1]>>16);
          outChars[3] = (char)encrypted2[cipher.index+1];
          cipher.left = (outChars[0]<<16)+outChars[1];
          cipher.right = (outChars[2]<<16)+outChars[3];
          // permuteKeys runs before the rounds and again after the output is taken, so the round
          // keys change from block to block and blocks must be processed in order.
          RoundCipher.permuteKeys(roundKeys);
          for(int idx = 0; idx < 16; idx++) {
            int i6 = loopCounter + 97;
            loopCounterMirror = i6 % 128;
            int i7 = i6 % 2;
            // Each round XORs the left half with its round key and feeds the result through
            // roundFunction and a reflected helper. Then the halves move: the old right becomes
            // left, and the helper's result becomes right.
            cipher.left ^= roundKeys[idx];
            int rounded = RoundCipher.roundFunction(cipher.left);
            int roundResult;
            try {
              Object[] objectArray6 = new Object[4];
              objectArray6[3] = cipher;
              objectArray6[2] = cipher;
              objectArray6[1] = rounded;
              objectArray6[0] = cipher;
              Object object4 = ReflectionCache.cache.get(1613117724);
              if (object4 == null) {
                int i8 = TextUtils.getOffsetAfter("", 0) + 4;
                int s6 = 1611 - TextUtils.lastIndexOf("", '0', 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char c8 = (char)((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 65418);
                Class clazz8 = (Class)ReflectionCache.lookup(i8, s6, c8);
                byte b13 = (byte)(byteTable[1]+1);
                Object[] objectArray7 = new Object[1];
                decodeBytes((byte)14, b13, (byte)(b13 + 1), objectArray7);
                object4 = clazz8.getMethod((String)objectArray7[0], Object.class, int.class, Object.class, Object.class);
                ReflectionCache.cache.put(1613117724, object4);
              }
              roundResult = (Integer)((Method)object4).invoke(null, objectArray6);
            } catch(Throwable throwable34) {
              Throwable throwable = throwable34.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable34;
            }
            cipher.left = cipher.right;
            cipher.right = roundResult;
          }
          // This swap undoes the exchange made by the last round. Then key 16 is XORed into right
          // and key 17 into left.
          int swap = cipher.left;
          cipher.left = cipher.right;
          cipher.right = swap;
          cipher.right ^= roundKeys[16];
          cipher.left ^= roundKeys[17];
          int leftValue = cipher.left;
          int rightValue = cipher.right;
          // Unsigned shifts split the halves back into chars, high half first, so each block
          // yields left-high, left-low, right-high, right-low.
          outChars[0] = (char)(cipher.left >>> 16);
          outChars[1] = (char)cipher.left;
          outChars[2] = (char)(cipher.right >>> 16);
          outChars[3] = (char)cipher.right;
          RoundCipher.permuteKeys(roundKeys);
          // The output slots are index*2 to index*2+3, matching two chars per input int.
          resultChars[cipher.index*2] = outChars[0];
          resultChars[cipher.index*2+1] = outChars[1];
          resultChars[cipher.index*2+2] = outChars[2];
          resultChars[cipher.index*2+3] = outChars[3];
          try {
            Object[] objectArray9 = new Object[2];
            objectArray9[1] = cipher;
            objectArray9[0] = cipher;
            Object object5 = ReflectionCache.cache.get(-1698675553);
            if (object5 == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              int i9 = (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 30;
              int s7 = 905 - View.combineMeasuredStates(0, 0);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              char c9 = (char)(1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)));
              Class clazz9 = (Class)ReflectionCache.lookup(i9, s7, c9);
              byte b15 = (byte)(byteTable[1]+1);
              Object[] objectArray10 = new Object[1];
              decodeBytes((byte)17, b15, (byte)(b15 + 1), objectArray10);
              object5 = clazz9.getMethod((String)objectArray10[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1698675553, object5);
            }
            ((Method)object5).invoke(null, objectArray9);
          } catch(Throwable throwable37) {
            Throwable throwable = throwable37.getCause();
            if(throwable != null) {
              throw throwable;
            }
            throw throwable37;
          }
        }
        // If length exceeds resultChars.length, this String constructor throws an
        // IndexOutOfBoundsException.
        ref[0] = new String(resultChars, 0, length);
      } catch(Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    /**
     * Sets the two keys that the decoders read; the static initializer calls it before any entry
     * is decoded.
     */
    static void initTables() {
      longKey = -6215612010985841683L;
      intTable = new int[]{};
    }

    // Builds a string from the byte table into ref[0].
    private static void decodeBytes(byte base, byte offset, byte lengthSeed, Object[] ref) {
      // keyStart is incremented before each read, so deltas come from byteTable starting at offset
      // + 5.
      int keyStart = offset + 4;
      // The first output byte is base + 100.
      int value = base + 100;
      // Output length is 1 - 2 * lengthSeed. For example, lengthSeed -2 gives five bytes, last
      // index 4, and deltas read at offset + 5 through offset + 8.
      int doubled = lengthSeed * 2;
      byte[] keyTable = byteTable;
      byte[] outputData = new byte[1 - doubled];
      int last = 0 - doubled;
      int i = 0;
      if(keyTable == null) {
        value = keyStart + last;
      }
      while(true) {
        keyStart++;
        outputData[i] = (byte)value;
        int next = i + 1;
        // The test follows the write, so the loop stops right after it fills index last.
        if(i == last) {
          break;
        }
        byte step = keyTable[keyStart];
        i = next;
        value += step;
      }
      ref[0] = new String(outputData, 0);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
      throw (T)t;
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId; its static initializer decodes the one tag
   * with decryptKeyed.
   */
  static final class LayoutIds {
    /**
     * Character pool that decryptKeyed slices; every entry is first mapped through a reflected
     * helper.
     */
    private static char[] charTable;

    private static final byte[] byteTable={};

    private static final int tableSeed=155;

    private static int loopCounter=0;

    private static int loopCounterMirror=1;

    private static int initCounter=0;

    private static int initCounterMirror=1;

    /**
     * Holds exactly one entry: the decoded tag mapped to the bank account setup fragment layout.
     */
    static final HashMap<String, Integer> ids;

    static {
      initCharTable();
      ids = new HashMap<String, Integer>(1);
      int[] encryptedValues = {};
      // One mask entry per decoded position. decryptKeyed uses each entry to choose which of two
      // combining helpers handles that char.
      byte[] mask = {0, 1, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1};
      Object[] objectArray4;
      objectArray4 = new Object[1];
      // flag true turns on the reversal step in decryptKeyed.
      decryptKeyed(encryptedValues, true, mask, objectArray4);
      // Interning makes the stored key the canonical String instance.
      ids.put(((String)objectArray4[0]).intern(), R.layout.bank_account_setup_fragment);
      int i = initCounterMirror + 57;
      initCounter = i % 128;
      int i3 = i % 2;
    }

    // Decodes an obfuscated string and stores it in ref[0].
    private static void decryptKeyed(int[] values, boolean flag, byte[] mask, Object[] ref) {
      // values[0] is the start offset into the char pool, values[1] the number of chars taken,
      // values[2] an amount subtracted from each char when positive, and values[3] a left-rotation
      // count. values needs at least four entries.
      try {
        int i1 = 2 % 2;
        BlockState state = new BlockState();
        int val0 = values[0];
        int val1 = values[1];
        int val2 = values[2];
        int val3 = values[3];
        char[] charBase = charTable;
        if(charBase != null) {
          int baseSize = charBase.length;
          char[] inverse = new char[baseSize];
          // The whole pool is mapped, not just the slice, so the cost grows with the length of
          // charTable.
          for(int charIndex = 0; charIndex < baseSize; charIndex++) {
            char invVal = charBase[charIndex];
            char invOut;
            try {
              Object[] objectArray5 = new Object[1];
              objectArray5[0] = (int)(invVal);
              Object object4 = ReflectionCache.cache.get(-647888390);
              if (object4 == null) {
                int i6 = View.resolveSizeAndState(0, 0, 0) + 4;
                int s6 = 1435 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char c6 = (char)(-1 - TextUtils.lastIndexOf("", '0', 0));
                Class clazz6 = (Class)ReflectionCache.lookup(i6, s6, c6);
                byte b17 = (byte)0;
                byte b18 = (byte)b17;
                Object[] objectArray6 = new Object[1];
                decodeBytes(b17, b18, (byte)(b18 + 2), objectArray6);
                object4 = clazz6.getMethod((String)objectArray6[0], int.class);
                ReflectionCache.cache.put(-647888390, object4);
              }
              invOut = (Character)((Method)object4).invoke(null, objectArray5);
            } catch(Throwable throwable24) {
              Throwable throwable = throwable24.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable24;
            }
            inverse[charIndex] = invOut;
          }
          charBase = inverse;
        }
        char[] workArray = new char[val1];
        // Takes val1 chars starting at val0. The pool must hold val0 + val1 entries, or arraycopy
        // throws IndexOutOfBoundsException.
        System.arraycopy(charBase, val0, workArray, 0, val1);
        if(mask != null) {
          char[] leftBuffer = new char[val1];
          state.index = 0;
          char prevChar = 0;
          // Each position combines its char with prevChar, the previous output char, so positions
          // must be processed left to right. The first position uses prevChar 0.
          while(state.index < val1) {
            int i7 = loopCounterMirror + 19;
            loopCounter = i7 % 128;
            // Counter parity flips which mask value selects the first helper: after an odd sum a 0
            // selects it, after an even sum a 1 does.
            if (i7 % 2 != 0 ? mask[state.index] == 0 : mask[state.index] == 1) {
              int bufferIndex = state.index;
              char xorVal = workArray[state.index];
              char xorVal1;
              try {
                Object[] objectArray7 = new Object[2];
                objectArray7[1] = (int)(prevChar);
                objectArray7[0] = (int)(xorVal);
                Object object5 = ReflectionCache.cache.get(-2099486902);
                if (object5 == null) {
                  int i8 = 23 - TextUtils.lastIndexOf("", '0', 0);
                  int s7 = 1335 - (ViewConfiguration.getTouchSlop() >> 8);
                  char c7 = (char)(ViewConfiguration.getLongPressTimeout() >> 16);
                  Class clazz7 = (Class)ReflectionCache.lookup(i8, s7, c7);
                  byte b20 = (byte)0;
                  byte b21 = (byte)b20;
                  Object[] objectArray8 = new Object[1];
                  decodeBytes(b20, b21, (byte)(b21 + 3), objectArray8);
                  object5 = clazz7.getMethod((String)objectArray8[0], int.class, int.class);
                  ReflectionCache.cache.put(-2099486902, object5);
                }
                xorVal1 = (Character)((Method)object5).invoke(null, objectArray7);
              } catch(Throwable throwable29) {
                Throwable throwable = throwable29.getCause();
                if(throwable != null) {
                  throw throwable;
                }
                throw throwable29;
              }
              leftBuffer[bufferIndex] = xorVal1;
            }
            else {
              int bufferIndex = state.index;
              char xorVal2 = workArray[state.index];
              char xorVal3;
              try {
                Object[] objectArray9 = new Object[2];
                objectArray9[1] = (int)(prevChar);
                objectArray9[0] = (int)(xorVal2);
                Object object6 = ReflectionCache.cache.get(-195520454);
                if (object6 == null) {
                  int i9 = KeyEvent.keyCodeFromString("") + 4;
                  int s8 = TextUtils.lastIndexOf("", '0') + 1474;
                  char c8 = (char)(ViewConfiguration.getFadingEdgeLength() >> 16);
                  Class clazz8 = (Class)ReflectionCache.lookup(i9, s8, c8);
                  byte b22 = (byte)0;
                  byte b23 = (byte)b22;
                  Object[] objectArray10 = new Object[1];
                  decodeBytes(b22, b23, (byte)b23, objectArray10);
                  object6 = clazz8.getMethod((String)objectArray10[0], int.class, int.class);
                  ReflectionCache.cache.put(-195520454, object6);
                }
                xorVal3 = (Character)((Method)object6).invoke(null, objectArray9);
              } catch(Throwable throwable34) {
                Throwable throwable = throwable34.getCause();
                if(throwable != null) {
                  throw throwable;
                }
                throw throwable34;
              }
              leftBuffer[bufferIndex] = xorVal3;
              int i9 = loopCounter + 55;
              loopCounterMirror = i9 % 128;
              int i8 = i9 % 2;
            }
            // The char just produced becomes the partner for the next position.
            prevChar = leftBuffer[state.index];
            // This helper advances state.index. Nothing else in the loop body changes it, so the
            // loop's end depends on this call.
            try {
              Object[] objectArray11 = new Object[2];
              objectArray11[1] = state;
              objectArray11[0] = state;
              Object object7 = ReflectionCache.cache.get(470937585);
              if (object7 == null) {
                int i10 = 4 - ExpandableListView.getPackedPositionGroup(0L);
                int s9 = 1489 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char c9 = (char)(-1 - TextUtils.indexOf("", '0', 0, 0));
                Class clazz9 = (Class)ReflectionCache.lookup(i10, s9, c9);
                byte b24 = (byte)0;
                byte b25 = (byte)b24;
                Object[] objectArray12 = new Object[1];
                decodeBytes(b24, b25, (byte)(b25 + 1), objectArray12);
                object7 = clazz9.getMethod((String)objectArray12[0], Object.class, Object.class);
                ReflectionCache.cache.put(470937585, object7);
              }
              ((Method)object7).invoke(null, objectArray11);
            } catch(Throwable throwable39) {
              Throwable throwable = throwable39.getCause();
              if(throwable != null) {
                throw throwable;
              }
              throw throwable39;
            }
          }
          int i10 = loopCounter + 89;
          loopCounterMirror = i10 % 128;
          int i7 = i10 % 2;
          // The combined chars replace the slice for the steps that follow.
          workArray = leftBuffer;
        }
        int i11;
        // Rotates left by val3. With val1 = 5 and val3 = 2, abcde becomes cdeab: the first two
        // chars move to the end and the rest move to the front.
        if (val3 > 0) {
          char[] rightBuffer = new char[val1];
          i11 = 0;
          System.arraycopy(workArray, 0, rightBuffer, 0, val1);
          System.arraycopy(rightBuffer, 0, workArray, val1-val3, val3);
          System.arraycopy(rightBuffer, val3, workArray, 0, val1-val3);
        }
        else {
          i11 = 0;
        }
        // Reverses the order; continuing the example, cdeab becomes baedc.
        if(flag) {
          char[] revData = new char[val1];
          state.index = i11;
          while(state.index < val1) {
            revData[state.index] = workArray[val1-state.index-1];
            int i14 = state.index + 1;
            state.index = i14;
          }
          workArray = revData;
        }
        // Counter parity picks the starting index: 1 after an odd sum, 0 after an even one.
        if(val2 > 0) {
          int i12 = loopCounterMirror + 117;
          loopCounter = i12 % 128;
          if (i12 % 2 != 0) {
            state.index = 1;
          } else {
            state.index = 0;
          }
          while(state.index < val1) {
            int i13 = loopCounterMirror + 101;
            loopCounter = i13 % 128;
            int nextIndex;
            if (i13 % 2 != 0) {
              workArray[state.index] = (char)(workArray[state.index] * values[5]);
              nextIndex = state.index % 1;
            }
            else {
              // On this path each char has values[2] subtracted. With values[2] = 3, 0x0064
              // becomes 0x0061, and results below zero wrap to the top of the char range.
              workArray[state.index] = (char)(workArray[state.index] - values[2]);
              nextIndex = state.index + 1;
            }
            state.index = nextIndex;
          }
        }
        // The output length is val1.
        ref[0] = new String(workArray);
      } catch(Throwable undeclared) {
        throw rethrowUnchecked(undeclared);
      }
    }

    /**
     * Called first in the static initializer so that decryptKeyed sees the pool.
     */
    static void initCharTable() {
      charTable = new char[]{};
    }

    // Builds a string from the byte table into ref[0].
    private static void decodeBytes(byte lengthSeed, int offset, byte base, Object[] ref) {
      // Output length is 4 * lengthSeed + 1, so lengthSeed 0 gives one byte and 1 gives five. A
      // negative lengthSeed makes the length negative, and new byte[] throws.
      int keyLen = lengthSeed*4;
      byte[] keyTable = byteTable;
      // Deltas start at index 3 * offset + 4; for example, offset 2 starts at index 10.
      int index = offset*3 + 4;
      // The first output byte is 121 - base.
      int ptr = 121-base;
      byte[] output = new byte[(keyLen+1)];
      int i = 0;
      if(keyTable == null) {
        index++;
        ptr+=keyLen;
      }
      // Each pass writes before it tests, so keyLen deltas are consumed for keyLen + 1 bytes.
      while(true) {
        output[i] = (byte)ptr;
        if(i == keyLen) {
          break;
        }
        i++;
        ptr+=keyTable[index++];
      }
      ref[0] = new String(output, 0);
    }

    /**
     * Throws t unchanged without a throws clause, as rethrowUnchecked does in the outer class.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
      throw (T)t;
    }
  }
}
