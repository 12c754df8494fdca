/*
 * Models one Epoxy data-binding list row for a single PaymentMethod. It keeps the payment method
 * and four optional lifecycle listeners, writes the payment method into the layout's paymentMethod
 * variable, and forwards bind, unbind and visibility callbacks to whichever listeners are set. The
 * listener and payment-method setters call onMutation before writing, so Epoxy can detect changes
 * made after the model was added to a controller. equals and hashCode use the presence of each
 * listener and the payment method so Epoxy can diff models. Exception, validation and toString
 * messages are built at run time by decodeString, which runs rounds over character pairs through
 * helper methods resolved by reflection and cached in ReflectionRegistry.
 */
package com.ixvaza.payments.methods;

import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.ixvaza.payments.methods.model.PaymentMethod;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionRegistry;

/**
 * Fluent builder and Epoxy model in one: every setter returns this typed as the concrete class, so
 * calls can be chained before addTo hands the model to a controller.
 */
public class PaymentMethodDisabledListItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, PaymentMethodDisabledListItemBindingModelBuilder {
  /**
   * Optional callback run from handlePostBind after a view is bound. Null means none; equals and
   * hashCode look only at whether it is set, not at which listener it is.
   */
  private OnModelBoundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;
  /**
   * Optional callback run from unbind after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;
  /**
   * Optional callback run from onVisibilityStateChanged before the superclass handles the state.
   */
  private OnModelVisibilityStateChangedListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener;
  /**
   * Optional callback run from onVisibilityChanged with the visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener;
  /**
   * Row data. It may be null, and it is written into the binding variable BR.paymentMethod by both
   * setDataBindingVariables overloads.
   */
  private PaymentMethod paymentMethod;

