/*
 * Supplies a ReceiptPresenter as a Kotlin Function0. The fragment, login data and amount are
 * captured at construction, and each invoke passes them together to
 * MaterialSendReceiptFullDataFragment.dispatch and returns its result.
 */
package app;

import checkout.sendReceipt.MaterialSendReceiptFullDataFragment;

import com.model.ixvaza.model.MaterialLoginData;

import kotlin.jvm.functions.Function0;

public final class ReceiptPresenterProvider implements Function0 {
   private MaterialSendReceiptFullDataFragment fragment;
   private MaterialLoginData loginData;
   private ReceiptAmount amount;

   @Override
   public final Object invoke() {
      MaterialSendReceiptFullDataFragment fragment = this.fragment;
      // The result is cast, so anything that is not a ReceiptPresenter fails with
      // ClassCastException.
      return (ReceiptPresenter)MaterialSendReceiptFullDataFragment.dispatch(new Object[]{fragment, this.loginData, this.amount}, -494259946, 494259949, System.identityHashCode(fragment));
   }

   public ReceiptPresenterProvider(MaterialSendReceiptFullDataFragment fragment, MaterialLoginData loginData, ReceiptAmount amount) {
      this.fragment = fragment;
      this.loginData = loginData;
      this.amount = amount;
   }
}
