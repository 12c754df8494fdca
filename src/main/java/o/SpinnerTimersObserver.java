/*
 * When a tax-condition array arrives, puts it into the fragment's condition spinner through a new
 * adapter and attaches a selection listener. If the array is non-empty, its first condition is
 * applied to the document field.
 */
package o;

import android.content.Context;
import android.widget.AbsSpinner;

import common.ChangeObserver;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;
import checkout.sendReceipt.sendBill.AfipConditionAdapter;
import checkout.sendReceipt.sendBill.AfipConditionSelectedListener;

public final class SpinnerTimersObserver implements ChangeObserver {
   private SuccessSendBillFragment fragment;

   @Override
   public final void onChanged(java.lang.Object value) {
      SuccessSendBillFragment owner = this.fragment;
      TaxCondition[] conditions = (TaxCondition[])value;
      AbsSpinner spinner = owner.binding.afipConditionSpinner;
      Context context = owner.getContext();
      // A null array is replaced with an empty one, so the adapter never receives null.
      spinner.setAdapter(new AfipConditionAdapter(owner, context, com.ixvaza.mpossdk.R.layout.spinner_tv, conditions == null ? new TaxCondition[0] : conditions));
      // A new listener is attached on every change, after the adapter has been replaced.
      owner.binding.afipConditionSpinner.setOnItemSelectedListener(new AfipConditionSelectedListener(owner));
      // With a null or empty array, the document field is left as it was.
      if (conditions != null && conditions.length > 0) {
         owner.updateDocumentField(conditions[0]);
      }
   }

   public SpinnerTimersObserver(SuccessSendBillFragment fragment) {
      this.fragment = fragment;
   }
}
