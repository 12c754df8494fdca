/*
 * Groups a context and a set of dialog buttons with a ContextHelper built from that same context;
 * tag is a free, mutable slot.
 */
package o;

import android.content.Context;

public final class DialogButtonsBinder {
    public final Context context;
    public final DialogButtons buttons;
    public java.lang.Object tag;
    public final ContextHelper contextHelper;

    public DialogButtonsBinder(Context context, DialogButtons dialogButtons) {
        this.context = context;
        this.buttons = dialogButtons;
        this.contextHelper = new ContextHelper(context);
    }
}
