/*
 * Maps the two payment web-view layouts of this module to their generated binding classes for the
 * androidx data-binding runtime, and lists the mappers of the modules it depends on. The outer
 * class keeps a SparseIntArray from layout id to a code of 1 or 2. getDataBinder uses that code,
 * checks the root view's tag against an expected tag from decodeString, and either builds the
 * matching binding or throws. The nested LayoutIdLookup fills a map from tag name to layout id
 * when first loaded, and BrIdLookup fills a sparse array of 58 binding resource names. Every
 * decoder calls static helper methods that are looked up by reflection once and then cached in
 * ReflectionCache.methods under fixed integer keys. Static rolling counters are advanced
 * throughout, and in several methods their parity chooses which of two branches runs.
 */
package com.ixvaza.payments.external.webview;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

import com.ixvaza.payments.external.webview.databinding.FragmentPaymentWebviewBindingImpl;
import com.ixvaza.payments.external.webview.databinding.PaymentExternalWebviewFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o.ArrayCursor;
import support.CharCursor;
import support.IndexCursor;
import support.ReflectionCache;
import guard.SeedCursor;

/**
 * The androidx data-binding runtime calls this class for this module. It answers which binding
 * class serves a layout id and root view, turns tag strings back into layout ids, names binding
 * resource ids, and returns the mappers of dependent modules so the runtime can look in them as
 * well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each of the two layout resource ids to a small code, 1 or 2, and getDataBinder branches
   * on that code. SparseIntArray.get returns 0 for a missing key, so a code above 0 means this
   * mapper owns the layout.
   */
  private static final SparseIntArray layoutIds;

  /**
   * Set once by initKeySeed during class initialization. decodeString XORs every helper result
   * with this value and a fixed constant, so it must be assigned before the first decodeString
   * call.
   */
  private static long keySeed;

  /**
   * flowStateA to flowStateD are shared rolling counters. Each update adds a constant to one
   * counter and stores the sum modulo 128 in another, so they stay in 0..127, and the parity of
   * the sum sometimes picks a branch. Example: flowStateD starts at 1, so in getDataBinder 1 + 119
   * = 120, flowStateC becomes 120, and the parity is even.
   */
  private static int flowStateA;

  private static int flowStateB;

  private static int flowStateC;

  private static int flowStateD;

  private static final int decodeSeed;

  /**
   * Source bytes for decodeBytes: after the first byte of a helper-method name, each further byte
   * comes from subtracting the next entry of this array from the running value.
   */
  private static final byte[] encodedBytes;

  static {
    decodeSeed = 186;
    flowStateA = 0;
    flowStateB = 1;
    flowStateC = 0;
    flowStateD = 1;
    encodedBytes = new byte[]{};
    // Runs before any other code in this class can be reached, because the JVM finishes this
    // static block before getDataBinder can call decodeString, which reads keySeed.
    initKeySeed();
    // Capacity 2 matches the two puts below. The codes 1 and 2 written here must agree with the
    // tag == 1 and tag == 2 checks in getDataBinder, or a layout would fall through to the null
    // return.
    SparseIntArray sparseIntArray = new SparseIntArray(2);
    layoutIds = sparseIntArray;
    sparseIntArray.put(R.layout.fragment_payment_webview, 1);
    layoutIds.put(R.layout.payment_external_webview_fragment, 2);
    // Advances the counters once at load time: flowStateC is 0 here, so 0 + 67 = 67 and flowStateD
    // becomes 67.
    int i = flowStateC + 67;
    flowStateD = i % 128;
    int i2 = i % 2;
  }

  // Decodes an encoded string through reflectively resolved helpers; the result goes to objectArray[0].
  private static void decodeString(int code, char[] codeArray, Object[] objectArray) {
    // Any throwable from inside, including unwrapped helper causes, is caught at the bottom and
    // passed to rethrow, so callers get the original exception object and not a wrapper.
    try {
      int i = 2 % 2;
      // The cursor carries the caller's code as its seed plus the current index, and it is handed
      // to both reflected helpers. This loop never increments cursor.index itself, so it can only
      // finish if the second helper call moves the index forward.
      SeedCursor cursor = new SeedCursor();
      cursor.seed = code;
      int size = codeArray.length;
      // Holds one long per input char. The first loop fills it from the helpers, and the second
      // loop narrows each entry to a char.
      long[] keyArray = new long[size];
      cursor.index = 0;
      while (cursor.index < codeArray.length) {
        int a = flowStateA + 77;
        flowStateB = a % 128;
        int a2 = a % 2;
        // position is read before the helper calls, so the result goes into this char's slot even
        // after the helpers have moved cursor.index.
        int position = cursor.index;
        char c = codeArray[cursor.index];
        Throwable e;
        l2: {
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = cursor;
            args[1] = cursor;
            // Argument order must match the reflected signature (int, Object, Object): the char
            // code first, then the same cursor twice.
            args[0] = (int) c;
            // Each helper is looked up once and cached under a fixed integer key. Later iterations
            // and later calls find it in ReflectionCache.methods and skip the class resolution and
            // name building below.
            Object method = ReflectionCache.methods.get(-524510709);
            if (method == null) {
              // On a cache miss, ReflectionCache.resolveClass returns the owning class from three
              // arguments computed from platform calls, and decodeBytes builds the method name.
              // Class.getMethod then needs a public method with exactly these parameter types, or
              // it throws, and that error reaches the shared handler.
              Class owner = (Class) ReflectionCache.resolveClass(4
                  - (ViewConfiguration.getScrollBarSize() >> 8),
                  (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1439,
                  (char) (Color.rgb(0, 0, 0) + 16777216));
              byte b = (byte) 1;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) b1, name);
              method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
              ReflectionCache.methods.put(-524510709, method);
            }
            // The helper is static, so the receiver is null. Its result is cast to Long and
            // unboxed into longValue.
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break l2;
          }
          // The stored value is the helper result XORed with keySeed and a fixed constant. Only
          // its low 16 bits survive the later narrowing to char.
          keyArray[position] = longValue ^ (keySeed ^ 0x59298fe33e296edfL);
          try {
            Object[] args = {cursor, cursor};
            // The second helper gets the cursor twice, and its return value is not used. This call
            // is what the loop depends on to advance cursor.index.
            Object method = ReflectionCache.methods.get(-1484494165);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                  + 4, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1600,
                  (char) (ViewConfiguration.getEdgeSlop() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              decodeBytes(b, b1, (byte) b1, name);
              method = owner.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-1484494165, method);
            }
            ((Method) method).invoke(null, args);
            // continue goes back to the loop test and skips the exception handling after the
            // labelled block, which is reached only through break l2 or the catch below.
            continue;
          } catch (Throwable e1) {
            e = e1;
          }
        }
        // Method.invoke wraps an exception thrown by the helper in InvocationTargetException, so
        // the cause is rethrown when there is one. Otherwise the throwable itself, such as a
        // failed lookup, is rethrown.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // Second pass: each stored long is cast to int and then to char, which keeps only the low 16
      // bits, so 0x10041 becomes 0x0041.
      char[] chars = new char[size];
      // Reset because the first pass left the index at the end of the input.
      cursor.index = 0;
      while (cursor.index < codeArray.length) {
        chars[cursor.index] = (char) (int) keyArray[cursor.index];
        try {
          Object[] args = {cursor, cursor};
          // Uses the same cache key as the second helper in the first pass, so by this point the
          // lookup normally hits the cache and the resolution below is skipped.
          Object method = ReflectionCache.methods.get(-1484494165);
          if (method == null) {
            int i1 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i2 = 1600 - TextUtils.indexOf("", "", 0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Class owner = (Class) ReflectionCache.resolveClass(i1, i2,
                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                - 1));
            byte b = (byte) 0;
            byte b1 = (byte) b;
            Object[] name = new Object[1];
            decodeBytes(b, b1, (byte) b1, name);
            method = owner.getMethod((String) name[0], Object.class, Object.class);
            ReflectionCache.methods.put(-1484494165, method);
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
      // Builds the final text from the narrowed chars in input order.
      String obj = new String(chars);
      int b = flowStateA + 101;
      flowStateB = b % 128;
      if (b % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // The result goes back through the one-slot array instead of a return value. Callers read
      // objArr[0], cast it to String and intern it.
      objectArray[0] = obj;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Assigns the fixed seed that decodeString reads. The static initializer calls it before any
   * decoding.
   */
  static void initKeySeed() {
    keySeed = 7563579238012042751L;
  }

  /**
   * Builds the binding for a single root view. layoutId maps through layoutIds to code 1 or 2. The
   * view's tag must then be non-null and equal to the expected tag for that layout from
   * decodeString, or the method throws a RuntimeException for a missing tag or an
   * IllegalArgumentException that names the actual tag. Layout ids this module does not own return
   * null.
   */
  @Override // androidx.databinding.DataBinderMapper
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int b = 2 % 2;
    int b2 = flowStateD + 119;
    flowStateC = b2 % 128;
    int b3 = b2 % 2;
    // A missing layout id gives 0 from SparseIntArray.get, fails the test below and falls through
    // to return null.
    int tag = layoutIds.get(layoutId);
    if (tag > 0) {
      int b4 = flowStateD + 45;
      flowStateC = b4 % 128;
      int b5 = b4 % 2;
      // The root view's tag is what tells the layouts apart, so it is checked before any binding
      // object is created.
      Object tag2 = view.getTag();
      // A root without a tag cannot be matched to a layout, so this throws a RuntimeException
      // whose message comes from decodeString.
      if (tag2 == null) {
        int i8 = (android.os.Process.myPid() >> 22) + 47087;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i8, cArr, objArr);
        // intern makes equal decoded strings share one instance. The message text comes only from
        // decodeString.
        String str = ((String) objArr[0]).intern();
        throw new RuntimeException(str);
      }
      int i = flowStateD;
      int i2 = i + 115;
      flowStateC = i2 % 128;
      // Both arms of the conditional test tag == 1, so the parity here only updates flowStateC and
      // never changes which layout is chosen.
      if (i2 % 2 != 0 ? tag == 1 : tag == 1) {
        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1693;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i3, cArr, objArr);
        // equals is called on the decoded string, so a tag of any type can be passed in, and only
        // an equal String matches.
        if (((String) objArr[0]).intern().equals(tag2)) {
          return new FragmentPaymentWebviewBindingImpl(component, view);
        }
        // On a mismatch the message is a decoded prefix followed by the string form of the actual
        // tag, so the wrong tag appears in the exception.
        StringBuilder stringBuilder = new StringBuilder();
        int i4 = ExpandableListView.getPackedPositionChild(0L) + 25704;
        char[] cArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(i4, cArr2, objArr2);
        String str = stringBuilder.append(((String) objArr2[0]).intern()).append(tag2).toString();
        throw new IllegalArgumentException(str);
      }
      // Code 2 follows the same pattern as code 1, with its own expected tag and message, and
      // builds PaymentExternalWebviewFragmentBindingImpl.
      if (tag == 2) {
        // Uses the flowStateD value read before the first check. Nothing in between changes it, so
        // this matches a fresh read.
        int i3 = i + 33;
        flowStateC = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 15492 - TextUtils.lastIndexOf("", '0', 0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i5, cArr, objArr);
        if (((String) objArr[0]).intern().equals(tag2)) {
          return new PaymentExternalWebviewFragmentBindingImpl(component, view);
        }
        StringBuilder stringBuilder = new StringBuilder();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i6 = 60127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        char[] cArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(i6, cArr2, objArr2);
        String str = stringBuilder.append(((String) objArr2[0]).intern()).append(tag2).toString();
        throw new IllegalArgumentException(str);
      }
    }
    // Reached for layout ids this mapper does not own. A null result means this mapper supplies no
    // binding for them.
    return null;
  }

  /**
   * Multi-root variant. It builds no binding and returns null on every path that does not throw.
   * Its only check is that when the layout belongs to this module, the first root view has a tag;
   * if not, it throws a RuntimeException with a decoded message.
   */
  @Override // androidx.databinding.DataBinderMapper
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int a = 2 % 2;
    int a2 = flowStateD + 79;
    flowStateC = a2 % 128;
    if (a2 % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The null and length checks come first, so views[0] is read only when it exists. A null or
    // empty array goes straight on to the null return.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // The conditional chain gives the sign of the thread CPU time measured against -1, so the
      // code moves by at most one from 47088.
      int code = 47088 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      char[] cArr = {};
      Object[] objArr = new Object[1];
      decodeString(code, cArr, objArr);
      String str = ((String) objArr[0]).intern();
      throw new RuntimeException(str);
    }
    int i = flowStateD + 109;
    flowStateC = i % 128;
    if (i % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Converts a layout tag string back to a layout resource id. It returns 0 both for a null tag
   * and for a tag that is not in LayoutIdLookup.layoutIdMap.
   */
  @Override // androidx.databinding.DataBinderMapper
  public int getLayoutId(String tag) {
    int i = 2 % 2;
    if (tag == null) {
      int i2 = flowStateD + 115;
      flowStateC = i2 % 128;
      int i3 = i2 % 2;
      int i4 = flowStateC + 89;
      flowStateD = i4 % 128;
      int i5 = i4 % 2;
      return 0;
    }
    // The first use of LayoutIdLookup runs its static initializer, which decodes the two tag names
    // and fills layoutIdMap. Later calls only do the HashMap lookup.
    Integer num = LayoutIdLookup.layoutIdMap.get(tag);
    // A missing entry gives null from the map and is turned into 0 here, matching the null-tag
    // result.
    return num != null ? num.intValue() : 0;
  }

  /**
   * Returns the name for a binding resource id from BrIdLookup.strings, and SparseArray.get gives
   * null for ids outside 0..57. The first call loads BrIdLookup, which decodes all 58 names at
   * once.
   */
  @Override // androidx.databinding.DataBinderMapper
  public String convertBrIdToString(int id) {
    int a = 2 % 2;
    int a2 = flowStateC + 125;
    flowStateD = a2 % 128;
    String str;
    if (a2 % 2 == 0) {
      str = BrIdLookup.strings.get(id);
      int a3 = 24 / 0;
    } else {
      str = BrIdLookup.strings.get(id);
    }
    int a3 = flowStateC + 17;
    flowStateD = a3 % 128;
    int a4 = a3 % 2;
    return str;
  }

  @Override // androidx.databinding.DataBinderMapper
  public List<DataBinderMapper> collectDependencies() {
    int i = 2 % 2;
    // Initial capacity 7 matches the seven mappers added below. The list is built anew on each
    // call, so changing it does not affect later calls.
    ArrayList arrayList = new ArrayList(7);
    // Mappers appear in the returned list in the order they are added here.
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureSelfManagmentPublic.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.mpossdk.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int i2 = flowStateC + 35;
    flowStateD = i2 % 128;
    int i3 = i2 % 2;
    return arrayList;
  }

  // Builds the name of a reflectively looked-up helper method.
  private static void decodeBytes(byte offsetA, short offsetB, short count, Object[] objectArray) {
    // The first byte of the name is 102 minus twice offsetA. Each later byte is the running value
    // minus the next entry of encodedBytes, cut to a byte when written.
    int i = 102 - offsetA * 2;
    byte[] bs = encodedBytes;
    // i1 is the read index into encodedBytes. It is incremented before each read, so the first
    // entry read is at 4 minus twice offsetB.
    int i1 = 3 - offsetB * 2;
    // The result length is three times count plus one. With count 0 the loop writes one byte and
    // returns before reading encodedBytes, which is the case for both calls in decodeString.
    int i2 = count * 3 + 1;
    byte[] byteArray = new byte[i2];
    int i3;
    if (bs == null) {
      i3 = 0;
      i = i1 + -i2;
    } else {
      i3 = 0;
    }
    while (true) {
      i1++;
      int i4 = i3 + 1;
      byteArray[i3] = (byte) i;
      // The end test comes right after each write, so exactly i2 bytes are written and
      // encodedBytes is read i2 - 1 times.
      if (i4 == i2) {
        // String(byte[], int) with a high byte of 0 maps each byte to the char with the same low 8
        // bits, so a byte of -1 becomes char 255.
        objectArray[0] = new String(byteArray, 0);
        return;
      }
      byte b1 = bs[i1];
      i3 = i4;
      // The running value is an int, and the cast at the next write keeps only its low 8 bits, so
      // it wraps modulo 256.
      i += -b1;
    }
  }

  /**
   * The cast to T is erased at runtime, so the Throwable is thrown as it is while the type system
   * treats it as unchecked. The RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the names for binding resource ids 0..57, decoded all at once in the static initializer.
   * It uses two decoders: decodeWithKeys reads charTable and decodeChars reads shuffleTable. Both
   * go through reflected helpers cached in ReflectionCache. The class loads on the first
   * convertBrIdToString call.
   */
  static final class BrIdLookup {
    private static int flowStateA;

    private static int flowStateB;

    private static int flowStateC;

    private static int flowStateD;

    /**
     * Source table for decodeWithKeys. Each entry is mapped through a reflected helper into a
     * local copy before use, so decoding never changes this array.
     */
    private static char[] charTable;

    /**
     * Source table for decodeChars. The offset and length passed for each name select the entries
     * it reads.
     */
    private static char[] shuffleTable;

    /**
     * Selects the decodeWithKeys branch driven by the byte array argument. This private field is
     * written only in initCharPath, which sets it true, so that branch is taken and the charArray
     * and intArray arguments, passed as null by the callers, are not read.
     */
    private static boolean bytePathEnabled;

    private static boolean charPathEnabled;

    /**
     * Passed as the seed argument to the mixing helper in decodeChars for every char of every
     * name.
     */
    private static long tableSeed;

    /**
     * Turned by a reflected helper in decodeWithKeys into the amount subtracted from each table
     * char.
     */
    private static int mask;

    private static final int decodeSeed;

    private static final byte[] encodedBytes;

    /**
     * Names keyed by binding resource id. The static initializer fills keys 0 through 57, and
     * convertBrIdToString reads them.
     */
    static final SparseArray<String> strings;

    static {
      decodeSeed = 30;
      flowStateA = 0;
      flowStateB = 1;
      flowStateC = 0;
      flowStateD = 1;
      encodedBytes = new byte[]{};
      // The table fields must be set before the first decode below reads them.
      initCharPath();
      // Capacity 58 matches the 58 puts below, which fill keys 0..57 in order.
      strings = new SparseArray<>(58);
      // Each entry follows one of two patterns: decodeWithKeys with an offset and a byte array, or
      // decodeChars with a code char, a start offset and a length. Each argument is a constant
      // adjusted by the result of a platform call, and the decoded string is interned before it is
      // stored.
      int i = MotionEvent.axisFromString("") + 128;
      byte[] bArray = {};
      Object[] objArray = new Object[1];
      decodeWithKeys(i, bArray, null, null, objArray);
      // Interned, so the stored name is the canonical String instance for that text.
      strings.put(0, ((String) objArray[0]).intern());
      char c = (char) (59050 - View.resolveSize(0, 0));
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      // The conditional chain is a sign function that yields -1, 0 or 1, so this argument differs
      // from its base constant by at most one. The same idiom recurs in the entries below.
      int i1 = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      int i2 = 7 - TextUtils.lastIndexOf("", '0');
      Object[] objArray1 = new Object[1];
      // Arguments in order: code char, start offset in shuffleTable, and number of chars to
      // produce.
      decodeChars(c, i1, i2, objArray1);
      strings.put(1, ((String) objArray1[0]).intern());
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      int i3 = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
      byte[] bArray1 = {};
      Object[] objArray2 = new Object[1];
      decodeWithKeys(i3, bArray1, null, null, objArray2);
      strings.put(2, ((String) objArray2[0]).intern());
      int i4 = (KeyEvent.getMaxKeyCode() >> 16) + 127;
      byte[] bArray2 = {};
      Object[] objArray3 = new Object[1];
      decodeWithKeys(i4, bArray2, null, null, objArray3);
      strings.put(3, ((String) objArray3[0]).intern());
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      int i5 = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      byte[] bArray3 = {};
      Object[] objArray4 = new Object[1];
      decodeWithKeys(i5, bArray3, null, null, objArray4);
      strings.put(4, ((String) objArray4[0]).intern());
      char c1 = (char) View.MeasureSpec.getSize(0);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int i6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 7;
      int i7 = 20 - TextUtils.lastIndexOf("", '0');
      Object[] objArray5 = new Object[1];
      decodeChars(c1, i6, i7, objArray5);
      strings.put(5, ((String) objArray5[0]).intern());
      int i8 = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      byte[] bArray4 = {};
      Object[] objArray6 = new Object[1];
      decodeWithKeys(i8, bArray4, null, null, objArray6);
      strings.put(6, ((String) objArray6[0]).intern());
      int i9 = KeyEvent.normalizeMetaState(0) + 127;
      byte[] bArray5 = {};
      Object[] objArray7 = new Object[1];
      decodeWithKeys(i9, bArray5, null, null, objArray7);
      strings.put(7, ((String) objArray7[0]).intern());
      int i10 = TextUtils.indexOf("", '0') + 128;
      byte[] bArray6 = {};
      Object[] objArray8 = new Object[1];
      decodeWithKeys(i10, bArray6, null, null, objArray8);
      strings.put(8, ((String) objArray8[0]).intern());
      float length = PointF.length(0.0F, 0.0F);
      char c2 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
      // View.getDefaultSize(0, 0) and View.MeasureSpec.makeMeasureSpec(0, 0) both return 0 for
      // these inputs, so this name uses offset 29 and length 6.
      int i11 = View.getDefaultSize(0, 0) + 29;
      int i12 = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
      Object[] objArray9 = new Object[1];
      decodeChars(c2, i11, i12, objArray9);
      strings.put(9, ((String) objArray9[0]).intern());
      char c3 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      int i13 = Color.green(0) + 35;
      int i14 = Gravity.getAbsoluteGravity(0, 0) + 5;
      Object[] objArray10 = new Object[1];
      decodeChars(c3, i13, i14, objArray10);
      strings.put(10, ((String) objArray10[0]).intern());
      char c4 = (char) (60075 - View.MeasureSpec.makeMeasureSpec(0, 0));
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int i15 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
      float complexToFloat = TypedValue.complexToFloat(0);
      int i16 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 7;
      Object[] objArray11 = new Object[1];
      decodeChars(c4, i15, i16, objArray11);
      strings.put(11, ((String) objArray11[0]).intern());
      char c5 = (char) ((android.os.Process.myTid() >> 22) + 44838);
      int i17 = MotionEvent.axisFromString("") + 48;
      long uptimeMillis = SystemClock.uptimeMillis();
      int i18 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16;
      Object[] objArray12 = new Object[1];
      decodeChars(c5, i17, i18, objArray12);
      strings.put(12, ((String) objArray12[0]).intern());
      float maxVolume = AudioTrack.getMaxVolume();
      int i19 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
      byte[] bArray7 = {};
      Object[] objArray13 = new Object[1];
      decodeWithKeys(i19, bArray7, null, null, objArray13);
      strings.put(13, ((String) objArray13[0]).intern());
      int i20 = (ViewConfiguration.getTouchSlop() >> 8) + 127;
      byte[] bArray8 = {};
      Object[] objArray14 = new Object[1];
      decodeWithKeys(i20, bArray8, null, null, objArray14);
      strings.put(14, ((String) objArray14[0]).intern());
      int i21 = 127 - (KeyEvent.getMaxKeyCode() >> 16);
      byte[] bArray9 = {};
      Object[] objArray15 = new Object[1];
      decodeWithKeys(i21, bArray9, null, null, objArray15);
      strings.put(15, ((String) objArray15[0]).intern());
      char c6 = (char) View.MeasureSpec.getSize(0);
      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      int i22 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 63;
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int i23 = 10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
      Object[] objArray16 = new Object[1];
      decodeChars(c6, i22, i23, objArray16);
      strings.put(16, ((String) objArray16[0]).intern());
      int i24 = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
      byte[] bArray10 = {};
      Object[] objArray17 = new Object[1];
      decodeWithKeys(i24, bArray10, null, null, objArray17);
      strings.put(17, ((String) objArray17[0]).intern());
      int i25 = 126 - android.os.Process.getGidForName("");
      byte[] bArray11 = {};
      Object[] objArray18 = new Object[1];
      decodeWithKeys(i25, bArray11, null, null, objArray18);
      strings.put(18, ((String) objArray18[0]).intern());
      int i26 = (ViewConfiguration.getLongPressTimeout() >> 16) + 127;
      byte[] bArray12 = {};
      Object[] objArray19 = new Object[1];
      decodeWithKeys(i26, bArray12, null, null, objArray19);
      strings.put(19, ((String) objArray19[0]).intern());
      long elapsedRealtime2 = SystemClock.elapsedRealtime();
      int i27 = (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 126;
      byte[] bArray13 = {};
      Object[] objArray20 = new Object[1];
      decodeWithKeys(i27, bArray13, null, null, objArray20);
      strings.put(20, ((String) objArray20[0]).intern());
      long elapsedRealtime3 = SystemClock.elapsedRealtime();
      char c7 = (char) (1 - (elapsedRealtime3 < 0L ? -1 : elapsedRealtime3 == 0L ? 0 : 1));
      int i28 = 73 - TextUtils.lastIndexOf("", '0');
      float minVolume = AudioTrack.getMinVolume();
      int i29 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
      Object[] objArray21 = new Object[1];
      decodeChars(c7, i28, i29, objArray21);
      strings.put(21, ((String) objArray21[0]).intern());
      char c8 = (char) (37741 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
      int i30 = TextUtils.indexOf("", "", 0) + 82;
      int i31 = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      Object[] objArray22 = new Object[1];
      decodeChars(c8, i30, i31, objArray22);
      strings.put(22, ((String) objArray22[0]).intern());
      int i32 = 126 - ImageFormat.getBitsPerPixel(0);
      byte[] bArray14 = {};
      Object[] objArray23 = new Object[1];
      decodeWithKeys(i32, bArray14, null, null, objArray23);
      strings.put(23, ((String) objArray23[0]).intern());
      long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
      int i33 = 128 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1);
      byte[] bArray15 = {};
      Object[] objArray24 = new Object[1];
      decodeWithKeys(i33, bArray15, null, null, objArray24);
      strings.put(24, ((String) objArray24[0]).intern());
      char c9 = (char) View.getDefaultSize(0, 0);
      int i34 = Drawable.resolveOpacity(0, 0) + 92;
      int i35 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8;
      Object[] objArray25 = new Object[1];
      decodeChars(c9, i34, i35, objArray25);
      strings.put(25, ((String) objArray25[0]).intern());
      int i36 = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
      byte[] bArray16 = {};
      Object[] objArray26 = new Object[1];
      decodeWithKeys(i36, bArray16, null, null, objArray26);
      strings.put(26, ((String) objArray26[0]).intern());
      int i37 = MotionEvent.axisFromString("") + 128;
      byte[] bArray17 = {};
      Object[] objArray27 = new Object[1];
      decodeWithKeys(i37, bArray17, null, null, objArray27);
      strings.put(27, ((String) objArray27[0]).intern());
      char c10 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 45318);
      int i38 = View.resolveSize(0, 0) + 100;
      int i39 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10;
      Object[] objArray28 = new Object[1];
      decodeChars(c10, i38, i39, objArray28);
      strings.put(28, ((String) objArray28[0]).intern());
      char c11 = (char) Color.green(0);
      long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
      int i40 = 111 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
      int i41 = 10 - Color.blue(0);
      Object[] objArray29 = new Object[1];
      decodeChars(c11, i40, i41, objArray29);
      strings.put(29, ((String) objArray29[0]).intern());
      int i42 = Color.argb(0, 0, 0, 0) + 127;
      byte[] bArray18 = {};
      Object[] objArray30 = new Object[1];
      decodeWithKeys(i42, bArray18, null, null, objArray30);
      strings.put(30, ((String) objArray30[0]).intern());
      long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
      char c12 = (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 23344);
      int i43 = 120 - Color.blue(0);
      int i44 = -16777212 - Color.rgb(0, 0, 0);
      Object[] objArray31 = new Object[1];
      decodeChars(c12, i43, i44, objArray31);
      strings.put(31, ((String) objArray31[0]).intern());
      float minVolume1 = AudioTrack.getMinVolume();
      char c13 = (char) ((minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 61912);
      int i45 = KeyEvent.normalizeMetaState(0) + 124;
      int i46 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5;
      Object[] objArray32 = new Object[1];
      decodeChars(c13, i45, i46, objArray32);
      strings.put(32, ((String) objArray32[0]).intern());
      int i47 = 127 - KeyEvent.getDeadChar(0, 0);
      byte[] bArray19 = {};
      Object[] objArray33 = new Object[1];
      decodeWithKeys(i47, bArray19, null, null, objArray33);
      strings.put(33, ((String) objArray33[0]).intern());
      long uptimeMillis1 = SystemClock.uptimeMillis();
      char c14 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1);
      int i48 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 129;
      int i49 = (ViewConfiguration.getLongPressTimeout() >> 16) + 9;
      Object[] objArray34 = new Object[1];
      decodeChars(c14, i48, i49, objArray34);
      strings.put(34, ((String) objArray34[0]).intern());
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      char c15 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
      int i50 = (android.os.Process.myTid() >> 22) + 138;
      int i51 = (android.os.Process.myTid() >> 22) + 16;
      Object[] objArray35 = new Object[1];
      decodeChars(c15, i50, i51, objArray35);
      strings.put(35, ((String) objArray35[0]).intern());
      int i52 = (ViewConfiguration.getTouchSlop() >> 8) + 127;
      byte[] bArray20 = {};
      Object[] objArray36 = new Object[1];
      decodeWithKeys(i52, bArray20, null, null, objArray36);
      strings.put(36, ((String) objArray36[0]).intern());
      char c16 = (char) TextUtils.getTrimmedLength("");
      int i53 = 154 - TextUtils.getCapsMode("", 0, 0);
      int i54 = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      Object[] objArray37 = new Object[1];
      decodeChars(c16, i53, i54, objArray37);
      strings.put(37, ((String) objArray37[0]).intern());
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int i55 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
      byte[] bArray21 = {};
      Object[] objArray38 = new Object[1];
      decodeWithKeys(i55, bArray21, null, null, objArray38);
      strings.put(38, ((String) objArray38[0]).intern());
      int i56 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
      byte[] bArray22 = {};
      Object[] objArray39 = new Object[1];
      decodeWithKeys(i56, bArray22, null, null, objArray39);
      strings.put(39, ((String) objArray39[0]).intern());
      int i57 = View.MeasureSpec.getSize(0) + 127;
      byte[] bArray23 = {};
      Object[] objArray40 = new Object[1];
      decodeWithKeys(i57, bArray23, null, null, objArray40);
      strings.put(40, ((String) objArray40[0]).intern());
      int i58 = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
      byte[] bArray24 = {};
      Object[] objArray41 = new Object[1];
      decodeWithKeys(i58, bArray24, null, null, objArray41);
      strings.put(41, ((String) objArray41[0]).intern());
      float complexToFloat1 = TypedValue.complexToFloat(0);
      char c17 = (char) (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
      int i59 = View.MeasureSpec.getMode(0) + 163;
      int i60 = View.resolveSize(0, 0) + 4;
      Object[] objArray42 = new Object[1];
      decodeChars(c17, i59, i60, objArray42);
      strings.put(42, ((String) objArray42[0]).intern());
      char c18 = (char) (KeyEvent.normalizeMetaState(0) + 49837);
      long uptimeMillis2 = SystemClock.uptimeMillis();
      int i61 = 168 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1);
      int i62 = 3 - (byte) KeyEvent.getModifierMetaStateMask();
      Object[] objArray43 = new Object[1];
      decodeChars(c18, i61, i62, objArray43);
      strings.put(43, ((String) objArray43[0]).intern());
      int i63 = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
      byte[] bArray25 = {};
      Object[] objArray44 = new Object[1];
      decodeWithKeys(i63, bArray25, null, null, objArray44);
      strings.put(44, ((String) objArray44[0]).intern());
      int i64 = 126 - TextUtils.indexOf("", '0', 0);
      byte[] bArray26 = {};
      Object[] objArray45 = new Object[1];
      decodeWithKeys(i64, bArray26, null, null, objArray45);
      strings.put(45, ((String) objArray45[0]).intern());
      char c19 = (char) (TextUtils.indexOf("", '0') + 1);
      long elapsedRealtime4 = SystemClock.elapsedRealtime();
      int i65 = (elapsedRealtime4 < 0L ? -1 : elapsedRealtime4 == 0L ? 0 : 1) + 170;
      int i66 = View.MeasureSpec.getMode(0) + 10;
      Object[] objArray46 = new Object[1];
      decodeChars(c19, i65, i66, objArray46);
      strings.put(46, ((String) objArray46[0]).intern());
      int i67 = 127 - TextUtils.getTrimmedLength("");
      byte[] bArray27 = {};
      Object[] objArray47 = new Object[1];
      decodeWithKeys(i67, bArray27, null, null, objArray47);
      strings.put(47, ((String) objArray47[0]).intern());
      int i68 = 126 - TextUtils.lastIndexOf("", '0', 0);
      byte[] bArray28 = {};
      Object[] objArray48 = new Object[1];
      decodeWithKeys(i68, bArray28, null, null, objArray48);
      strings.put(48, ((String) objArray48[0]).intern());
      char c20 = (char) KeyEvent.normalizeMetaState(0);
      int i69 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 181;
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int i70 = 5 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      Object[] objArray49 = new Object[1];
      decodeChars(c20, i69, i70, objArray49);
      strings.put(49, ((String) objArray49[0]).intern());
      int i71 = Color.blue(0) + 127;
      byte[] bArray29 = {};
      Object[] objArray50 = new Object[1];
      decodeWithKeys(i71, bArray29, null, null, objArray50);
      strings.put(50, ((String) objArray50[0]).intern());
      int i72 = 126 - ExpandableListView.getPackedPositionChild(0L);
      byte[] bArray30 = {};
      Object[] objArray51 = new Object[1];
      decodeWithKeys(i72, bArray30, null, null, objArray51);
      strings.put(51, ((String) objArray51[0]).intern());
      int i73 = 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      byte[] bArray31 = {};
      Object[] objArray52 = new Object[1];
      decodeWithKeys(i73, bArray31, null, null, objArray52);
      strings.put(52, ((String) objArray52[0]).intern());
      char c21 = (char) TextUtils.indexOf("", "", 0, 0);
      int i74 = (ViewConfiguration.getTouchSlop() >> 8) + 186;
      int i75 = ExpandableListView.getPackedPositionGroup(0L) + 5;
      Object[] objArray53 = new Object[1];
      decodeChars(c21, i74, i75, objArray53);
      strings.put(53, ((String) objArray53[0]).intern());
      float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      char c22 = (char) (55484 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
      int i76 = 191 - (KeyEvent.getMaxKeyCode() >> 16);
      float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int i77 = (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 16;
      Object[] objArray54 = new Object[1];
      decodeChars(c22, i76, i77, objArray54);
      strings.put(54, ((String) objArray54[0]).intern());
      char c23 = (char) (android.os.Process.myTid() >> 22);
      int i78 = ExpandableListView.getPackedPositionType(0L) + 207;
      int i79 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
      Object[] objArray55 = new Object[1];
      decodeChars(c23, i78, i79, objArray55);
      strings.put(55, ((String) objArray55[0]).intern());
      int i80 = ExpandableListView.getPackedPositionGroup(0L) + 127;
      byte[] bArray32 = {};
      Object[] objArray56 = new Object[1];
      decodeWithKeys(i80, bArray32, null, null, objArray56);
      strings.put(56, ((String) objArray56[0]).intern());
      int i81 = TextUtils.indexOf("", '0', 0) + 128;
      byte[] bArray33 = {};
      Object[] objArray57 = new Object[1];
      decodeWithKeys(i81, bArray33, null, null, objArray57);
      strings.put(57, ((String) objArray57[0]).intern());
      // Final counter update before the initializer finishes and the class becomes usable.
      int i82 = flowStateC + 115;
      flowStateD = i82 % 128;
      int i83 = i82 % 2;
    }

    // Decodes a string of the given length from shuffleTable starting at offset; the result goes to objectArray[0].
    private static void decodeChars(char code, int offset, int length, Object[] objectArray) {
      try {
        int i = 2 % 2;
        // The cursor holds the position. A reflected helper receives it twice after each char, and
        // the loops depend on that call to move cursor.index, since nothing else here increments
        // it.
        IndexCursor cursor = new IndexCursor();
        // One long per output char. The length comes from the caller, not from shuffleTable, so
        // offset plus length has to stay within the table on the contiguous branch.
        long[] longArray = new long[length];
        cursor.index = 0;
        while (true) {
          Throwable e;
          l2: {
            // The first pass computes one long per output position. The second pass, further down,
            // narrows them to chars.
            if (cursor.index < length) {
              int a = flowStateB + 45;
              flowStateA = a % 128;
              // The counter's parity picks one of two near-identical branches. They differ in how
              // the table index is formed and in where errors are handled.
              if (a % 2 != 0) {
                int position = cursor.index;
                char cVar = shuffleTable[offset % cursor.index];
                long longValue;
                try {
                  Object[] args = {(int) cVar};
                  // The first helper maps the table char, widened to int, to a long. It is cached
                  // under the same key in both branches.
                  Object method = ReflectionCache.methods.get(-1345157123);
                  if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    float minVolume = AudioTrack.getMinVolume();
                    Class owner = (Class) ReflectionCache.resolveClass((complexToFraction
                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 54,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1046,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    byte b = (byte) -1;
                    byte b1 = (byte) -b;
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) (b1 - 1), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1345157123, method);
                  }
                  longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
                // The mixing helper takes four inputs: the first helper's result, the current
                // index, tableSeed and the caller's code. Its long result is what gets stored for
                // this position.
                long index = cursor.index;
                long seed = tableSeed;
                long longValue1;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) code;
                  args[2] = seed;
                  args[1] = index;
                  args[0] = longValue;
                  Object method = ReflectionCache.methods.get(755399885);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(4
                        - (KeyEvent.getMaxKeyCode() >> 16), Color.red(0) + 1620,
                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 3);
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) (b1 - 2), name);
                    method = owner.getMethod((String) name[0], long.class, long.class,
                        long.class, int.class);
                    ReflectionCache.methods.put(755399885, method);
                  }
                  longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
                longArray[position] = longValue1;
                try {
                  // The cursor helper's return value is not used. Only the call itself matters,
                  // because the loop waits on cursor.index.
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-688781509);
                  if (method == null) {
                    int i5 = ExpandableListView.getPackedPositionType(0L) + 17;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class owner = (Class) ReflectionCache.resolveClass(i5,
                        936 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 1);
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) b1, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
              } else {
                int position = cursor.index;
                // Reads consecutive table entries from offset onward: with offset 29 and length 6,
                // positions 0..5 read shuffleTable[29] through shuffleTable[34].
                char cVar = shuffleTable[offset + cursor.index];
                long longValue;
                try {
                  Object[] args = {(int) cVar};
                  Object method = ReflectionCache.methods.get(-1345157123);
                  if (method == null) {
                    int i5 = 54 - TextUtils.getOffsetAfter("", 0);
                    int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 1047;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    Class owner = (Class) ReflectionCache.resolveClass(i5, i6,
                        (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                    byte b = (byte) -1;
                    byte b1 = (byte) -b;
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) (b1 - 1), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1345157123, method);
                  }
                  longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l2;
                }
                long index = cursor.index;
                long seed = tableSeed;
                long longValue1;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) code;
                  args[2] = seed;
                  args[1] = index;
                  args[0] = longValue;
                  Object method = ReflectionCache.methods.get(755399885);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(4
                        - (android.os.Process.myPid() >> 22),
                        ExpandableListView.getPackedPositionGroup(0L) + 1620,
                        (char) TextUtils.getTrimmedLength(""));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 3);
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) (b1 - 2), name);
                    method = owner.getMethod((String) name[0], long.class, long.class,
                        long.class, int.class);
                    ReflectionCache.methods.put(755399885, method);
                  }
                  longValue1 = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l2;
                }
                longArray[position] = longValue1;
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-688781509);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                        + 18, 935 - (android.os.Process.myPid() >> 22),
                        (char) (AndroidCharacter.getMirror('0') - 48));
                    byte b = (byte) -1;
                    byte b1 = (byte) (b + 1);
                    Object[] name = new Object[1];
                    decodeShortBytes(b, b1, (byte) b1, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l2;
                }
              }
              // Counter update after each char, then continue goes back to the length test.
              int i4 = flowStateB + 23;
              flowStateA = i4 % 128;
              int i5 = i4 % 2;
              continue;
            }
            // Second pass: each long is narrowed to its low 16 bits and placed at the same
            // position.
            char[] cArr = new char[length];
            cursor.index = 0;
            while (true) {
              if (cursor.index >= length) {
                String str = new String(cArr);
                int i5 = flowStateA + 7;
                flowStateB = i5 % 128;
                int i6 = i5 % 2;
                // The result goes back through the one-slot array, and the static initializer
                // interns it.
                objectArray[0] = str;
                return;
              }
              cArr[cursor.index] = (char) (int) longArray[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-688781509);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class owner = (Class) ReflectionCache.resolveClass((packedPositionForGroup
                      < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17,
                      936 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                  byte b = (byte) -1;
                  byte b1 = (byte) (b + 1);
                  Object[] name = new Object[1];
                  decodeShortBytes(b, b1, (byte) b1, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-688781509, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break;
              }
            }
          }
          // Shared handler for the break paths. It rethrows the reflected call's cause if there is
          // one, otherwise the throwable itself.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      } catch (Throwable undeclared) {
        // Passes everything on unchanged through the unchecked rethrow.
        throw rethrow(undeclared);
      }
    }

    // Decodes a string from charTable using whichever key array the enabled path selects.
    private static void decodeWithKeys(int offsetA, byte[] byteArrayA, char[] charArray, int[] intArray, Object[] objectArray) {
      // Any throwable, including unwrapped helper causes, leaves through rethrow unchanged.
      try {
        int i = 2 % 2;
        ArrayCursor cursor = new ArrayCursor();
        // Works on a mapped copy of charTable. When the table is non-null, each entry goes through
        // a reflected helper that returns a Character, and the copy replaces the local reference,
        // so charTable stays unchanged for later calls.
        char[] charArray2 = charTable;
        Throwable e;
        l1: {
          if (charArray2 != null) {
            int a = flowStateA + 19;
            flowStateB = a % 128;
            int size;
            char[] cArr;
            int i3;
            if (a % 2 == 0) {
              size = charArray2.length;
              cArr = new char[size];
              i3 = 1;
            } else {
              size = charArray2.length;
              cArr = new char[size];
              i3 = 0;
            }
            for (; i3 < size; i3++) {
              char c = charArray2[i3];
              char charValue;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methods.get(398342046);
                if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(10 - Color.green(0),
                      74 - View.resolveSizeAndState(0, 0, 0),
                      (char) (31281 - TextUtils.lastIndexOf("", '0')))).getMethod("", int.class);
                  ReflectionCache.methods.put(398342046, method);
                }
                // The boxed Character is unboxed into the copy at the same index.
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
              cArr[i3] = charValue;
            }
            charArray2 = cArr;
          }
          // A reflected helper turns mask into the amount subtracted from table chars. The same
          // intValue applies to every output char of this call.
          int maskValue = mask;
          int intValue;
          try {
            Object[] args = {maskValue};
            Object method = ReflectionCache.methods.get(-648424628);
            if (method == null) {
              int i2 = Drawable.resolveOpacity(0, 0) + 4;
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class owner = (Class) ReflectionCache.resolveClass(i2,
                  1436 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                  (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
              byte b = (byte) -1;
              Object[] name = new Object[1];
              decodeShortBytes(b, (byte) (b & 0x23), (byte) 0, name);
              method = owner.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-648424628, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break l1;
          }
          // The byte path is tested first and returns by itself, so when bytePathEnabled is set
          // the other two branches never run.
          if (bytePathEnabled) {
            // The output length equals the byte array's length.
            cursor.length = byteArrayA.length;
            char[] cArr2 = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
              // Output is built in reverse: for length 3, index 0 reads byteArrayA[2] and index 2
              // reads byteArrayA[0]. Each value plus offsetA selects a table char, intValue is
              // subtracted, and the cast keeps 16 bits.
              cArr2[cursor.index] = (char) (charArray2[byteArrayA[cursor.length - 1
                  - cursor.index] + offsetA] - intValue);
              try {
                // The loop depends on this helper to advance cursor.index, since nothing else in
                // this loop moves it.
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1829869348);
                if (method == null) {
                  Class owner = (Class) ReflectionCache.resolveClass(4
                      - (ViewConfiguration.getPressedStateDuration() >> 16),
                      View.combineMeasuredStates(0, 0) + 1489,
                      (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                  byte b = (byte) -1;
                  Object[] name = new Object[1];
                  decodeShortBytes(b, (byte) (b & 0x21), (byte) 0, name);
                  method = owner.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                e = e1;
                break l1;
              }
            }
            objectArray[0] = new String(cArr2);
            return;
          }
          // Reached only when bytePathEnabled is false. Indices come from charArray, and the
          // counter's parity picks one of two index formulas for each char.
          if (charPathEnabled) {
            int a2 = flowStateA + 117;
            flowStateB = a2 % 128;
            int a3 = a2 % 2;
            cursor.length = charArray.length;
            char[] cArr3 = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
              int a4 = flowStateA + 55;
              flowStateB = a4 % 128;
              if (a4 % 2 == 0) {
                cArr3[cursor.index] = (char) (charArray2[charArray[(cursor.length
                    - 1) * cursor.index] >> offsetA] << intValue);
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-1829869348);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(4
                        - Color.green(0), ExpandableListView.getPackedPositionGroup(0L) + 1489,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                    byte b = (byte) -1;
                    Object[] name = new Object[1];
                    decodeShortBytes(b, (byte) (b & 0x21), (byte) 0, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1829869348, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
              } else {
                // The same reversed scheme as the byte path, except that offsetA is subtracted
                // from each index instead of added.
                cArr3[cursor.index] = (char) (charArray2[charArray[cursor.length - 1
                    - cursor.index] - offsetA] - intValue);
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-1829869348);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(4
                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        1489 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                    byte b = (byte) -1;
                    Object[] name = new Object[1];
                    decodeShortBytes(b, (byte) (b & 0x21), (byte) 0, name);
                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1829869348, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
              }
            }
            objectArray[0] = new String(cArr3);
            return;
          }
          // Last fallback, reached when neither flag is set. Indices come from intArray, reversed
          // and reduced by offsetA, and this loop advances cursor.index itself instead of calling
          // a helper.
          cursor.length = intArray.length;
          char[] cArr4 = new char[cursor.length];
          cursor.index = 0;
          int a5 = flowStateA + 29;
          flowStateB = a5 % 128;
          int a6 = a5 % 2;
          while (cursor.index < cursor.length) {
            cArr4[cursor.index] = (char) (charArray2[intArray[cursor.length - 1
                - cursor.index] - offsetA] - intValue);
            cursor.index++;
          }
          objectArray[0] = new String(cArr4);
          return;
        }
        // Shared handler for all break paths. It rethrows the reflected call's cause if there is
        // one, else the throwable itself.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Sets every table field that decodeChars and decodeWithKeys read. The static initializer
     * calls it before the first decode. Both flags end up true, so decodeWithKeys takes the byte
     * path.
     */
    static void initCharPath() {
      charTable = new char[]{};
      charPathEnabled = true;
      mask = -5208728;
      bytePathEnabled = true;
      shuffleTable = new char[]{};
      tableSeed = 666613247764978185L;
    }

    // Builds the name of a reflectively looked-up helper method.
    private static void decodeShortBytes(short offsetA, int offsetB, short count, Object[] objectArray) {
      // i1 is the read index into encodedBytes. It is incremented before each read, so the first
      // entry read is at offsetA + 5.
      int i1 = offsetA + 4;
      byte[] bs = encodedBytes;
      // The length is 1 minus 4*count, and the loop stops when mm reaches -4*count, so count must
      // be 0 or negative. Every call in this class passes 0, which gives a single byte and no read
      // from encodedBytes.
      int i2 = count * 4;
      // The first byte of the name is offsetB + 66, cut to a byte when written.
      int i3 = offsetB + 66;
      byte[] byteArray = new byte[1 - i2];
      int i4 = 0 - i2;
      int mm;
      if (bs == null) {
        i3 = -i3 + i4;
        mm = 0;
      } else {
        mm = 0;
      }
      while (true) {
        i1++;
        byteArray[mm] = (byte) i3;
        if (mm == i4) {
          // A high byte of 0 maps each byte to a char in 0..255.
          objectArray[0] = new String(byteArray, 0);
          return;
        }
        mm++;
        // Each later byte is the running value minus the next source entry.
        i3 = -bs[i1] + i3;
      }
    }

    /**
     * The same unchecked rethrow as the outer class, used by decodeChars and decodeWithKeys.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Reverse lookup from a layout tag name to its layout resource id, used by getLayoutId. The
   * static initializer decodes the two names once with decodeLayoutName, which reads the keys that
   * initKeys sets. It then interns each name and stores it with its layout id.
   */
  static final class LayoutIdLookup {
    /**
     * Filled with the two tag-to-layout entries in the static initializer, then only looked up by
     * getLayoutId.
     */
    static final HashMap<String, Integer> layoutIdMap;

    /**
     * keyA, keyB and keyC are fixed ints from initKeys. keyA and keyC feed the length and position
     * calculations in decodeLayoutName, and keyB goes to the helper that supplies the first char.
     */
    private static int keyA;

    private static int keyB;

    private static int keyC;

    /**
     * Byte key source for decodeLayoutName. When it is null, decodeLayoutName reads shortKeys
     * instead.
     */
    private static byte[] byteKeys;

    private static short[] shortKeys;

    private static int flowStateA;

    private static int flowStateB;

    private static int flowStateC;

    private static int flowStateD;

    private static final int decodeSeed;

    private static final byte[] encodedBytes;

    // Decodes a layout tag name from byteKeys or shortKeys; the result goes to objectArray[0].
    private static void decodeLayoutName(short keyCodeA, int keyCodeB, int charPositions2, byte b, int identifierHandlerIndex, Object[] objectArray) {
      try {
        int i = 2 % 2;
        // The cursor tracks the read position and the current and previous chars, because each new
        // char is built from the previous one.
        CharCursor cursor = new CharCursor();
        StringBuilder stringBuilder = new StringBuilder();
        // The first helper combines keyCodeB with keyC. Its result is either used directly as the
        // output length or is -1, which switches to deriving the length from the key tables.
        int keyCValue = keyC;
        Throwable e;
        l1: {
          int intValue;
          try {
            Object[] args = new Object[2];
            args[1] = keyCValue;
            args[0] = keyCodeB;
            Object method = ReflectionCache.methods.get(-1932739849);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(android.os.Process.getGidForName("")
                  + 5, TextUtils.indexOf("", "") + 1636,
                  (char) (TextUtils.lastIndexOf("", '0', 0) + 30708));
              byte b1 = (byte) 0;
              byte b2 = (byte) b1;
              Object[] name = new Object[1];
              decodeLayoutBytes(b1, b2, (byte) (b2 + 2), name);
              method = owner.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.methods.put(-1932739849, method);
            }
            intValue = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            e = e1;
            break l1;
          }
          int i4;
          // i4 records that the key-table path was taken. It also adds 1 to the starting read
          // position further down.
          if (intValue == -1) {
            int i5 = flowStateA + 27;
            flowStateB = i5 % 128;
            int i6 = i5 % 2;
            i4 = 1;
          } else {
            i4 = 0;
          }
          if (i4 != 0) {
            // byteKeys is copied byte by byte through a reflected helper. The copy decides which
            // branch runs, while the formulas below read the byteKeys field.
            byte[] bs = byteKeys;
            if (bs != null) {
              int length = bs.length;
              byte[] bs1 = new byte[length];
              for (int i5 = 0; i5 < length; i5++) {
                byte b1 = bs[i5];
                byte byteValue;
                try {
                  Object[] args = {(int) b1};
                  Object method = ReflectionCache.methods.get(-553899606);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0)
                        + 20, 1303 - KeyEvent.normalizeMetaState(0),
                        (char) (50760 - View.MeasureSpec.getSize(0)));
                    byte b2 = (byte) 0;
                    byte b3 = (byte) b2;
                    Object[] name = new Object[1];
                    decodeLayoutBytes(b2, b3, (byte) b3, name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-553899606, method);
                  }
                  byteValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
                bs1[i5] = byteValue;
              }
              bs = bs1;
            }
            if (bs != null) {
              int i5 = flowStateA + 17;
              flowStateB = i5 % 128;
              int i6;
              // Parity picks one of two length formulas. Both read a byteKeys entry at the index a
              // helper returns for identifierHandlerIndex and keyA, and only the result narrowed
              // to a byte is kept.
              if (i5 % 2 == 0) {
                byte[] bs1 = byteKeys;
                int keyAValue = keyA;
                int intValue1;
                try {
                  Object[] args = new Object[2];
                  args[1] = keyAValue;
                  args[0] = identifierHandlerIndex;
                  Object method = ReflectionCache.methods.get(-1932739849);
                  if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout()
                        >> 16) + 4, TextUtils.indexOf("", "", 0) + 1636,
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30707));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] name = new Object[1];
                    decodeLayoutBytes(b1, b2, (byte) (b2 + 2), name);
                    method = owner.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1932739849, method);
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  e = e1;
                  break l1;
                }
                i6 = (byte) (int) (bs1[intValue1] + 4097949222186856384L)
                    / (int) (keyC + 4097949222186856384L);
              } else {
                byte[] bs1 = byteKeys;
                int keyAValue = keyA;
                int intValue1;
                try {
                  Object[] args = new Object[2];
                  args[1] = keyAValue;
                  args[0] = identifierHandlerIndex;
                  Object method = ReflectionCache.methods.get(-1932739849);
                  if (method == null) {
                    int i7 = 3 - MotionEvent.axisFromString("");
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class owner = (Class) ReflectionCache.resolveClass(i7,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1635,
                        (char) (30708 - (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1)));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    Object[] name = new Object[1];
                    decodeLayoutBytes(b1, b2, (byte) (b2 + 2), name);
                    method = owner.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1932739849, method);
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                  Throwable cause = e1.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e1;
                }
                i6 = (byte) (int) (bs1[intValue1] ^ 0x38ded71b10092fc0L)
                    + (int) (keyC ^ 0x38ded71b10092fc0L);
              }
              // Narrowed to a byte, so a length from this path lies in -128..127, and only
              // positive values produce chars.
              intValue = (byte) i6;
            } else {
              // Without byteKeys the length comes from shortKeys, indexed by
              // identifierHandlerIndex plus keyA XORed with a fixed constant and cut to int.
              intValue = (short) ((short) (int) (shortKeys[identifierHandlerIndex
                  + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                  + (int) (keyC ^ 0x38ded71b10092fc0L));
            }
          }
          // A length of 0 or less skips building chars, and the method returns the empty builder's
          // text.
          if (intValue > 0) {
            // Starting read position: identifierHandlerIndex + length - 2 plus a term derived from
            // keyA, plus 1 on the key-table path. Reading then moves backwards from here.
            int i5 = identifierHandlerIndex + intValue - 2 + (int) (keyA ^ 0x38ded71b10092fc0L);
            int i6;
            if (i4 != 0) {
              int i7 = flowStateB + 71;
              flowStateA = i7 % 128;
              int i8 = i7 % 2;
              i6 = 1;
            } else {
              i6 = 0;
            }
            cursor.position = i5 + i6;
            int keyBValue = keyB;
            Object result;
            try {
              Object[] args = new Object[4];
              args[3] = stringBuilder;
              args[2] = keyBValue;
              args[1] = charPositions2;
              args[0] = cursor;
              // This helper receives the cursor, charPositions2, keyB and the builder. Its result
              // is cast to StringBuilder and gets the cursor's current char appended as the first
              // output char.
              Object method = ReflectionCache.methods.get(1461278001);
              if (method == null) {
                int i7 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int i8 = Color.alpha(0) + 989;
                float length = PointF.length(0.0F, 0.0F);
                Class owner = (Class) ReflectionCache.resolveClass(i7, i8,
                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                byte b1 = (byte) 0;
                byte b2 = (byte) b1;
                Object[] name = new Object[1];
                decodeLayoutBytes(b1, b2, (byte) (b2 + 1), name);
                method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionCache.methods.put(1461278001, method);
              }
              result = ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              e = e1;
              break l1;
            }
            ((StringBuilder) result).append(cursor.current);
            // previous is the base that the next char is built from.
            cursor.previous = cursor.current;
            byte[] bs = byteKeys;
            if (bs != null) {
              int length = bs.length;
              byte[] bs1 = new byte[length];
              for (int i7 = 0; i7 < length; i7++) {
                int i8 = flowStateB + 107;
                flowStateA = i8 % 128;
                int i9 = i8 % 2;
                bs1[i7] = (byte) (int) (bs[i7] ^ 0x38ded71b10092fc0L);
              }
              bs = bs1;
            }
            // i7 records whether byteKeys exists, which selects the byte source or the short
            // source in the loop.
            int i7 = bs != null ? 1 : 0;
            cursor.index = 1;
            // Starts at 1 because one char was already appended above. The loop runs intValue - 1
            // more times.
            while (cursor.index < intValue) {
              if (i7 != 0) {
                // Each step reads the key at cursor.position and then decrements it. The new char
                // is previous plus (key + keyCodeA) XOR b, wrapped to 16 bits. Example: previous
                // 100 and a term of 3 give 103, and a term of -5 gives 95.
                byte b1 = (byte) (int) (byteKeys[cursor.position--] ^ 0x38ded71b10092fc0L);
                cursor.current = (char) (cursor.previous + ((byte) (b1 + keyCodeA) ^ b));
              } else {
                short s1 = (short) (int) (shortKeys[cursor.position--] ^ 0x38ded71b10092fc0L);
                cursor.current = (char) (cursor.previous + ((short) (s1 + keyCodeA) ^ b));
              }
              stringBuilder.append(cursor.current);
              cursor.previous = cursor.current;
              cursor.index++;
            }
          }
          // The builder's text goes back through the one-slot array, and the caller interns it.
          objectArray[0] = stringBuilder.toString();
          return;
        }
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Fixed key values read by decodeLayoutName. The static initializer calls this before its
     * first decode.
     */
    static void initKeys() {
      keyA = -1294545267;
      keyC = 269037453;
      byteKeys = new byte[]{};
      keyB = -1156806559;
    }

    /**
     * The same unchecked rethrow, used by decodeLayoutName.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    static {
      decodeSeed = 253;
      flowStateA = 0;
      flowStateB = 1;
      flowStateC = 0;
      flowStateD = 1;
      encodedBytes = new byte[]{};
      // initKeys must run first, because decodeLayoutName reads the keys it sets.
      initKeys();
      HashMap<String, Integer> hashSet = new HashMap<>(2);
      layoutIdMap = hashSet;
      // Each name's five arguments are constants adjusted by platform calls. The two names differ
      // in the bases used for keyCodeA, b and identifierHandlerIndex.
      short s = (short) (View.resolveSizeAndState(0, 0, 0) - 72);
      int i = -78 - Color.alpha(0);
      float minVolume = AudioTrack.getMinVolume();
      int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1425692875;
      byte b = (byte) (-22 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
      int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1562386099;
      Object[] objArray = new Object[1];
      decodeLayoutName(s, i, i1, b, i2, objArray);
      // The decoded name maps to the first layout's resource id, so getLayoutId returns that id
      // for an equal tag string.
      hashSet.put(((String) objArray[0]).intern(), R.layout.fragment_payment_webview);
      short s1 = (short) (android.os.Process.getGidForName("") + 114);
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int i3 = -78 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      int i4 = View.resolveSizeAndState(0, 0, 0) + 1425692875;
      byte b1 = (byte) (80 - KeyEvent.keyCodeFromString(""));
      int i5 = 1562386132 - (ViewConfiguration.getWindowTouchSlop() >> 8);
      Object[] objArray1;
      // objArray1 and objArray2 refer to the same one-slot array, so reading objArray2[0] gets the
      // second decoded name.
      Object[] objArray2 = objArray1 = new Object[1];
      decodeLayoutName(s1, i3, i4, b1, i5, objArray1);
      hashSet.put(((String) objArray2[0]).intern(), R.layout.payment_external_webview_fragment);
      int i6 = flowStateD + 117;
      flowStateC = i6 % 128;
      if (i6 % 2 != 0) {
        int i7 = 87 / 0;
      }
    }

    // Builds the name of a reflectively looked-up helper method.
    private static void decodeLayoutBytes(byte offsetA, byte offsetB, short count, Object[] objectArray) {
      // The first byte of the name is 106 minus count.
      int i = 106 - count;
      byte[] bs = encodedBytes;
      // The output length is 2*offsetA + 1. Every call in this class passes offsetA 0, so the name
      // is a single byte and encodedBytes is never read.
      int i1 = offsetA * 2;
      // i2 is the read index into encodedBytes. It starts at 4 minus 4*offsetB and is incremented
      // after each read.
      int i2 = 4 - offsetB * 4;
      byte[] byteArray = new byte[i1 + 1];
      int mm = -1;
      if (bs == null) {
        i2++;
        i = i1 + i;
      }
      while (true) {
        mm++;
        byteArray[mm] = (byte) i;
        // The end test comes right after each write, before any read of the source array.
        if (mm == i1) {
          objectArray[0] = new String(byteArray, 0);
          return;
        }
        byte b2 = bs[i2];
        i2++;
        // Each later byte adds the next source entry to the running value, and the cast at the
        // write keeps the low 8 bits.
        i += b2;
      }
    }
  }
}
