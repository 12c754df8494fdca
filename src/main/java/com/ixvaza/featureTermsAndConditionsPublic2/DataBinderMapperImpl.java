/*
 * Maps this module's three layout resource ids and their root-view tags to generated binding
 * classes, and lists four dependency mappers for layouts it does not own. getDataBinder turns a
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag
 * against a string that decodeString rebuilds from keyChars before it builds the binding. The
 * nested InnerBrLookup and InnerLayoutIdLookup tables fill themselves in their static initializers
 * from strings made by their own decode routines, and getLayoutId and convertBrIdToString read
 * them. Each decode step calls methods found by reflection and kept in ReflectionCache.methods
 * under integer ids. The static counter pairs change as methods run, and their parity picks
 * between branches.
 */
package com.ixvaza.featureTermsAndConditionsPublic2;

import android.graphics.Color;
import android.graphics.ImageFormat;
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

import com.ixvaza.featureTermsAndConditionsPublic2.databinding.AutoCashOutActivityLayoutBindingImpl;
import com.ixvaza.featureTermsAndConditionsPublic2.databinding.FragmentAutoCashoutActivationBindingImpl;
import com.ixvaza.featureTermsAndConditionsPublic2.databinding.FragmentAutoCashoutInfoBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.DecodeCursor;
import support.IndexCursor;
import support.KeyedCursor;
import support.ReflectionCache;

