/*
 * Answers the data binding runtime's questions for one sale-screen layout: which generated binding
 * class to build for an inflated root view, which layout id a tag names, which variable name a
 * binding index stands for, and which other modules' mappers to consult. getDataBinder checks the
 * layout id against layoutIdMap, then compares the root view's tag with strings produced by
 * decryptString to choose between two generated binding classes. getLayoutId and
 * convertBrIdToString only read tables that the nested LayoutIds and BrIdNames classes fill in
 * their static blocks, so the first call to either one triggers that class's decoding. Each
 * decoder calls static helper methods that it loads reflectively and caches in
 * ReflectionHelper.methodCache under fixed integer keys. Two counter pairs, guardA/guardB and
 * sequenceIndex/sequenceNext, are shared static state that many methods advance modulo 128, and
 * their parity picks between branches.
 */
package com.ixvaza.features.sale.classic.implementationTabsBottom;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.features.sale.classic.implementationTabsBottom.databinding.TabsBottomMaterialSaleFragmentLayoutBindingImpl;
import com.ixvaza.features.sale.classic.implementationTabsBottom.databinding.TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CipherState;
import support.DecodeCursor;
import support.MaskCursor;
import support.ReflectionHelper;

/**
 * Extends DataBinderMapper so the runtime can ask this module for bindings; collectDependencies
 * chains in the mappers of the modules it builds on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * One of three xor terms set by initXorKeys; decryptString XORs each term with one shared 64-bit
   * constant and folds all three into every decoded character.
   */
  private static long xorLong;

  private static int xorInt;

  private static char xorChar;

  /**
   * Source of the per-character deltas that decodeBytes adds up to form reflective method names,
   * and of the seed byte that decryptString reads before each name lookup.
   */
  private static final byte[] encodedBytes = {};

  private static final int encodedLength = 163;

  /**
   * sequenceIndex and sequenceNext form a counter pair that decryptString updates while it loops;
   * each update adds a constant to one of them and stores the sum modulo 128 in the other, so both
   * stay within 0..127.
   */
  private static int sequenceIndex = 0;

  private static int sequenceNext = 1;

  /**
   * guardA and guardB are the counter pair for the public methods and the static block; each
   * update adds a constant to one and keeps the sum modulo 128 in the other, and the parity of
   * that sum chooses the branch.
   */
  private static int guardA = 0;

  private static int guardB = 1;

  /**
   * Maps the Android layout resource id to the local index 1; SparseIntArray.get returns 0 for any
   * id not put here, and getDataBinder reads that 0 as a layout owned by another mapper.
   */
  private static final SparseIntArray layoutIdMap;

  static {
    // initXorKeys has to run before any decryptString call because the decoder reads the three xor
    // fields, so it is the first statement of the static block.
    initXorKeys();
    // Capacity 1 matches the single layout registered on the next line.
    layoutIdMap = new SparseIntArray(1);
    layoutIdMap.put(R.layout.tabs_bottom_material_sale_fragment_layout, 1);
    // Worked example: guardA still holds its initial 0 here, so step is 63, guardB becomes 63, and
    // the odd parity leaves the branch below untaken.
    int step = guardA + 63;
    guardB = step % 128;
    if (step % 2 == 0) {
      int ignored = 92 / 0;
    }
  }

  /**
   * Resolves a binding for a single inflated root view. An unregistered layout id returns null so
   * the runtime can ask other mappers; a registered id whose view has no tag throws
   * RuntimeException with a decoded message; otherwise the tag text selects one of two generated
   * binding classes, and a tag matching neither throws IllegalArgumentException naming the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int ignored = 2 % 2;
    // A value above 0 means the layout belongs to this module; SparseIntArray gives 0 for unknown
    // ids, so they fall straight through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag carries the marker that data binding stores for the inflated layout
      // variant, and it is the only input that separates the two binding classes below.
      Object tag = view.getTag();
      if (tag == null) {
        // Each decryptString call gets a key char computed from a platform query, a key array, a
        // state array, an offset and the encoded chars, and it hands the decoded text back in
        // result[0] instead of returning it.
        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] keyChars = new char[0];
        char[] stateChars = new char[0];
        int offset = TextUtils.getOffsetBefore("", 0);
        char[] encoded = new char[0];
        Object[] result = new Object[1];
        decryptString(key, keyChars, stateChars, offset, encoded, result);
        // intern() lets repeated decodes of the same text share one String instance.
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      // Advances guardB into guardA. An odd sum makes the test below compare the index with 0, an
      // even sum with 1; for example, with guardB at 63 as the static block leaves it, step is
      // 102, guardA becomes 102 and the index is compared with 1.
      int step = guardB + 39;
      guardA = step % 128;
      if (step % 2 != 0 ? localizedLayoutId == 0 : localizedLayoutId == 1) {
        char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 62863);
        char[] keyChars = new char[0];
        char[] stateChars = new char[0];
        int offset = KeyEvent.getMaxKeyCode() >> 16;
        char[] encoded = new char[0];
        Object[] result = new Object[1];
        decryptString(key, keyChars, stateChars, offset, encoded, result);
        // equals is invoked on the decoded String with the tag as the argument, so a tag of
        // another type just fails to match and falls through to the next candidate.
        if (((String) result[0]).intern().equals(tag)) {
          // A match on the first decoded tag builds the Sw720dp binding class from the component
          // and the root view.
          TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl binding = new TabsBottomMaterialSaleFragmentLayoutBindingSw720dpImpl(component, view);
          int nextStep = guardB + 3;
          guardA = nextStep % 128;
          int parity = nextStep % 2;
          return binding;
        }
        // Second candidate tag, decoded with its own key and offset; a match builds the plain
        // binding class.
        key = (char) TextUtils.getOffsetBefore("", 0);
        keyChars = new char[0];
        stateChars = new char[0];
        offset = ViewConfiguration.getTouchSlop() >> 8;
        encoded = new char[0];
        result = new Object[1];
        decryptString(key, keyChars, stateChars, offset, encoded, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new TabsBottomMaterialSaleFragmentLayoutBindingImpl(component, view);
        }
        // Neither candidate matched: the exception message is the decoded prefix followed by the
        // tag's string form, so the unexpected tag shows up in the error.
        StringBuilder builder = new StringBuilder();
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        keyChars = new char[0];
        stateChars = new char[0];
        offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        encoded = new char[0];
        result = new Object[1];
        decryptString(key, keyChars, stateChars, offset, encoded, result);
        String message = builder.append(((String) result[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    // Reached for unregistered layout ids and when the counter parity makes the index comparison
    // fail.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. For a registered id and a non-empty view array it throws
   * RuntimeException with a decoded message when the examined root has no tag; the only return
   * statement returns null, so this module never builds a multi-root binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int ignored = 2 % 2;
    // Advances guardA into guardB before any argument checks; the parity decides the branch below.
    int step = guardA + 43;
    guardB = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // The null and length checks come first so that views[0] is never read from a missing or empty
    // array; an unregistered layout id skips the tag check entirely.
    if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0) {
      int nextStep = guardB + 41;
      guardA = nextStep % 128;
      // The new counter value picks which root's tag is examined: views[1] when the sum is odd,
      // views[0] when it is even.
      if (nextStep % 2 != 0 ? views[1].getTag() == null : views[0].getTag() == null) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        char[] keyChars = new char[0];
        char[] stateChars = new char[0];
        // Offset and key for the error message are taken from platform calls, as in the
        // single-view method.
        int offset = TextUtils.indexOf("", '0', 0, 0) + 1;
        char[] encoded = new char[0];
        Object[] result = new Object[1];
        decryptString(key, keyChars, stateChars, offset, encoded, result);
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string to its layout resource id through LayoutIds.layoutIds; a null tag
   * returns 0 right away, and a tag missing from the map also returns 0, which the runtime treats
   * as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    int ignored = 2 % 2;
    // guardA is copied first so the null branch can add to that same starting value when it
    // updates guardB.
    int current = guardA;
    int step = current + 103;
    guardB = step % 128;
    int parity = step % 2;
    int fallback = 0;
    if (tag == null) {
      current += 71;
      guardB = current % 128;
      int nullParity = current % 2;
      return 0;
    }
    // Reading LayoutIds.layoutIds runs that class's static block on first use, which decodes both
    // keys; both keys map to the same layout resource id.
    Number layoutId = (Integer) LayoutIds.layoutIds.get(tag);
    return layoutId != null ? layoutId.intValue() : fallback;
  }

  /**
   * Returns the binding variable name for a local index from BrIdNames.names; SparseArray.get
   * returns null for any index outside the sixteen entries 0..15.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int ignored = 2 % 2;
    int step = guardA + 117;
    guardB = step % 128;
    int parity = step % 2;
    // The first call here runs BrIdNames' static block, which decodes all sixteen names at once
    // rather than one per lookup.
    String name = BrIdNames.names.get(localId);
    int nextStep = guardB + 51;
    guardA = nextStep % 128;
    if (nextStep % 2 != 0) {
      int ignoredQuotient = 24 / 0;
    }
    return name;
  }

  /**
   * Lists the mappers of the modules this one depends on, so the runtime can merge their layouts
   * and variable names; each call builds a new list holding seven new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int ignored = 2 % 2;
    // Initial capacity 7 equals the number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> list = new ArrayList<>(7);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
    list.add(new com.ixvaza.features.sale.customAmount.DataBinderMapperImpl());
    list.add(new com.ixvaza.features.sale.inventory.DataBinderMapperImpl());
    list.add(new com.ixvaza.utils.DataBinderMapperImpl());
    list.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    list.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = guardB + 73;
    guardA = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return list;
  }

  // Decodes an obfuscated string into out[0], using helper methods resolved reflectively.
  private static void decryptString(char key, char[] keyChars, char[] stateChars, int offset, char[] encoded, Object[] out) {
    // The whole body sits inside a try so that checked exceptions from reflection leave through
    // rethrow unchanged, without a throws clause.
    try {
      int ignored = 2 % 2;
      // CipherState carries the loop index and a value field; the reflective helpers read and
      // update it, and its value becomes the next key char in every round.
      CipherState state = new CipherState();
      // The key and state arrays are copied so that the mutations made in every round do not reach
      // the caller's arrays.
      int keyLength = keyChars.length;
      char[] keyCopy = new char[keyLength];
      int stateLength = stateChars.length;
      char[] stateCopy = new char[stateLength];
      System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
      System.arraycopy(stateChars, 0, stateCopy, 0, stateLength);
      // Mixes the key char into the first key slot and the offset into the third state slot before
      // any round, so both inputs affect the whole output.
      keyCopy[0] ^= key;
      stateCopy[2] += (char) offset;
      int length = encoded.length;
      char[] decoded = new char[length];
      state.index = 0;
      // One round per encoded char: two helpers return indices into the state and key arrays, a
      // third updates CipherState from a key product and a state char, a fourth mixes a second key
      // product with a state char, and the results go back into both arrays before the output char
      // is formed.
      while (state.index < length) {
        int step = sequenceIndex + 83;
        sequenceNext = step % 128;
        int parity = step % 2;
        Throwable error;
        // The labelled block sends every reflective failure to the code after it, which unwraps
        // and rethrows; a normal round ends with continue and skips that code.
        round: {
          int firstIndex;
          int secondIndex;
          try {
            Object[] args = {state};
            // Helpers are cached under fixed integer keys, so class loading and name decoding
            // happen only on the first use of each key in the process.
            Object method = ReflectionHelper.methodCache.get(1264827685);
            if (method == null) {
              long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
              // loadClass takes three values computed from platform calls and returns the class
              // that declares the static helper.
              Class targetClass = (Class) ReflectionHelper.loadClass(14
                  - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                  (android.os.Process.myPid() >> 22) + 971, (char) (TextUtils.indexOf("", '0') + 1));
              byte seed = encodedBytes[3];
              Object[] name = new Object[1];
              // decodeBytes builds the helper's method name from the seed byte; the three lookups
              // pass seed, seed+1 and seed+2 as the last argument, so each resolves a different
              // name.
              decodeBytes(seed, seed, seed, name);
              method = targetClass.getMethod((String) name[0], Object.class);
              ReflectionHelper.methodCache.put(1264827685, method);
            }
            // Invoked statically with CipherState as the only argument; the Integer result is an
            // index into stateCopy.
            firstIndex = (Integer) ((Method) method).invoke(null, args);
            args = new Object[]{state};
            method = ReflectionHelper.methodCache.get(1116259111);
            if (method == null) {
              Class targetClass = (Class) ReflectionHelper.loadClass(38
                  - TextUtils.lastIndexOf("", '0', 0, 0), 524 - (KeyEvent.getMaxKeyCode() >> 16),
                  (char) TextUtils.getOffsetAfter("", 0));
              byte seed = encodedBytes[3];
              Object[] name = new Object[1];
              decodeBytes(seed, seed, (byte) (seed + 1), name);
              method = targetClass.getMethod((String) name[0], Object.class);
              ReflectionHelper.methodCache.put(1116259111, method);
            }
            // The second index addresses both keyCopy and stateCopy later in the round, so it must
            // lie within both arrays.
            secondIndex = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break round;
          }
          // The key slot is the index modulo 4, so the first four key chars are cycled; for index
          // 6 the slot is 2.
          int keyProduct = keyCopy[state.index % 4] * 32718;
          char stateChar = stateCopy[firstIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) stateChar;
            args[1] = keyProduct;
            args[0] = state;
            Object method = ReflectionHelper.methodCache.get(-1432081152);
            if (method == null) {
              int classId = Color.blue(0) + 23;
              int classOffset = ImageFormat.getBitsPerPixel(0) + 308;
              float maxVolume = AudioTrack.getMaxVolume();
              Class targetClass = (Class) ReflectionHelper.loadClass(classId, classOffset,
                  (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
              byte seed = encodedBytes[3];
              Object[] name = new Object[1];
              decodeBytes(seed, seed, (byte) (seed + 2), name);
              method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionHelper.methodCache.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break round;
          }
          // Read after the third helper has run, so its changes are already in place; this product
          // uses the key slot picked by the second index.
          int secondProduct = keyCopy[secondIndex] * 32718;
          char firstStateChar = stateCopy[firstIndex];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) firstStateChar;
            args[0] = secondProduct;
            Object method = ReflectionHelper.methodCache.get(350408302);
            if (method == null) {
              method = ((Class) ReflectionHelper.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                  >> 24) + 33, 131 - (ViewConfiguration.getScrollBarSize() >> 8),
                  (char) (18563 - AndroidCharacter.getMirror('0'))))
                  .getMethod("", int.class, int.class);
              ReflectionHelper.methodCache.put(350408302, method);
            }
            // The fourth helper returns a Character, which replaces the state slot at the second
            // index.
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break round;
          }
          stateCopy[secondIndex] = mixed;
          // CipherState.value, as left by the third helper, becomes the key char at the second
          // index, so each round's key depends on every earlier round.
          keyCopy[secondIndex] = (char) state.value;
          int target = state.index;
          char encodedChar = encoded[state.index];
          // The output char is the XOR of the fresh key char, the encoded char and the three xor
          // fields, each XORed with the same 64-bit constant; the long result is narrowed back to
          // char.
          decoded[target] = (char) (int) (keyCopy[secondIndex] ^ encodedChar ^ (xorLong ^ 0x71dff9d7ba2e5981L)
              ^ (int) (xorInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (xorChar ^ 0x71dff9d7ba2e5981L));
          // Advancing the shared index is what ends the loop, and the helpers see the new value
          // through CipherState on the next round.
          state.index++;
          int nextStep = sequenceIndex + 85;
          sequenceNext = nextStep % 128;
          int nextParity = nextStep % 2;
          continue;
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException; unwrapping
        // rethrows that original error, and any other failure is rethrown as it is.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      String result = new String(decoded);
      int step = sequenceNext + 87;
      sequenceIndex = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      out[0] = result;
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, checked or not, leave a method that declares none.
      throw rethrow(thrown);
    }
  }

  /**
   * Assigns the three xor fields; called first in the static block so decryptString never reads
   * them unset.
   */
  static void initXorKeys() {
    xorLong = 7022025319904737031L;
    xorInt = -1171367551;
    xorChar = '\u5981';
  }

  // Builds a method name from encodedBytes into out[0].
  private static void decodeBytes(byte seed, byte offset, byte base, Object[] out) {
    // encodedBytes is read once into a local; a null source only shifts the starting value and
    // position.
    byte[] source = encodedBytes;
    // The name is 1 - seed*4 bytes long and end is its last index; a seed of 0 gives one byte, a
    // seed of -1 gives five bytes with end 4.
    int last = seed * 4;
    int position = 4 - offset * 4;
    // The first byte is base*3 + 110, so base 0 starts at 110; each later byte adds the next
    // source byte, read from position 4 - offset*4 onward.
    int value = base * 3 + 110;
    byte[] bytes = new byte[1 - last];
    int end = 0 - last;
    int index = 0;
    if (source == null) {
      value = end + value;
      position++;
    }
    while (true) {
      // Each byte is stored before the end check, so the last index gets its value and the loop
      // stops without reading another source byte.
      bytes[index] = (byte) value;
      if (index == end) {
        // String(byte[], int) with hibyte 0 turns each byte into a char with a zero high byte, so
        // a negative byte becomes a char from 0x80 to 0xFF.
        out[0] = new String(bytes, 0);
        return;
      }
      index++;
      value += source[position];
      position++;
    }
  }

  /**
   * The unchecked cast to the inferred T makes the compiler accept a checked throwable without a
   * throws clause; callers write throw rethrow(x) so the statement still ends control flow, though
   * the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the sixteen binding variable names, indexed 0 to 15, decoded in the static block by two
   * routines: decryptIndexedString maps an index array through one alphabet, and
   * decryptStringWithMask slices a second alphabet and then mixes, rotates, reverses and shifts
   * the slice.
   */
  static final class BrIdNames {
    /**
     * Alphabet for decryptIndexedString; each char is passed through a reflective converter before
     * indices are looked up.
     */
    private static char[] keyChars;

    /**
     * Passed to a reflective helper whose Integer result is subtracted from every char that
     * decryptIndexedString produces.
     */
    private static int keySeed;

    /**
     * useFlagB selects the byte-index path of decryptIndexedString, checked before useFlagA's
     * char-index path; with neither set, the int-index path runs.
     */
    private static boolean useFlagB;

    private static boolean useFlagA;

    /**
     * Alphabet for decryptStringWithMask, remapped char by char in the same way as keyChars.
     */
    private static char[] keyChars2;

    /**
     * Deltas that encodeBytes subtracts one by one to build reflective method names.
     */
    private static final byte[] encodedBytes = {};

    private static final int encodedLength = 206;

    /**
     * Counter pair updated by the decoders in this class, each update kept modulo 128 in the other
     * field.
     */
    private static int sequenceIndex = 0;

    private static int sequenceNext = 1;

    /**
     * Counter pair for the static block, advanced once after all names are stored.
     */
    private static int guardA = 0;

    private static int guardB = 1;

    /**
     * Written only in the static block; convertBrIdToString only reads it.
     */
    static final SparseArray<String> names;

    static {
      // initKeys must run first, because both decoders read the alphabets, the shift seed and the
      // path flags that it assigns.
      initKeys();
      // Capacity 16 matches the indices 0 to 15 put below.
      names = new SparseArray<>(16);
      // For indexed names the offset is added to each byte index before the alphabet lookup; it is
      // built from a platform query so each entry computes its own value.
      int offset = TextUtils.lastIndexOf("", '0') + 128;
      byte[] indices = new byte[0];
      Object[] result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(0, ((String) result[0]).intern());
      // One mask flag per output char: 1 sends that char through one reflective mixer, any other
      // value through another; the mask needs at least as many entries as the header's length.
      byte[] mask = new byte[]{0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 0};
      int[] header = new int[0];
      result = new Object[1];
      // false keeps the slice in forward order; entry 10 is the only one decoded with reversal.
      decryptStringWithMask(mask, header, false, result);
      names.put(1, ((String) result[0]).intern());
      offset = -16777089 - Color.rgb(0, 0, 0);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(2, ((String) result[0]).intern());
      offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(3, ((String) result[0]).intern());
      offset = TextUtils.lastIndexOf("", '0') + 128;
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(4, ((String) result[0]).intern());
      offset = 127 - Gravity.getAbsoluteGravity(0, 0);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(5, ((String) result[0]).intern());
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 126;
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(6, ((String) result[0]).intern());
      offset = 127 - Drawable.resolveOpacity(0, 0);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(7, ((String) result[0]).intern());
      float scrollFriction = ViewConfiguration.getScrollFriction();
      offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(8, ((String) result[0]).intern());
      offset = KeyEvent.normalizeMetaState(0) + 127;
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(9, ((String) result[0]).intern());
      mask = new byte[0];
      header = new int[0];
      result = new Object[1];
      decryptStringWithMask(mask, header, true, result);
      names.put(10, ((String) result[0]).intern());
      mask = new byte[0];
      header = new int[0];
      result = new Object[1];
      decryptStringWithMask(mask, header, false, result);
      names.put(11, ((String) result[0]).intern());
      offset = 127 - Drawable.resolveOpacity(0, 0);
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(12, ((String) result[0]).intern());
      mask = new byte[0];
      header = new int[0];
      result = new Object[1];
      decryptStringWithMask(mask, header, false, result);
      names.put(13, ((String) result[0]).intern());
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
      indices = new byte[0];
      result = new Object[1];
      decryptIndexedString(offset, indices, null, null, result);
      names.put(14, ((String) result[0]).intern());
      mask = new byte[]{1, 1, 0, 0, 0, 0, 1, 1, 1};
      header = new int[0];
      result = new Object[1];
      decryptStringWithMask(mask, header, false, result);
      names.put(15, ((String) result[0]).intern());
      int step = guardB + 67;
      guardA = step % 128;
      int parity = step % 2;
    }

    // Decodes a string by looking up characters of keyChars through one of the index arrays.
    private static void decryptIndexedString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices, Object[] out) {
      // Three stages: remap the alphabet through a reflective converter, obtain a shift from
      // keySeed, then walk the selected index array from its end, adjust each index by the offset,
      // look up the alphabet and subtract the shift.
      try {
        int ignored = 2 % 2;
        // DecodeCursor holds the output index and length; between characters a reflective helper
        // advances it.
        DecodeCursor cursor = new DecodeCursor();
        char[] alphabet = keyChars;
        Throwable error;
        decode: {
          // Remapping runs only when keyChars is set, and it replaces every alphabet char with the
          // converter's result before any lookup.
          if (alphabet != null) {
            int length = alphabet.length;
            char[] mapped = new char[length];
            int position = 0;
            while (position < length) {
              // The counter parity picks one of two branches; both convert alphabet[position] with
              // the converter cached under the same key and differ only in the platform-derived
              // class arguments used on a cache miss.
              int step = sequenceIndex + 27;
              sequenceNext = step % 128;
              if (step % 2 == 0) {
                char source = alphabet[position];
                char converted;
                try {
                  Object[] args = {(int) source};
                  Object method = ReflectionHelper.methodCache.get(398342046);
                  if (method == null) {
                    method = ((Class) ReflectionHelper.loadClass(9
                        - ExpandableListView.getPackedPositionChild(0L),
                        74 - TextUtils.getOffsetBefore("", 0),
                        (char) (Gravity.getAbsoluteGravity(0, 0) + 31282)))
                        .getMethod("", int.class);
                    ReflectionHelper.methodCache.put(398342046, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                mapped[position] = converted;
              } else {
                char source = alphabet[position];
                char converted;
                try {
                  Object[] args = {(int) source};
                  Object method = ReflectionHelper.methodCache.get(398342046);
                  if (method == null) {
                    method = ((Class) ReflectionHelper.loadClass(10
                        - (ViewConfiguration.getTapTimeout() >> 16),
                        122 - AndroidCharacter.getMirror('0'),
                        (char) (View.getDefaultSize(0, 0) + 31282))).getMethod("", int.class);
                    ReflectionHelper.methodCache.put(398342046, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                mapped[position] = converted;
                position++;
              }
              int nextStep = sequenceIndex + 87;
              sequenceNext = nextStep % 128;
              int parity = nextStep % 2;
            }
            alphabet = mapped;
          }
          // The shift is fetched once per call and subtracted from every output char.
          int seedValue = keySeed;
          int shift;
          try {
            Object[] args = {seedValue};
            Object method = ReflectionHelper.methodCache.get(-648424628);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              Class targetClass = (Class) ReflectionHelper.loadClass((minVolume > 0.0F ? 1
                  : minVolume == 0.0F ? 0 : -1) + 4, 1435 - TextUtils.indexOf("", "", 0),
                  (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
              byte seed = (byte) 0;
              Object[] name = new Object[1];
              // encodeBytes turns the seed and the base 0x14 into the helper's method name.
              encodeBytes(seed, (byte) (seed | 0x14), seed, name);
              method = targetClass.getMethod((String) name[0], int.class);
              ReflectionHelper.methodCache.put(-648424628, method);
            }
            shift = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break decode;
          }
          if (useFlagB) {
            // Byte path: output char i comes from byteIndices[length-1-i] + offset, so the index
            // array is stored back to front; with length 3, output 0 reads byteIndices[2].
            cursor.length = byteIndices.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
              decoded[cursor.index] = (char) (alphabet[byteIndices[cursor.length - 1
                  - cursor.index] + offset] - shift);
              try {
                // The cursor is passed twice to a helper that advances cursor.index; nothing else
                // in the loop moves it, so the loop relies on that call to finish.
                Object[] args = {cursor, cursor};
                Object method = ReflectionHelper.methodCache.get(-1829869348);
                if (method == null) {
                  Class targetClass = (Class) ReflectionHelper.loadClass(4
                      - (ViewConfiguration.getTapTimeout() >> 16),
                      KeyEvent.getDeadChar(0, 0) + 1489,
                      (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                  byte seed = (byte) 0;
                  Object[] name = new Object[1];
                  encodeBytes(seed, (byte) (seed | 0x16), seed, name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionHelper.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              int step = sequenceIndex + 103;
              sequenceNext = step % 128;
              if (step % 2 == 0) {
                int ignoredRemainder = 3 % 5;
              }
            }
            out[0] = new String(decoded);
            return;
          }
          if (useFlagA) {
            // Char path: same as the byte path except that offset is subtracted from each index
            // instead of added.
            cursor.length = charIndices.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
              decoded[cursor.index] = (char) (alphabet[charIndices[cursor.length - 1
                  - cursor.index] - offset] - shift);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionHelper.methodCache.get(-1829869348);
                if (method == null) {
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class targetClass = (Class) ReflectionHelper.loadClass((zoomControlsTimeout
                      < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3,
                      AndroidCharacter.getMirror('0') + 1441,
                      (char) (KeyEvent.getMaxKeyCode() >> 16));
                  byte seed = (byte) 0;
                  Object[] name = new Object[1];
                  encodeBytes(seed, (byte) (seed | 0x16), seed, name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionHelper.methodCache.put(-1829869348, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            }
            out[0] = new String(decoded);
            return;
          }
          // Int path, taken only when both flags are false; the branch that steps by one reads
          // intIndices back to front, subtracting offset.
          cursor.length = intIndices.length;
          char[] decoded = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            int step = sequenceNext + 31;
            sequenceIndex = step % 128;
            int nextIndex;
            if (step % 2 != 0) {
              decoded[cursor.index] = (char) (alphabet[intIndices[cursor.length
                  * cursor.index] % offset] - shift);
              nextIndex = cursor.index;
            } else {
              decoded[cursor.index] = (char) (alphabet[intIndices[cursor.length - 1
                  - cursor.index] - offset] - shift);
              nextIndex = cursor.index + 1;
            }
            cursor.index = nextIndex;
          }
          out[0] = new String(decoded);
          return;
        }
        // Unwraps an InvocationTargetException so the helper's original exception is what callers
        // see.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Decodes a string from keyChars2 using the header (start, length, subtract, rotation) and an optional mask.
    private static void decryptStringWithMask(byte[] mask, int[] header, boolean reverse, Object[] out) {
      // Copies length chars from start out of the remapped alphabet, then in order applies mask
      // mixing, a left rotation, optional reversal and a subtraction. The order matters because
      // rotation and reversal move chars that the mask stage has already chained together.
      try {
        int ignored = 2 % 2;
        MaskCursor cursor = new MaskCursor();
        // The header needs at least four ints: start, length, subtract amount and rotation.
        int start = header[0];
        int length = header[1];
        int subtract = header[2];
        int rotation = header[3];
        char[] alphabet = keyChars2;
        Throwable error;
        decode: {
          // The alphabet is remapped through a reflective converter as in decryptIndexedString;
          // the converter is cached under its own key.
          if (alphabet != null) {
            int alphabetLength = alphabet.length;
            char[] mapped = new char[alphabetLength];
            int position = 0;
            while (position < alphabetLength) {
              int step = sequenceIndex + 61;
              sequenceNext = step % 128;
              if (step % 2 == 0) {
                char source = alphabet[position];
                char converted;
                try {
                  Object[] args = {(int) source};
                  Object method = ReflectionHelper.methodCache.get(-647888390);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionHelper.loadClass(3
                        - ExpandableListView.getPackedPositionChild(0L),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1435,
                        (char) Color.green(0));
                    byte seed = (byte) 0;
                    byte nameBase = (byte) (seed + 2);
                    Object[] name = new Object[1];
                    encodeBytes(seed, nameBase, (byte) (nameBase - 2), name);
                    method = targetClass.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(-647888390, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
                mapped[position] = converted;
                position /= 0;
              } else {
                char source = alphabet[position];
                char converted;
                try {
                  Object[] args = {(int) source};
                  Object method = ReflectionHelper.methodCache.get(-647888390);
                  if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class targetClass = (Class) ReflectionHelper.loadClass((scrollFriction
                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                        1435 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) TextUtils.getTrimmedLength(""));
                    byte seed = (byte) 0;
                    byte nameBase = (byte) (seed + 2);
                    Object[] name = new Object[1];
                    encodeBytes(seed, nameBase, (byte) (nameBase - 2), name);
                    method = targetClass.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(-647888390, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                mapped[position] = converted;
                position++;
              }
            }
            alphabet = mapped;
          }
          char[] segment = new char[length];
          // arraycopy throws if start + length runs past the end of the alphabet.
          System.arraycopy(alphabet, start, segment, 0, length);
          // With a mask, every output char depends on its source char and on the char decoded just
          // before it, so the segment is decoded as a chain from left to right.
          if (mask != null) {
            int step = sequenceIndex + 31;
            sequenceNext = step % 128;
            int parity = step % 2;
            char[] decoded = new char[length];
            cursor.index = 0;
            char previous = '\0';
            while (cursor.index < length) {
              // Flag 1 uses the mixer cached under one key, any other flag the mixer under a
              // second key; both take the source char and the previous decoded char.
              if (mask[cursor.index] == 1) {
                int target = cursor.index;
                char source = segment[cursor.index];
                char converted;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) source;
                  Object method = ReflectionHelper.methodCache.get(-2099486902);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionHelper.loadClass(TextUtils.indexOf("",
                        "", 0, 0) + 24, (ViewConfiguration.getScrollBarSize() >> 8) + 1335,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                    byte seed = (byte) 0;
                    byte nameBase = (byte) (seed + 3);
                    Object[] name = new Object[1];
                    encodeBytes(seed, nameBase, (byte) (nameBase - 3), name);
                    method = targetClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionHelper.methodCache.put(-2099486902, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                decoded[target] = converted;
              } else {
                int target = cursor.index;
                char source = segment[cursor.index];
                char converted;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) source;
                  Object method = ReflectionHelper.methodCache.get(-195520454);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionHelper.loadClass(4
                        - Color.argb(0, 0, 0, 0), 1473 - TextUtils.indexOf("", ""),
                        (char) Gravity.getAbsoluteGravity(0, 0));
                    byte seed = (byte) 0;
                    byte nameBase = seed;
                    Object[] name = new Object[1];
                    encodeBytes(seed, nameBase, nameBase, name);
                    method = targetClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionHelper.methodCache.put(-195520454, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                decoded[target] = converted;
              }
              // The char just produced becomes previous for the next position, so a change at one
              // position alters every char after it.
              previous = decoded[cursor.index];
              try {
                // Advancing the cursor is left to a reflective helper, as in decryptIndexedString.
                Object[] args = {cursor, cursor};
                Object method = ReflectionHelper.methodCache.get(470937585);
                if (method == null) {
                  Class targetClass = (Class) ReflectionHelper.loadClass(4
                      - Color.argb(0, 0, 0, 0), 1537 - AndroidCharacter.getMirror('0'),
                      (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                  byte seed = (byte) 0;
                  byte nameBase = (byte) (seed + 1);
                  Object[] name = new Object[1];
                  encodeBytes(seed, nameBase, (byte) (nameBase - 1), name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionHelper.methodCache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            }
            segment = decoded;
          }
          // Left rotation: copy[rotation..] moves to the front and copy[0..rotation) to the end;
          // with length 5 and rotation 2, abcde becomes cdeab.
          if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(segment, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, segment, split, rotation);
            System.arraycopy(copy, rotation, segment, 0, split);
          }
          // The branch that steps by one writes segment[length-1-i] into position i, so abc
          // becomes cba.
          if (reverse) {
            int step = sequenceNext + 11;
            sequenceIndex = step % 128;
            char[] reversed;
            int next;
            if (step % 2 != 0) {
              reversed = new char[length];
              next = 0;
            } else {
              next = 0;
              reversed = new char[length];
            }
            while (true) {
              cursor.index = next;
              if (cursor.index >= length) {
                break;
              }
              int innerStep = sequenceIndex + 105;
              sequenceNext = innerStep % 128;
              if (innerStep % 2 == 0) {
                reversed[cursor.index] = segment[(cursor.index + length) % 1];
                next = cursor.index >>> 1;
                continue;
              }
              reversed[cursor.index] = segment[length - cursor.index - 1];
              next = cursor.index + 1;
            }
            segment = reversed;
          }
          // Subtracts header[2] from each char using wrapping char arithmetic; a subtract value of
          // 0 or below leaves the segment as it is.
          if (subtract > 0) {
            int step = sequenceIndex + 89;
            sequenceNext = step % 128;
            int next = step % 2 == 0 ? 1 : 0;
            while (true) {
              cursor.index = next;
              if (cursor.index >= length) {
                break;
              }
              segment[cursor.index] = (char) (segment[cursor.index] - header[2]);
              next = cursor.index + 1;
            }
          }
          out[0] = new String(segment);
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Assigns both alphabets, the shift seed and both path flags; since useFlagB is set true and
     * nothing else in the shown code writes it, decryptIndexedString takes its byte-index path.
     */
    static void initKeys() {
      keyChars = new char[0];
      useFlagA = true;
      keySeed = -5208989;
      useFlagB = true;
      keyChars2 = new char[0];
    }

    // Builds a method name from encodedBytes into out[0].
    private static void encodeBytes(short seed, byte base, int count, Object[] out) {
      // The name is count*2 + 1 bytes long, starting at 121 - base, and each later byte subtracts
      // the next source byte, read from position 4 - seed*4; with count 0 the single first byte is
      // the whole name.
      int last = count * 2;
      int position = 4 - seed * 4;
      byte[] source = encodedBytes;
      int value = 121 - base;
      byte[] bytes = new byte[last + 1];
      int index;
      if (source == null) {
        int next = position;
        next++;
        index = 0;
        value = -position + last;
        position = next;
      } else {
        index = 0;
      }
      while (true) {
        bytes[index] = (byte) value;
        if (index == last) {
          out[0] = new String(bytes, 0);
          return;
        }
        index++;
        byte delta = source[position];
        position++;
        value = -delta + value;
      }
    }

    /**
     * Same unchecked rethrow as the outer class: the compiler treats the throwable as the inferred
     * T, so no throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Builds the tag-to-layout map read by getLayoutId: two decoded tag strings both map to the one
   * layout resource, using the same slice, mix, rotate, reverse and subtract steps as
   * BrIdNames.decryptStringWithMask but over this class's own keyChars.
   */
  static final class LayoutIds {
    private static final byte[] encodedBytes = {};

    private static final int encodedLength = 227;

    private static int sequenceIndex = 0;

    private static int sequenceNext = 1;

    /**
     * Alphabet for this class's decryptString, remapped char by char before slicing.
     */
    private static char[] keyChars;

    private static int guardA = 0;

    private static int guardB = 1;

    /**
     * Keyed by the decoded tag strings; HashMap matches keys with equals, so a lookup works
     * whether or not the caller's string is interned.
     */
    static final HashMap<String, Integer> layoutIds;

    static {
      // initKeys assigns keyChars, which decryptString reads, so it runs before either decode.
      initKeys();
      layoutIds = new HashMap<>(2);
      int[] header = new int[0];
      byte[] mask = new byte[0];
      Object[] result = new Object[1];
      // The first tag is decoded with reversal and the second without; both are stored against the
      // same layout resource.
      decryptString(header, true, mask, result);
      layoutIds.put(((String) result[0]).intern(), R.layout.tabs_bottom_material_sale_fragment_layout);
      header = new int[0];
      mask = new byte[0];
      result = new Object[1];
      decryptString(header, false, mask, result);
      layoutIds.put(((String) result[0]).intern(), R.layout.tabs_bottom_material_sale_fragment_layout);
      int step = guardB + 17;
      guardA = step % 128;
      if (step % 2 != 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }

    // Decodes a string from keyChars using the header (start, length, subtract, rotation) and an optional mask.
    private static void decryptString(int[] header, boolean reverse, byte[] mask, Object[] out) {
      // Same pipeline as BrIdNames.decryptStringWithMask, reading from this class's keyChars and
      // counters.
      try {
        int ignored = 2 % 2;
        MaskCursor cursor = new MaskCursor();
        int start = header[0];
        int length = header[1];
        int subtract = header[2];
        int rotation = header[3];
        char[] alphabet = keyChars;
        Throwable error;
        decode: {
          if (alphabet != null) {
            int alphabetLength = alphabet.length;
            char[] mapped = new char[alphabetLength];
            // Here the remap is a plain for loop, so every alphabet char passes through the
            // converter exactly once.
            for (int position = 0; position < alphabetLength; position++) {
              int step = sequenceIndex + 119;
              sequenceNext = step % 128;
              int parity = step % 2;
              char source = alphabet[position];
              char converted;
              try {
                Object[] args = {(int) source};
                Object method = ReflectionHelper.methodCache.get(-647888390);
                if (method == null) {
                  Class targetClass = (Class) ReflectionHelper.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                      + 5, 1435 - View.getDefaultSize(0, 0), (char) View.MeasureSpec.getMode(0));
                  byte seed = (byte) 0;
                  byte nameBase = (byte) (seed + 2);
                  Object[] name = new Object[1];
                  // Builds the converter's name with this class's decodeBytes, whose length and
                  // starting rules differ from encodeBytes.
                  decodeBytes(seed, nameBase, (byte) (nameBase - 2), name);
                  method = targetClass.getMethod((String) name[0], int.class);
                  ReflectionHelper.methodCache.put(-647888390, method);
                }
                converted = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              mapped[position] = converted;
            }
            alphabet = mapped;
          }
          char[] segment = new char[length];
          System.arraycopy(alphabet, start, segment, 0, length);
          if (mask != null) {
            int step = sequenceIndex + 107;
            sequenceNext = step % 128;
            int parity = step % 2;
            char[] decoded = new char[length];
            cursor.index = 0;
            char previous = '\0';
            // Every position takes the previous decoded char as its second mixer argument,
            // chaining the slice from left to right.
            while (cursor.index < length) {
              int loopStep = sequenceIndex + 89;
              sequenceNext = loopStep % 128;
              int loopParity = loopStep % 2;
              if (mask[cursor.index] == 1) {
                int branchStep = sequenceIndex + 91;
                sequenceNext = branchStep % 128;
                int branchParity = branchStep % 2;
                int target = cursor.index;
                char source = segment[cursor.index];
                char converted;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) source;
                  Object method = ReflectionHelper.methodCache.get(-2099486902);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionHelper.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                        >> 16) + 24, 1335 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (Color.rgb(0, 0, 0) + 16777216));
                    byte seed = (byte) 0;
                    byte nameBase = (byte) (seed + 3);
                    Object[] name = new Object[1];
                    decodeBytes(seed, nameBase, (byte) (nameBase - 3), name);
                    method = targetClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionHelper.methodCache.put(-2099486902, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                decoded[target] = converted;
              } else {
                int target = cursor.index;
                char source = segment[cursor.index];
                char converted;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) source;
                  Object method = ReflectionHelper.methodCache.get(-195520454);
                  if (method == null) {
                    int classId = 4 - (KeyEvent.getMaxKeyCode() >> 16);
                    int classOffset = Color.rgb(0, 0, 0) + 16778689;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class targetClass = (Class) ReflectionHelper.loadClass(classId, classOffset,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        - 1));
                    byte seed = (byte) 0;
                    byte nameBase = seed;
                    Object[] name = new Object[1];
                    decodeBytes(seed, nameBase, nameBase, name);
                    method = targetClass.getMethod((String) name[0], int.class, int.class);
                    ReflectionHelper.methodCache.put(-195520454, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break decode;
                }
                decoded[target] = converted;
              }
              // Carries this char forward as the second mixer argument for the next position.
              previous = decoded[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionHelper.methodCache.get(470937585);
                if (method == null) {
                  Class targetClass = (Class) ReflectionHelper.loadClass(4
                      - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                      1488 - MotionEvent.axisFromString(""), (char) View.MeasureSpec.getMode(0));
                  byte seed = (byte) 0;
                  byte nameBase = (byte) (seed + 1);
                  Object[] name = new Object[1];
                  decodeBytes(seed, nameBase, (byte) (nameBase - 1), name);
                  method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionHelper.methodCache.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
            }
            segment = decoded;
          }
          int next;
          // Same left rotation as in BrIdNames: with length 4 and rotation 1, abcd becomes bcda.
          if (rotation > 0) {
            char[] copy = new char[length];
            next = 0;
            System.arraycopy(segment, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, segment, split, rotation);
            System.arraycopy(copy, rotation, segment, 0, split);
          } else {
            next = 0;
          }
          // On the branch that steps by one, position i receives segment[length-1-i], reversing
          // the slice.
          if (reverse) {
            char[] reversed = new char[length];
            while (true) {
              cursor.index = next;
              if (cursor.index >= length) {
                break;
              }
              int step = sequenceNext + 71;
              sequenceIndex = step % 128;
              if (step % 2 != 0) {
                reversed[cursor.index] = segment[(length << cursor.index) % 1];
                next = cursor.index >> 1;
                continue;
              }
              reversed[cursor.index] = segment[length - cursor.index - 1];
              next = cursor.index + 1;
            }
            segment = reversed;
          }
          // Subtracts header[2] from every char, starting from position 0.
          if (subtract > 0) {
            int position = 0;
            while (true) {
              cursor.index = position;
              if (cursor.index >= length) {
                break;
              }
              segment[cursor.index] = (char) (segment[cursor.index] - header[2]);
              position = cursor.index + 1;
            }
          }
          out[0] = new String(segment);
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Only the alphabet is needed here, since this class has no index-array path or shift seed.
     */
    static void initKeys() {
      keyChars = new char[0];
    }

    // Builds a method name from encodedBytes into out[0].
    private static void decodeBytes(short seed, byte base, short offset, Object[] out) {
      // position is incremented before each read, so the first source byte comes from 4 -
      // offset*2. The name has 1 - seed*4 bytes, starting at 121 - base; with seed 0 it is a
      // single byte and no source byte is read.
      int position = 3 - offset * 2;
      byte[] source = encodedBytes;
      int length = 1 - seed * 4;
      int value = 121 - base;
      byte[] bytes = new byte[length];
      int index = 0;
      if (source == null) {
        value += length;
      }
      while (true) {
        bytes[index] = (byte) value;
        index++;
        position++;
        if (index == length) {
          out[0] = new String(bytes, 0);
          return;
        }
        value += source[position];
      }
    }

    /**
     * Unchecked rethrow, as in the other two classes, so checked reflective exceptions leave the
     * static block's decoders unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
