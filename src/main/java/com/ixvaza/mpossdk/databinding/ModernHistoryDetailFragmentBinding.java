/*
 * Binds the views of the modern_history_detail_fragment layout to typed fields, so callers reach
 * each child without repeated lookups. inflate builds the view tree from the layout and hands it
 * to bind. bind looks up each required child by resource id in a fixed order and stops at the
 * first one that is absent. When all are found, the private constructor stores them, with the
 * tooltip child wrapped by TooltipBubbleBinding. When one is missing, that id's resource name is
 * appended to text built by decodeString and thrown as a NullPointerException.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.BillStateTextView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryDetailFragmentBinding {
  /**
   * Signed deltas that decodeMethodName subtracts one by one from a running value to build the
   * bytes of a helper method name.
   */
  private static final byte[] METHOD_NAME_DATA = {};

  /**
   * Mutable static key. decodeString XORs every value from the mixing helper with this key
   * combined with a fixed constant, so reassigning it changes every string decoded after the
   * change.
   */
  private static long stringKey = -4406057869404824446L;

  /**
   * Top-level view of the inflated layout, returned by both getRoot and getRootLayout. bind casts
   * the view it is given to FrameLayout, so the layout root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final View afterPaymentProductSeparator;

  public final View beforePaymentProductSeparator;

  public final View beforeTotalSeparator;

  public final View billDivisor;

  public final AppCompatTextView billNumber;

  public final BillStateTextView billStateView;

  public final ConstraintLayout billing;

  public final AppCompatButton buttonSendReceipt;

  public final AppCompatImageView cardTypeImage;

  public final AppCompatImageView facturaIcon;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child id.
   */
  public final FrameLayout frameContainer;

  public final AppCompatImageView imagePaymentMethod;

  public final LinearLayout itemsList;

  public final LinearLayout LinearLayoutInstallmentsCost;

  public final LinearLayout LinearLayoutSubtotal;

  public final LinearLayout layoutExtra;

  public final LinearLayout layoutMoreDetails;

  public final LinearLayout layoutTotalDccContainer;

  public final RelativeLayout paymentMethodContainer;

  public final ConstraintLayout paymentMethodTextContainer;

  public final ScrollView scrollView1;

  public final AppCompatImageButton shareView;

  public final LinearLayout taxTextLayout;

  public final TextView textViewAutorhization;

  public final TextView textViewHeader2;

  public final TextView textViewHeader99;

  public final TextView textViewInstallmentsCost;

  public final TextView textViewInstallmentsCostAmount;

  public final TextView textViewPaymentMethod;

  public final TextView textViewSubtotal;

  public final TextView textViewSubtotalAmount;

  public final TextView textViewTaxApply;

  public final TextView textViewTotal;

  public final TextView textViewTotalAmount;

  public final TextView textViewTotalAmountDCC;

  public final TextView textViewTotalDCC;

  /**
   * Binding for the included tooltip layout, built by TooltipBubbleBinding.bind from the child
   * whose id is tooltipCardType.
   */
  public final TooltipBubbleBinding tooltipCardType;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every view. The
   * parameter order differs from the field order, so a new view must go in the same position here
   * and in the call at the end of bind.
   */
  private ModernHistoryDetailFragmentBinding(FrameLayout rootView,
      LinearLayout LinearLayoutInstallmentsCost,
      LinearLayout LinearLayoutSubtotal,
      View afterPaymentProductSeparator,
      View beforePaymentProductSeparator,
      View beforeTotalSeparator, View billDivisor,
      AppCompatTextView billNumber,
      BillStateTextView billStateView,
      ConstraintLayout billing,
      AppCompatButton buttonSendReceipt,
      AppCompatImageView cardTypeImage,
      AppCompatImageView facturaIcon, FrameLayout frameContainer,
      AppCompatImageView imagePaymentMethod,
      LinearLayout itemsList,
      LinearLayout layoutExtra,
      LinearLayout layoutMoreDetails,
      LinearLayout layoutTotalDccContainer,
      RelativeLayout paymentMethodContainer,
      ConstraintLayout paymentMethodTextContainer,
      ScrollView scrollView1,
      AppCompatImageButton shareView,
      LinearLayout taxTextLayout,
      TextView textViewAutorhization,
      TextView textViewHeader2, TextView textViewHeader99,
      TextView textViewInstallmentsCost,
      TextView textViewInstallmentsCostAmount,
      TextView textViewPaymentMethod,
      TextView textViewSubtotal,
      TextView textViewSubtotalAmount,
      TextView textViewTaxApply, TextView textViewTotal,
      TextView textViewTotalAmount,
      TextView textViewTotalAmountDCC,
      TextView textViewTotalDCC,
      TooltipBubbleBinding tooltipCardType) {
    this.rootView = rootView;
    this.afterPaymentProductSeparator = afterPaymentProductSeparator;
    this.beforePaymentProductSeparator = beforePaymentProductSeparator;
    this.beforeTotalSeparator = beforeTotalSeparator;
    this.billDivisor = billDivisor;
    this.billNumber = billNumber;
    this.billStateView = billStateView;
    this.billing = billing;
    this.buttonSendReceipt = buttonSendReceipt;
    this.cardTypeImage = cardTypeImage;
    this.facturaIcon = facturaIcon;
    this.frameContainer = frameContainer;
    this.imagePaymentMethod = imagePaymentMethod;
    this.itemsList = itemsList;
    this.LinearLayoutInstallmentsCost = LinearLayoutInstallmentsCost;
    this.LinearLayoutSubtotal = LinearLayoutSubtotal;
    this.layoutExtra = layoutExtra;
    this.layoutMoreDetails = layoutMoreDetails;
    this.layoutTotalDccContainer = layoutTotalDccContainer;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodTextContainer = paymentMethodTextContainer;
    this.scrollView1 = scrollView1;
    this.shareView = shareView;
    this.taxTextLayout = taxTextLayout;
    this.textViewAutorhization = textViewAutorhization;
    this.textViewHeader2 = textViewHeader2;
    this.textViewHeader99 = textViewHeader99;
    this.textViewInstallmentsCost = textViewInstallmentsCost;
    this.textViewInstallmentsCostAmount = textViewInstallmentsCostAmount;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewSubtotal = textViewSubtotal;
    this.textViewSubtotalAmount = textViewSubtotalAmount;
    this.textViewTaxApply = textViewTaxApply;
    this.textViewTotal = textViewTotal;
    this.textViewTotalAmount = textViewTotalAmount;
    this.textViewTotalAmountDCC = textViewTotalAmountDCC;
    this.textViewTotalDCC = textViewTotalDCC;
    this.tooltipCardType = tooltipCardType;
  }

  /**
   * Returns the same FrameLayout as getRootLayout, widened to View.
   */
  public final View getRoot() {
    return getRootLayout();
  }

  public final FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is not attached to anything and is returned as the
   * binding's root.
   */
  public static ModernHistoryDetailFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModernHistoryDetailFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent
  ) {
    // Always inflates with attachToRoot false and attaches by hand when asked. LayoutInflater
    // returns the parent when it attaches itself, and that would make bind receive the container
    // instead of the inflated FrameLayout.
    View root = inflater.inflate(R.layout.modern_history_detail_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child lookup is required. A view found with a different class than its field fails the
   * cast with ClassCastException, while an absent one leads to the NullPointerException below.
   */
  public static ModernHistoryDetailFragmentBinding bind(View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks out to the error path after it, and only a complete
    // set of views reaches the return inside.
    missingId: {
      id = R.id.LinearLayoutInstallmentsCost;
      LinearLayout LinearLayoutInstallmentsCost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutInstallmentsCost == null) {
        break missingId;
      }

      id = R.id.LinearLayoutSubtotal;
      LinearLayout LinearLayoutSubtotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSubtotal == null) {
        break missingId;
      }

      id = R.id.afterPaymentProduct_separator;
      View afterPaymentProductSeparator = ViewBindings.findChildViewById(rootView, id);
      if (afterPaymentProductSeparator == null) {
        break missingId;
      }

      id = R.id.beforePaymentProduct_separator;
      View beforePaymentProductSeparator = ViewBindings.findChildViewById(rootView, id);
      if (beforePaymentProductSeparator == null) {
        break missingId;
      }

      id = R.id.beforeTotal_separator;
      View beforeTotalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (beforeTotalSeparator == null) {
        break missingId;
      }

      id = R.id.billDivisor;
      View billDivisor = ViewBindings.findChildViewById(rootView, id);
      if (billDivisor == null) {
        break missingId;
      }

      id = R.id.billNumber;
      AppCompatTextView billNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billNumber == null) {
        break missingId;
      }

      id = R.id.billStateView;
      BillStateTextView billStateView = (BillStateTextView) ViewBindings.findChildViewById(rootView, id);
      if (billStateView == null) {
        break missingId;
      }

      id = R.id.billing;
      ConstraintLayout billing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (billing == null) {
        break missingId;
      }

      id = R.id.buttonSendReceipt;
      AppCompatButton buttonSendReceipt = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReceipt == null) {
        break missingId;
      }

      id = R.id.cardTypeImage;
      AppCompatImageView cardTypeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.facturaIcon;
      AppCompatImageView facturaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (facturaIcon == null) {
        break missingId;
      }

      // The layout root itself serves as frameContainer, so it needs no lookup or null check.
      FrameLayout frameContainer = (FrameLayout) rootView;

      id = R.id.imagePaymentMethod;
      AppCompatImageView imagePaymentMethod = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePaymentMethod == null) {
        break missingId;
      }

      id = R.id.itemsList;
      LinearLayout itemsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.layoutExtra;
      LinearLayout layoutExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layoutMoreDetails;
      LinearLayout layoutMoreDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreDetails == null) {
        break missingId;
      }

      id = R.id.layout_total_dcc_container;
      LinearLayout layoutTotalDccContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDccContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodContainer;
      RelativeLayout paymentMethodContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodTextContainer;
      ConstraintLayout paymentMethodTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextContainer == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.shareView;
      AppCompatImageButton shareView = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.taxTextLayout;
      LinearLayout taxTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (taxTextLayout == null) {
        break missingId;
      }

      id = R.id.textViewAutorhization;
      TextView textViewAutorhization = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAutorhization == null) {
        break missingId;
      }

      id = R.id.textViewHeader2;
      TextView textViewHeader2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader2 == null) {
        break missingId;
      }

      id = R.id.textViewHeader99;
      TextView textViewHeader99 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader99 == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentsCost;
      TextView textViewInstallmentsCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentsCost == null) {
        break missingId;
      }

      id = R.id.textViewInstallmentsCostAmount;
      TextView textViewInstallmentsCostAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewInstallmentsCostAmount == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      TextView textViewPaymentMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewSubtotal;
      TextView textViewSubtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtotal == null) {
        break missingId;
      }

      id = R.id.textViewSubtotalAmount;
      TextView textViewSubtotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTaxApply;
      TextView textViewTaxApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxApply == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmount;
      TextView textViewTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmount == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmountDCC;
      TextView textViewTotalAmountDCC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmountDCC == null) {
        break missingId;
      }

      id = R.id.textViewTotalDCC;
      TextView textViewTotalDCC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDCC == null) {
        break missingId;
      }

      id = R.id.tooltipCardType;
      // The tooltip is found as a plain View and then handed to TooltipBubbleBinding.bind, which
      // binds that included layout's own children.
      View tooltipCardType = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCardType == null) {
        break missingId;
      }
      TooltipBubbleBinding binding_tooltipCardType = TooltipBubbleBinding.bind(tooltipCardType);

      // The root is cast again here, so the rootView and frameContainer fields hold the same
      // object.
      return new ModernHistoryDetailFragmentBinding((FrameLayout) rootView,
          LinearLayoutInstallmentsCost, LinearLayoutSubtotal,
          afterPaymentProductSeparator, beforePaymentProductSeparator, beforeTotalSeparator,
          billDivisor, billNumber, billStateView, billing, buttonSendReceipt, cardTypeImage,
          facturaIcon, frameContainer, imagePaymentMethod, itemsList,
          layoutExtra, layoutMoreDetails, layoutTotalDccContainer,
          paymentMethodContainer, paymentMethodTextContainer, scrollView1, shareView, taxTextLayout,
          textViewAutorhization, textViewHeader2, textViewHeader99, textViewInstallmentsCost,
          textViewInstallmentsCostAmount, textViewPaymentMethod, textViewSubtotal,
          textViewSubtotalAmount, textViewTaxApply, textViewTotal, textViewTotalAmount,
          textViewTotalAmountDCC, textViewTotalDCC, binding_tooltipCardType);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id, which identifies the view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    Object[] message = new Object[1];
    // decodeString hands back its result through the one-element out array, so the text is read
    // from message[0].
    decodeString(32839, new char[] {}, message);
    // intern yields the pooled copy of the decoded text before the resource name is appended to
    // it.
    throw new NullPointerException(((String) message[0]).intern().concat(missingId));
  }

  // Decodes an obfuscated string; each character is mixed through a reflectively loaded helper.
  private static void decodeString(int key, char[] encoded, Object[] out) {
    // Works in two passes: the first fills mixed with one long per input character, and the second
    // narrows each long to a char. Any failure is unwrapped and rethrown unchecked.
    try {
      // state carries the key and the current index shared with both reflective helpers. Only
      // advance moves the index, so both loops rely on it to end.
      DecodeState state = new DecodeState();
      state.key = key;
      int length = encoded.length;
      long[] mixed = new long[length];
      state.index = 0;
      while (state.index < encoded.length) {
        // The index is captured before the helper call, which receives state, so the result is
        // stored in the slot for the character just read.
        int index = state.index;
        char c = encoded[state.index];
        // The Method is cached under a fixed key, so loading the class and decoding the name
        // happen only for the first character handled in the process. Later characters and later
        // calls reuse the cached Method.
        Object mixMethod = ReflectionCache.methodCache.get(-524510709);
        if (mixMethod == null) {
          Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(4, 1439, (char) 0);
          Object[] name = new Object[1];
          decodeMethodName((short) 0, (byte) 0, 0, name);
          // The helper must be a static method taking an int and two Objects and returning a Long,
          // because it is invoked with a null receiver and the result is unboxed.
          mixMethod = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
          ReflectionCache.methodCache.put(-524510709, mixMethod);
        }
        long value = (Long) ((Method) mixMethod).invoke(null, (int) c, state, state);
        // XOR is its own inverse, so applying the same combined key again would restore the
        // helper's raw output.
        mixed[index] = value ^ (stringKey ^ 0x59298fe33e296edfL);
        advance(state);
      }
      char[] chars = new char[length];
      state.index = 0;
      while (state.index < encoded.length) {
        // Casting to int and then to char keeps only the low 16 bits of each long. For example,
        // 0x10041 becomes 0x0041 and the upper bit is dropped.
        chars[state.index] = (char) (int) mixed[state.index];
        advance(state);
      }
      out[0] = new String(chars);
    } catch (Throwable e) {
      // Method.invoke wraps an exception thrown by the helper in InvocationTargetException. Taking
      // getCause rethrows the helper's own exception, and e itself is used when there is no cause.
      Throwable cause = e.getCause();
      // sneakyThrow never returns normally. Writing throw in front of the call lets the method end
      // here without a return value.
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  // Moves the decode state to the next character through a reflectively loaded helper.
  private static void advance(DecodeState state) throws Throwable {
    // Uses its own cache key and helper lookup, separate from the mixing helper's. The loops in
    // decodeString end only because this call changes state.index.
    Object advanceMethod = ReflectionCache.methodCache.get(-1484494165);
    if (advanceMethod == null) {
      Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(4, 1600, (char) 0);
      Object[] name = new Object[1];
      decodeMethodName((short) 0, (byte) 0, 1, name);
      advanceMethod = helperClass.getMethod((String) name[0], Object.class, Object.class);
      ReflectionCache.methodCache.put(-1484494165, advanceMethod);
    }
    ((Method) advanceMethod).invoke(null, state, state);
  }

  /**
   * Starts from seed*2+100 and subtracts successive bytes of METHOD_NAME_DATA, storing each
   * running value until length*4+1 bytes are filled. Both callers pass offset 0 and length 0, so
   * last is 0: the loop stores only the starting value and returns before reading data.
   */
  private static void decodeMethodName(short offset, byte length, int seed, Object[] out) {
    int current = seed * 2 + 100;
    // position starts at 4 for offset 0 and moves back two entries for each unit of offset.
    int position = 4 - offset * 2;
    byte[] data = METHOD_NAME_DATA;
    int last = length * 4;
    byte[] result = new byte[last + 1];
    int count = 0;
    if (data == null) {
      int next = position + 1;
      current = position + -current;
      position = next;
    }
    while (true) {
      result[count] = (byte) current;
      if (count == last) {
        // This String constructor puts the hibyte argument in the upper 8 bits of each char and
        // the byte in the lower 8. With hibyte 0, each byte maps to a char from 0 to 255; for
        // example, byte -1 becomes 0x00FF.
        out[0] = new String(result, 0);
        return;
      }
      // current is an int and is truncated only when stored, so stored bytes may wrap. For
      // example, 100 minus a delta of -30 gives 130, which is stored as -126.
      byte delta = data[position];
      count++;
      position++;
      current += -delta;
    }
  }

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
   * unwrapped without a throws clause on callers. The RuntimeException return type lets callers
   * write throw sneakyThrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
