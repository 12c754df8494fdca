/*
 * Maps data binding layout tags and binding ids for this module and lists the mappers of the other
 * modules. The lookups read static tables: knownViewTypes decides whether getDataBinder throws for
 * an untagged root view, LayoutIds.ids turns a tag into a layout id, and Strings.values turns a
 * binding id into a name. The strings these paths need are built when Strings is initialised or on
 * demand by decryptString, decodeChars and decryptBytes. Each of these finds its helper methods
 * through ReflectionCache and keeps every Method found under a fixed int key, so only the first
 * use pays for the lookup. Every public method also moves a pair of shared counters that stay
 * within 0..127.
 */
package com.ixvaza.mpos;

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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import decoding.ChainCharState;
import support.ReflectionCache;
import decoding.RotatingCharState;
import decoding.XorCharState;

/**
 * All state is static, so every instance of this mapper shares the counters and tables below, and
 * class initialisation sets them before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Second argument of the per-char helper in decryptString. Only initKeySeed assigns it, and the
   * static block runs initKeySeed before any instance method can reach decryptString.
   */
  private static int keySeed;
  /**
   * Table read by decodeLiteral. Static field initializers run in textual order before the static
   * block, so this array is already set when any decode starts.
   */
  private static final byte[] encodedBytes = {};
  private static final int decodeKeyLength;
  /**
   * stepA and stepB form a counter pair used only inside decryptString. Each update adds a fixed
   * step to one of them and stores the result mod 128 in the other.
   */
  private static int stepA;
  private static int stepB;
  /**
   * tickBase and tickCounter are the same kind of pair for the public methods. They start at 0 and
   * 1 and are only ever set to a non-negative sum mod 128, so both stay within 0..127.
   */
  private static int tickBase;
  private static int tickCounter;
  /**
   * Maps layout ids to flags. SparseIntArray.get returns 0 for a missing key, so only an id stored
   * with a positive value reaches the tag check in the getDataBinder overloads.
   */
  private static final SparseIntArray knownViewTypes;

  static {
    decodeKeyLength = 26;
    stepA = 0;
    stepB = 1;
    tickBase = 0;
    tickCounter = 1;
    // keySeed must be set before decryptString first runs, and doing it here ties it to class
    // loading, which comes before any call.
    initKeySeed();
    knownViewTypes = new SparseIntArray(0);
    // One counter step at load time: tickBase is 0 here, so tick is 103 and tickCounter becomes
    // 103.
    int tick = tickBase + 103;
    tickCounter = tick % 128;
    int parity = tick % 2;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int unused = 2 % 2;
    // Reads tickCounter and writes tickBase, the reverse of the update in the next block. For
    // example, tickCounter 103 gives 164, so tickBase becomes 36.
    int tick = tickCounter + 61;
    tickBase = tick % 128;
    if (tick % 2 != 0) {
      knownViewTypes.get(layoutId);
      ((Object) null).hashCode();
      throw null;
    }
    // A view that has any tag skips the throw and still ends at the null return.
    if (knownViewTypes.get(layoutId) > 0) {
      int next = tickBase + 15;
      tickCounter = next % 128;
      int parity = next % 2;
      // Only a root view without a tag is rejected, and the message is built only on that path.
      if (view.getTag() == null) {
        // The three decryptString arguments are fixed constants moved by the sign of a platform
        // value. uptimeMillis is positive on a running device, so its sign term is 1 and length is
        // 20.
        long uptimeMillis = SystemClock.uptimeMillis();
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 141;
        int rotation = android.os.Process.getGidForName("") + 20;
        char[] encoded = {};
        Object[] out = new Object[1];
        // decryptString writes its result into out[0] instead of returning it. The cast assumes a
        // String was stored, and intern makes equal messages share one instance.
        decryptString(length, offset, true, rotation, encoded, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int unused = 2 % 2;
    // Null and zero-length arrays both fall through to the counter update at the end, so views[0]
    // is read only when the array has at least one element.
    if (views != null) {
      int tick = tickCounter + 119;
      int next = tick % 128;
      tickBase = next;
      int parity = tick % 2;
      if (views.length != 0) {
        next += 25;
        tickCounter = next % 128;
        if (next % 2 == 0) {
          knownViewTypes.get(layoutId);
          throw null;
        }
        // Only views[0] is checked for a tag; later elements are never inspected.
        if (knownViewTypes.get(layoutId) > 0 && views[0].getTag() == null) {
          // Gravity.getAbsoluteGravity(0, 0) returns 0 for gravity 0, so length is 20 here as
          // well, the same as the single-view path.
          int length = 20 - Gravity.getAbsoluteGravity(0, 0);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 141;
          int rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
          char[] encoded = {};
          Object[] out = new Object[1];
          decryptString(length, offset, true, rotation, encoded, out);
          String message = ((String) out[0]).intern();
          throw new RuntimeException(message);
        }
      }
    }
    // This counter update runs on every path that does not throw, including the null and
    // empty-array cases.
    int tail = tickBase + 29;
    tickCounter = tail % 128;
    int tailParity = tail % 2;
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int unused = 2 % 2;
    int base = tickBase;
    int tick = base + 5;
    tickCounter = tick % 128;
    int parity = tick % 2;
    int layoutId = 0;
    // Both arms of the parity test compare tag with null. A null tag therefore returns 0 whatever
    // the counter holds, and the map is never queried with a null key.
    if (parity == 0 ? tag == null : tag == null) {
      base += 77;
      tickCounter = base % 128;
      int baseParity = base % 2;
      return 0;
    }
    // The map stores Integer values. Reading into a reference keeps a missing key as null, instead
    // of failing while unboxing.
    Number number = (Integer) LayoutIds.ids.get(tag);
    // With no entry, layoutId keeps its default of 0, the same result as for a null tag.
    if (number != null) {
      int step = tickCounter + 91;
      tickBase = step % 128;
      int stepParity = step % 2;
      layoutId = number.intValue();
    }
    int tail = tickBase + 67;
    tickCounter = tail % 128;
    int tailParity = tail % 2;
    return layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    int unused = 2 % 2;
    int tick = tickBase + 29;
    tickCounter = tick % 128;
    int parity = tick % 2;
    String name = Strings.values.get(brId);
    // The counter updates around the lookup have no effect on the name returned.
    int tail = tickBase + 91;
    tickCounter = tail % 128;
    int tailParity = tail % 2;
    return name;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    int unused = 2 % 2;
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(46);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureActivationCode.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureBuyReader.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureCommissionsWebview.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureFeatureRechargesPaymentWebview.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureOnboardingRegistrationCustomTabs.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featurePaymentWithId.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureReaderConfig.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureSelfManagmentPublic.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureSocialTip.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureTermsAndConditions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureTermsAndConditionsPublic2.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureUserData.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureVoucherConfig.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.featureWelcome.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.inventory.createEditProduct.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.inventory.selectCategory.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.sale.cart.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.sale.customAmount.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.sale.wallet.implementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.utils.chooseColor.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.features.utils.imageSettings.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.mpossdk.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.onboarding.appOnboarding.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.onboarding.internetconnection.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.onboarding.recoverpassword.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.additionaldata.cvvImplementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.additionaldata.installmentsImplementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.additionaldata.nationalIdImplementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.additionaldata.signatureImplementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.external.webview.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.methods.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.receipt.getpdf.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.receipt.landing.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.receipt.send.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.receipt.share.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.receipt.sharingmethods.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.payments.termsandconditions.implementation.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.platformservices.printer.instructions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.platformservices.printer.instructionsPublic.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.profile.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.selfManagment.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.terms_and_conditions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    // This counter step comes after the list is complete; the list's contents do not depend on it.
    int tick = tickCounter + 53;
    tickBase = tick % 128;
    if (tick % 2 != 0) {
      int trap = 56 / 0;
    }
    return arrayList;
  }

  // Rebuilds an obfuscated string: shifts each char, transforms it reflectively, then rotates and optionally reverses.
  private static void decryptString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
    // Any Throwable, checked or not, leaves through rethrow without being wrapped. Callers
    // therefore see the original exception type even though the method declares none. The result
    // is written to out[0], not returned.
    try {
      int unused = 2 % 2;
      // state carries the index, the current char and the rotation between this loop and the
      // reflected helpers, which receive it as both of their arguments.
      RotatingCharState state = new RotatingCharState();
      // length sets the output size. encoded must hold at least length chars, because every index
      // from 0 to length - 1 is read from it.
      char[] chars = new char[length];
      state.index = 0;
      // Each pass does one of three things. It finishes once the index reaches length, or it
      // handles one char and continues, or it leaves the labelled block with error set, and error
      // is rethrown after the block.
      while (true) {
        Throwable error;
        failure: {
          if (state.index >= length) {
            // Rotates left by rotation: for length 5 and rotation 2, "abcde" becomes "cdeab". Both
            // arraycopy calls read from the snapshot, so no source char is overwritten before it
            // is copied. A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
              state.rotation = rotation;
              char[] copy = new char[length];
              System.arraycopy(chars, 0, copy, 0, length);
              System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
              System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            if (reverse) {
              // Counter pair step: here stepA feeds stepB, and inside the loop stepB feeds stepA.
              int tick = stepA + 57;
              stepB = tick % 128;
              int parity = tick % 2;
              char[] reversed = new char[length];
              state.index = 0;
              // Neither loop increments state.index in this method. The only way forward is the
              // reflected call that receives state.
              while (state.index < length) {
                int step = stepB + 93;
                stepA = step % 128;
                if (step % 2 != 0) {
                  reversed[state.index] = chars[length >> state.index >>> 1];
                  try {
                    Object[] args = {state, state};
                    // A Method is resolved once and stored in ReflectionCache.cache under a fixed
                    // int key, so later passes skip resolveClass, decodeLiteral and getMethod. The
                    // same key is used at three places in this method, and each resolves a static
                    // method taking (Object, Object), because invoke is called with a null
                    // receiver.
                    Object method = ReflectionCache.cache.get(-1901586004);
                    if (method == null) {
                      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                      Class holder = (Class) ReflectionCache.resolveClass((globalActionKeyTimeout < 0L ? -1
                          : globalActionKeyTimeout == 0L ? 0 : 1) + 38,
                          (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 408,
                          (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                      byte zero = (byte) 0;
                      byte zeroCopy = (byte) zero;
                      Object[] name = new Object[1];
                      decodeLiteral(zero, zeroCopy, (byte) zeroCopy, name);
                      method = holder.getMethod((String) name[0], Object.class, Object.class);
                      ReflectionCache.cache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    // A failure inside the invoked method arrives as InvocationTargetException.
                    // Its cause is the helper's own exception and is thrown in its place; a
                    // failure without a cause, such as a failed lookup, propagates as it is.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                      throw cause;
                    }
                    throw thrown;
                  }
                } else {
                  // Fills reversed from the end: for length 4, index 0 takes chars[3] and index 3
                  // takes chars[0].
                  reversed[state.index] = chars[length - state.index - 1];
                  try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-1901586004);
                    if (method == null) {
                      Class holder = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 9,
                          407 - View.resolveSize(0, 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                      byte zero = (byte) 0;
                      byte zeroCopy = (byte) zero;
                      Object[] name = new Object[1];
                      decodeLiteral(zero, zeroCopy, (byte) zeroCopy, name);
                      method = holder.getMethod((String) name[0], Object.class, Object.class);
                      ReflectionCache.cache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    // In this arm the error leaves through the labelled block, and the shared code
                    // after the block unwraps it.
                    error = thrown;
                    break failure;
                  }
                }
                int tail = stepA + 31;
                stepB = tail % 128;
                int tailParity = tail % 2;
              }
              // reversed replaces chars only after every index has been filled.
              chars = reversed;
            }
            // new String copies the array, so the local chars can be dropped afterwards.
            out[0] = new String(chars);
            return;
          }
          // Forward pass, one char per iteration. The encoded char is first shifted by offset,
          // then replaced by what the reflected (int, int) helper returns for that char and
          // keySeed.
          int tick = stepB + 45;
          stepA = tick % 128;
          int parity = tick % 2;
          state.current = encoded[state.index];
          // The sum is computed as an int and narrowed to char, so a total above 65535 wraps. For
          // example, offset 141 plus 'A' (65) gives 206.
          chars[state.index] = (char) (offset + state.current);
          int position = state.index;
          char current = chars[position];
          int key = keySeed;
          char decoded;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = (int) current;
            // The helper is static and takes (int, int). Its Character result is unboxed into
            // decoded, so a null return throws NullPointerException inside the try, which is
            // caught and rethrown after the block.
            Object method = ReflectionCache.cache.get(-697320721);
            if (method == null) {
              float complexToFloat = TypedValue.complexToFloat(0);
              Class holder = (Class) ReflectionCache.resolveClass((complexToFloat > 0.0F ? 1
                  : complexToFloat == 0.0F ? 0 : -1) + 4,
                  android.os.Process.getGidForName("") + 304, (char) TextUtils.indexOf("", "", 0, 0));
              byte one = (byte) 1;
              byte zero = (byte) (one - 1);
              Object[] name = new Object[1];
              decodeLiteral(one, zero, (byte) zero, name);
              method = holder.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.cache.put(-697320721, method);
            }
            decoded = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failure;
          }
          // The helper's result goes back into the same slot before the advance call moves state
          // on.
          chars[position] = decoded;
          // On success, continue restarts the loop; which char comes next depends on the state
          // passed to this call.
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.cache.get(-1901586004);
            if (method == null) {
              double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
              int classKey = 39 - (convertQuartSecToDecDegrees > 0.0 ? 1
                  : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
              int classOffset = 407 - View.resolveSizeAndState(0, 0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class holder = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                  (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] name = new Object[1];
              decodeLiteral(zero, zeroCopy, (byte) zeroCopy, name);
              method = holder.getMethod((String) name[0], Object.class, Object.class);
              ReflectionCache.cache.put(-1901586004, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            error = thrown;
          }
        }
        // Reached only through a break out of the labelled block. An InvocationTargetException is
        // unwrapped to the helper's cause, and anything else is thrown unchanged.
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      }
    } catch (Throwable undeclared) {
      // rethrow lets a checked Throwable pass through even though the method has no throws clause.
      throw rethrow(undeclared);
    }
  }

  /**
   * Sets the key used by the per-char helper in decryptString. It is called from the outer static
   * block before anything else reads the key.
   */
  static void initKeySeed() {
    keySeed = 1640644320;
  }

  /**
   * Builds a string from encodedBytes as a running difference. The first char is 73 - base, and
   * each later char subtracts the next table byte. count sets the length at count * 3 + 1, and
   * start sets where reading begins, because index starts at 3 - 3 * start and is incremented
   * before each read. For count 1 and start 0 it writes four chars and reads table[4], table[5]
   * and table[6]; for count 0 it writes one char and reads no entry.
   */
  private static void decodeLiteral(short base, short count, byte start, Object[] out) {
    int index = 3 - start * 3;
    int length = count * 3 + 1;
    byte[] table = encodedBytes;
    // Only the low 8 bits of value are stored in each slot, so value may go outside -128..127
    // without affecting the bytes written.
    int value = 73 - base;
    byte[] result = new byte[length];
    int position;
    if (table == null) {
      value += -length;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      int next = position + 1;
      result[position] = (byte) value;
      index++;
      if (next == length) {
        // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into the char
        // (b & 0xff), so every char lies in 0..255.
        out[0] = new String(result, 0);
        return;
      }
      value += -table[index];
      position = next;
    }
  }

  /**
   * Throws its argument unchanged. T is inferred at the call site as an unchecked type, so the
   * compiler accepts a checked Throwable without a throws clause, and erasure means no cast check
   * happens at run time. The RuntimeException return type never yields a value; it lets callers
   * write throw rethrow(x) so the compiler sees that path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the binding-id names in values, together with the keys and tables that decryptBytes and
   * decodeChars read. All of these are set during this class's initialisation, which the first
   * read of values from convertBrIdToString triggers.
   */
  static final class Strings {
    /**
     * seedA, seedB, byteTable, intKey and longKey are assigned by initTables. The static block
     * calls initTables before the first decode, and decryptBytes reads each of them.
     */
    private static int seedA;
    private static short[] shortTable;
    private static int seedB;
    private static byte[] byteTable;
    private static long longKey;
    private static int intKey;
    /**
     * As a field initializer this runs before the static block, so decodeName can read it from the
     * first decode on.
     */
    private static final byte[] encodedBytesB = {};
    private static final int encodedLengthB;
    /**
     * stepC and stepD are a counter pair moved by the decode methods. tickA and tickB are moved
     * only at the end of the static block. Like the outer pairs, all of them stay within 0..127.
     */
    private static int stepC;
    private static int stepD;
    private static int tickB;
    private static int tickA;
    /**
     * Binding id to name, filled for ids 0 to 70 in order. The initial capacity of 71 matches the
     * number of puts.
     */
    static final SparseArray<String> values;

    static {
      encodedLengthB = 50;
      stepC = 0;
      stepD = 1;
      tickB = 0;
      tickA = 1;
      // initTables must run before the first decryptBytes call, which reads seedA, seedB, intKey,
      // longKey and byteTable.
      initTables();
      values = new SparseArray<>(71);
      short shift;
      int lengthKey;
      int seed;
      byte mask;
      int offset;
      int charSeed;
      Object[] out;
      float scrollFriction;
      float maxVolume;
      float minVolume;
      float complexToFloat;
      float complexToFraction;
      float pointLength;
      long elapsedRealtime;
      long uptimeMillis;
      long globalActionKeyTimeout;
      long elapsedCpuTime;
      long packedPositionForGroup;
      long packedPositionForChild;
      long zoomControlsTimeout;
      long elapsedRealtimeNanos;
      double convertQuartSecToDecDegrees;

      // Every decryptBytes entry follows one pattern. shift, lengthKey, seed, mask and offset are
      // fixed constants moved by the sign, or by a right-shifted value, of a platform call. The
      // decoded string is then interned and stored under the next id. The offset constants rise
      // from one entry to the next.
      scrollFriction = ViewConfiguration.getScrollFriction();
      // getScrollFriction returns a positive default, so the sign term adds 1 and shift is 57.
      shift = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 56);
      // Color.alpha(0) is the top byte of 0, which is 0, so lengthKey is -26.
      lengthKey = Color.alpha(0) - 26;
      seed = AndroidCharacter.getMirror('0') - 1805302972;
      maxVolume = AudioTrack.getMaxVolume();
      // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and mask is 17.
      mask = (byte) (18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
      offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 564811455;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      // intern lets equal names share one String instance, the same as in the outer class.
      values.put(0, ((String) out[0]).intern());

      // decodeChars entries need only a seed and the encoded input. Color.green(0) is 0, so this
      // seed is 18839.
      charSeed = 18839 - Color.green(0);
      out = new Object[1];
      // The seed goes into the XorCharState that the reflected helpers read. The result has
      // exactly as many chars as the array passed in.
      decodeChars(charSeed, new char[0], out);
      values.put(1, ((String) out[0]).intern());

      elapsedRealtime = SystemClock.elapsedRealtime();
      // elapsedRealtime is positive once the device has booted, so the sign term subtracts 1 and
      // shift is 31.
      shift = (short) (32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
      uptimeMillis = SystemClock.uptimeMillis();
      lengthKey = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 27;
      seed = -1805302922 - TextUtils.getCapsMode("", 0, 0);
      complexToFloat = TypedValue.complexToFloat(0);
      mask = (byte) (-58 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
      offset = -564811451 - KeyEvent.keyCodeFromString("");
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(2, ((String) out[0]).intern());

      shift = (short) (118 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
      lengthKey = -26 - Color.alpha(0);
      seed = (byte) KeyEvent.getModifierMetaStateMask() - 1805302920;
      mask = (byte) (TextUtils.indexOf("", "", 0) + 104);
      minVolume = AudioTrack.getMinVolume();
      offset = -564811445 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(3, ((String) out[0]).intern());

      charSeed = 21089 - TextUtils.getOffsetAfter("", 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(4, ((String) out[0]).intern());

      shift = (short) (View.MeasureSpec.getMode(0) - 96);
      // myTid() >> 22 is 0 for any thread id below 4194304, which leaves lengthKey at -26.
      lengthKey = -26 - (android.os.Process.myTid() >> 22);
      seed = -1805302921 - TextUtils.indexOf("", "", 0);
      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      mask = (byte) (38 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
      offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 564811434;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(5, ((String) out[0]).intern());

      charSeed = 13751 - TextUtils.getCapsMode("", 0, 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(6, ((String) out[0]).intern());

      charSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 15679;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(7, ((String) out[0]).intern());

      globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      shift = (short) (-16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
      uptimeMillis = SystemClock.uptimeMillis();
      lengthKey = -25 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      seed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1805302920;
      mask = (byte) (-80 - ExpandableListView.getPackedPositionType(0L));
      convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      offset = -564811413 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(8, ((String) out[0]).intern());

      // '0' has no mirror form, so getMirror returns '0' (48) and shift is 82.
      shift = (short) (AndroidCharacter.getMirror('0') + 34);
      lengthKey = -26 - View.MeasureSpec.makeMeasureSpec(0, 0);
      seed = (ViewConfiguration.getLongPressTimeout() >> 16) - 1805302920;
      mask = (byte) (-14 - Color.blue(0));
      offset = -564811407 - android.os.Process.getGidForName("");
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(9, ((String) out[0]).intern());

      // Color.alpha(0) is 0, so shift is -27 before the narrowing to short, which keeps it
      // unchanged.
      shift = (short) (Color.alpha(0) - 27);
      convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      lengthKey = -26 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      seed = -1805302920 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      mask = (byte) (45 - Color.blue(0));
      offset = (ViewConfiguration.getTapTimeout() >> 16) - 564811400;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(10, ((String) out[0]).intern());

      shift = (short) (-45 - KeyEvent.keyCodeFromString(""));
      convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      lengthKey = -26 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      seed = ImageFormat.getBitsPerPixel(0) - 1805302919;
      mask = (byte) (-58 - (ViewConfiguration.getScrollBarSize() >> 8));
      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      offset = -564811395 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(11, ((String) out[0]).intern());

      shift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 109);
      lengthKey = (ViewConfiguration.getScrollBarSize() >> 8) - 26;
      maxVolume = AudioTrack.getMaxVolume();
      seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1805302921;
      mask = (byte) (-1 - Color.blue(0));
      offset = -564811388 - Color.argb(0, 0, 0, 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(12, ((String) out[0]).intern());

      shift = (short) (75 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
      lengthKey = (ViewConfiguration.getFadingEdgeLength() >> 16) - 26;
      complexToFloat = TypedValue.complexToFloat(0);
      seed = -1805302920 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      mask = (byte) (Drawable.resolveOpacity(0, 0) + 17);
      offset = (ViewConfiguration.getWindowTouchSlop() >> 8) - 564811371;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(13, ((String) out[0]).intern());

      shift = (short) (-103 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      lengthKey = -26 - TextUtils.getOffsetBefore("", 0);
      seed = Drawable.resolveOpacity(0, 0) - 1805302920;
      mask = (byte) (111 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      offset = ExpandableListView.getPackedPositionChild(0L) - 564811354;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(14, ((String) out[0]).intern());

      shift = (short) (TextUtils.getOffsetAfter("", 0) + 95);
      lengthKey = (android.os.Process.myTid() >> 22) - 26;
      seed = -1805302919 - View.combineMeasuredStates(0, 0);
      elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      mask = (byte) (89 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
      offset = -564811346 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(15, ((String) out[0]).intern());

      uptimeMillis = SystemClock.uptimeMillis();
      shift = (short) (32 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
      lengthKey = (ViewConfiguration.getJumpTapTimeout() >> 16) - 26;
      seed = -1805302919 - Drawable.resolveOpacity(0, 0);
      // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the difference is 88 and
      // mask is 88.
      mask = (byte) (-16777128 - Color.rgb(0, 0, 0));
      offset = -564811336 - TextUtils.getOffsetBefore("", 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(16, ((String) out[0]).intern());

      shift = (short) (KeyEvent.normalizeMetaState(0) - 81);
      lengthKey = -26 - Color.alpha(0);
      seed = -1805302919 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
      mask = (byte) (104 - TextUtils.indexOf("", ""));
      offset = KeyEvent.keyCodeFromString("") - 564811325;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(17, ((String) out[0]).intern());

      charSeed = TextUtils.indexOf("", '0', 0) + 31700;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(18, ((String) out[0]).intern());

      shift = (short) (-46 - MotionEvent.axisFromString(""));
      lengthKey = TextUtils.getCapsMode("", 0, 0) - 26;
      seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1805302918;
      mask = (byte) (ImageFormat.getBitsPerPixel(0) + 53);
      offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 564811318;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(19, ((String) out[0]).intern());

      // PointF.length(0, 0) is 0, so the sign term is 0 and the seed stays 34211.
      pointLength = PointF.length(0.0F, 0.0F);
      charSeed = 34211 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(20, ((String) out[0]).intern());

      charSeed = 8867 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(21, ((String) out[0]).intern());

      charSeed = View.resolveSize(0, 0) + 36847;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(22, ((String) out[0]).intern());

      // getMirror('0') is 48, so shift is 20 here.
      shift = (short) (AndroidCharacter.getMirror('0') - 28);
      lengthKey = -26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1805302919;
      mask = (byte) (-37 - (ViewConfiguration.getTapTimeout() >> 16));
      packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      offset = -564811308 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(23, ((String) out[0]).intern());

      shift = (short) (102 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
      lengthKey = -27 - TextUtils.lastIndexOf("", '0', 0);
      seed = -1805302919 - TextUtils.indexOf("", '0', 0);
      mask = (byte) (71 - KeyEvent.getDeadChar(0, 0));
      maxVolume = AudioTrack.getMaxVolume();
      offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 564811295;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(24, ((String) out[0]).intern());

      charSeed = 37619 - TextUtils.indexOf("", "", 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(25, ((String) out[0]).intern());

      zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      charSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25012;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(26, ((String) out[0]).intern());

      shift = (short) (TextUtils.indexOf("", "") - 64);
      lengthKey = -26 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      seed = -1805302917 - TextUtils.indexOf("", "", 0, 0);
      mask = (byte) (-107 - ExpandableListView.getPackedPositionGroup(0L));
      elapsedRealtime = SystemClock.elapsedRealtime();
      offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 564811287;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(27, ((String) out[0]).intern());

      globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      charSeed = 1788 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(28, ((String) out[0]).intern());

      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      shift = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 74);
      lengthKey = -26 - KeyEvent.getDeadChar(0, 0);
      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      seed = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1805302914;
      mask = (byte) (MotionEvent.axisFromString("") + 24);
      offset = -564811272 - Drawable.resolveOpacity(0, 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(29, ((String) out[0]).intern());

      charSeed = TextUtils.indexOf("", '0', 0, 0) + 60860;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(30, ((String) out[0]).intern());

      shift = (short) (18 - TextUtils.indexOf("", '0', 0));
      lengthKey = -26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      seed = MotionEvent.axisFromString("") - 1805302913;
      mask = (byte) (View.combineMeasuredStates(0, 0) - 128);
      offset = -564811261 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(31, ((String) out[0]).intern());

      charSeed = 3570 - TextUtils.indexOf("", '0');
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(32, ((String) out[0]).intern());

      charSeed = 58511 - TextUtils.indexOf("", "", 0, 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(33, ((String) out[0]).intern());

      shift = (short) (-34 - TextUtils.getOffsetBefore("", 0));
      elapsedRealtime = SystemClock.elapsedRealtime();
      lengthKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 27;
      seed = -1805302915 - TextUtils.lastIndexOf("", '0');
      mask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 1);
      offset = -564811254 - TextUtils.lastIndexOf("", '0', 0, 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(34, ((String) out[0]).intern());

      shift = (short) (21 - KeyEvent.getDeadChar(0, 0));
      lengthKey = (android.os.Process.myPid() >> 22) - 26;
      seed = TextUtils.indexOf("", "", 0, 0) - 1805302914;
      mask = (byte) (117 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
      offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 564811243;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(35, ((String) out[0]).intern());

      shift = (short) (TextUtils.getTrimmedLength("") + 93);
      lengthKey = -26 - View.resolveSize(0, 0);
      seed = -1805302914 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      mask = (byte) (MotionEvent.axisFromString("") - 25);
      offset = -564811234 - (byte) KeyEvent.getModifierMetaStateMask();
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(36, ((String) out[0]).intern());

      shift = (short) (44 - View.resolveSizeAndState(0, 0, 0));
      lengthKey = -27 - TextUtils.lastIndexOf("", '0', 0, 0);
      seed = -1805302914 - TextUtils.getOffsetAfter("", 0);
      mask = (byte) (5 - (ViewConfiguration.getTouchSlop() >> 8));
      offset = (ViewConfiguration.getWindowTouchSlop() >> 8) - 564811224;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(37, ((String) out[0]).intern());

      charSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 11828;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(38, ((String) out[0]).intern());

      shift = (short) (TextUtils.indexOf("", "") + 53);
      lengthKey = KeyEvent.getDeadChar(0, 0) - 26;
      seed = Drawable.resolveOpacity(0, 0) - 1805302911;
      mask = (byte) (TextUtils.getOffsetAfter("", 0) - 63);
      offset = TextUtils.indexOf("", "", 0) - 564811220;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(39, ((String) out[0]).intern());

      shift = (short) ((android.os.Process.myPid() >> 22) - 11);
      elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      lengthKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 27;
      seed = ImageFormat.getBitsPerPixel(0) - 1805302910;
      mask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 97);
      offset = (android.os.Process.myTid() >> 22) - 564811215;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(40, ((String) out[0]).intern());

      shift = (short) (Color.green(0) - 64);
      // getMirror('0') minus 74 is -26, the same lengthKey that most entries reach by other
      // routes.
      lengthKey = AndroidCharacter.getMirror('0') - 74;
      seed = -1805302911 - ExpandableListView.getPackedPositionGroup(0L);
      mask = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 32);
      offset = (ViewConfiguration.getTapTimeout() >> 16) - 564811207;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(41, ((String) out[0]).intern());

      maxVolume = AudioTrack.getMaxVolume();
      charSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53046;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(42, ((String) out[0]).intern());

      charSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 34031;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(43, ((String) out[0]).intern());

      packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      shift = (short) (-90 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
      lengthKey = -26 - (KeyEvent.getMaxKeyCode() >> 16);
      seed = TextUtils.indexOf("", '0', 0) - 1805302908;
      complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      mask = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 62);
      offset = Color.blue(0) - 564811198;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(44, ((String) out[0]).intern());

      // With Color.rgb(0, 0, 0) equal to -16777216, this seed works out to 52453.
      charSeed = -16724763 - Color.rgb(0, 0, 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(45, ((String) out[0]).intern());

      shift = (short) (-128 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
      zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      lengthKey = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 27;
      seed = -1805302908 - (ViewConfiguration.getTouchSlop() >> 8);
      mask = (byte) (KeyEvent.normalizeMetaState(0) - 96);
      offset = -564811194 - TextUtils.getOffsetBefore("", 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(46, ((String) out[0]).intern());

      shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() - 5);
      lengthKey = -26 - View.MeasureSpec.getMode(0);
      seed = -1805302908 - TextUtils.getCapsMode("", 0, 0);
      mask = (byte) (Gravity.getAbsoluteGravity(0, 0) + 58);
      offset = View.resolveSize(0, 0) - 564811179;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(47, ((String) out[0]).intern());

      shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 14);
      lengthKey = -26 - (ViewConfiguration.getPressedStateDuration() >> 16);
      seed = -1805302908 - View.MeasureSpec.makeMeasureSpec(0, 0);
      mask = (byte) (android.os.Process.getGidForName("") - 37);
      offset = -564811163 - ExpandableListView.getPackedPositionGroup(0L);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(48, ((String) out[0]).intern());

      charSeed = ImageFormat.getBitsPerPixel(0) + 51258;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(49, ((String) out[0]).intern());

      elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      charSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 55680;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(50, ((String) out[0]).intern());

      minVolume = AudioTrack.getMinVolume();
      charSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 60869;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(51, ((String) out[0]).intern());

      uptimeMillis = SystemClock.uptimeMillis();
      shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 90);
      lengthKey = AndroidCharacter.getMirror('0') - 74;
      seed = -1805302907 - KeyEvent.normalizeMetaState(0);
      scrollFriction = ViewConfiguration.getScrollFriction();
      mask = (byte) (-93 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      scrollFriction = ViewConfiguration.getScrollFriction();
      offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 564811154;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(52, ((String) out[0]).intern());

      charSeed = KeyEvent.getDeadChar(0, 0) + 49597;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(53, ((String) out[0]).intern());

      charSeed = 45082 - TextUtils.lastIndexOf("", '0', 0, 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(54, ((String) out[0]).intern());

      zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      charSeed = 56612 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(55, ((String) out[0]).intern());

      charSeed = 34721 - ExpandableListView.getPackedPositionGroup(0L);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(56, ((String) out[0]).intern());

      charSeed = TextUtils.indexOf("", "") + 35099;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(57, ((String) out[0]).intern());

      charSeed = 59496 - MotionEvent.axisFromString("");
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(58, ((String) out[0]).intern());

      charSeed = View.MeasureSpec.getMode(0) + 13093;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(59, ((String) out[0]).intern());

      shift = (short) (74 - MotionEvent.axisFromString(""));
      lengthKey = MotionEvent.axisFromString("") - 25;
      seed = -1805302904 - TextUtils.indexOf("", '0', 0);
      elapsedRealtime = SystemClock.elapsedRealtime();
      mask = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 116);
      offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 564811149;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(60, ((String) out[0]).intern());

      shift = (short) (-13 - TextUtils.indexOf("", "", 0, 0));
      lengthKey = android.os.Process.getGidForName("") - 25;
      seed = (ViewConfiguration.getScrollBarSize() >> 8) - 1805302903;
      mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 74);
      elapsedRealtime = SystemClock.elapsedRealtime();
      offset = -564811144 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(61, ((String) out[0]).intern());

      charSeed = 20521 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(62, ((String) out[0]).intern());

      shift = (short) (TextUtils.indexOf("", '0', 0) + 85);
      lengthKey = KeyEvent.getDeadChar(0, 0) - 26;
      seed = -1805302904 - TextUtils.lastIndexOf("", '0');
      mask = (byte) (70 - ExpandableListView.getPackedPositionGroup(0L));
      offset = -564811140 - KeyEvent.getDeadChar(0, 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(63, ((String) out[0]).intern());

      shift = (short) (Gravity.getAbsoluteGravity(0, 0) + 40);
      lengthKey = -26 - (ViewConfiguration.getScrollBarSize() >> 8);
      seed = -1805302903 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      mask = (byte) (13 - KeyEvent.getDeadChar(0, 0));
      offset = TextUtils.getCapsMode("", 0, 0) - 564811128;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(64, ((String) out[0]).intern());

      // The same black-colour term gives a seed of 12689 here.
      charSeed = -16764527 - Color.rgb(0, 0, 0);
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(65, ((String) out[0]).intern());

      shift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 50);
      lengthKey = View.getDefaultSize(0, 0) - 26;
      packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1805302900;
      mask = (byte) (-57 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
      offset = -564811116 - View.resolveSize(0, 0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(66, ((String) out[0]).intern());

      shift = (short) (125 - TextUtils.indexOf("", '0'));
      lengthKey = ExpandableListView.getPackedPositionChild(0L) - 25;
      zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      seed = -1805302900 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
      mask = (byte) (ExpandableListView.getPackedPositionGroup(0L) - 93);
      offset = -564811100 - Color.alpha(0);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(67, ((String) out[0]).intern());

      shift = (short) (KeyEvent.getDeadChar(0, 0) - 119);
      packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      lengthKey = -26 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      seed = (android.os.Process.myTid() >> 22) - 1805302901;
      mask = (byte) (View.resolveSize(0, 0) + 33);
      offset = TextUtils.indexOf("", "", 0) - 564811090;
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(68, ((String) out[0]).intern());

      shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 3);
      lengthKey = -26 - TextUtils.getCapsMode("", 0, 0);
      packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1805302900;
      mask = (byte) (116 - KeyEvent.keyCodeFromString(""));
      complexToFloat = TypedValue.complexToFloat(0);
      offset = -564811081 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      out = new Object[1];
      decryptBytes(shift, lengthKey, seed, mask, offset, out);
      values.put(69, ((String) out[0]).intern());

      charSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 16223;
      out = new Object[1];
      decodeChars(charSeed, new char[0], out);
      values.put(70, ((String) out[0]).intern());

      // Final counter step of the initialiser: tickA is still 1, so tick is 40 and tickB becomes
      // 40.
      int tick = tickA + 39;
      tickB = tick % 128;
      int parity = tick % 2;
    }

    // Decodes a string whose chars come from a seeded, reflectively computed xor stream.
    private static void decodeChars(int seed, char[] encoded, Object[] out) {
      // Runs in two passes over encoded. The first pass stores a long per input char, and the
      // second narrows each long to a char. Both passes move forward only through the state given
      // to the reflected (Object, Object) helper. For a zero-length array neither pass runs and
      // out[0] receives a string with no chars.
      try {
        int unused = 2 % 2;
        XorCharState state = new XorCharState();
        state.seed = seed;
        int length = encoded.length;
        // The long slots keep the helper's full result until the second pass keeps only the low 16
        // bits of each.
        long[] decoded = new long[length];
        state.index = 0;
        Throwable error;
        failure: while (true) {
          if (state.index >= encoded.length) {
            char[] chars = new char[length];
            state.index = 0;
            int tick = stepC + 101;
            stepD = tick % 128;
            if (tick % 2 == 0) {
              int trap = 2 / 5;
            }
            while (state.index < encoded.length) {
              // The (char) (int) narrowing keeps the low 16 bits of the long.
              chars[state.index] = (char) (int) decoded[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.cache.get(-1484494165);
                if (method == null) {
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class holder = (Class) ReflectionCache.resolveClass((currentThreadTimeMillis
                      < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                      (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1599,
                      (char) Color.red(0));
                  byte tableLength = (byte) encodedBytesB.length;
                  Object[] name = new Object[1];
                  decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                  method = holder.getMethod((String) name[0], Object.class, Object.class);
                  ReflectionCache.cache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break failure;
              }
              int step = stepD + 77;
              stepC = step % 128;
              int stepParity = step % 2;
            }
            String result = new String(chars);
            int tail = stepC + 33;
            stepD = tail % 128;
            int tailParity = tail % 2;
            out[0] = result;
            return;
          }
          // Per-char step. The helper gets the char as an int, plus state twice, and returns a
          // Long, which is then xor-ed with a value derived from longKey. The two arms differ in
          // how that value is derived and in how the helper's class is resolved.
          int tick = stepD + 97;
          stepC = tick % 128;
          if (tick % 2 != 0) {
            int position = state.index;
            char current = encoded[state.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = ReflectionCache.cache.get(-524510709);
              if (method == null) {
                Class holder = (Class) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0,
                    0) + 4, KeyEvent.getDeadChar(0, 0) + 1439,
                    (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeName(zero, (byte) (zero | 6), zero, name);
                method = holder.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.cache.put(-524510709, method);
              }
              // The Long is unboxed, so a null result fails here and is rethrown after the loop
              // like any other helper failure.
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
            // Integer division of longKey by the constant truncates toward zero before the xor.
            decoded[position] = value ^ longKey / 6424824549583974111L;
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-1484494165);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                Class holder = (Class) ReflectionCache.resolveClass(4
                    - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    1599 - ExpandableListView.getPackedPositionChild(0L),
                    (char) TextUtils.getOffsetAfter("", 0));
                byte tableLength = (byte) encodedBytesB.length;
                Object[] name = new Object[1];
                decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                method = holder.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          } else {
            int position = state.index;
            char current = encoded[state.index];
            long value;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = ReflectionCache.cache.get(-524510709);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int classKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3;
                int classOffset = TextUtils.indexOf("", '0') + 1440;
                float maxVolume = AudioTrack.getMaxVolume();
                Class holder = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                byte zero = (byte) 0;
                Object[] name = new Object[1];
                decodeName(zero, (byte) (zero | 6), zero, name);
                method = holder.getMethod((String) name[0], int.class, Object.class, Object.class);
                ReflectionCache.cache.put(-524510709, method);
              }
              value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break;
            }
            // In this arm longKey is xor-ed with a constant instead of divided.
            decoded[position] = value
                ^ (longKey ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.cache.get(-1484494165);
              if (method == null) {
                Class holder = (Class) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                    >> 16) + 4, 1600 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                byte tableLength = (byte) encodedBytesB.length;
                Object[] name = new Object[1];
                decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                method = holder.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.cache.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              error = thrown;
            }
          }
          // Reached only after error has been set. The break leaves the loop, and the cause of an
          // InvocationTargetException is thrown in place of the wrapper.
          break;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    // Decodes a string as a running sum of table entries, starting at the given offset.
    private static void decryptBytes(short shift, int lengthKey, int seed, byte mask, int offset, Object[] out) {
      // The run length comes from a reflected (int, int) helper applied to lengthKey and seedA. A
      // result of -1 means the length is read from the tables instead and sets negative to 1. The
      // first char comes from a helper given state, seed, intKey and the builder. Each later char
      // is the previous one plus a transformed table entry read backward. A length of zero or less
      // gives a string with no chars.
      try {
        int unused = 2 % 2;
        ChainCharState state = new ChainCharState();
        StringBuilder builder = new StringBuilder();
        // seedA is read once and stays fixed for the rest of this call.
        int key = seedA;
        Throwable error;
        failure: {
          int count;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = lengthKey;
            Object method = ReflectionCache.cache.get(-1932739849);
            if (method == null) {
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class holder = (Class) ReflectionCache.resolveClass(5
                  - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  (ViewConfiguration.getEdgeSlop() >> 16) + 1636,
                  (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 30707));
              byte zero = (byte) 0;
              byte two = (byte) (zero + 2);
              Object[] name = new Object[1];
              decodeName(zero, two, (byte) (two - 2), name);
              method = holder.getMethod((String) name[0], int.class, int.class);
              ReflectionCache.cache.put(-1932739849, method);
            }
            // The Integer result is unboxed; a null would throw inside the try and be rethrown
            // after the block.
            count = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            error = thrown;
            break failure;
          }
          int negative;
          // negative is used again below, where it adds 1 to the starting position of the backward
          // walk.
          if (count == -1) {
            negative = 1;
          } else {
            negative = 0;
          }
          if (negative != 0) {
            int tick = stepD + 103;
            stepC = tick % 128;
            byte[] table;
            converted: {
              if (tick % 2 != 0) {
                table = byteTable;
                int trap = 43 / 0;
                if (table == null) {
                  break converted;
                }
              } else {
                table = byteTable;
                if (table == null) {
                  break converted;
                }
              }
              // Each byteTable entry passes through a reflected int-to-Byte helper into a fresh
              // copy, and byteTable itself is not changed. When byteTable is null this step is
              // skipped and the length is taken from shortTable.
              int tableLength = table.length;
              byte[] copy = new byte[tableLength];
              for (int index = 0; index < tableLength; index++) {
                byte entry = table[index];
                byte convertedEntry;
                try {
                  Object[] args = {(int) entry};
                  Object method = ReflectionCache.cache.get(-553899606);
                  if (method == null) {
                    Class holder = (Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatTimeout()
                        >> 16) + 20, 1303 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (50760 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                    method = holder.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(-553899606, method);
                  }
                  // The Byte result of each conversion is unboxed into the copy, so a null return
                  // fails and is rethrown.
                  convertedEntry = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break failure;
                }
                copy[index] = convertedEntry;
              }
              int step = stepC + 51;
              stepD = step % 128;
              int stepParity = step % 2;
              table = copy;
            }
            // With a table present, the length is read again from byteTable at an index the (int,
            // int) helper derives from offset and seedB.
            if (table != null) {
              int step = stepC + 65;
              stepD = step % 128;
              int decodedCount;
              if (step % 2 == 0) {
                byte[] source = byteTable;
                int tableKey = seedB;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = tableKey;
                  args[0] = offset;
                  Object method = ReflectionCache.cache.get(-1932739849);
                  if (method == null) {
                    int classKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class holder = (Class) ReflectionCache.resolveClass(classKey,
                        1637 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (30707 - Color.blue(0)));
                    byte zero = (byte) 0;
                    byte two = (byte) (zero + 2);
                    Object[] name = new Object[1];
                    decodeName(zero, two, (byte) (two - 2), name);
                    method = holder.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-1932739849, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  error = thrown;
                  break failure;
                }
                decodedCount = (byte) (int) (source[index] & 0x38ded71b10092fc0L)
                    / (int) (seedA - 4097949222186856384L);
              } else {
                byte[] source = byteTable;
                int tableKey = seedB;
                int index;
                try {
                  Object[] args = new Object[2];
                  args[1] = tableKey;
                  args[0] = offset;
                  Object method = ReflectionCache.cache.get(-1932739849);
                  if (method == null) {
                    int classKey = 4 - (android.os.Process.myPid() >> 22);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class holder = (Class) ReflectionCache.resolveClass(classKey,
                        (convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 1636,
                        (char) (30707 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                    byte zero = (byte) 0;
                    byte two = (byte) (zero + 2);
                    Object[] name = new Object[1];
                    decodeName(zero, two, (byte) (two - 2), name);
                    method = holder.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.cache.put(-1932739849, method);
                  }
                  index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  // In this arm a failure is unwrapped and thrown at once instead of going through
                  // the shared handler; the caller sees the same exception either way.
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw thrown;
                }
                decodedCount = (byte) (int) (source[index] ^ 0x38ded71b10092fc0L)
                    + (int) (seedA ^ 0x38ded71b10092fc0L);
              }
              // The new length is narrowed to a byte, so it falls within -128..127 and a negative
              // value skips the string body.
              count = (byte) decodedCount;
            } else {
              // Without byteTable, the length comes from shortTable at offset plus a value derived
              // from seedB, narrowed to a short.
              count = (short) ((short) (int) (shortTable[offset
                  + (int) (seedB ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                  + (int) (seedA ^ 0x38ded71b10092fc0L));
            }
          }
          // Nothing is appended unless the length is positive.
          if (count > 0) {
            int tick = stepC + 77;
            stepD = tick % 128;
            int parity = tick % 2;
            // The walk below reads count - 1 entries with state.position--, so it starts at the
            // high end of the run. For count 4 it reads three slots, the lowest being offset plus
            // the value derived from seedB plus negative.
            state.position = offset + count - 2 + (int) (seedB ^ 0x38ded71b10092fc0L) + negative;
            int charKey = intKey;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = charKey;
              args[1] = seed;
              args[0] = state;
              // Produces the first char. The reflected static helper takes (state, seed, intKey,
              // builder), and after the call state.current is appended to the StringBuilder it
              // returns.
              Object method = ReflectionCache.cache.get(1461278001);
              if (method == null) {
                Class holder = (Class) ReflectionCache.resolveClass(4
                    - (ViewConfiguration.getScrollDefaultDelay() >> 16), 989 - Color.red(0),
                    (char) (-1 - TextUtils.indexOf("", '0')));
                byte zero = (byte) 0;
                byte one = (byte) (zero + 1);
                Object[] name = new Object[1];
                decodeName(zero, one, (byte) (one - 1), name);
                method = holder.getMethod((String) name[0], Object.class, int.class, int.class,
                    Object.class);
                ReflectionCache.cache.put(1461278001, method);
              }
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failure;
            }
            ((StringBuilder) appended).append(state.current);
            // previous is the starting point of the running sum for the remaining chars.
            state.previous = state.current;
            byte[] table = byteTable;
            if (table != null) {
              int step = stepD + 113;
              stepC = step % 128;
              int tableLength;
              byte[] copy;
              if (step % 2 != 0) {
                tableLength = table.length;
                copy = new byte[tableLength];
              } else {
                tableLength = table.length;
                copy = new byte[tableLength];
              }
              for (int index = 0; index < tableLength; index++) {
                int inner = stepC + 27;
                stepD = inner % 128;
                int innerParity = inner % 2;
                copy[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
              }
              table = copy;
            }
            int useBytes;
            // useBytes picks the source for the loop: byteTable entries when the table exists,
            // shortTable entries otherwise.
            if (table != null) {
              int step = stepC + 89;
              stepD = step % 128;
              int stepParity = step % 2;
              useBytes = 1;
            } else {
              useBytes = 0;
            }
            state.count = 1;
            int loopTick = stepC + 41;
            stepD = loopTick % 128;
            int loopParity = loopTick % 2;
            // Each further char is previous + ((entry + shift) ^ mask), with the entry and the sum
            // narrowed to the table's width before the xor. With bytes, previous 'a' (97), an
            // entry of 3 after its own xor, shift 2 and mask 0 give 97 + 5 = 102, which is 'f'.
            // The result is narrowed to char, so a negative total wraps.
            while (state.count < count) {
              int step = stepC + 13;
              stepD = step % 128;
              byte byteValue;
              short shortValue;
              if (step % 2 == 0) {
                int trap = 21 / 0;
                if (useBytes == 0) {
                  shortValue = (short) (int) (shortTable[state.position--]
                      ^ 0x38ded71b10092fc0L);
                  state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
                } else {
                  byteValue = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                  state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                }
              } else if (useBytes == 0) {
                shortValue = (short) (int) (shortTable[state.position--]
                    ^ 0x38ded71b10092fc0L);
                state.current = (char) (state.previous + ((short) (shortValue + shift) ^ mask));
              } else {
                byteValue = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
              }
              builder.append(state.current);
              state.previous = state.current;
              state.count++;
            }
          }
          // The builder is the only output. out[0] receives its contents even when the length was
          // not positive, in which case it is a string with no chars.
          out[0] = builder.toString();
          return;
        }
        Throwable cause = error.getCause();
        if (cause != null) {
          throw cause;
        }
        throw error;
      } catch (Throwable undeclared) {
        throw rethrow(undeclared);
      }
    }

    /**
     * Assigns the seeds, intKey, longKey and the byte table that decryptBytes and decodeChars
     * read. The static block calls it once, before any decode.
     */
    static void initTables() {
      seedB = 832797055;
      seedA = 269037529;
      byteTable = new byte[]{};
      intKey = 2073269035;
      longKey = 7752602944763688839L;
    }

    /**
     * Works like decodeLiteral but adds instead of subtracting. The first char is 106 - base and
     * each later char adds the next byte of encodedBytesB. The result has count * 2 + 1 chars, and
     * reading starts at index 4 - 4 * start, each byte read before the index moves on. For count 1
     * and start 0 it writes three chars and reads entries 4 and 5; for count 0 it writes one char
     * and reads no entry.
     */
    private static void decodeName(short start, byte base, int count, Object[] out) {
      int last = count * 2;
      int index = 4 - start * 4;
      int value = 106 - base;
      byte[] table = encodedBytesB;
      byte[] result = new byte[last + 1];
      int position = -1;
      if (table == null) {
        value += last;
        index++;
      }
      while (true) {
        position++;
        result[position] = (byte) value;
        if (position == last) {
          // hibyte 0 maps each byte to a char in 0..255, the same as in decodeLiteral.
          out[0] = new String(result, 0);
          return;
        }
        value += table[index];
        index++;
      }
    }

    /**
     * Same contract as the outer rethrow: it throws its argument unchanged, never returns, and
     * lets the decoders here write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. A tag with no entry gives layout id 0 there, the
   * same result as a null tag.
   */
  static final class LayoutIds {
    static final HashMap<String, Integer> ids = new HashMap<>(0);
  }
}
