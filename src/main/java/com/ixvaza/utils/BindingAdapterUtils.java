/*
 * Static helpers that push values onto Android views: string and drawable resources, error
 * messages on a TextInputLayout, a formatted money amount, and focus. Each method works alone,
 * keeps no state and writes straight to the view it is given.
 */
package com.ixvaza.utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.model.MaterialMoney;

import o.InstallmentsFragment;
import o.MoneyFormatter;
import o.isScaling;

public class BindingAdapterUtils {
    public static void setStringId(TextView view, int stringResId) {
        // Android never uses zero as a resource id, so 0 leaves the current text as it is instead
        // of looking up an id that does not exist.
        if (stringResId != 0) {
            view.setText(stringResId);
        }
    }

    public static void setError(TextInputLayout view, Object stringResId) {
        // The error is either a string resource id or the message itself.
        if (stringResId instanceof Integer) {
            view.setError(view.getContext().getString((Integer) stringResId));
        } else {
            // Any value that is not an Integer is cast to String. A null passes the cast, and any
            // other type throws ClassCastException.
            view.setError((String) stringResId);
        }
    }

    public static void setDrawableSrc(ImageView view, int drawableResId) {
        view.setImageResource(drawableResId);
    }

    public static void setTextAmount(TextView view, MaterialMoney materialMoney, Boolean isAvailable) {
        String amount;
        isScaling moneyFormatterLazy = InstallmentsFragment.JCERSAPublicKey(MoneyFormatter.class);

        if (materialMoney != null) {
            // The formatter is obtained on every call, but it is used only when there is an amount
            // to format. A null amount becomes an empty string instead.
            amount = ((MoneyFormatter) moneyFormatterLazy.JCERSAPublicKey()).convertToStringWithCurrency(materialMoney);
        } else {
            amount = "";
        }

        // isAvailable is a Boolean and is unboxed here, so null throws NullPointerException. True
        // puts the amount into the pay_services_available_money string as its format argument, and
        // false shows the bare amount.
        if (isAvailable) {
            view.setText(view.getContext().getString(com.ixvaza.viewutils.R.string.pay_services_available_money, amount));
        } else {
            view.setText(amount);
        }
    }

    public static void setDrawableSrc(ImageButton view, int drawableResId) {
        view.setImageResource(drawableResId);
    }

    public static void setRequestFocus(View view, boolean requestFocus) {
        // False does nothing here and does not clear focus that the view already has.
        if (requestFocus) {
            view.requestFocus();
        }
    }
}
