/*
 * Maps this module's data-binding layouts to their generated binding classes, turns tag strings
 * back into layout ids, and names binding variables. The tags it compares against and the messages
 * it throws are built at run time, not held as literals. getDataBinder maps a layout id through
 * layoutIds to a local index, checks the root view's tag against a decoded expected tag, and only
 * then constructs a binding. getLayoutId and convertBrIdToString read tables that the nested
 * LayoutIds and BrIdNames classes fill in their static initializers. Those initializers decode
 * with key fields that initKeys, initMasks or initEncodedInts must set first. Reflected helpers
 * are cached in ReflectionCache.methodCache under integer keys shared by several decode methods.
 */
package com.ixvaza.featureVoucherConfig;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureVoucherConfig.databinding.FragmentVoucherTypeSelectionBindingImpl;
import com.ixvaza.featureVoucherConfig.databinding.VoucherTypeItemBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CipherBlock;
import support.IndexHolder;
import support.ReflectionCache;

/**
 * Mapper for this module's two layouts. layoutIds is the only lookup table it owns itself; tag and
 * variable-name lookups go to the nested LayoutIds and BrIdNames classes, and collectDependencies
 * supplies the mappers of the libraries this module binds against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * maskA through maskD are 16-bit key values assigned by initKeys. decodeChars passes maskA and
   * maskD straight to the round function and mixes maskB and maskC into its second argument, so
   * all four must be set before any string is decoded.
   */
  private static char maskA;

  private static char maskB;

  private static char maskC;

  private static char maskD;

  /**
   * Delta table read by decodeBytes. It is declared above the static block, and static
   * initializers run in textual order, so it is already assigned when initKeys and the first
   * decode run.
   */
  private static final byte[] encodedBytes = new byte[]{};

  private static final int encodedSeed = 142;

  private static int cursorA = 0;

  private static int cursorB = 1;

  private static int phaseA = 0;

  private static int phaseB = 1;

  /**
   * Keyed by layout resource id and valued by a local index, 1 or 2, that selects the binding
   * class. SparseIntArray.get returns 0 for an unknown key, which getDataBinder treats as a layout
   * this mapper does not handle.
   */
  private static final SparseIntArray layoutIds;

  static {
    // Runs first because decodeChars reads the masks it assigns; a decode started earlier in this
    // block would run with keys not yet set.
    initKeys();

    // Capacity 2 matches the two layouts bound here. Adding a layout means adding an entry here, a
    // case in getDataBinder and a tag entry in LayoutIds.ids.
    layoutIds = new SparseIntArray(2);
    layoutIds.put(R.layout.fragment_voucher_type_selection, 1);
    layoutIds.put(R.layout.voucher_type_item, 2);

    int step = phaseB + 7;
    phaseA = step % 128;
    int parity = step % 2;
  }

  /**
   * Returns a binding for a single root view in four steps. layoutId becomes a local index, and
   * the view's tag must be non-null. That tag must equal the decoded expected tag for the index
   * before the matching BindingImpl is constructed. An id missing from layoutIds gives index 0 and
   * the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int zero = 2 % 2;
    // For example, an id that the static block did not register yields 0 here, and control goes
    // straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      int step = phaseA + 75;
      phaseB = step % 128;
      if(step % 2 == 0) {
        view.getTag();
        ((Object) null).hashCode();
        throw null;
      }
      // The tag is read once and reused for both the null check and the comparisons. A null tag
      // means the view did not come from a data-binding layout, so a RuntimeException with a
      // decoded message is thrown.
      Object tag = view.getTag();
      if(tag == null) {
        int length = 19 - TextUtils.indexOf("", '0', 0);
        char[] encoded = {};
        // decodeChars returns through this one-element array: the decoded text ends up in out[0],
        // cut to the first length characters.
        Object[] out = new Object[1];
        decodeChars(length, encoded, out);
        // intern makes repeated decodes of the same message share one String instance.
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
      int next = phaseB + 1;
      phaseA = next % 128;
      if(next % 2 != 0 ? localizedLayoutId == 1 : localizedLayoutId == 1) {
        int length = 39 - ExpandableListView.getPackedPositionChild(0L);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeChars(length, encoded, out);
        // equals is called on the decoded String with the tag as argument, so a tag that is not a
        // String never matches and falls through to the IllegalArgumentException below.
        if(((String) out[0]).intern().equals(tag)) {
          return new FragmentVoucherTypeSelectionBindingImpl(component, view);
        }
        // The error text is a decoded prefix followed by the actual tag, so the mismatching value
        // appears in the exception message.
        StringBuilder builder = new StringBuilder();
        int prefixLength = 66 - Color.red(0);
        char[] encodedPrefix = {};
        Object[] prefixOut = new Object[1];
        decodeChars(prefixLength, encodedPrefix, prefixOut);
        String message = builder.append(((String) prefixOut[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      // Index 2 follows the same sequence as index 1: decode the expected tag, compare it with the
      // view's tag, then construct the item binding or throw.
      if(localizedLayoutId == 2) {
        int length = 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeChars(length, encoded, out);
        if(((String) out[0]).intern().equals(tag)) {
          // A fresh binding is built on each matching call; nothing here caches bindings per view.
          VoucherTypeItemBindingImpl binding = new VoucherTypeItemBindingImpl(component, view);
          int after = phaseA + 41;
          phaseB = after % 128;
          if(after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
          }
          return binding;
        }
        // Mismatch path for index 2: the decoded prefix plus the offending tag become the
        // exception message.
        StringBuilder builder = new StringBuilder();
        int prefixLength = 52 - TextUtils.getOffsetAfter("", 0);
        char[] encodedPrefix = {};
        Object[] prefixOut = new Object[1];
        decodeChars(prefixLength, encodedPrefix, prefixOut);
        String message = builder.append(((String) prefixOut[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    // Reached only when layoutIds has no positive entry for layoutId.
    return null;
  }

  /**
   * Multi-root variant. For a registered layoutId with a non-empty array, it checks only that
   * views[0] carries a tag and throws a RuntimeException if it does not. On every path that does
   * not throw it returns null, so no binding is ever produced from several roots here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int zero = 2 % 2;
    int step = phaseB + 81;
    phaseA = step % 128;
    if(step % 2 != 0) {
      throw null;
    }
    // A null or empty array, or an unregistered id, skips the tag check entirely and ends in
    // return null.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
      int next = phaseB + 17;
      phaseA = next % 128;
      if(next % 2 != 0 ? views[0].getTag() == null : views[0].getTag() == null) {
        int length = TextUtils.lastIndexOf("", '0', 0) + 21;
        char[] encoded = {};
        Object[] out = new Object[1];
        // Same decode-into-array convention as the single-view method; the message is interned
        // before being thrown.
        decodeChars(length, encoded, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
    }
    int last = phaseB + 59;
    phaseA = last % 128;
    int parity = last % 2;
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to a layout resource id through LayoutIds.ids. Both a
   * null tag and a tag absent from the map give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    int layoutId = 0;
    // HashMap can store a null key, so null is rejected up front instead of being looked up.
    if(tag == null) {
      int step = phaseB + 97;
      phaseA = step % 128;
      int parity = step % 2;
      return 0;
    }
    // HashMap.get returns null for a missing key; the check below leaves layoutId at its default 0
    // in that case.
    Integer tmpVal = LayoutIds.ids.get(tag);
    if(tmpVal != null) {
      int step = phaseA + 75;
      phaseB = step % 128;
      int parity = step % 2;
      layoutId = tmpVal.intValue();
    }
    return layoutId;
  }

  // Decrypts char pairs with 16 rounds whose round function is resolved by reflection.
  private static void decodeChars(int length, char[] encoded, Object[] out) {
    // Processes encoded two chars at a time. Each pair goes through 16 rounds that alternately
    // rewrite pair[1] from pair[0] and pair[0] from the new pair[1]. The pair is then stored back
    // in place, and holder is handed to a second reflected method. The returned String is the
    // first length chars of decoded.
    try {
      int zero = 2 % 2;
      // holder.index is the offset of the current pair. Nothing in this method increments it, so
      // the outer loop ends only through the reflected call that receives holder after each pair.
      IndexHolder holder = new IndexHolder();
      char[] decoded = new char[encoded.length];
      holder.index = 0;
      // pair is reused for every block; both slots are reloaded from encoded before its rounds
      // start.
      char[] pair = new char[2];
      while(holder.index < encoded.length) {
        int step = cursorA + 105;
        cursorB = step % 128;
        int parity = step % 2;
        pair[0] = encoded[holder.index];
        // Reads index and index+1, so encoded is expected to hold an even number of chars.
        pair[1] = encoded[holder.index + 1];
        int next = cursorB + 61;
        cursorA = next % 128;
        int nextParity = next % 2;
        // Round constant shared by both half-rounds. Starting at 58224 and dropping by 40503 per
        // round, it is 17721 after one round and -22782 after two. It is a plain int and may go
        // negative.
        int sum = 58224;
        int round = 0;
        while(true) {
          Throwable error;
          roundBlock: {
            if(round < 16) {
              char second = pair[1];
              char first = pair[0];
              // Additive operators bind tighter than ^, so this computes (first + sum) XOR ((first
              // << 4) + k). Here k is maskB XOR the long constant cast through int to char, so
              // only its low 16 bits survive.
              int mixed = first + sum ^ (first << 4) + (char) (int) (maskB ^ 0x82521d3608fd4743L);
              // first is a char widened to a non-negative int, so the unsigned shift gives the
              // same result as a signed one here.
              int shifted = first >>> 5;
              char key = maskA;
              char firstResult;
              try {
                // The reflected method takes four ints in this order: the other half, the mixed
                // value, the shifted value, and maskA. Its Character result replaces pair[1].
                Object[] args = new Object[4];
                args[3] = (int) key;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                // Resolved at most once per process. The key is shared with BrIdNames.decodeChars,
                // so whichever class decodes first fills the entry for both, and both then call
                // the same method.
                Object method = ReflectionCache.methodCache.get(-1727891620);
                if(method == null) {
                  // The class and method name are produced at run time: resolveClass receives
                  // numbers computed from platform calls, and decodeBytes supplies the method
                  // name.
                  Class resolved = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                      >> 16) + 13, (ViewConfiguration.getTapTimeout() >> 16) + 1501,
                      (char) TextUtils.getOffsetBefore("", 0));
                  byte one = (byte) 1;
                  byte none = (byte) (one - 1);
                  Object[] nameOut = new Object[1];
                  decodeBytes(one, none, (byte) none, nameOut);
                  // Looked up with four int parameters; invoke unboxes the Integer arguments
                  // placed in args.
                  method = resolved.getMethod((String) nameOut[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methodCache.put(-1727891620, method);
                }
                // Static method, hence the null receiver; its boxed Character result is unboxed to
                // a char.
                firstResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                // Any failure leaves roundBlock with error set; the code after the block unwraps
                // and rethrows it.
                error = thrown;
                break roundBlock;
              }
              // pair[1] is updated before the second half-round reads it, which chains the two
              // halves of the round.
              pair[1] = firstResult;
              char other = pair[0];
              // Same precedence as the first half-round: (firstResult + sum) XOR ((firstResult <<
              // 4) + low 16 bits of maskC XOR the constant).
              int mixedResult = firstResult + sum
                  ^ (firstResult << 4) + (char) (int) (maskC ^ 0x82521d3608fd4743L);
              int shiftedResult = firstResult >>> 5;
              char otherKey = DataBinderMapperImpl.maskD;
              char secondResult;
              try {
                Object[] args = new Object[4];
                // The second call passes maskD as its key and pair[0] as the value to update.
                args[3] = (int) otherKey;
                args[2] = shiftedResult;
                args[1] = mixedResult;
                args[0] = (int) other;
                // Same cache key and method as the first half-round; on a cache miss it is
                // resolved with different expressions but stored under the same key.
                Object method = ReflectionCache.methodCache.get(-1727891620);
                if(method == null) {
                  Class resolved = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                      + 13, 1501 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                      (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                  byte one = (byte) 1;
                  byte none = (byte) (one - 1);
                  Object[] nameOut = new Object[1];
                  decodeBytes(one, none, (byte) none, nameOut);
                  method = resolved.getMethod((String) nameOut[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methodCache.put(-1727891620, method);
                }
                secondResult = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break roundBlock;
              }
              // pair[0] now holds the second result, so the next round starts from both updated
              // halves.
              pair[0] = secondResult;
              // Moves the round constant down by 40503 before the round counter advances.
              sum -= 40503;
              round++;
              continue;
            }
            // After the 16th round, the pair's two chars are written to the same positions they
            // were read from.
            decoded[holder.index] = pair[0];
            decoded[holder.index + 1] = pair[1];
            try {
              // Both arguments are the same holder. This call is the only thing that moves
              // holder.index past the pair just written.
              Object[] args = {holder, holder};
              Object method = ReflectionCache.methodCache.get(632818852);
              if(method == null) {
                Class resolved = (Class) ReflectionCache.resolveClass(56
                    - TextUtils.indexOf("", '0'), -16775673 - Color.rgb(0, 0, 0),
                    (char) KeyEvent.normalizeMetaState(0));
                byte none = (byte) 0;
                byte alsoNone = (byte) none;
                Object[] nameOut = new Object[1];
                decodeBytes(none, alsoNone, (byte) alsoNone, nameOut);
                // Resolved with two Object parameters and cached under its own key, which
                // BrIdNames.decodeChars also uses.
                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(632818852, method);
              }
              ((Method) method).invoke(null, args);
              // The only normal exit from the inner loop; control returns to the outer while,
              // which re-tests holder.index.
              break;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
          // Reflection wraps an exception thrown by the invoked method in one whose cause is the
          // original. Rethrowing the cause passes the original exception to callers; errors raised
          // by the lookup itself are rethrown as they are.
          Throwable cause = error.getCause();
          if(cause != null) {
            throw cause;
          }
          throw error;
        }
      }
      // Keeps the first length chars of decoded, which may hold more chars than the string needs.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable thrown) {
      // sneakyThrow lets a checked Throwable leave without a throws clause; the leading throw
      // tells the compiler the method ends here.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the binding-variable name stored for localId in BrIdNames.names. SparseArray.get
   * returns null for a key that was never put, for example 12 or -1, because only keys 0 to 11 are
   * filled.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    int step = phaseA + 81;
    phaseB = step % 128;
    int parity = step % 2;
    // Touching BrIdNames here triggers its static initializer on first use, so the first call pays
    // for decoding all twelve names.
    String name = BrIdNames.names.get(localId);
    int next = phaseB + 61;
    phaseA = next % 128;
    if(next % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return name;
  }

  /**
   * Lists the mappers of the libraries whose layouts may also be bound. A newly added data-binding
   * library needs an entry here, and the initial capacity of 5 matches the five entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    // A new list and new mapper instances are built on every call; nothing is cached between
    // calls.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = phaseB + 27;
    phaseA = step % 128;
    int parity = step % 2;
    return result;
  }

  /**
   * Assigns the four decodeChars keys. The outer static block calls it before any decode, and
   * calling it again only rewrites the same values.
   */
  static  void initKeys() {
    maskD = 32420;

    maskB = 64501;

    maskA = 27571;

    maskC = 56154;
  }

  // Builds a short string by accumulating byte deltas.
  private static  void  decodeBytes(int start, short offset, short count,
      Object[] data) {
    // Output length is 1 - count*4, and the loop stops when pos reaches -count*4. Every call in
    // this class passes count as 0, so one byte, (byte)(start*4 + 107), is written and the method
    // returns before reading the table.
    byte oddChars[] = encodedBytes;
    // i is the next read position in encodedBytes, starting at offset*4 + 4; each further byte
    // adds the delta found there to the previous byte.
    int i = offset * 4 + 4;
    int j = count * 4;
    int k = start * 4 + 107;
    byte result[] = new byte[1 - j];
    int last = 0 - j;
    int pos = -1;
    if(oddChars == null) {
      k = last + i;
      i = i + 1;
      pos = -1;
    }
    for(;;) {
      pos = pos + 1;
      // pos is pre-incremented from -1, so the first byte goes to index 0.
      result[pos] = (byte) k;
      if(pos == last) {
        // new String(byte[], int) uses the int as every char's high byte, here 0, so each byte
        // becomes one char in 0 to 255, with negative bytes mapping to 128 to 255.
        data[0] = new String(result, 0);
        return;
      }
      // Running sum: starting from 100 with deltas 3 and -1, the bytes would be 100, 103 and 102.
      k = k + oddChars[i];
      i = i + 1;
    }
  }

  /**
   * The cast to T is erased, so the throw compiles without declaring checked exceptions. The
   * RuntimeException return type is never produced; it exists only so callers can write throw in
   * front of the call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds binding-variable names by local id for convertBrIdToString. Its static block decodes
   * twelve names, keys 0 to 11, some through decodeChars and some through decodeInts, and interns
   * each.
   */
  static final class BrIdNames {
    /**
     * Keys for this class's own decodeChars, set by initMasks. The roles differ from the outer
     * class: maskD and maskB go straight to the round function, while maskC and maskA are mixed
     * into its second argument.
     */
    private static char maskA;

    private static char maskB;

    private static char maskC;

    /**
     * Source of the decodeInts key schedule. Every element goes through a reflected int transform
     * before use. At least 18 entries are needed, because each block reads roundKeys[0] through
     * roundKeys[17].
     */
    private static int[] encodedInts;

    private static char maskD;

    /**
     * Delta table for this class's decodeBytes. It is declared above the static block, so it is
     * assigned before initMasks and the decodes run.
     */
    private static final byte[] encodedBytes = new byte[]{};

    private static final int encodedSeed = 149;

    private static int cursorA = 0;

    private static int cursorB = 1;

    private static int phaseA = 0;

    private static int phaseB = 1;

    /**
     * Written only in the static block; afterwards convertBrIdToString only reads it.
     */
    static final SparseArray<String> names;

    static {
      // Must run before the first decode. decodeChars reads the masks, and decodeInts reads
      // encodedInts. If encodedInts were still null, decodeInts would skip both key passes and
      // then fail on aux.length.
      initMasks();

      // Capacity 12 matches the twelve puts that follow, one per key from 0 to 11.
      names = new SparseArray<String>(12);
      int length0 = Color.red(0) + 4;
      int[] encoded0 = {-1371147054, 2140615724};
      Object[] out0 = new Object[1];
      // Each int becomes two chars; two ints therefore give four chars, of which length0 are kept.
      decodeInts(length0, encoded0, out0);
      // intern makes each name one shared instance, so names returned by convertBrIdToString can
      // be compared cheaply.
      names.put(0, ((String) out0[0]).intern());
      int length1 = 11 - TextUtils.indexOf("", "", 0, 0);
      char[] encoded1 = {};
      Object[] out1 = new Object[1];
      // decodeChars returns through out1; its result is cut to length1 chars before being interned
      // and stored.
      decodeChars(length1, encoded1, out1);
      names.put(1, ((String) out1[0]).intern());
      int length2 = 11 - (android.os.Process.myTid() >> 22);
      char[] encoded2 = {};
      Object[] out2 = new Object[1];
      decodeChars(length2, encoded2, out2);
      names.put(2, ((String) out2[0]).intern());
      int length3 = 8 - Color.green(0);
      int[] encoded3 = {};
      Object[] out3 = new Object[1];
      decodeInts(length3, encoded3, out3);
      names.put(3, ((String) out3[0]).intern());
      int length4 = 14 - Color.green(0);
      int[] encoded4 = {};
      Object[] out4 = new Object[1];
      decodeInts(length4, encoded4, out4);
      names.put(4, ((String) out4[0]).intern());
      int length5 = 8 - Color.green(0);
      char[] encoded5 = {};
      Object[] out5 = new Object[1];
      decodeChars(length5, encoded5, out5);
      names.put(5, ((String) out5[0]).intern());
      int length6 = TextUtils.indexOf("", '0', 0) + 5;
      int[] encoded6 = {951630081, 270367393};
      Object[] out6 = new Object[1];
      decodeInts(length6, encoded6, out6);
      names.put(6, ((String) out6[0]).intern());
      int length7 = 4 - TextUtils.indexOf("", '0', 0, 0);
      char[] encoded7 = {};
      Object[] out7 = new Object[1];
      decodeChars(length7, encoded7, out7);
      names.put(7, ((String) out7[0]).intern());
      int length8 = 10 - TextUtils.getOffsetAfter("", 0);
      int[] encoded8 = {};
      Object[] out8 = new Object[1];
      decodeInts(length8, encoded8, out8);
      names.put(8, ((String) out8[0]).intern());
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int length9 = 13 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      char[] encoded9 = {};
      Object[] out9 = new Object[1];
      decodeChars(length9, encoded9, out9);
      names.put(9, ((String) out9[0]).intern());
      int length10 = 4 - ExpandableListView.getPackedPositionChild(0L);
      int[] encoded10 = {};
      Object[] out10 = new Object[1];
      decodeInts(length10, encoded10, out10);
      names.put(10, ((String) out10[0]).intern());
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int length11 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10;
      int[] encoded11 = {};
      Object[] out11 = new Object[1];
      decodeInts(length11, encoded11, out11);
      names.put(11, ((String) out11[0]).intern());
      int step = phaseB + 97;
      phaseA = step % 128;
      int parity = step % 2;
    }

    // Decrypts char pairs with 16 rounds whose round function is resolved by reflection.
    private static void decodeChars(int length, char[] encoded, Object[] out) {
      // Follows the outer decodeChars: char pairs, 16 rounds with sum starting at 58224 and
      // falling by 40503, then a reflected call that advances holder. The masks feed different
      // arguments, and the reflected class and name are requested with different inputs. The cache
      // keys are shared, so the first resolution serves both classes.
      try {
        int zero = 2 % 2;
        IndexHolder holder = new IndexHolder();
        char[] decoded = new char[encoded.length];
        holder.index = 0;
        char[] pair = new char[2];
        // Nothing in this method increments holder.index; the loop ends only after the reflected
        // call that follows each pair moves it.
        while(holder.index < encoded.length) {
          pair[0] = encoded[holder.index];
          pair[1] = encoded[holder.index + 1];
          // sum and round are reset for every pair, so each pair is processed independently of the
          // ones before it.
          int sum = 58224;
          int round = 0;
          while(true) {
            Throwable error;
            roundBlock: {
              if(round < 16) {
                int step = cursorB + 15;
                cursorA = step % 128;
                int parity = step % 2;
                char second = pair[1];
                char first = pair[0];
                // (first + sum) XOR ((first << 4) + low 16 bits of maskC XOR the constant);
                // additive operators bind tighter than ^.
                int mixed = first + sum ^ (first << 4) + (char) (int) (maskC ^ 0x82521d3608fd4743L);
                int shifted = first >>> 5;
                char key = maskD;
                char firstResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) key;
                  args[2] = shifted;
                  args[1] = mixed;
                  // Argument order is other half, mixed value, shifted value, key, matching the
                  // outer method's four-int signature.
                  args[0] = (int) second;
                  // Shared with the outer decodeChars. If that class already resolved the method,
                  // this lookup hits the cache and the resolution block is skipped.
                  Object method = ReflectionCache.methodCache.get(-1727891620);
                  if(method == null) {
                    int first0 = ExpandableListView.getPackedPositionGroup(0L) + 13;
                    int second0 = 1501 - View.MeasureSpec.getSize(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class resolved = (Class) ReflectionCache.resolveClass(first0, second0,
                        (char) (1
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                    byte none = (byte) 0;
                    Object[] nameOut = new Object[1];
                    // The method name comes from decodeBytes with arg2 0, which yields a one-byte
                    // name.
                    decodeBytes((byte) 6, none, (byte) none, nameOut);
                    method = resolved.getMethod((String) nameOut[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methodCache.put(-1727891620, method);
                  }
                  firstResult = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break roundBlock;
                }
                // The new pair[1] is read by the second half-round below, chaining the halves.
                pair[1] = firstResult;
                char other = pair[0];
                int mixedResult = firstResult + sum
                    ^ (firstResult << 4) + (char) (int) (maskA ^ 0x82521d3608fd4743L);
                int shiftedResult = firstResult >>> 5;
                char otherKey = maskB;
                char secondResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) otherKey;
                  args[2] = shiftedResult;
                  args[1] = mixedResult;
                  args[0] = (int) other;
                  Object method = ReflectionCache.methodCache.get(-1727891620);
                  if(method == null) {
                    Class resolved = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                        0) + 13, (android.os.Process.myPid() >> 22) + 1501,
                        (char) TextUtils.indexOf("", "", 0, 0));
                    byte none = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeBytes((byte) 6, none, (byte) none, nameOut);
                    method = resolved.getMethod((String) nameOut[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methodCache.put(-1727891620, method);
                  }
                  secondResult = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break roundBlock;
                }
                // pair[0] takes the second result; together with pair[1] it starts the next round.
                pair[0] = secondResult;
                sum -= 40503;
                round++;
                int after = cursorA + 75;
                cursorB = after % 128;
                if(after % 2 == 0) {
                  int unusedQuotient = 4 / 5;
                }
                continue;
              }
              // After 16 rounds, the pair is written back at the same offsets it was read from.
              decoded[holder.index] = pair[0];
              decoded[holder.index + 1] = pair[1];
              try {
                // Same holder passed twice; this call is what moves holder.index to the next pair.
                Object[] args = {holder, holder};
                Object method = ReflectionCache.methodCache.get(632818852);
                if(method == null) {
                  int first0 = 57 - Color.red(0);
                  int second0 = 1542 - (byte) KeyEvent.getModifierMetaStateMask();
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class resolved = (Class) ReflectionCache.resolveClass(first0, second0,
                      (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                  byte none = (byte) 0;
                  Object[] nameOut = new Object[1];
                  // The name for the index-step method, again one byte long because arg2 is 0.
                  decodeBytes((byte) 10, none, (byte) none, nameOut);
                  method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
                // Normal exit from the round loop; the outer while then re-tests holder.index.
                break;
              } catch (Throwable thrown) {
                error = thrown;
              }
            }
            // Unwraps the original exception from a reflection wrapper; lookup failures without a
            // cause are rethrown as they are.
            Throwable cause = error.getCause();
            if(cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // Only the first length chars of decoded become the name.
        out[0] = new String(decoded, 0, length);
      } catch (Throwable thrown) {
        // Rethrows without wrapping, checked exceptions included, as an unchecked escape.
        throw sneakyThrow(thrown);
      }
    }

    // Decrypts 32-bit word pairs with an 18-entry key schedule and reflected helpers.
    private static  void  decodeInts(int arg1, int[] data,
        Object[] data1) {
      // Works in three stages. encodedInts is run through a reflected int transform twice, into
      // aux and into sourceKeys. The first aux.length transformed source values become roundKeys.
      // Each pair of ints in data then goes through a 16-round Feistel network and is written out
      // as four chars, of which the first arg1 are returned through data1.
      try {
        int i0 = 2 % 2;
        CipherBlock block = new CipherBlock();
        char chunk[] = new char[4];
        // Two chars per input int. For example, the two-int arrays in the static block give four
        // chars, enough for a kept length of 4.
        char result[] = new char[data.length * 2];
        // aux starts as encodedInts; when that is null, the first key pass is skipped.
        int aux[] = encodedInts;
        Throwable error;
        decodeBlock: {
          if(aux != null) {
            int j0 = aux.length;
            int subkeys[] = new int[j0];
            int i = 0;
            while(i < j0) {
              int step = cursorA + 37;
              cursorB = step % 128;
              if(step % 2 == 0) {
                int key = aux[i];
                int decryptedValue;
                try {
                  Object[] args = {key};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if(method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class resolved = (Class) ReflectionCache.resolveClass(5
                        - (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1),
                        TextUtils.indexOf("", "") + 1612,
                        (char) (65418 - TextUtils.lastIndexOf("", '0', 0)));
                    byte two = (byte) 2;
                    byte none = (byte) (two - 2);
                    Object[] nameOut = new Object[1];
                    decodeBytes(two, none, (byte) none, nameOut);
                    // Resolved with a single int parameter; the Integer it returns is the
                    // transformed key value.
                    method = resolved.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  decryptedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  error = throwable;
                  break decodeBlock;
                }
                subkeys[i] = decryptedValue;
                i %= 1;
                continue;
              }
              int key = aux[i];
              int decryptedValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if(method == null) {
                  float scrollFriction = ViewConfiguration.getScrollFriction();
                  Class resolved = (Class) ReflectionCache.resolveClass((scrollFriction
                      > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                      1611 - TextUtils.indexOf("", '0', 0),
                      (char) (TextUtils.getOffsetBefore("", 0) + 65419));
                  byte two = (byte) 2;
                  byte none = (byte) (two - 2);
                  Object[] nameOut = new Object[1];
                  decodeBytes(two, none, (byte) none, nameOut);
                  method = resolved.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                decryptedValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                error = throwable;
                break decodeBlock;
              }
              // Fills subkeys in order; i advances by one per transformed element.
              subkeys[i] = decryptedValue;
              i++;
            }
            // Only aux's length is used after this point, to size roundKeys and bound the copy.
            aux = subkeys;
          }
          int keyLength = aux.length;
          int roundKeys[] = new int[keyLength];
          // The values copied into roundKeys come from this second pass over encodedInts, not from
          // aux.
          int sourceKeys[] = encodedInts;
          if(sourceKeys != null) {
            int step = cursorA + 77;
            cursorB = step % 128;
            int parity = step % 2;
            int sourceCount = sourceKeys.length;
            int decodedSource[] = new int[sourceCount];
            int j = 0;
            while(j < sourceCount) {
              int key = sourceKeys[j];
              int decryptedValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if(method == null) {
                  Class resolved = (Class) ReflectionCache.resolveClass(4
                      - (ViewConfiguration.getFadingEdgeLength() >> 16),
                      1612 - Color.argb(0, 0, 0, 0),
                      (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65419));
                  byte two = (byte) 2;
                  byte none = (byte) (two - 2);
                  Object[] nameOut = new Object[1];
                  decodeBytes(two, none, (byte) none, nameOut);
                  // The same cache key as the first pass, so both passes use one transform method.
                  method = resolved.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                decryptedValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                error = throwable;
                break decodeBlock;
              }
              decodedSource[j] = decryptedValue;
              j++;
              int after = cursorB + 33;
              cursorA = after % 128;
              int afterParity = after % 2;
            }
            sourceKeys = decodedSource;
          }
          // Copies keyLength entries; both arrays come from encodedInts, so their lengths agree.
          System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
          block.index = 0;
          // Each pass handles data[index] and data[index+1]. block.index changes only through the
          // reflected call at the end of a pass.
          blockLoop: while(true) {
            if(block.index < data.length) {
              int step = cursorA + 91;
              cursorB = step % 128;
              int parity = step % 2;
              chunk[0] = (char) (data[block.index] >> 16);
              chunk[1] = (char) data[block.index];
              chunk[2] = (char) (data[block.index + 1] >> 16);
              chunk[3] = (char) data[block.index + 1];
              // Splitting into 16-bit halves and recombining leaves the int unchanged. For
              // example, 0x00010002 becomes chars 1 and 2, then (1 << 16) + 2 = 65538 again.
              block.left = (chunk[0] << 16) + chunk[1];
              block.right = (chunk[2] << 16) + chunk[3];
              CipherBlock.expandKey(roundKeys);

              // cipher rounds
              for(int i = 0; i < 16; i++) {
                int roundStep = cursorB + 7;
                cursorA = roundStep % 128;
                int roundParity = roundStep % 2;
                // Round i XORs left with roundKeys[i] and passes it through substitute. The
                // reflected method combines that result with the block to give the new right half,
                // while the old right becomes left.
                block.left ^= roundKeys[i];
                int boxResult = CipherBlock.substitute(block.left);
                int roundValue;
                try {
                  Object[] args = new Object[4];
                  args[3] = block;
                  args[2] = block;
                  args[1] = boxResult;
                  // Argument order is block, substituted value, block, block, matching the Object,
                  // int, Object, Object signature looked up below.
                  args[0] = block;
                  Object method = ReflectionCache.methodCache.get(1613117724);
                  if(method == null) {
                    int first0 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class resolved = (Class) ReflectionCache.resolveClass(first0,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1611,
                        (char) (65419 - Drawable.resolveOpacity(0, 0)));
                    byte three = (byte) 3;
                    byte none = (byte) (three - 3);
                    Object[] nameOut = new Object[1];
                    decodeBytes(three, none, (byte) none, nameOut);
                    method = resolved.getMethod((String) nameOut[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methodCache.put(1613117724, method);
                  }
                  roundValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  error = throwable;
                  // A failure leaves blockLoop with error set and goes to the common unwrap at the
                  // end.
                  break blockLoop;
                }
                block.left = block.right;
                block.right = roundValue;
              }

              // Undoes the swap made by the last round before the final key mixing.
              int swap = block.left;
              block.left = block.right;
              block.right = swap;

              // Final mixing uses roundKeys[16] and roundKeys[17], the two entries beyond the 16
              // round keys.
              block.right ^= roundKeys[16];
              block.left ^= roundKeys[17];
              int leftCopy = block.left;
              int rightCopy = block.right;
              // Unsigned shifts split each half back into two chars, high part first.
              chunk[0] = (char) (block.left >>> 16);
              chunk[1] = (char) block.left;
              chunk[2] = (char) (block.right >>> 16);
              chunk[3] = (char) block.right;
              CipherBlock.expandKey(roundKeys);
              // Each pair writes four chars starting at index*2. Consecutive pairs fill result
              // without gaps or overlap only if block.index grows by two per pass.
              result[block.index * 2] = chunk[0];
              result[block.index * 2 + 1] = chunk[1];
              result[block.index * 2 + 2] = chunk[2];
              result[block.index * 2 + 3] = chunk[3];
              try {
                // The only place block.index changes. Without it the loop would decode the same
                // pair indefinitely.
                Object[] args = {block, block};
                Object method = ReflectionCache.methodCache.get(-1698675553);
                if(method == null) {
                  int first0 = Color.alpha(0) + 30;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  Class resolved = (Class) ReflectionCache.resolveClass(first0,
                      (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 904,
                      (char) (android.os.Process.myTid() >> 22));
                  byte none = (byte) 0;
                  byte alsoNone = (byte) none;
                  Object[] nameOut = new Object[1];
                  decodeBytes(none, alsoNone, (byte) alsoNone, nameOut);
                  method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                // Returns to the top of blockLoop, which re-tests block.index against data.length.
                continue;
              } catch (Throwable throwable) {
                error = throwable;
                break;
              }
            }
            // Reached once block.index is no longer below data.length; keeps the first arg1 chars
            // of result.
            data1[0] = new String(result, 0, arg1);
            return;
          }
        }
        // Reflection-thrown wrappers are unwrapped so callers see the original exception.
        Throwable cause = error.getCause();
        if(cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    /**
     * Sets encodedInts and the four masks read by decodeInts and decodeChars; the static block
     * calls it ahead of every decode.
     */
    static  void initMasks(){
      encodedInts = new int[]{};

      maskB = 21978;

      maskC = 42406;

      maskD = 10319;

      maskA = 36402;
    }

    // Builds a short string by accumulating byte deltas.
    private static  void  decodeBytes(short arg0, short arg1, int arg2,
        Object[] data) {
      // Output length is arg2*4 + 1, and the first byte is 117 - arg0. Every call in this class
      // passes arg2 as 0, so the loop writes that single byte and returns before reading
      // encodedBytes. A larger arg2 would read deltas from index arg1*3 + 4 onward.
      int size = arg2 * 4 + 1;
      int j = 117 - arg0;
      byte numChars[] = encodedBytes;
      int k = arg1 * 3 + 4;
      byte result[] = new byte[size];
      int pos;
      if(numChars == null) {
        j = j + k;
        k = k + 1;
        pos = 0;
      } else {
        pos = 0;
      }
      for(;;) {
        int nextPos = pos + 1;
        result[pos] = (byte) j;
        // With size 1, nextPos equals size right after the first write.
        if(nextPos == size) {
          // Zero high byte: each byte becomes one char in 0 to 255.
          data[0] = new String(result, 0);
          return;
        }
        // Running sum: each further byte is the previous one plus the next delta.
        j = numChars[k] + j;
        k = k + 1;
        pos = nextPos;
      }
    }

    /**
     * Erased cast lets any Throwable leave as if unchecked; the return type only supports throw at
     * the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Maps the tag strings carried by inflated root views to layout resource ids for getLayoutId.
   * The two entries are decoded once, in the static block, with decodeInts.
   */
  static final class LayoutIds {
    /**
     * Key source for this class's decodeInts. Both key passes read it, and at least 18 entries are
     * needed for roundKeys[16] and roundKeys[17].
     */
    private static int[] encodedInts;

    /**
     * Delta table for this class's decodeBytes, assigned before the static block runs.
     */
    private static final byte[] encodedBytes = new byte[]{};

    private static final int encodedSeed = 166;

    private static int cursorA = 0;

    private static int cursorB = 1;

    private static int phaseA = 0;

    private static int phaseB = 1;

    /**
     * Written only in the static block; getLayoutId reads it.
     */
    static final HashMap<String, Integer> ids;

    static {
      // Must precede the decodes below, which read encodedInts in both key passes.
      initEncodedInts();

      // Capacity 2 matches the two tags registered below.
      ids = new HashMap<String, Integer>(2);
      int length0 = KeyEvent.getDeadChar(0, 0) + 40;
      int[] encoded0 = {};
      Object[] out0 = new Object[1];
      decodeInts(length0, encoded0, out0);
      // The decoded tag is the key, and the layout resource id is what getLayoutId returns for it.
      ids.put(((String) out0[0]).intern(), R.layout.fragment_voucher_type_selection);
      int length1 = View.MeasureSpec.getSize(0) + 26;
      int[] encoded1 = {};
      Object[] out1 = new Object[1];
      decodeInts(length1, encoded1, out1);
      ids.put(((String) out1[0]).intern(), R.layout.voucher_type_item);
      int step = phaseA + 97;
      phaseB = step % 128;
      int parity = step % 2;
    }

    // Decrypts 32-bit word pairs with an 18-entry key schedule and reflected helpers.
    private static  void  decodeInts(int arg1, int[] data,
        Object[] data1) {
      // Same three stages as BrIdNames.decodeInts, using the same cache keys for the key
      // transform, the round function and the index step. Both classes therefore call whichever
      // methods were resolved first.
      try {
        int i0 = 2 % 2;
        CipherBlock block = new CipherBlock();
        char chunk[] = new char[4];
        // Requires data.length*2 to be at least arg1, with ints supplied in pairs because each
        // pass reads data[index+1].
        char result[] = new char[data.length * 2];
        int aux[] = encodedInts;
        Throwable error;
        decodeBlock: {
          if(aux != null) {
            int j0 = aux.length;
            int subkeys[] = new int[j0];
            int i = 0;
            while(i < j0) {
              int step = cursorB + 75;
              cursorA = step % 128;
              if(step % 2 != 0) {
                int key = aux[i];
                int decryptedValue;
                try {
                  Object[] args = {key};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if(method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class resolved = (Class) ReflectionCache.resolveClass((maxVolume
                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1611,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 65419));
                    byte none = (byte) 0;
                    byte one = (byte) (none + 1);
                    Object[] nameOut = new Object[1];
                    decodeBytes(none, one, (byte) (one - 1), nameOut);
                    method = resolved.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  decryptedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  Throwable cause = throwable.getCause();
                  if(cause != null) {
                    throw cause;
                  }
                  throw throwable;
                }
                subkeys[i] = decryptedValue;
              } else {
                int key = aux[i];
                int decryptedValue;
                try {
                  Object[] args = {key};
                  Object method = ReflectionCache.methodCache.get(-1936319349);
                  if(method == null) {
                    int first0 = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int second0 = -16775604 - Color.rgb(0, 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class resolved = (Class) ReflectionCache.resolveClass(first0, second0,
                        (char) (65419
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)));
                    byte none = (byte) 0;
                    byte one = (byte) (none + 1);
                    Object[] nameOut = new Object[1];
                    decodeBytes(none, one, (byte) (one - 1), nameOut);
                    method = resolved.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methodCache.put(-1936319349, method);
                  }
                  decryptedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                  error = throwable;
                  break decodeBlock;
                }
                subkeys[i] = decryptedValue;
                i++;
              }
              int after = cursorA + 107;
              cursorB = after % 128;
              int afterParity = after % 2;
            }
            // aux is kept only for its length, which sizes roundKeys.
            aux = subkeys;
          }
          int keyLength = aux.length;
          int roundKeys[] = new int[keyLength];
          int sourceKeys[] = encodedInts;
          if(sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int decodedSource[] = new int[sourceCount];
            // Second pass over encodedInts; these transformed values are the ones copied into
            // roundKeys.
            for(int i = 0; i < sourceCount; i++) {
              int key = sourceKeys[i];
              int decryptedValue;
              try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-1936319349);
                if(method == null) {
                  int first0 = 4 - ExpandableListView.getPackedPositionGroup(0L);
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class resolved = (Class) ReflectionCache.resolveClass(first0,
                      1613 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                      (char) (65420 - (currentThreadTimeMillis < -1L ? -1
                      : currentThreadTimeMillis == -1L ? 0 : 1)));
                  byte none = (byte) 0;
                  byte one = (byte) (none + 1);
                  Object[] nameOut = new Object[1];
                  decodeBytes(none, one, (byte) (one - 1), nameOut);
                  method = resolved.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methodCache.put(-1936319349, method);
                }
                decryptedValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                error = throwable;
                break decodeBlock;
              }
              decodedSource[i] = decryptedValue;
            }
            sourceKeys = decodedSource;
          }
          // Copies keyLength values; both arrays derive from encodedInts and have the same length.
          System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
          block.index = 0;
          blockLoop: while(true) {
            // The exit test sits at the top of the loop here, so an empty data array returns on
            // the first test without running a round.
            if(block.index >= data.length) {
              data1[0] = new String(result, 0, arg1);
              return;
            }
            chunk[0] = (char) (data[block.index] >> 16);
            chunk[1] = (char) data[block.index];
            chunk[2] = (char) (data[block.index + 1] >> 16);
            chunk[3] = (char) data[block.index + 1];
            // Recombines the split halves into the original ints, for example chars 1 and 2 giving
            // 65538.
            block.left = (chunk[0] << 16) + chunk[1];
            block.right = (chunk[2] << 16) + chunk[3];
            CipherBlock.expandKey(roundKeys);

            // cipher rounds
            for(int i = 0; i < 16; i++) {
              // Round i: XOR with roundKeys[i], substitute, then the reflected combine produces
              // the new right half while the old right moves to left.
              block.left ^= roundKeys[i];
              int boxResult = CipherBlock.substitute(block.left);
              int roundValue;
              try {
                Object[] args = new Object[4];
                args[3] = block;
                args[2] = block;
                args[1] = boxResult;
                args[0] = block;
                // Shared with BrIdNames.decodeInts; whichever class resolves this round method
                // first fixes it for both.
                Object method = ReflectionCache.methodCache.get(1613117724);
                if(method == null) {
                  Class resolved = (Class) ReflectionCache.resolveClass(4
                      - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                      (ViewConfiguration.getEdgeSlop() >> 16) + 1612,
                      (char) (65419 - KeyEvent.normalizeMetaState(0)));
                  byte none = (byte) 0;
                  byte alsoNone = (byte) none;
                  Object[] nameOut = new Object[1];
                  decodeBytes(none, alsoNone, (byte) alsoNone, nameOut);
                  method = resolved.getMethod((String) nameOut[0], Object.class, int.class,
                      Object.class, Object.class);
                  ReflectionCache.methodCache.put(1613117724, method);
                }
                roundValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                error = throwable;
                break blockLoop;
              }
              block.left = block.right;
              block.right = roundValue;
            }

            // Undoes the last round's swap before mixing in roundKeys[16] and roundKeys[17].
            int swap = block.left;
            block.left = block.right;
            block.right = swap;

            block.right ^= roundKeys[16];
            block.left ^= roundKeys[17];
            int leftCopy = block.left;
            int rightCopy = block.right;
            chunk[0] = (char) (block.left >>> 16);
            chunk[1] = (char) block.left;
            chunk[2] = (char) (block.right >>> 16);
            chunk[3] = (char) block.right;
            CipherBlock.expandKey(roundKeys);
            // Four chars per pair at index*2; block.index must grow by two per pass for the writes
            // to tile result exactly.
            result[block.index * 2] = chunk[0];
            result[block.index * 2 + 1] = chunk[1];
            result[block.index * 2 + 2] = chunk[2];
            result[block.index * 2 + 3] = chunk[3];
            try {
              // This call is what moves block.index forward. On failure, the loop is left with
              // error set.
              Object[] args = {block, block};
              Object method = ReflectionCache.methodCache.get(-1698675553);
              if(method == null) {
                Class resolved = (Class) ReflectionCache.resolveClass(30
                    - View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 906,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte none = (byte) 0;
                byte three = (byte) (none + 3);
                Object[] nameOut = new Object[1];
                decodeBytes(none, three, (byte) (three - 3), nameOut);
                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1698675553, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              error = throwable;
              break;
            }
            int after = cursorB + 13;
            cursorA = after % 128;
            int afterParity = after % 2;
          }
        }
        // Unwraps a reflection wrapper so the original exception reaches the caller.
        Throwable cause = error.getCause();
        if(cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable throwable) {
        throw sneakyThrow(throwable);
      }
    }

    /**
     * Assigns encodedInts before the static block decodes the two tags; both key passes in
     * decodeInts read it.
     */
    static  void initEncodedInts(){
      encodedInts = new int[]{};
    }

    // Builds a short string by accumulating byte deltas.
    private static  void  decodeBytes(int arg0, int size, short arg2,
        Object[] data) {
      // Output length is 1 - arg0*4, and the first byte is size + 114. Every call here passes arg0
      // as 0, so one byte is written and the method returns on the first test. No delta from
      // encodedBytes (read from index 4 - arg2*3) is used.
      int i = 4 - arg2 * 3;
      byte numChars[] = encodedBytes;
      int k = size + 114;
      int j = arg0 * 4;
      byte result[] = new byte[1 - j];
      int last = 0 - j;
      int pos;
      if(numChars == null) {
        int previous = i;
        pos = 0;
        i = i + 1;
        k = previous + last;
      } else {
        pos = 0;
      }
      for(;;) {
        // Writes before testing, so pos 0 is always filled even when the result has a single byte.
        result[pos] = (byte) k;
        if(pos == last) {
          data[0] = new String(result, 0);
          return;
        }
        // Running sum: each later byte is the previous one plus the next delta from the table.
        byte delta = numChars[i];
        pos = pos + 1;
        i = i + 1;
        k = k + delta;
      }
    }

    /**
     * Rethrows any Throwable unchanged while looking unchecked to the compiler; the return type
     * exists only for throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
