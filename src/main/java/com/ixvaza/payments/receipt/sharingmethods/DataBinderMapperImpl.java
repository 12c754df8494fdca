/*
 * Finds the data-binding layout ids and tag strings for this module's single bound layout and
 * returns the matching generated binding, plus the variable names and dependency mappers the
 * framework asks for. getDataBinder checks bindingIds, which the static block fills with
 * sharing_methods_receipt_state_image as case 1. It then compares the root view's tag with an
 * expected tag and builds SharingMethodsReceiptStateImageBindingImpl. getLayoutId and
 * convertBrIdToString read maps that the nested LayoutIds and BrIdNames classes fill once, in
 * their static blocks, on first use. Every tag, message and map key is stored encoded and rebuilt
 * by decoders that call helper methods looked up by reflection and cached in
 * ReflectionCache.methodCache under fixed integer keys. Each class's static block sets its keys
 * before any of its decoders run.
 */
package com.ixvaza.payments.receipt.sharingmethods;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.payments.receipt.sharingmethods.databinding.SharingMethodsReceiptStateImageBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharCursor;
import support.IndexCursor;
import support.LongCursor;
import support.ReflectionCache;

/**
 * Mapper for the data-binding framework; it has no instance state, and all lookups go through the
 * static tables and counters below, which are shared by every instance.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Four key chars set by initKeys; decodeString uses keyCharD and keyCharC in the first half of
   * each round and keyCharB and keyCharA in the second, so swapping any two changes every decoded
   * string.
   */
  private static char keyCharA;
  private static char keyCharB;
  private static char keyCharC;
  private static char keyCharD;
  /**
   * Byte table read by decodeBytes to rebuild the names of the reflective helper methods; it is
   * indexed directly, without bounds checks.
   */
  private static final byte[] encodedBytes;
  private static final int seedB;
  /**
   * flowStateA and flowStateB are stepped modulo 128 inside decodeString, while flowIndex and
   * flowValue are stepped by the public mapper methods and the static block.
   */
  private static int flowStateA;
  private static int flowStateB;
  private static int flowIndex;
  private static int flowValue;
  /**
   * Maps a layout resource id to a small case number for the switch in getDataBinder; an id never
   * put reads back as 0, which callers treat as unknown.
   */
  private static final SparseIntArray bindingIds;
  public DataBinderMapperImpl() {
  }
  /**
   * Gets its result in three checks: the layout id must be registered, the root view must carry a
   * tag, and the tag must equal the decoded expected tag; only then is a binding built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    final int flowOffset = 2 % 2;
    // Advances the shared counter flowValue from flowIndex, reduced modulo 128 so it stays within
    // 0 to 127.
    int flowNext = flowIndex + 5;
    flowValue = flowNext % 128;
    int flowMod = flowNext % 2;
    // SparseIntArray.get returns 0 for an id that was never put, so any layout other than the one
    // registered in the static block skips the block and ends in return null.
    int localizedLayoutId = bindingIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding is matched by the root view's tag, so an untagged view cannot be matched and
      // throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        int tagLen = (android.os.Process.myPid() >> 22) + 20;
        char[] encodedChars6 = {};
        Object[] msgArrayE5 = new Object[1];
        // Rebuilds the error message: the first argument is how many decoded chars are kept, the
        // one-slot array receives the string, and intern returns the pooled copy.
        decodeString(tagLen, encodedChars6, msgArrayE5);
        String finalMsgF5 = ((String) msgArrayE5[0]).intern();
        throw new RuntimeException(finalMsgF5);
      }
      // Case 1 is the only number bindingIds ever yields, for sharing_methods_receipt_state_image.
      switch(localizedLayoutId) {
        case  1: {
          // Decodes the tag the layout's root is expected to carry; it is rebuilt on every call,
          // not cached.
          int layoutTag = 44 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          char[] encodedChars7 = {};
          Object[] msgArrayA6 = new Object[1];
          decodeString(layoutTag, encodedChars7, msgArrayA6);
          String finalMsgB6 = ((String) msgArrayA6[0]).intern();
          // equals is called on the decoded string, so a tag of any type can be compared without a
          // cast; a tag that is not a String never matches.
          boolean tagMatch = finalMsgB6.equals(tag);
          if(tagMatch) {
            // Builds the binding over the given root view with the caller's component.
            SharingMethodsReceiptStateImageBindingImpl imgBinding = new SharingMethodsReceiptStateImageBindingImpl(bindingComponent, view);
            int imgCode = flowIndex + 17;
            flowValue = imgCode % 128;
            int imgCodeMod = imgCode % 2;
            if(imgCodeMod == 0) {
              ((Object) null).hashCode();
              throw null;
            }
            return imgBinding;
          }
          // On a mismatch the message is the decoded prefix followed by the tag actually found on
          // the view.
          StringBuilder msgBuilderH5 = new StringBuilder();
          float flVal61 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          int invalidParam = 70 - (flVal61 > 0.0F ? 1 : flVal61 == 0.0F ? 0 : -1);
          char[] encodedChars8 = {};
          Object[] msgArrayG5 = new Object[1];
          decodeString(invalidParam, encodedChars8, msgArrayG5);
          String finalMsgH5 = ((String) msgArrayG5[0]).intern();
          throw new IllegalArgumentException(msgBuilderH5.append(finalMsgH5).append(tag).toString());
        }
      }
    }
    // Returned for any layout id not present in bindingIds.
    return null;
  }
  /**
   * No layout here has several roots, so this overload never builds a binding: it returns null for
   * a null or empty array, an unknown layout or a tagged first view, and throws otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComp, View[] views, int layoutV) {
    final int fOne = 2 % 2;
    int fVal = flowIndex + 39;
    flowValue = fVal % 128;
    int fResult = fVal % 2;
    if(fResult == 0) {
      int modVal = 36 / 0;
      if(views == null) {
        return null;
      }
    } else {
      if(views == null) {
        return null;
      }
    }
    // An empty array, or a layout id that bindingIds reads as 0, leaves nothing to bind.
    if(views.length == 0 || bindingIds.get(layoutV) <= 0) {
      return null;
    }
    // Moves flowIndex from flowValue, again modulo 128; the public methods take turns updating the
    // two counters.
    int fNew = flowValue + 103;
    flowIndex = fNew % 128;
    int fNewMod = fNew % 2;
    // Only the first root's tag is checked; if it has one, the method returns null.
    if(views[0].getTag() != null) {
      return null;
    }
    // Color.argb packs four zero channels into 0, so the length argument here is 20.
    int channelVal = Color.argb(0, 0, 0, 0) + 20;
    char[] encodedChars9 = {};
    Object[] msgArrayC5 = new Object[1];
    decodeString(channelVal, encodedChars9, msgArrayC5);
    String finalMsgD5 = ((String) msgArrayC5[0]).intern();
    // An untagged first root with a known layout id cannot be bound, so the method throws with the
    // decoded message.
    throw new RuntimeException(finalMsgD5);
  }
  /**
   * Returns the layout resource id for a tag string, or 0 when the tag is null or not in
   * LayoutIds.layoutIdByName.
   */
  @Override
  public int getLayoutId(String tag) {
    final int flowOne = 2 % 2;
    int currentFlowValue = flowValue;
    int flowValNext = currentFlowValue + 5;
    flowIndex = flowValNext % 128;
    int flowModNext = flowValNext % 2;
    int resultId = 0;
    // A null tag returns 0 before the map is touched.
    if(tag == null) {
      int newFlowNext = currentFlowValue + 95;
      flowIndex = newFlowNext % 128;
      int newFlowMod = newFlowNext % 2;
      return resultId;
    }
    // The first access to LayoutIds runs its static block, which decodes the single tag key and
    // fills this map.
    final HashMap<String, Integer> idMap = LayoutIds.layoutIdByName;
    Integer mapId = idMap.get(tag);
    // A missing tag leaves resultId at 0; unboxing happens only after the null check, so an absent
    // key never causes a NullPointerException.
    if(mapId != null) {
      int incFlow = flowIndex + 55;
      flowValue = incFlow % 128;
      int incMod = incFlow % 2;
      if(incMod == 0) {
        resultId = mapId.intValue();
        int zeroDiv = 83 / 0;
      } else {
        resultId = mapId.intValue();
      }
    }
    return resultId;
  }
  /**
   * Maps a binding variable id to its name; BrIdNames fills ids 0 through 9, and SparseArray.get
   * yields null for any other id, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int brId) {
    final int counter = 2 % 2;
    int counterIncr = flowValue + 23;
    flowIndex = counterIncr % 128;
    int counterMod = counterIncr % 2;
    // The first access loads BrIdNames and decodes all ten names at once, so later calls are plain
    // lookups.
    String brIdName = BrIdNames.brIdNames.get(brId);
    int flowMod = flowIndex + 29;
    flowValue = flowMod % 128;
    int flowModVal = flowMod % 2;
    return brIdName;
  }
  // Decodes two chars at a time, running 16 rounds per pair through a reflectively resolved function
  private static void decodeString(int length, char[] chars, Object[] outputArr) {
    try {
      int remainder = 2 % 2;
      // The cursor holds the read position and is moved only by the reflective advance call below,
      // so the outer loop ends only once that call brings index to chars.length.
      CharCursor cursorObj = new CharCursor();
      char[] constCharsE3 = new char[chars.length];
      cursorObj.index = 0;
      // Each step reads index and index + 1, so chars must have an even length.
      char[] pairArrE3 = new char[2];
      while(cursorObj.index < chars.length) {
        pairArrE3[0] = chars[cursorObj.index];
        pairArrE3[1] = chars[cursorObj.index + 1];
        // The round value starts at 58224 and drops by 40503 after every round, giving each of the
        // 16 rounds a different value.
        int sum = 58224;
        int loopCounter = 0;
        while(true) {
          Throwable failure;
          invokeFailed: {
            if(loopCounter < 16) {
              char pairB1 = pairArrE3[1];
              char pairA1 = pairArrE3[0];
              // Java binds + tighter than ^, so this is (left + sum) XOR ((left << 4) + key); the
              // char cast keeps only the low 16 bits of the long XOR, so only those bits of the
              // constant mix with keyCharD.
              int newD1 = pairA1 + sum ^ (pairA1 << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
              // left is a char, so it is already 0 to 65535, and the unsigned shift keeps the
              // result non-negative.
              int shiftedB1 = pairA1 >>> 5;
              char keyC = keyCharC;
              char combinedVal;
              try {
                Object[] arrayE3 = new Object[4];
                // The slots are filled in reverse order but end up as right half, mixed value,
                // shifted value and key, matching the four int parameters of the cached method.
                arrayE3[3] = (int) keyC;
                arrayE3[2] = shiftedB1;
                arrayE3[1] = newD1;
                arrayE3[0] = (int) pairB1;
                // The Method is resolved once and stored under this key; the second half-round and
                // LayoutIds use the same key, so whichever runs first fills it for all of them.
                Object intMethodE3 = ReflectionCache.methodCache.get(-1727891620);
                if(intMethodE3 == null) {
                  // findClass takes three numbers computed from platform calls, and the method
                  // name comes from decodeBytes.
                  Class clsObj6 = (Class) ReflectionCache.findClass(12 - ImageFormat.getBitsPerPixel(0),
                      1500 - ExpandableListView.getPackedPositionChild(0L),
                      (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                  byte b0F5 = (byte) 1;
                  byte b1F5 = (byte) (b0F5 - 1);
                  Object[] strArrayG5 = new Object[1];
                  // With lengthFactor 0, decodeBytes has lastIndex 0, so it returns a
                  // one-character name without reading encodedBytes.
                  decodeBytes(b0F5, b1F5, (byte) b1F5, strArrayG5);
                  intMethodE3 = clsObj6.getMethod((String) strArrayG5[0], int.class, int.class, int.class, int.class);
                  ReflectionCache.methodCache.put(-1727891620, intMethodE3);
                }
                // The helper returns a boxed Character, which becomes the new right half.
                combinedVal = (Character) ((Method) intMethodE3).invoke(null, arrayE3);
              } catch(Throwable t) {
                // Failures are held and handled after the labelled block, so both half-rounds and
                // the advance share one unwrap path.
                failure = t;
                break invokeFailed;
              }
              // pair[1] must be updated before the second half, which mixes the new right value,
              // not the old one.
              pairArrE3[1] = combinedVal;
              char pairA2 = pairArrE3[0];
              // Same mixing as the first half, but applied to the new right value with keyCharB.
              int newA1 = combinedVal + sum ^ (combinedVal << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
              int shiftB2 = combinedVal >>> 5;
              final char lookupC3 = DataBinderMapperImpl.keyCharA;
              char nextVal;
              try {
                Object[] cArrayE3 = new Object[4];
                // keyCharA is the key of the second half, so the two halves of a round never use
                // the same key.
                cArrayE3[3] = (int) lookupC3;
                cArrayE3[2] = shiftB2;
                cArrayE3[1] = newA1;
                cArrayE3[0] = (int) pairA2;
                Object methodByCache = ReflectionCache.methodCache.get(-1727891620);
                if(methodByCache == null) {
                  int setupRelation = TextUtils.indexOf("", "") + 13;
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  Class cls = (Class) ReflectionCache.findClass(setupRelation,
                      (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1500,
                      (char) (android.os.Process.myTid() >> 22));
                  byte setupByte0 = (byte) 1;
                  byte setupByte1 = (byte) (setupByte0 - 1);
                  Object[] setupObjArray = new Object[1];
                  decodeBytes(setupByte0, setupByte1, (byte) setupByte1, setupObjArray);
                  methodByCache = cls.getMethod((String) setupObjArray[0], int.class, int.class, int.class, int.class);
                  ReflectionCache.methodCache.put(-1727891620, methodByCache);
                }
                nextVal = (Character) ((Method) methodByCache).invoke(null, cArrayE3);
              } catch(Throwable t) {
                failure = t;
                break invokeFailed;
              }
              pairArrE3[0] = nextVal;
              // Once both halves are done, the round value drops and the count moves on; after 16
              // rounds the pair is final.
              sum -= 40503;
              loopCounter++;
              int comInc = flowStateB + 41;
              flowStateA = comInc % 128;
              int comMod = comInc % 2;
              continue;
            }
            // The finished pair is stored at the same two positions it was read from.
            constCharsE3[cursorObj.index] = pairArrE3[0];
            constCharsE3[cursorObj.index + 1] = pairArrE3[1];
            try {
              // The advance helper receives the cursor twice; its return value is ignored, and
              // only its effect on cursor.index moves the loop.
              Object[] arrayParamG5 = {cursorObj, cursorObj};
              Object advanceMethod = ReflectionCache.methodCache.get(632818852);
              if(advanceMethod == null) {
                int classLen = TextUtils.lastIndexOf("", '0', 0, 0) + 58;
                float complexToFloat = TypedValue.complexToFloat(0);
                Class cls2 = (Class) ReflectionCache.findClass(classLen,
                    1543 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                // Both bytes are zero here, so decodeBytes runs with base 0, and this name starts
                // 4 below the round helper's name built with base 1.
                byte byteG71 = (byte) 0;
                byte byteG72 = (byte) byteG71;
                Object[] objArray4d3 = new Object[1];
                decodeBytes(byteG71, byteG72, (byte) byteG72, objArray4d3);
                advanceMethod = cls2.getMethod((String) objArray4d3[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(632818852, advanceMethod);
              }
              ((Method) advanceMethod).invoke(null, arrayParamG5);
              break;
            } catch(Throwable t) {
              failure = t;
            }
          }
          // Reflection wraps a helper's exception in InvocationTargetException; throwing the cause
          // brings out the helper's own exception, and a failure with no cause, such as a lookup
          // error, is thrown as is.
          Throwable cause = failure.getCause();
          if(cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // Only the first length chars are kept, so length must not exceed chars.length; the decoded
      // block may be longer than the string returned.
      String validString = new String(constCharsE3, 0, length);
      int finishFlow = flowStateA + 45;
      flowStateB = finishFlow % 128;
      if(finishFlow % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
      // The result goes back to the caller through the one-slot array.
      outputArr[0] = validString;
    } catch(Throwable t) {
      // rethrow lets checked throwables leave this method, which declares none, without wrapping.
      throw rethrow(t);
    }
  }
  static {
    encodedBytes = new byte[] {};
    seedB = 170;
    flowStateA = 0;
    flowStateB = 1;
    flowIndex = 0;
    flowValue = 1;
    // initKeys must run before any decodeString call; the instance methods rely on the keys being
    // set once the class is loaded.
    initKeys();
    // Capacity 1 matches the single layout registered, and the value 1 is the case label that
    // getDataBinder switches on.
    bindingIds = new SparseIntArray(1);
    bindingIds.put(R.layout.sharing_methods_receipt_state_image, 1);
    int initFlow = flowIndex + 79;
    flowValue = initFlow % 128;
    if(initFlow % 2 == 0) {
      throw null;
    }
  }
  /**
   * Builds a new list on each call holding the four mappers this module depends on, in a fixed
   * order; capacity 4 matches that count.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    final int finalIndex = 2 % 2;
    ArrayList<DataBinderMapper> collectedList = new ArrayList<DataBinderMapper>(4);
    collectedList.add(((DataBinderMapper) (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl())));
    collectedList.add(((DataBinderMapper) (new com.ixvaza.commonresources.DataBinderMapperImpl())));
    collectedList.add(((DataBinderMapper) (new com.ixvaza.utils.DataBinderMapperImpl())));
    collectedList.add(((DataBinderMapper) (new com.ixvaza.view.extensions.DataBinderMapperImpl())));
    int idFinal = flowIndex + 43;
    flowValue = idFinal % 128;
    int finalModIdx = idFinal % 2;
    return collectedList;
  }
  /**
   * Sets the same four constants on every call, so calling it again does not change what
   * decodeString produces.
   */
  static void initKeys() {
    keyCharA = '\uedaf';
    keyCharD = '\uef49';
    keyCharC = '\ue78e';
    keyCharB = '\u6f55';
  }
  // Rebuilds a name from the byte table as a running sum of its entries
  private static void decodeBytes(int base, int start, short lengthFactor, Object[] out) {
    // pos is incremented before each byte is written, so the first table read is at index 4 - 2 ×
    // start; for start 0 that is index 4, then 5, 6 and so on.
    int pos = 3 - start * 2;
    byte[] data = encodedBytes;
    // The result holds 2 × lengthFactor + 1 bytes; lengthFactor 0 gives one byte and returns
    // before any table read.
    int lastIndex = lengthFactor * 2;
    // Each step of base moves the first byte by 4.
    int value = base * 4 + 107;
    byte[] result = new byte[lastIndex + 1];
    int written;
    if(data == null) {
      value += pos;
      written = 0;
    } else {
      written = 0;
    }
    while(true) {
      pos++;
      // Bytes are stored cut to 8 bits, so the running sum wraps modulo 256.
      result[written] = (byte) value;
      int next = written + 1;
      if(written == lastIndex) {
        // String(byte[], int) uses the second argument as the high byte of every char, so with 0
        // each byte becomes one char from 0 to 255.
        out[0] = new String(result, 0);
        return;
      }
      value = data[pos] + value;
      written = next;
    }
  }
  /**
   * The cast to T is erased at run time, so any Throwable is thrown unchanged, and the declared
   * RuntimeException return lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  /**
   * Holds the table of variable ids to names, decoding every name once when the class is first
   * used.
   */
  static final class BrIdNames {
    /**
     * Encoded source shared by all decodeLongs calls; each name reads its own slice, starting at
     * the offset it passes.
     */
    private static char[] charBuffer;
    /**
     * Passed with each shifted char to the decodeChars helper.
     */
    private static int keyInt;
    /**
     * Passed to the mixing helper in decodeLongs for every char.
     */
    private static long keyLong;
    static final SparseArray<String> brIdNames;
    /**
     * Bits of this seed pick the base byte given to decodeNameBytes: & 1, & 2, & 6 and & 7 give
     * each reflective helper its own name.
     */
    private static final int keySeed;
    /**
     * stateA and stateB are stepped modulo 128 inside the decoders, and indexA and indexB by the
     * static block.
     */
    private static int stateA;
    private static int stateB;
    private static int indexA;
    private static int indexB;
    /**
     * Table read by decodeNameBytes when a name is longer than one byte.
     */
    private static final byte[] encodedData = {};
    static {
      keySeed = 159;
      stateA = 0;
      stateB = 1;
      indexA = 0;
      indexB = 1;
      // The keys must be set before the first decode below, since both decoders read them.
      initKeys();
      // Ten slots for ids 0 to 9; each entry is decoded either by decodeChars (length, shift,
      // reverse flag, rotation) or by decodeLongs (mixing char, start offset into charBuffer,
      // count).
      brIdNames = new SparseArray<>(10);
      int length0 = TextUtils.lastIndexOf("", '0') + 5;
      int base0 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 274;
      int rotation0 = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      char[] encoded0 = {};
      Object[] holder0 = new Object[1];
      decodeChars(length0, base0, false, rotation0, encoded0, holder0);
      // Names are interned, so every lookup of an id returns the same pooled string.
      brIdNames.put(0, ((String) holder0[0]).intern());
      char letter1 = (char) (48443 - (byte) KeyEvent.getModifierMetaStateMask());
      int start1 = Drawable.resolveOpacity(0, 0);
      int count1 = View.MeasureSpec.getSize(0) + 11;
      Object[] holder1 = new Object[1];
      decodeLongs(letter1, start1, count1, holder1);
      brIdNames.put(1, ((String) holder1[0]).intern());
      int length2 = (byte) KeyEvent.getModifierMetaStateMask() + 12;
      int base2 = KeyEvent.getDeadChar(0, 0) + 280;
      double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      int rotation2 = (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 2;
      char[] encoded2 = {};
      Object[] holder2 = new Object[1];
      decodeChars(length2, base2, false, rotation2, encoded2, holder2);
      brIdNames.put(2, ((String) holder2[0]).intern());
      long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
      char letter3 = (char) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
      int start3 = 11 - TextUtils.indexOf("", "");
      int count3 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
      Object[] holder3 = new Object[1];
      decodeLongs(letter3, start3, count3, holder3);
      brIdNames.put(3, ((String) holder3[0]).intern());
      int length4 = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      int base4 = 277 - TextUtils.getTrimmedLength("");
      int rotation4 = ExpandableListView.getPackedPositionType(0L) + 1;
      char[] encoded4 = {};
      Object[] holder4 = new Object[1];
      // Entry 4 is the only one decoded with reversal turned on.
      decodeChars(length4, base4, true, rotation4, encoded4, holder4);
      brIdNames.put(4, ((String) holder4[0]).intern());
      char letter5 = (char) ((android.os.Process.myTid() >> 22) + 49477);
      int start5 = ImageFormat.getBitsPerPixel(0) + 20;
      int count5 = 8 - KeyEvent.getDeadChar(0, 0);
      Object[] holder5 = new Object[1];
      decodeLongs(letter5, start5, count5, holder5);
      brIdNames.put(5, ((String) holder5[0]).intern());
      char letter6 = (char) Color.argb(0, 0, 0, 0);
      int start6 = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
      int count6 = Gravity.getAbsoluteGravity(0, 0) + 5;
      Object[] holder6 = new Object[1];
      decodeLongs(letter6, start6, count6, holder6);
      brIdNames.put(6, ((String) holder6[0]).intern());
      char letter7 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
      int start7 = 32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      int count7 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
      Object[] holder7 = new Object[1];
      decodeLongs(letter7, start7, count7, holder7);
      brIdNames.put(7, ((String) holder7[0]).intern());
      int length8 = KeyEvent.normalizeMetaState(0) + 12;
      float minVolume = AudioTrack.getMinVolume();
      int base8 = 277 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      int rotation8 = KeyEvent.keyCodeFromString("") + 5;
      char[] encoded8 = {};
      Object[] holder8 = new Object[1];
      decodeChars(length8, base8, false, rotation8, encoded8, holder8);
      brIdNames.put(8, ((String) holder8[0]).intern());
      long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      char letter9 = (char) (1 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1));
      int start9 = KeyEvent.getDeadChar(0, 0) + 42;
      int count9 = TextUtils.getCapsMode("", 0, 0) + 5;
      Object[] holder9 = new Object[1];
      decodeLongs(letter9, start9, count9, holder9);
      brIdNames.put(9, ((String) holder9[0]).intern());
      int initFlow = indexB + 89;
      indexA = initFlow % 128;
      if(initFlow % 2 != 0) {
        throw null;
      }
    }
    /**
     * Sets the keys that both decoders read; charBuffer is replaced with a new array on each call.
     */
    static void initKeys() {
      keyInt = 1640644220;
      charBuffer = new char[] {};
      keyLong = 944053276147976396L;
    }
    // Each char is mixed into a long through reflectively resolved functions, then narrowed back to a char
    private static void decodeLongs(char letter, int num, int arrayLen, Object[] decodedArray) {
      try {
        int beginFlag = 2 % 2;
        LongCursor cursor = new LongCursor();
        // One long per output char; arrayLen is also the length of the returned string.
        long[] longArr = new long[arrayLen];
        cursor.index = 0;
        while(true) {
          Throwable failure;
          invokeFailed: {
            // The first pass fills longArr; once index reaches arrayLen, this branch makes a
            // second pass that narrows each long to a char and builds the string.
            if(cursor.index >= arrayLen) {
              char[] resultChars = new char[arrayLen];
              // Resets the cursor for the second pass; the advance call must move index for this
              // loop to end.
              cursor.index = 0;
              while(true) {
                if(cursor.index >= arrayLen) {
                  decodedArray[0] = new String(resultChars);
                  return;
                }
                int iterAdvFlag = stateA + 49;
                stateB = iterAdvFlag % 128;
                int iterFlagMod = iterAdvFlag % 2;
                // Casting to int and then to char keeps only the low 16 bits of the mixed long.
                resultChars[cursor.index] = (char) (int) longArr[cursor.index];
                try {
                  Object[] advanceParams = {cursor, cursor};
                  Object advanceMethod = ReflectionCache.methodCache.get(-688781509);
                  if(advanceMethod == null) {
                    int classLen = 17 - View.getDefaultSize(0, 0);
                    int classBase = 934 - TextUtils.indexOf("", '0', 0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class advanceCls = (Class) ReflectionCache.findClass(classLen, classBase,
                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                    byte nameByte0 = (byte) 0;
                    byte nameByte1 = (byte) nameByte0;
                    Object[] nameHolder = new Object[1];
                    decodeNameBytes(nameByte0, nameByte1, (byte) nameByte1, nameHolder);
                    advanceMethod = advanceCls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-688781509, advanceMethod);
                  }
                  ((Method) advanceMethod).invoke(null, advanceParams);
                } catch(Throwable t) {
                  failure = t;
                  break;
                }
              }
            } else {
              int iterAdvFlag = stateA + 23;
              stateB = iterAdvFlag % 128;
              if(iterAdvFlag % 2 == 0) {
                int indexProcess = cursor.index;
                char processedLetter = charBuffer[num / cursor.index];
                long charLong;
                try {
                  Object[] procArrayB2 = {(int) processedLetter};
                  Object charMethodB2 = ReflectionCache.methodCache.get(-1345157123);
                  if(charMethodB2 == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class clsRef = (Class) ReflectionCache.findClass(55 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        1046 - TextUtils.indexOf("", '0', 0, 0),
                        (char) (-1 - android.os.Process.getGidForName("")));
                    byte optByte0 = (byte) (keySeed & 1);
                    byte optByte1 = (byte) (optByte0 - 1);
                    Object[] tmpArrayB2 = new Object[1];
                    decodeNameBytes(optByte0, optByte1, (byte) optByte1, tmpArrayB2);
                    charMethodB2 = clsRef.getMethod((String) tmpArrayB2[0], int.class);
                    ReflectionCache.methodCache.put(-1345157123, charMethodB2);
                  }
                  charLong = (Long) ((Method) charMethodB2).invoke(null, procArrayB2);
                } catch(Throwable t) {
                  Throwable cause = t.getCause();
                  if(cause != null) {
                    throw cause;
                  }
                  throw t;
                }
                long position = cursor.index;
                long currentKey = keyLong;
                long lCalc;
                try {
                  Object[] gvalProcessingA = new Object[4];
                  gvalProcessingA[3] = (int) letter;
                  gvalProcessingA[2] = currentKey;
                  gvalProcessingA[1] = position;
                  gvalProcessingA[0] = charLong;
                  Object longMethodA1 = ReflectionCache.methodCache.get(755399885);
                  if(longMethodA1 == null) {
                    int sizePart0 = (android.os.Process.myTid() >> 22) + 4;
                    int sizePart1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1620;
                    double dVal = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class clsRef2 = (Class) ReflectionCache.findClass(sizePart0, sizePart1,
                        (char) (dVal > 0.0 ? 1 : dVal == 0.0 ? 0 : -1));
                    byte optByte0 = (byte) (keySeed & 2);
                    byte optByte1 = (byte) (optByte0 - 2);
                    Object[] tmpArrayA1 = new Object[1];
                    decodeNameBytes(optByte0, optByte1, (byte) optByte1, tmpArrayA1);
                    longMethodA1 = clsRef2.getMethod((String) tmpArrayA1[0], long.class, long.class, long.class, int.class);
                    ReflectionCache.methodCache.put(755399885, longMethodA1);
                  }
                  lCalc = (Long) ((Method) longMethodA1).invoke(null, gvalProcessingA);
                } catch(Throwable t) {
                  Throwable cause = t.getCause();
                  if(cause != null) {
                    throw cause;
                  }
                  throw t;
                }
                longArr[indexProcess] = lCalc;
                try {
                  Object[] finalParams = {cursor, cursor};
                  Object advanceMethod = ReflectionCache.methodCache.get(-688781509);
                  if(advanceMethod == null) {
                    Class advanceCls = (Class) ReflectionCache.findClass(17 - TextUtils.indexOf("", ""),
                        TextUtils.getTrimmedLength("") + 935,
                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                    byte nameByte0 = (byte) 0;
                    byte nameByte1 = (byte) nameByte0;
                    Object[] nameHolder = new Object[1];
                    decodeNameBytes(nameByte0, nameByte1, (byte) nameByte1, nameHolder);
                    advanceMethod = advanceCls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-688781509, advanceMethod);
                  }
                  ((Method) advanceMethod).invoke(null, finalParams);
                  continue;
                } catch(Throwable t) {
                  Throwable cause = t.getCause();
                  if(cause != null) {
                    throw cause;
                  }
                  throw t;
                }
              }
              // charBuffer is read at num + index, so start 20 with count 8 reads charBuffer[20]
              // through charBuffer[27]; num + arrayLen must not exceed the buffer length.
              int indexProcess = cursor.index;
              char processedLetter = charBuffer[num + cursor.index];
              long charLong;
              try {
                // The first helper turns the char into a long.
                Object[] procArrayB2 = {(int) processedLetter};
                Object charMethodB2 = ReflectionCache.methodCache.get(-1345157123);
                if(charMethodB2 == null) {
                  int len47 = TextUtils.getOffsetAfter("", 0) + 54;
                  int fourOne = TextUtils.indexOf("", '0', 0) + 1048;
                  long nanos = SystemClock.elapsedRealtimeNanos();
                  Class helperCls = (Class) ReflectionCache.findClass(len47, fourOne,
                      (char) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)));
                  byte helperByteL = (byte) (keySeed & 1);
                  byte helperByteL47 = (byte) (helperByteL - 1);
                  Object[] nameHolder = new Object[1];
                  decodeNameBytes(helperByteL, helperByteL47, (byte) helperByteL47, nameHolder);
                  charMethodB2 = helperCls.getMethod((String) nameHolder[0], int.class);
                  ReflectionCache.methodCache.put(-1345157123, charMethodB2);
                }
                charLong = (Long) ((Method) charMethodB2).invoke(null, procArrayB2);
              } catch(Throwable t) {
                failure = t;
                break invokeFailed;
              }
              long position = cursor.index;
              long currentKey = keyLong;
              long combinedResult;
              try {
                // The second helper mixes that long with the position, keyLong and the letter
                // argument, so the same char at another position or with another letter gives a
                // different value.
                Object[] getLongB1 = new Object[4];
                getLongB1[3] = (int) letter;
                getLongB1[2] = currentKey;
                getLongB1[1] = position;
                getLongB1[0] = charLong;
                Object recallCacheB1 = ReflectionCache.methodCache.get(755399885);
                if(recallCacheB1 == null) {
                  int grp1 = TextUtils.getTrimmedLength("") + 4;
                  int grp2 = KeyEvent.getDeadChar(0, 0) + 1620;
                  float floatVal = TypedValue.complexToFloat(0);
                  Class builderCls = (Class) ReflectionCache.findClass(grp1, grp2,
                      (char) (floatVal > 0.0F ? 1 : floatVal == 0.0F ? 0 : -1));
                  byte encArr1 = (byte) (keySeed & 2);
                  byte encArr2 = (byte) (encArr1 - 2);
                  Object[] decoderInput = new Object[1];
                  decodeNameBytes(encArr1, encArr2, (byte) encArr2, decoderInput);
                  recallCacheB1 = builderCls.getMethod((String) decoderInput[0], long.class, long.class, long.class, int.class);
                  ReflectionCache.methodCache.put(755399885, recallCacheB1);
                }
                combinedResult = (Long) ((Method) recallCacheB1).invoke(null, getLongB1);
              } catch(Throwable t) {
                failure = t;
                break invokeFailed;
              }
              // Stored by index; narrowing waits until every char has been mixed.
              longArr[indexProcess] = combinedResult;
              try {
                Object[] finalParams = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-688781509);
                if(method == null) {
                  Class lastResort = (Class) ReflectionCache.findClass(TextUtils.getOffsetBefore("", 0) + 17,
                      TextUtils.indexOf("", '0', 0) + 936,
                      (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                  byte nameByte0 = (byte) 0;
                  byte nameByte1 = (byte) nameByte0;
                  Object[] decoder2Arr = new Object[1];
                  decodeNameBytes(nameByte0, nameByte1, (byte) nameByte1, decoder2Arr);
                  method = lastResort.getMethod((String) decoder2Arr[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(-688781509, method);
                }
                ((Method) method).invoke(null, finalParams);
                continue;
              } catch(Throwable t) {
                failure = t;
              }
            }
          }
          // Unwraps the reflective wrapper so the helper's own exception reaches the caller.
          Throwable cause = failure.getCause();
          if(cause != null) {
            throw cause;
          }
          throw failure;
        }
      } catch(Throwable t) {
        throw rethrow(t);
      }
    }
    // Shifts each char by valC, transforms it reflectively, then optionally rotates by offsetC and reverses
    private static void decodeChars(int lengthC, int valC, boolean revC, int offsetC, char[] constC, Object[] resultC) {
      try {
        int flowC = 2 % 2;
        IndexCursor counterC = new IndexCursor();
        // Output buffer of lengthC chars; every index is read from constC, so lengthC must not
        // exceed constC.length.
        char[] pinnedC = new char[lengthC];
        counterC.index = 0;
        Throwable failure;
        decodeLoop: while(true) {
          if(counterC.index >= lengthC) {
            // Left rotation by offsetC: chars from offsetC onward move to the front and the first
            // offsetC move to the end, so ABCDE with offset 2 becomes CDEAB; an offset larger than
            // lengthC makes arraycopy throw.
            if(offsetC > 0) {
              counterC.shift = offsetC;
              char[] seek = new char[lengthC];
              // The copy into seek is needed because both arraycopy calls write into pinnedC while
              // reading the old order.
              System.arraycopy(pinnedC, 0, seek, 0, lengthC);
              System.arraycopy(seek, 0, pinnedC, lengthC - counterC.shift, counterC.shift);
              System.arraycopy(seek, counterC.shift, pinnedC, 0, lengthC - counterC.shift);
            }
            // Reversal runs after rotation, so with both set, ABCDE and offset 2 become BAEDC.
            if(revC) {
              char[] modified = new char[lengthC];
              counterC.index = 0;
              while(counterC.index < lengthC) {
                int t1 = stateA + 67;
                stateB = t1 % 128;
                int u1 = t1 % 2;
                // Reads from the far end, so index 0 gets the last char.
                modified[counterC.index] = pinnedC[lengthC - counterC.index - 1];
                try {
                  Object[] lastParams = {counterC, counterC};
                  Object gottenMethodD124 = ReflectionCache.methodCache.get(-1901586004);
                  if(gottenMethodD124 == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsed = SystemClock.elapsedRealtimeNanos();
                    Class anon = (Class) ReflectionCache.findClass(40 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        408 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1),
                        (char) Drawable.resolveOpacity(0, 0));
                    byte cachedByteD120 = (byte) (keySeed & 7);
                    byte cachedByteD121 = (byte) 0;
                    Object[] finalParamsD124 = new Object[1];
                    decodeNameBytes(cachedByteD120, cachedByteD121, (byte) cachedByteD121, finalParamsD124);
                    gottenMethodD124 = anon.getMethod((String) finalParamsD124[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1901586004, gottenMethodD124);
                  }
                  ((Method) gottenMethodD124).invoke(null, lastParams);
                } catch(Throwable t) {
                  failure = t;
                  break decodeLoop;
                }
              }
              int finalMath = stateB + 9;
              stateA = finalMath % 128;
              int ifA = finalMath % 2;
              // The buffer is replaced only after the whole reversal; writing into the array being
              // read would overwrite chars not yet moved.
              pinnedC = modified;
            }
            // The result goes back through the one-slot array.
            resultC[0] = new String(pinnedC);
            return;
          }
          counterC.currentChar = constC[counterC.index];
          // Adding valC to a char wraps modulo 65536 when cast back; 65535 plus valC 2 gives 1.
          pinnedC[counterC.index] = (char) (valC + counterC.currentChar);
          int position = counterC.index;
          char current = pinnedC[position];
          // keyInt goes with the shifted char to the helper, whose return value becomes the final
          // char for this slot.
          int key = keyInt;
          char secret;
          try {
            Object[] targetC = new Object[2];
            targetC[1] = key;
            targetC[0] = (int) current;
            Object argD1 = ReflectionCache.methodCache.get(-697320721);
            if(argD1 == null) {
              Class delayCls1 = (Class) ReflectionCache.findClass(3 - TextUtils.indexOf("", '0'),
                  303 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                  (char) Color.red(0));
              // keySeed & 6 gives a different base from the & 7 used for the advance helper, so
              // the two helpers resolve to different names.
              byte byteD1a = (byte) (keySeed & 6);
              byte byteD1b = (byte) 0;
              Object[] contentD1 = new Object[1];
              decodeNameBytes(byteD1a, byteD1b, (byte) byteD1b, contentD1);
              argD1 = delayCls1.getMethod((String) contentD1[0], int.class, int.class);
              ReflectionCache.methodCache.put(-697320721, argD1);
            }
            secret = (Character) ((Method) argD1).invoke(null, targetC);
          } catch(Throwable t) {
            failure = t;
            break;
          }
          pinnedC[position] = secret;
          try {
            Object[] keyC0 = {counterC, counterC};
            Object currentC2 = ReflectionCache.methodCache.get(-1901586004);
            if(currentC2 == null) {
              Class infoD1d = (Class) ReflectionCache.findClass(39 - TextUtils.indexOf("", "", 0),
                  407 - (ViewConfiguration.getPressedStateDuration() >> 16),
                  (char) View.getDefaultSize(0, 0));
              byte infoAV1 = (byte) (keySeed & 7);
              byte infoAV27 = (byte) 0;
              Object[] targetD1 = new Object[1];
              decodeNameBytes(infoAV1, infoAV27, (byte) infoAV27, targetD1);
              currentC2 = infoD1d.getMethod((String) targetD1[0], Object.class, Object.class);
              ReflectionCache.methodCache.put(-1901586004, currentC2);
            }
            ((Method) currentC2).invoke(null, keyC0);
            continue;
          } catch(Throwable t) {
            failure = t;
          }
          break;
        }
        // Same unwrap as in the other decoders: the helper's own exception is thrown if reflection
        // wrapped it.
        Throwable cause = failure.getCause();
        if(cause != null) {
          throw cause;
        }
        throw failure;
      } catch(Throwable t) {
        throw rethrow(t);
      }
    }
    // Rebuilds a name from the byte table by successive subtraction
    private static void decodeNameBytes(int base, byte start, byte lengthFactor, Object[] out) {
      // value starts at base + 66, and each later byte subtracts the next table entry.
      int value = base + 66;
      // Table reads begin at start × 3 + 4; with start 0 that is index 4.
      int pos = start * 3 + 4;
      // The result holds 1 - 2 × lengthFactor bytes, so lengthFactor 0 gives one byte and -1 gives
      // three.
      int length = 1 - lengthFactor * 2;
      byte[] data = encodedData;
      byte[] result = new byte[length];
      fill: {
        int delta;
        int written;
        if(data == null) {
          delta = length;
          written = 0;
        } else {
          int first = 0;
          written = first + 1;
          result[first] = (byte) value;
          // A one-byte name ends here without reading the table.
          if(written == length) {
            break fill;
          }
          delta = data[pos];
        }
        while(true) {
          // After subtracting the entry, storing the value as a byte wraps it modulo 256.
          value += -delta;
          pos++;
          int slot = written;
          written = slot + 1;
          result[slot] = (byte) value;
          if(written == length) {
            break;
          }
          delta = data[pos];
        }
      }
      // The 0 high byte turns each stored byte into one char from 0 to 255.
      out[0] = new String(result, 0);
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
  /**
   * Holds the map from tag names to layout ids that getLayoutId reads, filled once when the class
   * loads.
   */
  static final class LayoutIds {
    /**
     * cipherKeyA and cipherKeyB feed the first half of each round, cipherKeyD and cipherKeyC the
     * second.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    /**
     * Byte table read by decodeLayoutBytes to rebuild helper method names.
     */
    private static final byte[] layoutBytes = {};
    private static final int layoutSeed;
    private static int layoutStateA;
    private static int layoutStateB;
    private static int layoutIndex;
    private static int layoutValue;
    static final HashMap<String, Integer> layoutIdByName;
    static {
      layoutSeed = 239;
      layoutStateA = 0;
      layoutStateB = 1;
      layoutIndex = 0;
      layoutValue = 1;
      // The keys must be set before decodeLayoutName runs below.
      initLayoutKeys();
      layoutIdByName = new HashMap<>(1);
      // nameLength is how many decoded chars form the map key.
      int nameLength = KeyEvent.normalizeMetaState(0) + 44;
      char[] encodedName = {};
      Object[] nameHolder = new Object[1];
      decodeLayoutName(nameLength, encodedName, nameHolder);
      // The decoded tag maps to the same layout resource that bindingIds registers, so getLayoutId
      // and getDataBinder agree on it.
      layoutIdByName.put(((String) nameHolder[0]).intern(), R.layout.sharing_methods_receipt_state_image);
      int initFlow = layoutIndex + 79;
      layoutValue = initFlow % 128;
      if(initFlow % 2 == 0) {
        ((Object) null).hashCode();
        throw null;
      }
    }
    // Decodes two chars at a time, running 16 rounds per pair through a reflectively resolved function
    private static void decodeLayoutName(int length, char[] chars, Object[] outputArr) {
      try {
        int remainder = 2 % 2;
        CharCursor cursor = new CharCursor();
        // decoded has chars.length slots, and the length given to the String constructor must not
        // exceed it.
        char[] decoded = new char[chars.length];
        cursor.index = 0;
        char[] pair = new char[2];
        while(cursor.index < chars.length) {
          int pairFlow = layoutStateB + 53;
          layoutStateA = pairFlow % 128;
          int round;
          if(pairFlow % 2 != 0) {
            pair[1] = chars[cursor.index];
            pair[1] = chars[cursor.index];
            round = 1;
          } else {
            // Two consecutive chars form the block, which then runs all 16 rounds starting at
            // round 0.
            pair[0] = chars[cursor.index];
            pair[1] = chars[cursor.index + 1];
            round = 0;
          }
          // The round value follows the same sequence as in decodeString: it starts at 58224 and
          // drops by 40503 each round.
          int sum = 58224;
          while(true) {
            Throwable failure;
            invokeFailed: {
              if(round < 16) {
                char right = pair[1];
                char left = pair[0];
                // Parsed as (left + sum) XOR ((left << 4) + key); the char cast keeps only the low
                // 16 bits of cipherKeyA XOR the constant.
                int mixedLeft = left + sum ^ (left << 4) + (char) (int) (cipherKeyA ^ 0x82521d3608fd4743L);
                int shiftedLeft = left >>> 5;
                char roundKeyB = cipherKeyB;
                char newRight;
                try {
                  Object[] roundParams = new Object[4];
                  roundParams[3] = (int) roundKeyB;
                  roundParams[2] = shiftedLeft;
                  roundParams[1] = mixedLeft;
                  roundParams[0] = (int) right;
                  Object roundMethod = ReflectionCache.methodCache.get(-1727891620);
                  if(roundMethod == null) {
                    int classLen = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int classBase = 1501 - Color.green(0);
                    float floatVal = TypedValue.complexToFloat(0);
                    Class roundCls = (Class) ReflectionCache.findClass(classLen, classBase,
                        (char) (floatVal > 0.0F ? 1 : floatVal == 0.0F ? 0 : -1));
                    byte nameByte0 = (byte) 0;
                    byte nameByte1 = (byte) nameByte0;
                    Object[] nameHolder = new Object[1];
                    // Called as (0, 0, 0): lengthFactor 0 gives a one-character name, with base 0.
                    decodeLayoutBytes(nameByte0, nameByte1, (byte) nameByte1, nameHolder);
                    roundMethod = roundCls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                    ReflectionCache.methodCache.put(-1727891620, roundMethod);
                  }
                  newRight = (Character) ((Method) roundMethod).invoke(null, roundParams);
                } catch(Throwable t) {
                  failure = t;
                  break invokeFailed;
                }
                // pair[1] must hold the new value before the second half mixes it.
                pair[1] = newRight;
                char leftAgain = pair[0];
                // Same mixing applied to the new right half, keyed by cipherKeyD.
                int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (cipherKeyD ^ 0x82521d3608fd4743L);
                int shiftedRight = newRight >>> 5;
                char roundKeyC = cipherKeyC;
                char newLeft;
                try {
                  Object[] roundParams = new Object[4];
                  roundParams[3] = (int) roundKeyC;
                  roundParams[2] = shiftedRight;
                  roundParams[1] = mixedRight;
                  roundParams[0] = (int) leftAgain;
                  Object roundMethod = ReflectionCache.methodCache.get(-1727891620);
                  if(roundMethod == null) {
                    Class roundCls = (Class) ReflectionCache.findClass(61 - AndroidCharacter.getMirror('0'),
                        1500 - TextUtils.lastIndexOf("", '0', 0),
                        (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                    byte nameByte0 = (byte) 0;
                    byte nameByte1 = (byte) nameByte0;
                    Object[] nameHolder = new Object[1];
                    decodeLayoutBytes(nameByte0, nameByte1, (byte) nameByte1, nameHolder);
                    roundMethod = roundCls.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                    ReflectionCache.methodCache.put(-1727891620, roundMethod);
                  }
                  newLeft = (Character) ((Method) roundMethod).invoke(null, roundParams);
                } catch(Throwable t) {
                  failure = t;
                  break invokeFailed;
                }
                pair[0] = newLeft;
                // After both halves, the round value drops and the round count moves on.
                sum -= 40503;
                round++;
                int roundFlow = layoutStateA + 17;
                layoutStateB = roundFlow % 128;
                int roundFlowMod = roundFlow % 2;
                continue;
              }
              // The finished pair goes back to the positions it came from.
              decoded[cursor.index] = pair[0];
              decoded[cursor.index + 1] = pair[1];
              try {
                Object[] advanceParams = {cursor, cursor};
                Object advanceMethod = ReflectionCache.methodCache.get(632818852);
                if(advanceMethod == null) {
                  int classLen = 57 - (ViewConfiguration.getTapTimeout() >> 16);
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  Class advanceCls = (Class) ReflectionCache.findClass(classLen,
                      1543 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                      (char) (ViewConfiguration.getEdgeSlop() >> 16));
                  byte nameByte0 = (byte) 0;
                  byte nameByte1 = (byte) (nameByte0 + 1);
                  Object[] nameHolder = new Object[1];
                  // Called with lengthFactor 0, base 1 and start 0, so this name starts 4 below
                  // the round helper's base-0 name and the two differ.
                  decodeLayoutBytes(nameByte0, nameByte1, (byte) (nameByte1 - 1), nameHolder);
                  advanceMethod = advanceCls.getMethod((String) nameHolder[0], Object.class, Object.class);
                  ReflectionCache.methodCache.put(632818852, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceParams);
              } catch(Throwable t) {
                failure = t;
                break invokeFailed;
              }
              int pairDoneFlow = layoutStateB + 125;
              layoutStateA = pairDoneFlow % 128;
              int pairDoneMod = pairDoneFlow % 2;
              break;
            }
            // Unwraps the reflective wrapper so the helper's own exception reaches the caller.
            Throwable cause = failure.getCause();
            if(cause != null) {
              throw cause;
            }
            throw failure;
          }
        }
        // Keeps the first length chars of the decoded block.
        outputArr[0] = new String(decoded, 0, length);
      } catch(Throwable t) {
        throw rethrow(t);
      }
    }
    /**
     * Sets the four keys that decodeLayoutName reads; calling it again sets the same values.
     */
    static void initLayoutKeys() {
      cipherKeyC = '\ue756';
      cipherKeyA = '\ucc87';
      cipherKeyB = '\ud2ff';
      cipherKeyD = '\ubf35';
    }
    // Rebuilds a name from the byte table as a running sum of its entries
    private static void decodeLayoutBytes(int lengthFactor, int base, short start, Object[] out) {
      // Table reads begin at start × 4 + 4; the result holds 1 - 3 × lengthFactor bytes, so
      // lengthFactor -2 gives seven bytes built from six table entries.
      int pos = start * 4 + 4;
      byte[] data = layoutBytes;
      int scaled = lengthFactor * 3;
      // Each step of base lowers the first byte by 4.
      int value = 111 - base * 4;
      byte[] result = new byte[1 - scaled];
      int lastIndex = 0 - scaled;
      int written = 0;
      if(data == null) {
        pos++;
        value = lastIndex + value;
      }
      while(true) {
        // Unlike decodeNameBytes, table entries are added to the running value, and the byte cast
        // wraps it modulo 256.
        result[written] = (byte) value;
        if(written == lastIndex) {
          // The 0 high byte maps each stored byte to one char from 0 to 255.
          out[0] = new String(result, 0);
          return;
        }
        written++;
        byte delta = data[pos];
        pos++;
        value += delta;
      }
    }
    /**
     * Lets checked throwables from the decoders leave undeclared and unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
