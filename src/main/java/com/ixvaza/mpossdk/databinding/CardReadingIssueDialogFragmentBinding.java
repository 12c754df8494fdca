/*
 * Abstract data-binding class for the card_reading_issue_dialog_fragment layout. It exposes eight
 * non-null view references plus a bindable CardReadingIssueViewModel, and leaves setViewmodel to
 * the generated subclass. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.dialogs.readingCardIssue.CardReadingIssueViewModel;
import com.ixvaza.mpossdk.R;

public abstract class CardReadingIssueDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewmodel. It may be null, in which case the bound drawable and
   * the click handling become no-ops.
   */
  @Bindable
  protected CardReadingIssueViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields tracked by the base class; the subclass
   * passes 0.
   */
  protected CardReadingIssueDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ScrollView content, TextView description1,
      TextView description2, ImageView image1, ImageView image2, AppCompatTextView okButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.content = content;
    this.description1 = description1;
    this.description2 = description2;
    this.image1 = image1;
    this.image2 = image2;
    this.okButton = okButton;
    this.title = title;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewmodel(@Nullable CardReadingIssueViewModel viewmodel);

  @Nullable
  public CardReadingIssueViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CardReadingIssueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardReadingIssueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<CardReadingIssueDialogFragmentBinding>inflateInternal(inflater, R.layout.card_reading_issue_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CardReadingIssueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardReadingIssueDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<CardReadingIssueDialogFragmentBinding>inflateInternal(inflater, R.layout.card_reading_issue_dialog_fragment, null, false, component);
  }

  public static CardReadingIssueDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardReadingIssueDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the result of the base bind is cast to this type.
    return (CardReadingIssueDialogFragmentBinding)bind(component, view, R.layout.card_reading_issue_dialog_fragment);
  }
}
