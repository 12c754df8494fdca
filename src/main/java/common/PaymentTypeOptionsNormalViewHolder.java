/*
 * Binds one payment-type option row in a RecyclerView list. It looks up the container, label and
 * icon views from the row layout and keeps a callback that takes an integer position. Clicks on
 * the container go to a listener built around this holder, and notifyCallback passes the holder's
 * current adapter position to that callback.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import checkout.Readers.paymentTypeOptions.view.PaymentTypeOptionsNormalViewHolder$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentTypeOptionsNormalViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView label;
    public android.widget.ImageView icon;
    private View container;
    private final Function1<Integer, Unit> callback;

    public PaymentTypeOptionsNormalViewHolder(View view, Function1<? super Integer, Unit> function) {
        super(view);
        // The cast only narrows the generic type, so the same function object is stored.
        callback = (Function1<Integer, Unit>) function;
        View containerView = view.findViewById(com.ixvaza.mpossdk.R.id.fl_container);
        container = containerView;
        View labelView = view.findViewById(com.ixvaza.mpossdk.R.id.textView);
        label = (AppCompatTextView) labelView;
        View iconView = view.findViewById(com.ixvaza.mpossdk.R.id.icon);
        icon = (android.widget.ImageView) iconView;
        container.setOnClickListener(new PaymentTypeOptionsNormalViewHolder$$ExternalSyntheticLambda0(this));
    }

    // Reports the clicked item's adapter position to the callback.
    public static void notifyCallback(PaymentTypeOptionsNormalViewHolder holder) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not bound,
        // and that value is passed on unchanged.
        holder.callback.invoke(Integer.valueOf(holder.getAdapterPosition()));
    }
}