/**
 * Extends the data-binding DataBinderMapper so the framework can ask this module for bindings. All
 * of its state is static, so every instance shares it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value that is not above 0 as an unknown layout.
   */
  private static final int LAYOUT_AUTOCASHOUTACTIVITYLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTAUTOCASHOUTACTIVATION = 2;

  private static final int LAYOUT_FRAGMENTAUTOCASHOUTINFO = 3;

  /**
   * Passed as the third argument to the mixing method at every decodeString step. initLongKey sets
   * it from the static initializer, so it holds its value before the first decode.
   */
  private static long longKey;
  /**
   * Source characters that decodeString reads at offset minus or plus the current position. Each
   * caller's offset and length must stay inside this array, or the read throws
   * ArrayIndexOutOfBoundsException.
   */
  private static char[] keyChars;
  /**
   * Delta bytes that decodeBytes subtracts from its running value after it writes the first output
   * byte.
   */
  private static final byte[] saltBytes = {};
  private static final int byteSalt;
  /**
   * Parity state for decodeString. Each step adds a constant to one field and stores the result
   * modulo 128 in the other, so both stay within 0..127.
   */
  private static int stateHigh;
  private static int stateLow;
  /**
   * The same scheme serves the public mapper methods. Because they start at 0 and 1 and only
   * positive constants are added before % 128, flowCounter and flowIndex stay within 0..127.
   */
  private static int flowCounter;
  private static int flowIndex;

  /**
   * Maps an R.layout id to one of the LAYOUT_ constants above. Its capacity of 3 matches the three
   * puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // The counters are reset before initLongKey runs, so the first decode after class loading
    // always starts from the same parity state.
    byteSalt = 85;
    stateHigh = 0;
    stateLow = 1;
    flowCounter = 0;
    flowIndex = 1;
    // This has to run before anything can call decodeString, because decodeString reads both
    // keyChars and longKey.
    initLongKey();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
    // Each resource id maps to a positive local constant. getDataBinder depends on these values
    // being above 0 to tell known layouts from unknown ones.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_cash_out_activity_layout, LAYOUT_AUTOCASHOUTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_cashout_activation, LAYOUT_FRAGMENTAUTOCASHOUTACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_cashout_info, LAYOUT_FRAGMENTAUTOCASHOUTINFO);
    // Worked example: flowIndex is 1 here, so step is 92 and flowCounter becomes 92 % 128 = 92.
    int step = flowIndex + 91;
    flowCounter = step % 128;
    int stepParity = step % 2;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's three layouts. It throws when the root view has no tag, or when the tag does not
   * match the layout's expected tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int parity = 2 % 2;
    // The parity of step picks the path, and flowIndex keeps step % 128 for the next call.
    // Example: with flowCounter 92, step is 103, which is odd, so the lookup path below runs and
    // flowIndex becomes 103.
    int step = flowCounter + 11;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      throw null;
    }
    // A value of 0 means the id is not in the table, so every check is skipped and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag on the root view is a string that both selects and confirms the binding class to
      // construct.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag cannot be matched, so this throws a
        // RuntimeException with a decoded message. MeasureSpec.getSize(0) is 0, so offset is 306.
        // Offset, length and key all come from platform calls with fixed inputs, so editing any of
        // these expressions changes the text that is produced.
        int offset = View.MeasureSpec.getSize(0) + 306;
        int length = 20 - TextUtils.getTrimmedLength("");
        char key = (char) (ExpandableListView.getPackedPositionType(0L) + 6041);
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        String message = ((String) out[0]).intern();
        throw new java.lang.RuntimeException(message);
      }
      // currentFlow holds the starting value, so the step for the second layout is computed from
      // it rather than from the flowCounter just written.
      int currentFlow = flowIndex;
      int branchStep = currentFlow + 17;
      flowCounter = branchStep % 128;
      // Both arms of the parity test make the same comparison, so only localizedLayoutId decides
      // this branch. flowCounter is still advanced.
      if (branchStep % 2 != 0 ? localizedLayoutId == LAYOUT_AUTOCASHOUTACTIVITYLAYOUT : localizedLayoutId == LAYOUT_AUTOCASHOUTACTIVITYLAYOUT) {
        // Decodes the expected tag for the first layout and compares it with equals. A tag of a
        // different type or with different text fails the match.
        int offset = 204 - TextUtils.indexOf("", "");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 37;
        char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        if (((String) out[0]).intern().equals(tag)) {
          return new AutoCashOutActivityLayoutBindingImpl(component, view);
        }
        // On a mismatch, the message is the decoded prefix followed by the tag. The tag is added
        // with StringBuilder.append(Object), so a tag of any type prints through its toString.
        StringBuilder builder = new StringBuilder();
        int messageOffset = 241 - TextUtils.indexOf("", '0');
        int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 64;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char messageKey = (char) (65045 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] messageOut = new Object[1];
        decodeString(messageOffset, messageLength, messageKey, messageOut);
        String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
        throw new java.lang.IllegalArgumentException(message);
      }
      // Example: with currentFlow 103, nextStep is 106 and flowCounter becomes 106. This
      // overwrites the value stored by the branch test above.
      int nextStep = currentFlow + 3;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      // Uses the same decode, compare and throw pattern as the first layout, with its own offset,
      // length, key and message arguments.
      if (localizedLayoutId == LAYOUT_FRAGMENTAUTOCASHOUTACTIVATION) {
        int offset = AndroidCharacter.getMirror('0') + 48;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = 41 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char key = (char) (TextUtils.indexOf("", "") + 14982);
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        if (((String) out[0]).intern().equals(tag)) {
          return new FragmentAutoCashoutActivationBindingImpl(component, view);
        }
        StringBuilder builder = new StringBuilder();
        int messageOffset = 137 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 67;
        char messageKey = (char) (ImageFormat.getBitsPerPixel(0) + 54693);
        Object[] messageOut = new Object[1];
        decodeString(messageOffset, messageLength, messageKey, messageOut);
        String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
        throw new java.lang.IllegalArgumentException(message);
      }
      // The third layout differs from the other two in one way: on a match it advances flowCounter
      // once more before it returns the binding.
      if (localizedLayoutId == LAYOUT_FRAGMENTAUTOCASHOUTINFO) {
        int offset = ViewConfiguration.getFadingEdgeLength() >> 16;
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 35;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11424);
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        if (((String) out[0]).intern().equals(tag)) {
          FragmentAutoCashoutInfoBindingImpl binding = new FragmentAutoCashoutInfoBindingImpl(component, view);
          int returnStep = flowIndex + 49;
          flowCounter = returnStep % 128;
          int returnParity = returnStep % 2;
          return binding;
        }
        StringBuilder builder = new StringBuilder();
        int messageOffset = Color.green(0) + 35;
        int messageLength = TextUtils.lastIndexOf("", '0') + 62;
        char messageKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] messageOut = new Object[1];
        decodeString(messageOffset, messageLength, messageKey, messageOut);
        String message = builder.append(((String) messageOut[0]).intern()).append(tag).toString();
        throw new java.lang.IllegalArgumentException(message);
      }
    }
    // Reached for ids outside this module's three layouts. null tells the caller that this mapper
    // has no binding for the id.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. After it checks that a known layout's first
   * view has a tag, it returns null whenever it does not throw, so no binding is built through
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int parity = 2 % 2;
    int currentFlow = flowCounter;
    int step = currentFlow + 107;
    flowIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    // A null or empty views array skips every check and goes straight to return null.
    if (views != null && views.length != 0) {
      currentFlow += 61;
      flowIndex = currentFlow % 128;
      if (currentFlow % 2 == 0) {
        INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        ((Object) null).hashCode();
        throw null;
      }
      // Only views[0] is examined. A known layout whose first view has no tag throws a
      // RuntimeException with a decoded message.
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int offset = 306 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int length = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        char key = (char) (6041 - Color.argb(0, 0, 0, 0));
        Object[] out = new Object[1];
        decodeString(offset, length, key, out);
        String message = ((String) out[0]).intern();
        throw new java.lang.RuntimeException(message);
      }
    }
    return null;
  }

  /**
   * Rebuilds a string of length characters and writes it to refs[0]. The first loop fills salt[i]
   * with a long. The long comes from one keyChars character, the index i, longKey and key, passed
   * through two cached reflective methods. The second loop narrows each long to a char. Both loops
   * depend on a reflective call that takes the cursor to advance cursor.index, because nothing
   * here increments it. Any failure is unwrapped to its cause, if it has one, and rethrown
   * unchecked.
   */
  private static void decodeString(int offset, int length, char key, Object[] refs) {
    try {
      int parity = 2 % 2;
      DecodeCursor cursor = new DecodeCursor();
      // salt holds one intermediate long for each output character. A length of 0 gives an empty
      // array, both loops exit at once, and refs[0] receives a zero-length string.
      long[] salt = new long[length];
      cursor.index = 0;
      // Example: with stateLow 1, step is 32 and stateHigh becomes 32.
      int step = stateLow + 31;
      stateHigh = step % 128;
      int stepParity = step % 2;
      Throwable error;
      while (true) {
        // Once every character has been computed, the cursor is reset to 0 for the narrowing pass.
        if (cursor.index >= length) {
          char[] answer = new char[length];
          cursor.index = 0;
          while (true) {
            if (cursor.index >= length) {
              refs[0] = new String(answer);
              return;
            }
            int loopStep = stateLow + 77;
            stateHigh = loopStep % 128;
            int loopParity = loopStep % 2;
            // The (char)(int) cast keeps only the low 16 bits of each long. Higher bits produced
            // by the mixing method are dropped.
            answer[cursor.index] = (char) (int) salt[cursor.index];
            try {
              Object[] args = {cursor, cursor};
              // Each method is looked up once per cache id and stored in ReflectionCache.methods.
              // Later calls, from any branch, reuse whatever the first lookup stored.
              Object method = ReflectionCache.methods.get(-688781509);
              if (method == null) {
                int classSeed = 17 - Color.green(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // On a cache miss, ReflectionCache.resolveClass supplies the class and decodeBytes
                // supplies the method name. The int arguments come from platform calls with fixed
                // inputs, so changing them changes what is passed to resolveClass.
                Class type = (Class) ReflectionCache.resolveClass(classSeed,
                    936 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (-1 - MotionEvent.axisFromString("")));
                byte lengthSeed = (byte) 0;
                byte valueSeed = (byte) lengthSeed;
                Object[] nameOut = new Object[1];
                // Because lengthSeed is 0, decodeBytes builds a one-character name. getMethod
                // finds only public methods, and invoke(null, ...) requires a static one.
                decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-688781509, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              // A failure leaves the inner loop, and the break that follows it then leads to the
              // unwrapping code at the end.
              error = failure;
              break;
            }
          }
          break;
        }
        // The parity of stateHigh + 65 sets the reading direction. The even branch reads
        // keyChars[offset - i], walking backward; the odd branch reads keyChars[offset + i].
        // stateHigh is not written in this loop, so every character of one call takes the same
        // branch. Example: with stateHigh 32, branchStep is 97 (odd), so index 0 reads
        // keyChars[offset].
        int branchStep = stateHigh + 65;
        stateLow = branchStep % 128;
        if (branchStep % 2 == 0) {
          int position = cursor.index;
          char encoded = keyChars[offset - cursor.index];
          long mapped;
          try {
            // The char is widened to int for the method's int parameter. The method returns a
            // boxed Long.
            Object[] args = {(int) encoded};
            Object method = ReflectionCache.methods.get(-1345157123);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(53
                  - TextUtils.indexOf("", '0', 0), 1047 - Gravity.getAbsoluteGravity(0, 0),
                  (char) Color.blue(0));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 1);
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) -valueSeed, nameOut);
              method = type.getMethod((String) nameOut[0], int.class);
              ReflectionCache.methods.put(-1345157123, method);
            }
            // If the method returns null, unboxing throws NullPointerException. That exception is
            // caught here like any other failure and rethrown after unwrapping.
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break;
          }
          long index = cursor.index;
          long keyValue = DataBinderMapperImpl.longKey;
          long mixed;
          try {
            // The arguments are mapped, the position, longKey and the caller's key, in that order,
            // to match the (long, long, long, int) signature looked up below. Reordering them
            // would change the mixed value or make the invoke fail.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = index;
            args[0] = mapped;
            Object method = ReflectionCache.methods.get(755399885);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(4
                  - View.MeasureSpec.getMode(0), AndroidCharacter.getMirror('0') + 1572,
                  (char) View.resolveSize(0, 0));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 2);
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 3), nameOut);
              method = type.getMethod((String) nameOut[0], long.class, long.class, long.class,
                  int.class);
              ReflectionCache.methods.put(755399885, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break;
          }
          // Storing before the advancing call keeps salt[i] aligned with the keyChars character
          // read for position i.
          salt[position] = mixed;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methods.get(-688781509);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(Color.green(0) + 17,
                  935 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                  (char) (TextUtils.indexOf("", '0') + 1));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) lengthSeed;
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
              method = type.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.methods.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
            // After a successful advance, continue returns to the length check. Only a failure
            // reaches the break below.
            continue;
          } catch (Throwable failure) {
            error = failure;
          }
        } else {
          // Mirrors the even branch but reads forward. It passes different arguments to
          // resolveClass on a cache miss but uses the same cache ids, so once a method is cached
          // both branches share the same Method object.
          int position = cursor.index;
          char encoded = keyChars[offset + cursor.index];
          long mapped;
          try {
            Object[] args = {(int) encoded};
            Object method = ReflectionCache.methods.get(-1345157123);
            if (method == null) {
              Class type = (Class) ReflectionCache.resolveClass(102
                  - AndroidCharacter.getMirror('0'), AndroidCharacter.getMirror('0') + 999,
                  (char) (ViewConfiguration.getEdgeSlop() >> 16));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 1);
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) -valueSeed, nameOut);
              method = type.getMethod((String) nameOut[0], int.class);
              ReflectionCache.methods.put(-1345157123, method);
            }
            mapped = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break;
          }
          long index = cursor.index;
          long keyValue = DataBinderMapperImpl.longKey;
          long mixed;
          try {
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = keyValue;
            args[1] = index;
            args[0] = mapped;
            Object method = ReflectionCache.methods.get(755399885);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              int classSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
              int classOffset = 1620 - (ViewConfiguration.getEdgeSlop() >> 16);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                  (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) (lengthSeed + 2);
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 3), nameOut);
              method = type.getMethod((String) nameOut[0], long.class, long.class, long.class,
                  int.class);
              ReflectionCache.methods.put(755399885, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break;
          }
          salt[position] = mixed;
          try {
            Object[] args = {cursor, cursor};
            Object method = ReflectionCache.methods.get(-688781509);
            if (method == null) {
              int classSeed = ExpandableListView.getPackedPositionChild(0L) + 18;
              int classOffset = 935 - (ViewConfiguration.getFadingEdgeLength() >> 16);
              float maxVolume = AudioTrack.getMaxVolume();
              Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                  (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
              byte lengthSeed = (byte) 0;
              byte valueSeed = (byte) lengthSeed;
              Object[] nameOut = new Object[1];
              decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
              method = type.getMethod((String) nameOut[0], Object.class, Object.class);
              ReflectionCache.methods.put(-688781509, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable failure) {
            error = failure;
          }
        }
        break;
      }
      // Reflection wraps a target's exception in InvocationTargetException. Throwing the cause
      // reports the underlying failure instead of the wrapper.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets any Throwable, including checked ones, leave this method without a throws
      // clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Maps a tag string to a resource layout id through InnerLayoutIdLookup.sKeys. A null or unknown
   * tag gives 0. The first access to sKeys triggers InnerLayoutIdLookup's static initializer,
   * which builds the table.
   */
  @Override
  public int getLayoutId(String tag) {
    int parity = 2 % 2;
    int layoutId = 0;
    if (tag == null) {
      int step = flowIndex + 97;
      flowCounter = step % 128;
      int stepParity = step % 2;
      return 0;
    }
    // HashMap compares keys with equals, so any string equal to a decoded tag matches, not only
    // the interned instance.
    Number tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    if (tmpVal != null) {
      int step = flowCounter + 31;
      flowIndex = step % 128;
      int stepParity = step % 2;
      layoutId = tmpVal.intValue();
    }
    return layoutId;
  }

  /**
   * Returns the name stored for a BR id in InnerBrLookup.sKeys. Ids outside 0..11 have no entry,
   * and SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int parity = 2 % 2;
    // flowCounter is written twice in this method, and the second value is the one kept. Example:
    // with flowIndex 103, step is 110, returnStep is 170, and flowCounter ends at 42.
    int step = flowIndex + 7;
    flowCounter = step % 128;
    int stepParity = step % 2;
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    int returnStep = flowIndex + 67;
    flowCounter = returnStep % 128;
    if (returnStep % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return tmpVal;
  }

  /**
   * Lists the mappers of modules this one builds on, in a fixed order, so the framework can search
   * them for layouts and BR ids this mapper does not own. Each call builds and returns a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int parity = 2 % 2;
    // The capacity of 4 matches the four adds below. Adding a dependency only takes one more add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    result.add(new com.ixvaza.utils.DataBinderMapperImpl());
    result.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = flowCounter + 19;
    flowIndex = step % 128;
    int stepParity = step % 2;
    return result;
  }

  /**
   * Assigns the key material that decodeString reads. The static initializer calls it once, and
   * each run replaces keyChars with a new array.
   */
  static void initLongKey() {
    keyChars = new char[]{};
    longKey = -446231326134560357L;
  }

  /**
   * Builds a short string from a start value and running deltas. The first byte is valueSeed + 66,
   * and each later byte subtracts the next saltBytes entry from the running value. The output has
   * lengthSeed * 3 + 1 bytes. Every caller in this class passes lengthSeed 0, so exactly one byte
   * is written and the method returns before it reads saltBytes.
   */
  private static void decodeBytes(byte lengthSeed, short valueSeed, short offsetSeed, Object[] refs) {
    int last = lengthSeed * 3;
    byte[] source = saltBytes;
    int value = valueSeed + 66;
    // position starts at offsetSeed + 4 and is incremented before each read, so the first delta
    // would come from saltBytes[offsetSeed + 5].
    int position = offsetSeed + 4;
    byte[] salt = new byte[last + 1];
    int index;
    if (source == null) {
      value += -position;
      index = 0;
    } else {
      index = 0;
    }
    while (true) {
      salt[index] = (byte) value;
      position++;
      if (index == last) {
        // new String(byte[], int) uses the second argument, here 0, as the high byte of every
        // char. The loop stops right after it writes index last, so every slot of salt is filled.
        refs[0] = new String(salt, 0);
        return;
      }
      index++;
      value += -source[position];
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable be thrown without being declared. The same
   * object is thrown unchanged. The RuntimeException return type only lets callers write throw
   * rethrow(x), so flow analysis sees that the method ends there.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the names for BR ids 0 through 11, decoded once when the class is first used. Its key,
   * counters and decode routines are its own, separate from the outer fields and methods that
   * share these names.
   */
  static final class InnerBrLookup {
    /**
     * decodeArray reads this array as its source characters before it slices them according to
     * params.
     */
    private static char[] keyChars;
    /**
     * Combined with a fixed mask and XORed into every value that decodeChars produces.
     */
    private static long longKey;
    private static final byte[] saltBytes = {};
    /**
     * Set to 23. decodeChars and decodeArray derive decodeBytes arguments from it, for example
     * byteSalt - 4 = 19 and byteSalt & 0xa = 2.
     */
    private static final int byteSalt;
    private static int stateHigh;
    private static int stateLow;
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Indexed by BR id. Its capacity of 12 matches the twelve puts in the static block.
     */
    static final SparseArray<String> sKeys;

    static {
      byteSalt = 23;
      stateHigh = 0;
      stateLow = 1;
      flowCounter = 0;
      flowIndex = 1;
      // This must come before the decodes below. decodeArray reads keyChars and decodeChars reads
      // longKey, and otherwise they would see null and 0.
      initLongKey();
      sKeys = new SparseArray<String>(12);
      // Each entry comes from one of two routines. decodeArray slices and reorders keyChars using
      // params, which holds offset, count, shift and rotation; its boolean argument asks it to
      // reverse the slice. decodeChars transforms a char array under a numeric key.
      int[] params0 = {};
      byte[] flags0 = {};
      Object[] out0 = new Object[1];
      decodeArray(params0, true, flags0, out0);
      // intern makes each name the canonical String instance, so equal names share one object.
      sKeys.put(0, ((String) out0[0]).intern());
      // Each decodeChars key is a constant adjusted by a platform call with fixed inputs. The
      // result is stored in the cursor, which is passed to the per-character method.
      int seed1 = 45817 - TextUtils.getOffsetAfter("", 0);
      char[] chars1 = {};
      Object[] out1 = new Object[1];
      decodeChars(seed1, chars1, out1);
      sKeys.put(1, ((String) out1[0]).intern());
      int seed2 = 14081 - TextUtils.getOffsetBefore("", 0);
      char[] chars2 = {};
      Object[] out2 = new Object[1];
      decodeChars(seed2, chars2, out2);
      sKeys.put(2, ((String) out2[0]).intern());
      int[] params3 = {};
      byte[] flags3 = {};
      Object[] out3 = new Object[1];
      decodeArray(params3, false, flags3, out3);
      sKeys.put(3, ((String) out3[0]).intern());
      int[] params4 = {};
      byte[] flags4 = {};
      Object[] out4 = new Object[1];
      decodeArray(params4, true, flags4, out4);
      sKeys.put(4, ((String) out4[0]).intern());
      int[] params5 = {};
      byte[] flags5 = {};
      Object[] out5 = new Object[1];
      decodeArray(params5, true, flags5, out5);
      sKeys.put(5, ((String) out5[0]).intern());
      int seed6 = ImageFormat.getBitsPerPixel(0) + 28278;
      char[] chars6 = {};
      Object[] out6 = new Object[1];
      decodeChars(seed6, chars6, out6);
      sKeys.put(6, ((String) out6[0]).intern());
      int[] params7 = {};
      byte[] flags7 = {};
      Object[] out7 = new Object[1];
      decodeArray(params7, true, flags7, out7);
      sKeys.put(7, ((String) out7[0]).intern());
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int seed8 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51802;
      char[] chars8 = {};
      Object[] out8 = new Object[1];
      decodeChars(seed8, chars8, out8);
      sKeys.put(8, ((String) out8[0]).intern());
      int[] params9 = {};
      byte[] flags9 = {};
      Object[] out9 = new Object[1];
      decodeArray(params9, false, flags9, out9);
      sKeys.put(9, ((String) out9[0]).intern());
      int[] params10 = {};
      byte[] flags10 = {};
      Object[] out10 = new Object[1];
      decodeArray(params10, false, flags10, out10);
      sKeys.put(10, ((String) out10[0]).intern());
      float minVolume = AudioTrack.getMinVolume();
      int seed11 = 11351 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      char[] chars11 = {};
      Object[] out11 = new Object[1];
      decodeChars(seed11, chars11, out11);
      sKeys.put(11, ((String) out11[0]).intern());
      // flowCounter is still 0 at this point, so step is 25 and flowIndex becomes 25.
      int step = flowCounter + 25;
      flowIndex = step % 128;
      int stepParity = step % 2;
    }

    /**
     * Turns constant into a string of the same length. The first loop passes each char, together
     * with the KeyedCursor that carries over as its key, to a cached method returning a Long. It
     * then XORs that result with longKey ^ 0x59298fe33e296edfL. The second loop narrows each
     * stored long to a char. As in the outer decodeString, a cached reflective call that takes the
     * cursor is what moves cursor.index forward.
     */
    private static void decodeChars(int over, char[] constant, Object[] refs) {
      try {
        int parity = 2 % 2;
        KeyedCursor cursor = new KeyedCursor();
        cursor.key = over;
        int length = constant.length;
        // An empty constant gives a length of 0. Both loops then end immediately, and refs[0]
        // receives a zero-length string.
        long[] salt = new long[length];
        cursor.index = 0;
        while (true) {
          Throwable error;
          decode: {
            if (cursor.index >= constant.length) {
              char[] answer = new char[length];
              cursor.index = 0;
              // Example: with stateLow 99, step is 206 and stateHigh becomes 78.
              int step = stateLow + 107;
              stateHigh = step % 128;
              int stepParity = step % 2;
              while (true) {
                if (cursor.index >= constant.length) {
                  refs[0] = new String(answer);
                  return;
                }
                int loopStep = stateLow + 49;
                stateHigh = loopStep % 128;
                if (loopStep % 2 != 0) {
                  answer[cursor.index] = (char) (int) salt[cursor.index];
                  try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-1484494165);
                    if (method == null) {
                      Class type = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("",
                          "", 0, 0) + 4,
                          1600 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                          (char) (Color.rgb(0, 0, 0) + 16777216));
                      byte lengthSeed = (byte) (byteSalt - 4);
                      byte valueSeed = (byte) 0;
                      Object[] nameOut = new Object[1];
                      decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                      method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                      ReflectionCache.methods.put(-1484494165,
                          method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw failure;
                  }
                  int trap = 87 / 0;
                  continue;
                }
                // (char)(int) keeps the low 16 bits of each XORed long.
                answer[cursor.index] = (char) (int) salt[cursor.index];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-1484494165);
                  if (method == null) {
                    int classSeed = 3 - MotionEvent.axisFromString("");
                    int classOffset = 1600 - ExpandableListView.getPackedPositionGroup(0L);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                        (char) ((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                    byte lengthSeed = (byte) (byteSalt - 4);
                    byte valueSeed = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1484494165,
                        method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break;
                }
              }
            } else {
              // Example: on the first decode stateHigh is 0, so step is 99 and stateLow becomes
              // 99.
              int step = stateHigh + 99;
              stateLow = step % 128;
              int stepParity = step % 2;
              int position = cursor.index;
              char encoded = constant[cursor.index];
              long mapped;
              try {
                // The char is passed widened to int. The cursor, which holds the key from over and
                // the current index, fills both Object parameters of the (int, Object, Object)
                // signature.
                Object[] args = new Object[3];
                args[2] = cursor;
                args[1] = cursor;
                args[0] = (int) encoded;
                Object method = ReflectionCache.methods.get(-524510709);
                if (method == null) {
                  int classSeed = AndroidCharacter.getMirror('0') - 44;
                  int classOffset = 1439 - TextUtils.indexOf("", "", 0);
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                      (char) (1
                      - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                  // On a cache miss, the name comes from decodeBytes with a length of byteSalt - 2
                  // = 21. Because initVector is 0, only one byte is built.
                  byte lengthSeed = (byte) (byteSalt - 2);
                  byte valueSeed = (byte) 0;
                  Object[] nameOut = new Object[1];
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                  method = type.getMethod((String) nameOut[0], int.class, Object.class,
                      Object.class);
                  ReflectionCache.methods.put(-524510709,
                      method);
                }
                mapped = (Long) ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                error = failure;
                break decode;
              }
              // The mask and longKey are applied to each character after the reflective call, so
              // changing longKey changes every name this routine decodes.
              salt[position] = mapped ^ (longKey ^ 0x59298fe33e296edfL);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize()
                      >> 8) + 4, ExpandableListView.getPackedPositionChild(0L) + 1601,
                      (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                  byte lengthSeed = (byte) (byteSalt - 4);
                  byte valueSeed = (byte) 0;
                  Object[] nameOut = new Object[1];
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165,
                      method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable failure) {
                error = failure;
              }
            }
          }
          // A reflective failure is reported by its cause when it has one, otherwise as it is.
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    /**
     * Builds a string from keyChars in stages. First it maps every source char through a cached
     * method. Then it takes count chars starting at offset, and optionally mixes each one with the
     * previous output char according to flags. Next it rotates left by rotation, reverses if
     * asked, and finally subtracts shift from each char. params must hold at least four ints, in
     * the order offset, count, shift, rotation, or reading them throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void decodeArray(int[] params, boolean reverse, byte[] flags, Object[] out) {
      try {
        int parity = 2 % 2;
        IndexCursor cursor = new IndexCursor();
        int offset = params[0];
        int count = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] array = keyChars;
        Throwable error;
        decode: {
          if (array != null) {
            int length = array.length;
            // The mapping covers the whole keyChars array, not only the slice, so its cost grows
            // with the array rather than with count.
            char[] mapped = new char[length];
            int index = 0;
            while (index < length) {
              // The parity of stateHigh + 99 picks between two lookups of the same cache id that
              // pass different arguments to resolveClass. stateHigh is never written in this
              // method.
              int step = stateHigh + 99;
              stateLow = step % 128;
              if (step % 2 == 0) {
                char current = array[index];
                char charValue;
                try {
                  Object[] args = {(int) current};
                  Object method = ReflectionCache.methods.get(-647888390);
                  if (method == null) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class type = (Class) ReflectionCache.resolveClass(5
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0) + 1436,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    byte lengthSeed = (byte) (byteSalt & 0xa);
                    byte valueSeed = (byte) (lengthSeed - 2);
                    Object[] nameOut = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-647888390,
                        method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break decode;
                }
                mapped[index] = charValue;
              } else {
                char current = array[index];
                char charValue;
                try {
                  Object[] args = {(int) current};
                  Object method = ReflectionCache.methods.get(-647888390);
                  if (method == null) {
                    int classSeed = 4 - ExpandableListView.getPackedPositionType(0L);
                    int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1435;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        - 1));
                    byte lengthSeed = (byte) (byteSalt & 0xa);
                    byte valueSeed = (byte) (lengthSeed - 2);
                    Object[] nameOut = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-647888390,
                        method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break decode;
                }
                mapped[index] = charValue;
                index++;
              }
            }
            array = mapped;
          }
          char[] selected = new char[count];
          // A negative count fails at the allocation above. If offset + count runs past the mapped
          // array, arraycopy throws IndexOutOfBoundsException.
          System.arraycopy(array, offset, selected, 0, count);
          // A null flags array skips the mixing stage entirely. A non-null one must have at least
          // count entries.
          if (flags != null) {
            char[] mixed = new char[count];
            cursor.index = 0;
            // previous starts at '\0' and then holds the last output char. Each mixed char
            // therefore depends on the one before it, and changing an earlier output changes all
            // the outputs after it.
            char previous = '\0';
            while (cursor.index < count) {
              int step = stateHigh + 35;
              stateLow = step % 128;
              // flags[i] == 1 selects the first two-argument method, and any other value selects
              // the second. Both arms of the parity test make the same comparison, so only the
              // flag decides.
              if (step % 2 == 0 ? flags[cursor.index] == 1 : flags[cursor.index] == 1) {
                int position = cursor.index;
                char current = selected[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-2099486902);
                  if (method == null) {
                    int classSeed = 24 - Gravity.getAbsoluteGravity(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class type = (Class) ReflectionCache.resolveClass(classSeed,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1335,
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    byte lengthSeed = (byte) (byteSalt & 0xb);
                    byte valueSeed = (byte) (lengthSeed - 3);
                    Object[] nameOut = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-2099486902,
                        method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break decode;
                }
                mixed[position] = charValue;
              } else {
                int position = cursor.index;
                char current = selected[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-195520454);
                  if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass(4
                        - TextUtils.getOffsetAfter("", 0),
                        1473 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                    byte lengthSeed = (byte) 0;
                    byte valueSeed = (byte) lengthSeed;
                    Object[] nameOut = new Object[1];
                    decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                    method = type.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-195520454,
                        method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break decode;
                }
                mixed[position] = charValue;
              }
              // previous is taken from the mixed output, not from the input. This is what chains
              // each char to the result before it.
              previous = mixed[cursor.index];
              try {
                // Here too, only the cached reflective call advances the cursor, while the loop
                // condition reads cursor.index.
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(470937585);
                if (method == null) {
                  Class type = (Class) ReflectionCache.resolveClass(4
                      - (ViewConfiguration.getTapTimeout() >> 16), 1489 - Color.red(0),
                      (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte lengthSeed = (byte) (byteSalt & 1);
                  byte valueSeed = (byte) (lengthSeed - 1);
                  Object[] nameOut = new Object[1];
                  decodeBytes(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw failure;
              }
            }
            selected = mixed;
          }
          // Rotates left by rotation. Example: with count 5, rotation 2 and selected abcde, split
          // is 3. copy[0..1] (ab) moves to positions 3..4 and copy[2..4] (cde) to positions 0..2,
          // giving cdeab. A rotation larger than count makes split negative, and arraycopy then
          // throws.
          if (rotation > 0) {
            char[] copy = new char[count];
            System.arraycopy(selected, 0, copy, 0, count);
            int split = count - rotation;
            System.arraycopy(copy, 0, selected, split, rotation);
            System.arraycopy(copy, rotation, selected, 0, split);
          }
          // Example: cdeab reversed is baedc. Both parity arms allocate the same array and start
          // at 0.
          if (reverse) {
            int step = stateHigh + 87;
            stateLow = step % 128;
            char[] reversed;
            int next;
            if (step % 2 == 0) {
              reversed = new char[count];
              next = 0;
            } else {
              next = 0;
              reversed = new char[count];
            }
            while (true) {
              cursor.index = next;
              if (cursor.index >= count) {
                break;
              }
              // Index i takes selected[count - 1 - i], so the first output char is the last input
              // char.
              reversed[cursor.index] = selected[count - cursor.index - 1];
              next = cursor.index + 1;
            }
            selected = reversed;
          }
          // Each char is reduced by params[2], which holds the same value as shift. A char smaller
          // than shift wraps around through the char cast. Example: a shift of 3 turns d (100)
          // into a (97).
          if (shift > 0) {
            cursor.index = 0;
            int step = stateHigh + 57;
            stateLow = step % 128;
            if (step % 2 == 0) {
              int extraParity = 5 % 2;
            }
            while (cursor.index < count) {
              selected[cursor.index] = (char) (selected[cursor.index] - params[2]);
              cursor.index++;
            }
          }
          // new String(char[]) copies the array, so later changes to selected would not affect
          // out[0].
          out[0] = new String(selected);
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
     * Called first in the static block. It replaces keyChars and longKey for this nested class
     * only.
     */
    static void initLongKey() {
      keyChars = new char[]{};
      longKey = 8354151228285844842L;
    }

    /**
     * Variant of the byte builder. The output has 1 - initVector * 2 bytes and starts at 121 -
     * length. Each later byte adds the next saltBytes entry, read from index version + 5 onward.
     * Every caller in this class passes initVector 0, so one byte is produced and saltBytes is not
     * read. An initVector of 1 or more would make size negative and the allocation would throw.
     */
    private static void decodeBytes(short length, int initVector, int version, Object[] refs) {
      byte[] source = saltBytes;
      int position = version + 4;
      int size = 1 - initVector * 2;
      int value = 121 - length;
      byte[] salt = new byte[size];
      int index;
      if (source == null) {
        index = 0;
        value = position + size;
      } else {
        index = 0;
      }
      while (true) {
        salt[index] = (byte) value;
        position++;
        if (++index == size) {
          refs[0] = new String(salt, 0);
          return;
        }
        value += source[position];
      }
    }

    /**
     * Same unchecked rethrow idiom as the outer class, kept local so this class's catch blocks can
     * use it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Maps layout tag strings to resource layout ids for getLayoutId. Its three keys are decoded
   * once, on first use, with this class's own longKey, counters and decode routines.
   */
  static final class InnerLayoutIdLookup {
    /**
     * initKey sets this before any decodeChars call in the static block.
     */
    private static long longKey;
    private static final byte[] saltBytes = {};
    private static final int byteSalt;
    private static int stateHigh;
    private static int stateLow;
    private static int flowCounter;
    private static int flowIndex;
    /**
     * Keys are interned decoded tags, and values are R.layout ids. The static block below fills
     * the table.
     */
    static final HashMap<String, Integer> sKeys;

    static {
      byteSalt = 140;
      stateHigh = 0;
      stateLow = 1;
      flowCounter = 0;
      flowIndex = 1;
      // initKey must run first, because decodeChars XORs every value with longKey.
      initKey();
      // The capacity matches the three entries put below.
      sKeys = new HashMap<String, Integer>(3);
      float maxVolume = AudioTrack.getMaxVolume();
      int seed0 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 47790;
      char[] chars0 = {};
      Object[] out0 = new Object[1];
      decodeChars(seed0, chars0, out0);
      // Each layout id is keyed by its decoded tag, so getLayoutId(tag) returns the id whose key
      // equals the tag.
      sKeys.put(((String) out0[0]).intern(), R.layout.auto_cash_out_activity_layout);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int seed1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4356;
      char[] chars1 = {};
      Object[] out1 = new Object[1];
      decodeChars(seed1, chars1, out1);
      sKeys.put(((String) out1[0]).intern(), R.layout.fragment_auto_cashout_activation);
      int seed2 = 9967 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      char[] chars2 = {};
      Object[] out2 = new Object[1];
      decodeChars(seed2, chars2, out2);
      sKeys.put(((String) out2[0]).intern(), R.layout.fragment_auto_cashout_info);
      // flowCounter is still 0 here, so step is 125 and flowIndex becomes 125.
      int step = flowCounter + 125;
      flowIndex = step % 128;
      int stepParity = step % 2;
    }

    /**
     * Uses the same two-pass scheme as InnerBrLookup.decodeChars, with this class's longKey and
     * decodeBytes. The first-pass branch depends on the parity of stateHigh + 11. stateHigh is
     * never written in this method, so all characters of one call take the same branch. Example:
     * stateHigh starts at 0, step is 11, which is odd, and the else branch runs.
     */
    private static void decodeChars(int over, char[] constant, Object[] refs) {
      try {
        int parity = 2 % 2;
        KeyedCursor cursor = new KeyedCursor();
        cursor.key = over;
        int length = constant.length;
        long[] salt = new long[length];
        cursor.index = 0;
        Throwable error;
        while (true) {
          if (cursor.index >= constant.length) {
            char[] answer = new char[length];
            cursor.index = 0;
            while (true) {
              if (cursor.index >= constant.length) {
                refs[0] = new String(answer);
                return;
              }
              int loopStep = stateHigh + 57;
              stateLow = loopStep % 128;
              if (loopStep % 2 == 0) {
                answer[cursor.index] = (char) (int) salt[cursor.index];
                try {
                  Object[] args = {cursor, cursor};
                  Object method = ReflectionCache.methods.get(-1484494165);
                  if (method == null) {
                    int classSeed = TextUtils.indexOf("", "", 0) + 4;
                    int classOffset = TextUtils.indexOf("", "", 0, 0) + 1600;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class type = (Class) ReflectionCache.resolveClass(classSeed, classOffset,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        - 1));
                    byte lengthSeed = (byte) 0;
                    byte countSeed = (byte) lengthSeed;
                    Object[] nameOut = new Object[1];
                    // countSeed is 0, so decodeBytes writes a single byte for the method name.
                    decodeBytes(lengthSeed, countSeed, (byte) countSeed, nameOut);
                    method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-1484494165,
                        method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break;
                }
                int trap = 31 / 0;
                continue;
              }
              answer[cursor.index] = (char) (int) salt[cursor.index];
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class type = (Class) ReflectionCache.resolveClass((elapsedRealtime
                      < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3,
                      MotionEvent.axisFromString("") + 1601,
                      (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte lengthSeed = (byte) 0;
                  byte countSeed = (byte) lengthSeed;
                  Object[] nameOut = new Object[1];
                  decodeBytes(lengthSeed, countSeed, (byte) countSeed, nameOut);
                  method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165,
                      method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                error = failure;
                break;
              }
            }
            break;
          }
          int step = stateHigh + 11;
          stateLow = step % 128;
          if (step % 2 == 0) {
            int position = cursor.index;
            char encoded = constant[cursor.index];
            long mapped;
            try {
              Object[] args = new Object[3];
              args[2] = cursor;
              args[1] = cursor;
              args[0] = (int) encoded;
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                Class type = (Class) ReflectionCache.resolveClass(4 - Color.blue(0),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1439,
                    (char) ExpandableListView.getPackedPositionType(0L));
                byte lengthSeed = (byte) 0;
                byte countSeed = (byte) lengthSeed;
                Object[] nameOut = new Object[1];
                // The third argument here is countSeed + 1, unlike the advancing-call lookups,
                // which pass countSeed. The start value in decodeBytes therefore differs for this
                // name.
                decodeBytes(lengthSeed, countSeed, (byte) (countSeed + 1), nameOut);
                method = type.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              error = failure;
              break;
            }
            salt[position] = mapped ^ longKey & 0x59298fe33e296edfL;
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                double convertQuartSecToDecDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class type = (Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees
                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                    1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) (convertQuartSecToDecDegreesAgain > 0.0 ? 1
                    : convertQuartSecToDecDegreesAgain == 0.0 ? 0 : -1));
                byte lengthSeed = (byte) 0;
                byte countSeed = (byte) lengthSeed;
                Object[] nameOut = new Object[1];
                decodeBytes(lengthSeed, countSeed, (byte) countSeed, nameOut);
                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable failure) {
              error = failure;
            }
          } else {
            int position = cursor.index;
            char encoded = constant[cursor.index];
            long mapped;
            try {
              Object[] args = new Object[3];
              args[2] = cursor;
              args[1] = cursor;
              args[0] = (int) encoded;
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Class type = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F
                    ? 1 : maxVolume == 0.0F ? 0 : -1) + 3, KeyEvent.keyCodeFromString("") + 1439,
                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                byte lengthSeed = (byte) 0;
                byte countSeed = (byte) lengthSeed;
                Object[] nameOut = new Object[1];
                decodeBytes(lengthSeed, countSeed, (byte) (countSeed + 1), nameOut);
                method = type.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              mapped = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              error = failure;
              break;
            }
            // XORs with longKey ^ mask, as InnerBrLookup does, but with this class's own longKey.
            // Changing initKey changes all three decoded tags.
            salt[position] = mapped ^ (longKey ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                Class type = (Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0,
                    0) + 4, View.getDefaultSize(0, 0) + 1600,
                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                byte lengthSeed = (byte) 0;
                byte countSeed = (byte) lengthSeed;
                Object[] nameOut = new Object[1];
                decodeBytes(lengthSeed, countSeed, (byte) countSeed, nameOut);
                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable failure) {
              error = failure;
            }
          }
          break;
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

    static void initKey() {
      longKey = 4374329139008058987L;
    }

    /**
     * last is countSeed * 3, and the output has last + 1 bytes. The first byte is 102 - initVector
     * * 2, and each later byte subtracts the next saltBytes entry, starting at index 4 - length *
     * 2. Every caller passes countSeed 0, so one byte is written and the loop returns before it
     * reads saltBytes.
     */
    private static void decodeBytes(int length, int countSeed, short initVector, Object[] refs) {
      int last = countSeed * 3;
      byte[] source = saltBytes;
      int position = 4 - length * 2;
      int value = 102 - initVector * 2;
      byte[] salt = new byte[last + 1];
      int index = -1;
      if (source == null) {
        int next = position;
        next++;
        index = -1;
        value = -position + value;
        position = next;
      }
      while (true) {
        index++;
        salt[index] = (byte) value;
        if (index == last) {
          refs[0] = new String(salt, 0);
          return;
        }
        byte delta = source[position];
        position++;
        value = -delta + value;
      }
    }

    /**
     * Same unchecked rethrow idiom, local to this class so its decode routine can rethrow failures
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
