package o;

import java.util.ArrayList;
import java.util.Date;

/**
 * A section of the deposit history: the deposits of one period under its date, or the loading row
 * or the tax messages (DepositHistoryAdapter).
 */
final class Section {
    final boolean isLoading;
    final boolean isMessage;
    final Date date;
    final ArrayList<DepositItem> items = new ArrayList<>();

    Section(Date date) {
        this.isLoading = false;
        this.isMessage = false;
        this.date = date;
    }

    Section(boolean isLoading, boolean isMessage) {
        this.isLoading = isLoading;
        this.isMessage = isMessage;
        this.date = null;
    }
}
