/*
 * An ArrayAdapter of TaxCondition items for the tax-condition spinner that sets each
 * closed-spinner row to the regular Roboto typeface. Row text comes from ArrayAdapter's default
 * rendering of each item. Only getView is overridden, so dropdown rows keep the default typeface.
 */
package checkout.sendReceipt.sendBill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o.TaxCondition;
import o.RobotoTypefaceProvider;

public class AfipConditionAdapter extends ArrayAdapter<TaxCondition> {

    private SuccessSendBillFragment fragment;

    public AfipConditionAdapter(SuccessSendBillFragment fragment, @NonNull Context context, @LayoutRes int resource, @NonNull TaxCondition[] objects) {
        super(context, resource, objects);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast requires the root of the row layout to be a TextView, which ArrayAdapter also
        // expects when given only a resource id.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        return view;
    }
}
