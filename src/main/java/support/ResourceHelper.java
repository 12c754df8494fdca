package support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/** Reads drawables and colours in the form that suits every API level the app runs on. */
public class ResourceHelper {

    protected ResourceHelper() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }

    public static ColorStateList getColorStateList(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColorStateList(resources, id, theme);
    }
}
