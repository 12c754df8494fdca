/*
 * Binds the views of the payment terms item layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and bind can also be called on
 * an existing root view. bind looks up each child id in a fixed order and builds the binding only
 * when all eight are found. When a lookup fails, bind gets a message text from decodeMessage,
 * appends the resource name of the missing id, and throws NullPointerException. decodeMessage
 * reads the static key fields and tables, resolves helper methods by reflection through
 * ReflectionCache, and uses decodeName to build the method names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only by bind, and every view field is final, so a binding never changes
 * after construction.
 */
public final class PaymentTermsItemBinding {
  /**
   * Read by decodeMessage in place of byteTable whenever byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Supplies the byte increments that decodeName adds between successive characters.
   */
  private static final byte[] nameTable = {};
  private static final int nameSeed;
  /**
   * These four counters are rewritten modulo 128 by most methods as they run.
   */
  private static int decodeCounter;
  private static int decodeState;
  private static int flowState;
  private static int flowCounter;
  /**
   * Each key is XORed with the same long constant before use, and the int or byte cast keeps only
   * its low bits.
   */
  private static int offsetKey;
  private static int shiftKey;
  /**
   * decodeMessage reads this field directly and also works on copies of it; it never writes to the
   * field.
   */
  private static byte[] byteTable;
  private static int mixKey;