  @Override
  public final int getDefaultLayout() {
    int zero = 2 % 2;
    int before = flipStateB + 105;
    // The modulo keeps the stored counter in 0..127; the sum's parity picks the branch below.
    flipStateA = before % 128;
    if (before % 2 != 0) {
      int layout = R.layout.epx_payment_method_disabled_list_item;
      ((Object) null).hashCode();
      throw null;
    }
    int layout = R.layout.epx_payment_method_disabled_list_item;
    int after = flipStateB + 19;
    flipStateA = after % 128;
    if (after % 2 != 0) {
      int unused = 72 / 0;
    }
    return layout;
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding) {
    int zero = 2 % 2;
    int before = flipStateB + 51;
    flipStateA = before % 128;
    if (before % 2 != 0) {
      boolean variableSet = binding.setVariable(BR.paymentMethod, paymentMethod);
      int unused = 86 / 0;
      if (variableSet) {
        int after = flipStateB + 99;
        flipStateA = after % 128;
        int afterParity = after % 2;
        return;
      }
    } else if (binding.setVariable(BR.paymentMethod, paymentMethod)) {
      int after = flipStateB + 99;
      flipStateA = after % 128;
      int afterParity = after % 2;
      return;
    }
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // Message length is 168 plus the sign of the zoom controls timeout, so a positive timeout
    // gives 169, zero gives 168 and a negative one gives 167.
    int messageLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 168;
    char[] chars = {};
    Object[] out = new Object[1];
    decodeString(messageLength, chars, out);
    String message = ((String) out[0]).intern();
    throw new IllegalStateException(message);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    int zero = 2 % 2;
    // A previous model of another class shares no state worth comparing, so the full bind runs
    // instead.
    if (!(previousModel instanceof PaymentMethodDisabledListItemBindingModel_)) {
      setDataBindingVariables(binding);
      int after = flipStateB + 61;
      flipStateA = after % 128;
      int afterParity = after % 2;
      return;
    }
    PaymentMethodDisabledListItemBindingModel_ that = (PaymentMethodDisabledListItemBindingModel_) previousModel;
    PaymentMethod current = this.paymentMethod;
    PaymentMethod previous = that.paymentMethod;
    // Null-safe comparison: both null means no change and returns early, while current null with
    // previous set falls through and binds null to clear the old value.
    if (current != null) {
      int step = flipStateA + 25;
      flipStateB = step % 128;
      if (step % 2 == 0) {
        boolean same = current.equals(previous);
        int unused = 63 / 0;
        if (same) {
          return;
        }
      } else if (current.equals(previous)) {
        return;
      }
    } else if (previous == null) {
      return;
    }
    // Reached only when the payment method differs from the previous model's, e.g. previous null
    // and current set.
    binding.setVariable(BR.paymentMethod, this.paymentMethod);
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ reset() {
    int zero = 2 % 2;
    int before = flipStateA + 79;
    flipStateB = before % 128;
    int parity = before % 2;
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    paymentMethod = null;
    super.reset();
    int after = flipStateB + 85;
    flipStateA = after % 128;
    if (after % 2 != 0) {
      int unused = 7 / 0;
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    int zero = 2 % 2;
    int before = flipStateA + 97;
    flipStateB = before % 128;
    int parity = before % 2;
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentMethodDisabledListItemBindingModel_)) {
      return false;
    }
    // The superclass comparison covers state held there, such as id and layout, so two rows
    // differing only in id are never equal.
    if (!super.equals(o)) {
      return false;
    }
    PaymentMethodDisabledListItemBindingModel_ that = (PaymentMethodDisabledListItemBindingModel_) o;
    int boundMissing;
    if (onModelBoundListener == null) {
      int step = flipStateB + 5;
      flipStateA = step % 128;
      if (step % 2 == 0) {
        boundMissing = 1;
      } else {
        boundMissing = 0;
      }
    } else {
      boundMissing = 0;
    }
    int thatBoundMissing;
    if (that.onModelBoundListener == null) {
      int step = flipStateB + 83;
      flipStateA = step % 128;
      int stepParity = step % 2;
      thatBoundMissing = 1;
    } else {
      thatBoundMissing = 0;
    }
    if (boundMissing != thatBoundMissing) {
      return false;
    }
    int unboundMissing;
    if (onModelUnboundListener == null) {
      int step = flipStateA + 69;
      flipStateB = step % 128;
      int stepParity = step % 2;
      unboundMissing = 1;
    } else {
      unboundMissing = 0;
    }
    int thatUnboundMissing;
    if (that.onModelUnboundListener == null) {
      int step = flipStateA + 19;
      flipStateB = step % 128;
      int stepParity = step % 2;
      thatUnboundMissing = 1;
    } else {
      thatUnboundMissing = 0;
    }
    if (unboundMissing != thatUnboundMissing) {
      int step = flipStateB + 101;
      flipStateA = step % 128;
      int stepParity = step % 2;
      return false;
    }
    // Each listener is reduced to a 1 when absent or a 0 when present; the two flags must match.
    int stateMissing = onModelVisibilityStateChangedListener == null ? 1 : 0;
    int thatStateMissing;
    if (that.onModelVisibilityStateChangedListener == null) {
      int step = flipStateA + 81;
      flipStateB = step % 128;
      if (step % 2 != 0) {
        thatStateMissing = 1;
      } else {
        thatStateMissing = 0;
      }
    } else {
      thatStateMissing = 0;
    }
    if (stateMissing != thatStateMissing) {
      return false;
    }
    // The right side flips the other model's presence bit with XOR: a set listener gives 1 ^ 1 = 0
    // and a null one gives 0 ^ 1 = 1, which matches the missing flag on the left.
    if ((onModelVisibilityChangedListener == null ? 1 : 0) != ((that.onModelVisibilityChangedListener == null ? 0 : 1) ^ 1)) {
      return false;
    }
    PaymentMethod current = this.paymentMethod;
    PaymentMethod other = that.paymentMethod;
    // Null on both sides counts as equal; a null current with a set other falls through to false.
    if (current != null) {
      int step = flipStateA + 17;
      flipStateB = step % 128;
      if (step % 2 == 0) {
        current.equals(other);
        ((Object) null).hashCode();
        throw null;
      }
      if (current.equals(other)) {
        int after = flipStateB + 97;
        flipStateA = after % 128;
        int afterParity = after % 2;
        return true;
      }
    } else if (other == null) {
      int after = flipStateB + 97;
      flipStateA = after % 128;
      int afterParity = after % 2;
      return true;
    }
    int after = flipStateA + 63;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      int unused = 27 / 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int zero = 2 % 2;
    int result = super.hashCode();
    OnModelBoundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> boundListener = this.onModelBoundListener;
    // Starts as present and is cleared below only when the visibility-changed listener is null.
    int visibilityChangedFlag = 1;
    // A null payment method contributes 0 to the hash.
    int paymentMethodHash = 0;
    int boundFlag;
    if (boundListener != null) {
      int step = flipStateA + 61;
      flipStateB = step % 128;
      if (step % 2 != 0) {
        boundFlag = 1;
      } else {
        boundFlag = 0;
      }
    } else {
      boundFlag = 0;
    }
    int unboundFlag;
    if (onModelUnboundListener != null) {
      int step = flipStateA + 77;
      flipStateB = step % 128;
      int stepParity = step % 2;
      unboundFlag = 1;
    } else {
      unboundFlag = 0;
    }
    int stateFlag;
    if (onModelVisibilityStateChangedListener != null) {
      int step = flipStateB + 5;
      flipStateA = step % 128;
      int stepParity = step % 2;
      stateFlag = 1;
    } else {
      stateFlag = 0;
    }
    if (onModelVisibilityChangedListener == null) {
      int step = flipStateA + 9;
      flipStateB = step % 128;
      int stepParity = step % 2;
      visibilityChangedFlag = 0;
    }
    PaymentMethod paymentMethod = this.paymentMethod;
    if (paymentMethod != null) {
      paymentMethodHash = paymentMethod.hashCode();
      int step = flipStateA + 117;
      flipStateB = step % 128;
      int stepParity = step % 2;
    }
    return ((((result * 31 + boundFlag) * 31 + unboundFlag) * 31 + stateFlag) * 31 + visibilityChangedFlag) * 31 + paymentMethodHash;
  }

