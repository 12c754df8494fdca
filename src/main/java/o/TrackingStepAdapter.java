/*
 * RecyclerView adapter that shows each FormItem in the public steps list as a tracking step row
 * bound through TrackingStepBinding. onCreateViewHolder inflates a row and wraps it in
 * StepViewHolder. onBindViewHolder sets the item, first and last flags, and a status worked out
 * from whether that step and the one after it are complete. Callers fill steps directly, and
 * nothing in this class calls a notify method after the list changes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.databinding.TrackingStepBinding;

import java.util.ArrayList;
import java.util.List;

public final class TrackingStepAdapter extends RecyclerView.Adapter {
    /**
     * Read directly by getItemCount and onBindViewHolder, so its size must match what the
     * RecyclerView was last told.
     */
    public final List<FormItem> steps = new ArrayList();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StepViewHolder stepViewHolder = (StepViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(stepViewHolder, "");
        // getOrNull gives null past the end, so the last step has no successor and is treated as
        // if the next step were incomplete.
        FormItem nextStep = kotlin.collections.CollectionsKt.getOrNull(this.steps, i + 1);
        FormItem formItem = this.steps.get(i);
        // Starts true and is cleared only when this step itself is complete.
        boolean pending = true;
        boolean nextComplete = nextStep != null && nextStep.isComplete();
        boolean isFirst = i == 0;
        List<FormItem> list = this.steps;
        Intrinsics.checkNotNullParameter(list, "");
        // With a single step, index 0 is both first and last.
        boolean isLast = i == list.size() - 1;
        Intrinsics.checkNotNullParameter(formItem, "");
        stepViewHolder.binding.setTrackingStep(formItem);
        // A complete step with a complete successor counts as completed. A complete step whose
        // successor is incomplete or absent counts as active. Example: completion flags [true,
        // true, false] bind as completed, active, pending.
        stepViewHolder.binding.setIsCompleted(formItem.isComplete() && nextComplete);
        stepViewHolder.binding.setIsActive(formItem.isComplete() && !nextComplete);
        if (formItem.isComplete()) {
            pending = false;
        }
        stepViewHolder.binding.setIsPending(pending);
        Intrinsics.checkNotNullParameter(formItem, "");
        // The same three-way decision as the booleans above, given as one TrackingStepStatus
        // value.
        stepViewHolder.binding.setStepStatus(formItem.isComplete() && nextComplete ? TrackingStepStatus.COMPLETED : formItem.isComplete() && !nextComplete ? TrackingStepStatus.ACTIVE : TrackingStepStatus.PENDING);
        stepViewHolder.binding.setIsFirstStep(isFirst);
        stepViewHolder.binding.setIsLastStep(isLast);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToParent is false because the RecyclerView adds the row view to the parent itself.
        TrackingStepBinding inflate = TrackingStepBinding.inflate(from, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "");
        return new StepViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return this.steps.size();
    }

    public static final class StepViewHolder extends RecyclerView.ViewHolder {
        final TrackingStepBinding binding;

        public StepViewHolder(TrackingStepBinding trackingStepBinding) {
            super(trackingStepBinding.getRoot());
            Intrinsics.checkNotNullParameter(trackingStepBinding, "");
            this.binding = trackingStepBinding;
        }
    }
}