  /**
   * Returned by both getRoot and getRootLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView arrow;

  public final CardView cardview;

  public final TextView commission;

  public final TextView cuotas;

  public final TextView days;

  public final ConstraintLayout item;

  public final TextView paymentType;

  public final TextView textView9;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the view fields is
   * null.
   */
  private PaymentTermsItemBinding(ConstraintLayout rootView, ImageView arrow,
      CardView cardview, TextView commission, TextView cuotas,
      TextView days, ConstraintLayout item, TextView paymentType,
      TextView textView9) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cardview = cardview;
    this.commission = commission;
    this.cuotas = cuotas;
    this.days = days;
    this.item = item;
    this.paymentType = paymentType;
    this.textView9 = textView9;
  }

  /**
   * Gives the same root as getRootLayout, typed as View.
   */
  public final View getRoot() {
    int b = 2 % 2;
    int i = flowCounter + 21;
    flowState = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = getRootLayout();
    int i3 = flowCounter + 81;
    flowState = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  public final ConstraintLayout getRootLayout() {
    int b = 2 % 2;
    int i = flowState + 91;
    flowCounter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    if (i2 == 0) {
      int i3 = 33 / 0;
    }
    return constraintLayout;
  }

  /**
   * Delegates to the three-argument overload with no parent.
   */
  public static PaymentTermsItemBinding inflate(
      LayoutInflater inflater) {
    int b = 2 % 2;
    int i = flowState + 51;
    flowCounter = i % 128;
    return PaymentTermsItemBinding.inflate(inflater, null, i % 2 == 0);
  }

  public static PaymentTermsItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int b = 2 % 2;
    int i = flowState + 9;
    flowCounter = i % 128;
    int i2 = i % 2;
    // The inflater is never asked to attach, so it returns the item root itself, which bind then
    // needs; attaching is done by addView below.
    View inflate = inflater.inflate(R.layout.payment_terms_item, parent, false);
    // A non-null parent is required here, or addView throws.
    if (attachToParent) {
      parent.addView(inflate);
      int i3 = flowCounter + 41;
      flowState = i3 % 128;
      int i4 = i3 % 2;
    }
    return PaymentTermsItemBinding.bind(inflate);
  }

  /**
   * Each lookup runs only if all earlier ones succeeded, so the first missing id stops the chain
   * and is the one reported.
   */
  public static PaymentTermsItemBinding bind(View rootView) {
    int b = 2 % 2;
    // Holds the id of the view currently looked up, reported if it is missing.
    int id = R.id.arrow;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imageView != null) {
      id = R.id.cardview;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        id = R.id.commission;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          id = R.id.cuotas;
          TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView2 != null) {
            int i5 = flowCounter + 27;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            id = R.id.days;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 != null) {
              int i8 = flowCounter + 59;
              flowState = i8 % 128;
              int i9 = i8 % 2;
              id = R.id.item;
              ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
              if (constraintLayout != null) {
                id = R.id.paymentType;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView4 != null) {
                  int i12 = flowState + 13;
                  flowCounter = i12 % 128;
                  int i13 = i12 % 2;
                  id = R.id.textView9;
                  TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (textView5 != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new PaymentTermsItemBinding(root, imageView, cardView, textView, textView2, textView3, constraintLayout, textView4, textView5);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, with id still naming that view. For example, if
    // days is absent, the id here is R.id.days, and getResourceName gives its full
    // package:type/entry name.
    String resourceName = rootView.getResources().getResourceName(id);
    short shift = (short) (59 - ExpandableListView.getPackedPositionChild(0L));
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The signum expression yields -1, 0 or 1, so lengthSeed ends up between 18 and 20.
    int lengthSeed = 19 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int mixSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1995257318;
    byte xorKey = (byte) (-92 - KeyEvent.keyCodeFromString(""));
    int start = 1584292724 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] objArr = new Object[1];
    // The decoded text comes back in objArr[0], because decodeMessage returns nothing.
    decodeMessage(shift, lengthSeed, mixSeed, xorKey, start, objArr);
    // The final message is the decoded prefix followed by the missing view's resource name.
    String message = ((String) objArr[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  // Decodes an encoded string into out[0], resolving helper methods reflectively.
  private static void decodeMessage(short shift, int lengthSeed, int mixSeed, byte xorKey, int start, Object[] out) {
    try {
      int b = 2 % 2;
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      // The key is copied before the reflective call, so the helper receives the value current at
      // entry.
      int shiftSeed = shiftKey;
      Throwable error;
      // Every reflective failure below breaks out of this block to the unwrapping code at its end,
      // instead of being handled locally.
      decode: {
        int count;
        try {
          Object[] args = new Object[2];
          args[1] = shiftSeed;
          args[0] = lengthSeed;
          // On the first call, the class and method are resolved and stored under this key, so
          // later calls skip the lookup.
          Object method = ReflectionCache.methods.get(-1932739849);
          if (method == null) {
            Class type = (Class) ReflectionCache.loadClass(Color.alpha(0) + 4,
                1636 - ExpandableListView.getPackedPositionType(0L),
                (char) (30707 - (ViewConfiguration.getPressedStateDuration() >> 16)));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] nameOut = new Object[1];
            decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
            method = type.getMethod((String) nameOut[0], int.class, int.class);
            ReflectionCache.methods.put(-1932739849, method);
          }
          // A count of -1 selects the table path below, which recomputes the count from a table
          // entry.
          count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable e1) {
          error = e1;
          break decode;
        }
        int usesTable;
        if (count == -1) {
          int i6 = decodeCounter + 55;
          decodeState = i6 % 128;
          int i7 = i6 % 2;
          // usesTable also adds one to the starting index computed when count is positive.
          usesTable = 1;
        } else {
          usesTable = 0;
        }
        if (usesTable != 0) {
          int counter = decodeCounter;
          int i7 = counter + 5;
          decodeState = i7 % 128;
          int i8 = i7 % 2;
          // Each byte is mapped through a second reflected helper into a fresh array, which then
          // replaces only the local reference.
          byte[] table = PaymentTermsItemBinding.byteTable;
          if (table != null) {
            counter += 31;
            decodeState = counter % 128;
            int length;
            byte[] decoded;
            int j;
            if (counter % 2 == 0) {
              length = table.length;
              decoded = new byte[length];
              j = 1;
            } else {
              length = table.length;
              decoded = new byte[length];
              j = 0;
            }
            for (; j < length; j++) {
              byte value = table[j];
              byte mapped;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methods.get(-553899606);
                if (method == null) {
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  Class type = (Class) ReflectionCache.loadClass((elapsedCpuTime
                      < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19,
                      View.MeasureSpec.getMode(0) + 1303,
                      (char) (Gravity.getAbsoluteGravity(0, 0) + 50760));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                  method = type.getMethod((String) nameOut[0], int.class);
                  ReflectionCache.methods.put(-553899606, method);
                }
                mapped = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable e1) {
                error = e1;
                break decode;
              }
              decoded[j] = mapped;
            }
            table = decoded;
          }
          // With a table, the count comes from the raw byteTable entry at an index returned by the
          // helper; otherwise it comes from shortTable at start plus offsetKey.
          if (table != null) {
            byte[] rawTable = PaymentTermsItemBinding.byteTable;
            int offsetSeed = offsetKey;
            int index;
            try {
              Object[] args = new Object[2];
              args[1] = offsetSeed;
              args[0] = start;
              Object method = ReflectionCache.methods.get(-1932739849);
              if (method == null) {
                long uptimeMillis = SystemClock.uptimeMillis();
                Class type = (Class) ReflectionCache.loadClass((uptimeMillis < 0L
                    ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                    android.os.Process.getGidForName("") + 1637,
                    (char) (30706 - TextUtils.lastIndexOf("", '0', 0)));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] nameOut = new Object[1];
                decodeName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                method = type.getMethod((String) nameOut[0], int.class, int.class);
                ReflectionCache.methods.put(-1932739849, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e1) {
              error = e1;
              break decode;
            }
            count = (byte) ((byte) (int) (rawTable[index] ^ 0x38ded71b10092fc0L)
                + (int) (shiftKey ^ 0x38ded71b10092fc0L));
          } else {
            count = (short) ((short) (int) (shortTable[start
                + (int) (offsetKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                + (int) (shiftKey ^ 0x38ded71b10092fc0L));
          }
        }
        // A count of zero or less skips decoding entirely, and out[0] receives an empty string.
        if (count > 0) {
          // The index starts at the far end of the encoded run, and the loop below walks it
          // backwards with state.index--.
          state.index = start + count - 2 + (int) (offsetKey ^ 0x38ded71b10092fc0L) + usesTable;
          int mixValue = PaymentTermsItemBinding.mixKey;
          Object result;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = mixValue;
            args[1] = mixSeed;
            args[0] = state;
            Object method = ReflectionCache.methods.get(1461278001);
            if (method == null) {
              int classSeed = View.combineMeasuredStates(0, 0) + 4;
              int classOffset = 989 - (ViewConfiguration.getLongPressTimeout() >> 16);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              Class type = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                  (char) (-1
                  - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
              byte zero = (byte) 0;
              byte zeroCopy = (byte) zero;
              Object[] nameOut = new Object[1];
              decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
              method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methods.put(1461278001, method);
            }
            // The third helper gets the shared state, both mix values and the builder; its result
            // is used as a StringBuilder, and state.current is appended to it.
            result = ((Method) method).invoke(null, args);
          } catch (Throwable e1) {
            error = e1;
            break decode;
          }
          ((StringBuilder) result).append(state.current);
          state.previous = state.current;
          // Only whether the XORed copy is null is used afterwards; the loop itself reads
          // byteTable again.
          byte[] table = PaymentTermsItemBinding.byteTable;
          if (table != null) {
            int length = table.length;
            byte[] decoded = new byte[length];
            for (int j = 0; j < length; j++) {
              decoded[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
            }
            table = decoded;
          }
          int hasTable = table != null ? 1 : 0;
          state.position = 1;
          // Position 0 was produced by the helper call, so this loop adds the remaining count - 1
          // characters.
          while (state.position < count) {
            int i7 = decodeCounter + 115;
            decodeState = i7 % 128;
            int i8 = i7 % 2;
            if (hasTable != 1) {
              short value = (short) (int) (shortTable[state.index--]
                  ^ 0x38ded71b10092fc0L);
              // Each character is the previous one plus a decoded delta. For example, a previous
              // value of 65 with a delta of 1 gives 66.
              state.current = (char) (state.previous + ((short) (value + shift) ^ xorKey));
            } else {
              byte value = (byte) (int) (PaymentTermsItemBinding.byteTable[state.index--]
                  ^ 0x38ded71b10092fc0L);
              state.current = (char) (state.previous + ((byte) (value + shift) ^ xorKey));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.position++;
          }
        }
        out[0] = builder.toString();
        return;
      }
      // Method.invoke wraps the helper's exception in InvocationTargetException, so the cause is
      // thrown when present, and the raw throwable otherwise.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      // Passes through rethrow, so checked throwables leave without a throws clause.
      throw rethrow(undeclared);
    }
  }

  // Builds a reflective member name from nameTable into out[0].
  private static void decodeName(short half, int offset, byte base, Object[] out) {
    byte[] table = nameTable;
    // Every caller in this class passes zero here, which makes length one. The loop then writes a
    // single byte and returns before reading the table.
    int length = half * 2 + 1;
    int value = 106 - base;
    // A larger offset starts the read four entries earlier in the table.
    int index = 4 - offset * 4;
    byte[] bytes = new byte[length];
    int pos;
    // Without a table, the first value grows by length and the read starts one entry later.
    if (table == null) {
      value += length;
      index++;
      pos = 0;
    } else {
      pos = 0;
    }
    while (true) {
      int next = pos + 1;
      bytes[pos] = (byte) value;
      if (next == length) {
        // This String constructor takes each char's low byte from the array and sets its high byte
        // to the second argument, here zero.
        out[0] = new String(bytes, 0);
        return;
      }
      // Each following byte is the previous value plus the next table entry.
      value += table[index];
      index++;
      pos = next;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  static {
    // These values are set once at class initialization, before any method can read them.
    nameSeed = 174;
    decodeCounter = 0;
    decodeState = 1;
    flowState = 0;
    flowCounter = 1;
    offsetKey = -1315392692;
    shiftKey = 269037517;
    byteTable = new byte[]{};
    mixKey = 1726224884;
  }
}