  @Override
  public String toString() {
    int zero = 2 % 2;
    StringBuilder builder = new StringBuilder();
    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // An input of 0 quarter-seconds gives 0.0 degrees, whose sign is 0, so the prefix length is
    // 57.
    int prefixLength = 57 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
    char[] prefixChars = {};
    Object[] prefixOut = new Object[1];
    decodeString(prefixLength, prefixChars, prefixOut);
    StringBuilder withPaymentMethod = builder.append(((String) prefixOut[0]).intern()).append(paymentMethod);
    // Shifting the fling velocity right by 16 gives 0 for any value below 65536, so the suffix
    // length is then 1.
    int suffixLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
    char[] suffixChars = {'\u3716', '\u784c'};
    Object[] suffixOut = new Object[1];
    decodeString(suffixLength, suffixChars, suffixOut);
    String text = withPaymentMethod.append(((String) suffixOut[0]).intern()).append(super.toString()).toString();
    int after = flipStateB + 25;
    flipStateA = after % 128;
    int afterParity = after % 2;
    return text;
  }

  /**
   * Byte source that decodeBytes adds to its running value; an index past its end throws
   * ArrayIndexOutOfBoundsException.
   */
  private static final byte[] encodedBytes = {};

  // Builds a string from a seed byte and the running offsets in encodedBytes.
  private static void decodeBytes(short seed, short length, short offset, Object[] out) {
    // The first output byte is seed * 4 + 107, each later byte adds the next source byte, and
    // lastIndex = length * 3 means length * 3 + 1 bytes are produced.
    int value = seed * 4 + 107;
    int index = 4 - offset * 4;
    int lastIndex = length * 3;
    byte[] source = encodedBytes;
    byte[] decoded = new byte[lastIndex + 1];
    // Starts at -1 so the pre-increment writes the first byte at index 0.
    int position = -1;
    if (source == null) {
      value = lastIndex + value;
      index++;
    }
    while (true) {
      position++;
      decoded[position] = (byte) value;
      // With length 0, lastIndex is 0 and the loop returns after writing one byte, before it ever
      // reads source.
      if (position == lastIndex) {
        // The hibyte constructor makes each char from 0 in the high byte and the byte's unsigned
        // value in the low byte, so negative bytes map to 128..255.
        out[0] = new String(decoded, 0);
        return;
      }
      value += source[index];
      index++;
    }
  }

