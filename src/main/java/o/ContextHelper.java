package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources of a context; the work is androidx core's. */
public final class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
