/*
 * Maps Android layout resource ids to generated ViewDataBinding classes for seven layouts and
 * answers the reverse lookups that the androidx data binding runtime asks of a mapper.
 * getDataBinder first turns a resource id into an internal code 1..7 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then decodes an expected tag string at call time, compares it with
 * the root view's tag, and either builds the matching binding or throws with a decoded message.
 * getLayoutId and convertBrIdToString read maps that the nested LayoutIdLookup and BrIdLookup
 * classes fill in their static initializers by decoding stored arrays. Every decoder finds its
 * helper methods by reflection once and caches them in ReflectionCache.methods under fixed integer
 * keys. The decoders also share static counters that each call advances modulo 128. Each static
 * initializer must call initKeys before it decodes anything, because the decoders read the key
 * fields that initKeys sets.
 */
package com.ixvaza.commonresources;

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

import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBindingImpl;
import com.ixvaza.commonresources.databinding.LayoutTitleDescriptionRowBindingImpl;
import com.ixvaza.commonresources.databinding.PaymentToolbarBindingImpl;
import com.ixvaza.commonresources.databinding.SingleFragmentActivityFloatingLayoutBindingImpl;
import com.ixvaza.commonresources.databinding.SingleFragmentActivityLayoutBindingImpl;
import com.ixvaza.commonresources.databinding.SingleNavHostFragmentActivityLayoutBindingImpl;
import com.ixvaza.commonresources.databinding.TransparentToolbarBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.FeistelState;
import support.PairCursor;
import support.ReflectionCache;
import decoder.ShortCursor;
import support.XorCursor;

