package o;

import android.content.DialogInterface;

import clients.MaterialEditClientFragment;
import support.Country;

import java.util.List;

public final class ConfirmationNetworkApiPathParam implements DialogInterface.OnClickListener {
    private MaterialEditClientFragment listener;
    private List items;

    /**
     * `which` indexes items, so the list must hold Country objects in the order they are
     * shown. The country field and client are updated first, the dialog is cancelled, and focus
     * then moves on.
     */
    public final void onClick(final DialogInterface dialog, final int which) {
        final MaterialEditClientFragment dialogCallback = listener;
        final List l = items;
        MaterialEditClientFragment.setTextIfNotEmpty(((Country) l.get(which)).name,
                MaterialEditClientFragment.getCountryInput(dialogCallback));
        MaterialEditClientFragment.getExistingClient(dialogCallback).setCountry(((Country) l
                .get(which)).name);
        MaterialEditClientFragment.getExistingClient(dialogCallback).setCountryId(
                ((Country) l.get(which)).id);
        dialog.cancel();
        MaterialEditClientFragment.getCityInput(dialogCallback).requestFocus();
    }

    public ConfirmationNetworkApiPathParam(final MaterialEditClientFragment listener, final List items) {
        this.listener = listener;
        this.items = items;
    }
}
