/*
 * Holds the views of the sale summary layout without payment methods: a divider, the root frame,
 * an options list, a payment button and the summary view. The inflate overloads build the
 * hierarchy from the layout resource and can attach it to a parent by hand. They then pass the
 * root to bind, which finds each child by id and calls the private constructor. If a child is
 * missing, bind builds an exception message from decodeString and the id's resource name.
 * decodeString maps indices through a character table, using helper methods that are looked up by
 * reflection and cached in ReflectionCache. Most methods also update static modulo-128 counters
 * that all instances share.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

import viewUtils.saleSummary.SaleSummaryView;

@SuppressWarnings("PMD")
public final class SaleSummaryWoPaymentMethodsLayoutBinding {
  /**
   * Bytes that decodeMethodName reads, one per character after the first, and subtracts from the
   * running character value.
   */
  private static final byte[] METHOD_NAME_DATA = {};
  private static final int NAME_SEED;
  /**
   * These four counters are kept modulo 128 and feed each other: a method adds a constant to one
   * and stores the result in another, so their values depend on which methods were called before
   * and in what order.
   */
  private static int decodeStep;
  private static int decodeCount;
  private static int branchCounter;
  private static int branchState;
  /**
   * decodeString first sends each entry through a reflective per-character mapping, then indexes
   * the mapped copy; the static array itself is not replaced.
   */
  private static char[] charTable;
  /**
   * decodeString checks useByteIndices first, then this flag, and reads the int index array only
   * when both are false.
   */
  private static boolean useCharIndices;
  /**
   * Passed to a reflectively resolved int method; decodeString subtracts that method's result from
   * every decoded character.
   */
  private static int charOffsetKey;
  private static boolean useByteIndices;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final View paymentButton;

  @NonNull
  public final SaleSummaryView summaryView;

  static {
    NAME_SEED = 205;
    decodeStep = 0;
    decodeCount = 1;
    branchCounter = 0;
    branchState = 1;
    charTable = new char[]{};
    useCharIndices = true;
    charOffsetKey = -5208752;
    useByteIndices = true;
  }

  /**
   * Advances branchState from branchCounter, then returns whatever getRootLayout returns.
   */
  @NonNull
  public final View getRoot() {
    int unused = 2 % 2;
    int step = branchCounter + 15;
    branchState = step % 128;
    int parity = step % 2;
    FrameLayout root = getRootLayout();
    if (parity == 0) {
      int crash = 3 / 0;
    }
    return root;
  }

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so none of the fields
   * is null.
   */
  private SaleSummaryWoPaymentMethodsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View divider, @NonNull FrameLayout mainFrame, @NonNull RecyclerView optionsList,
      @NonNull View paymentButton, @NonNull SaleSummaryView summaryView) {
    this.rootView = rootView;
    this.divider = divider;
    this.mainFrame = mainFrame;
    this.optionsList = optionsList;
    this.paymentButton = paymentButton;
    this.summaryView = summaryView;
  }

  /**
   * Writes branchCounter twice from branchState; the +41 write is the one that remains.
   */
  @NonNull
  public final FrameLayout getRootLayout() {
    int unused = 2 % 2;
    int state = branchState;
    int step = state + 39;
    branchCounter = step % 128;
    int parity = step % 2;
    FrameLayout rootView = this.rootView;
    int nextStep = state + 41;
    branchCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, using the three-argument overload.
   */
  @NonNull
  public static SaleSummaryWoPaymentMethodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    int unused = 2 % 2;
    int step = branchState + 13;
    branchCounter = step % 128;
    int parity = step % 2;
    SaleSummaryWoPaymentMethodsLayoutBinding binding = inflate(inflater, null, false);
    int nextStep = branchState + 101;
    branchCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return binding;
  }

  @NonNull
  public static SaleSummaryWoPaymentMethodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int unused = 2 % 2;
    int step = branchState + 93;
    branchCounter = step % 128;
    int parity = step % 2;
    // Always passes false so that LayoutInflater uses the parent only for layout params; attaching
    // is done below with addView.
    View root = inflater.inflate(R.layout.sale_summary_wo_payment_methods_layout, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      int nextStep = branchState + 119;
      branchCounter = nextStep % 128;
      if (nextStep % 2 != 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleSummaryWoPaymentMethodsLayoutBinding bind(@NonNull View rootView) {
    int unused = 2 % 2;
    // Falls through to the error below with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup breaks out it names the first view
      // that was not found. For example, if divider is found but optionsList is not, id holds
      // R.id.optionsList.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      int step = branchState + 67;
      branchCounter = step % 128;
      int parity = step % 2;

      // rootView is cast rather than searched, so it must be a FrameLayout or a ClassCastException
      // follows.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.optionsList;
      RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.paymentButton;
      View paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.summaryView;
      SaleSummaryView summaryView = (SaleSummaryView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      SaleSummaryWoPaymentMethodsLayoutBinding binding = new SaleSummaryWoPaymentMethodsLayoutBinding(
          (FrameLayout) rootView, divider, mainFrame, optionsList, paymentButton, summaryView);
      int nextStep = branchCounter + 113;
      branchState = nextStep % 128;
      if (nextStep % 2 == 0) {
        throw null;
      }
      return binding;
    }
    // getResourceName returns the package:type/entry form, which is appended to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    long uptimeMillis = SystemClock.uptimeMillis();
    // The uptime is normally positive, so the sign term is 1 and offset is 127; a zero reading
    // would give 126.
    int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
    byte[] indices = {};
    Object[] message = new Object[1];
    // decodeString returns its result through message[0], not as a return value.
    decodeString(offset, indices, null, null, message);
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Builds a string by looking up the given indices in the character table.
  private static void decodeString(int offset, byte[] byteIndices, char[] charIndices,
      int[] intIndices, Object[] result) {
    // Any Throwable, including checked reflective exceptions, is rethrown unchanged through
    // sneakyThrow.
    try {
      int unused = 2 % 2;
      DecodeState state = new DecodeState();
      char[] table = charTable;
      Throwable error;
      failed: {
        if (table != null) {
          int length = table.length;
          char[] mapped = new char[length];
          for (int index = 0; index < length; index++) {
            char c = table[index];
            char charValue;
            try {
              Object[] args = {(int) c};
              // The Method is resolved once under this fixed key and reused on later calls.
              Object method = ReflectionCache.methodCache.get(398342046);
              if (method == null) {
                int classIndex = TextUtils.indexOf("", "", 0, 0) + 10;
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                method = ((Class) ReflectionCache.resolveClass(classIndex,
                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 74,
                    (char) (31282 - Color.red(0)))).getMethod("", int.class);
                ReflectionCache.methodCache.put(398342046, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
            mapped[index] = charValue;
          }
          table = mapped;
        }
        // The key is turned into a shift by a cached reflective call; the shift is subtracted from
        // every output character.
        int key = charOffsetKey;
        int shift;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.methodCache.get(-648424628);
          if (method == null) {
            Class ownerClass = (Class) ReflectionCache.resolveClass((byte) KeyEvent.getModifierMetaStateMask()
                + 5, (ViewConfiguration.getPressedStateDuration() >> 16) + 1435,
                (char) KeyEvent.normalizeMetaState(0));
            byte zero = (byte) 0;
            byte zeroCopy = (byte) zero;
            Object[] name = new Object[1];
            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
            method = ownerClass.getMethod((String) name[0], int.class);
            ReflectionCache.methodCache.put(-648424628, method);
          }
          shift = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          error = thrown;
          break failed;
        }
        // Byte indices are read from the end: decoded[i] is table[byteIndices[length-1-i] +
        // offset] - shift. With three indices, decoded[0] uses byteIndices[2].
        if (useByteIndices) {
          int step = decodeCount + 115;
          decodeStep = step % 128;
          int parity = step % 2;
          state.length = byteIndices.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            decoded[state.index] = (char) (table[byteIndices[state.length - 1
                - state.index] + offset] - shift);
            // The loop has no increment of its own, so it relies on this helper call, which gets
            // state twice, to move state.index forward.
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                int classIndex = 4 - TextUtils.getTrimmedLength("");
                int nameIndex = 1488 - TextUtils.lastIndexOf("", '0', 0, 0);
                float complexValue = TypedValue.complexToFloat(0);
                Class ownerClass = (Class) ReflectionCache.resolveClass(classIndex, nameIndex,
                    (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                method = ownerClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // Same reversed walk as the byte branch, but here offset is subtracted from each char
        // index instead of added.
        if (useCharIndices) {
          state.length = charIndices.length;
          char[] decoded = new char[state.length];
          state.index = 0;
          while (state.index < state.length) {
            int step = decodeStep + 69;
            decodeCount = step % 128;
            int parity = step % 2;
            decoded[state.index] = (char) (table[charIndices[state.length - 1
                - state.index] - offset] - shift);
            try {
              Object[] args = {state, state};
              Object method = ReflectionCache.methodCache.get(-1829869348);
              if (method == null) {
                Class ownerClass = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                    + 4, 1489 - TextUtils.getOffsetBefore("", 0),
                    (char) TextUtils.getOffsetBefore("", 0));
                byte zero = (byte) 0;
                byte zeroCopy = (byte) zero;
                Object[] name = new Object[1];
                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                method = ownerClass.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(-1829869348, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break failed;
            }
          }
          result[0] = new String(decoded);
          return;
        }
        // In the int-index path, the loop advances state.index itself and calls no reflective
        // helper.
        state.length = intIndices.length;
        char[] decoded = new char[state.length];
        state.index = 0;
        while (state.index < state.length) {
          decoded[state.index] = (char) (table[intIndices[state.length - 1
              - state.index] - offset] - shift);
          state.index++;
        }
        result[0] = new String(decoded);
        return;
      }
      // An InvocationTargetException from Method.invoke carries the real failure as its cause, so
      // the cause is thrown instead of the wrapper when there is one.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Builds a reflective method name from the byte data.
  private static void decodeMethodName(byte dataShift, short lengthFactor, byte valueShift,
      Object[] result) {
    // The first character is 101 - 2*valueShift, and each later one subtracts the next data byte,
    // read from index 4 - 2*dataShift onward. The array length is 1 - 4*lengthFactor. With the
    // callers' arguments the length is 1, and the single value is 101 or 99.
    int value = 101 - valueShift * 2;
    int lastIndexOffset = lengthFactor * 4;
    int dataIndex = 3 - dataShift * 2;
    byte[] data = METHOD_NAME_DATA;
    byte[] chars = new byte[1 - lastIndexOffset];
    int lastIndex = 0 - lastIndexOffset;
    int index;
    // A null data array only lowers the start value by dataIndex; both paths begin writing at
    // index 0.
    if (data == null) {
      index = 0;
      value = -dataIndex + value;
    } else {
      index = 0;
    }
    while (true) {
      chars[index] = (byte) value;
      int next = index + 1;
      // Stops after writing position lastIndex, which is -4*lengthFactor, so no data byte is read
      // when that is 0.
      if (index == lastIndex) {
        // The hibyte constructor builds each char from a zero high byte and the array's byte as
        // the low byte.
        result[0] = new String(chars, 0);
        return;
      }
      dataIndex++;
      byte delta = data[dataIndex];
      index = next;
      value = -delta + value;
    }
  }

  /**
   * Throws a checked Throwable from a method that declares none by casting it to an inferred
   * unchecked type; it never returns, so callers write throw sneakyThrow(...) only to satisfy the
   * compiler.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
