/*
 * Edit text for money amounts: a currency and an upper limit, set from layout attributes or the
 * setters, guide how the attached text watcher reformats the input through formatAmount. Each
 * constructor registers one watcher, but only the attribute-taking ones read the currency code and
 * max amount first, so the one-argument form keeps currency null and maxAmount 0.
 */
package viewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.MaterialMoney;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;

import o.BundleKeys;
import o.Currency2;

public class MaterialMoneyEditText extends AppCompatEditText {
    Currency2 currency;
    double maxAmount;

    public MaterialMoneyEditText(Context context) {
        super(context);
        addTextChangedListener(new MaterialMoneyEditText$1(this));
    }

    public MaterialMoneyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public MaterialMoneyEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAttributes(context, attributeSet);
    }

    private void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MaterialMoneyEditText, 0, 0);
        try {
            String string = obtainStyledAttributes.getString(R.styleable.MaterialMoneyEditText_currencyCode);
            if (string != null) {
                this.currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(string);
            }
            // Without the attribute maxAmount becomes -1, which formatAmount treats like any value
            // not above zero: parsing runs with no limit.
            this.maxAmount = obtainStyledAttributes.getInteger(R.styleable.MaterialMoneyEditText_maxAmount, -1);
        } finally {
            obtainStyledAttributes.recycle();
        }
        addTextChangedListener(new MaterialMoneyEditText$1(this));
    }

    public void setCurrencyCode(String str) {
        this.currency = DefaultCurrencyProvider.getInstance().getCurrencyFor(str);
    }

    public void setMaxAmount(double d) {
        this.maxAmount = d;
    }

    // Reformats the current text as money and keeps the cursor at the same distance from the end
    static void formatAmount(MaterialMoneyEditText text) {
        int length = text.length();
        String input = text.getText().toString().trim();
        double maxAmount = text.maxAmount;
        MaterialMoney money;
        if (maxAmount > 0.0) {
            money = MaterialMoneyHelper.fromString(input, maxAmount, text.currency);
        } else {
            money = MaterialMoneyHelper.fromString(input, text.currency);
        }
        double amount = money.amount;
        // Amounts within plus or minus THRESHOLD count as zero and clear the field; that setText
        // re-enters the watcher, which then only resets its tag.
        if (amount >= -BundleKeys.THRESHOLD && amount <= BundleKeys.THRESHOLD) {
            text.setText("");
            return;
        }
        int selectionEnd = text.getSelectionEnd();
        String formatted = MaterialMoneyHelper.asString(money);
        // Keeps the cursor the same distance from the end: for old length 4, cursor 4 and a
        // formatted length of 6, the cursor moves to 6, and a negative result is clamped to 0.
        int selection = Math.max(0, selectionEnd + (formatted.length() - length));
        text.setText(formatted);
        if (selection <= text.length()) {
            text.setSelection(selection);
        }
    }
}
