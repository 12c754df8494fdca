package o;

import android.content.DialogInterface;

import clients.MaterialEditClientFragment;
import clients.MaterialEditClientFragment$3;

import java.util.List;

public final class ConfirmationNetworkApiPathParam implements DialogInterface.OnClickListener {
    private MaterialEditClientFragment$3 listener;
    private List items;

    /**
     * `which` indexes items, so the list must hold CountryItem objects in the order they are
     * shown. The country field and client are updated first, the dialog is cancelled, and focus
     * then moves on.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        final MaterialEditClientFragment$3 dialogCallback = listener;
        final List l = items;
        MaterialEditClientFragment.applyCountry(((CountryItem) l.get(which)).name,
                MaterialEditClientFragment.getCountryField(dialogCallback.fragment));
        MaterialEditClientFragment.getClient(dialogCallback.fragment).setCountry(((CountryItem) l
                .get(which)).name);
        MaterialEditClientFragment.getClient(dialogCallback.fragment).setCountryId(
                ((CountryItem) l.get(which)).id);
        dialog.cancel();
        MaterialEditClientFragment.getNextFocusView(dialogCallback.fragment).requestFocus();
    }

    public ConfirmationNetworkApiPathParam(final MaterialEditClientFragment$3 listener, final List items) {
        this.listener = listener;
        this.items = items;
    }
}
