/*
 * Observes a boolean loading state for a bill login fragment. When the value is true, it shows the
 * fragment's loading dialog and hides the soft keyboard. When it is false or null, it hides the
 * dialog.
 */
package common;

import com.ixvaza.viewutils.general.SoftKeyboardUtils;

public final class BillLoginVisibilityObserver implements ChangeObserver {
    private settings.electronic_bill.bill_login.BillLoginFragment fragment;

    @Override
    public final void onChanged(java.lang.Object bool) {
        settings.electronic_bill.bill_login.BillLoginFragment billLoginFragment = fragment;
        Boolean isVisible = (Boolean) bool;
        // The null check comes before unboxing, so a null value takes the hide branch instead of
        // throwing.
        if (isVisible != null && isVisible) {
            billLoginFragment.loadingDialog.show();
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(billLoginFragment.getActivity());
        } else {
            billLoginFragment.loadingDialog.hide();
        }
    }

    public BillLoginVisibilityObserver(settings.electronic_bill.bill_login.BillLoginFragment billLoginFragment) {
        super();
        fragment = billLoginFragment;
    }
}
