/*
 * Connects three layouts of a terms-and-conditions module to their generated binding classes, and
 * answers the data binding runtime's lookups of layout ids by tag and of variable names by id.
 * Static initializers build INTERNAL_LAYOUT_ID_LOOKUP, BrNames.names and LayoutIds.layoutIds.
 * Every string these tables or the error messages need is produced at runtime by a private
 * decoder, which reads keys set by an init method and calls helper methods found through
 * ReflectionCache. Each decoder stores a resolved Method in ReflectionCache.methods under a fixed
 * integer id, so later calls with that id skip the class and method lookup. Most methods also step
 * the shared stateIndex and nextState counters modulo 128 as a side effect.
 */
package com.ixvaza.terms_and_conditions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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

import com.ixvaza.terms_and_conditions.databinding.ActivityTermsAndConditionsBindingImpl;
import com.ixvaza.terms_and_conditions.databinding.FragmentTermsAndConditionsBindingImpl;
import com.ixvaza.terms_and_conditions.databinding.FragmentTermsAndConditionsWebviewBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharCursor;
import support.DecodeIndex;
import support.PairCipherState;
import support.ReflectionCache;
import support.RotationState;

/**
 * Subclass of DataBinderMapper. The data binding runtime asks it for binders for this module's
 * layouts, and through collectDependencies for the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 1;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 2;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONSWEBVIEW = 3;

  /**
   * Used only when translateFlag is false. When true, decryptString takes its indices from the
   * charIndices argument and subtracts offset from each index.
   */
  private static boolean cipherFlag;

  /**
   * Not used directly as a shift. decryptString passes it through a reflectively resolved method
   * and subtracts that method's int result from every output char.
   */
  private static int cipherKey;

  /**
   * Checked before cipherFlag in decryptString, so when both are set the byteIndices branch is the
   * one taken.
   */
  private static boolean translateFlag;

  /**
   * Key table that decryptString indexes. When it is non-null, each of its chars is first mapped
   * through a reflective method into a fresh array, so the field itself is left unchanged.
   */
  private static char[] keyChars;

  /**
   * Source of the per-byte deltas that decodeStringB would subtract.
   */
  private static final byte[] emptyBytes = {};

  private static final int stringSeed;

  /**
   * Rolling counters that decryptString steps modulo 128 as it runs, each one written from the
   * other plus a constant.
   */
  private static int counterA;

  private static int counterB;

  /**
   * Rolling counters that the mapper methods step modulo 128; each update writes one of them from
   * the other plus a constant.
   */
  private static int stateIndex;

  private static int nextState;

  /**
   * Maps R.layout ids to the internal ids 1 to 3. It is filled once in the static initializer and
   * only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    stringSeed = 161;
    counterA = 0;
    counterB = 1;
    stateIndex = 0;
    nextState = 1;
    // Must run before any decryptString call, because the key table and branch flags it sets are
    // read on every decode.
    initKeys();
    // Capacity of three matches the three layouts registered below.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions_webview, LAYOUT_FRAGMENTTERMSANDCONDITIONSWEBVIEW);
    // Derives nextState from stateIndex plus a constant modulo 128; with stateIndex 0 this gives
    // 69.
    int next = stateIndex + 69;
    nextState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
  }

  /**
   * Resolves a single view's binding. The layout id must be registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, otherwise the method returns null. The view's tag must be present
   * and must equal the decoded tag string expected for that layout, otherwise an exception is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int i = 2 % 2;
    // Returns 0 for any layout id not put in the static initializer, which sends control straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A view inflated for a bound layout is expected to carry a tag. Without one, the method
      // throws a RuntimeException whose message comes from decryptString.
      if (tag == null) {
        int offset = 127 - KeyEvent.keyCodeFromString("");
        byte[] indices = {};
        Object[] result = new Object[1];
        // decryptString hands back its string through result[0] rather than a return value, so the
        // caller must allocate a one-element array.
        decryptString(offset, indices, null, null, result);
        // intern() returns the canonical String instance; the tag comparisons below still use
        // equals.
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      // Each registered layout has its own branch. A tag equal to the expected decoded string
      // yields the matching binding; any other tag leads to an IllegalArgumentException naming
      // that tag.
      if (localizedLayoutId == LAYOUT_ACTIVITYTERMSANDCONDITIONS) {
        int offset = TextUtils.indexOf("", '0', 0, 0) + 128;
        byte[] indices = {};
        Object[] result = new Object[1];
        decryptString(offset, indices, null, null, result);
        // tag is an Object, so a non-String tag never equals the decoded string and falls through
        // to the IllegalArgumentException.
        if (((String) result[0]).intern().equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Only the sign of the CPU time enters the offset, so the offset stays within one of the
        // constant 128.
        int messageOffset = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte[] messageIndices = {};
        Object[] messageResult = new Object[1];
        decryptString(messageOffset, messageIndices, null, null, messageResult);
        // The message is the decoded prefix followed by the tag's string form, so the offending
        // tag shows up in the exception.
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      if (localizedLayoutId == LAYOUT_FRAGMENTTERMSANDCONDITIONS) {
        int offset = Color.blue(0) + 127;
        byte[] indices = {};
        Object[] result = new Object[1];
        decryptString(offset, indices, null, null, result);
        if (((String) result[0]).intern().equals(tag)) {
          return new FragmentTermsAndConditionsBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageOffset = 127 - TextUtils.getOffsetAfter("", 0);
        byte[] messageIndices = {};
        Object[] messageResult = new Object[1];
        decryptString(messageOffset, messageIndices, null, null, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
      // Steps nextState from stateIndex; the parity is computed but not read.
      int next = stateIndex + 101;
      nextState = next % 128;
      int parity = next % 2;
      if (localizedLayoutId == LAYOUT_FRAGMENTTERMSANDCONDITIONSWEBVIEW) {
        // Shifting the jump-tap timeout right by 16 keeps only its high bits, and those are added
        // to 127 to form the offset.
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
        byte[] indices = {};
        Object[] result = new Object[1];
        decryptString(offset, indices, null, null, result);
        if (((String) result[0]).intern().equals(tag)) {
          // Built only when the tag matches. The counter update that follows runs before the
          // binding is returned.
          FragmentTermsAndConditionsWebviewBindingImpl binding = new FragmentTermsAndConditionsWebviewBindingImpl(component,
              view);
          int after = stateIndex + 43;
          nextState = after % 128;
          if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
          }
          return binding;
        }
        StringBuilder builder = new StringBuilder();
        long uptimeMillis = SystemClock.uptimeMillis();
        int messageOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
        byte[] messageIndices = {};
        Object[] messageResult = new Object[1];
        decryptString(messageOffset, messageIndices, null, null, messageResult);
        String message = builder.append(((String) messageResult[0]).intern()).append(tag).toString();
        throw new IllegalArgumentException(message);
      }
    }
    // Reached for any layout id missing from the lookup, which tells the caller that this mapper
    // does not own the layout.
    return null;
  }

  /**
   * No binding is built from a view array here: every path either throws or returns null. The
   * method only checks that, for a registered layout and a non-empty array, the first view carries
   * a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int i = 2 % 2;
    // The labeled block lets a null or empty views array skip the tag check and go straight to the
    // shared exit.
    check: {
      if (views != null) {
        int next = nextState + 81;
        stateIndex = next % 128;
        if (next % 2 != 0) {
          int length = views.length;
          int unused = 75 / 0;
          if (length == 0) {
            break check;
          }
        } else if (views.length == 0) {
          break check;
        }
        // Only views[0] is inspected; the tags of the remaining views are not checked.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
          int step = stateIndex + 43;
          nextState = step % 128;
          int parity = step % 2;
          if (views[0].getTag() == null) {
            int offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            byte[] indices = {};
            Object[] result = new Object[1];
            decryptString(offset, indices, null, null, result);
            String message = ((String) result[0]).intern();
            throw new RuntimeException(message);
          }
        }
      }
    }
    // Shared exit step of nextState from stateIndex modulo 128.
    int after = stateIndex + 23;
    nextState = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return null;
  }

  /**
   * Looks up the layout resource id for a layout tag string. It returns 0, the not-found value,
   * for a null tag or for a tag absent from LayoutIds.layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    int i = 2 % 2;
    int next = stateIndex + 5;
    int state = next % 128;
    nextState = state;
    int parity = next % 2;
    int layoutId = 0;
    // A null tag is rejected before the map lookup. The counter step in this branch does not
    // change the returned 0.
    if (tag == null) {
      state += 57;
      stateIndex = state % 128;
      int nullParity = state % 2;
      return 0;
    }
    // Touching LayoutIds here triggers its static initializer on first use, which decodes all
    // three layout names before the lookup.
    Integer value = LayoutIds.layoutIds.get(tag);
    if (value != null) {
      int step = nextState + 87;
      stateIndex = step % 128;
      int stepParity = step % 2;
      layoutId = value.intValue();
    }
    return layoutId;
  }

  /**
   * Returns the variable name stored at id in BrNames.names; SparseArray.get gives null for any id
   * other than 0 to 11. The first access to BrNames runs its static initializer, which decodes all
   * twelve names once.
   */
  @Override
  public String convertBrIdToString(int id) {
    int i = 2 % 2;
    int next = stateIndex + 83;
    nextState = next % 128;
    int parity = next % 2;
    String name = BrNames.names.get(id);
    int after = stateIndex + 45;
    nextState = after % 128;
    if (after % 2 == 0) {
      int unused = 0 / 0;
    }
    return name;
  }

  /**
   * Lists the mappers of the modules this one depends on, so the runtime can find the layouts they
   * own. A new instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int i = 2 % 2;
    // Capacity 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int next = nextState + 19;
    stateIndex = next % 128;
    int parity = next % 2;
    return result;
  }

  // Decoder methods are resolved reflectively and cached by id in ReflectionCache.
  private static void decryptString(int offset, byte[] byteIndices, char[] charIndices, int[] intIndices,
      Object[] result) {
    // Decodes one string into result[0]. It first maps every char of keyChars through a reflective
    // method, then turns cipherKey into a shift through another. It then reads indices in reverse
    // order from whichever array the flags select, so output char i is key[indices[n - 1 - i] plus
    // or minus offset] - shift. Any failure inside is unwrapped and rethrown unchecked through
    // sneakyThrow.
    try {
      int i = 2 % 2;
      // The cursor carries the loop length and index so that the reflective advance method can
      // move it.
      CharCursor cursor = new CharCursor();
      char[] key = DataBinderMapperImpl.keyChars;
      Throwable failure;
      decode: {
        // A null key table skips the mapping and is used as it is below; any non-null table is
        // copied through the mapping.
        if (key != null) {
          int length = key.length;
          char[] decodedKey = new char[length];
          for (int index = 0; index < length; index++) {
            char c = key[index];
            char decodedChar;
            try {
              Object[] args = {(int) c};
              // The class load and the getMethod lookup happen only when this id is missing from
              // ReflectionCache.methods; the Method found is stored for later calls.
              Object method = ReflectionCache.methods.get(398342046);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(9
                    - (byte) KeyEvent.getModifierMetaStateMask(),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 74,
                    (char) (TextUtils.indexOf("", "", 0, 0) + 31282))).getMethod("", int.class);
                ReflectionCache.methods.put(398342046, method);
              }
              // The resolved method is static, hence the null receiver; its Character result
              // becomes the decoded key char.
              decodedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // The labeled break sends every failure in this block to the single
              // unwrap-and-rethrow step after the block.
              failure = e;
              break decode;
            }
            decodedKey[index] = decodedChar;
          }
          key = decodedKey;
        }
        // The shift is computed once per call, after the key table, and subtracted from every
        // output char.
        int keyValue = cipherKey;
        int shift;
        try {
          Object[] args = {keyValue};
          Object method = ReflectionCache.methods.get(-648424628);
          if (method == null) {
            Class type = (Class) ReflectionCache.loadClass(3
                - TextUtils.indexOf("", '0'), TextUtils.indexOf("", "", 0) + 1435,
                (char) View.getDefaultSize(0, 0));
            byte b = (byte) 0;
            byte b1 = (byte) (b + 1);
            Object[] name = new Object[1];
            // Produces the method name through the name array; with lengthFactor 0 the name has
            // one char.
            decodeStringB(b, b1, (byte) (b1 - 1), name);
            method = type.getMethod((String) name[0], int.class);
            ReflectionCache.methods.put(-648424628, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        // Byte-index branch. With offset 127, shift s and byteIndices {3, 1}, the trace gives
        // chars[0] = key[1 + 127] - s and chars[1] = key[3 + 127] - s, so indices are consumed
        // from last to first.
        if (translateFlag) {
          // Steps counterB from counterA; the parity is computed but not read.
          int next = counterA + 101;
          counterB = next % 128;
          int parity = next % 2;
          cursor.length = byteIndices.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          // The body does not increment cursor.index itself, so the loop's progress depends on the
          // reflective method invoked with the cursor changing it.
          while (cursor.index < cursor.length) {
            int step = counterB + 115;
            counterA = step % 128;
            int stepParity = step % 2;
            chars[cursor.index] = (char) (key[byteIndices[cursor.length - 1
                - cursor.index] + offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1829869348);
              if (method == null) {
                int classIndex = View.MeasureSpec.getMode(0) + 4;
                int classOffset = 1488 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeStringB(b, b1, (byte) b1, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
          }
          // The finished chars become the result and the method returns, so the cipherFlag and
          // fallback branches are not reached.
          result[0] = new String(chars);
          return;
        }
        // Char-index branch. It does the same reverse walk, but subtracts offset from each index,
        // so charIndices[n - 1 - i] - offset must land inside the key table.
        if (cipherFlag) {
          cursor.length = charIndices.length;
          char[] chars = new char[cursor.length];
          cursor.index = 0;
          while (cursor.index < cursor.length) {
            chars[cursor.index] = (char) (key[charIndices[cursor.length - 1
                - cursor.index] - offset] - shift);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1829869348);
              if (method == null) {
                int classIndex = 4 - Drawable.resolveOpacity(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) ReflectionCache.loadClass(classIndex,
                    1490 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeStringB(b, b1, (byte) b1, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              // Failures here are unwrapped and rethrown on the spot instead of going through the
              // labeled break. The outer catch still converts them through sneakyThrow.
              Throwable cause = e.getCause();
              if (cause != null) {
                throw cause;
              }
              throw e;
            }
          }
          result[0] = new String(chars);
          return;
        }
        // Fallback used when neither flag is set; it reads its indices from intIndices.
        cursor.length = intIndices.length;
        char[] chars = new char[cursor.length];
        cursor.index = 0;
        while (cursor.index < cursor.length) {
          int step = counterB + 123;
          counterA = step % 128;
          int nextIndex;
          if (step % 2 != 0) {
            chars[cursor.index] = (char) (key[intIndices[cursor.length
                >>> cursor.index] / offset] / shift);
            nextIndex = cursor.index / 0;
          } else {
            // Mirrors the char-index branch, but with an explicit increment in place of the
            // reflective advance.
            chars[cursor.index] = (char) (key[intIndices[cursor.length - 1
                - cursor.index] - offset] - shift);
            nextIndex = cursor.index + 1;
          }
          cursor.index = nextIndex;
        }
        result[0] = new String(chars);
        return;
      }
      // Reflective calls wrap the callee's exception, so the cause is rethrown when there is one;
      // otherwise the failure itself is rethrown.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Rethrows any Throwable, checked or not, without declaring it on decryptString.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Sets the key table and both branch flags. The static initializer calls it before the first
   * decode; calling it again would reset all four fields to these values.
   */
  static void initKeys() {
    keyChars = new char[]{};
    cipherFlag = true;
    cipherKey = -5208784;
    translateFlag = true;
  }

  // Builds a reflective method name from the emptyBytes table.
  private static void decodeStringB(int index, int seed, byte lengthFactor, Object[] result) {
    // Builds a byte string. The first byte is seed * 2 + 99, and each later byte is the previous
    // one minus the next emptyBytes entry, starting at index * 3 + 4. The length is 1 -
    // lengthFactor * 3. Every call in this class passes lengthFactor 0, so each yields a single
    // byte and never reads emptyBytes.
    byte[] source = emptyBytes;
    int sourceIndex = index * 3 + 4;
    int length = 1 - lengthFactor * 3;
    int value = seed * 2 + 99;
    byte[] dest = new byte[length];
    fill: {
      int delta;
      int destIndex;
      if (source == null) {
        delta = length;
        destIndex = 0;
      } else {
        int current = 0;
        destIndex = current + 1;
        // The first byte is written before any check, so a length of 1 ends the fill right after
        // it.
        dest[current] = (byte) value;
        if (destIndex == length) {
          break fill;
        }
        delta = source[sourceIndex];
      }
      while (true) {
        value += -delta;
        sourceIndex++;
        int current = destIndex;
        destIndex = current + 1;
        dest[current] = (byte) value;
        if (destIndex == length) {
          break;
        }
        delta = source[sourceIndex];
      }
    }
    // The String(byte[], int) constructor takes each char's high byte from its second argument, so
    // with 0 every byte b becomes the char b & 0xFF.
    result[0] = new String(dest, 0);
  }

  /**
   * The unchecked cast to T is erased, so the original Throwable propagates unchanged. The
   * RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
   * that path end.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the twelve variable names that convertBrIdToString reads. Each name is decoded once at
   * class init by one of two decoders.
   */
  static final class BrNames {
    /**
     * Substitution table for decryptStringB; each char is mapped through a reflective method
     * before use.
     */
    private static char[] suffixChars;

    /**
     * Turned into the table width by the same reflective char mapping that is applied to the
     * table.
     */
    private static char charKey;

    /**
     * Passed to the per-char mixing method of decryptStringA, together with the char's index and
     * the call's key.
     */
    private static long longKey;

    /**
     * Source chars for decryptStringA, read from the given offset onward.
     */
    private static char[] keyChars;

    private static final byte[] emptyBytes = {};

    private static final int stringSeed;

    /**
     * Rolling counters stepped by both decoders.
     */
    private static int counterA;

    private static int counterB;

    private static int nextState;

    private static int stateIndex;

    /**
     * Index i holds the name for id i, for ids 0 to 11.
     */
    static final SparseArray<String> names;

    static {
      stringSeed = 130;
      counterA = 0;
      counterB = 1;
      nextState = 0;
      stateIndex = 1;
      // Runs before any decode, since both decoders read the keys it sets.
      initNameKeys();
      names = new SparseArray<>(12);

      // Each entry forms its arguments by combining a constant with a platform call on a fixed
      // argument. Ids 0, 2, 5, 8, 9 and 10 use decryptStringA; ids 1, 3, 4, 6, 7 and 11 use
      // decryptStringB.
      int offset0 = Color.blue(0);
      int length0 = TextUtils.indexOf("", '0', 0, 0) + 5;
      long uptimeMillis = SystemClock.uptimeMillis();
      // Only the sign of the uptime is added, so the key stays within one of the constant.
      char key0 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19576);
      Object[] result0 = new Object[1];
      decryptStringA(offset0, length0, key0, result0);
      names.put(0, ((String) result0[0]).intern());

      int length1 = MotionEvent.axisFromString("") + 12;
      char[] chars1 = {};
      byte shift1 = (byte) (AndroidCharacter.getMirror('0') - 33);
      Object[] result1 = new Object[1];
      decryptStringB(length1, chars1, shift1, result1);
      names.put(1, ((String) result1[0]).intern());

      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The zoom-controls timeout enters only through its sign.
      int offset2 = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      int length2 = 11 - TextUtils.getTrimmedLength("");
      char key2 = (char) (33756 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
      Object[] result2 = new Object[1];
      decryptStringA(offset2, length2, key2, result2);
      names.put(2, ((String) result2[0]).intern());

      int length3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8;
      char[] chars3 = {};
      byte shift3 = (byte) (44 - (ViewConfiguration.getTouchSlop() >> 8));
      Object[] result3 = new Object[1];
      decryptStringB(length3, chars3, shift3, result3);
      names.put(3, ((String) result3[0]).intern());

      int length4 = 14 - (ViewConfiguration.getTouchSlop() >> 8);
      char[] chars4 = {};
      byte shift4 = (byte) (98 - (ViewConfiguration.getJumpTapTimeout() >> 16));
      Object[] result4 = new Object[1];
      decryptStringB(length4, chars4, shift4, result4);
      names.put(4, ((String) result4[0]).intern());

      int offset5 = TextUtils.getOffsetBefore("", 0) + 15;
      int length5 = TextUtils.indexOf("", '0') + 9;
      char key5 = (char) (KeyEvent.normalizeMetaState(0) + 52499);
      Object[] result5 = new Object[1];
      decryptStringA(offset5, length5, key5, result5);
      names.put(5, ((String) result5[0]).intern());

      int length6 = 4 - TextUtils.getOffsetAfter("", 0);
      char[] chars6 = {};
      byte shift6 = (byte) (ImageFormat.getBitsPerPixel(0) + 91);
      Object[] result6 = new Object[1];
      decryptStringB(length6, chars6, shift6, result6);
      names.put(6, ((String) result6[0]).intern());

      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int length7 = 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      char[] chars7 = {};
      byte shift7 = (byte) (74 - TextUtils.indexOf("", "", 0, 0));
      Object[] result7 = new Object[1];
      decryptStringB(length7, chars7, shift7, result7);
      names.put(7, ((String) result7[0]).intern());

      int offset8 = 23 - TextUtils.indexOf("", "", 0);
      int length8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
      char key8 = (char) (29973 - (ViewConfiguration.getWindowTouchSlop() >> 8));
      Object[] result8 = new Object[1];
      decryptStringA(offset8, length8, key8, result8);
      names.put(8, ((String) result8[0]).intern());

      long elapsedRealtime = SystemClock.elapsedRealtime();
      int offset9 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int length9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 11;
      float maxVolume = AudioTrack.getMaxVolume();
      char key9 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
      Object[] result9 = new Object[1];
      decryptStringA(offset9, length9, key9, result9);
      names.put(9, ((String) result9[0]).intern());

      int offset10 = TextUtils.lastIndexOf("", '0', 0, 0) + 46;
      long uptimeMillis1 = SystemClock.uptimeMillis();
      int length10 = 6 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      // This comparison is against -1, not 0, so the term is 1 whenever the thread time exceeds
      // -1.
      char key10 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
      Object[] result10 = new Object[1];
      decryptStringA(offset10, length10, key10, result10);
      names.put(10, ((String) result10[0]).intern());

      int length11 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9;
      char[] chars11 = {};
      long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
      byte shift11 = (byte) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 6);
      Object[] result11 = new Object[1];
      decryptStringB(length11, chars11, shift11, result11);
      names.put(11, ((String) result11[0]).intern());

      // Final counter step of the initializer.
      int next = nextState + 35;
      stateIndex = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
    }

    /**
     * For each position i in [0, length), reads keyChars[offset + i] and maps it to a long through
     * one reflective method. It mixes that long with i, longKey and key through another method and
     * stores the result. A second pass then narrows each stored long to a char.
     */
    private static void decryptStringA(int offset, int length, char key, Object[] result) {
      try {
        int i = 2 % 2;
        // Holds the loop index so that the reflective advance method can move it.
        DecodeIndex state = new DecodeIndex();
        long[] values = new long[length];
        state.index = 0;
        while (state.index < length) {
          // Steps counterB from counterA on each pass; the parity is computed but not read.
          int next = counterA + 125;
          counterB = next % 128;
          int parity = next % 2;
          // Captured before the advance call, so the value is stored at the index it was computed
          // for.
          int position = state.index;
          char c = keyChars[offset + state.index];
          Throwable failure;
          decode: {
            long decoded;
            try {
              Object[] args = {(int) c};
              Object method = ReflectionCache.methods.get(-1345157123);
              if (method == null) {
                Class type = (Class) ReflectionCache.loadClass(54
                    - KeyEvent.normalizeMetaState(0), (KeyEvent.getMaxKeyCode() >> 16) + 1047,
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 1);
                Object[] name = new Object[1];
                decodeStringC(b, b1, (byte) (b1 - 1), name);
                method = type.getMethod((String) name[0], int.class);
                ReflectionCache.methods.put(-1345157123, method);
              }
              decoded = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            long index = state.index;
            long seed = longKey;
            long mixed;
            try {
              // The array is filled from the end, but the slot order is decoded, index, seed, key,
              // which matches the long, long, long, int signature looked up below.
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = seed;
              args[1] = index;
              args[0] = decoded;
              Object method = ReflectionCache.methods.get(755399885);
              if (method == null) {
                int classIndex = 4 - View.resolveSize(0, 0);
                int classOffset = 1620 - Color.red(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                byte b = (byte) 0;
                byte b1 = (byte) (b + 2);
                Object[] name = new Object[1];
                decodeStringC(b, b1, (byte) (b1 - 2), name);
                method = type.getMethod((String) name[0], long.class, long.class, long.class,
                    int.class);
                ReflectionCache.methods.put(755399885, method);
              }
              mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            values[position] = mixed;
            try {
              // The index moves only through this reflective call; the loop has no increment of
              // its own.
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-688781509);
              if (method == null) {
                int classIndex = TextUtils.indexOf("", "", 0, 0) + 17;
                int classOffset = 934 - ExpandableListView.getPackedPositionChild(0L);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                    + 1));
                byte b = (byte) 0;
                byte b1 = (byte) b;
                Object[] name = new Object[1];
                decodeStringC(b, b1, (byte) b1, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            int after = counterB + 75;
            counterA = after % 128;
            int afterParity = after % 2;
            // Success skips the failure handling that follows the labeled block.
            continue;
          }
          // Failures from any of the three reflective calls land here; the wrapped cause is
          // rethrown when there is one.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < length) {
          // The long-to-char cast keeps the low 16 bits, so a stored 0x10041 becomes the char
          // 0x0041.
          chars[state.index] = (char) (int) values[state.index];
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(-688781509);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class type = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
                  < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16,
                  TextUtils.lastIndexOf("", '0', 0, 0) + 936,
                  (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) b;
              Object[] name = new Object[1];
              decodeStringC(b, b1, (byte) b1, name);
              method = type.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.methods.put(-688781509, method);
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
        // The second pass advances through the same cached method as the first before the chars
        // become the result.
        result[0] = new String(chars);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    // Decodes character pairs against a square substitution table.
    private static void decryptStringB(int length, char[] chars, byte shift, Object[] result) {
      // A table from suffixChars and a width from charKey are mapped through a reflective char
      // method. An odd last char is taken alone as chars[length - 1] - shift. Each pair is then
      // resolved against the table, which is laid out row by row in width columns, and finally
      // every output char is XORed with 0x359a.
      try {
        int i = 2 % 2;
        PairCipherState state = new PairCipherState();
        // The field itself is not modified; the mapped copy replaces only the local reference.
        char[] table = suffixChars;
        Throwable failure;
        decode: {
          if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            int index = 0;
            while (index < tableLength) {
              int next = counterB + 35;
              counterA = next % 128;
              if (next % 2 != 0) {
                char c = table[index];
                char decodedChar;
                try {
                  Object[] args = {(int) c};
                  Object method = ReflectionCache.methods.get(-575367556);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(18
                        - TextUtils.getOffsetAfter("", 0), 1284 - TextUtils.indexOf("", '0', 0),
                        (char) (7695 - KeyEvent.normalizeMetaState(0)));
                    byte b1 = (byte) 0;
                    Object[] name = new Object[1];
                    decodeStringC(b1, (byte) (b1 | 0x25), b1, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-575367556, method);
                  }
                  decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw e;
                }
                decodedTable[index] = decodedChar;
                continue;
              }
              // Each table char is mapped through the cached reflective method and stored at the
              // same index in the fresh array.
              char c = table[index];
              char decodedChar;
              try {
                Object[] args = {(int) c};
                Object method = ReflectionCache.methods.get(-575367556);
                if (method == null) {
                  Class type = (Class) ReflectionCache.loadClass(17
                      - MotionEvent.axisFromString(""), 1333 - AndroidCharacter.getMirror('0'),
                      (char) (7695 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                  byte b1 = (byte) 0;
                  Object[] name = new Object[1];
                  decodeStringC(b1, (byte) (b1 | 0x25), b1, name);
                  method = type.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-575367556, method);
                }
                decodedChar = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              decodedTable[index] = decodedChar;
              index++;
            }
            table = decodedTable;
          }
          // The width is derived once per call and used for every row and column calculation
          // below.
          char tableKey = charKey;
          char width;
          try {
            Object[] args = {(int) tableKey};
            Object method = ReflectionCache.methods.get(-575367556);
            if (method == null) {
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class type = (Class) ReflectionCache.loadClass((packedPositionForChild
                  < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 19,
                  1285 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  (char) (Color.green(0) + 7695));
              byte b1 = (byte) 0;
              Object[] name = new Object[1];
              decodeStringC(b1, (byte) (b1 | 0x25), b1, name);
              method = type.getMethod((String) name[0], int.class);
              ReflectionCache.methods.put(-575367556, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          char[] output = new char[length];
          int pairLength;
          // Length 5 gives pairLength 4, so output[4] = chars[4] - shift, and the pairs (0,1) and
          // (2,3) are decoded below.
          if (length % 2 != 0) {
            pairLength = length - 1;
            output[pairLength] = (char) (chars[pairLength] - shift);
          } else {
            pairLength = length;
          }
          // With length 0 or 1 no pair is processed, and only the final XOR runs.
          if (pairLength > 1) {
            state.index = 0;
            while (state.index < pairLength) {
              state.first = chars[state.index];
              state.second = chars[state.index + 1];
              // Two equal chars are not looked up in the table; each is only shifted down.
              if (state.first == state.second) {
                output[state.index] = (char) (state.first - shift);
                output[state.index + 1] = (char) (state.second - shift);
              } else {
                int position;
                try {
                  // The position method receives the state and the width in a fixed 13-slot order
                  // that must match the getMethod signature below. Its result is compared with
                  // state.secondColumn to choose the case.
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) width;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) width;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) width;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(33825412);
                  if (method == null) {
                    int classIndex = 4 - View.MeasureSpec.getSize(0);
                    int classOffset = View.MeasureSpec.getSize(0) + 1612;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                        + 65418));
                    byte b1 = (byte) 0;
                    Object[] name = new Object[1];
                    decodeStringC(b1, (byte) (b1 | 0x2b), b1, name);
                    method = type.getMethod((String) name[0], Object.class, Object.class,
                        int.class, Object.class, Object.class, int.class, Object.class,
                        Object.class, int.class, Object.class, Object.class, int.class,
                        Object.class);
                    ReflectionCache.methods.put(33825412, method);
                  }
                  position = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                // When the computed position equals secondColumn, a second reflective method
                // supplies the first char's table position, while the second char's position is
                // computed here from its row and column.
                if (position == state.secondColumn) {
                  int next = counterB + 27;
                  counterA = next % 128;
                  int parity = next % 2;
                  int firstPosition;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) width;
                    args[8] = state;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1801869758);
                    if (method == null) {
                      method = ((Class) ReflectionCache.loadClass(17
                          - (ViewConfiguration.getLongPressTimeout() >> 16),
                          38 - Color.blue(0),
                          (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12036)))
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
                  // Row-major position: row r and column c map to r * width + c.
                  int secondPosition = state.secondRow * width + state.secondColumn;
                  output[state.index] = table[firstPosition];
                  output[state.index + 1] = table[secondPosition];
                } else if (state.firstRow == state.secondRow) {
                  int next = counterB + 83;
                  counterA = next % 128;
                  int parity = next % 2;
                  state.firstColumn = (state.firstColumn + width - 1) % width;
                  state.secondColumn = (state.secondColumn + width - 1) % width;
                  int firstPosition = state.firstRow * width + state.firstColumn;
                  int secondPosition = state.secondRow * width + state.secondColumn;
                  output[state.index] = table[firstPosition];
                  output[state.index + 1] = table[secondPosition];
                } else {
                  int firstPosition = state.firstRow * width + state.secondColumn;
                  int secondPosition = state.secondRow * width + state.firstColumn;
                  output[state.index] = table[firstPosition];
                  output[state.index + 1] = table[secondPosition];
                  int next = counterA + 37;
                  counterB = next % 128;
                  int parity = next % 2;
                }
              }
              state.index += 2;
            }
          }
          for (int index = 0; index < length; index++) {
            // Applied to every output char, including an odd last char and equal pairs that
            // bypassed the table.
            output[index] ^= 0x359a;
          }
          result[0] = new String(output);
          return;
        }
        // Failures from the table, width or pair methods arrive here; the wrapped cause is
        // rethrown when there is one.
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
     * Sets the four keys that both decoders read; called from the static initializer before the
     * first decode.
     */
    static void initNameKeys() {
      keyChars = new char[]{};
      longKey = 238731542829028649L;
      charKey = '\u50bd';
      suffixChars = new char[]{};
    }

    // Builds a reflective method name from the emptyBytes table.
    private static void decodeStringC(byte lengthFactor, byte seed, byte index, Object[] result) {
      // The first byte is seed + 66, and later bytes subtract successive emptyBytes entries
      // starting at index * 2 + 4; the array holds lengthFactor * 2 + 1 bytes. Each call in this
      // class passes lengthFactor 0, so the result is a single char and emptyBytes is never read.
      int lastIndex = lengthFactor * 2;
      byte[] source = emptyBytes;
      int value = seed + 66;
      int sourceIndex = index * 2 + 4;
      byte[] dest = new byte[lastIndex + 1];
      fill: {
        int delta;
        int destIndex;
        if (source == null) {
          delta = sourceIndex;
          destIndex = 0;
        } else {
          int current = 0;
          dest[current] = (byte) value;
          destIndex = current + 1;
          // The stop test compares the index just written with lastIndex, so a lastIndex of 0
          // stops right after the first byte.
          if (current == lastIndex) {
            break fill;
          }
          delta = source[sourceIndex];
        }
        while (true) {
          sourceIndex++;
          value += -delta;
          int current = destIndex;
          dest[current] = (byte) value;
          destIndex = current + 1;
          if (current == lastIndex) {
            break;
          }
          delta = source[sourceIndex];
        }
      }
      result[0] = new String(dest, 0);
    }

    /**
     * Same erased-cast rethrow as the outer class's, used by the nested decoders.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the map from layout tag strings to R.layout ids that getLayoutId reads. Each of the
   * three keys is decoded at class init.
   */
  static final class LayoutIds {
    /**
     * Each of the three seeds is XORed with the same 64-bit constant inside decryptLayoutName, and
     * the results are folded into every output char.
     */
    private static long seedLong;

    private static int seedInt;

    private static char seedChar;

    private static final byte[] emptyBytes = {};

    private static final int stringSeed;

    /**
     * Rolling counters stepped by decryptLayoutName.
     */
    private static int counterA;

    private static int counterB;

    private static int stateIndex;

    private static int nextState;

    /**
     * Keys are the decoded names and values are the three layout resource ids.
     */
    static final HashMap<String, Integer> layoutIds;

    static {
      stringSeed = 102;
      counterA = 0;
      counterB = 1;
      stateIndex = 0;
      nextState = 1;
      // Runs first, since decryptLayoutName reads the seeds it sets.
      initLayoutKeys();
      layoutIds = new HashMap<>(3);

      // Each entry passes decryptLayoutName a char and an int formed from a constant and a
      // platform call, plus prefix, suffix and encrypted arrays. The decoded name is interned and
      // mapped to its layout id.
      char param0 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      char[] prefix0 = {};
      char[] suffix0 = {};
      int offset0 = -1 - TextUtils.indexOf("", '0', 0);
      char[] encrypted0 = {};
      Object[] result0 = new Object[1];
      decryptLayoutName(param0, prefix0, suffix0, offset0, encrypted0, result0);
      layoutIds.put(((String) result0[0]).intern(), R.layout.activity_terms_and_conditions);

      float complexToFloat = TypedValue.complexToFloat(0);
      char param1 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      char[] prefix1 = {};
      char[] suffix1 = {};
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int offset1 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
      char[] encrypted1 = {};
      Object[] result1 = new Object[1];
      decryptLayoutName(param1, prefix1, suffix1, offset1, encrypted1, result1);
      layoutIds.put(((String) result1[0]).intern(), R.layout.fragment_terms_and_conditions);

      char param2 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
      char[] prefix2 = {};
      char[] suffix2 = {};
      int offset2 = Drawable.resolveOpacity(0, 0);
      char[] encrypted2 = {};
      Object[] result2 = new Object[1];
      decryptLayoutName(param2, prefix2, suffix2, offset2, encrypted2, result2);
      layoutIds.put(((String) result2[0]).intern(), R.layout.fragment_terms_and_conditions_webview);

      int next = stateIndex + 109;
      nextState = next % 128;
      int parity = next % 2;
    }

    /**
     * Works on copies of prefix and suffix. For each char, two reflective methods read the state
     * to pick a suffix slot and a rotated slot, a third updates the state from a prefix value and
     * a suffix char, and a fourth mixes values into a new suffix char. The output char is the
     * encrypted char XORed with the updated prefix slot and a fixed mask built from the three
     * seeds.
     */
    private static void decryptLayoutName(char param, char[] prefix, char[] suffix, int offset,
        char[] encryptedString, Object[] result) {
      try {
        int i = 2 % 2;
        RotationState state = new RotationState();
        int prefixLength = prefix.length;
        char[] charPrefix = new char[prefixLength];
        int suffixLength = suffix.length;
        char[] charSuffix = new char[suffixLength];
        // The copies keep the caller's arrays unchanged while the loop rewrites slots.
        System.arraycopy(prefix, 0, charPrefix, 0, prefixLength);
        System.arraycopy(suffix, 0, charSuffix, 0, suffixLength);
        // Before the loop, the first prefix char is XORed with param and the third suffix char is
        // raised by offset, so these two arguments change the starting key.
        charPrefix[2 - 2] ^= param;
        charSuffix[1 + 1] += (char) offset;
        int length = encryptedString.length;
        char[] decryptedChars = new char[length];
        state.index = 0;
        // Steps counterB once before the loop; the parity is computed but not read.
        int next = counterA + 111;
        counterB = next % 128;
        int parity = next % 2;
        while (state.index < length) {
          int step = counterB + 41;
          counterA = step % 128;
          int stepParity = step % 2;
          int suffixIndex;
          try {
            // The state object is the only input to the first two methods, so the slots they
            // return depend on what earlier passes left in it.
            Object[] args = {state};
            Object method = ReflectionCache.methods.get(1264827685);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              int classIndex = 14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
              int classOffset = (byte) KeyEvent.getModifierMetaStateMask() + 972;
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                  (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeName(b, b1, (byte) (b1 + 3), name);
              method = type.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(1264827685, method);
            }
            suffixIndex = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          int rotatedIndex;
          try {
            Object[] args = {state};
            Object method = ReflectionCache.methods.get(1116259111);
            if (method == null) {
              int classIndex = 38 - TextUtils.indexOf("", '0', 0);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class type = (Class) ReflectionCache.loadClass(classIndex,
                  (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 523,
                  (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeName(b, b1, (byte) -b1, name);
              method = type.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(1116259111, method);
            }
            rotatedIndex = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The prefix value cycles through the first four prefix slots by index and is scaled by
          // 32718 before it goes into the state update.
          int prefixValue = charPrefix[state.index % 4] * 32718;
          char suffixValue = charSuffix[suffixIndex];
          try {
            // The slots are state, prefix value and suffix char, matching the Object, int, int
            // signature below. The call's effect is on the state, which is read back as
            // state.value below.
            Object[] args = new Object[3];
            args[2] = (int) suffixValue;
            args[1] = prefixValue;
            args[0] = state;
            Object method = ReflectionCache.methods.get(-1432081152);
            if (method == null) {
              int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 23;
              float minVolume = AudioTrack.getMinVolume();
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class type = (Class) ReflectionCache.loadClass(classIndex,
                  307 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                  (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                  + 1));
              byte b = (byte) 0;
              byte b1 = (byte) (b - 1);
              Object[] name = new Object[1];
              decodeName(b, b1, (byte) (b1 + 1), name);
              method = type.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // Read after the state update. charPrefix[rotatedIndex] has not yet been rewritten in
          // this pass, so its old value enters the mix.
          int rotatedPrefixValue = charPrefix[rotatedIndex] * 32718;
          char rotatedSuffixValue = charSuffix[suffixIndex];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) rotatedSuffixValue;
            args[0] = rotatedPrefixValue;
            Object method = ReflectionCache.methods.get(350408302);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(33
                  - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                  130 - MotionEvent.axisFromString(""),
                  (char) (MotionEvent.axisFromString("") + 18516)))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methods.put(350408302, method);
            }
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          }
          // The mixed char replaces the rotated suffix slot and state.value replaces the rotated
          // prefix slot, so later chars see the rewritten key.
          charSuffix[rotatedIndex] = mixed;
          charPrefix[rotatedIndex] = (char) state.value;
          // The three seed terms do not change inside the loop, so together they act as one fixed
          // mask; only the prefix slot set just above varies per char. The final char cast keeps
          // the low 16 bits of the combined value.
          decryptedChars[state.index] = (char) (int) (encryptedString[state.index] ^ charPrefix[rotatedIndex]
              ^ (seedLong ^ 0x71dff9d7ba2e5981L) ^ (int) (seedInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (seedChar ^ 0x71dff9d7ba2e5981L));
          state.index++;
        }
        result[0] = new String(decryptedChars);
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Sets the three seeds; called from the static initializer before the first decryptLayoutName.
     */
    static void initLayoutKeys() {
      seedLong = 8205551751029217665L;
      seedInt = -1171367551;
      seedChar = '\u51ef';
    }

    // Builds a reflective method name from the emptyBytes table.
    private static void decodeName(int lengthFactor, byte index, byte seed, Object[] result) {
      // The first byte is 116 - seed * 3, and later bytes subtract successive emptyBytes entries
      // starting at index + 5, because sourceIndex is incremented before each read. The length is
      // lengthFactor * 4 + 1. Each call here passes lengthFactor 0, so one byte is written and the
      // method returns before reading emptyBytes.
      byte[] source = emptyBytes;
      int value = 116 - seed * 3;
      int sourceIndex = index + 4;
      int length = lengthFactor * 4 + 1;
      byte[] dest = new byte[length];
      int destIndex;
      if (source == null) {
        destIndex = 0;
        value = sourceIndex + -value;
      } else {
        destIndex = 0;
      }
      while (true) {
        int nextIndex = destIndex + 1;
        sourceIndex++;
        dest[destIndex] = (byte) value;
        if (nextIndex == length) {
          // Uses the same high-byte-0 String constructor as the other name builders, so each byte
          // b becomes the char b & 0xFF.
          result[0] = new String(dest, 0);
          return;
        }
        byte delta = source[sourceIndex];
        destIndex = nextIndex;
        value += -delta;
      }
    }

    /**
     * Same erased-cast rethrow, used by the catch in decryptLayoutName.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
