/*
 * RecyclerView adapter that shows each PaymentOption in the public items list as one row. Each row
 * has the option's name in the regular Roboto typeface and an image that Picasso loads from the
 * option's title field. The list is read directly for the count and on every bind, so a caller
 * that changes items must notify the adapter through RecyclerView's notify methods.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import support.PaymentOption;

public final class PaymentMethodAdapter extends RecyclerView.Adapter {
    private Context context;
    public ArrayList<PaymentOption> items = new ArrayList<>();

    public PaymentMethodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with attachToRoot false, because RecyclerView attaches the view
        // itself.
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.payment_method_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewholder;
        PaymentOption item = this.items.get(position);
        itemHolder.description.setText(item.name);
        // The typeface is fetched from RobotoTypefaceProvider on every bind, using the context
        // passed to the constructor.
        itemHolder.description.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.context));
        // The option's title string is passed as the image location, and the generic card drawable
        // shows while Picasso loads it.
        Picasso.get().load(item.title).placeholder(R.drawable.z_tc_generica).into(itemHolder.image);
    }

    public final class ItemHolder extends RecyclerView.ViewHolder {
        private PaymentMethodAdapter outer;
        AppCompatTextView description;
        AppCompatImageView image;

        public ItemHolder(View view) {
            super(view);
            this.outer = PaymentMethodAdapter.this;
            // The views are looked up once per holder, so binding only has to set the text and the
            // image.
            this.description = (AppCompatTextView) view.findViewById(R.id.description);
            this.image = (AppCompatImageView) view.findViewById(R.id.image);
        }
    }
}
