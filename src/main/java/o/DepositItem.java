package o;

import com.model.ixvaza.model.MaterialMoney;

import java.util.Date;

/**
 * One deposit of the deposit history: its date, its amount and its state, which picks the row's
 * status icon (DepositHistoryAdapter).
 */
public final class DepositItem {
    public final Date date;
    public final MaterialMoney amount;
    public final State state;

    public DepositItem(Date date, MaterialMoney amount, State state) {
        this.date = date;
        this.amount = amount;
        this.state = state;
    }

    /** Where a deposit stands: still being paid, processed, or rejected. */
    public enum State {
        PENDING,
        PROCESSED,
        REJECTED;

        public boolean isPending() {
            return this == PENDING;
        }

        public boolean isProcessed() {
            return this == PROCESSED;
        }

        public boolean isRejected() {
            return this == REJECTED;
        }
    }
}
