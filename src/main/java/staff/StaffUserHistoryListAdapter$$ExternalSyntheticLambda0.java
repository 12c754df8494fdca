package staff;

import android.view.View;

import com.ixvaza.model.HistoryOperation;

import o.ElGamalPrivateKeyParameters;

public final class StaffUserHistoryListAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private ElGamalPrivateKeyParameters f$0;
    private ElGamalPrivateKeyParameters.CipherOutputStream f$1;
    private int f$2;
    private int f$3;
    private HistoryOperation f$4;

    public StaffUserHistoryListAdapter$$ExternalSyntheticLambda0(ElGamalPrivateKeyParameters elGamalPrivateKeyParameters, ElGamalPrivateKeyParameters.CipherOutputStream cipherOutputStream, int i, int i2, HistoryOperation historyOperation) {
        this.f$0 = elGamalPrivateKeyParameters;
        this.f$1 = cipherOutputStream;
        this.f$2 = i;
        this.f$3 = i2;
        this.f$4 = historyOperation;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.CipherOutputStream(this.f$1, this.f$2, this.f$3, this.f$4);
    }
}
