/*
 * RecyclerView adapter that shows Store items as rows inflated from payment_option_list_item.
 * Binding fills a name, an amount line, a tag and a detail line from the store and the shared
 * MaterialMoney. MigrationExtensionsKt supplies the texts, and the AppConfiguration flag
 * getHasCftDetails decides whether the amount and detail appear. The constructor leaves the public
 * stores list empty, so callers fill it directly. Row clicks go through a lambda built from this
 * adapter and the row's store.
 */
package o;

import kotlin.Lazy;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import checkout.paymentOptions.PaymentOptionAdapter$$ExternalSyntheticLambda0;

import com.ixvaza.legacy.R;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialMoney;

import java.util.ArrayList;

import utils.MigrationExtensionsKt;

public final class StoreAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<AmountFormatter> amountFormatters;
    private MaterialMoney money;
    public OnStoreClickListener listener;
    /**
     * Compared exactly and case-sensitively with the store name to choose the tag's colors and
     * background; issuerLabel is used the same way.
     */
    private final String acquirerLabel = "Adquirente";
    private final String issuerLabel = "Emisora";
    /**
     * Resolved lazily through ServiceLocator; getValue is read during binding to check the details
     * flag.
     */
    private Lazy<AppConfiguration> appConfigHolder =
            ServiceLocator.inject(AppConfiguration.class);
    public ArrayList<Store> stores = new ArrayList<>();

    public interface OnStoreClickListener {
        void onStoreSelected(Store store);
    }

    public StoreAdapter(Context context, ArrayList<AmountFormatter> amounts,
                        MaterialMoney money,
                        OnStoreClickListener listener) {
        this.context = context;
        this.amountFormatters = amounts;
        this.money = money;
        this.listener = listener;
    }

    /**
     * Looks up the row views once and records the amount color and the tag's colors and background
     * as inflated. A recycled row can then be returned to those defaults when its new store needs
     * no special styling.
     */
    public final class StoreViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView description;
        AppCompatTextView amount;
        AppCompatTextView descriptionDetail;
        View itemContainer;
        AppCompatTextView installmentTag;
        ColorStateList amountDefaultColors;
        ColorStateList tagDefaultColors;
        Drawable tagDefaultBackground;

        public StoreViewHolder(View view){
            super(view);

            description = (AppCompatTextView)view.findViewById(R.id.description);
            amount = (AppCompatTextView)view.findViewById(R.id.amount);
            descriptionDetail = (AppCompatTextView)view.findViewById(R.id.descriptionDetail);
            // context is the adapter's field, reachable here because this holder is an inner,
            // non-static class.
            description.setTypeface(RobotoTypefaceProvider.getRegularTypeface(context));
            descriptionDetail.setTypeface(RobotoTypefaceProvider.getMediumTypeface(context));
            amount.setTypeface(RobotoTypefaceProvider.getBoldTypeface(context));
            itemContainer = view.findViewById(R.id.item_container);
            installmentTag = (AppCompatTextView)view.findViewById(R.id.installmentTAG);
            amountDefaultColors = amount.getTextColors();
            tagDefaultColors = installmentTag.getTextColors();
            tagDefaultBackground = installmentTag.getBackground();
        }
    }

    @Override
    public final int getItemCount(){
        return stores.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_option_list_item, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        StoreViewHolder holder = (StoreViewHolder) viewHolder;
        final Store store = stores.get(position);
        // The click handler is replaced on every bind, so a recycled row reports the store it
        // currently shows rather than an earlier one.
        holder.itemContainer.setOnClickListener(new PaymentOptionAdapter$$ExternalSyntheticLambda0(this, store));
        holder.description.setText(store.name(money));
        holder.description.setTypeface(RobotoTypefaceProvider.getRegularTypeface(context));
        String amount = MigrationExtensionsKt.amountToShowFor(store, money, context.getResources());

        // The amount shows only when there is text and the flag is on. Because && short-circuits,
        // the configuration is read only when amount is non-null.
        if (amount != null && appConfigHolder.getValue().getHasCftDetails()) {
            holder.amount.setVisibility(View.VISIBLE);
            holder.amount.setText(amount);

            // Recoloring happens only when the text equals the no-interest string; otherwise the
            // default color is restored.
            String no_interes = holder.amount.getResources().getText(R.string.no_interest).toString();
            if (no_interes.equals(amount)) {
                holder.amount.setTextColor(holder.amount.getResources().getColor(R.color.sin_interes));
            } else {
                holder.amount.setTextColor(holder.amountDefaultColors);
            }
        } else {
            holder.amount.setVisibility(View.GONE);
        }
        // This test reads the amount visibility set just above, so this block must stay after the
        // amount block. The tag shows only when the amount is hidden and the plain name() is
        // non-empty; the description uses name(money) instead.
        if(!store.name().isEmpty() && holder.amount.getVisibility() == View.GONE){
            holder.installmentTag.setVisibility(View.VISIBLE);
            String nombreTAG = store.name();
            holder.installmentTag.setText(nombreTAG);
            // A tag that matches neither label still shows and gets padding, with its default
            // colors and background.
            if(nombreTAG.equals(acquirerLabel)) {
                holder.installmentTag.setTextColor(context.getResources().getColor(R.color.text_color_adquirente_tag));
                holder.installmentTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.frame_adquirente_background));

            }else if(nombreTAG.equals(issuerLabel)){
                holder.installmentTag.setTextColor(context.getResources().getColor(R.color.z_black));
                holder.installmentTag.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.frame_emisor_background));
            }else{
                holder.installmentTag.setTextColor(holder.tagDefaultColors);
                holder.installmentTag.setBackgroundDrawable(holder.tagDefaultBackground);
            }
            // Padding is set after the background because setting a background drawable can
            // replace the view's padding with the drawable's own.
            int padding = DimensionUtils.dpToPx(8, context);
            holder.installmentTag.setPadding(padding,padding,padding,padding);
        }else{
            holder.installmentTag.setVisibility(View.GONE);
        }

        // The detail line follows the same rule as the amount: non-null text and the configuration
        // flag both required.
        String descripcion = MigrationExtensionsKt.descriptionToShowFor(store, money, context.getResources());

        if (descripcion != null && appConfigHolder.getValue().getHasCftDetails()) {
            holder.descriptionDetail.setVisibility(View.VISIBLE);
            holder.descriptionDetail.setText(descripcion);
        }else{
            holder.descriptionDetail.setVisibility(View.GONE);
        }
    }

}
