/*
 * Binds the two layouts of the pay-with-id feature to their generated binding classes, and maps
 * tag strings and BR ids back to layout ids and field names. getDataBinder turns a layout resource
 * id into an internal code and checks the root view's tag against an expected tag before building
 * a binding; getLayoutId and convertBrIdToString read the maps in LayoutIds and BrIdNames. Every
 * tag, message and name is built at run time by a decoder, not stored as a literal. Each decoder
 * calls static helpers that are found by reflection once and kept in ReflectionCache.methods under
 * fixed int keys. Static counters are rewritten on most calls, and their parity selects between
 * code paths.
 */
package com.ixvaza.featurePaymentWithId;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featurePaymentWithId.databinding.PayWithIdInputCodeFragmentBindingImpl;
import com.ixvaza.featurePaymentWithId.databinding.PayWithIdInputIdFragmentBindingImpl;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CharPairCursor;
import support.FeistelState;
import support.ReflectionCache;
import support.StreamCipherState;
import support.TableCursor;

/**
 * The class has no instance fields, so all state is static. The first call to any override
 * therefore runs the static initializers that build the lookup tables it reads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
  /**
   * These are the internal codes for the two known layouts. Both are positive, so getDataBinder
   * can tell them from the 0 that SparseIntArray.get returns for an unmapped key.
   */
  private static final int LAYOUT_PAYWITHIDINPUTCODEFRAGMENT = 1;

  private static final int LAYOUT_PAYWITHIDINPUTIDFRAGMENT = 2;

  /**
   * These are the key chars read by decodeString: key0 and key1 take part in updating the second
   * char of each pair, and key2 and key3 in updating the first. initKeys sets them, so it has to
   * run before any decode.
   */
  private static char key1;
  private static char key2;
  private static char key3;
  private static char key0;

  /**
   * decodeMethodName reads its deltas from this table after the first byte. Every call in this
   * class asks for a one-byte name, so none of them indexes the table.
   */
  private final static byte[] NAME_DATA = {};

  private final static int NAME_SEED;

  /**
   * These counters are rewritten on entry to and exit from most methods. Each new value is a
   * nonnegative sum taken mod 128, so after the first update a counter always holds 0 to 127. They
   * carry no binding data.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int branchState;
  private static int branchCounter;

  /**
   * Maps a layout resource id to LAYOUT_PAYWITHIDINPUTCODEFRAGMENT or
   * LAYOUT_PAYWITHIDINPUTIDFRAGMENT. It is filled once in the static initializer and only read
   * after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  static {
    // The order here matters. Counters and keys get their values before anything reads them, and
    // the lookup is filled before any instance method can run, because class initialization
    // finishes before the first override is entered.
    NAME_SEED = 246;
    decodeCounter = 0;
    decodeState = 1;
    branchState = 0;
    branchCounter = 1;
    // This has to come before any decodeString call, because every round reads key0 to key3.
    initKeys();
    INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_with_id_input_code_fragment, LAYOUT_PAYWITHIDINPUTCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_with_id_input_id_fragment, LAYOUT_PAYWITHIDINPUTIDFRAGMENT);
    int step = branchCounter + 29;
    branchState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
  }

  /**
   * Builds the binding for a single-root view. The resource id becomes an internal code, the
   * root's tag must be non-null, and the tag must equal a decoded expected tag for that layout.
   * Only then is the matching generated binding constructed. A resource id this class does not
   * know falls through to the null return at the end.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int ignored = 2 % 2;
    int entryStep = branchCounter + 125;
    branchState = entryStep % 128;
    int entryParity = entryStep % 2;
    // SparseIntArray.get yields 0 for any resource id not in the table, so the test below sends
    // unknown layouts straight to the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      int tagStep = branchCounter + 41;
      branchState = tagStep % 128;
      int tagParity = tagStep % 2;
      // A bound root must carry a tag. A null tag is reported as a RuntimeException whose text is
      // decoded at that point.
      final Object tag = view.getTag();
      if (tag == null) {
        Object[] message = new Object[1];
        // Each message and expected tag comes back from decodeString through slot 0 of a
        // one-element array and is interned before use.
        decodeString(20 - (android.os.Process.myPid() >> 22), new char[0], message);
        throw new RuntimeException(((String) message[0]).intern());
      }
      if (localizedLayoutId == LAYOUT_PAYWITHIDINPUTCODEFRAGMENT) {
        Object[] expected = new Object[1];
        decodeString(TextUtils.indexOf("", "", 0) + 40, new char[0], expected);
        // equals is called on the decoded string. A tag that is not a String, or a String with
        // other text, fails the match and leads to the IllegalArgumentException below.
        if (((String) expected[0]).intern().equals(tag)) {
          return new PayWithIdInputCodeFragmentBindingImpl(component, view);
        }
        StringBuilder sb = new StringBuilder();
        Object[] message = new Object[1];
        decodeString(66 - (android.os.Process.myTid() >> 22), new char[0], message);
        sb.append(((String) message[0]).intern());
        // append(Object) renders the tag through String.valueOf, so the message ends with whatever
        // the tag's toString returns.
        sb.append(tag);
        throw new IllegalArgumentException(sb.toString());
      }
      // Reached only when the code is not LAYOUT_PAYWITHIDINPUTCODEFRAGMENT, so the remaining
      // known code is tested next.
      int counter = branchCounter;
      int idStep = counter + 121;
      branchState = idStep % 128;
      int idParity = idStep % 2;
      if (localizedLayoutId == LAYOUT_PAYWITHIDINPUTIDFRAGMENT) {
        counter += 81;
        branchState = counter % 128;
        boolean matches;
        // Both branches decode the expected tag and compare it with the view tag. They differ only
        // in the length expression passed to decodeString.
        if (counter % 2 != 0) {
          Object[] expected = new Object[1];
          decodeString(127 % (ViewConfiguration.getTouchSlop() - 112), new char[0], expected);
          matches = ((String) expected[0]).intern().equals(tag);
        } else {
          Object[] expected = new Object[1];
          decodeString((ViewConfiguration.getTouchSlop() >> 8) + 38, new char[0], expected);
          matches = ((String) expected[0]).intern().equals(tag);
        }
        if (matches) {
          return new PayWithIdInputIdFragmentBindingImpl(component, view);
        }
        StringBuilder sb2 = new StringBuilder();
        Object[] message = new Object[1];
        // The rejected tag is appended after a decoded prefix, the same way as in the
        // code-fragment branch.
        decodeString(View.MeasureSpec.getSize(0) + 64, new char[0], message);
        sb2.append(((String) message[0]).intern());
        sb2.append(tag);
        throw new IllegalArgumentException(sb2.toString());
      }
    }
    int exitStep = branchCounter + 121;
    branchState = exitStep % 128;
    if (exitStep % 2 != 0) {
      throw null;
    }
    // Returned for any resource id that is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root overload. A null or empty views array yields null, and for a known layout a null
   * tag on the first root raises the decoded RuntimeException. Every path that returns normally
   * returns null, so no multi-root binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    int ignored = 2 % 2;
    int counter = branchCounter;
    int nullStep = counter + 113;
    branchState = nullStep % 128;
    if (nullStep % 2 != 0) {
      int trap = 94 / 0;
      if (views == null) {
        return null;
      }
    } else if (views == null) {
      return null;
    }
    counter += 103;
    branchState = counter % 128;
    if (counter % 2 != 0) {
      int length = views.length;
      int trap = 60 / 0;
      if (length == 0) {
        return null;
      }
    } else if (views.length == 0) {
      return null;
    }
    // Only views[0] is inspected; the other roots are never read.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      int tagStep = branchCounter + 93;
      branchState = tagStep % 128;
      int tagParity = tagStep % 2;
      if (views[0].getTag() == null) {
        Object[] message = new Object[1];
        decodeString(19 - TextUtils.indexOf("", '0', 0), new char[0], message);
        throw new RuntimeException(((String) message[0]).intern());
      }
    }
    return null;
  }

  /**
   * Maps a layout tag string to a layout resource id through LayoutIds.layoutIds. A null tag
   * returns 0 before the map is touched. Unlike the other overrides, this one reads branchState
   * and writes branchCounter.
   */
  @Override
  public int getLayoutId(String tag) {
    int ignored = 2 % 2;
    int counter = branchState;
    int entryStep = counter + 111;
    branchCounter = entryStep % 128;
    int entryParity = entryStep % 2;
    int result = 0;
    if (entryParity == 0) {
      if (tag == null) {
        counter += 55;
        branchCounter = counter % 128;
        int nullParity = counter % 2;
        return 0;
      }
      result = 1;
    } else if (tag == null) {
      counter += 55;
      branchCounter = counter % 128;
      int nullParity = counter % 2;
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and in that case the preset result is returned
    // unchanged. The first access here also runs LayoutIds' static initializer.
    Integer layoutId = LayoutIds.layoutIds.get(tag);
    if (layoutId != null) {
      result = layoutId.intValue();
      int foundStep = branchCounter + 57;
      branchState = foundStep % 128;
      int foundParity = foundStep % 2;
    }
    return result;
  }

  // Decodes an encrypted string in 16 reflective rounds per character pair.
  private static void decodeString(int length, char[] encoded, Object[] out) {
    // encoded is handled as char pairs, and index and index + 1 are read together, so an even
    // length is expected. The result keeps the first length chars of the decoded buffer and is
    // written to out[0]. Any failure, including one thrown inside a reflectively called helper,
    // leaves through rethrow unwrapped.
    try {
      int ignored = 2 % 2;
      CharPairCursor cursor = new CharPairCursor();
      char[] decoded = new char[encoded.length];
      cursor.index = 0;
      char[] pair = new char[2];
      // Nothing in this loop changes cursor.index except the reflective call made after each pair
      // is stored, so the loop ends only if that call moves the index forward.
      while (cursor.index < encoded.length) {
        pair[0] = encoded[cursor.index];
        pair[1] = encoded[cursor.index + 1];
        // sum starts at 58224 and drops by 40503 after each round. Round 0 uses 58224, round 1
        // uses 17721, and round 15 uses 58224 - 15 * 40503 = -549321, all within int range.
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable e;
          failure: {
            if (round < 16) {
              int tick = decodeCounter + 9;
              decodeState = tick % 128;
              int tickParity = tick % 2;
              char firstTarget = pair[1];
              char firstSource = pair[0];
              // By operator precedence this is (firstSource + sum) ^ ((firstSource << 4) + k).
              // Here k is key0 XOR the constant, narrowed to int and then to char, so only the
              // constant's low 16 bits (0x4743) take part.
              int firstMixed = firstSource + sum
                  ^ (firstSource << 4) + (char) (int) (key0 ^ 0x82521d3608fd4743L);
              int firstShifted = firstSource >>> 5;
              char firstExtra = key1;
              char firstValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) firstExtra;
                args[2] = firstShifted;
                args[1] = firstMixed;
                args[0] = (int) firstTarget;
                // The helper is looked up once and cached under a fixed key. The second half-round
                // below uses the same key, so whichever runs first fills the cache for both.
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  int nameLength = TextUtils.indexOf("", "") + 13;
                  long uptimeMillis = SystemClock.uptimeMillis();
                  Class targetClass = (Class) ReflectionCache.loadClass(nameLength,
                      1502 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                      (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] nameOut = new Object[1];
                  // decodeMethodName is given lengthIndex 0, which yields a one-byte name.
                  // getMethod then needs a public method taking four int parameters.
                  decodeMethodName(first, second, (byte) (second + 1), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                // A null receiver can only call a static method. The boxed Character it returns
                // becomes the pair's new second char.
                firstValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failure;
              }
              // The updated second char feeds the first char's update in the same round, so the
              // two half-rounds must run in this order.
              pair[1] = firstValue;
              char secondTarget = pair[0];
              // This has the same shape as the first half-round, but it mixes the just-computed
              // value with key2 and passes key3 as the extra argument.
              int secondMixed = firstValue + sum
                  ^ (firstValue << 4) + (char) (int) (key2 ^ 0x82521d3608fd4743L);
              int secondShifted = firstValue >>> 5;
              char secondExtra = key3;
              char secondValue;
              try {
                Object[] args = new Object[4];
                args[3] = (int) secondExtra;
                args[2] = secondShifted;
                args[1] = secondMixed;
                args[0] = (int) secondTarget;
                Object method = ReflectionCache.methods.get(-1727891620);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(13
                      - KeyEvent.keyCodeFromString(""), 1501 - View.MeasureSpec.getSize(0),
                      (char) View.resolveSize(0, 0));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) (second + 1), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                      int.class);
                  ReflectionCache.methods.put(-1727891620, method);
                }
                secondValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failure;
              }
              pair[0] = secondValue;
              // sum moves on only after both halves have used the current value.
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds, the pair is written back at the same positions it was read from.
            decoded[cursor.index] = pair[0];
            decoded[cursor.index + 1] = pair[1];
            try {
              // The same cursor object is passed as both arguments, to a helper with two Object
              // parameters cached under its own key.
              Object[] args = {cursor, cursor};
              Object method = ReflectionCache.methods.get(632818852);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(57
                    - KeyEvent.normalizeMetaState(0), View.resolveSizeAndState(0, 0, 0) + 1543,
                    (char) TextUtils.indexOf("", ""));
                byte first = (byte) 0;
                byte second = (byte) first;
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) second, nameOut);
                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(632818852, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break failure;
            }
            int tick = decodeCounter + 105;
            decodeState = tick % 128;
            if (tick % 2 == 0) {
              int trap = 5 / 3;
            }
            break;
          }
          // Method.invoke wraps an exception thrown by the helper in InvocationTargetException.
          // Rethrowing getCause surfaces the helper's own exception, and a failure with no cause,
          // such as a failed lookup, is rethrown as it is.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
      }
      // new String(char[], int, int) throws if length is larger than the buffer, so length must
      // not exceed encoded.length.
      String result = new String(decoded, 0, length);
      int doneStep = decodeState + 69;
      decodeCounter = doneStep % 128;
      if (doneStep % 2 != 0) {
        int trap = 37 / 0;
        out[0] = result;
        return;
      }
      out[0] = result;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the BR name for an id from BrIdNames.names. SparseArray.get gives null for any id
   * other than the keys 0 to 11 that the static initializer adds. The first call here runs that
   * initializer and all twelve decodes.
   */
  @Override
  public String convertBrIdToString(int id) {
    int ignored = 2 % 2;
    int entryStep = branchCounter + 27;
    branchState = entryStep % 128;
    int entryParity = entryStep % 2;
    String name = BrIdNames.names.get(id);
    int exitStep = branchState + 101;
    branchCounter = exitStep % 128;
    int exitParity = exitStep % 2;
    return name;
  }

  /**
   * Returns a new list of five other mappers in a fixed order, with the base adapters mapper
   * first. Each call builds a fresh ArrayList, so a caller that changes the list does not affect
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    int ignored = 2 % 2;
    // The initial capacity of 5 matches the five mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(5);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.commonresources.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.view.extensions.DataBinderMapperImpl());
    arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
    int step = branchCounter + 15;
    branchState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return arrayList;
  }

  /**
   * Assigns the four key chars read by decodeString. The static initializer calls this before it
   * builds the layout lookup.
   */
  static void initKeys() {
    key3 = '\ua05c';
    key0 = '\uab2a';
    key1 = '\uf3b5';
    key2 = '\uab85';
  }

  // Builds the name of a reflectively resolved method from NAME_DATA.
  private static void decodeMethodName(byte lengthIndex, byte offsetIndex, int seedIndex, Object[] out) {
    // Builds the name as a running sum. The first byte is seedIndex * 4 + 107, and each later byte
    // adds the next delta from data, starting at offsetIndex * 4 + 4. The result holds lengthIndex
    // * 3 + 1 bytes. Every caller in this class passes lengthIndex 0, so a single byte is written
    // and data is never indexed.
    byte[] data = NAME_DATA;
    int last = lengthIndex * 3;
    int value = seedIndex * 4 + 107;
    int position = offsetIndex * 4 + 4;
    byte[] result = new byte[last + 1];
    int index = -1;
    if (data == null) {
      int next = position;
      next++;
      index = -1;
      value = position + value;
      position = next;
    }
    while (true) {
      index++;
      // The cast keeps only the low 8 bits of the running value, so a sum past 127 becomes a
      // negative byte.
      result[index] = (byte) value;
      if (index == last) {
        // new String(bytes, 0) is the hibyte constructor. Each char takes the byte's unsigned
        // value with a zero high byte, so a byte of -1 becomes char 255.
        out[0] = new String(result, 0);
        return;
      }
      byte delta = data[position];
      position++;
      value = delta + value;
    }
  }

  /**
   * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
   * unchanged from a method that declares none. The RuntimeException return type only lets callers
   * write throw rethrow(...) so the compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holds the map from BR ids 0 to 11 to their names, built once when the class is first touched.
   * Its two decoders share the table and subkeys arrays, which initTables fills first.
   */
  static final class BrIdNames {
    /**
     * These are packed round keys for decodeIntsToString, and each entry is unpacked through a
     * reflective int-to-int helper before use. At least 18 unpacked keys are needed: the rounds
     * read indexes 0 to 15, and the final step reads 16 and 17.
     */
    private static int[] subkeys;
    /**
     * This is the packed char table that decodeTable slices names from. Every decodeTable call
     * unpacks the whole table, at one reflective call per char.
     */
    private static char[] table;

    /**
     * Delta table for this class's decodeMethodName. Its length is also passed as an argument in
     * one of decodeTable's name requests.
     */
    private final static byte[] NAME_DATA = {};
    private final static int NAME_SEED;
    private static int decodeCounter;
    private static int decodeState;
    private static int initCounter;
    private static int initState;
    static final SparseArray<String> names;

    static {
      // initTables must run before the first decode, because both decoders read table and subkeys.
      // The names are then decoded, interned and stored in id order 0 to 11, with the two decoders
      // mixed.
      NAME_SEED = 57;
      decodeCounter = 0;
      decodeState = 1;
      initCounter = 0;
      initState = 1;
      initTables();
      // The capacity of 12 matches the twelve ids put below.
      names = new SparseArray<>(12);
      Object[] name0 = new Object[1];
      decodeTable(new int[0], false, new byte[0], name0);
      names.put(0, ((String) name0[0]).intern());
      Object[] name1 = new Object[1];
      // decodeTable's third argument is a per-position flag array that picks one of two mapping
      // helpers. When it is given, it must cover every position of the slice.
      decodeTable(new int[0], true, new byte[]{1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1}, name1);
      names.put(1, ((String) name1[0]).intern());
      Object[] name2 = new Object[1];
      decodeIntsToString(Color.green(0) + 11, new int[0], name2);
      names.put(2, ((String) name2[0]).intern());
      Object[] name3 = new Object[1];
      decodeTable(new int[0], false, new byte[0], name3);
      names.put(3, ((String) name3[0]).intern());
      Object[] name4 = new Object[1];
      decodeIntsToString(Color.blue(0) + 14, new int[0], name4);
      names.put(4, ((String) name4[0]).intern());
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      Object[] name5 = new Object[1];
      decodeIntsToString(8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
          new int[0], name5);
      names.put(5, ((String) name5[0]).intern());
      Object[] name6 = new Object[1];
      // Color.red(0) is 0, so all four chars of this single two-int block are kept.
      decodeIntsToString(4 - Color.red(0), new int[]{2094336517, 1097209894}, name6);
      names.put(6, ((String) name6[0]).intern());
      Object[] name7 = new Object[1];
      decodeTable(new int[0], true, new byte[]{0, 0, 1, 1, 1}, name7);
      names.put(7, ((String) name7[0]).intern());
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      Object[] name8 = new Object[1];
      decodeIntsToString(10 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
          new int[0], name8);
      names.put(8, ((String) name8[0]).intern());
      Object[] name9 = new Object[1];
      decodeTable(new int[0], true, new byte[0], name9);
      names.put(9, ((String) name9[0]).intern());
      Object[] name10 = new Object[1];
      decodeTable(new int[0], false, new byte[]{0, 1, 1, 1, 1}, name10);
      names.put(10, ((String) name10[0]).intern());
      Object[] name11 = new Object[1];
      decodeTable(new int[0], true, new byte[]{0, 1, 1, 1, 0, 0, 0, 0, 1}, name11);
      names.put(11, ((String) name11[0]).intern());
      int step = initCounter + 45;
      initState = step % 128;
      if (step % 2 == 0) {
        int trap = 6 / 0;
      }
    }

    // Decodes pairs of ints as 64-bit blocks with a 16-round Feistel cipher.
    private static void decodeIntsToString(int charCount, int[] data, Object[] out) {
      // Reads data two ints at a time and splits each int into its high and low chars. Each 64-bit
      // block goes through 16 rounds keyed by the unpacked subkeys and yields four output chars.
      // The buffer holds data.length * 2 chars, and the first charCount become out[0], so data
      // needs an even length and charCount must not exceed the buffer.
      try {
        int ignored = 2 % 2;
        FeistelState state = new FeistelState();
        char[] block = new char[4];
        char[] decoded = new char[data.length * 2];
        int[] keys = subkeys;
        Throwable e;
        failure: {
          // This first unpacking only sets the size of roundKeys through keys.length; the values
          // used in the rounds come from the second unpacking below.
          if (keys != null) {
            int count = keys.length;
            int[] unpacked = new int[count];
            for (int k = 0; k < count; k++) {
              int packed = keys[k];
              int intValue;
              try {
                Object[] args = {packed};
                Object method = ReflectionCache.methods.get(-1936319349);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(4
                      - TextUtils.indexOf("", "", 0), TextUtils.getOffsetAfter("", 0) + 1612,
                      (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 65419));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 1);
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) (second - 1), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methods.put(-1936319349, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failure;
              }
              unpacked[k] = intValue;
            }
            keys = unpacked;
          }
          int keyLength = keys.length;
          int[] roundKeys = new int[keyLength];
          int[] sourceKeys = subkeys;
          if (sourceKeys != null) {
            int sourceCount = sourceKeys.length;
            int[] unpackedSource = new int[sourceCount];
            int k = 0;
            while (k < sourceCount) {
              int loopStep = decodeState + 37;
              decodeCounter = loopStep % 128;
              if (loopStep % 2 != 0) {
                int packed = sourceKeys[k];
                int intValue;
                try {
                  Object[] args = {packed};
                  Object method = ReflectionCache.methods.get(-1936319349);
                  if (method == null) {
                    int nameLength = KeyEvent.keyCodeFromString("") + 4;
                    int classId = 1612 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Class targetClass = (Class) ReflectionCache.loadClass(nameLength, classId,
                        (char) (65420 - (globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1)));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] nameOut = new Object[1];
                    decodeMethodName(first, second, (byte) (second - 1), nameOut);
                    method = targetClass.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  e = thrown;
                  break failure;
                }
                unpackedSource[k] = intValue;
                k %= 1;
              } else {
                int packed = sourceKeys[k];
                int intValue;
                try {
                  Object[] args = {packed};
                  Object method = ReflectionCache.methods.get(-1936319349);
                  if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    Class targetClass = (Class) ReflectionCache.loadClass(4
                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1612,
                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65419));
                    byte first = (byte) 0;
                    byte second = (byte) (first + 1);
                    Object[] nameOut = new Object[1];
                    decodeMethodName(first, second, (byte) (second - 1), nameOut);
                    method = targetClass.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(-1936319349, method);
                  }
                  intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  e = thrown;
                  break failure;
                }
                unpackedSource[k] = intValue;
                k++;
              }
            }
            int doneStep = decodeCounter + 65;
            decodeState = doneStep % 128;
            int doneParity = doneStep % 2;
            sourceKeys = unpackedSource;
          }
          // Only the first keyLength unpacked keys are copied, so roundKeys matches the first
          // unpacking in length.
          System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
          state.blockIndex = 0;
          int startStep = decodeCounter + 91;
          decodeState = startStep % 128;
          int startParity = startStep % 2;
          blocks: while (true) {
            if (state.blockIndex >= data.length) {
              out[0] = new String(decoded, 0, charCount);
              return;
            }
            // Each int splits into a high and a low char, and the shift-and-add below rebuilds the
            // same int. For example, 0x00010002 gives chars 1 and 2, and (1 << 16) + 2 = 65538 =
            // 0x00010002.
            block[0] = (char) (data[state.blockIndex] >> 16);
            block[1] = (char) data[state.blockIndex];
            block[2] = (char) (data[state.blockIndex + 1] >> 16);
            block[3] = (char) data[state.blockIndex + 1];
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // permuteKeys is applied to roundKeys before the rounds and again after each block.
            // The round loop reads the keys in whatever order that call leaves them.
            FeistelState.permuteKeys(roundKeys);
            // In each round, the left half is XORed with that round's key and passed through
            // roundFunction. A reflective helper then receives that result together with the
            // state, and its return value becomes the new right half while the old right half
            // moves to the left.
            for (int round = 0; round < 16; round++) {
              state.left ^= roundKeys[round];
              int mixed = FeistelState.roundFunction(state.left);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Object method = ReflectionCache.methods.get(1613117724);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(3
                      - ImageFormat.getBitsPerPixel(0),
                      1612 - (ViewConfiguration.getPressedStateDuration() >> 16),
                      (char) (ExpandableListView.getPackedPositionType(0L) + 65419));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) second, nameOut);
                  method = targetClass.getMethod((String) nameOut[0], Object.class, int.class,
                      Object.class, Object.class);
                  ReflectionCache.methods.put(1613117724, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = intValue;
            }
            // This swap reverses the one made in the last round. Keys 16 and 17 are then XORed
            // into the right and left halves in turn.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= roundKeys[16];
            state.left ^= roundKeys[17];
            int finalLeft = state.left;
            int finalRight = state.right;
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            FeistelState.permuteKeys(roundKeys);
            // blockIndex counts ints, and each int yields two chars, so the char offset is
            // blockIndex * 2. A block at blockIndex 2 fills chars 4 to 7.
            decoded[state.blockIndex * 2] = block[0];
            decoded[state.blockIndex * 2 + 1] = block[1];
            decoded[state.blockIndex * 2 + 2] = block[2];
            decoded[state.blockIndex * 2 + 3] = block[3];
            try {
              // This is the only call in the block loop that can change state.blockIndex, so the
              // next block is read from wherever it leaves the index.
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1698675553);
              if (method == null) {
                int nameLength = ExpandableListView.getPackedPositionChild(0L) + 31;
                int classId = KeyEvent.keyCodeFromString("") + 905;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class targetClass = (Class) ReflectionCache.loadClass(nameLength, classId,
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                byte first = (byte) 0;
                byte second = (byte) (first + 3);
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) (second - 3), nameOut);
                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1698675553, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break;
            }
            int nextStep = decodeState + 31;
            decodeCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
              int trap = 2 / 3;
            }
          }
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

    // Picks a slice of the char table, maps it, then rotates, reverses and shifts it as requested.
    private static void decodeTable(int[] idx, boolean toStart, byte[] reverse, Object[] out) {
      // idx supplies four values: the start offset in the table, the slice length, a shift amount
      // and a left-rotation amount. The slice must lie inside the unpacked table, and rotation
      // must not exceed count. The steps run in a fixed order (map, rotate, toStart reversal,
      // shift), and changing that order changes the output.
      try {
        int ignored = 2 % 2;
        TableCursor cursor = new TableCursor();
        int offset = idx[0];
        int count = idx[1];
        int shiftFlag = idx[2];
        int rotation = idx[3];
        char[] source = table;
        Throwable e;
        failure: {
          if (source != null) {
            int sourceLength = source.length;
            char[] unpacked = new char[sourceLength];
            for (int k = 0; k < sourceLength; k++) {
              int loopStep = decodeState + 123;
              decodeCounter = loopStep % 128;
              int loopParity = loopStep % 2;
              char packed = source[k];
              char charValue;
              try {
                Object[] args = {(int) packed};
                Object method = ReflectionCache.methods.get(-647888390);
                if (method == null) {
                  int nameLength = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                  float minVolume = AudioTrack.getMinVolume();
                  Class targetClass = (Class) ReflectionCache.loadClass(nameLength,
                      (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1435,
                      (char) Color.green(0));
                  byte first = (byte) 0;
                  byte second = (byte) (first + 5);
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) (second - 5), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methods.put(-647888390, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failure;
              }
              unpacked[k] = charValue;
            }
            source = unpacked;
          }
          // System.arraycopy throws if offset + count runs past the unpacked table.
          char[] chars = new char[count];
          System.arraycopy(source, offset, chars, 0, count);
          // Each char is mapped by one of two helpers: reverse[position] == 1 picks the first, and
          // any other value picks the second. Both helpers also receive the previous output char,
          // starting from '\0'. Every output therefore depends on all earlier outputs, so
          // positions must be handled left to right.
          if (reverse != null) {
            char[] mapped = new char[count];
            cursor.index = 0;
            char previous = '\0';
            while (cursor.index < count) {
              int loopStep = decodeState + 107;
              decodeCounter = loopStep % 128;
              int loopParity = loopStep % 2;
              if (reverse[cursor.index] == 1) {
                int position = cursor.index;
                char current = chars[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-2099486902);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionCache.loadClass(24
                        - View.MeasureSpec.getSize(0), 1335 - TextUtils.getTrimmedLength(""),
                        (char) (ViewConfiguration.getScrollBarSize() >> 8));
                    // This request passes the class's NAME_DATA length as the second argument and
                    // that length minus 4 as the third.
                    byte dataLength = (byte) NAME_DATA.length;
                    Object[] nameOut = new Object[1];
                    decodeMethodName((byte) 0, dataLength, (byte) (dataLength - 4), nameOut);
                    method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-2099486902, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  e = thrown;
                  break failure;
                }
                mapped[position] = charValue;
              } else {
                int position = cursor.index;
                char current = chars[cursor.index];
                char charValue;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) current;
                  Object method = ReflectionCache.methods.get(-195520454);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionCache.loadClass(Color.alpha(0)
                        + 4, (ViewConfiguration.getEdgeSlop() >> 16) + 1473,
                        (char) ExpandableListView.getPackedPositionGroup(0L));
                    byte first = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(first, (byte) (first | 7), first, nameOut);
                    method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methods.put(-195520454, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  e = thrown;
                  break failure;
                }
                mapped[position] = charValue;
              }
              // previous takes the mapped char, not the source char; that is what chains each
              // position to the one before it.
              previous = mapped[cursor.index];
              try {
                // Nothing else in the mapping loop changes cursor.index, so this helper is what
                // moves it to the next position.
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methods.get(470937585);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                      '0') + 5, TextUtils.lastIndexOf("", '0', 0, 0) + 1490,
                      (char) (android.os.Process.myPid() >> 22));
                  byte first = (byte) 0;
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, (byte) (first | 6), first, nameOut);
                  method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(470937585, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break failure;
              }
            }
            chars = mapped;
          }
          // This is a left rotation. For count 5, rotation 2 and chars abcde, split is 3:
          // copy[0..2) goes to positions 3 and 4, and copy[2..5) goes to positions 0 to 2, giving
          // cdeab. A rotation of 0 or less skips this step.
          if (rotation > 0) {
            char[] copy = new char[count];
            System.arraycopy(chars, 0, copy, 0, count);
            int split = count - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
          }
          // Position i of the new array takes chars[count - i - 1], so abc becomes cba. Here the
          // index moves by direct increment, not through a helper.
          if (toStart) {
            int reverseStep = decodeCounter + 73;
            decodeState = reverseStep % 128;
            int reverseParity = reverseStep % 2;
            char[] reversed = new char[count];
            cursor.index = 0;
            int copyStep = decodeState + 105;
            decodeCounter = copyStep % 128;
            int copyParity = copyStep % 2;
            while (cursor.index < count) {
              reversed[cursor.index] = chars[count - cursor.index - 1];
              cursor.index++;
            }
            chars = reversed;
          }
          // Every char is lowered by idx[2], the same value that was tested as shiftFlag. With
          // shiftFlag 3, the char d becomes a. The char cast keeps the low 16 bits, so a result
          // below zero wraps.
          if (shiftFlag > 0) {
            int position = 0;
            while (true) {
              cursor.index = position;
              if (cursor.index >= count) {
                break;
              }
              chars[cursor.index] = (char) (chars[cursor.index] - idx[2]);
              position = cursor.index + 1;
            }
          }
          String result = new String(chars);
          int doneStep = decodeState + 77;
          decodeCounter = doneStep % 128;
          int doneParity = doneStep % 2;
          out[0] = result;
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
     * Fills table and subkeys. The static initializer calls this before any decode, and both
     * decoders read these arrays on every call.
     */
    static void initTables() {
      table = new char[]{};
      subkeys = new int[]{};
    }

    /**
     * Builds the name as a running sum. The first byte is seed + 114, and the byte count is 1 - 2
     * * lengthIndex. Java resolves unqualified calls inside BrIdNames to this method, not to the
     * outer one with the same name. Every such call passes 0 as lengthIndex, so last is 0 and one
     * byte is written without reading data.
     */
    private static void decodeMethodName(short lengthIndex, int seed, short offsetIndex, Object[] out) {
      int position = 3 - offsetIndex * 3;
      int doubled = lengthIndex * 2;
      byte[] data = NAME_DATA;
      int value = seed + 114;
      byte[] result = new byte[1 - doubled];
      int last = 0 - doubled;
      int index;
      if (data == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        result[index] = (byte) value;
        position++;
        if (index == last) {
          out[0] = new String(result, 0);
          return;
        }
        index++;
        value += data[position];
      }
    }

    /**
     * Same unchecked-cast rethrow as the outer class; calls inside BrIdNames resolve to this copy.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Holds the map from layout tag strings to the two layout resource ids. It is filled once when
   * getLayoutId first touches the class, and each tag string is built by decodeLayoutName from its
   * own starting seed.
   */
  static final class LayoutIds {
    /**
     * streamKey is combined into every value in decodeLayoutName's first pass. initKey sets it,
     * and the static initializer calls initKey before the first decode.
     */
    private static long streamKey;
    private final static byte[] NAME_DATA = {};
    /**
     * Only NAME_SEED & 5 is used, to form the one-byte name requests in decodeLayoutName.
     */
    private final static int NAME_SEED;
    private static int decodeCounter;
    private static int decodeState;
    private static int initCounter;
    private static int initState;
    /**
     * A two-entry HashMap keyed by interned tag strings, read only by getLayoutId.
     */
    static final HashMap<String, Integer> layoutIds;

    static {
      // initKey runs before either decodeLayoutName call because both read streamKey. The two seed
      // expressions differ, so each tag is decoded from its own starting state.
      NAME_SEED = 179;
      decodeCounter = 0;
      decodeState = 1;
      initCounter = 0;
      initState = 1;
      initKey();
      layoutIds = new HashMap<>(2);
      Object[] codeName = new Object[1];
      decodeLayoutName(KeyEvent.getDeadChar(0, 0) + 25657, new char[0], codeName);
      layoutIds.put(((String) codeName[0]).intern(), R.layout.pay_with_id_input_code_fragment);
      Object[] idName = new Object[1];
      decodeLayoutName(View.resolveSize(0, 0) + 3209, new char[0], idName);
      layoutIds.put(((String) idName[0]).intern(), R.layout.pay_with_id_input_id_fragment);
      int step = initCounter + 47;
      initState = step % 128;
      int parity = step % 2;
    }

    // Decodes each character through a reflective stream step keyed by streamKey.
    private static void decodeLayoutName(int key, char[] encoded, Object[] out) {
      // Makes two passes over encoded. The first pass turns each char into a long through a
      // reflective helper that also receives the state, combines it with streamKey, then steps the
      // state. The second pass narrows each long to a char while stepping the state again.
      // state.seed starts at key, and out[0] gets exactly encoded.length chars.
      try {
        int ignored = 2 % 2;
        StreamCipherState state = new StreamCipherState();
        state.seed = key;
        int length = encoded.length;
        long[] values = new long[length];
        state.index = 0;
        Throwable e;
        while (true) {
          // Once the first pass has covered every char, state.index is reset to 0 for the second
          // pass. Both passes rely on the reflective step call to move state.index, since nothing
          // else here changes it.
          if (state.index >= encoded.length) {
            char[] decoded = new char[length];
            state.index = 0;
            while (true) {
              if (state.index >= encoded.length) {
                String result = new String(decoded);
                int doneStep = decodeCounter + 3;
                decodeState = doneStep % 128;
                int doneParity = doneStep % 2;
                out[0] = result;
                return;
              }
              // The (char)(int) cast keeps only the low 16 bits of each stored long.
              decoded[state.index] = (char) (int) values[state.index];
              try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-1484494165);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0)
                      + 4, -16775616 - Color.rgb(0, 0, 0),
                      (char) (TextUtils.indexOf("", '0', 0) + 1));
                  byte first = (byte) (NAME_SEED & 5);
                  byte second = (byte) -first;
                  Object[] nameOut = new Object[1];
                  decodeMethodName(first, second, (byte) (second + 1), nameOut);
                  method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                e = thrown;
                break;
              }
            }
            break;
          }
          int loopStep = decodeCounter + 109;
          decodeState = loopStep % 128;
          if (loopStep % 2 == 0) {
            int position = state.index;
            char current = encoded[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              // This helper takes the char and the state object twice, and it is cached under a
              // key shared by both parity branches.
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                int nameLength = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int classId = TextUtils.indexOf("", '0', 0, 0) + 1440;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class targetClass = (Class) ReflectionCache.loadClass(nameLength, classId,
                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                method = targetClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break;
            }
            // & has lower precedence than -, so this is longValue & (streamKey - constant). The
            // other branch XORs with streamKey ^ constant instead, and the parity of decodeCounter
            // + 109 chooses between them.
            values[position] = longValue & streamKey - 6424824549583974111L;
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                    + 5, Color.green(0) + 1600, (char) (KeyEvent.getMaxKeyCode() >> 16));
                byte first = (byte) (NAME_SEED & 5);
                byte second = (byte) -first;
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              // continue returns to the top of the first pass. If the call fails, e is set and
              // control breaks out to the rethrow below.
              continue;
            } catch (Throwable thrown) {
              e = thrown;
            }
          } else {
            int position = state.index;
            char current = encoded[state.index];
            long longValue;
            try {
              Object[] args = new Object[3];
              args[2] = state;
              args[1] = state;
              args[0] = (int) current;
              Object method = ReflectionCache.methods.get(-524510709);
              if (method == null) {
                int nameLength = 4 - View.combineMeasuredStates(0, 0);
                int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 1440;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Class targetClass = (Class) ReflectionCache.loadClass(nameLength, classId,
                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                byte first = (byte) 0;
                byte second = (byte) (first - 1);
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                method = targetClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                ReflectionCache.methods.put(-524510709, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              e = thrown;
              break;
            }
            // XOR with the combined key. Only the low 16 bits of the result reach the output,
            // through the char cast in the second pass.
            values[position] = longValue ^ (streamKey ^ 0x59298fe33e296edfL);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methods.get(-1484494165);
              if (method == null) {
                int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 5;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class targetClass = (Class) ReflectionCache.loadClass(nameLength,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1599,
                    (char) View.resolveSizeAndState(0, 0, 0));
                byte first = (byte) (NAME_SEED & 5);
                byte second = (byte) -first;
                Object[] nameOut = new Object[1];
                decodeMethodName(first, second, (byte) (second + 1), nameOut);
                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1484494165, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              e = thrown;
            }
          }
          break;
        }
        // Helper failures arrive here wrapped by Method.invoke; the cause, when present, is what
        // gets rethrown.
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
     * Sets streamKey, which decodeLayoutName reads for every char, so this must run before any
     * decode.
     */
    static void initKey() {
      streamKey = -1375200016997458924L;
    }

    /**
     * Builds the name as a running sum. The first byte is seedIndex * 2 + 100, and the byte count
     * is lengthIndex * 3 + 1. NAME_SEED & 5 is 1 (179 is 0b10110011), so those calls pass (1, -1,
     * 0), and the other call passes (0, -1, 0). With lengthIndex 0 in every case, one byte is
     * produced and data is not read.
     */
    private static void decodeMethodName(short seedIndex, short offset, short lengthIndex, Object[] out) {
      int position = offset + 4;
      int last = lengthIndex * 3;
      int value = seedIndex * 2 + 100;
      byte[] data = NAME_DATA;
      byte[] result = new byte[last + 1];
      int index;
      if (data == null) {
        value += position;
        index = 0;
      } else {
        index = 0;
      }
      while (true) {
        position++;
        result[index] = (byte) value;
        if (index == last) {
          out[0] = new String(result, 0);
          return;
        }
        byte delta = data[position];
        index++;
        value = delta + value;
      }
    }

    /**
     * Same unchecked-cast rethrow as the outer class, so the checked throwables seen in
     * decodeLayoutName leave it unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
