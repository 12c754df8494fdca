/*
 * Handles a tap on the contactless dialog's close button. It logs the cancellation, tells the
 * listener from findListener if one exists, and then dismisses the dialog.
 */
package checkout.Readers.QPOS.view;

import android.util.Log;
import android.view.View;

public final /* synthetic */ class ContactLessWaitDialogFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private final /* synthetic */ ContactLessWaitDialogFragment f$0;

    public /* synthetic */ ContactLessWaitDialogFragment$$ExternalSyntheticLambda0(ContactLessWaitDialogFragment fragment) {
        this.f$0 = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactLessWaitDialogFragment fragment = this.f$0;
        Log.e("ContactlessDialog", "contactlessCancelled");
        // findListener searches the target fragment, then the parent fragment, then the activity,
        // on each of its two calls.
        if (fragment.findListener() != null) {
            fragment.findListener().onContactlessCancelled();
        }
        // Unlike plain dismiss, this also works after the host's state has been saved, where
        // dismiss would throw.
        fragment.dismissAllowingStateLoss();
    }
}
