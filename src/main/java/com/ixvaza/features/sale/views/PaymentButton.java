/*
 * Button that shows the sale total in its label and can be pressed only while that total is
 * non-zero.
 */
package com.ixvaza.features.sale.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.model.ixvaza.model.MaterialMoney;

import model.MaterialMoneyHelper;

public class PaymentButton extends AppCompatButton {
	public PaymentButton(Context context) {
		super(context);
	}

	public PaymentButton(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public PaymentButton(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	public void setTotal(MaterialMoney total) {
		// The formatted amount is inserted into the payment_amount_title string resource, so the
		// wording and the amount's position come from that resource.
		setText(getContext().getString(R.string.payment_amount_title, MaterialMoneyHelper.asString(total)));
		// A zero amount disables the button, so an empty sale cannot be paid. total.amount is read
		// directly, so a null total throws.
		setEnabled(!MaterialMoney.isZero(total.amount));
	}
}
