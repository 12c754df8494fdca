/*
 * Gives typed, final references to the views of the sliding_menu_layout resource, so callers can
 * reach each menu row, label, button and tracking widget without looking up ids. The static
 * inflate overloads create the view tree from that layout through ViewDataBinding.inflateInternal,
 * and the bind overloads attach to a view tree that already exists. Both return an instance whose
 * fields the protected constructor fills in one fixed parameter order. A concrete subclass
 * supplies the views in that order, so the parameter list and the field list must change together.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/**
 * Abstract, so its fields can only be set by a subclass through the protected constructor; the
 * factory methods return whatever ViewDataBinding builds for the layout, typed as this class.
 */
public abstract class SlidingMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout SignoutMenuItem;

  @NonNull
  public final Button buttonActivateAccount;

  @NonNull
  public final AppCompatButton buyNowButtonBig;

  @NonNull
  public final RelativeLayout buyReaderBigLayout;

  @NonNull
  public final LinearLayout buyReaderMenuItem;

  @NonNull
  public final TextView buyReaderTextView;

  @NonNull
  public final LinearLayout cashOutMenuItem;

  @NonNull
  public final LinearLayout catalogMenuItem;

  @NonNull
  public final LinearLayout clientsMenuItem;

  @NonNull
  public final LinearLayout closeBatchItem;

  /**
   * Declared as a plain View rather than a widget subclass, so only View methods such as
   * visibility changes are available on it without a cast.
   */
  @NonNull
  public final View closeBatchSeparator;

  @NonNull
  public final LinearLayout customSaleMenuItem;

  @NonNull
  public final LinearLayout depositsMenuItem;

  @NonNull
  public final LinearLayout depositsUrlMenuItem;

  @NonNull
  public final LinearLayout editCatalogMenuItem;

  @NonNull
  public final LinearLayout feedbackMenuItem;

  @NonNull
  public final LinearLayout helpChatMenuItem;

  @NonNull
  public final LinearLayout helpMenuItem;

  @NonNull
  public final LinearLayout historyMenuItem;

  @NonNull
  public final LinearLayout lendingMenuItem;

  @NonNull
  public final LinearLayout liveChatMenuItem;

  /**
   * In SlidingMenuLayoutBindingImpl this comes from slot 1 of the mapped views array, a slot that
   * has no entry in the id-to-slot table there.
   */
  @NonNull
  public final LinearLayout menuMain;

  @NonNull
  public final LinearLayout rechargeMenuItem;

  @NonNull
  public final LinearLayout rechargeServicePaymentWebview;

  @NonNull
  public final LinearLayout referralsMenuItem;

  @NonNull
  public final TextView referralsTextView;

  @NonNull
  public final LinearLayout saleMenuItem;

  /**
   * Filled from slot 0 of the mapped views array in SlidingMenuLayoutBindingImpl, the same slot
   * whose tag is cleared after mapping along with menuMain's.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LinearLayout servicePaymentMenuItem;

  @NonNull
  public final LinearLayout staffMenuItem;

  @NonNull
  public final LinearLayout suppliersPaymentMenuItem;

  @NonNull
  public final LinearLayout termsMenuItem;

  @NonNull
  public final TextView textViewAccept;

  @NonNull
  public final TextView textViewActivateAccount;

  @NonNull
  public final TextView textViewCatalog;

  @NonNull
  public final TextView textViewClients;

  @NonNull
  public final TextView textViewCloseBatch;

  @NonNull
  public final TextView textViewCustomSaleItem;

  @NonNull
  public final TextView textViewDeposits;

  @NonNull
  public final TextView textViewDepositsWebView;

  @NonNull
  public final TextView textViewEditCatalog;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewHelp;

  @NonNull
  public final TextView textViewHelpChat;

  @NonNull
  public final TextView textViewHistory;

  @NonNull
  public final TextView textViewLending;

  @NonNull
  public final TextView textViewLiveChat;

  @NonNull
  public final TextView textViewRecharge;

  @NonNull
  public final TextView textViewRechargeServicePaymentWebView;

  @NonNull
  public final TextView textViewSaleItem;

  @NonNull
  public final TextView textViewServicePayment;

  @NonNull
  public final TextView textViewSignout;

  @NonNull
  public final TextView textViewStaff;

  @NonNull
  public final TextView textViewSuppliersPayment;

  @NonNull
  public final TextView textViewVersion;

  /**
   * The trackingLayout group (chevron, status image, text) is mapped to slots 5 to 8 in
   * SlidingMenuLayoutBindingImpl, right after the activate-account views.
   */
  @NonNull
  public final AppCompatImageView trackingImageChevron;

  @NonNull
  public final AppCompatImageView trackingImageStatus;

  @NonNull
  public final ConstraintLayout trackingLayout;

  @NonNull
  public final TextView trackingText;

  /**
   * Mapped to slot 40, next to the feedback row, not near the chat rows.
   */
  @NonNull
  public final TextView unreadMessage;

  /**
   * Parameters arrive in the same order as the fields are declared, and each is stored unchanged.
   * A subclass passing views positionally must keep this order. For example, the first view
   * argument becomes SignoutMenuItem, and a swap between two LinearLayout arguments would compile
   * but bind the wrong rows.
   */
  protected SlidingMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout SignoutMenuItem, Button buttonActivateAccount, AppCompatButton buyNowButtonBig,
      RelativeLayout buyReaderBigLayout, LinearLayout buyReaderMenuItem,
      TextView buyReaderTextView, LinearLayout cashOutMenuItem, LinearLayout catalogMenuItem,
      LinearLayout clientsMenuItem, LinearLayout closeBatchItem, View closeBatchSeparator,
      LinearLayout customSaleMenuItem, LinearLayout depositsMenuItem,
      LinearLayout depositsUrlMenuItem, LinearLayout editCatalogMenuItem,
      LinearLayout feedbackMenuItem, LinearLayout helpChatMenuItem, LinearLayout helpMenuItem,
      LinearLayout historyMenuItem, LinearLayout lendingMenuItem, LinearLayout liveChatMenuItem,
      LinearLayout menuMain, LinearLayout rechargeMenuItem, LinearLayout rechargeServicePaymentWebview,
      LinearLayout referralsMenuItem, TextView referralsTextView, LinearLayout saleMenuItem,
      ScrollView scrollView1, LinearLayout servicePaymentMenuItem, LinearLayout staffMenuItem,
      LinearLayout suppliersPaymentMenuItem, LinearLayout termsMenuItem, TextView textViewAccept,
      TextView textViewActivateAccount, TextView textViewCatalog, TextView textViewClients,
      TextView textViewCloseBatch, TextView textViewCustomSaleItem, TextView textViewDeposits,
      TextView textViewDepositsWebView, TextView textViewEditCatalog, TextView textViewFeedback,
      TextView textViewHelp, TextView textViewHelpChat, TextView textViewHistory,
      TextView textViewLending, TextView textViewLiveChat, TextView textViewRecharge,
      TextView textViewRechargeServicePaymentWebView, TextView textViewSaleItem,
      TextView textViewServicePayment, TextView textViewSignout, TextView textViewStaff,
      TextView textViewSuppliersPayment, TextView textViewVersion,
      AppCompatImageView trackingImageChevron, AppCompatImageView trackingImageStatus,
      ConstraintLayout trackingLayout, TextView trackingText, TextView unreadMessage) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it; the concrete subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.SignoutMenuItem = SignoutMenuItem;
    this.buttonActivateAccount = buttonActivateAccount;
    this.buyNowButtonBig = buyNowButtonBig;
    this.buyReaderBigLayout = buyReaderBigLayout;
    this.buyReaderMenuItem = buyReaderMenuItem;
    this.buyReaderTextView = buyReaderTextView;
    this.cashOutMenuItem = cashOutMenuItem;
    this.catalogMenuItem = catalogMenuItem;
    this.clientsMenuItem = clientsMenuItem;
    this.closeBatchItem = closeBatchItem;
    this.closeBatchSeparator = closeBatchSeparator;
    this.customSaleMenuItem = customSaleMenuItem;
    this.depositsMenuItem = depositsMenuItem;
    this.depositsUrlMenuItem = depositsUrlMenuItem;
    this.editCatalogMenuItem = editCatalogMenuItem;
    this.feedbackMenuItem = feedbackMenuItem;
    this.helpChatMenuItem = helpChatMenuItem;
    this.helpMenuItem = helpMenuItem;
    this.historyMenuItem = historyMenuItem;
    this.lendingMenuItem = lendingMenuItem;
    this.liveChatMenuItem = liveChatMenuItem;
    this.menuMain = menuMain;
    this.rechargeMenuItem = rechargeMenuItem;
    this.rechargeServicePaymentWebview = rechargeServicePaymentWebview;
    this.referralsMenuItem = referralsMenuItem;
    this.referralsTextView = referralsTextView;
    this.saleMenuItem = saleMenuItem;
    this.scrollView1 = scrollView1;
    this.servicePaymentMenuItem = servicePaymentMenuItem;
    this.staffMenuItem = staffMenuItem;
    this.suppliersPaymentMenuItem = suppliersPaymentMenuItem;
    this.termsMenuItem = termsMenuItem;
    this.textViewAccept = textViewAccept;
    this.textViewActivateAccount = textViewActivateAccount;
    this.textViewCatalog = textViewCatalog;
    this.textViewClients = textViewClients;
    this.textViewCloseBatch = textViewCloseBatch;
    this.textViewCustomSaleItem = textViewCustomSaleItem;
    this.textViewDeposits = textViewDeposits;
    this.textViewDepositsWebView = textViewDepositsWebView;
    this.textViewEditCatalog = textViewEditCatalog;
    this.textViewFeedback = textViewFeedback;
    this.textViewHelp = textViewHelp;
    this.textViewHelpChat = textViewHelpChat;
    this.textViewHistory = textViewHistory;
    this.textViewLending = textViewLending;
    this.textViewLiveChat = textViewLiveChat;
    this.textViewRecharge = textViewRecharge;
    this.textViewRechargeServicePaymentWebView = textViewRechargeServicePaymentWebView;
    this.textViewSaleItem = textViewSaleItem;
    this.textViewServicePayment = textViewServicePayment;
    this.textViewSignout = textViewSignout;
    this.textViewStaff = textViewStaff;
    this.textViewSuppliersPayment = textViewSuppliersPayment;
    this.textViewVersion = textViewVersion;
    this.trackingImageChevron = trackingImageChevron;
    this.trackingImageStatus = trackingImageStatus;
    this.trackingLayout = trackingLayout;
    this.trackingText = trackingText;
    this.unreadMessage = unreadMessage;
  }

  /**
   * Uses the default binding component, so callers that never set one do not need to supply it.
   */
  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; attachToRoot has the usual LayoutInflater meaning
    // of adding the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.sliding_menu_layout is the only layout these factories inflate, and the result is
    // typed by the generic argument rather than checked by a cast.
    return ViewDataBinding.<SlidingMenuLayoutBinding>inflateInternal(inflater, R.layout.sliding_menu_layout, root, attachToRoot, component);
  }

  /**
   * For when no parent is known yet; the returned tree is not attached anywhere.
   */
  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlidingMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to build layout parameters for the root
    // from the layout's attributes, so the caller must set them when adding the view.
    return ViewDataBinding.<SlidingMenuLayoutBinding>inflateInternal(inflater, R.layout.sliding_menu_layout, null, false, component);
  }

  /**
   * Expects a view tree that was inflated from sliding_menu_layout; it does not inflate anything
   * itself.
   */
  public static SlidingMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlidingMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind resolves this layout id to a binding of this type; a view
    // from another layout would not produce one.
    return (SlidingMenuLayoutBinding)bind(component, view, R.layout.sliding_menu_layout);
  }
}
