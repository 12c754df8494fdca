/*
 * Click listener that captures an adapter, a history row's view holder, two integers and a history
 * operation when it is built. On each click it passes the holder, both integers and the operation
 * to that adapter's notifyOperationClick.
 */
package staff;

import android.view.View;

import com.ixvaza.model.HistoryOperation;

import app.StaffUserHistoryListAdapter;

public final class StaffUserHistoryListAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private StaffUserHistoryListAdapter f$0;
    private StaffUserHistoryListAdapter.OperationViewHolder f$1;
    private int f$2;
    private int f$3;
    private HistoryOperation f$4;

    public StaffUserHistoryListAdapter$$ExternalSyntheticLambda0(StaffUserHistoryListAdapter elGamalPrivateKeyParameters, StaffUserHistoryListAdapter.OperationViewHolder cipherOutputStream, int i, int i2, HistoryOperation historyOperation) {
        this.f$0 = elGamalPrivateKeyParameters;
        this.f$1 = cipherOutputStream;
        this.f$2 = i;
        this.f$3 = i2;
        this.f$4 = historyOperation;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is ignored; only the values captured at construction reach the adapter.
        this.f$0.notifyOperationClick(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