  /**
   * Static counters shared by every instance: stateIndex and nextStateIndex are advanced inside
   * decodeString, flipStateA and flipStateB by the instance methods, and each stored value is
   * taken modulo 128.
   */
  private static int  stateIndex = 0x0, nextStateIndex = 0x1, flipStateA = 0x0, flipStateB = 0x1;
  /**
   * Round keys for decodeString. Two are folded through a long XOR and cast back down to 16 bits
   * before use.
   */
  private static char  charKeyA = 0x3EF4, charKeyB = 0x2D23, charKeyC = 0x8B48, charKeyD = 0x476B;
  private static final int encodedLength = 112;

  // Decodes the given character pairs through reflectively resolved helpers and stores the first
  // length characters of the result in out[0].
  private static void  decodeString(int length, char[] chars, Object[] out) {
    try {
      int zero = 2 % 2;
      // Only the helper call at the end of each block can move cursor.position, since nothing else
      // in the loop writes it; the loop relies on that call to make progress.
      DecodeCursor cursor = new DecodeCursor();
      // Output has the same length as the input, and the final String keeps only its first length
      // characters.
      char[] result = new char[chars.length];
      cursor.position = 0;
      char[] pair = new char[2];
      // Input is read two chars at a time from cursor.position and cursor.position + 1, so an
      // even-length array is expected.
      while (cursor.position < chars.length) {
        int blockStep = stateIndex + 71;
        nextStateIndex = blockStep % 128;
        int blockParity = blockStep % 2;
        // Per-block round key; it is reset to 58224 for each new pair.
        int key = 58224;
        int round;
        if (blockParity == 0) {
          pair[0] = chars[cursor.position];
          pair[0] = chars[cursor.position - 1];
          round = 1;
        } else {
          pair[0] = chars[cursor.position];
          pair[1] = chars[cursor.position + 1];
          round = 0;
        }
        // Sixteen rounds per pair. Each round first replaces pair[1] using pair[0], then replaces
        // pair[0] using the new pair[1].
        while (round < 16) {
          int roundStep = stateIndex + 71;
          nextStateIndex = roundStep % 128;
          int roundParity = roundStep % 2;
          char right = pair[1];
          char left = pair[0];
          // Since + binds tighter than ^, this is (left + key) XOR ((left << 4) + k), where k is
          // the low 16 bits of the long XOR with charKeyB.
          int mixedLeft = left + key ^ (left << 4) + (char) (int) (charKeyB ^ 0x82521d3608fd4743L);
          int shiftedLeft = left >>> 5;
          char keyC = charKeyC;
          char newRight;
          try {
            Object[] args = new Object[4];
            args[3] = (int) keyC;
            args[2] = shiftedLeft;
            args[1] = mixedLeft;
            args[0] = (int) right;
            // The helper Method is resolved once and cached under a fixed integer key; later
            // rounds and later calls reuse it without reflection.
            Object method = ReflectionRegistry.methodCache.get(-1727891620);
            if (method == null) {
              int classKey = 13 - (ViewConfiguration.getScrollBarSize() >> 8);
              float scrollFriction = ViewConfiguration.getScrollFriction();
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              // Lookup arguments are computed from the signs and shifted bits of system values
              // rather than written as literals.
              Class helperClass = (Class) ReflectionRegistry.loadClass(classKey,
                  1502 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                  (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
              byte nameSeed = (byte) 1;
              byte nameLength = (byte) (nameSeed - 1);
              Object[] nameOut = new Object[1];
              // The method name comes from decodeBytes with length 0, which yields a
              // single-character name.
              decodeBytes(nameSeed, nameLength, (byte) nameLength, nameOut);
              method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
              ReflectionRegistry.methodCache.put(-1727891620, method);
            }
            // Static helper, invoked with a null receiver; its boxed Character result becomes the
            // new right half.
            newRight = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th) {
            // Method.invoke wraps a helper's exception in InvocationTargetException; rethrowing
            // the cause lets the helper's own exception reach the caller, and anything without a
            // cause is rethrown unchanged.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          // The new right half must be stored before the left half is mixed, because the second
          // step reads it.
          pair[1] = newRight;
          char currentLeft = pair[0];
          // Same mixing as for the left half, using charKeyD for the added constant and, below,
          // charKeyA as the final helper argument.
          int mixedRight = newRight + key ^ (newRight << 4) + (char) (int) (charKeyD ^ 0x82521d3608fd4743L);
          int shiftedRight = newRight >>> 5;
          char keyA = charKeyA;
          char newLeft;
          try {
            Object[] args = new Object[4];
            args[3] = (int) keyA;
            args[2] = shiftedRight;
            args[1] = mixedRight;
            args[0] = (int) currentLeft;
            // Same cache key as the first lookup, so whichever lookup runs first stores the Method
            // that both share.
            Object method = ReflectionRegistry.methodCache.get(-1727891620);
            if (method == null) {
              Class helperClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 13,
                  1501 - (ViewConfiguration.getPressedStateDuration() >> 16),
                  (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
              byte nameSeed = (byte) 1;
              byte nameLength = (byte) (nameSeed - 1);
              Object[] nameOut = new Object[1];
              decodeBytes(nameSeed, nameLength, (byte) nameLength, nameOut);
              method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
              ReflectionRegistry.methodCache.put(-1727891620, method);
            }
            newLeft = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable th2) {
            Throwable cause2 = th2.getCause();
            if (cause2 != null) {
              throw cause2;
            }
            throw th2;
          }
          pair[0] = newLeft;
          // The key decreases by 40503 each round, e.g. 58224 becomes 17721 after the first round;
          // int arithmetic lets it go negative in later rounds.
          key -= 40503;
          round++;
          int endStep = stateIndex + 67;
          nextStateIndex = endStep % 128;
          int endParity = endStep % 2;
        }
        // The finished pair is written back at the same positions it was read from.
        result[cursor.position] = pair[0];
        result[cursor.position + 1] = pair[1];
        try {
          // The cursor is passed as both arguments to the cached two-Object helper, whose effect
          // on cursor.position ends the block.
          Object[] args = {cursor, cursor};
          Object method = ReflectionRegistry.methodCache.get(632818852);
          if (method == null) {
            Class helperClass = (Class) ReflectionRegistry.loadClass(57 - View.combineMeasuredStates(0, 0),
                1543 - View.resolveSize(0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8));
            byte nameSeed = (byte) 0;
            byte nameLength = (byte) nameSeed;
            Object[] nameOut = new Object[1];
            decodeBytes(nameSeed, nameLength, (byte) nameLength, nameOut);
            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
            ReflectionRegistry.methodCache.put(632818852, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable th3) {
          Throwable cause3 = th3.getCause();
          if (cause3 != null) {
            throw cause3;
          }
          throw th3;
        }
      }

      // A length larger than the result array makes the String constructor throw
      // StringIndexOutOfBoundsException, which reaches the catch below.
      out[0] = new String(result, 0, length);

    } catch (Throwable tr) {
      // Every failure, checked or not, is rethrown through rethrowUnchecked, so this method needs
      // no throws clause.
      throw rethrowUnchecked(tr);
    }

  }

  /**
   * The unchecked cast to T is erased at run time, so any Throwable, including checked ones, is
   * thrown as-is; the RuntimeException return type only lets callers write throw before the call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable tr) throws T {
    throw (T) tr;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    int zero = 2 % 2;
    int before = flipStateB + 73;
    flipStateA = before % 128;
    int parity = before % 2;
    // A thread id below 2^22 shifts to 0, giving a message length of 76.
    int messageLength = 76 - (android.os.Process.myTid() >> 22);
    char[] chars = {};
    Object[] out = new Object[1];
    decodeString(messageLength, chars, out);
    validateStateHasNotChangedSinceAdded(((String) out[0]).intern(), position);
    int after = flipStateB + 95;
    flipStateA = after % 128;
    if (after % 2 != 0) {
      int unused = 14 / 0;
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    int zero = 2 % 2;
    int before = flipStateB + 67;
    flipStateA = before % 128;
    int parity = before % 2;
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    Object message;
    if (parity != 0) {
      char[] chars = {};
      Object[] out = new Object[1];
      // Here the length is the sign of the timeout compared with 1, times 75: a timeout above 1
      // gives 75, exactly 1 gives 0, and below 1 gives -75.
      decodeString((actionKeyTimeout < 1L ? -1 : actionKeyTimeout == 1L ? 0 : 1) * 75, chars, out);
      message = out[0];
    } else {
      char[] chars = {};
      Object[] out = new Object[1];
      // Here the length is 44 minus the timeout's sign, e.g. 43 for a positive timeout.
      decodeString(44 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), chars, out);
      message = out[0];
    }
    validateStateHasNotChangedSinceAdded(((String) message).intern(), position);
    int after = flipStateB + 83;
    flipStateA = after % 128;
    int afterParity = after % 2;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ onBind(OnModelBoundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    int zero = 2 % 2;
    int before = flipStateA + 61;
    flipStateB = before % 128;
    if (before % 2 == 0) {
      onMutation();
      this.onModelBoundListener = listener;
      int unused = 60 / 0;
    } else {
      onMutation();
      this.onModelBoundListener = listener;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ onUnbind(OnModelUnboundListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    int zero = 2 % 2;
    int before = flipStateA + 3;
    flipStateB = before % 128;
    int parity = before % 2;
    onMutation();
    this.onModelUnboundListener = listener;
    int after = flipStateA + 85;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    int zero = 2 % 2;
    int before = flipStateA + 85;
    flipStateB = before % 128;
    if (before % 2 == 0) {
      onMutation();
      this.onModelVisibilityStateChangedListener = listener;
      ((Object) null).hashCode();
      throw null;
    }
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    int after = flipStateA + 89;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<PaymentMethodDisabledListItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    int zero = 2 % 2;
    int before = flipStateB + 45;
    flipStateA = before % 128;
    if (before % 2 != 0) {
      onMutation();
      this.onModelVisibilityChangedListener = listener;
      int unused = 38 / 0;
    } else {
      onMutation();
      this.onModelVisibilityChangedListener = listener;
    }
    int after = flipStateB + 31;
    flipStateA = after % 128;
    if (after % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    int zero = 2 % 2;
    int before = flipStateA + 69;
    flipStateB = before % 128;
    int parity = before % 2;
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    int after = flipStateB + 101;
    flipStateA = after % 128;
    if (after % 2 != 0) {
      throw null;
    }
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ paymentMethod(PaymentMethod paymentMethod) {
    int zero = 2 % 2;
    int before = flipStateA + 103;
    flipStateB = before % 128;
    int parity = before % 2;
    onMutation();
    this.paymentMethod = paymentMethod;
    int after = flipStateA + 41;
    flipStateB = after % 128;
    int afterParity = after % 2;
    return this;
  }

  /**
   * Plain getter; it does not call onMutation, since nothing changes.
   */
  public PaymentMethod paymentMethod() {
    int zero = 2 % 2;
    int before = flipStateA + 45;
    int stored = flipStateB = before % 128;
    int parity = before % 2;
    PaymentMethod paymentMethod = this.paymentMethod;
    int after = stored + 101;
    flipStateA = after % 128;
    int afterParity = after % 2;
    return paymentMethod;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(long id) {
    int zero = 2 % 2;
    int before = flipStateB + 117;
    flipStateA = before % 128;
    int parity = before % 2;
    super.id(id);
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    int after = flipStateA + 27;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(Number... ids) {
    int zero = 2 % 2;
    int before = flipStateA + 75;
    flipStateB = before % 128;
    int parity = before % 2;
    super.id(ids);
    int after = flipStateA + 57;
    flipStateB = after % 128;
    int afterParity = after % 2;
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(long id1, long id2) {
    int zero = 2 % 2;
    int before = flipStateB + 61;
    flipStateA = before % 128;
    int parity = before % 2;
    super.id(id1, id2);
    int after = flipStateB + 77;
    flipStateA = after % 128;
    int afterParity = after % 2;
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(CharSequence key) {
    int zero = 2 % 2;
    int before = flipStateA + 19;
    flipStateB = before % 128;
    int parity = before % 2;
    super.id(key);
    int after = flipStateB + 29;
    flipStateA = after % 128;
    int afterParity = after % 2;
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    int zero = 2 % 2;
    int before = flipStateA + 37;
    flipStateB = before % 128;
    int parity = before % 2;
    super.id(key, otherKeys);
    if (parity == 0) {
      int unused = 30 / 0;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ id(CharSequence key, long id) {
    int zero = 2 % 2;
    int before = flipStateB + 93;
    flipStateA = before % 128;
    int parity = before % 2;
    super.id(key, id);
    if (parity != 0) {
      int unused = 12 / 0;
    }
    int after = flipStateB + 101;
    flipStateA = after % 128;
    int afterParity = after % 2;
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ layout(int layoutRes) {
    int zero = 2 % 2;
    int before = flipStateB + 125;
    flipStateA = before % 128;
    int parity = before % 2;
    super.layout(layoutRes);
    int after = flipStateA + 73;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      int unused = 74 / 0;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    int zero = 2 % 2;
    int before = flipStateB + 111;
    flipStateA = before % 128;
    int parity = before % 2;
    super.spanSizeOverride(spanSizeCallback);
    if (parity != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ show() {
    int zero = 2 % 2;
    int before = flipStateA + 47;
    flipStateB = before % 128;
    int parity = before % 2;
    super.show();
    if (parity == 0) {
      int unused = 96 / 0;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ show(boolean show) {
    int zero = 2 % 2;
    int before = flipStateA + 95;
    flipStateB = before % 128;
    int parity = before % 2;
    super.show(show);
    if (parity == 0) {
      throw null;
    }
    return this;
  }

  @Override
  public PaymentMethodDisabledListItemBindingModel_ hide() {
    int zero = 2 % 2;
    int before = flipStateB + 59;
    flipStateA = before % 128;
    int parity = before % 2;
    super.hide();
    if (parity != 0) {
      int unused = 35 / 0;
    }
    int after = flipStateA + 77;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    int zero = 2 % 2;
    int before = flipStateB + 23;
    flipStateA = before % 128;
    int parity = before % 2;
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    int after = flipStateA + 73;
    flipStateB = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    int zero = 2 % 2;
    int before = flipStateA + 111;
    flipStateB = before % 128;
    int parity = before % 2;
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
    int after = flipStateB + 117;
    flipStateA = after % 128;
    int afterParity = after % 2;
  }

  @Override
  public void addTo(EpoxyController controller) {
    int zero = 2 % 2;
    int before = flipStateB + 83;
    flipStateA = before % 128;
    if (before % 2 != 0) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      throw null;
    }
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