/**
 * One instance serves every lookup, since all of its state is static. The public methods only read
 * the lookup tables and advance the shared counters, so instances need no per-object setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes 1..7, one per layout. INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to these
   * codes and getDataBinder switches on them. The code 0 never appears, because SparseIntArray.get
   * returns 0 for a missing key and 0 is read as "not one of these layouts".
   */
  private static final int LAYOUT_CENTEREDTITLETOOLBAR = 1;

  private static final int LAYOUT_LAYOUTTITLEDESCRIPTIONROW = 2;

  private static final int LAYOUT_PAYMENTTOOLBAR = 3;

  private static final int LAYOUT_SINGLEFRAGMENTACTIVITYFLOATINGLAYOUT = 4;

  private static final int LAYOUT_SINGLEFRAGMENTACTIVITYLAYOUT = 5;

  private static final int LAYOUT_SINGLENAVHOSTFRAGMENTACTIVITYLAYOUT = 6;

  private static final int LAYOUT_TRANSPARENTTOOLBAR = 7;

  /**
   * Key term for decodeChars: it is XORed with a long constant, narrowed to int and folded into
   * every output char. It is set in initKeys.
   */
  private static int xorKeyInt;

  /**
   * Passed with the requested length to the helper that yields the char count in decodeShorts. In
   * the table branches it is also XORed with a constant and added to the count read from the
   * table.
   */
  private static int lengthKey;

  /**
   * Short table that decodeShorts reads backwards, starting at cursor.index, when it does not use
   * encodedBytes.
   */
  private static short[] encodedShorts;

  /**
   * Offset key. decodeShorts passes it to the helper that picks the table entry holding the count,
   * and adds its XOR with a constant to the start index of the scan.
   */
  private static int indexKey;

  /**
   * Byte table for decodeShorts. Its null checks decide between the byte path and the short path,
   * and the field itself is only read, never rewritten, by the decoder.
   */
  private static byte[] encodedBytes;

  /**
   * Key passed to the reflective helper that produces the first char of a decodeShorts result.
   */
  private static int appendKey;

  /**
   * Char key XORed with the same long constant as xorKeyLong, narrowed to char and folded into
   * each decodeChars output char.
   */
  private static char xorKeyChar;

  /**
   * Long key. After its XOR with a constant it is narrowed to char with the rest of the
   * expression, so only its low 16 bits affect the decoded text.
   */
  private static long xorKeyLong;

  /**
   * Delta table for decodeName. Each name byte after the first is the previous byte plus one entry
   * of this array.
   */
  private static final byte[] NAME_BYTES = {};

  private static final int NAME_SEED;

  /**
   * cipherCounter and cipherSeed are written only as some non-negative sum modulo 128, so they
   * stay in 0..127. The decoders advance them on each pass and read the parity of some sums to
   * choose a branch.
   */
  private static int cipherCounter;

  private static int cipherSeed;

  /**
   * branchState and branchSeed play the same role for the public mapper methods. Each call writes
   * one from the other plus a small constant, modulo 128.
   */
  private static int branchState;

  private static int branchSeed;

  /**
   * Resource id to internal code (1..7). It is filled once in the static initializer and only read
   * afterwards, so lookups need no locking.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // The counters and keys are set before INTERNAL_LAYOUT_ID_LOOKUP is built. The order matters:
    // any decoding that runs during class initialization would otherwise read zeroed keys.
    NAME_SEED = 16;
    cipherCounter = 0;
    cipherSeed = 1;
    branchState = 0;
    branchSeed = 1;
    // initKeys has to run before any call to decodeShorts or decodeChars, since both read the key
    // fields it assigns.
    initKeys();
    // The initial capacity of 7 matches the seven put calls below, so the array never grows.
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.centered_title_toolbar, LAYOUT_CENTEREDTITLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_description_row, LAYOUT_LAYOUTTITLEDESCRIPTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_toolbar, LAYOUT_PAYMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_fragment_activity_floating_layout, LAYOUT_SINGLEFRAGMENTACTIVITYFLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_fragment_activity_layout, LAYOUT_SINGLEFRAGMENTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_nav_host_fragment_activity_layout, LAYOUT_SINGLENAVHOSTFRAGMENTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transparent_toolbar, LAYOUT_TRANSPARENTTOOLBAR);
    // branchSeed was just set to 1, so branch is 70. branchState therefore starts at 70, and the
    // parity test below sees an even number.
    int branch = branchSeed + 69;
    branchState = branch % 128;
    if (branch % 2 != 0) {
      int unreachable = 25 / 0;
    }
  }

  /**
   * The result comes from two stages. A resource id that is not one of the seven layouts gives
   * code 0 and the method returns null. For a known layout, the root view's tag must equal a
   * string decoded for that layout, and only then is the binding constructed. A null tag throws
   * RuntimeException. A tag that does not match throws IllegalArgumentException whose message ends
   * with the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int zero = 2 % 2;
    // This advances the shared counter. With branchState at 70 from class initialization, branch
    // is 167 and branchSeed becomes 39.
    int branch = branchState + 97;
    branchSeed = branch % 128;
    int parity = branch % 2;
    // SparseIntArray.get returns 0 for ids this module never registered, so such ids skip the
    // whole block and reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      int tagBranch = branchState + 101;
      branchSeed = tagBranch % 128;
      int tagParity = tagBranch % 2;
      // The tag is read once and reused both for the null check and for every comparison below.
      Object tag = view.getTag();
      // A root view without a tag cannot be matched to any expected value, so the method fails
      // before it decodes per-layout strings.
      if (tag == null) {
        // Each argument is built from platform calls whose results are fixed for these inputs. For
        // example, resolveOpacity(0, 0) returns its first argument when both are equal, so charKey
        // is 0. A timeout shifted right by 16 is 0 for any value below 65536, so length is -51.
        short charKey = (short) Drawable.resolveOpacity(0, 0);
        int length = -51 - (ViewConfiguration.getTapTimeout() >> 16);
        int appendArg = (ViewConfiguration.getLongPressTimeout() >> 16) + 868018968;
        byte xorByte = (byte) (ExpandableListView.getPackedPositionChild(0L) - 101);
        int offset = -1488403871 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        decodeShorts(charKey, length, appendArg, xorByte, offset, result);
        // intern makes the message share the canonical instance of an equal string. The text
        // itself is unchanged.
        String message = ((String) result[0]).intern();
        throw new RuntimeException(message);
      }
      // Only codes 1..7 can reach this switch because of the > 0 test. Each case decodes the
      // expected tag, returns its binding when the tag matches, and otherwise throws.
      switch (localizedLayoutId) {
        case LAYOUT_CENTEREDTITLETOOLBAR: {
          short charKey = (short) TextUtils.indexOf("", "", 0);
          float scrollFriction = ViewConfiguration.getScrollFriction();
          // The nested ternary is the sign of the friction: -1, 0 or 1. That puts length in
          // -42..-40, and the decoder turns this into its char count.
          int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 41;
          int appendArg = TextUtils.indexOf("", "", 0) + 868018958;
          byte xorByte = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 63);
          int offset = -1488403901 - (ViewConfiguration.getPressedStateDuration() >> 16);
          Object[] result = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, result);
          // equals is called on the decoded String, so a non-String tag simply compares false and
          // leads to the exception below rather than a ClassCastException.
          if (((String) result[0]).intern().equals(tag)) {
            return new CenteredTitleToolbarBindingImpl(bindingComponent, view);
          }
          // The message is the decoded prefix followed by String.valueOf(tag), so the thrown text
          // shows the tag that was actually found.
          StringBuilder builder = new StringBuilder();
          char[] state = {};
          float messageFriction = ViewConfiguration.getScrollFriction();
          int stateDelta = (messageFriction > 0.0F ? 1 : messageFriction == 0.0F ? 0 : -1) + 22869606;
          char[] key = {};
          char[] data = {};
          char keyXor = (char) (View.MeasureSpec.getMode(0) + 44967);
          Object[] message = new Object[1];
          // decodeChars writes its result into message[0]. A one-element array serves as the out
          // parameter here, as with every decoder in this class.
          decodeChars(state, stateDelta, key, data, keyXor, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_LAYOUTTITLEDESCRIPTIONROW: {
          short charKey = (short) (TextUtils.lastIndexOf("", '0') + 1);
          int length = -34 - Drawable.resolveOpacity(0, 0);
          int appendArg = 868018958 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
          byte xorByte = (byte) (TextUtils.indexOf("", '0') + 67);
          int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1488403999;
          Object[] result = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new LayoutTitleDescriptionRowBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          // getPackedPositionForChild(0, 0) goes through a sign test, so messageCharKey is -1
          // minus a value in -1..1, that is 0, -1 or -2.
          short messageCharKey = (short) (-1
              - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 9;
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          // The comparison here is against -1, not 0. Any thread time of 0 or more adds 1, so
          // messageAppendArg is 868018934 for all non-negative readings.
          int messageAppendArg = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
              + 868018933;
          byte messageXorByte = (byte) (TextUtils.indexOf("", '0') + 100);
          long messageZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
          int messageOffset = -1488403962 - (messageZoomTimeout < 0L ? -1 : messageZoomTimeout == 0L ? 0 : 1);
          Object[] message = new Object[1];
          decodeShorts(messageCharKey, messageLength, messageAppendArg, messageXorByte, messageOffset, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_PAYMENTTOOLBAR: {
          // PaymentToolbar's expected tag uses decodeChars, while its error text uses
          // decodeShorts. Cases differ in which decoder serves the match and which serves the
          // message.
          char[] state = {};
          int stateDelta = ViewConfiguration.getMaximumFlingVelocity() >> 16;
          char[] key = {};
          char[] data = {};
          char keyXor = (char) View.MeasureSpec.getSize(0);
          Object[] result = new Object[1];
          decodeChars(state, stateDelta, key, data, keyXor, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new PaymentToolbarBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          short charKey = (short) (-1 - TextUtils.indexOf("", '0', 0));
          int length = Color.red(0) - 21;
          int appendArg = (android.os.Process.myPid() >> 22) + 868018934;
          byte xorByte = (byte) (TextUtils.indexOf("", '0', 0, 0) - 50);
          int offset = -1488404048 - Color.red(0);
          Object[] message = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_SINGLEFRAGMENTACTIVITYFLOATINGLAYOUT: {
          char[] state = {};
          int stateDelta = -100982195 - Drawable.resolveOpacity(0, 0);
          char[] key = {};
          char[] data = {};
          char keyXor = (char) (-1 - TextUtils.indexOf("", '0'));
          Object[] result = new Object[1];
          decodeChars(state, stateDelta, key, data, keyXor, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new SingleFragmentActivityFloatingLayoutBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          short charKey = (short) TextUtils.indexOf("", "");
          long uptimeMillis = SystemClock.uptimeMillis();
          // uptimeMillis is non-negative, so its sign is 0 or 1 and length is 3 or 4.
          int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 3;
          int appendArg = View.resolveSizeAndState(0, 0, 0) + 868018934;
          byte xorByte = (byte) (-121 - (ViewConfiguration.getTouchSlop() >> 8));
          int offset = Color.argb(0, 0, 0, 0) - 1488404122;
          Object[] message = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_SINGLEFRAGMENTACTIVITYLAYOUT: {
          char[] state = {};
          int stateDelta = TextUtils.indexOf("", "", 0, 0);
          char[] key = {};
          char[] data = {};
          // The mask is narrowed to byte before the addition, so only its low 8 bits, read as a
          // signed value, shift keyXor from 34454.
          char keyXor = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 34454);
          Object[] result = new Object[1];
          decodeChars(state, stateDelta, key, data, keyXor, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new SingleFragmentActivityLayoutBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          char[] messageState = {};
          // getMaximumDrawingCacheSize shifted right by 24 leaves only the top byte of the size.
          // For sizes below 16777216 that is 0, and then messageStateDelta is 0.
          int messageStateDelta = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
          char[] messageKey = {};
          char[] messageData = {};
          char messageKeyXor = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 33842);
          Object[] message = new Object[1];
          decodeChars(messageState, messageStateDelta, messageKey, messageData, messageKeyXor, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_SINGLENAVHOSTFRAGMENTACTIVITYLAYOUT: {
          char[] state = {};
          float maxVolume = AudioTrack.getMaxVolume();
          // The sign of the maximum volume chooses among three stateDelta values one apart:
          // -83595802, -83595801 or -83595800.
          int stateDelta = -83595801 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
          char[] key = {};
          char[] data = {};
          char keyXor = (char) (ViewConfiguration.getTouchSlop() >> 8);
          Object[] result = new Object[1];
          decodeChars(state, stateDelta, key, data, keyXor, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new SingleNavHostFragmentActivityLayoutBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          short charKey = (short) Color.argb(0, 0, 0, 0);
          int length = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
          int appendArg = TextUtils.getOffsetBefore("", 0) + 868018934;
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          // The sign of the elapsed CPU time moves xorByte among 7, 8 and 9 before the byte cast.
          byte xorByte = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8);
          int offset = KeyEvent.getDeadChar(0, 0) - 1488404196;
          Object[] message = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        case LAYOUT_TRANSPARENTTOOLBAR: {
          short charKey = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
          int length = ImageFormat.getBitsPerPixel(0) - 42;
          int appendArg = (ViewConfiguration.getTapTimeout() >> 16) + 868018958;
          float pointLength = PointF.length(0.0F, 0.0F);
          // PointF.length(0, 0) is the hypotenuse of a zero vector. Its sign is 0, so xorByte is
          // -117.
          byte xorByte = (byte) (-117 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          // complexToFraction of 0 is 0, so its sign is 0 and offset is -1488404276.
          int offset = -1488404276 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
          Object[] result = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, result);
          if (((String) result[0]).intern().equals(tag)) {
            return new TransparentToolbarBindingImpl(bindingComponent, view);
          }
          StringBuilder builder = new StringBuilder();
          float minVolume = AudioTrack.getMinVolume();
          short messageCharKey = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
          int messageLength = View.MeasureSpec.getMode(0) - 17;
          int messageAppendArg = 868018934 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          byte messageXorByte = (byte) (Drawable.resolveOpacity(0, 0) - 126);
          int messageOffset = -1488404249 - ExpandableListView.getPackedPositionType(0L);
          Object[] message = new Object[1];
          decodeShorts(messageCharKey, messageLength, messageAppendArg, messageXorByte, messageOffset, message);
          String error = builder.append(((String) message[0]).intern()).append(tag).toString();
          throw new IllegalArgumentException(error);
        }
        // Codes outside 1..7 cannot come from the lookup table. This branch only lets the method
        // fall through to return null.
        default:
          break;
      }
    }
    // This is reached when the resource id is unknown. Callers get null instead of an exception
    // and must handle it.
    return null;
  }

  // Decodes a string from character tables with helper methods that are looked up at runtime.
  private static void decodeChars(char[] state, int stateDelta, char[] key, char[] data, char keyXor, Object[] out) {
    try {
      int zero = 2 % 2;
      XorCursor cursor = new XorCursor();
      // Both inputs are copied, so the key and state arrays passed by the caller are never
      // modified by the mixing below.
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int stateLength = state.length;
      char[] stateCopy = new char[stateLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(state, 0, stateCopy, 0, stateLength);
      // Precondition: key needs at least one element and state at least three. Otherwise these two
      // writes throw ArrayIndexOutOfBoundsException, which escapes through sneakyThrow.
      keyCopy[0] ^= keyXor;
      stateCopy[2] += (char) stateDelta;
      int dataLength = data.length;
      char[] decoded = new char[dataLength];
      // One output char is produced per data char, so the result has exactly data.length
      // characters. An empty data array yields an empty string without touching any helper.
      cursor.index = 0;
      while (cursor.index < dataLength) {
        int branch = cipherSeed + 59;
        cipherCounter = branch % 128;
        int parity = branch % 2;
        Throwable error;
        failed: {
          int stateIndex;
          int keyIndex;
          try {
            Object[] args = {cursor};
            // The first lookup for this key finds nothing. It then loads the helper class through
            // ReflectionCache.loadClass, builds the method name with decodeName and stores the
            // Method. Later calls skip straight to invoke.
            Object method = ReflectionCache.methods.get(1264827685);
            if (method == null) {
              int classId = 14 - Gravity.getAbsoluteGravity(0, 0);
              int classOffset = 1019 - AndroidCharacter.getMirror('0');
              float maxVolume = AudioTrack.getMaxVolume();
              Class helperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                  (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
              byte zeroByte = (byte) 0;
              Object[] name = new Object[1];
              decodeName(zeroByte, (byte) (zeroByte | 6), zeroByte, name);
              method = helperClass.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(1264827685, method);
            }
            // The helper derives the state index from the cursor. invoke returns a boxed Integer,
            // which is unboxed here, so a null return would throw NullPointerException.
            stateIndex = (Integer) ((Method) method).invoke(null, args);
            Object[] keyArgs = {cursor};
            Object keyMethod = ReflectionCache.methods.get(1116259111);
            if (keyMethod == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              Class helperClass = (Class) ReflectionCache.loadClass(40
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  524 - (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                  (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
              byte zeroByte = (byte) 0;
              byte threeByte = (byte) (zeroByte + 3);
              Object[] name = new Object[1];
              decodeName(zeroByte, threeByte, (byte) (threeByte - 3), name);
              keyMethod = helperClass.getMethod((String) name[0], Object.class);
              ReflectionCache.methods.put(1116259111, keyMethod);
            }
            keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
          } catch (Throwable failure) {
            error = failure;
            break failed;
          }
          // cursor.index % 4 cycles through the first four key slots, so keyCopy must have at
          // least four entries once data has four or more chars. For example, index 5 reads
          // keyCopy[1].
          int scaledKey = keyCopy[cursor.index % 4] * 32718;
          char stateChar = stateCopy[stateIndex];
          try {
            Object[] args = new Object[3];
            args[2] = (int) stateChar;
            args[1] = scaledKey;
            args[0] = cursor;
            Object method = ReflectionCache.methods.get(-1432081152);
            if (method == null) {
              Class helperClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                  + 24, 307 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                  (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
              byte zeroByte = (byte) 0;
              byte sameByte = (byte) zeroByte;
              Object[] name = new Object[1];
              decodeName(zeroByte, sameByte, (byte) sameByte, name);
              // The three-argument helper returns nothing used here. Its effect comes only through
              // the cursor it receives, and cursor.value is read two steps later.
              method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class);
              ReflectionCache.methods.put(-1432081152, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break failed;
          }
          // keyIndex comes from the second helper. It must lie inside both keyCopy and stateCopy,
          // because it indexes both arrays below.
          int scaledSwapKey = keyCopy[keyIndex] * 32718;
          char swapChar = stateCopy[stateIndex];
          char mixed;
          try {
            Object[] args = new Object[2];
            args[1] = (int) swapChar;
            args[0] = scaledSwapKey;
            Object method = ReflectionCache.methods.get(350408302);
            if (method == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = ((Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L ? -1
                  : elapsedRealtimeNanos == 0L ? 0 : 1) + 32,
                  131 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                  (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18515)))
                  .getMethod("", int.class, int.class);
              ReflectionCache.methods.put(350408302, method);
            }
            // The two-argument helper mixes the scaled key with the state char. Its Character
            // result replaces the state slot, so state changes from one char to the next.
            mixed = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break failed;
          }
          stateCopy[keyIndex] = mixed;
          // The key slot picks up the cursor's value. Each output char therefore depends on every
          // earlier step, and chars cannot be decoded out of order.
          keyCopy[keyIndex] = (char) cursor.value;
          int position = cursor.index;
          char dataChar = data[cursor.index];
          // The output char is the updated key char XOR the data char XOR three fixed terms built
          // from the key fields. Narrowing to char keeps the low 16 bits of the combined long.
          decoded[position] = (char) (int) (keyCopy[keyIndex] ^ dataChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
              ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
              ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
          cursor.index++;
          int nextBranch = cipherSeed + 15;
          cipherCounter = nextBranch % 128;
          int nextParity = nextBranch % 2;
          continue;
        }
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
        // is rethrown to surface the real failure. A failure with no cause, such as a lookup
        // error, is rethrown as it is.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
      out[0] = new String(decoded);
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables such as NoSuchMethodException leave the method even
      // though it declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * This variant handles layouts with several root views. Every path that completes normally
   * returns null. The only effect is the tag check: when the first view of a known layout has no
   * tag, the method throws RuntimeException with a decoded message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    int zero = 2 % 2;
    int seed = DataBinderMapperImpl.branchSeed;
    int branch = seed + 23;
    branchState = branch % 128;
    if (branch % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    // A null or empty views array skips all checks, so views[0] is read only when at least one
    // view exists.
    if (views != null && views.length != 0) {
      seed += 115;
      branchState = seed % 128;
      int parity = seed % 2;
      // The lookup only tests membership. The code itself is not used here.
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
        int tagBranch = DataBinderMapperImpl.branchSeed + 5;
        branchState = tagBranch % 128;
        // Both arms of the parity choice test the same condition, whether the first view's tag is
        // null.
        if (tagBranch % 2 != 0 ? views[0].getTag() == null : views[0].getTag() == null) {
          short charKey = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
          int length = TextUtils.indexOf("", '0', 0) - 50;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int appendArg = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 868018967;
          byte xorByte = (byte) (-102 - Color.alpha(0));
          int offset = -1488403871 - KeyEvent.keyCodeFromString("");
          Object[] result = new Object[1];
          decodeShorts(charKey, length, appendArg, xorByte, offset, result);
          String message = ((String) result[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    // The shared counter is advanced on the way out, whether or not the tag check ran.
    int exitBranch = DataBinderMapperImpl.branchSeed + 83;
    branchState = exitBranch % 128;
    int exitParity = exitBranch % 2;
    return null;
  }

  /**
   * The tag is looked up in LayoutIdLookup.idsByName, whose class initializer decodes all seven
   * keys the first time it is accessed. A null tag returns 0. A known tag returns its R.layout id.
   * An unknown tag returns fallback, which is 1 if the branch parity was odd and 0 otherwise.
   */
  @Override
  public int getLayoutId(String tag) {
    int zero = 2 % 2;
    int branch = branchSeed + 21;
    // state here is branchSeed + 21 modulo 128. With branchSeed at 39 after one getDataBinder
    // call, branch is 60, so parity is 0 and the else-if path runs.
    int state = branch % 128;
    branchState = state;
    int parity = branch % 2;
    int fallback = 0;
    if (parity != 0) {
      if (tag == null) {
        // On a null tag the counter moves by 69 before returning. With state 60 that gives 129, so
        // branchSeed becomes 1.
        state += 69;
        branchSeed = state % 128;
        int nullParity = state % 2;
        return 0;
      }
      fallback = 1;
    } else if (tag == null) {
      state += 69;
      branchSeed = state % 128;
      int nullParity = state % 2;
      return 0;
    }
    // HashMap.get returns null for absent keys, and the null test maps that case to fallback
    // instead of unboxing null.
    Number number = (Integer) LayoutIdLookup.idsByName.get(tag);
    return number != null ? number.intValue() : fallback;
  }

  /**
   * The result comes from BrIdLookup.names, a SparseArray filled for ids 0..6. Any other id
   * returns null, because SparseArray.get returns null for missing keys. The first call triggers
   * BrIdLookup's static initializer, which decodes all seven names at once.
   */
  @Override
  public String convertBrIdToString(int localId) {
    int zero = 2 % 2;
    int branch = branchState + 3;
    branchSeed = branch % 128;
    if (branch % 2 == 0) {
      String name = BrIdLookup.names.get(localId);
      ((Object) null).hashCode();
      throw null;
    }
    String name = BrIdLookup.names.get(localId);
    int exitBranch = branchState + 19;
    branchSeed = exitBranch % 128;
    int exitParity = exitBranch % 2;
    return name;
  }

  /**
   * Returns a new one-element list holding the base adapters mapper from the androidx data binding
   * library. Each call builds fresh objects, so callers may modify the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int zero = 2 % 2;
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    int branch = branchSeed + 7;
    branchState = branch % 128;
    int parity = branch % 2;
    return result;
  }

  // Decodes a string from the encoded byte or short table with helper methods that are looked up at runtime.
  private static void decodeShorts(short charKey, int length, int appendArg, byte xorByte, int offset, Object[] out) {
    try {
      int zero = 2 % 2;
      // The cursor carries the read index, the current and previous output chars, and the count of
      // chars produced. The helpers called below update it.
      ShortCursor cursor = new ShortCursor();
      StringBuilder builder = new StringBuilder();
      int lengthKeyValue = lengthKey;
      Throwable error;
      failed: {
        int count;
        try {
          // The first helper turns the requested length and lengthKey into the number of chars to
          // produce. A result of -1 together with an odd counter selects the byte table.
          Object[] args = new Object[2];
          args[1] = lengthKeyValue;
          args[0] = length;
          Object method = ReflectionCache.methods.get(-1932739849);
          if (method == null) {
            Class helperClass = (Class) ReflectionCache.loadClass(4
                - (ViewConfiguration.getTouchSlop() >> 8), -16775580 - Color.rgb(0, 0, 0),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30707));
            byte zeroByte = (byte) 0;
            Object[] name = new Object[1];
            decodeName(zeroByte, (byte) (zeroByte | 0xc), zeroByte, name);
            method = helperClass.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methods.put(-1932739849, method);
          }
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable failure) {
          error = failure;
          break failed;
        }
        int fromBytes;
        if (count == -1) {
          int branch = cipherCounter + 81;
          cipherSeed = branch % 128;
          if (branch % 2 != 0) {
            fromBytes = 1;
          } else {
            fromBytes = 0;
          }
        } else {
          fromBytes = 0;
        }
        if (fromBytes != 0) {
          // Each table byte is converted by a reflective helper into a new local array. The field
          // keeps its bytes, and the converted copy is only used for the null test below.
          byte[] bytes = DataBinderMapperImpl.encodedBytes;
          if (bytes != null) {
            int bytesLength = bytes.length;
            byte[] converted = new byte[bytesLength];
            for (int index = 0; index < bytesLength; index++) {
              byte value = bytes[index];
              byte convertedValue;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methods.get(-553899606);
                if (method == null) {
                  Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                      >> 24) + 20, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303,
                      (char) (View.resolveSizeAndState(0, 0, 0) + 50760));
                  byte zeroByte = (byte) 0;
                  Object[] name = new Object[1];
                  decodeName(zeroByte, (byte) (zeroByte | 0xa), zeroByte, name);
                  method = helperClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-553899606, method);
                }
                convertedValue = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                error = failure;
                break failed;
              }
              converted[index] = convertedValue;
            }
            bytes = converted;
          }
          // In the table branches, count is re-read from the table entry picked by offset and
          // indexKey and narrowed to byte or short. A byte count lies in -128..127.
          if (bytes != null) {
            byte[] table = DataBinderMapperImpl.encodedBytes;
            int indexKeyValue = DataBinderMapperImpl.indexKey;
            int tableIndex;
            try {
              Object[] args = new Object[2];
              args[1] = indexKeyValue;
              args[0] = offset;
              // This reuses cache key -1932739849, the same two-int helper used for the length
              // above, but now applied to the offset and indexKey to choose the table position.
              Object method = ReflectionCache.methods.get(-1932739849);
              if (method == null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long uptimeMillis = SystemClock.uptimeMillis();
                long laterUptimeMillis = SystemClock.uptimeMillis();
                Class helperClass = (Class) ReflectionCache.loadClass((elapsedRealtime
                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3,
                    1637 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (30708 - (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1)));
                byte zeroByte = (byte) 0;
                Object[] name = new Object[1];
                decodeName(zeroByte, (byte) (zeroByte | 0xc), zeroByte, name);
                method = helperClass.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(-1932739849, method);
              }
              tableIndex = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
              error = failure;
              break failed;
            }
            count = (byte) ((byte) (int) (table[tableIndex]
                ^ 0x38ded71b10092fc0L) + (int) (lengthKey ^ 0x38ded71b10092fc0L));
          } else {
            // Short path: the entry at offset plus the decoded index key is XORed with a constant
            // and then shifted by the decoded length key. Narrowing to short keeps the count in
            // -32768..32767.
            count = (short) ((short) (int) (encodedShorts[offset
                + (int) (DataBinderMapperImpl.indexKey ^ 0x38ded71b10092fc0L)]
                ^ 0x38ded71b10092fc0L) + (int) (lengthKey ^ 0x38ded71b10092fc0L));
            int branch = cipherCounter + 55;
            cipherSeed = branch % 128;
            int parity = branch % 2;
          }
        }
        // A count of zero or less produces an empty string, because nothing is appended before
        // out[0] is set.
        if (count > 0) {
          // The scan starts at offset + count - 2 + decoded indexKey + fromBytes and moves
          // downward in the loop below, so the table is read backwards from that index.
          cursor.index = offset + count - 2
              + (int) (DataBinderMapperImpl.indexKey ^ 0x38ded71b10092fc0L) + fromBytes;
          int appendKeyValue = DataBinderMapperImpl.appendKey;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = appendKeyValue;
            args[1] = appendArg;
            args[0] = cursor;
            // The four-argument helper gets the cursor, appendArg, appendKey and the builder. It
            // returns the builder, and the cast plus append adds cursor.current, the first output
            // char.
            Object method = ReflectionCache.methods.get(1461278001);
            if (method == null) {
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              int classId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
              int classOffset = MotionEvent.axisFromString("") + 990;
              long uptimeMillis = SystemClock.uptimeMillis();
              Class helperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                  (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
              byte zeroByte = (byte) 0;
              Object[] name = new Object[1];
              decodeName(zeroByte, (byte) (zeroByte | 0xb), zeroByte, name);
              method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methods.put(1461278001, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable failure) {
            error = failure;
            break failed;
          }
          ((StringBuilder) appended).append(cursor.current);
          cursor.previous = cursor.current;
          // This XORed copy is local and only decides useBytes. The loop below reads encodedBytes
          // directly.
          byte[] bytes = DataBinderMapperImpl.encodedBytes;
          if (bytes != null) {
            int bytesLength = bytes.length;
            byte[] converted = new byte[bytesLength];
            for (int index = 0; index < bytesLength; index++) {
              converted[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
            }
            bytes = converted;
          }
          int useBytes;
          if (bytes != null) {
            int branch = cipherSeed + 91;
            cipherCounter = branch % 128;
            int parity = branch % 2;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // count starts at 1 because the helper step already produced one char. For count 5 the
          // loop runs four times, giving five chars in all.
          cursor.count = 1;
          while (cursor.count < count) {
            if (useBytes != 0) {
              int branch = cipherCounter + 41;
              cipherSeed = branch % 128;
              char previous;
              int sum;
              if (branch % 2 == 0) {
                byte[] table = DataBinderMapperImpl.encodedBytes;
                int position = cursor.index;
                cursor.index = position / 0;
                byte value = (byte) (int) (table[position] - 4097949222186856384L);
                previous = (char) cursor.previous;
                sum = value - charKey;
              } else {
                byte value = (byte) (int) (DataBinderMapperImpl.encodedBytes[cursor.index--]
                    ^ 0x38ded71b10092fc0L);
                previous = (char) cursor.previous;
                sum = value + charKey;
              }
              // Each char is the previous char plus a small delta, where the delta is (value +
              // charKey) as a byte XOR xorByte. For example, previous 97 with a sum of 3 and
              // xorByte 0 gives 100.
              cursor.current = (char) (previous + ((byte) sum ^ xorByte));
            } else {
              short value = (short) (int) (encodedShorts[cursor.index--]
                  ^ 0x38ded71b10092fc0L);
              // The short path follows the same delta rule, but the sum is narrowed to short
              // rather than byte before the XOR.
              cursor.current = (char) (cursor.previous + ((short) (value + charKey) ^ xorByte));
            }
            builder.append(cursor.current);
            cursor.previous = cursor.current;
            cursor.count++;
          }
        }
        // builder already holds every char, so its contents are the decoded string. The
        // helper-returned reference is the same builder the cursor writes into.
        out[0] = builder.toString();
        return;
      }
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Assigns every key field that decodeShorts and decodeChars read. The static initializer calls
   * it before building the layout table. encodedBytes becomes a non-null empty array, so the
   * byte-table null checks pass.
   */
  static void initKeys() {
    indexKey = 1220415732;
    lengthKey = 269037447;
    encodedBytes = new byte[]{};
    appendKey = -599115106;
    xorKeyLong = 8205551751029217665L;
    xorKeyInt = -1171367551;
    xorKeyChar = '\ubad7';
  }

  // Builds the name of a reflectively looked-up helper method.
  private static void decodeName(int length, short start, short position, Object[] out) {
    // The name is built incrementally. The first byte is 116 - start, and each later byte adds the
    // next NAME_BYTES delta, starting at index 4 - 3 * position. size is length * 3 + 1, so with
    // length 0 only the first byte is written and the table is never read.
    int value = 116 - start;
    byte[] table = NAME_BYTES;
    int index = 3 - position * 3;
    int size = length * 3 + 1;
    byte[] bytes = new byte[size];
    int written = 0;
    // A null table shifts the starting value by size. With a non-null table the start is used as
    // it is.
    if (table == null) {
      value += size;
    }
    while (true) {
      bytes[written] = (byte) value;
      written++;
      index++;
      if (written == size) {
        // String(byte[], int) builds each char from the high byte 0 and the unsigned byte value,
        // so every name char lies in 0..255.
        out[0] = new String(bytes, 0);
        return;
      }
      value += table[index];
    }
  }

  /**
   * The cast to T is erased at runtime, so the throwable is rethrown unchanged while the compiler
   * treats it as unchecked. The declared RuntimeException return lets callers write throw
   * sneakyThrow(...) to satisfy definite-return checks.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the binding-variable id to name table that convertBrIdToString reads. The JVM runs this
   * class's initializer on its first access, and the initializer decodes all seven names with the
   * Feistel decoder before anything can read names.
   */
  static final class BrIdLookup {
    /**
     * Round keys for decode, copied and converted on every call. decode reads keys[16] and
     * keys[17], so the schedule needs at least 18 entries.
     */
    private static int[] keySchedule;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int cipherCounter;
    private static int cipherSeed;
    private static int branchState;
    private static int branchSeed;
    /**
     * Filled once with keys 0..6 in the static initializer and never written afterwards.
     */
    static final SparseArray<String> names;

    static {
      NAME_SEED = 179;
      cipherCounter = 0;
      cipherSeed = 1;
      branchState = 0;
      branchSeed = 1;
      // initKeys has to run before the first decode, since decode reads keySchedule.
      initKeys();
      names = new SparseArray<>(7);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // lengthN is the number of decoded chars kept, and it must not exceed twice the number of
      // ints in dataN. For example, with two ints and positive friction, length0 is 4 and all four
      // chars are kept.
      int length0 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3;
      int[] data0 = {-2100203752, -1596574952};
      Object[] result0 = new Object[1];
      decode(length0, data0, result0);
      names.put(0, ((String) result0[0]).intern());
      int length1 = KeyEvent.keyCodeFromString("") + 11;
      int[] data1 = {};
      Object[] result1 = new Object[1];
      decode(length1, data1, result1);
      names.put(1, ((String) result1[0]).intern());
      int length2 = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
      int[] data2 = {};
      Object[] result2 = new Object[1];
      decode(length2, data2, result2);
      names.put(2, ((String) result2[0]).intern());
      int length3 = 7 - MotionEvent.axisFromString("");
      int[] data3 = {};
      Object[] result3 = new Object[1];
      decode(length3, data3, result3);
      names.put(3, ((String) result3[0]).intern());
      int length4 = 5 - View.resolveSize(0, 0);
      int[] data4 = {};
      Object[] result4 = new Object[1];
      decode(length4, data4, result4);
      names.put(4, ((String) result4[0]).intern());
      int length5 = 10 - (android.os.Process.myTid() >> 22);
      int[] data5 = {};
      Object[] result5 = new Object[1];
      decode(length5, data5, result5);
      names.put(5, ((String) result5[0]).intern());
      int length6 = 12 - TextUtils.indexOf("", "");
      int[] data6 = {};
      Object[] result6 = new Object[1];
      decode(length6, data6, result6);
      names.put(6, ((String) result6[0]).intern());
      // branchSeed is 1 here, so branch is 6 and branchState starts at 6.
      int branch = branchSeed + 5;
      branchState = branch % 128;
      int parity = branch % 2;
    }

    // Decodes a string from pairs of ints with a 16-round Feistel network.
    private static void decode(int length, int[] data, Object[] out) {
      try {
        int zero = 2 % 2;
        // block carries the current position in data and the left and right 32-bit halves that the
        // rounds mix.
        FeistelState block = new FeistelState();
        char[] halves = new char[4];
        // Each int yields two 16-bit chars, so the output has twice as many chars as there are
        // ints.
        char[] decoded = new char[data.length * 2];
        int[] schedule = keySchedule;
        Throwable error;
        failed: {
          // When a schedule exists, each entry is passed through a one-int reflective helper into
          // a new array. This converted array's length then sizes keys.
          if (schedule != null) {
            int branch = cipherSeed + 91;
            cipherCounter = branch % 128;
            int parity = branch % 2;
            int scheduleLength = schedule.length;
            int[] converted = new int[scheduleLength];
            int index = 0;
            while (index < scheduleLength) {
              int loopBranch = cipherCounter + 53;
              cipherSeed = loopBranch % 128;
              if (loopBranch % 2 == 0) {
                int value = schedule[index];
                int convertedValue;
                try {
                  Object[] args = {value};
                  Object method = ReflectionCache.methods.get(-1936319349);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionCache.loadClass(4
                        - View.resolveSizeAndState(0, 0, 0), 1612 - View.getDefaultSize(0, 0),
                        (char) (65419 - Color.blue(0)));
                    // NAME_SEED is 179, and 179 & 0xe is 2, so nameStart is 2 while namePosition
                    // and the length argument are 0. decodeName then produces a single byte.
                    byte nameStart = (byte) (NAME_SEED & 0xe);
                    byte namePosition = (byte) (nameStart - 2);
                    Object[] name = new Object[1];
                    decodeName(nameStart, namePosition, (byte) namePosition, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                  }
                  convertedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break failed;
                }
                converted[index] = convertedValue;
                index--;
              } else {
                int value = schedule[index];
                int convertedValue;
                try {
                  Object[] args = {value};
                  Object method = ReflectionCache.methods.get(-1936319349);
                  if (method == null) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    Class helperClass = (Class) ReflectionCache.loadClass((packedPositionForGroup
                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4,
                        1612 - Gravity.getAbsoluteGravity(0, 0),
                        (char) (65419 - View.getDefaultSize(0, 0)));
                    byte nameStart = (byte) (NAME_SEED & 0xe);
                    byte namePosition = (byte) (nameStart - 2);
                    Object[] name = new Object[1];
                    decodeName(nameStart, namePosition, (byte) namePosition, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                  }
                  convertedValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break failed;
                }
                converted[index] = convertedValue;
                index++;
              }
              int nextBranch = cipherSeed + 15;
              cipherCounter = nextBranch % 128;
              if (nextBranch % 2 != 0) {
                int nextParity = 3 % 2;
              }
            }
            schedule = converted;
          }
          // keys gets one slot per schedule entry. A second converted copy of keySchedule fills
          // it, and the original field is never modified.
          int scheduleLength = schedule.length;
          int[] keys = new int[scheduleLength];
          int[] source = keySchedule;
          if (source != null) {
            int sourceLength = source.length;
            int[] converted = new int[sourceLength];
            for (int index = 0; index < sourceLength; index++) {
              int value = source[index];
              int convertedValue;
              try {
                Object[] args = {value};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  int classId = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
                  int classOffset = Color.alpha(0) + 1612;
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class helperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                      (char) ((globalActionKeyTimeout < 0L ? -1
                      : globalActionKeyTimeout == 0L ? 0 : 1) + 65418));
                  byte nameStart = (byte) (NAME_SEED & 0xe);
                  byte namePosition = (byte) (nameStart - 2);
                  Object[] name = new Object[1];
                  decodeName(nameStart, namePosition, (byte) namePosition, name);
                  method = helperClass.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                convertedValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable failure) {
                error = failure;
                break failed;
              }
              converted[index] = convertedValue;
            }
            source = converted;
          }
          System.arraycopy(source, 0, keys, 0, scheduleLength);
          block.position = 0;
          blocks: while (true) {
            if (block.position < data.length) {
              // Each block consumes two ints, data[position] and data[position + 1], so data needs
              // an even length. Splitting into 16-bit halves and rejoining them rebuilds the same
              // two ints as left and right.
              halves[0] = (char) (data[block.position] >> 16);
              halves[1] = (char) data[block.position];
              halves[2] = (char) (data[block.position + 1] >> 16);
              halves[3] = (char) data[block.position + 1];
              block.left = (halves[0] << 16) + halves[1];
              block.right = (halves[2] << 16) + halves[3];
              // reorderKeys runs on keys before the rounds and again after the output halves are
              // taken, once each per block.
              FeistelState.reorderKeys(keys);
              // Sixteen rounds, each using keys[round] for 0..15. keys[16] and keys[17] are kept
              // for the final whitening.
              for (int round = 0; round < 16; round++) {
                // In each round, left is XORed with the round key and passed through
                // roundFunction. The reflective helper then combines the mixed value with the
                // block, and the result becomes the new right while the old right moves to left.
                block.left ^= keys[round];
                int mixed = FeistelState.roundFunction(block.left);
                int roundResult;
                try {
                  Object[] args = new Object[4];
                  args[3] = block;
                  args[2] = block;
                  args[1] = mixed;
                  args[0] = block;
                  Object method = ReflectionCache.methods.get(1613117724);
                  if (method == null) {
                    int classId = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                    int classOffset = 1612 - (ViewConfiguration.getTouchSlop() >> 8);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class helperClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                        (char) (65420
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                    byte nameStart = (byte) (NAME_SEED & 0xf);
                    byte namePosition = (byte) (nameStart - 3);
                    Object[] name = new Object[1];
                    decodeName(nameStart, namePosition, (byte) namePosition, name);
                    method = helperClass.getMethod((String) name[0], Object.class, int.class,
                        Object.class, Object.class);
                    ReflectionCache.methods.put(1613117724, method);
                  }
                  roundResult = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break blocks;
                }
                block.left = block.right;
                block.right = roundResult;
              }
              // The extra swap cancels the last round's exchange. The whitening keys then go on
              // right with keys[16] and on left with keys[17].
              int swappedLeft = block.left;
              block.left = block.right;
              block.right = swappedLeft;
              block.right ^= keys[16];
              block.left ^= keys[17];
              int finalLeft = block.left;
              int finalRight = block.right;
              // Each output word is split into high and low 16-bit chars, so one block writes four
              // chars starting at position * 2.
              halves[0] = (char) (block.left >>> 16);
              halves[1] = (char) block.left;
              halves[2] = (char) (block.right >>> 16);
              halves[3] = (char) block.right;
              FeistelState.reorderKeys(keys);
              decoded[block.position * 2] = halves[0];
              decoded[block.position * 2 + 1] = halves[1];
              decoded[block.position * 2 + 2] = halves[2];
              decoded[block.position * 2 + 3] = halves[3];
              try {
                // The two-argument helper is the only code that moves block.position. The loop
                // ends only once it advances position past data.length.
                Object[] args = {block, block};
                Object method = ReflectionCache.methods.get(-1698675553);
                if (method == null) {
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  Class helperClass = (Class) ReflectionCache.loadClass(31
                      - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                      (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 904,
                      (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                  byte zeroByte = (byte) 0;
                  byte sameByte = (byte) zeroByte;
                  Object[] name = new Object[1];
                  decodeName(zeroByte, sameByte, (byte) sameByte, name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1698675553, method);
                }
                ((Method) method).invoke(null, args);
                continue;
              } catch (Throwable failure) {
                error = failure;
                // A failure here leaves the block loop and goes to the shared cause-unwrapping
                // code, just like a failure inside the rounds.
                break;
              }
            }
            // Only the first length chars are kept, which drops any padding from the final block.
            // length must be 0..decoded.length, or the String constructor throws.
            out[0] = new String(decoded, 0, length);
            return;
          }
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    static void initKeys() {
      // Sets the schedule that decode converts and copies. It is called from the static
      // initializer before any names are decoded.
      keySchedule = new int[]{};
    }

    // Builds the name of a reflectively looked-up helper method.
    private static void decodeName(short start, int position, int length, Object[] out) {
      byte[] table = NAME_BYTES;
      // size is 1 - length * 4, so only length 0 or less gives a usable array. With length 0, size
      // is 1 and a single byte, 117 - start, is written.
      int size = 1 - length * 4;
      int index = 3 - position * 3;
      int value = 117 - start;
      byte[] bytes = new byte[size];
      int written;
      if (table == null) {
        // A null table adds the starting index into the first value. Otherwise the value stays 117
        // - start.
        value += index;
        written = 0;
      } else {
        written = 0;
      }
      while (true) {
        int next = written + 1;
        bytes[written] = (byte) value;
        index++;
        if (next == size) {
          out[0] = new String(bytes, 0);
          return;
        }
        value += table[index];
        written = next;
      }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the tag-to-layout-id map that getLayoutId reads. The static initializer decodes seven
   * tag strings with the paired-char decoder and maps each one to its R.layout id.
   */
  static final class LayoutIdLookup {
    /**
     * Round keys for decode. Each is XORed with a long constant and narrowed to char before use,
     * so only 16 bits of each take part.
     */
    private static char key3;
    private static char key1;
    private static char key0;
    private static char key2;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    private static int cipherCounter;
    private static int cipherSeed;
    private static int branchState;
    private static int branchSeed;
    /**
     * Seven entries are put once during class initialization and only read afterwards.
     */
    static final HashMap<String, Integer> idsByName;

    static {
      NAME_SEED = 151;
      cipherCounter = 0;
      cipherSeed = 1;
      branchState = 0;
      branchSeed = 1;
      initKeys();
      idsByName = new HashMap<>(7);
      // Each lengthN gives the number of decoded chars kept and must not exceed the length of
      // dataN.
      int length0 = 31 - (KeyEvent.getMaxKeyCode() >> 16);
      char[] data0 = {};
      Object[] result0 = new Object[1];
      decode(length0, data0, result0);
      idsByName.put(((String) result0[0]).intern(), R.layout.centered_title_toolbar);
      int length1 = (ViewConfiguration.getTapTimeout() >> 16) + 37;
      char[] data1 = {};
      Object[] result1 = new Object[1];
      decode(length1, data1, result1);
      idsByName.put(((String) result1[0]).intern(), R.layout.layout_title_description_row);
      int length2 = 24 - TextUtils.indexOf("", "", 0, 0);
      char[] data2 = {};
      Object[] result2 = new Object[1];
      decode(length2, data2, result2);
      idsByName.put(((String) result2[0]).intern(), R.layout.payment_toolbar);
      int length3 = 49 - Color.blue(0);
      char[] data3 = {};
      Object[] result3 = new Object[1];
      decode(length3, data3, result3);
      idsByName.put(((String) result3[0]).intern(), R.layout.single_fragment_activity_floating_layout);
      int length4 = 40 - View.MeasureSpec.makeMeasureSpec(0, 0);
      char[] data4 = {};
      Object[] result4 = new Object[1];
      decode(length4, data4, result4);
      idsByName.put(((String) result4[0]).intern(), R.layout.single_fragment_activity_layout);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      int length5 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 48;
      char[] data5 = {};
      Object[] result5 = new Object[1];
      decode(length5, data5, result5);
      idsByName.put(((String) result5[0]).intern(), R.layout.single_nav_host_fragment_activity_layout);
      int length6 = 28 - View.resolveSizeAndState(0, 0, 0);
      char[] data6 = {};
      Object[] result6 = new Object[1];
      decode(length6, data6, result6);
      idsByName.put(((String) result6[0]).intern(), R.layout.transparent_toolbar);
      // branchSeed is 1 here, so branch is 80 and branchState starts at 80.
      int branch = branchSeed + 79;
      branchState = branch % 128;
      if (branch % 2 != 0) {
        throw null;
      }
    }

    // Decodes a string from pairs of chars with 16 rounds of key mixing.
    private static void decode(int length, char[] data, Object[] out) {
      try {
        int zero = 2 % 2;
        PairCursor cursor = new PairCursor();
        // decode reads data[index] and data[index + 1] together, so data needs an even length. The
        // output array has the same length as data.
        char[] decoded = new char[data.length];
        cursor.index = 0;
        char[] pair = new char[2];
        while (cursor.index < data.length) {
          int branch = cipherSeed + 23;
          cipherCounter = branch % 128;
          int parity = branch % 2;
          pair[0] = data[cursor.index];
          pair[1] = data[cursor.index + 1];
          // sum starts at 58224 and drops by 40503 in each of the 16 rounds. After the first round
          // it is 17721. Narrowing the key terms to char keeps them in 0..65535.
          int sum = 58224;
          int round = 0;
          while (true) {
            Throwable error;
            failed: {
              if (round < 16) {
                char second = pair[1];
                char first = pair[0];
                // Java gives + a higher precedence than ^, so this is (first + sum) XOR ((first <<
                // 4) + key0 term), not a sum of XORs.
                int mixedFirst = first + sum ^ (first << 4) + (char) (int) (key0 ^ 0x82521d3608fd4743L);
                int shiftedFirst = first >>> 5;
                char firstRoundKey = key1;
                char newSecond;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) firstRoundKey;
                  args[2] = shiftedFirst;
                  args[1] = mixedFirst;
                  args[0] = (int) second;
                  Object method = ReflectionCache.methods.get(-1727891620);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                        "", 0) + 13, View.MeasureSpec.getSize(0) + 1501,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    Object[] name = new Object[1];
                    decodeName(zeroByte, sameByte, (byte) sameByte, name);
                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methods.put(-1727891620, method);
                  }
                  // The four-int helper combines the second char with the mixed value, the shifted
                  // first char and key1. Its Character result replaces the second char before the
                  // first is updated.
                  newSecond = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break failed;
                }
                pair[1] = newSecond;
                char currentFirst = pair[0];
                // The first char is updated from the new second char using key2 and key3. This
                // order, second first and then first, is fixed within each round.
                int mixedSecond = newSecond + sum ^ (newSecond << 4)
                    + (char) (int) (key2 ^ 0x82521d3608fd4743L);
                int shiftedSecond = newSecond >>> 5;
                char secondRoundKey = key3;
                char newFirst;
                try {
                  Object[] args = new Object[4];
                  args[3] = (int) secondRoundKey;
                  args[2] = shiftedSecond;
                  args[1] = mixedSecond;
                  args[0] = (int) currentFirst;
                  Object method = ReflectionCache.methods.get(-1727891620);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                        >> 22) + 13, Color.argb(0, 0, 0, 0) + 1501,
                        (char) TextUtils.getOffsetAfter("", 0));
                    byte zeroByte = (byte) 0;
                    byte sameByte = (byte) zeroByte;
                    Object[] name = new Object[1];
                    decodeName(zeroByte, sameByte, (byte) sameByte, name);
                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                        int.class);
                    ReflectionCache.methods.put(-1727891620, method);
                  }
                  newFirst = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                  error = failure;
                  break failed;
                }
                pair[0] = newFirst;
                sum -= 40503;
                round++;
                continue;
              }
              // After all 16 rounds the pair goes back at the same two positions it was read from.
              decoded[cursor.index] = pair[0];
              decoded[cursor.index + 1] = pair[1];
              try {
                // Only this helper moves cursor.index, so the outer loop ends only if it advances
                // the index past data.length.
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(632818852);
                if (method == null) {
                  int classId = Color.blue(0) + 57;
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  Class helperClass = (Class) ReflectionCache.loadClass(classId,
                      (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                      + 1542, (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                  byte zeroByte = (byte) 0;
                  byte oneByte = (byte) (zeroByte + 1);
                  Object[] name = new Object[1];
                  decodeName(zeroByte, oneByte, (byte) (oneByte - 1), name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(632818852, method);
                }
                ((Method) method).invoke(null, args);
                // The break leaves the round loop for the current pair. The outer while then moves
                // on to the next pair.
                break;
              } catch (Throwable failure) {
                error = failure;
              }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
              throw cause;
            }
            throw error;
          }
        }
        // The first length chars are kept. length must not exceed data.length, or the String
        // constructor throws.
        String decodedString = new String(decoded, 0, length);
        int branch = cipherSeed + 15;
        cipherCounter = branch % 128;
        int parity = branch % 2;
        out[0] = decodedString;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    static void initKeys() {
      // Assigns the four round keys that decode reads. The static initializer calls it before any
      // tag is decoded.
      key3 = '\u3734';
      key0 = '\u8e15';
      key1 = '\udb66';
      key2 = '\ue50d';
    }

    // Builds the name of a reflectively looked-up helper method.
    private static void decodeName(int length, int start, int position, Object[] out) {
      // The byte count is 1 - 3 * length, and writing stops at index -3 * length. With length 0
      // only one byte, 111 - 4 * start, is written and the table is never read.
      int index = position * 2 + 4;
      int value = 111 - start * 4;
      byte[] table = NAME_BYTES;
      int scaled = length * 3;
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int written = -1;
      // A null table adds last into the first value and skips one table entry.
      if (table == null) {
        value = last + value;
        index++;
      }
      while (true) {
        written++;
        bytes[written] = (byte) value;
        if (written == last) {
          out[0] = new String(bytes, 0);
          return;
        }
        // Later bytes add consecutive deltas from NAME_BYTES, starting at position * 2 + 4.
        value += table[index];
        index++;
      }
    }

    /**
     * Same unchecked rethrow as the outer sneakyThrow. It lets decode pass helper failures on
     * without declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
