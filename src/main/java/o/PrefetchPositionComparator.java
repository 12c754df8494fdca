package o;

import java.util.Comparator;

/**
 * Orders the deposit history's DepositItem items by the integer returned from DepositHistoryAdapter.dispatch.
 */
public final class PrefetchPositionComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(java.lang.Object item1, java.lang.Object item2) {
        // Both items must be DepositItem or the cast throws ClassCastException.
        return ((Integer) DepositHistoryAdapter.dispatch(new java.lang.Object[]{(DepositItem) item1, (DepositItem) item2}, -1485146894, 1485146894, (int) System.currentTimeMillis())).intValue();
    }
}
