package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.databinding.TipItemViewBinding;
import com.ixvaza.utils.NumberUtils;

import java.util.ArrayList;

import model.MaterialMoneyHelper;
import o.AmountSource;
import o.AmountSourceB;

/**
 * The tip dialog's percentage options, one tip_item_view each: the tip amount for the sale and its
 * percentage. The row of the tip already chosen shows selected; a tap hands the option to the host.
 */
public class TipOptionsAdapter extends RecyclerView.Adapter<TipOptionsAdapter.ViewHolder> {
    private final ArrayList<AmountSourceB> options;
    private final Context context;
    private final TipOptionsHost host;
    private final AmountSource selectedTip;

    public TipOptionsAdapter(ArrayList<AmountSourceB> options, Context context, TipOptionsHost host, AmountSource selectedTip) {
        this.options = options;
        this.context = context;
        this.host = host;
        this.selectedTip = selectedTip;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TipItemViewBinding binding;

        ViewHolder(TipItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TipItemViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmountSourceB option = options.get(position);
        holder.binding.amount.setText(MaterialMoneyHelper.asString(option.getTipAmount(host.getSaleAmount())));
        holder.binding.percentage.setText(NumberUtils.getString(option.getPercentage()) + "%");
        holder.binding.itemLayout.setSelected(selectedTip instanceof AmountSourceB
                && ((AmountSourceB) selectedTip).getPercentage() == option.getPercentage());
        holder.binding.itemLayout.setOnClickListener(view -> host.onOptionSelected(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
