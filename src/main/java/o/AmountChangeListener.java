/*
 * Connects an amount text field to an editable summary item. Each amount entered is forwarded to
 * the item's listener, if one is set, while insert and clear notifications are ignored.
 */
package o;

import com.ixvaza.view.text.AmountEditText;
import com.model.ixvaza.model.MaterialMoney;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AmountChangeListener implements AmountEditText.AmountEditTextListener {
    private SaleSummaryAdapter adapter;
    private EditableAmountSummaryItem item;

    AmountChangeListener(final SaleSummaryAdapter adapter, final EditableAmountSummaryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onAmountChanged(MaterialMoney materialMoney) {
        final EditableAmountSummaryItem item = this.item;
        Intrinsics.checkNotNull(materialMoney, "");
        // The listener is read at call time, so one assigned after binding still receives later
        // amounts.
        final Function1<? super MaterialMoney, kotlin.Unit> listener = item.listener;
        if (listener != null) {
            listener.invoke(materialMoney);
        }
    }

    @Override
    public final void onNoNumberInserted() {

    }

    @Override
    public final void onNumberInserted() {

    }
}
