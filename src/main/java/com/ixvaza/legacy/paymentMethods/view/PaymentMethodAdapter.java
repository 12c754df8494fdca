/*
 * Binds a list of PaymentMethod items to RecyclerView rows. Each row shows the method's
 * description and reports taps on its container to the OnClickListener given at construction. The
 * row count follows the list size.
 */
package com.ixvaza.legacy.paymentMethods.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.legacy.R;

import java.util.ArrayList;

import support.PaymentMethod;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {
    private ArrayList<PaymentMethod> paymentMethods;
    private OnClickListener listener;

    /**
     * The list is kept by reference, not copied, so later changes to it appear only after the
     * caller notifies the adapter.
     */
    public PaymentMethodAdapter(ArrayList<PaymentMethod> paymentMethods, OnClickListener listener) {
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_method_item, parent
            , false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PaymentMethod paymentMethod = paymentMethods.get(position);

        // The description field is read directly on each bind, so the row text always matches the
        // item at this position.
        holder.description.setText(paymentMethod.description);

        // A new listener is set on every bind, so a recycled row reports the item it shows now
        // rather than one bound earlier.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(paymentMethod);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView description;
        View itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            itemContainer = itemView.findViewById(R.id.item_container);
        }
    }

    public interface OnClickListener {
        void onClick(PaymentMethod provider);
    }
}
