/*
 * Binds the three children of the bill_state_view layout, a BillStateTextView, an
 * AppCompatTextView and a ProgressBar, under a ZigzagView root and exposes them as final fields.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks the children up
 * by id in a fixed order and builds the binding only when all three are found. When a child is
 * missing, bind builds a message prefix with decodeString, appends the missing id's resource name
 * and throws NullPointerException. decodeString and decodeName read the static tables and keys
 * declared at the top, and many methods also rewrite the static counters flowState, flowSeed,
 * decodeSeed and decodeState as they run.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.BillStateTextView;

import ir.beigirad.zigzagview.ZigzagView;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class BillStateViewBinding {
  /**
   * Read by decodeString when no byte table is present, indexed from the offset argument and
   * walked downward.
   */
  private static short[] encodedShorts;
  /**
   * Supplies the per-character increments that decodeName adds after the first character.
   */
  private static final byte[] nameTable = {};
  private static final int nameSeed;
  private static int decodeSeed;
  private static int decodeState;
  private static int flowState;
  private static int flowSeed;
  private static int keyOffset;
  private static int keyDelta;
  /**
   * When non-null, decodeString reads lengths and characters from this array instead of
   * encodedShorts.
   */
  private static byte[] encodedBytes;
  private static int builderKey;

  /**
   * Held as the ZigzagView type so getZigzagRoot can return it without a cast.
   */
  private final ZigzagView rootView;

  public final BillStateTextView billState;

  public final AppCompatTextView billTitle;

  public final ProgressBar loader;

  static {
    nameSeed = 160;
    decodeSeed = 0;
    decodeState = 1;
    flowState = 0;
    flowSeed = 1;
    // Where these keys enter index or length arithmetic they are first XORed with a 64-bit
    // constant and narrowed to int, so only the low 32 bits of that result count.
    keyOffset = 495229376;
    keyDelta = 269037524;
    encodedBytes = new byte[] {};
    builderKey = -713815704;
  }

  /**
   * Private; bind calls it only after all three lookups succeed, so a binding built through bind
   * never holds a null child.
   */
  private BillStateViewBinding(ZigzagView rootView, BillStateTextView billState,
      AppCompatTextView billTitle, ProgressBar loader) {
    this.rootView = rootView;
    this.billState = billState;
    this.billTitle = billTitle;
    this.loader = loader;
  }

  /**
   * Returns the same root as getZigzagRoot, widened to View.
   */
  public final View getRoot() {
    int ignored = 2 % 2;
    int step = flowSeed + 43;
    flowState = step % 128;
    int parity = step % 2;
    ZigzagView root = getZigzagRoot();
    int next = flowSeed + 79;
    flowState = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return root;
  }

  public final ZigzagView getZigzagRoot() {
    int ignored = 2 % 2;
    int seed = flowSeed;
    int step = seed + 95;
    flowState = step % 128;
    int parity = step % 2;
    ZigzagView root = this.rootView;
    int next = seed + 89;
    flowState = next % 128;
    if (next % 2 != 0) {
      int crash = 91 / 0;
    }
    return root;
  }

  /**
   * Passes a null parent and false, so the inflated root is returned detached and no parent layout
   * params are applied.
   */
  public static BillStateViewBinding inflate(LayoutInflater inflater) {
    int ignored = 2 % 2;
    int step = flowState + 1;
    flowSeed = step % 128;
    int parity = step % 2;
    BillStateViewBinding binding = inflate(inflater, null, false);
    int next = flowSeed + 21;
    flowState = next % 128;
    int nextParity = next % 2;
    return binding;
  }

  public static BillStateViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int ignored = 2 % 2;
    int step = flowState + 17;
    flowSeed = step % 128;
    int parity = step % 2;
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs in order to cast it to ZigzagView.
    View root = inflater.inflate(R.layout.bill_state_view, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; parent must be non-null when
      // attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
      int next = flowSeed + 69;
      flowState = next % 128;
      int nextParity = next % 2;
    }
    return bind(root);
  }

  /**
   * The id variable tracks the current lookup, so on failure it names the first child that was not
   * found; for example, if billState is found but billTitle is not, id is still R.id.billTitle and
   * the message ends with that name. A root that is not a ZigzagView makes the final cast throw
   * ClassCastException.
   */
  public static BillStateViewBinding bind(View rootView) {
    int ignored = 2 % 2;
    int id = R.id.billState;
    BillStateTextView billState = (BillStateTextView) ViewBindings.findChildViewById(rootView, id);
    if (billState != null) {
      int step = flowSeed + 17;
      flowState = step % 128;
      if (step % 2 != 0) {
        AppCompatTextView billTitle =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.billTitle);
        ((Object) null).hashCode();
        throw null;
      }
      id = R.id.billTitle;
      AppCompatTextView billTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billTitle != null) {
        int next = flowSeed + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
          ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loader);
          throw null;
        }
        id = R.id.loader;
        ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader != null) {
          return new BillStateViewBinding((ZigzagView) rootView, billState, billTitle, loader);
        }
      }
    }
    // getResourceName returns the full package:type/entry form, which makes the message specific
    // to the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    // These five values become decodeString's arguments: lengthKey and offset locate the prefix,
    // builderSeed goes to the first-character helper, and addend and xorMask transform each later
    // character.
    short addend = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    int lengthKey = 11 - TextUtils.getOffsetBefore("", 0);
    int builderSeed = 981653924 - TextUtils.lastIndexOf("", '0');
    byte xorMask = (byte) (-107 - View.MeasureSpec.getSize(0));
    int offset = TextUtils.lastIndexOf("", '0', 0) - 227390975;
    Object[] out = new Object[1];
    decodeString(addend, lengthKey, builderSeed, xorMask, offset, out);
    // The decoded prefix is interned, then the missing child's resource name is appended, and the
    // result becomes the exception message.
    String message = ((String) out[0]).intern().concat(missingId);
    throw new NullPointerException(message);
  }

  // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
  private static void decodeString(short addend, int lengthKey, int builderSeed, byte xorMask,
      int offset, Object[] out) {
    try {
      int ignored = 2 % 2;
      // The cursor carries position, current, previous and count between this method and the
      // reflective helper invoked below.
      DecodeCursor cursor = new DecodeCursor();
      StringBuilder builder = new StringBuilder();
      int keyDeltaValue = keyDelta;
      Throwable failure;
      failed: {
        int length;
        try {
          Object[] args = new Object[2];
          args[1] = keyDeltaValue;
          args[0] = lengthKey;
          // Methods are cached in ReflectionCache.methods under integer keys; on a miss the class
          // is resolved, the name comes from decodeName and the Method is stored, so later calls
          // skip the lookup. The same key is used again below, so both sites share one cached
          // Method.
          Object method = ReflectionCache.methods.get(-1932739849);
          if (method == null) {
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Class target = (Class) ReflectionCache.resolveClass(
                5 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                1636 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30707));
            byte first = (byte) 0;
            byte second = (byte) (first + 2);
            Object[] name = new Object[1];
            decodeName(first, second, (byte) (second - 2), name);
            method = target.getMethod((String) name[0], int.class, int.class);
            ReflectionCache.methods.put(-1932739849, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break failed;
        }
        int fromBytes;
        // A result of -1 sets fromBytes to 1, and the length is then read from a table instead.
        if (length == -1) {
          int step = decodeSeed + 121;
          decodeState = step % 128;
          int parity = step % 2;
          fromBytes = 1;
        } else {
          fromBytes = 0;
        }
        if (fromBytes != 0) {
          // Each byte is passed through a cached one-argument method, and any failure leaves
          // through the failed label.
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int index = 0; index < count; index++) {
              byte source = bytes[index];
              byte value;
              try {
                Object[] args = {(int) source};
                Object method = ReflectionCache.methods.get(-553899606);
                if (method == null) {
                  long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  Class target = (Class) ReflectionCache.resolveClass(
                      19 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                      ExpandableListView.getPackedPositionGroup(0L) + 1303,
                      (char) (50760 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = target.getMethod((String) name[0], int.class);
                  ReflectionCache.methods.put(-553899606, method);
                }
                value = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
              decoded[index] = value;
            }
            bytes = decoded;
          }
          if (bytes != null) {
            byte[] source = encodedBytes;
            int keyOffsetValue = keyOffset;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = keyOffsetValue;
              args[0] = offset;
              Object method = ReflectionCache.methods.get(-1932739849);
              if (method == null) {
                int first = TextUtils.indexOf("", "", 0) + 4;
                int second = 1636 - Color.green(0);
                float origin = PointF.length(0.0F, 0.0F);
                Class target = (Class) ReflectionCache.resolveClass(first, second,
                    (char) (30707 - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1)));
                byte nameFirst = (byte) 0;
                byte nameSecond = (byte) (nameFirst + 2);
                Object[] name = new Object[1];
                decodeName(nameFirst, nameSecond, (byte) (nameSecond - 2), name);
                method = target.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methods.put(-1932739849, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            // Both branches narrow the XOR result before adding, so length stays within the byte
            // range here and the short range in the else branch.
            length = (byte) ((byte) (int) (source[position] ^ 0x38ded71b10092fc0L)
                + (int) (keyDelta ^ 0x38ded71b10092fc0L));
          } else {
            length = (short) ((short) (int) (encodedShorts[offset
                + (int) (keyOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (keyDelta ^ 0x38ded71b10092fc0L));
          }
        }
        // For zero or negative lengths the loop is skipped, and out[0] gets whatever the builder
        // holds, which is nothing.
        if (length > 0) {
          int step = decodeState + 49;
          decodeSeed = step % 128;
          int parity = step % 2;
          // Reading starts at the far end and moves down with position--. For example, with offset
          // 10, length 4, fromBytes 1 and a key term of k, position starts at 13+k and the loop
          // reads 13+k, 12+k and 11+k.
          cursor.position = offset + length - 2 + (int) (keyOffset ^ 0x38ded71b10092fc0L) + fromBytes;
          int builderKeyValue = builderKey;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = builderKeyValue;
            args[1] = builderSeed;
            args[0] = cursor;
            Object method = ReflectionCache.methods.get(1461278001);
            if (method == null) {
              Class owner = (Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0) + 4,
                  989 - TextUtils.indexOf("", ""), (char) TextUtils.indexOf("", "", 0, 0));
              byte first = (byte) 0;
              byte second = (byte) (first + 1);
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second - 1), name);
              method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methods.put(1461278001, method);
            }
            // The helper fills cursor.current with the first character and returns the builder,
            // which is cast back so that character can be appended.
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break failed;
          }
          ((StringBuilder) result).append(cursor.current);
          // Each later character is a delta on previous, so previous must be set before the loop
          // starts.
          cursor.previous = cursor.current;
          byte[] bytes = encodedBytes;
          if (bytes != null) {
            int count = bytes.length;
            byte[] decoded = new byte[count];
            for (int index = 0; index < count; index++) {
              decoded[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
            }
            bytes = decoded;
          }
          int useBytes;
          if (bytes != null) {
            int next = decodeState + 61;
            decodeSeed = next % 128;
            int nextParity = next % 2;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          // Count starts at 1 because the helper produced the first character, so the loop appends
          // length-1 more for length characters in all.
          cursor.count = 1;
          while (cursor.count < length) {
            if (useBytes != 0) {
              int loopStep = decodeSeed + 23;
              decodeState = loopStep % 128;
              int loopParity = loopStep % 2;
              byte encoded = (byte) (int) (encodedBytes[cursor.position--] ^ 0x38ded71b10092fc0L);
              // The encoded value plus addend is narrowed before the XOR. For example, if previous
              // is 65 and the XORed term is 1, current becomes 66.
              cursor.current = (char) (cursor.previous + ((byte) (encoded + addend) ^ xorMask));
            } else {
              short encoded = (short) (int) (encodedShorts[cursor.position--] ^ 0x38ded71b10092fc0L);
              cursor.current = (char) (cursor.previous + ((short) (encoded + addend) ^ xorMask));
            }
            builder.append(cursor.current);
            cursor.previous = cursor.current;
            cursor.count++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause, when
      // present, is rethrown instead of the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // sneakyThrow always throws, so this throw statement never completes; it only lets checked
      // throwables escape without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a reflective method name from the name table into out[0].
  private static void decodeName(byte first, byte second, byte third, Object[] out) {
    // With first set to 0, as every caller here passes, count is 0, chars has length 1 and last is
    // 0, so the loop writes one byte and returns before reading the table.
    int index = 3 - third * 2;
    int count = first * 3;
    // The first byte is 106 minus second, plus index only when the table is null.
    int value = 106 - second;
    byte[] table = nameTable;
    byte[] chars = new byte[1 - count];
    int last = 0 - count;
    int pos;
    if (table == null) {
      value += index;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      chars[pos] = (byte) value;
      int next = pos + 1;
      if (pos == last) {
        // This constructor takes each byte as the low eight bits of a char with a high byte of 0.
        out[0] = new String(chars, 0);
        return;
      }
      index++;
      value += table[index];
      pos = next;
    }
  }

  /**
   * The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException return
   * type only lets callers write throw sneakyThrow(x).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
