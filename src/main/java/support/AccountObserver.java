package support;

import android.content.Intent;
import android.net.Uri;

import o.Event2;
import settings.electronic_bill.bill_account.BillAccountFragment;

/** Opens the billing service's sign-up link (the answer to the create-account button) in the browser. */
public final class AccountObserver implements Event2.UnhandledListener {
    private BillAccountFragment fragment;

    public AccountObserver(BillAccountFragment billAccountFragment) {
        this.fragment = billAccountFragment;
    }

    @Override
    public final void wasNotHandled(java.lang.Object obj) {
        String url = (String) obj;
        this.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
