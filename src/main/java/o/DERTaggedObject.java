package o;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds the views that the generated binding classes bind; the work is the view-binding library's.
 */
public final class DERTaggedObject {
    private DERTaggedObject() {
    }

    public static <T extends View> T HB_(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
