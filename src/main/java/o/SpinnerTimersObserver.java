package o;

import android.content.Context;
import android.widget.AbsSpinner;

import common.ChangeObserver;

import checkout.sendReceipt.sendBill.SuccessSendBillFragment;
import checkout.sendReceipt.sendBill.SuccessSendBillFragment$2;
import checkout.sendReceipt.sendBill.SuccessSendBillFragment$3;

public final class SpinnerTimersObserver implements ChangeObserver {
   private SuccessSendBillFragment fragment;

   @Override
   public final void onChanged(java.lang.Object value) {
      SuccessSendBillFragment owner = this.fragment;
      AfipCondition[] conditions = (AfipCondition[])value;
      AbsSpinner spinner = owner.binding.afipConditionSpinner;
      Context context = owner.getContext();
      spinner.setAdapter(new SuccessSendBillFragment$3(owner, context, com.ixvaza.mpossdk.R.layout.spinner_tv, conditions == null ? new AfipCondition[0] : conditions));
      owner.binding.afipConditionSpinner.setOnItemSelectedListener(new SuccessSendBillFragment$2(owner));
      if (conditions != null && conditions.length > 0) {
         owner.selectCondition(conditions[0]);
      }
   }

   public SpinnerTimersObserver(SuccessSendBillFragment fragment) {
      this.fragment = fragment;
   }
}
