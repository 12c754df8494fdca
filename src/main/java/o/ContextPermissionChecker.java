package o;

import support.StaffSubsidiariesAdapter;

/**
 * The staff subsidiaries list's rows: the row holder and its two click handlers.
 */
public final class ContextPermissionChecker {

    public static final class CipherOutputStream {
        final StaffSubsidiariesAdapter.SubsidiaryViewHolder holder;

        public CipherOutputStream(StaffSubsidiariesAdapter.SubsidiaryViewHolder holder) {
            this.holder = holder;
        }

        /** A tap on the check button goes to the row. */
        public static void CipherOutputStream(CipherOutputStream row) {
            row.holder.itemView.performClick();
        }

        /** A tap on the row reports the row's current position. */
        public static void addByteArrays(CipherOutputStream row) {
            row.holder.getOnClick().invoke(row.holder.getAdapterPosition());
        }
    }
}
