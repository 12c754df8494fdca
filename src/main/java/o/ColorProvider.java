package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads a colour resource in the context's theme; the work is androidx core's. */
public final class ColorProvider {
    private ColorProvider() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
